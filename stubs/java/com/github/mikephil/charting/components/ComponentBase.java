// Stand-in written for this project: a small replacement for MPAndroidChart 3.1 (not served by any
// registry), with only the members the app calls, written from its callers.
package com.github.mikephil.charting.components;

/** A part of a chart that can be switched off. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
}
