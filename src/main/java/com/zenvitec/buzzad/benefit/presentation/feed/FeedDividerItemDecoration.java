/*
 * Draws a horizontal separator below each feed row of a RecyclerView. The colour, height and side
 * margin come from the theme that FeedThemeManager returns for the feed config's unit id. On every
 * draw pass onDraw looks up the theme, recolours one shared ColorDrawable, and walks the children
 * the layout manager holds. It skips any row that is a UI view type or sits directly above one,
 * and any hidden or zero-height row. Each separator begins just under the row's bottom margin and
 * spans the parent's width minus the padding and the theme margin on both sides.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem;

/**
 * 피드 항목 사이에 분할선을 그리는 ItemDecoration입니다.
 */
public class FeedDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final FeedConfig feedConfig;
    private final LinearLayoutManager layoutManager;
    /**
     * One drawable serves every separator. Its colour is set once per pass and its bounds are
     * reset before each draw, so it keeps no state per row.
     */
    private final ColorDrawable separatorDrawable;

    public FeedDividerItemDecoration(FeedConfig feedConfig, LinearLayoutManager layoutManager) {
        this.feedConfig = feedConfig;
        this.layoutManager = layoutManager;
        this.separatorDrawable = new ColorDrawable();
    }

    /**
     * 화면에 보이는 View를 순회하며 View 별로 분할선을 그림.
     * @param c canvas to draw the decoration into
     * @param parent	RecyclerView this ItemDecoration is drawing into
     * @param state		The current state of RecyclerView
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The theme is looked up on every draw pass rather than once in the constructor.
        BuzzAdFeedTheme feedTheme = FeedThemeManager.get(feedConfig.getUnitId());
        separatorDrawable.setColor(resolveSeparatorColor(parent.getContext(), feedTheme));
        int separatorHorizontalMargin = parent.getContext().getResources().getDimensionPixelSize(feedTheme.getSeparatorHorizontalMargin());
        int left = parent.getPaddingLeft() + separatorHorizontalMargin;
        // Example: width 1080, no padding and a 48 px margin give left 48 and right 1032, so every
        // separator in the pass spans the same horizontal range.
        int right = parent.getWidth() - parent.getPaddingRight() - separatorHorizontalMargin;

        int childCount = layoutManager.getChildCount();

        for (int i = 0; i < childCount; i++) {

            View view = layoutManager.getChildAt(i);
            int viewType = layoutManager.getItemViewType(view);

            // The next visible child is checked so that no separator is drawn just above a UI
            // item. When no visible child follows, only the current row's own type decides.
            View nextView = findNextVisibleChild(parent, i);
            if((nextView != null && FeedListItem.isUiViewType(layoutManager.getItemViewType(nextView)))
                    || FeedListItem.isUiViewType(viewType)) {
                // skip drawing separators next to UI items
                continue;
            }

            // Hidden rows are skipped even when they are not UI types. This check runs after the
            // type check, and either check alone is enough to skip the row.
            if (view.getVisibility() != View.VISIBLE || view.getMeasuredHeight() == 0) {
                // Ignore non-visible views
                continue;
            }


            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The height is resolved for each row from the theme's dimension resource, then
            // converted to pixels.
            int separatorHeight = parent.getContext().getResources().getDimensionPixelSize(feedTheme.getSeparatorHeight());
            // Example: with a row bottom of 400, a bottomMargin of 8 and a separator height of 2,
            // top is 408 and bottom is 410.
            int top = view.getBottom() + params.bottomMargin;
            int bottom = top + separatorHeight;

            separatorDrawable.setBounds(left, top, right, bottom);
            separatorDrawable.draw(c);
        }
    }

    /**
     * Scans the children after index i and returns the first whose visibility is VISIBLE, or null
     * if there is none. INVISIBLE and GONE children are passed over, and measured height is not
     * checked here.
     */
    private View findNextVisibleChild(ViewGroup viewGroup, int i) {
        for (int idx = i + 1; idx < viewGroup.getChildCount(); idx ++) {
            View childAt = viewGroup.getChildAt(idx);
            if (childAt.getVisibility() == View.VISIBLE) {
                return childAt;
            }
        }
        return null;
    }

    /**
     * Turns the theme's colour resource id into a colour int through ContextCompat, using the
     * given context.
     */
    private int resolveSeparatorColor(Context context, BuzzAdFeedTheme feedTheme) {
        return ContextCompat.getColor(context, feedTheme.getSeparatorColor());
    }

}
