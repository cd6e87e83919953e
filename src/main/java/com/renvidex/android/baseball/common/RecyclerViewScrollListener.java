/*
 * Lets subclasses implement onTop, onHide, onShow and onBottom from each scroll event of a list.
 * The checks run on every onScrolled call, so a callback can fire many times during one gesture.
 */
package com.renvidex.android.baseball.common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a list's scroll direction and ends: onHide on scrolling down, onShow on scrolling up,
 * onTop when the list is back at its first row and onBottom when it can scroll no further down.
 */
public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // At the top, onTop takes the place of onHide and onShow, so no direction is reported
        // while the list cannot scroll up.
        if (!recyclerView.canScrollVertically(-1)) {
            onTop();
        } else if (dy > 0) {
            onHide();
        } else if (dy < 0) {
            onShow();
        }

        // Checked apart from the first chain, so a downward scroll that reaches the end reports
        // both onHide and onBottom.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onBottom();
        }
    }

    public abstract void onTop();

    public abstract void onHide();

    public abstract void onShow();

    public abstract void onBottom();
}
