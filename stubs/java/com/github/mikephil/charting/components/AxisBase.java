// Stand-in written for this project: a small replacement for MPAndroidChart 3.1 (not served by any
// registry), with only the members the app calls, written from its callers.
package com.github.mikephil.charting.components;

/** Settings shared by both axes. A fixed minimum or maximum overrides the one taken from the data. */
public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawAxisLine = true, mDrawGridLines = true, mDrawLabels = true, mCenterAxisLabels;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected Float mAxisMinimum, mAxisMaximum;

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }

    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }

    public void setGranularity(float granularity) { mGranularity = granularity; }

    public void setLabelCount(int count) { mLabelCount = count; }

    public void setAxisMinimum(float min) { mAxisMinimum = min; }

    public void setAxisMaximum(float max) { mAxisMaximum = max; }

    /** The range shown: the fixed ends where set, else the given ones from the data. */
    public float[] range(float dataMin, float dataMax) {
        // No space is added beyond the data's ends, unlike MPAndroidChart, whose YAxis by default
        // leaves 10% of the range free above and below unless a fixed end is set.
        float min = mAxisMinimum != null ? mAxisMinimum : dataMin;
        float max = mAxisMaximum != null ? mAxisMaximum : dataMax;
        if (max <= min) max = min + 1f;
        return new float[]{min, max};
    }
}
