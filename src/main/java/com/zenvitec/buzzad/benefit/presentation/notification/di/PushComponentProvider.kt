/*
 * Lets callers reach the push subcomponent without holding the parent component.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.di

interface PushComponentProvider {
    fun getPushComponent(): PushComponent
}
