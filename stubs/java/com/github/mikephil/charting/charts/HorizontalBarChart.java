// Stand-in written for this project: a small replacement for MPAndroidChart 3.1 (not served by any
// registry), with only the members the app calls, written from its callers.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * A bar chart whose bars lie across: the x values run up the view (the lowest at the bottom) and
 * the values along it, left to right, or right to left on an inverted axis. Each bar is drawn
 * segment by segment in its data set's colours, over a full-width shadow when that is on, with
 * its value labels while there are fewer entries than the visible-value limit. animateY() grows
 * the bars from 0. Axes, legend and description hold their settings only: no caller shows them.
 */
public class HorizontalBarChart extends View {
    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private boolean mDrawBarShadow, mDrawValueAboveBar = true, mDrawGridBackground;
    /**
     * mHighlightFullBar, mTouchEnabled and mPinchZoom are stored but never read, so this chart
     * takes no drags, zooms or taps and never highlights a bar, unlike MPAndroidChart, which by
     * default drags, scales and highlights on touch.
     */
    private boolean mHighlightFullBar, mTouchEnabled = true, mPinchZoom, mFitBars;
    private int mMaxVisibleValueCount = 100;
    private String mNoDataText = "No chart data available.";
    private final float[] mOffsets = new float[4];
    private final float[] mExtraOffsets = new float[4];
    private float mPhaseY = 1f;
    private ValueAnimator mAnimator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public HorizontalBarChart(Context context) { super(context); }

    public HorizontalBarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() { return mData; }

    /** The axes' ranges are worked out from the data at each draw, so this only redraws. */
    public void notifyDataSetChanged() { invalidate(); }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public Legend getLegend() { return mLegend; }

    public Description getDescription() { return mDescription; }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }

    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBar = enabled; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    /** Widens the x range by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) { mFitBars = enabled; }

    public void setMaxVisibleValueCount(int count) { mMaxVisibleValueCount = count; }

    public void setNoDataText(String text) { mNoDataText = text; }

    /** Fixed space, in pixels, between the view's edges and the bars. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mOffsets[0] = left; mOffsets[1] = top; mOffsets[2] = right; mOffsets[3] = bottom;
    }

    public void setExtraLeftOffset(float dp) { mExtraOffsets[0] = dp; }

    public void setExtraTopOffset(float dp) { mExtraOffsets[1] = dp; }

    public void setExtraRightOffset(float dp) { mExtraOffsets[2] = dp; }

    public void setExtraBottomOffset(float dp) { mExtraOffsets[3] = dp; }

    /** Grows the bars from 0 to their values over the given time. */
    public void animateY(int durationMillis) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        mPhaseY = 0f;
        mAnimator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = mOffsets[0] + dp(mExtraOffsets[0]), top = mOffsets[1] + dp(mExtraOffsets[1]);
        float right = getWidth() - mOffsets[2] - dp(mExtraOffsets[2]);
        float bottom = getHeight() - mOffsets[3] - dp(mExtraOffsets[3]);
        if (right <= left || bottom <= top) return;
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mPaint.setColor(Color.rgb(247, 189, 51));
                mPaint.setTextSize(dp(12));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        // Without fit-bars, half a unit is still added at each end, whereas MPAndroidChart's
        // BarChart then takes the x bounds exactly as they are, so its outer bars show only in
        // half.
        float half = mFitBars ? mData.getBarWidth() / 2f : 0.5f;
        float[] xr = mXAxis.range(mData.getXMin() - half, mData.getXMax() + half);
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        boolean drawValues = mData.getEntryCount() < mMaxVisibleValueCount;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
            // Both axes take the bounds of all data sets, unlike MPAndroidChart, where each axis
            // takes the bounds of only the sets that depend on it.
            float[] yr = axis.range(mData.getYMin(), mData.getYMax());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float barTop = bottom - (e.getX() + mData.getBarWidth() / 2f - xr[0]) / (xr[1] - xr[0]) * (bottom - top);
                float barBottom = bottom - (e.getX() - mData.getBarWidth() / 2f - xr[0]) / (xr[1] - xr[0]) * (bottom - top);
                if (mDrawBarShadow) {
                    mPaint.setColor(set.getBarShadowColor());
                    canvas.drawRect(left, barTop, right, barBottom, mPaint);
                }
                float[][] ranges = e.getRanges();
                for (int k = 0; k < ranges.length; k++) {
                    float from = toPixel(ranges[k][0] * mPhaseY, yr, axis.isInverted(), left, right);
                    float to = toPixel(ranges[k][1] * mPhaseY, yr, axis.isInverted(), left, right);
                    int color = set.getColor(k);
                    if (Color.alpha(color) != 0) {
                        mPaint.setColor(color);
                        mRect.set(Math.min(from, to), barTop, Math.max(from, to), barBottom);
                        canvas.drawRect(mRect, mPaint);
                    }
                    if (drawValues) drawValue(canvas, set, e.getYVals()[k], from, to, (barTop + barBottom) / 2f);
                }
            }
        }
        canvas.restore();
    }

    private static float toPixel(float value, float[] range, boolean inverted, float left, float right) {
        float f = (value - range[0]) / (range[1] - range[0]);
        return inverted ? right - f * (right - left) : left + f * (right - left);
    }

    /** The label goes just past the segment's outer end, or just inside it when not above the bar. */
    private void drawValue(Canvas canvas, IBarDataSet set, float value, float from, float to, float centerY) {
        String text = mData.getValueFormatter().getFormattedValue(value);
        if (text == null || text.isEmpty()) return;
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(mData.getValueTextSize()));
        boolean outwardRight = to >= from;
        float gap = dp(4);
        mPaint.setTextAlign(outwardRight == mDrawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float x = mDrawValueAboveBar == outwardRight ? to + gap : to - gap;
        canvas.drawText(text, x, centerY - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
    }
}
