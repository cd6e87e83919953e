/*
 * Holds the ad's content as immutable strings that renderers read through the getters, plus one
 * mutable click listener. NativeAd installs that listener, and prepare attaches the tap handler to
 * a shown view. destroy clears the listener, so later taps still open the url but are no longer
 * reported.
 */
package com.talralin.ads.nativeads;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/**
 * A loaded native ad as a network adapter hands it over: its texts, image urls and landing url. A
 * tap on its view opens the landing url and is reported to the click listener.
 */
public class BaseNativeAd {

    private final String mTitle;
    private final String mText;
    private final String mIconImageUrl;
    private final String mMainImageUrl;
    private final String mCallToAction;
    private final String mClickUrl;
    private View.OnClickListener mClickListener;

    public BaseNativeAd(String title, String text, String iconImageUrl, String mainImageUrl,
                        String callToAction, String clickUrl) {
        mTitle = title;
        mText = text;
        mIconImageUrl = iconImageUrl;
        mMainImageUrl = mainImageUrl;
        mCallToAction = callToAction;
        mClickUrl = clickUrl;
    }

    public String getTitle() { return mTitle; }
    public String getText() { return mText; }
    public String getIconImageUrl() { return mIconImageUrl; }
    public String getMainImageUrl() { return mMainImageUrl; }
    public String getCallToAction() { return mCallToAction; }

    /**
     * Package-private; NativeAd sets it to report clicks.
     */
    void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    /** Makes the ad's view open the landing url on a tap. */
    public void prepare(final View view) {
        // Replaces any click listener the view already had.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null url opens nothing, but the tap is still reported below.
                if (!TextUtils.isEmpty(mClickUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mClickUrl));
                    // NEW_TASK lets the intent start from a view whose context is not an activity,
                    // such as one inflated with the application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                }
                if (mClickListener != null) mClickListener.onClick(v);
            }
        });
    }

    public void destroy() {
        mClickListener = null;
    }
}
