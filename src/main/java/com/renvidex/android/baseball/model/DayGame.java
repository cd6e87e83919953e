/*
 * Extends MonthGame with single-day detail: a nested DetailGame, a timestamp, inning, weather,
 * both starting pitchers, a live comment, and the team currently at bat.
 */
package com.renvidex.android.baseball.model;

public class DayGame extends MonthGame {
    /**
     * Null until set; nothing here creates a default.
     */
    private DetailGame detail;
    /**
     * Held as a string rather than a number, so callers parse it themselves.
     */
    private String game_timestamp;
    private String inning;          // 이닝
    private String weather;         // 날씨
    private String away_pitcher;    // 어웨이 선발 투수
    private String home_pitcher;    // 홈 선발 투수
    private String live_comment;    // 라이브 중계 코멘트
    /**
     * A team seq string, compared against team ids to tell which side is batting.
     */
    private String attack_team_info_seq; // 라이브 중계 현재 공격팀

    public String getGame_timestamp() {
        return game_timestamp;
    }

    public void setGame_timestamp(String game_timestamp) {
        this.game_timestamp = game_timestamp;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getInning() {
        return inning;
    }

    public void setInning(String inning) {
        this.inning = inning;
    }

    public String getAway_pitcher() {
        return away_pitcher;
    }

    public void setAway_pitcher(String away_pitcher) {
        this.away_pitcher = away_pitcher;
    }

    public String getHome_pitcher() {
        return home_pitcher;
    }

    public void setHome_pitcher(String home_pitcher) {
        this.home_pitcher = home_pitcher;
    }

    public String getLive_comment() {
        return live_comment;
    }

    public void setLive_comment(String live_comment) {
        this.live_comment = live_comment;
    }

    public String getAttack_team_info_seq() {
        return attack_team_info_seq;
    }

    public void setAttack_team_info_seq(String attack_team_info_seq) {
        this.attack_team_info_seq = attack_team_info_seq;
    }

    public DetailGame getDetail() {
        return detail;
    }

    public void setDetail(DetailGame detail) {
        this.detail = detail;
    }
}
