package com.zenvitec.buzzad.benefit.pop.pedometer;

/** The base of the pedometer pop's feed header (PopComponent injects it). */
public abstract class PedometerPopHeaderViewAdapter {
}
