/*
 * Wraps a team lookup result as response, then Data, then TeamInfo, which holds the TeamDetail and
 * the PlayerTeam list. Reaching the team takes three getters, and each may return null.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class TeamDetailResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data and TeamInfo are inner classes, not static ones. Creating one directly in Java
     * therefore needs an enclosing instance, as in response.new Data().
     */
    public class Data {
        private TeamInfo team_info;

        public TeamInfo getTeam_info() {
            return team_info;
        }

        public void setTeam_info(TeamInfo team_info) {
            this.team_info = team_info;
        }
    }

    public class TeamInfo {
        private TeamDetail team_detail;
        private List<PlayerTeam> player_list;

        public TeamDetail getTeam_detail() {
            return team_detail;
        }

        public void setTeam_detail(TeamDetail team_detail) {
            this.team_detail = team_detail;
        }

        public List<PlayerTeam> getPlayer_list() {
            return player_list;
        }

        public void setPlayer_list(List<PlayerTeam> player_list) {
            this.player_list = player_list;
        }
    }
}
