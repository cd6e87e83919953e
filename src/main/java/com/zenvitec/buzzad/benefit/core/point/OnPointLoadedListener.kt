/*
 * Callback pair that receives the loaded point amount on success or the Throwable on failure.
 */
package com.zenvitec.buzzad.benefit.core.point

interface OnPointLoadedListener {
    fun onPointLoaded(amount: Int)
    fun onError(error: Throwable)
}
