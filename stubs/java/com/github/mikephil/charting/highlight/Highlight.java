// Stand-in written for this project: a small replacement for MPAndroidChart 3.1 (not served by any
// registry), with only the members the app calls, written from its callers.
package com.github.mikephil.charting.highlight;

/** A selected point of a chart. The app only names the type (a Gson field that nothing reads). */
public class Highlight {
}
