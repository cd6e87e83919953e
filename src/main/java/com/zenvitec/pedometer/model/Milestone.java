package com.zenvitec.pedometer.model;

/** A step-count milestone of the pedometer module (not in this build); the pop only passes it on. */
public class Milestone {
}
