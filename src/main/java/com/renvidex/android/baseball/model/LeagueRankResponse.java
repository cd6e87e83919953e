/*
 * Wraps the league rank list in data.rank; the list is null until filled, and each row is a
 * LeagueRank.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class LeagueRankResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private List<LeagueRank> rank;

        public List<LeagueRank> getRank() {
            return rank;
        }
    }
}
