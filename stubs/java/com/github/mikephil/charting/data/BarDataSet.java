// Stand-in written for this project: a small replacement for MPAndroidChart 3.1 (not served by any
// registry), with only the members the app calls, written from its callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of bars with their colours. */
public class BarDataSet implements IBarDataSet {
    private List<BarEntry> mValues;
    private final String mLabel;
    private int[] mColors = {Color.rgb(140, 234, 255)};
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mValueTextColor = Color.BLACK;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private String[] mStackLabels = {};

    public BarDataSet(List<BarEntry> values, String label) {
        mValues = values == null ? new ArrayList<BarEntry>() : values;
        mLabel = label;
    }

    /** Replaces the bars; the chart data's bounds follow on its notifyDataChanged(). */
    public void setValues(List<BarEntry> values) { mValues = values; }

    public void setColors(int... colors) { mColors = colors.clone(); }

    public void setBarShadowColor(int color) { mBarShadowColor = color; }

    public void setValueTextColor(int color) { mValueTextColor = color; }

    public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }

    public void setStackLabels(String[] labels) { mStackLabels = labels; }

    @Override public int getEntryCount() { return mValues.size(); }

    @Override public BarEntry getEntryForIndex(int index) { return mValues.get(index); }

    @Override public int getColor(int index) { return mColors[index % mColors.length]; }

    @Override public int getBarShadowColor() { return mBarShadowColor; }

    @Override public int getValueTextColor() { return mValueTextColor; }

    @Override public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
}
