/*
 * Holds two news items side by side in one object, a left one and a right one, each with the same
 * title, image, document text, key and date fields as News. The two halves are independent fields.
 * Filling one side leaves the other side's strings null and its date 0, and each setter changes
 * exactly one value.
 */
package com.renvidex.android.baseball.model;

public class NewsTop {
  private String artTitleLeft, docImageLeft, artDocLeft, newsKeyLeft, artTitleRight, docImageRight, artDocRight, newsKeyRight;
  /**
   * Both dates are primitive longs that read as 0 when unset, while the string fields read as
   * null. An empty side therefore shows 0 for its date, not null.
   */
  private long artDateLeft, artDateRight;

  public long getArtDateLeft() {
    return artDateLeft;
  }

  public void setArtDateLeft(long artDateLeft) {
    this.artDateLeft = artDateLeft;
  }

  public String getArtTitleLeft() {
    return artTitleLeft;
  }

  public void setArtTitleLeft(String artTitleLeft) {
    this.artTitleLeft = artTitleLeft;
  }

  public String getDocImageLeft() {
    return docImageLeft;
  }

  public void setDocImageLeft(String docImageLeft) {
    this.docImageLeft = docImageLeft;
  }

  public String getArtDocLeft() {
    return artDocLeft;
  }

  public void setArtDocLeft(String artDocLeft) {
    this.artDocLeft = artDocLeft;
  }

  public String getNewsKeyLeft() {
    return newsKeyLeft;
  }

  public void setNewsKeyLeft(String newsKeyLeft) {
    this.newsKeyLeft = newsKeyLeft;
  }

  /**
   * The right-side accessors match the left ones field for field. A setter on one side never
   * touches the other, so a caller filling both must call both sets of setters.
   */
  public long getArtDateRight() {
    return artDateRight;
  }

  public void setArtDateRight(long artDateRight) {
    this.artDateRight = artDateRight;
  }

  public String getArtTitleRight() {
    return artTitleRight;
  }

  public void setArtTitleRight(String artTitleRight) {
    this.artTitleRight = artTitleRight;
  }

  public String getDocImageRight() {
    return docImageRight;
  }

  public void setDocImageRight(String docImageRight) {
    this.docImageRight = docImageRight;
  }

  public String getArtDocRight() {
    return artDocRight;
  }

  public void setArtDocRight(String artDocRight) {
    this.artDocRight = artDocRight;
  }

  public String getNewsKeyRight() {
    return newsKeyRight;
  }

  public void setNewsKeyRight(String newsKeyRight) {
    this.newsKeyRight = newsKeyRight;
  }

}
