/*
 * Holds only the public state string, which is compared with "off" using equals.
 */
package com.renvidex.android.baseball.model;

/**
 * Season state from the boot call ("off" out of season); read directly as a field.
 */
public class Season {
    public String state;
}
