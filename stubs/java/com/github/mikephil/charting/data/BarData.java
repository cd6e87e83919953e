// Stand-in written for this project: a small replacement for MPAndroidChart 3.1 (not served by any
// registry), with only the members the app calls, written from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data sets of a bar chart, with their bounds. The bounds are worked out when the data is made
 * and again on notifyDataChanged(), so values swapped into a set show after that call.
 */
public class BarData {
    private final List<IBarDataSet> mDataSets;
    private float mBarWidth = 0.85f;
    private float mValueTextSize = 9f;
    private ValueFormatter mValueFormatter = new ValueFormatter() { };
    private float mXMin, mXMax, mYMin, mYMax;

    public BarData(IBarDataSet... dataSets) { this(Arrays.asList(dataSets)); }

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        mXMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE;
        // The value bounds start at 0, so the range always takes in 0, unlike MPAndroidChart's
        // ChartData, whose bounds come from the values alone (values 5 to 10 give 0 to 10 here, 5
        // to 10 there).
        mYMin = 0f; mYMax = 0f;
        for (IBarDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                for (float[] r : e.getRanges()) {
                    mYMin = Math.min(mYMin, Math.min(r[0], r[1]));
                    mYMax = Math.max(mYMax, Math.max(r[0], r[1]));
                }
            }
        }
        if (mXMin > mXMax) { mXMin = 0f; mXMax = 0f; }
    }

    public int getDataSetCount() { return mDataSets.size(); }

    public IBarDataSet getDataSetByIndex(int index) { return mDataSets.get(index); }

    public int getEntryCount() {
        int count = 0;
        for (IBarDataSet set : mDataSets) count += set.getEntryCount();
        return count;
    }

    /** The bar width, in x units. */
    public void setBarWidth(float width) { mBarWidth = width; }

    public float getBarWidth() { return mBarWidth; }

    /** The value labels' text size, in dp. */
    public void setValueTextSize(float size) { mValueTextSize = size; }

    public float getValueTextSize() { return mValueTextSize; }

    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }

    public ValueFormatter getValueFormatter() { return mValueFormatter; }

    public float getXMin() { return mXMin; }

    public float getXMax() { return mXMax; }

    public float getYMin() { return mYMin; }

    public float getYMax() { return mYMax; }
}
