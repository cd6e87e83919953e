/*
 * Bundles the two starting pitchers of one game, a DetailPitcher per side, with one
 * CompareTeamPitcher per side. The four fields are independent references, and nothing here keeps
 * them in step. Setting one side's pitcher does not update the other side or either compare
 * record, so a caller replacing a pitcher should replace both compare records together.
 */
package com.renvidex.android.baseball.model;

/**
 * 선발투수
 */
public class StartPitcher {
    /**
     * 홈팀 선발 투수
     */
    private DetailPitcher home_start_pitcher_record;
    /**
     * 원정팀 선발 투수
     */
    private DetailPitcher away_start_pitcher_record;

    /**
     * 홈팀 선발 투수와 원정팀 선발 투수에 대한 기록 비교
     */
    private CompareTeamPitcher home_start_pitcher_compare_record;
    /**
     * 원정팀 선발 투수와 홈팀 선발 투수에 대한 기록 비교
     */
    private CompareTeamPitcher away_start_pitcher_compare_record;

    public DetailPitcher getHome_start_pitcher_record() {
        return home_start_pitcher_record;
    }

    public void setHome_start_pitcher_record(DetailPitcher home_start_pitcher_record) {
        this.home_start_pitcher_record = home_start_pitcher_record;
    }

    public DetailPitcher getAway_start_pitcher_record() {
        return away_start_pitcher_record;
    }

    public void setAway_start_pitcher_record(DetailPitcher away_start_pitcher_record) {
        this.away_start_pitcher_record = away_start_pitcher_record;
    }

    /**
     * This is the home-side comparison, mirrored by getAway_start_pitcher_compare_record. Either
     * may be null on its own.
     */
    public CompareTeamPitcher getHome_start_pitcher_compare_record() {
        return home_start_pitcher_compare_record;
    }

    public void setHome_start_pitcher_compare_record(CompareTeamPitcher home_start_pitcher_compare_record) {
        this.home_start_pitcher_compare_record = home_start_pitcher_compare_record;
    }

    public CompareTeamPitcher getAway_start_pitcher_compare_record() {
        return away_start_pitcher_compare_record;
    }

    public void setAway_start_pitcher_compare_record(CompareTeamPitcher away_start_pitcher_compare_record) {
        this.away_start_pitcher_compare_record = away_start_pitcher_compare_record;
    }
}
