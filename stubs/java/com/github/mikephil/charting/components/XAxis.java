// Stand-in written for this project: a small replacement for MPAndroidChart 3.1 (not served by any
// registry), with only the members the app calls, written from its callers.
package com.github.mikephil.charting.components;

/** The axis of the entries' x values (vertical in a horizontal bar chart). */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) { mPosition = pos; }
}
