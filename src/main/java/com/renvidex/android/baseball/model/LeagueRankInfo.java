package com.renvidex.android.baseball.model;

/**
 * League rank section of the day schedule; none of its values is read.
 */
public class LeagueRankInfo {
}
