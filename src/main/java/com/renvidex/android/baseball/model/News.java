/*
 * Holds one news item: title, image, document text and key as strings, plus its date as a long.
 */
package com.renvidex.android.baseball.model;

public class News {
  /**
   * art_date is a primitive, so a missing date reads as 0 rather than null. Nothing here fixes its
   * unit or epoch.
   */
  private long art_date;
  private String art_title, doc_image, art_doc, news_key;

  public long getArt_date() {
    return art_date;
  }

  public void setArt_date(long art_date) {
    this.art_date = art_date;
  }

  public String getArt_title() {
    return art_title;
  }

  public void setArt_title(String art_title) {
    this.art_title = art_title;
  }

  public String getDoc_image() {
    return doc_image;
  }

  public void setDoc_image(String doc_image) {
    this.doc_image = doc_image;
  }

  public String getArt_doc() {
    return art_doc;
  }

  public void setArt_doc(String art_doc) {
    this.art_doc = art_doc;
  }

  public String getNews_key() {
    return news_key;
  }

  public void setNews_key(String news_key) {
    this.news_key = news_key;
  }

}
