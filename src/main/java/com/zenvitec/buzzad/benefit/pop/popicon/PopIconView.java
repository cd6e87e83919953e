/*
 * Image view that sizes itself to a fixed 56dp square and starts with the default pop drawable. A
 * theme or caller may swap in another drawable, but only a positive resource id replaces it.
 */
package com.zenvitec.buzzad.benefit.pop.popicon;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.zenvitec.buzzad.benefit.pop.BuzzAdPopTheme;
import com.zenvitec.buzzad.benefit.pop.R;

/** The pop's round icon: the floating icon and the close button of the pop feed. */
public class PopIconView extends AppCompatImageView {
    public PopIconView(Context context) {
        this(context, null);
    }

    public PopIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 56dp is converted to pixels with the display density, for example 168px at a density of
        // 3.0.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
        setImageResource(R.drawable.bz_ic_pop);
    }

    /** Shows the theme's icon when it sets one. */
    public void setTheme(BuzzAdPopTheme theme) {
        setIcon(theme.getIconResId());
    }

    public void setIcon(@DrawableRes int iconResId) {
        // Non-positive ids are ignored, and the current image stays.
        if (iconResId > 0) {
            setImageResource(iconResId);
        }
    }
}
