/*
 * Extends CommonResponse with a Data inner class. Data holds the day's game list, a vote flag
 * string and league rank info, deserialized by Gson.
 */
package com.renvidex.android.baseball.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DayScheduleResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        /**
         * These field names are capitalized and not annotated, so Gson matches them to JSON keys
         * with exactly this spelling and case.
         */
        private List<DayGame> Schedule_Day;
        private String Vot_posible;

        /**
         * Read from the JSON key "league_rank" rather than from the field name.
         */
        @SerializedName("league_rank")
        private LeagueRankInfo rankInfo;

        public List<DayGame> getSchedule_Day() {
            return Schedule_Day;
        }

        public void setSchedule_Day(List<DayGame> schedule_Day) {
            Schedule_Day = schedule_Day;
        }

        public String getVot_posible() {
            return Vot_posible;
        }

        public void setVot_posible(String vot_posible) {
            Vot_posible = vot_posible;
        }

        public LeagueRankInfo getRankInfo() {
            return rankInfo;
        }

        public void setRankInfo(LeagueRankInfo rankInfo) {
            this.rankInfo = rankInfo;
        }
    }
}
