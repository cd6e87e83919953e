/*
 * Models a lineup response as data, which holds one Teams for the current lineup and another for
 * the previous one. Each Teams holds a home and an away LineUp, and each LineUp holds a pitcher
 * list and a batter list.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class LineUpResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        private Teams lineup;
        /**
         * previous_lineup has the same Teams shape as lineup and is read separately through its
         * own getter; either can be null if never set.
         */
        private Teams previous_lineup;

        public Teams getPrevious_lineup() {
            return previous_lineup;
        }

        public void setPrevious_lineup(Teams previous_lineup) {
            this.previous_lineup = previous_lineup;
        }

        public Teams getLineup() {
            return lineup;
        }

        public void setLineup(Teams lineup) {
            this.lineup = lineup;
        }
    }

    public class Teams {

        private LineUp home;
        private LineUp away;

        public LineUp getHome() {
            return home;
        }

        public void setHome(LineUp home) {
            this.home = home;
        }

        public LineUp getAway() {
            return away;
        }

        public void setAway(LineUp away) {
            this.away = away;
        }
    }

    public class LineUp {
        /**
         * Pitchers and batters are separate lists of different types; the getters return the
         * stored lists themselves.
         */
        private List<LineUpPitcher> pitcher;
        private List<LineUpBatter> batter;

        public List<LineUpPitcher> getPitcher() {
            return pitcher;
        }

        public void setPitcher(List<LineUpPitcher> pitcher) {
            this.pitcher = pitcher;
        }

        public List<LineUpBatter> getBatter() {
            return batter;
        }

        public void setBatter(List<LineUpBatter> batter) {
            this.batter = batter;
        }
    }

}
