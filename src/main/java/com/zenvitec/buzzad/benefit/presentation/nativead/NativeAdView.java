/*
 * Tracks an ad through its view hierarchy. A pre-draw listener, each layout and each setNativeAd
 * re-run checkImpression, which fires onImpression the first time the view is really visible.
 * Clickable views forward taps to whichever ad is set. The MediaView is only held for callers.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.media.MediaView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The container of a native ad's views: once it is on screen it reports the ad's impression, and
 * a tap on one of its clickable views is the ad's click.
 */
public class NativeAdView extends FrameLayout {
    @Nullable
    private NativeAd nativeAd;
    @Nullable
    private MediaView mediaView;
    private final List<View> clickableViews = new ArrayList<>();
    private final Rect visibleRect = new Rect();
    /**
     * Runs before every frame while attached, which catches scrolls that bring the view into
     * sight. Returning true lets the draw go ahead.
     */
    private final ViewTreeObserver.OnPreDrawListener impressionChecker = () -> {
        checkImpression();
        return true;
    };

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(@Nullable NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // Checks at once, so an ad set on a view that is already showing counts without waiting
        // for a frame.
        checkImpression();
    }

    @Nullable
    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(@Nullable MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public List<View> getClickableViews() {
        return Collections.unmodifiableList(clickableViews);
    }

    public void setClickableViews(List<View> views) {
        // The old views lose their listeners first. Pass a separate list, not the one from
        // getClickableViews: that list is a live view of this one, and the clear empties it before
        // addAll.
        clearClickableViews();
        clickableViews.addAll(views);
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                // The ad is read at tap time, so swapping it needs no rebinding, and a tap with no
                // ad is ignored.
                NativeAd ad = this.nativeAd;
                if (ad != null) {
                    ad.onClick(getContext());
                }
            });
        }
    }

    public void clearClickableViews() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
            // setOnClickListener had made the view clickable, so removing the listener alone would
            // leave it clickable.
            view.setClickable(false);
        }
        clickableViews.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(impressionChecker);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(impressionChecker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        checkImpression();
    }

    /** The ad counts as seen once the view is shown with some of it inside the window. */
    private void checkImpression() {
        NativeAd ad = this.nativeAd;
        // isShown needs this view and all its ancestors to be VISIBLE. getGlobalVisibleRect is
        // false when every pixel is clipped, as for a view scrolled wholly off screen. The reused
        // Rect avoids an allocation on every frame.
        if (ad != null && !ad.isImpressed() && isAttachedToWindow() && isShown()
                && getWidth() > 0 && getHeight() > 0 && getGlobalVisibleRect(visibleRect)) {
            ad.onImpression();
        }
    }
}
