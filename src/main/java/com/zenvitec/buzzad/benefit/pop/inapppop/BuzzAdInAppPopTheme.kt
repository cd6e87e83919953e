package com.zenvitec.buzzad.benefit.pop.inapppop

import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme

/**
 * Theme class to change the design of in-app POP.
 * Refer to ZenvitecTheme class for BuzzAd related theme except for POP.
 */
public class BuzzAdInAppPopTheme : ZenvitecTheme<BuzzAdInAppPopTheme> {
    /**
     * The -1 and -2 defaults are kept until a resource id is set.
     */
    public var iconResId: Int = -1
        private set

    public var rewardReadyIconResId: Int = -2
        private set

    /**
     * A full BuzzAdInAppPopTheme is copied with its icon ids; any other theme copies only the base
     * fields, leaving the icon defaults.
     */
    public constructor(zenvitecTheme: ZenvitecTheme<*>) : super() {
        if (zenvitecTheme is BuzzAdInAppPopTheme) {
            apply(zenvitecTheme)
        } else {
            super.apply(zenvitecTheme)
        }
    }

    /**
     * Copies the base theme fields first, then both icon resource ids.
     */
    public fun apply(buzzAdInAppPopTheme: BuzzAdInAppPopTheme) {
        super.apply(buzzAdInAppPopTheme)

        iconResId = buzzAdInAppPopTheme.iconResId
        rewardReadyIconResId = buzzAdInAppPopTheme.rewardReadyIconResId
    }

    /**
     * Change the resource to use when icon image is displayed.
     * @param iconResId resource to use for the icon.
     */
    public fun iconResId(iconResId: Int): BuzzAdInAppPopTheme {
        this.iconResId = iconResId
        return this
    }

    /**
     * Change the resource to use when the icon that meant that the ad has been fully viewed is displayed.
     * @param rewardReadyIconResId resource to use.
     */
    public fun rewardReadyIconResId(rewardReadyIconResId: Int): BuzzAdInAppPopTheme {
        this.rewardReadyIconResId = rewardReadyIconResId
        return this
    }

    public companion object {
        @JvmStatic
        public fun getDefault(): BuzzAdInAppPopTheme {
            // Built from the global theme, so it picks up the app-wide theme at the time of the
            // call.
            return BuzzAdInAppPopTheme(BuzzAdTheme.getGlobalTheme())
        }
    }
}
