/*
 * Describes, for Gson, the JSON shape of a game-detail response. The root's "data" object holds
 * "top_info" with the scoreboard fields and "detail_record" with facts, a realtime record, a
 * skipped highlight and upcoming fixtures. Gson matches keys through @SerializedName rather than
 * Java names, so many fields are named getX while being plain public fields, and keys that are not
 * valid identifiers, such as "3point_shoot" or "1b", still map. No class has logic: a missing key
 * leaves objects and Strings null and primitives at zero, and an array or object arriving where a
 * scalar is declared, or the reverse, makes the parse fail.
 */
package com.renvidex.android.baseball.model;

import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DetailRecordModel extends BaseModel
{
    /**
     * The Java name only looks like an accessor; renaming it does not affect parsing, but changing
     * the annotation string breaks the match with the "data" key.
     */
    @SerializedName("data")
    public GameData getData;



    /**
     * This is a non-static inner class, like every nested type here, so code that builds one by
     * hand needs an enclosing DetailRecordModel instance (outer.new GameData()).
     */
    public class GameData
    {
        @SerializedName("top_info")
        public TopInfo getTopInfo;



        @SerializedName("detail_record")
        public DetailRecord getDetailRecord;
    }



    //Top_info
    public class TopInfo
    {



        @SerializedName("schedule_info_seq")
        public String scheduleInfoSeq;



        @SerializedName("away_score")
        public String awayScore;



        @SerializedName("game_date")
        public String gameDate;



        /**
         * The pk and ext scores are float while the regular scores are String, so a missing key
         * yields 0.0 for these but null for awayScore and homeScore. Text that is not a number
         * under these keys makes the parse fail.
         */
        @SerializedName("home_pk_score")
        public float homePkScore;



        @SerializedName("home_ext_score")
        public float homeExtScore;



        @SerializedName("home_team_info_seq")
        public String homeTeamInfoSeq;



        @SerializedName("away_team_info_seq")
        public String awayTeamInfoSeq;



        /**
         * status and state are separate keys kept in separate fields; nothing here relates their
         * values.
         */
        @SerializedName("status")
        public String status;



        @SerializedName("home_score")
        public String homeScore;



        @SerializedName("score_type")
        public String scoreType;



        @SerializedName("away_team_name")
        public String awayTeamName;



        @SerializedName("away_pk_score")
        public float awayPkScore;



        @SerializedName("ext_result")
        public String extResult;



        @SerializedName("boxscore")
        public ScoreCenterBoxScore getBoxscore;



        @SerializedName("home_team_name")
        public String homeTeamName;



        @SerializedName("away_ext_score")
        public float awayExtScore;



        @SerializedName("modify_sports")
        public String modifySports = "";



        @SerializedName("state")
        public String state;


    }



    public class DetailRecord
    {
        @SerializedName("wise_fact")
        public WiseFactList getWiseFact;

        @SerializedName("realtime_record")
        public RealtimeRecord getRealtimeRecord;

        /**
         * The charting library's Highlight class does not describe the "highlight" payload, so the
         * field is transient and Gson leaves it null.
         */
        @SerializedName("highlight")
        public transient Highlight getHighlight;

        /**
         * next_game carries one NextGame.NextTeam per side, while next_gameThree carries a list
         * per side. The two NextTeam classes are separate types despite having identical fields,
         * so one can't be assigned to the other.
         */
        @SerializedName("next_game")
        public NextGame nextGame;

        @SerializedName("next_gameThree")
        public NextGameThree nextGameThree;
    }



    public class WiseFactList
    {
        /**
         * This is null if "list" is absent. Each element's no is a String, so sorting by it is
         * textual unless it is parsed first: "10" sorts before "9".
         */
        @SerializedName("list")
        public ArrayList<WiseFactContent> getWiseFactList;


        public class WiseFactContent
        {
            @SerializedName("content")
            public String content;

            @SerializedName("no")
            public String no;
        }
    }





    public class RealtimeRecord
    {
        /**
         * Each sub-object is optional: a key missing from realtime_record leaves its field null,
         * so readers must null-check getStarting, getLose, getSave and getWin before use.
         */
        @SerializedName("away")
        public Away getAway;

        @SerializedName("home")
        public Home getHome;

        //야구일 때만
        @SerializedName("starting")
        public Starting getStarting;



        //야구일 때만
        @SerializedName("loss")
        public Lose getLose;

        /**
         * loss, save and win use three classes with identical keys, all String, so a figure like
         * era arrives as text, unlike the int and float fields of StartingDetail.
         */
        @SerializedName("save")
        public Save getSave;

        @SerializedName("win")
        public Win getWin;

    }

    public class Away
    {
        /**
         * score is a String, so a JSON number here is accepted and kept as its text: 3 becomes
         * "3".
         */
        @SerializedName("score")
        public String score;

        //basketball
        @SerializedName("3point_shoot")
        public ArrayList<String> pointShoot;

        //basketball
        @SerializedName("field_goal")
        public ArrayList<String> fieldGoal;

        //basketball
        @SerializedName("free_throw")
        public ArrayList<String> freeThrow;

        //soccer
        @SerializedName("shots_target")
        public String shotsTarget;


        //soccer
        @SerializedName("shots_wide")
        public String shotsWide;


        //basketball, soccer
        @SerializedName("rebound")
        public ArrayList<String> rebound;

        /**
         * assist, block and steal are single Strings while rebound is a list, so a payload that
         * sends an array here, or a plain value for rebound, fails the parse.
         */
        @SerializedName("assist")
        public String assist;

        @SerializedName("block")
        public String block;

        @SerializedName("steal")
        public String steal;

        //basketball, volleyball
        @SerializedName("foul")
        public String foul;

        //volleyball, soccer, baseball(s,e)
        @SerializedName("error")
        public String error;

        //volleyball
        @SerializedName("possession")
        public String possession;

        //volleyball
        @SerializedName("blk")
        public ArrayList<String> blk;

        //volleyball
        @SerializedName("dig")
        public ArrayList<String> dig;

        //volleyball
        @SerializedName("srv")
        public ArrayList<String> srv;

        //volleyball
        @SerializedName("rcv")
        public ArrayList<String> rcv;

        //volleyball
        @SerializedName("set")
        public ArrayList<String> set;




        //soccer
        @SerializedName("red_cards")
        public String redCards;


        //soccer
        @SerializedName("yellow_cards")
        public String yellowCards;


        //soccer
        @SerializedName("offsides")
        public String offsides;


        //soccer
        @SerializedName("corners")
        public String corners;




        //baseball
        @SerializedName("h")
        public String hits;


        //baseball
        @SerializedName("hr")
        public String homeRuns;


        //baseball
        @SerializedName("sb")
        public String stolenBases;

        //baseball
        @SerializedName("gidp")
        public String gidp;



        //baseball
        @SerializedName("e")
        public String err;


        @SerializedName("so")
        public String strikeouts;


        /**
         * "fouls" and "foul" are distinct keys bound to distinct fields, as are "error" and "e"
         * (err). A payload that fills one leaves its partner null, so readers must check the field
         * that matches the key present.
         */
        @SerializedName("fouls")
        public String fouls;


    }




    /**
     * Home mirrors Away key for key; adding or renaming a key in one class without the other
     * leaves that side unread.
     */
    public class Home
    {
        @SerializedName("score")
        public String score;

        //basketball
        @SerializedName("3point_shoot")
        public ArrayList<String> pointShoot;

        //basketball
        @SerializedName("field_goal")
        public ArrayList<String> fieldGoal;

        //basketball
        @SerializedName("free_throw")
        public ArrayList<String> freeThrow;

        //soccer
        @SerializedName("shots_target")
        public String shotsTarget;

        //soccer
        @SerializedName("shots_wide")
        public String shotsWide;

        //basketball, soccer
        @SerializedName("rebound")
        public ArrayList<String> rebound;

        @SerializedName("assist")
        public String assist;

        @SerializedName("block")
        public String block;

        @SerializedName("steal")
        public String steal;

        //basketball, volleyball
        @SerializedName("foul")
        public String foul;

        //volleyball, soccer, baseball(s,e)
        @SerializedName("error")
        public String error;

        //volleyball
        @SerializedName("possession")
        public String possession;

        //volleyball
        @SerializedName("blk")
        public ArrayList<String> blk;

        //volleyball
        @SerializedName("dig")
        public ArrayList<String> dig;

        //volleyball
        @SerializedName("srv")
        public ArrayList<String> srv;

        //volleyball
        @SerializedName("rcv")
        public ArrayList<String> rcv;

        //volleyball
        @SerializedName("set")
        public ArrayList<String> set;

        //soccer
        @SerializedName("red_cards")
        public String redCards;

        //soccer
        @SerializedName("yellow_cards")
        public String yellowCards;

        //soccer
        @SerializedName("offsides")
        public String offsides;

        //soccer
        @SerializedName("corners")
        public String corners;



        //baseball
        @SerializedName("h")
        public String hits;


        //baseball
        @SerializedName("hr")
        public String homeRuns;


        //baseball
        @SerializedName("sb")
        public String stolenBases;

        //baseball
        @SerializedName("gidp")
        public String gidp;



        //baseball
        @SerializedName("e")
        public String err;




        @SerializedName("so")
        public String strikeouts;


        @SerializedName("fouls")
        public String fouls;

    }


    /**
     * Splits the starters by side into StartingAway and StartingHome, two classes with the same
     * three keys: detail is a nested object, while record and player are Strings.
     */
    public class Starting
    {
        @SerializedName("away")
        public StartingAway getAway;

        @SerializedName("home")
        public StartingHome getHome;
    }



    public class StartingAway
    {
        @SerializedName("detail")
        public StartingDetail detail;

        @SerializedName("record")
        public String record;

        @SerializedName("player")
        public String player;

    }



    public class StartingHome
    {
        @SerializedName("detail")
        public StartingDetail detail;

        @SerializedName("record")
        public String record;

        @SerializedName("player")
        public String player;
    }

    /**
     * Counts and rates here are int and float, so a missing key reads as 0 or 0.0, which looks the
     * same as a real zero. A decimal such as 2.5 under an int key like "bb" fails the parse.
     */
    public class StartingDetail
    {
        @SerializedName("saves")
        public int saves;

        @SerializedName("name")
        public String name;

        @SerializedName("bb")
        public int bb;

        @SerializedName("era")
        public float era;

        @SerializedName("h")
        public int h;

        @SerializedName("ip_avg")
        public float ipAvg;

        @SerializedName("hr")
        public int hr;

        @SerializedName("wins")
        public int wins;

        @SerializedName("so")
        public int so;

        @SerializedName("play_cnt")
        public int playCnt;

        /**
         * img_s and number stay Strings, so they read as null when absent rather than 0.
         */
        @SerializedName("img_s")
        public String imgS;

        @SerializedName("number")
        public String number;

        @SerializedName("losses")
        public int losses;
    }


    public class Lose
    {
        @SerializedName("saves")
        public String saves;


        @SerializedName("era")
        public String era;


        @SerializedName("wins")
        public String wins;


        @SerializedName("name")
        public String name;

        @SerializedName("losses")
        public String losses;
    }

    public class Save
    {
        @SerializedName("saves")
        public String saves;


        @SerializedName("era")
        public String era;


        @SerializedName("wins")
        public String wins;


        @SerializedName("name")
        public String name;

        @SerializedName("losses")
        public String losses;
    }


    public class Win
    {
        @SerializedName("saves")
        public String saves;


        @SerializedName("era")
        public String era;


        @SerializedName("wins")
        public String wins;


        @SerializedName("name")
        public String name;

        @SerializedName("losses")
        public String losses;
    }



    public class NextGame
    {
        @SerializedName("away")
        public NextTeam nxAway;

        @SerializedName("home")
        public NextTeam nxHome;


        public class NextTeam
        {
            @SerializedName("away_team_info_seq")
            public String awayTeamInfoSeq;

            @SerializedName("away_team_name")
            public String awayTeamName;

            @SerializedName("away_team_rank")
            public String awayTeamRank;



            /**
             * gameDate is a boxed Long, so an absent game_date reads as null rather than 0, and
             * unboxing it into a long then throws NullPointerException.
             */
            @SerializedName("game_date")
            public Long gameDate;



            @SerializedName("home_team_info_seq")
            public String homeTeamInfoSeq;

            @SerializedName("home_team_name")
            public String homeTeamName;

            @SerializedName("home_team_rank")
            public String homeTeamRank;



            @SerializedName("league_info_seq")
            public String leagueInfoSeq;

            @SerializedName("league_name")
            public String leagueName;

        }

    }


    public class NextGameThree
    {
        /**
         * Each list is null when its key is absent and empty when the JSON array is empty, so code
         * iterating it must guard against null first.
         */
        @SerializedName("away")
        public ArrayList<NextTeam> nxAway;

        @SerializedName("home")
        public ArrayList<NextTeam> nxHome;


        public class NextTeam
        {
            @SerializedName("away_team_info_seq")
            public String awayTeamInfoSeq;

            @SerializedName("away_team_name")
            public String awayTeamName;

            @SerializedName("away_team_rank")
            public String awayTeamRank;



            @SerializedName("game_date")
            public Long gameDate;



            @SerializedName("home_team_info_seq")
            public String homeTeamInfoSeq;

            @SerializedName("home_team_name")
            public String homeTeamName;

            @SerializedName("home_team_rank")
            public String homeTeamRank;



            @SerializedName("league_info_seq")
            public String leagueInfoSeq;

            @SerializedName("league_name")
            public String leagueName;

        }

    }



    //soccer
    public class ParentTime
    {
    }

    //soccer
    public class FsTime extends ParentTime
    {
        /**
         * FsTime and EtTime repeat the same six keys instead of declaring them on the empty
         * ParentTime. Gson reads fields by the declared type, so these keys are bound only when
         * the target type is FsTime or EtTime itself.
         */
        @SerializedName("home_away")
        public String homeAway;

        /**
         * name here is a list of Strings, while PsAway and PsHome use a single String for the same
         * key.
         */
        @SerializedName("name")
        public ArrayList<String> name;

        @SerializedName("code")
        public String code;

        @SerializedName("minute")
        public String minute;

        @SerializedName("minute_extra")
        public String minuteExtra;

        @SerializedName("type")
        public String type;
    }

    //soccer
    public class EtTime extends ParentTime
    {
        @SerializedName("home_away")
        public String homeAway;

        @SerializedName("name")
        public ArrayList<String> name;

        @SerializedName("code")
        public String code;

        @SerializedName("minute")
        public String minute;

        @SerializedName("minute_extra")
        public String minuteExtra;

        @SerializedName("type")
        public String type;
    }

    /**
     * Holds one list of code/name pairs per side, each side with its own element class; PsAway and
     * PsHome share the same two keys.
     */
    public class PsTime
    {
        @SerializedName("away")
        public ArrayList<PsAway> away;

        @SerializedName("home")
        public ArrayList<PsHome> home;


    }

    public class PsAway
    {
        @SerializedName("code")
        public String code;

        @SerializedName("name")
        public String name;
    }




    public class PsHome
    {
        @SerializedName("code")
        public String code;

        @SerializedName("name")
        public String name;
    }

    public class Scores
    {
        @SerializedName("home_away")
        public String homeAway;

        /**
         * Declared as Object, so Gson picks the Java type from the JSON. Text becomes a String, a
         * number a Double (7 becomes 7.0), an array a List and an object a Map, so readers must
         * check the type before casting.
         */
        @SerializedName("name")
        public Object name;

        @SerializedName("code")
        public String code;

        @SerializedName("summary")
        public String summary;

        @SerializedName("minute")
        public String minute;

        @SerializedName("quarter")
        public String quarter;

        @SerializedName("score")
        public String score;
    }

    public class Penalty
    {
        @SerializedName("home_away")
        public String homeAway;

        /**
         * Uses the same Object typing as Scores.name; Penalty has no summary or score key.
         */
        @SerializedName("name")
        public Object name;

        @SerializedName("code")
        public String code;

        @SerializedName("minute")
        public String minute;

        @SerializedName("quarter")
        public String quarter;
    }

    //baseball
    public class Defence
    {
        @SerializedName("1b")
        public String defenceOneB;
        @SerializedName("2b")
        public String defenceTwoB;
        @SerializedName("3b")
        public String defenceThreeB;
        @SerializedName("ss")
        public String defenceSs;
        @SerializedName("lf")
        public String defenceLf;
        @SerializedName("cf")
        public String defenceCf;
        @SerializedName("rf")
        public String defenceRf;
        @SerializedName("c")
        public String defenceC;
    }


}
