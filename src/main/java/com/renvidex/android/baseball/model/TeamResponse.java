/*
 * Reply of a team request: beyond the common response fields, its data block holds the team_info
 * list.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class TeamResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private List<Team> team_info;

        public List<Team> getTeam_info() {
            return team_info;
        }
    }
}
