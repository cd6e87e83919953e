/*
 * Styles its radio buttons once, after inflation: each loses its check mark and gets its own
 * two-state background and a white-or-tint text color that follow its checked state.
 */
package com.renvidex.android.baseball.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Segmented control: a horizontal RadioGroup whose radio buttons are drawn as joined segments, the
 * checked one filled.
 */
public class SegmentedGroup extends RadioGroup {

    private static final int TINT = Color.parseColor("#FF1E3C78");

    public SegmentedGroup(Context context) {
        super(context);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present when inflation finishes are styled; a RadioButton added in code
        // later keeps its default look.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                button.setButtonDrawable(null);
                // A new drawable per button, since one drawable shared between views would share
                // its state too.
                button.setBackground(segment());
                button.setTextColor(new android.content.res.ColorStateList(
                        new int[][]{{android.R.attr.state_checked}, {}}, new int[]{Color.WHITE, TINT}));
            }
        }
    }

    private StateListDrawable segment() {
        GradientDrawable checked = new GradientDrawable();
        checked.setColor(TINT);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(Color.WHITE);
        normal.setStroke(1, TINT);
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first matching entry, so the empty state set must come last
        // as the fallback; placed first it would hide the checked fill.
        drawable.addState(new int[]{android.R.attr.state_checked}, checked);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }
}
