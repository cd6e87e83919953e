/*
 * Models a game detail response: data carries a DetailInfo with the score, teams, state, rank and
 * nested records of one game, plus a LiveComment for its live commentary. Nested types refer to
 * each other by simple name, so Rank and DetailInfo here resolve to the classes declared in this
 * file, not those in GameDetailModel. Every nested class is a non-static inner class, so building
 * one directly needs an enclosing instance, such as response.new Data(). Nothing is validated or
 * computed; each getter returns its stored field as it is.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;
import java.util.List;

public class GameDetailResponse extends CommonResponse {

    /**
     * Null until setData is called or the field is filled by other means, so callers reading
     * getData().getDetail_info() need to handle null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Has a getter and a setter for detail_info, but livecomment has only a getter.
     */
    public class Data {

        private DetailInfo detail_info;
        /**
         * The field is named livecomment while the getter is getLiveComment; with no setter, only
         * code inside this class or reflection can assign it, and otherwise it stays null.
         */
        private LiveComment livecomment;

        public DetailInfo getDetail_info() {
            return detail_info;
        }

        public void setDetail_info(DetailInfo detail_info) {
            this.detail_info = detail_info;
        }

        public LiveComment getLiveComment() {
            return livecomment;
        }
    }

    /**
     * Scores are ints, while date, timestamp, inning and the seq values are Strings, so ordering
     * or comparing those needs parsing first.
     */
    public class DetailInfo implements Serializable {

        private String league_info_seq;
        private String attack_team_info_seq;
        private String home_area;
        private String home_team_info_seq;
        private String home_team_name;
        /**
         * home_score and away_score default to 0 when never set, so an unset score reads the same
         * as a scoreless side.
         */
        private int home_score;
        private int away_score;
        private String away_team_info_seq;
        private String away_team_name;
        /**
         * The TopGame and DefencePlayer lists are returned as the same reference that was set, so
         * a caller that changes a list changes this object's state.
         */
        private List<TopGame> other_game_state;
        /**
         * Free text here; any meaning given to its values belongs to the code that reads it.
         */
        private String state;
        private String stadium_name;
        /**
         * game_timestamp and game_date are separate Strings; neither is derived from the other
         * here.
         */
        private String game_timestamp;
        private String neutral_game;
        private String game_result;
        private String live_tv;
        /**
         * ticket_link and live_tv are stored as given, with no check of format or presence.
         */
        private String ticket_link;
        private String game_date;
        /**
         * Refers to GameDetailResponse.Rank, the nested class at the end of this file, not
         * GameDetailModel.Rank.
         */
        private Rank rank;
        private String weather;
        private String schedule_info_seq;
        private MatchDetail detail;
        /**
         * A plain String, unrelated in type to the LiveComment object that Data.getLiveComment
         * returns.
         */
        private String live_comment;
        private BoxScore boxscore;
        private List<DefencePlayer> defence_player_list;
        private String inning;
        /**
         * end_summary, detail and boxscore are independent fields; none is filled from another.
         */
        private MatchSummary end_summary;

        public String getSchedule_info_seq() {
            return schedule_info_seq;
        }

        public void setSchedule_info_seq(String schedule_info_seq) {
            this.schedule_info_seq = schedule_info_seq;
        }

        public String getTicket_link() {
            return ticket_link;
        }

        public void setTicket_link(String ticket_link) {
            this.ticket_link = ticket_link;
        }

        public String getGame_date() {
            return game_date;
        }

        public void setGame_date(String game_date) {
            this.game_date = game_date;
        }

        public String getGame_timestamp() {
            return game_timestamp;
        }

        public void setGame_timestamp(String game_timestamp) {
            this.game_timestamp = game_timestamp;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStadium_name() {
            return stadium_name;
        }

        public void setStadium_name(String stadium_name) {
            this.stadium_name = stadium_name;
        }

        public String getInning() {
            return inning;
        }

        public void setInning(String inning) {
            this.inning = inning;
        }

        public String getLive_tv() {
            return live_tv;
        }

        public void setLive_tv(String live_tv) {
            this.live_tv = live_tv;
        }

        public String getNeutral_game() {
            return neutral_game;
        }

        public void setNeutral_game(String neutral_game) {
            this.neutral_game = neutral_game;
        }

        public String getGame_result() {
            return game_result;
        }

        public void setGame_result(String game_result) {
            this.game_result = game_result;
        }

        public String getLeague_info_seq() {
            return league_info_seq;
        }

        public void setLeague_info_seq(String league_info_seq) {
            this.league_info_seq = league_info_seq;
        }

        public String getAttack_team_info_seq() {
            return attack_team_info_seq;
        }

        public void setAttack_team_info_seq(String attack_team_info_seq) {
            this.attack_team_info_seq = attack_team_info_seq;
        }

        public String getHome_area() {
            return home_area;
        }

        public void setHome_area(String home_area) {
            this.home_area = home_area;
        }

        public String getHome_team_info_seq() {
            return home_team_info_seq;
        }

        public void setHome_team_info_seq(String home_team_info_seq) {
            this.home_team_info_seq = home_team_info_seq;
        }

        public String getHome_team_name() {
            return home_team_name;
        }

        public void setHome_team_name(String home_team_name) {
            this.home_team_name = home_team_name;
        }

        public int getHome_score() {
            return home_score;
        }

        public void setHome_score(int home_score) {
            this.home_score = home_score;
        }

        public String getAway_team_info_seq() {
            return away_team_info_seq;
        }

        public void setAway_team_info_seq(String away_team_info_seq) {
            this.away_team_info_seq = away_team_info_seq;
        }

        public String getAway_team_name() {
            return away_team_name;
        }

        public void setAway_team_name(String away_team_name) {
            this.away_team_name = away_team_name;
        }

        public int getAway_score() {
            return away_score;
        }

        public void setAway_score(int away_score) {
            this.away_score = away_score;
        }

        public List<TopGame> getOther_game_state() {
            return other_game_state;
        }

        public void setOther_game_state(List<TopGame> other_game_state) {
            this.other_game_state = other_game_state;
        }

        public MatchDetail getDetail() {
            return detail;
        }

        public void setDetail(MatchDetail detail) {
            this.detail = detail;
        }

        public Rank getRank() {
            return rank;
        }

        public void setRank(Rank rank) {
            this.rank = rank;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getLive_comment() {
            return live_comment;
        }

        public void setLive_comment(String live_comment) {
            this.live_comment = live_comment;
        }

        public BoxScore getBoxscore() {
            return boxscore;
        }

        public void setBoxscore(BoxScore boxscore) {
            this.boxscore = boxscore;
        }

        public List<DefencePlayer> getDefence_player_list() {
            return defence_player_list;
        }

        public void setDefence_player_list(List<DefencePlayer> defence_player_list) {
            this.defence_player_list = defence_player_list;
        }

        public MatchSummary getEnd_summary() {
            return end_summary;
        }

        public void setEnd_summary(MatchSummary end_summary) {
            this.end_summary = end_summary;
        }

    }

    /**
     * Read-only apart from state: every other field has only a getter, so it can be set only from
     * inside this class or by reflection.
     */
    public class LiveComment implements Serializable {
        /**
         * comment_time is a String, so ordering comments by it compares text unless it is parsed
         * first.
         */
        private String comment_time;
        private String comment_type;
        private String comment_content;
        private String comment_team_name;
        /**
         * Has both a getter and a setter, so callers may overwrite the state that came with the
         * comment.
         */
        private String state;
        private String comment_status;

        public String getComment_status() {
            return comment_status;
        }

        public String getComment_time() {
            return comment_time;
        }

        public String getComment_type() {
            return comment_type;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getComment_team_name() {
            return comment_team_name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    /**
     * Holds only rank text for each side; unlike GameDetailModel.Rank, it has no group fields and
     * keeps its fields private behind getters and setters.
     */
    public class Rank implements Serializable {

        /**
         * All four are Strings, so a rank such as 3 must be parsed before it is compared
         * numerically with another.
         */
        private String home_rank;
        private String home_rank_detail;
        private String away_rank;
        private String away_rank_detail;


        public String getHome_rank() {
            return home_rank;
        }

        public void setHome_rank(String home_rank) {
            this.home_rank = home_rank;
        }

        public String getHome_rank_detail() {
            return home_rank_detail;
        }

        public void setHome_rank_detail(String home_rank_detail) {
            this.home_rank_detail = home_rank_detail;
        }

        public String getAway_rank() {
            return away_rank;
        }

        public void setAway_rank(String away_rank) {
            this.away_rank = away_rank;
        }

        public String getAway_rank_detail() {
            return away_rank_detail;
        }

        public void setAway_rank_detail(String away_rank_detail) {
            this.away_rank_detail = away_rank_detail;
        }
    }
}
