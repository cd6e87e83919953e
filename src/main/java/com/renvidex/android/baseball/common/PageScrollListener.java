/*
 * Lets subclasses implement onNextPaging and onTop for a list. The caller turns paging on with
 * setPagingEnable and sets the preload margin with setPreLoading. onNextPaging fires on every
 * downward scroll event inside that margin, so one page can be requested many times unless paging
 * is turned off while it loads.
 */
package com.renvidex.android.baseball.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging scroll listener: asks for the next page once the last visible row comes within the
 * preload count of the list's end, while paging is enabled, and reports whether the list is at its
 * top.
 */
public abstract class PageScrollListener extends RecyclerView.OnScrollListener {

    private int mPreLoading = 0;
    private boolean mPagingEnable = false;

    public PageScrollListener() {
    }

    public void setPreLoading(int preLoading) {
        mPreLoading = preLoading;
    }

    public void setPagingEnable(boolean pagingEnable) {
        mPagingEnable = pagingEnable;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Reported on every scroll event, whether or not paging is on. It is true when the list
        // cannot scroll further up.
        onTop(!recyclerView.canScrollVertically(-1));

        // Only downward scrolls with a LinearLayoutManager, or a subclass of it, can ask for a
        // page.
        if (!mPagingEnable || dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With 20 items and a preload of 3, the next page is asked for once the last visible index
        // reaches 16. With a preload of 0 it waits for index 19.
        if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1 - mPreLoading) {
            onNextPaging();
        }
    }

    public abstract void onNextPaging();

    public abstract void onTop(boolean isTop);
}
