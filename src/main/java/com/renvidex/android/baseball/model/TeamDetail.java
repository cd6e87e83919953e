/*
 * Describes one team: name, en_simple_name, stadium name, rep_img_url, director and a list of
 * team_history strings. It is reached through TeamDetailResponse.TeamInfo, which pairs it with the
 * player list.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class TeamDetail {
    private String name;
    private String en_simple_name;
    private String stadium_name;
    private String rep_img_url;
    private String director;
    /**
     * The getter hands back this same List, so adding or removing entries through it changes the
     * stored history. The order is whatever the list had when it was set.
     */
    private List<String> team_history;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn_simple_name() {
        return en_simple_name;
    }

    public void setEn_simple_name(String en_simple_name) {
        this.en_simple_name = en_simple_name;
    }

    public String getStadium_name() {
        return stadium_name;
    }

    public void setStadium_name(String stadium_name) {
        this.stadium_name = stadium_name;
    }

    public String getRep_img_url() {
        return rep_img_url;
    }

    public void setRep_img_url(String rep_img_url) {
        this.rep_img_url = rep_img_url;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public List<String> getTeam_history() {
        return team_history;
    }

    public void setTeam_history(List<String> team_history) {
        this.team_history = team_history;
    }
}
