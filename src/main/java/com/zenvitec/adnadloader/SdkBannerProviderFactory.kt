package com.zenvitec.adnadloader

/**
 * Makes the banner providers of SDK-mediated banner creatives.
 */
class SdkBannerProviderFactory
