/*
 * Maps a unit id to its NativeComponent; whether results are cached is up to implementations.
 */
package com.zenvitec.buzzad.benefit.presentation.di

interface NativeComponentProvider {
    fun getNativeComponent(unitId: String): NativeComponent
}
