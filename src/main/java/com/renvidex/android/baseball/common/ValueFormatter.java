/*
 * Narrows the chart library's formatter to one abstract method, so a subclass supplies only the
 * mapping from a float to a label.
 */
package com.renvidex.android.baseball.common;

/**
 * The app's chart value formatter: each subclass turns a bar value into its label.
 */
public abstract class ValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    @Override
    public abstract String getFormattedValue(float value);
}
