/*
 * Draws sticky group headers over a RecyclerView. When headers render inline, getItemOffsets
 * reserves space above the first row of each group. onDrawOver then draws the header of the
 * topmost visible row, pinned to the top, plus a header for each group start on screen. Both paths
 * go through getHeader, which builds and binds one header view per header id, caches it, and
 * measures and lays it out against the list on every call. hasHeader compares only neighbouring
 * ids, so the rows of a group must be consecutive.
 */
package com.renvidex.android.baseball.common;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Sticky section headers for a StickyHeaderAdapter: consecutive rows with the same header id form
 * one group, and a group's header is drawn above its first row and stays pinned to the top of the
 * list while the group scrolls, pushed up by the next group's header. With renderInline the first
 * row of each group is moved down by the header's height, so the header takes its own place in
 * the list. Header views are built once per header id; clearHeaderCache() drops them when the
 * data changes.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MatchAnalysisHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter mAdapter;
    private final boolean mRenderInline;
    // Keyed by header id, not by position. A header is bound once, with the first position that
    // asked for it, so after the data changes the old views stay until clearHeaderCache() is
    // called.
    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();

    public MatchAnalysisHeaderDecoration(StickyHeaderAdapter adapter, boolean renderInline) {
        mAdapter = adapter;
        mRenderInline = renderInline;
    }

    public void clearHeaderCache() {
        mHeaderCache.clear();
    }

    /**
     * A row opens a group when it is the first row or its header id differs from the row above.
     */
    public boolean hasHeader(int position) {
        // With ids [5,5,7,7,5], positions 0, 2 and 4 open groups, and position 4 reuses the cached
        // header built for position 0.
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, 0);
        // The position checks skip views that have no adapter position during removal or
        // animation, and positions beyond the current item count.
        if (mRenderInline && position != RecyclerView.NO_POSITION && position < state.getItemCount() && hasHeader(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The first visible child always draws its group's header, which is the pinned one.
            // Later children draw only when they open a group.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() || (i > 0 && !hasHeader(position))) {
                continue;
            }
            View header = getHeader(parent, position);
            // Clamping at 0 pins the header. For example, inline with a 40 px header and the first
            // row's top at -100, the natural top is -140 and the header is drawn at 0.
            int top = Math.max(0, naturalTop(child, header, position));
            if (i == 0) {
                // the pinned header is pushed up by the next group's header
                for (int j = 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && nextPosition < state.getItemCount() && hasHeader(nextPosition)) {
                        View nextHeader = getHeader(parent, nextPosition);
                        // Only the first group start below is used. With a pinned header 40 px
                        // tall and the next header's natural top at 25, top = min(0, 25 - 40) =
                        // -15, so the pinned header slides 15 px out as the next one arrives.
                        top = Math.min(top, naturalTop(next, nextHeader, nextPosition) - header.getHeight());
                        break;
                    }
                }
            }
            // The header is laid out at the origin, so the translation alone places it at the
            // row's left and the computed top, and save/restore keeps that shift off later
            // drawing.
            canvas.save();
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private int naturalTop(View child, View header, int position) {
        return mRenderInline && hasHeader(position) ? child.getTop() - header.getHeight() : child.getTop();
    }

    private View getHeader(RecyclerView parent, int position) {
        final long key = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderCache.get(key);
        if (holder == null) {
            // Bound only here, with the position that first needed this id.
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            mHeaderCache.put(key, holder);
        }
        View header = holder.itemView;
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // The width is exactly the list's width less its horizontal padding, and the height is
        // unbounded so a wrap_content header takes its natural height. Missing layout params count
        // as match_parent by wrap_content.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        header.measure(
                ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                        lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width),
                ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                        lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        // The header is never attached to the list, so it is laid out at the origin on every call,
        // and its place on screen comes only from the canvas translation.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }
}
