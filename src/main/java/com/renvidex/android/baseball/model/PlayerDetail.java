/*
 * Holds a player's profile as strings: personal details, two position fields, number, school,
 * payment and income values, joining year, nationality, a ranking and an image. Each getter
 * returns its field and each setter overwrites it, with no parsing, defaults or validation.
 */
package com.renvidex.android.baseball.model;

public class PlayerDetail {
  /**
   * Numeric-looking values such as height, weight, income and join_year are strings. Units and
   * formats therefore come through exactly as supplied, and sorting them compares text, so "9"
   * sorts after "10".
   */
  private String name, c_position, birth_day, height, weight, c_number, school, p_position, join_down_payment, income, join_year, national;
  /**
   * n_ranking and img_s are declared on their own line but behave like the rest: null until set,
   * and returned unchanged.
   */
  private String n_ranking, img_s;
  
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
  /**
   * c_position and p_position are two separate fields. Setting one never updates the other, so a
   * caller changing a position must decide which field, or both, to set.
   */
  public String getC_position() {
    return c_position;
  }
  public void setC_position(String c_position) {
    this.c_position = c_position;
  }
  public String getBirth_day() {
    return birth_day;
  }
  public void setBirth_day(String birth_day) {
    this.birth_day = birth_day;
  }
  public String getHeight() {
    return height;
  }
  public void setHeight(String height) {
    this.height = height;
  }
  public String getWeight() {
    return weight;
  }
  public void setWeight(String weight) {
    this.weight = weight;
  }
  public String getC_number() {
    return c_number;
  }
  public void setC_number(String c_number) {
    this.c_number = c_number;
  }
  public String getSchool() {
    return school;
  }
  public void setSchool(String school) {
    this.school = school;
  }
  public String getP_position() {
    return p_position;
  }
  public void setP_position(String p_position) {
    this.p_position = p_position;
  }
  public String getJoin_down_payment() {
    return join_down_payment;
  }
  public void setJoin_down_payment(String join_down_payment) {
    this.join_down_payment = join_down_payment;
  }
  public String getIncome() {
    return income;
  }
  public void setIncome(String income) {
    this.income = income;
  }
  public String getJoin_year() {
    return join_year;
  }
  public void setJoin_year(String join_year) {
    this.join_year = join_year;
  }
  public String getNational() {
    return national;
  }
  public void setNational(String national) {
    this.national = national;
  }
  public String getN_ranking() {
    return n_ranking;
  }
  public void setN_ranking(String n_ranking) {
    this.n_ranking = n_ranking;
  }
  public String getImg_s() {
    return img_s;
  }
  public void setImg_s(String img_s) {
    this.img_s = img_s;
  }
}
