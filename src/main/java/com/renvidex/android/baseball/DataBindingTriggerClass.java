/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvidex.android.baseball;

public class DataBindingTriggerClass {
}
