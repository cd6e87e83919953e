/*
 * Three calls: whether to show the ticker, its text, and a hook for taps on it.
 */
package com.zenvitec.buzzad.benefit.presentation.extauth

/** The ticker a native ad shows while the user is signed in to an outside point account. */
interface ExtauthProviderTickerManager {
    fun getExternalAuthMessage(): String
    fun shouldShowTickerMessage(): Boolean
    fun onClicked()
}
