// Stand-in written for this project: a small replacement for MPAndroidChart 3.1 (not served by any
// registry), with only the members the app calls, written from its callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

/** What a chart reads of a set of bars. */
public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The colour of the given segment (or bar); the colours repeat when fewer than segments. */
    int getColor(int index);

    int getBarShadowColor();

    int getValueTextColor();

    YAxis.AxisDependency getAxisDependency();
}
