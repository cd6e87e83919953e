/*
 * Holds a colour resource id and a drawable resource id, both starting at library defaults.
 * Subclasses pass themselves as T, so the chained setters return the subclass type, which is why
 * the casts are unchecked.
 */
package com.zenvitec.buzzad.benefit.presentation.theme;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zenvitec.buzzad.benefit.base.R;

/**
 * The colours and reward icon of benefit views; the setters return the theme for chaining.
 */
@SuppressWarnings("unchecked")
public class ZenvitecTheme<T extends ZenvitecTheme<T>> {
    @ColorRes
    private int colorPrimary = R.color.bz_color_primary;
    @DrawableRes
    private int rewardIcon = R.drawable.bz_ic_reward;

    public ZenvitecTheme() {
    }

    /** Takes over the colours and icon of another theme. */
    public void apply(ZenvitecTheme<?> theme) {
        // Any theme type is accepted, since only the two ids are copied.
        this.colorPrimary = theme.colorPrimary;
        this.rewardIcon = theme.rewardIcon;
    }

    public T colorPrimary(@ColorRes int colorPrimary) {
        this.colorPrimary = colorPrimary;
        return (T) this;
    }

    public T rewardIcon(@DrawableRes int rewardIcon) {
        this.rewardIcon = rewardIcon;
        return (T) this;
    }

    /**
     * Resolves the stored resource id to a colour int in the given context; getColorPrimary
     * returns the id itself.
     */
    public int colorPrimary(Context context) {
        return ContextCompat.getColor(context, colorPrimary);
    }

    /** The default primary colour at a tenth of its strength over white (the filters' ground). */
    @ColorRes
    public int getColorPrimaryLightest() {
        // Always the fixed resource, not derived from the colour set with colorPrimary.
        return R.color.bz_color_primary_lightest;
    }

    @ColorRes
    public int getColorPrimary() {
        return colorPrimary;
    }

    @DrawableRes
    public int getRewardIcon() {
        return rewardIcon;
    }
}
