/*
 * Carries one member's ranking row, with every value held as a string behind plain getters and
 * setters.
 */
package com.renvidex.android.baseball.model;

public class MyVoteRank {
  /**
   * All values are text, so a numeric sort or sum must parse them first. An unset value is null,
   * not zero.
   */
  private String rank, cnt, vot_acertar_cnt, vot_acertar_per, point;
  private String member_name;

  public String getRank() {
    return rank;
  }

  public void setRank(String rank) {
    this.rank = rank;
  }

  public String getMember_name() {
    return member_name;
  }

  public void setMember_name(String member_name) {
    this.member_name = member_name;
  }

  public String getCnt() {
    return cnt;
  }

  public void setCnt(String cnt) {
    this.cnt = cnt;
  }

  public String getVot_acertar_cnt() {
    return vot_acertar_cnt;
  }

  public void setVot_acertar_cnt(String vot_acertar_cnt) {
    this.vot_acertar_cnt = vot_acertar_cnt;
  }

  public String getVot_acertar_per() {
    return vot_acertar_per;
  }

  public void setVot_acertar_per(String vot_acertar_per) {
    this.vot_acertar_per = vot_acertar_per;
  }

  public String getPoint() {
    return point;
  }

  public void setPoint(String point) {
    this.point = point;
  }
  
}
