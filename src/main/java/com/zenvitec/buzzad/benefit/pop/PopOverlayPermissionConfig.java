/*
 * Describes the overlay permission dialog as an immutable value built through the nested Builder.
 * The Builder's constructor requires the pop name. The settings intent, request code and both
 * listeners are optional, so the intent and listeners may be null and the request code defaults to
 * 0. Title, message and allow texts cannot be configured: their getters always return the same
 * string resources.
 */
package com.zenvitec.buzzad.benefit.pop;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/** The overlay permission dialog: its texts, the settings screen it opens and its two answers. */
public class PopOverlayPermissionConfig {
    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnContinueListener {
        void onContinue();
    }

    /**
     * This is a string resource id, not the name itself, so callers must resolve it with a
     * Context.
     */
    @StringRes
    private final int popName;
    /**
     * Null unless set on the builder; the getter returns it exactly as stored.
     */
    private final Intent settingsIntent;
    private final int requestCode;
    @Nullable
    private final OnCancelListener onCancelListener;
    @Nullable
    private final OnContinueListener onContinueListener;

    private PopOverlayPermissionConfig(Builder builder) {
        this.popName = builder.popName;
        this.settingsIntent = builder.settingsIntent;
        this.requestCode = builder.requestCode;
        this.onCancelListener = builder.onCancelListener;
        this.onContinueListener = builder.onContinueListener;
    }

    @StringRes
    public int getPopName() {
        return popName;
    }

    @StringRes
    public int getTitle() {
        return R.string.bz_pop_permission_title;
    }

    /** Takes the pop's name and the app's name. */
    @StringRes
    public int getMessage() {
        return R.string.bz_pop_permission_message;
    }

    @StringRes
    public int getMessageAllowPermission() {
        return R.string.bz_pop_permission_allow;
    }

    public Intent getSettingsIntent() {
        return settingsIntent;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Either listener is null when the builder left it unset, so callers check before invoking it.
     */
    @Nullable
    public OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    @Nullable
    public OnContinueListener getOnContinueListener() {
        return onContinueListener;
    }

    public static class Builder {
        private final int popName;
        private Intent settingsIntent;
        private int requestCode;
        private OnCancelListener onCancelListener;
        private OnContinueListener onContinueListener;

        /**
         * The pop name is the only required value, so it is a final constructor argument while the
         * other values have setters.
         */
        public Builder(@StringRes int popName) {
            this.popName = popName;
        }

        public Builder settingsIntent(Intent settingsIntent) {
            this.settingsIntent = settingsIntent;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnContinueListener(OnContinueListener onContinueListener) {
            this.onContinueListener = onContinueListener;
            return this;
        }

        public PopOverlayPermissionConfig build() {
            return new PopOverlayPermissionConfig(this);
        }
    }
}
