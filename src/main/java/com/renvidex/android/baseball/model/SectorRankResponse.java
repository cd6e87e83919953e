/*
 * Parsed with Gson: SerializedName maps the JSON keys team_inf_seq and simple_name onto camel-case
 * fields, while every other field keeps its JSON name. Data wraps the list of SectorRankList rows,
 * and both are inner classes of the response.
 */
package com.renvidex.android.baseball.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Team ranking by one stat sector. Each row carries five stat columns (one to five) whose meaning
 * follows the requested sector.
 */
public class SectorRankResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private List<SectorRankList> rank;

        public List<SectorRankList> getRank() {
            return rank;
        }
    }

    /**
     * An inner class, so each row belongs to an enclosing SectorRankResponse.
     */
    public class SectorRankList {
        /**
         * Same key as LeagueRank.team_inf_seq.
         */
        @SerializedName("team_inf_seq")
        private String teamInfSeq;
        @SerializedName("simple_name")
        private String simpleName;
        /**
         * rank and the five columns are all strings. As text, "10" sorts before "2", so a numeric
         * ranking needs Integer.parseInt or Double.parseDouble first.
         */
        private String rank;
        private String one;
        private String two;
        private String three;
        private String four;
        private String five;

        public String getTeamInfSeq() {
            return teamInfSeq;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public String getRank() {
            return rank;
        }

        public String getOne() {
            return one;
        }

        public String getTwo() {
            return two;
        }

        public String getThree() {
            return three;
        }

        public String getFour() {
            return four;
        }

        public String getFive() {
            return five;
        }
    }
}
