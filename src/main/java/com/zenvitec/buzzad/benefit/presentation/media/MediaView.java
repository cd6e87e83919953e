/*
 * Shows a creative in one full-size ImageView built in code. setCreative stores the creative and
 * clears the current picture. For image or native types it then hands the URL to a new image
 * loader, and other types leave the view empty. The video listener is only stored and returned.
 */
package com.zenvitec.buzzad.benefit.presentation.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader;
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener;

/**
 * Shows a campaign's creative: its image, scaled to fill the view. Video creatives are not in
 * this build; they show nothing.
 */
public class MediaView extends FrameLayout {
    @Nullable
    private Creative creative;
    @Nullable
    private VideoEventListener videoEventListener;
    private final ImageView imageView;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        // CENTER_CROP fills the whole view and crops any overflow instead of letterboxing.
        // adjustViewBounds lets the view keep the image's aspect where its size wraps the content.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Nullable
    public Creative getCreative() {
        return creative;
    }

    public void setCreative(@Nullable Creative creative) {
        this.creative = creative;
        // The old picture is cleared first, so a null or non-image creative ends blank instead of
        // keeping the previous image.
        imageView.setImageDrawable(null);
        if (creative != null && (creative.getType() == Creative.Type.IMAGE || creative.getType() == Creative.Type.NATIVE)) {
            new BuzzImageLoader(getContext()).displayImage(creative.getImageUrl(), imageView);
        }
    }

    /** The view that shows the creative's image. */
    public ImageView getImageView() {
        return imageView;
    }

    @Nullable
    public VideoEventListener getVideoEventListener() {
        return videoEventListener;
    }

    public void setVideoEventListener(@Nullable VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }
}
