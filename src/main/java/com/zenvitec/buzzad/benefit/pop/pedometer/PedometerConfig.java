/*
 * Immutable pair of drawable resource ids, fixed in the constructor and exposed through plain
 * getters. Nothing here checks that they name real drawables.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer;

import androidx.annotation.DrawableRes;

/** The icons of the pedometer pop (PopMode.PEDOMETER_POP); the pedometer itself is not in this build. */
public class PedometerConfig {
    @DrawableRes
    private final int popIconResId;
    @DrawableRes
    private final int popIconRewardIconResId;

    /**
     * Both ids are stored exactly as given, including zero.
     */
    public PedometerConfig(@DrawableRes int popIconResId, @DrawableRes int popIconRewardIconResId) {
        this.popIconResId = popIconResId;
        this.popIconRewardIconResId = popIconRewardIconResId;
    }

    public int getPopIconResId() {
        return popIconResId;
    }

    public int getPopIconRewardIconResId() {
        return popIconRewardIconResId;
    }
}
