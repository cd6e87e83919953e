package com.zenvitec.adnadloader

import android.view.ViewGroup

/**
 * The views an [SdkRenderer] draws its network's ad into.
 */
open class AdnViewBinder(val containerView: ViewGroup)
