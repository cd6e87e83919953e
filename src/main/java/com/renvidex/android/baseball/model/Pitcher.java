/*
 * Holds one pitcher's identity and figures: the player and team sequence keys, name, photo,
 * number, p_position and a set of counts and rates. Every field is a String, and each accessor
 * reads or writes exactly one field with no parsing or checks. A value set as text comes back
 * unchanged.
 */
package com.renvidex.android.baseball.model;

public class Pitcher {
  /**
   * Figures are kept as text, so a value such as "3.21" passes through untouched and any
   * arithmetic needs a parse at the caller. Each field is null until its setter runs.
   */
  private String player_info_seq, name, team_info_seq, photo, number, p_position, play_cnt, era, ip, win, lose, so, h, hr, bb;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * player_info_seq and team_info_seq are strings, so comparing them with other keys must use
   * equals. == compares references and can report false for equal text.
   */
  public String getPlayer_info_seq() {
    return player_info_seq;
  }

  public void setPlayer_info_seq(String player_info_seq) {
    this.player_info_seq = player_info_seq;
  }

  public String getTeam_info_seq() {
    return team_info_seq;
  }

  public void setTeam_info_seq(String team_info_seq) {
    this.team_info_seq = team_info_seq;
  }

  public String getPhoto() {
    return photo;
  }

  public void setPhoto(String photo) {
    this.photo = photo;
  }

  public String getNumber() {
    return number;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public String getP_position() {
    return p_position;
  }

  public void setP_position(String p_position) {
    this.p_position = p_position;
  }

  public String getEra() {
    return era;
  }

  public void setEra(String era) {
    this.era = era;
  }

  public String getPlay_cnt() {
    return play_cnt;
  }

  public void setPlay_cnt(String play_cnt) {
    this.play_cnt = play_cnt;
  }

  public String getIp() {
    return ip;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public String getWin() {
    return win;
  }

  public void setWin(String win) {
    this.win = win;
  }

  public String getLose() {
    return lose;
  }

  public void setLose(String lose) {
    this.lose = lose;
  }

  public String getSo() {
    return so;
  }

  public void setSo(String so) {
    this.so = so;
  }

  public String getH() {
    return h;
  }

  public void setH(String h) {
    this.h = h;
  }

  public String getHr() {
    return hr;
  }

  public void setHr(String hr) {
    this.hr = hr;
  }

  public String getBb() {
    return bb;
  }

  public void setBb(String bb) {
    this.bb = bb;
  }

}
