/*
 * Holds the four values a pop notification is built from; they are filled through the nested
 * Builder and frozen once build copies them into final fields. Title and text stay null unless
 * set, the small icon defaults to the library's pop notification drawable, and color may stay
 * null.
 */
package com.zenvitec.buzzad.benefit.pop;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/** What the pop service's foreground notification shows. */
public class PopNotificationConfig {
    @DrawableRes
    private final int smallIconResId;
    private final String title;
    private final String text;
    @Nullable
    private final Integer color;

    private PopNotificationConfig(Builder builder) {
        this.smallIconResId = builder.smallIconResId;
        this.title = builder.title;
        this.text = builder.text;
        this.color = builder.color;
    }

    public int getSmallIconResId() {
        return smallIconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * Null means no color was set; callers must check for null before unboxing.
     */
    @Nullable
    public Integer getColor() {
        return color;
    }

    public static class Builder {
        private int smallIconResId = R.drawable.bz_ic_pop_notification;
        private String title;
        private String text;
        private Integer color;

        public Builder smallIconResId(@DrawableRes int smallIconResId) {
            this.smallIconResId = smallIconResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder color(@Nullable Integer color) {
            this.color = color;
            return this;
        }

        /**
         * Copies the builder's current values, so later setter calls on the same builder do not
         * change configs already built.
         */
        public PopNotificationConfig build() {
            return new PopNotificationConfig(this);
        }
    }
}
