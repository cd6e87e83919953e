// Stand-in written for this project: a small replacement for MPAndroidChart 3.1 (not served by any
// registry), with only the members the app calls, written from its callers.
package com.github.mikephil.charting.data;

/**
 * One bar: an x position and a value, or a stack of values. In a stack the negative values are laid
 * from the far negative end towards 0 and the positive ones from 0 outwards, each in the order
 * given, so the segments run along the bar in the order they are listed.
 */
public class BarEntry {
    private final float mX;
    private final float[] mYVals;

    public BarEntry(float x, float y) {
        mX = x;
        mYVals = new float[]{y};
    }

    public BarEntry(float x, float[] vals) {
        mX = x;
        mYVals = vals.clone();
    }

    public float getX() { return mX; }

    /** The sum of the values. */
    public float getY() {
        float sum = 0f;
        for (float v : mYVals) sum += v;
        return sum;
    }

    public float[] getYVals() { return mYVals; }

    /** Each segment's end nearer to 0 and its outer end, as values, in the order of the values. */
    public float[][] getRanges() {
        float neg = 0f;
        for (float v : mYVals) if (v < 0) neg += v;
        float[][] ranges = new float[mYVals.length][];
        float negAt = neg, posAt = 0f;
        for (int i = 0; i < mYVals.length; i++) {
            float v = mYVals[i];
            if (v < 0) {
                ranges[i] = new float[]{negAt - v, negAt};
                negAt -= v;
            } else {
                ranges[i] = new float[]{posAt, posAt + v};
                posAt += v;
            }
        }
        return ranges;
    }
}
