/*
 * Hands out the interstitial graph for a given unit id.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.di

interface InterstitialComponentProvider {
    fun getInterstitialComponent(unitId: String): InterstitialComponent
}
