/*
 * Mutable banner bean whose setters store seq, title and native_thumb as plain strings.
 */
package com.renvidex.android.baseball.model;

/**
 * The daily news banner shown at the top of the news list.
 */
public class Daily {
    private String seq;
    private String title;
    /**
     * native_thumb is stored as given, and nothing here validates it.
     */
    private String native_thumb;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNative_thumb() {
        return native_thumb;
    }

    public void setNative_thumb(String native_thumb) {
        this.native_thumb = native_thumb;
    }
}
