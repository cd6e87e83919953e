package com.zenvitec.buzzad.benefit.presentation.feed.ad

import com.zenvitec.adnadloader.SdkBannerProviderFactory

/**
 * Holds the factory of the feed's SDK-mediated banner providers.
 */
class FeedBannerProviderLoader(val sdkBannerProviderFactory: SdkBannerProviderFactory)
