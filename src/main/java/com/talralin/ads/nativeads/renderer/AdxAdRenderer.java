/*
 * Inflates an ad layout from a view binder and fills it with an ad's texts and images.
 * createAdView builds the view, and renderAdView binds an ad into it and can run again on the same
 * view for another ad. A binder id of 0 means the slot is not used, and slots missing from the
 * layout are left alone.
 */
package com.talralin.ads.nativeads.renderer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talralin.ads.mediation.nativeads.util.PicassoModule;
import com.talralin.ads.nativeads.AdxViewBinder;
import com.talralin.ads.nativeads.BaseNativeAd;

/**
 * Shows a native ad in the layout of an AdxViewBinder: title, text and call to action in their
 * text views, the icon in its image view and the main image in the media container. Images that
 * are not loaded (yet) show a plain placeholder colour.
 */
public class AdxAdRenderer {

    /**
     * Passed to every image load as its timeout.
     */
    private static final long IMAGE_TIMEOUT = 5000;

    private final AdxViewBinder mViewBinder;

    public AdxAdRenderer(AdxViewBinder viewBinder) {
        mViewBinder = viewBinder;
    }

    public View createAdView(Context context, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and the caller adds the
        // view itself.
        return LayoutInflater.from(context).inflate(mViewBinder.layoutId, parent, false);
    }

    public void renderAdView(View view, BaseNativeAd ad) {
        setText(view, mViewBinder.titleId, ad.getTitle());
        setText(view, mViewBinder.textId, ad.getText());
        setText(view, mViewBinder.callToActionId, ad.getCallToAction());

        ImageView icon = mViewBinder.iconImageId == 0 ? null : (ImageView) view.findViewById(mViewBinder.iconImageId);
        if (icon != null) {
            loadImage(icon, ad.getIconImageUrl());
        }

        ViewGroup media = mViewBinder.mediaViewContainerId == 0 ? null : (ViewGroup) view.findViewById(mViewBinder.mediaViewContainerId);
        if (media != null) {
            // Clearing first stops a reused view from stacking one image view per render.
            media.removeAllViews();
            ImageView mainImage = new ImageView(view.getContext());
            mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            media.addView(mainImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadImage(mainImage, ad.getMainImageUrl());
        }
    }

    /** Every ad has the same parts, so this renderer shows any of them. */
    public boolean supports(BaseNativeAd ad) {
        // A null ad is refused, so the registry returns no renderer for it.
        return ad != null;
    }

    private static void setText(View view, int id, String text) {
        // A bound id must name a TextView, or the cast throws ClassCastException.
        TextView textView = id == 0 ? null : (TextView) view.findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    private static void loadImage(ImageView imageView, String url) {
        // The grey background is the placeholder, and it stays when the URL is null or empty or
        // the load does not finish.
        imageView.setBackgroundColor(Color.LTGRAY);
        if (!TextUtils.isEmpty(url)) {
            new PicassoModule(imageView.getContext(), imageView, null).load(url, IMAGE_TIMEOUT);
        }
    }
}
