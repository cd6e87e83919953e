/*
 * Immutable value set once in the constructor with no checks; the step is a long, while the points
 * are an int.
 */
package com.zenvitec.pedometer.model;

/** A step-count milestone of the pedometer module (not in this build): the step it is reached at, the points it gives. */
public class Milestone {
    private final long step;
    private final int point;

    public Milestone(long step, int point) {
        this.step = step;
        this.point = point;
    }

    public long getStep() {
        return step;
    }

    public int getPoint() {
        return point;
    }
}
