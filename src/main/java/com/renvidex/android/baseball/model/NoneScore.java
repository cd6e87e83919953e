/*
 * Holds four float statistics, each with a getter and setter that copy the value straight through.
 */
package com.renvidex.android.baseball.model;

public class NoneScore {
  /**
   * Primitive floats default to 0.0f, so an unset value cannot be told apart from a real zero. No
   * range is enforced, and negative values or NaN are stored as given.
   */
  private float score_less, clean_sheet, best_score, best_lose;

  public float getScore_less() {
    return score_less;
  }

  public void setScore_less(float score_less) {
    this.score_less = score_less;
  }

  public float getClean_sheet() {
    return clean_sheet;
  }

  public void setClean_sheet(float clean_sheet) {
    this.clean_sheet = clean_sheet;
  }

  public float getBest_score() {
    return best_score;
  }

  public void setBest_score(float best_score) {
    this.best_score = best_score;
  }

  public float getBest_lose() {
    return best_lose;
  }

  public void setBest_lose(float best_lose) {
    this.best_lose = best_lose;
  }

}
