/*
 * Pairs a team name with a logo sequence string, set through the constructor and changeable
 * afterwards through the setters; neither value is checked.
 */
package com.renvidex.android.baseball.model;

public class GalleryWriteTeamItem {

    private String teamName;
    private String logoSeq;

    public GalleryWriteTeamItem(String teamName, String logoSeq) {
        this.teamName = teamName;
        this.logoSeq = logoSeq;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getLogoSeq() {
        return logoSeq;
    }

    public void setLogoSeq(String logoSeq) {
        this.logoSeq = logoSeq;
    }
}
