/*
 * Holds home and away score rows plus separate ext and pk score strings for each side. Gson maps
 * them from JSON through the SerializedName annotations, so a field can be renamed safely, but
 * changing an annotation string breaks parsing.
 */
package com.renvidex.android.baseball.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScoreCenterBoxScore {

    @SerializedName("home_score")
    public ArrayList<String> homeScore;
    @SerializedName("away_score")
    public ArrayList<String> awayScore;
    @SerializedName("home_ext_score")
    public String homeExtScore;
    @SerializedName("home_pk_score")
    public String homePkScore;
    @SerializedName("away_ext_score")
    public String awayExtScore;
    @SerializedName("away_pk_score")
    public String awayPkScore;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object.
     * It is null when the key was absent.
     */
    public ArrayList<String> getHomeScore() {
        return homeScore;
    }

    public ArrayList<String> getAwayScore() {
        return awayScore;
    }

    public String getHomeExtScore() {
        return homeExtScore;
    }

    public String getHomePkScore() {
        return homePkScore;
    }

    public String getAwayExtScore() {
        return awayExtScore;
    }

    public String getAwayPkScore() {
        return awayPkScore;
    }


}
