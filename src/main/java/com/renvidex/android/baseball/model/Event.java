package com.renvidex.android.baseball.model;

/**
 * Event section of the boot call; none of its values is read.
 */
public class Event {
}
