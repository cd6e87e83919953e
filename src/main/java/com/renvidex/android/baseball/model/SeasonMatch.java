/*
 * Groups three BaseRecord values for one term: total, home and away. Each is stored and returned
 * by reference with no checks or copying. TeamRecord extends this class, so any change to these
 * fields is also inherited there.
 */
package com.renvidex.android.baseball.model;

public class SeasonMatch {
    /**
     * 종합
     */
    private BaseRecord total;
    /**
     * 홈경기
     */
    private BaseRecord home;
    /**
     * 원정경기
     */
    private BaseRecord away;
    /**
     * Free-form String; nothing here places a rule on its format.
     */
    private String term;

    public BaseRecord getTotal() {
        return total;
    }

    public void setTotal(BaseRecord total) {
        this.total = total;
    }

    public BaseRecord getHome() {
        return home;
    }

    public void setHome(BaseRecord home) {
        this.home = home;
    }

    public BaseRecord getAway() {
        return away;
    }

    public void setAway(BaseRecord away) {
        this.away = away;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
