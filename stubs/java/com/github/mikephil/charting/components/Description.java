// Stand-in written for this project: a small replacement for MPAndroidChart 3.1 (not served by any
// registry), with only the members the app calls, written from its callers.
package com.github.mikephil.charting.components;

/** The chart's description text; every caller switches it off, so nothing of it is drawn. */
public class Description extends ComponentBase {
}
