/*
 * Maps the analysis reply with Gson, binding each field to its JSON key through @SerializedName
 * rather than its Java name. The root data object splits into top_info, a TopInfo with the game
 * header and boxscore, and statistics. Its latest, statistics and match branches each divide into
 * away and home records, some holding win, loss and score totals, some offence and defence
 * figures, and several also carrying a schedule list of MatchSchedule rows. Every class is a plain
 * field holder with no methods, and a key missing from the JSON leaves its field null.
 */
package com.renvidex.android.baseball.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PotentialAnalysisModel extends BaseModel {

    /**
     * The root member is named getData but is a field, not a method; Gson fills it from the "data"
     * key, so callers read model.getData directly.
     */
    @SerializedName("data")
    public GameData getData;

    /**
     * ParentHome and ParentAway bind the same five keys, but ParentHome types its away and home
     * entries as Total while ParentAway uses the separate Away and Home classes. Code reading one
     * of them therefore cannot take the other's records without its own handling.
     */
    public class ParentHome {
        @SerializedName("away")
        public Total getAway;
        @SerializedName("home")
        public Total getHome;
        @SerializedName("score")
        public Score getScore;
        @SerializedName("total")
        public Total getTotal;
        @SerializedName("schedule")
        public ArrayList<MatchSchedule> schedule;
    }

    /**
     * Total, Away and Home bind the same eight keys, all as Strings. Gson also accepts a JSON
     * number for a String field, so a value of 3 arrives as "3" and must be parsed before any
     * arithmetic.
     */
    public class Total {

        /**
         * total : 총합
         */

        @SerializedName("l_set_score")
        public String lSetScore;
        @SerializedName("draw")
        public String draw;
        @SerializedName("lscore")
        public String lscore;
        @SerializedName("wscore")
        public String wscore;
        @SerializedName("lose")
        public String lose;
        @SerializedName("w_set_score")
        public String wSetScore;
        @SerializedName("total")
        public String total;
        @SerializedName("win")
        public String win;
    }

    /**
     * Score holds six String figures under its own keys and is the score entry in both ParentHome
     * and ParentAway.
     */
    public class Score {
        @SerializedName("score_less")
        public String scoreLess;
        @SerializedName("best_lose")
        public String bestLose;
        @SerializedName("shutout_l")
        public String shutoutL;
        @SerializedName("best_score")
        public String bestScore;
        @SerializedName("shutout_w")
        public String shutoutW;
        @SerializedName("clean_sheet")
        public String cleanSheet;
    }

    public class ParentAway {
        @SerializedName("away")
        public Away getAway;
        @SerializedName("home")
        public Home getHome;
        @SerializedName("score")
        public Score getScore;
        @SerializedName("total")
        public Total getTotal;
        @SerializedName("schedule")
        public ArrayList<MatchSchedule> schedule;
    }

    public class Away {
        @SerializedName("l_set_score")
        public String lSetScore;
        @SerializedName("win")
        public String win;
        @SerializedName("draw")
        public String draw;
        @SerializedName("total")
        public String total;
        @SerializedName("lose")
        public String lose;
        @SerializedName("lscore")
        public String lscore;
        @SerializedName("wscore")
        public String wscore;
        @SerializedName("w_set_score")
        public String wSetScore;
    }

    public class Home {
        @SerializedName("l_set_score")
        public String lSetScore;
        @SerializedName("win")
        public String win;
        @SerializedName("draw")
        public String draw;
        @SerializedName("total")
        public String total;
        @SerializedName("lose")
        public String lose;
        @SerializedName("lscore")
        public String lscore;
        @SerializedName("wscore")
        public String wscore;
        @SerializedName("w_set_score")
        public String wSetScore;
    }

    /**
     * Match and Latest both split into a ParentAway under "away" and a ParentHome under "home";
     * Match alone adds a schedule list next to the ones inside each side.
     */
    public class Match {
        @SerializedName("away")
        public ParentAway getParentAway;
        @SerializedName("home")
        public ParentHome getParentHome;
        @SerializedName("schedule")
        public ArrayList<MatchSchedule> schedule;
    }

    public class Latest {
        @SerializedName("away")
        public ParentAway getParentAway;
        @SerializedName("home")
        public ParentHome getParentHome;
    }

    /**
     * One game row with both team names, seqs and scores; game_date and the scores stay Strings as
     * received, with no date or number parsing here.
     */
    public class MatchSchedule {
        @SerializedName("away_score")
        public String awayScore;
        @SerializedName("away_team_name")
        public String awayTeamName;
        @SerializedName("home_score")
        public String homeScore;
        @SerializedName("home_team_name")
        public String homeTeamName;
        @SerializedName("game_date")
        public String gameDate;
        @SerializedName("away_team_info_seq")
        public String awayTeamInfoSeq;
        @SerializedName("home_team_info_seq")
        public String homeTeamInfoSeq;
        @SerializedName("league_name")
        public String leagueName;
    }

    /**
     * StatisticsAway and StatisticsHome are identical in keys and types, each pairing a Def and an
     * Off object with set_cnt, total and a schedule list.
     */
    public class StatisticsAway {
        @SerializedName("set_cnt")
        public String setCnt;
        @SerializedName("total")
        public String total;
        @SerializedName("def")
        public Def getDef;
        @SerializedName("off")
        public Off getOff;
        @SerializedName("schedule")
        public ArrayList<MatchSchedule> schedule;
    }

    public class StatisticsHome {
        @SerializedName("set_cnt")
        public String setCnt;
        @SerializedName("total")
        public String total;
        @SerializedName("def")
        public Def getDef;
        @SerializedName("off")
        public Off getOff;
        @SerializedName("schedule")
        public ArrayList<MatchSchedule> schedule;
    }

    /**
     * Def binds keys that cannot be Java identifiers, such as digits or codes like "5S" and "1Q",
     * to named fields. The key, not the field name, decides what Gson fills, so "8" lands in
     * eightInning.
     */
    public class Def {

        @SerializedName("err")
        public String err;
        @SerializedName("8")
        public String eightInning;
        @SerializedName("7")
        public String sevenInning;
        @SerializedName("60")
        public String sixty;
        @SerializedName("5")
        public String fiveInning;
        @SerializedName("30")
        public String thirty;
        @SerializedName("15")
        public String fifteen;
        @SerializedName("4")
        public String fourInning;
        @SerializedName("g")
        public String g;
        @SerializedName("3")
        public String threeInning;
        @SerializedName("h")
        public String h;
        @SerializedName("2")
        public String twoInning;
        @SerializedName("as")
        public String as;
        @SerializedName("hg")
        public String hg;
        @SerializedName("bk")
        public String bk;
        @SerializedName("st")
        public String st;
        @SerializedName("1")
        public String oneInning;
        /**
         * Some keys, such as extra, penalty and srv, are lists of Strings; Gson expects a JSON
         * array there and throws JsonSyntaxException if the value arrives as a single string or
         * number.
         */
        @SerializedName("extra")
        public ArrayList<String> extra;
        @SerializedName("e")
        public String e;
        @SerializedName("fow")
        public String fow;
        @SerializedName("6")
        public String sixInning;
        @SerializedName("pg")
        public String pg;
        @SerializedName("total")
        public String total;
        /**
         * starting_r and n_starting_r appear only in Def; Off has no field for either key.
         */
        @SerializedName("starting_r")
        public String startingR;
        @SerializedName("45")
        public String fourty;
        @SerializedName("fumble")
        public String fumble;
        @SerializedName("og")
        public String og;
        @SerializedName("n_starting_r")
        public String nStartingR;
        @SerializedName("OT")
        public String ot;
        @SerializedName("5S")
        public String fiveSet;
        @SerializedName("3Q")
        public String ThreeQ;
        @SerializedName("75")
        public String seventy;
        @SerializedName("2Q")
        public String twoQ;
        @SerializedName("4Q")
        public String fourQ;
        /**
         * The key "int" is bound to steal and the separate key "steal" to hockeySteal. Gson
         * rejects a class in which two fields declare the same key, so any added field needs a key
         * not yet used in this class.
         */
        @SerializedName("int")
        public String steal;
        @SerializedName("steal")
        public String hockeySteal;
        @SerializedName("penalty")
        public ArrayList<String> penalty;
        @SerializedName("90")
        public String ninety;
        @SerializedName("hr")
        public String hr;
        @SerializedName("hold")
        public String hold;
        @SerializedName("3S")
        public String threeSet;
        @SerializedName("2S")
        public String twoSet;
        @SerializedName("save")
        public String save;
        @SerializedName("srv")
        public ArrayList<String> serve;
        @SerializedName("2p")
        public ArrayList<String> twoPoint;
        @SerializedName("9")
        public String nineInning;
        @SerializedName("4S")
        public String fourSet;
        @SerializedName("blk")
        public ArrayList<String> block;
        @SerializedName("atk")
        public ArrayList<String> attack;
        @SerializedName("1P")
        public String onePeriod;
        @SerializedName("hbp")
        public String hbp;
        @SerializedName("3P")
        public String threePeriod;
        @SerializedName("1S")
        public String oneSet;
        @SerializedName("f")
        public ArrayList<String> freePoint;
        @SerializedName("3p")
        public ArrayList<String> threePoint;
        @SerializedName("2P")
        public String twoPeriod;
        @SerializedName("body")
        public String body;
        @SerializedName("reb")
        public ArrayList<String> rebound;
        @SerializedName("1Q")
        public String oneQ;
        @SerializedName("dig")
        public ArrayList<String> dig;
        @SerializedName("tds")
        public ArrayList<String> tds;
        @SerializedName("0")
        public String zero;
        /**
         * The key "era" is a list here, unlike the single String figures around it.
         */
        @SerializedName("era")
        public ArrayList<String> eraList;
        @SerializedName("field")
        public ArrayList<String> field;
        @SerializedName("pp")
        public ArrayList<String> pp;
        @SerializedName("so")
        public String so;
    }

    /**
     * Off shares most keys with Def but not all: it adds avg, obp, gidp, sb, rbi, r, to and set,
     * and lacks Def's h, e, bk, st, hold, dig, era and the starting_r pair.
     */
    public class Off {
        @SerializedName("err")
        public String err;
        @SerializedName("8")
        public String eightInning;
        @SerializedName("7")
        public String sevenInning;
        @SerializedName("60")
        public String sixty;
        @SerializedName("5")
        public String fiveInning;
        @SerializedName("30")
        public String thirty;
        @SerializedName("15")
        public String fifteen;
        @SerializedName("4")
        public String fourInning;
        @SerializedName("g")
        public String g;
        @SerializedName("3")
        public String threeInning;
        @SerializedName("hg")
        public String hg;
        @SerializedName("1")
        public String oneInning;
        @SerializedName("extra")
        public ArrayList<String> extra;
        @SerializedName("fow")
        public String fow;
        @SerializedName("pg")
        public String pg;
        @SerializedName("total")
        public String total;
        @SerializedName("avg")
        public String avg;
        @SerializedName("45")
        public String fourty;
        @SerializedName("fumble")
        public String fumble;
        @SerializedName("og")
        public String og;
        @SerializedName("OT")
        public String ot;
        @SerializedName("5S")
        public String fiveSet;
        @SerializedName("3Q")
        public String ThreeQ;
        @SerializedName("75")
        public String seventy;
        @SerializedName("2Q")
        public String twoQ;
        @SerializedName("4Q")
        public String fourQ;
        @SerializedName("int")
        public String steal;
        @SerializedName("steal")
        public String hockeySteal;
        @SerializedName("penalty")
        public ArrayList<String> penalty;
        @SerializedName("90")
        public String ninety;
        @SerializedName("hr")
        public String hr;
        @SerializedName("save")
        public String save;
        @SerializedName("srv")
        public ArrayList<String> serve;
        @SerializedName("9")
        public String nineInning;
        @SerializedName("4S")
        public String fourSet;
        @SerializedName("blk")
        public ArrayList<String> block;
        @SerializedName("set")
        public ArrayList<String> set;
        @SerializedName("atk")
        public ArrayList<String> attack;
        @SerializedName("1P")
        public String onePeriod;
        @SerializedName("hbp")
        public String hbp;
        @SerializedName("3P")
        public String threePeriod;
        @SerializedName("1S")
        public String oneSet;
        @SerializedName("f")
        public ArrayList<String> freePoint;
        @SerializedName("3p")
        public ArrayList<String> threePoint;
        @SerializedName("2P")
        public String twoPeriod;
        @SerializedName("body")
        public String body;
        @SerializedName("reb")
        public ArrayList<String> rebound;
        @SerializedName("1Q")
        public String oneQ;
        @SerializedName("obp")
        public String obp;
        @SerializedName("tds")
        public ArrayList<String> tds;
        @SerializedName("0")
        public String zero;
        @SerializedName("gidp")
        public String gidp;
        @SerializedName("sb")
        public String sb;
        @SerializedName("rbi")
        public String rbi;
        /**
         * The key "as" fills assist here but a field named as in Def, so the same JSON key has a
         * different Java name in each class.
         */
        @SerializedName("as")
        public String assist;
        @SerializedName("r")
        public String r;
        @SerializedName("to")
        public String turnover;
        @SerializedName("field")
        public ArrayList<String> field;
        @SerializedName("pp")
        public ArrayList<String> pp;
        @SerializedName("6")
        public String sixInning;
        @SerializedName("so")
        public String so;
        @SerializedName("3S")
        public String threeSet;
        @SerializedName("2")
        public String twoInning;
        @SerializedName("2p")
        public ArrayList<String> twoPoint;
        @SerializedName("2S")
        public String twoSet;
    }

    /**
     * InnerStatistics is what the statistics branch's own "statistics" key holds, so the full path
     * is getData.getStatistics.getInnerStatistics, then getAway or getHome.
     */
    public class InnerStatistics {
        @SerializedName("away")
        public StatisticsAway getAway;
        @SerializedName("home")
        public StatisticsHome getHome;
    }

    /**
     * GameData is the value of the root "data" key and the entry point to every other class here;
     * either of its two fields is null when the reply omits that key.
     */
    public class GameData {
        @SerializedName("top_info")
        public TopInfo getTopInfo;
        @SerializedName("statistics")
        public Statistics getStatistics;

    }

    /**
     * TopInfo holds the game header as Strings, including sports, both scores and state, plus a
     * ScoreCenterBoxScore filled from boxscore by that class's own mapping.
     */
    public class TopInfo {
        @SerializedName("away_team_info_seq")
        public String awayTeamInfoSeq;
        @SerializedName("away_team_name")
        public String awayTeamName;
        @SerializedName("sports")
        public String sports;
        @SerializedName("away_score")
        public String awayScore;
        @SerializedName("schedule_info_seq")
        public String scheduleInfoSeq;
        @SerializedName("game_date")
        public String gameDate;
        @SerializedName("home_team_info_seq")
        public String homeTeamInfoSeq;
        @SerializedName("home_score")
        public String homeScore;
        @SerializedName("ext_result")
        public String extResult;
        @SerializedName("home_team_name")
        public String homeTeamName;
        @SerializedName("state")
        public String state;
        @SerializedName("boxscore")
        public ScoreCenterBoxScore getBoxscore;
    }

    /**
     * Statistics groups the three analysis branches: latest and match both use the ParentAway and
     * ParentHome shapes, while the inner statistics branch uses StatisticsAway and StatisticsHome.
     */
    public class Statistics {
        @SerializedName("latest")
        public Latest getLatest;
        @SerializedName("statistics")
        public InnerStatistics getInnerStatistics;
        @SerializedName("match")
        public Match getMatch;
    }
}
