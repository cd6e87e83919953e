/*
 * Wraps the month's MonthGame list in payload order; Collections.sort then uses
 * MonthGame.compareTo to put it in date order.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class ScheduleResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private List<MonthGame> Schedule_Month;

        public List<MonthGame> getSchedule_Month() {
            return Schedule_Month;
        }
    }
}
