// Stand-in written for this project: a small replacement for MPAndroidChart 3.1 (not served by any
// registry), with only the members the app calls, written from its callers.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Turns a drawn value into its label; subclasses change the text. */
public abstract class ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("#,##0.#");

    public String getFormattedValue(float value) {
        // MPAndroidChart's base ValueFormatter returns String.valueOf(value), but this one groups
        // thousands and keeps one decimal, so 1234.56 shows as 1,234.6.
        return mFormat.format(value);
    }
}
