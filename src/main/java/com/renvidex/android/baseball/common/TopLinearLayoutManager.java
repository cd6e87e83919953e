/*
 * Sizes rows so that a set number of them share the list's length. RecyclerView consults
 * checkLayoutParams for each row's params, and fitToShare rewrites the width or height there
 * before accepting them.
 */
package com.renvidex.android.baseball.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager for the game-detail strip of the day's games: once the item count is set,
 * each row takes an equal share of the list's width (horizontal) or height (vertical), so the
 * games fill the strip.
 */
public class TopLinearLayoutManager extends LinearLayoutManager {

    private int mItemCount = 0;

    public TopLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Asks for a new layout so that the rows pick up the new share.
     */
    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
        requestLayout();
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return super.checkLayoutParams(lp) && fitToShare(lp);
    }

    private boolean fitToShare(RecyclerView.LayoutParams lp) {
        // A count of zero or less leaves the rows at their own size.
        if (mItemCount <= 0) {
            return true;
        }
        if (getOrientation() == HORIZONTAL && getWidth() > 0) {
            // For example, a width of 1080 with no padding and 4 items gives 270 px per row.
            // Integer division drops the remainder, so 7 items get 154 px each and 2 px stay
            // unused.
            lp.width = (getWidth() - getPaddingLeft() - getPaddingRight()) / mItemCount;
        } else if (getOrientation() == VERTICAL && getHeight() > 0) {
            lp.height = (getHeight() - getPaddingTop() - getPaddingBottom()) / mItemCount;
        }
        // Always accepts, so the edited params are kept instead of being replaced.
        return true;
    }
}
