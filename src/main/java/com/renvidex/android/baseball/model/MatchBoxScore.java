/*
 * An empty class with no fields or methods; it carries no data.
 */
package com.renvidex.android.baseball.model;

public class MatchBoxScore {

}
