/*
 * Bundles a game's Statistics and TopInfo under data. Either one is null until filled, so callers
 * check them before reading.
 */
package com.renvidex.android.baseball.model;

public class MatchAnalysisResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private Statistics statistics;
        private TopInfo top_info;

        public Statistics getStatistics() {
            return statistics;
        }

        public TopInfo getTop_info() {
            return top_info;
        }
    }
}
