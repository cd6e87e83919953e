/*
 * Plain View whose only behaviour is measuring itself from its suggested minimum size and the
 * parent's constraints.
 */
package com.renvidex.android.baseball.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MyBackgroundView extends View {
    public MyBackgroundView(Context context) {
        super(context);
    }

    public MyBackgroundView(Context context,
                     AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBackgroundView(Context context,
                     AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
//ビューのサイズ自動調整
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The suggested minimum is the larger of android:minWidth/minHeight and the background
        // drawable's minimum; Math.max keeps it non-negative.
        final int minW = Math.max(0, getSuggestedMinimumWidth());
        final int minH = Math.max(0, getSuggestedMinimumHeight());
        // EXACTLY uses the spec size (match_parent at 1080px gives 1080), AT_MOST caps the minimum
        // at the spec size, UNSPECIFIED uses the minimum; the last argument 0 means no child state
        // is merged.
        setMeasuredDimension(resolveSizeAndState(minW, widthMeasureSpec, 0),
                resolveSizeAndState(minH, heightMeasureSpec, 0));
    }
}
