/*
 * Holds the views of one feed item, each resolved once by id, so callers can reach them without
 * repeated lookups. Both inflate overloads pass through bind. bind checks the children in the
 * order the fields are declared and throws a NullPointerException carrying the resource name of
 * the first id it cannot find. Every field is final and set only by the private constructor, so a
 * returned binding never has a child slot left null.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;

/**
 * Binding for one feed item: ten required children, two of them the Zenvitec CtaView and MediaView.
 */
public final class AvtcbLyComponentFeedItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the external DefaultCtaView, so bind requires the view under this id to be that
     * class; any other class fails with a ClassCastException at lookup.
     */
    @NonNull
    public final DefaultCtaView avtCpCbnlCta;

    @NonNull
    public final ImageView avtCpCbnlIvIcon;

    /**
     * Held as a plain View, so the layout may declare any widget under this id.
     */
    @NonNull
    public final View avtCpCbnlLineReward;

    @NonNull
    public final LinearLayout avtCpCbnlLyReward;

    @NonNull
    public final LinearLayout avtCpCbnlLyTitle;

    /**
     * Must be a MediaView in the layout; a view of another type under this id makes bind fail with
     * ClassCastException rather than the missing-id error.
     */
    @NonNull
    public final MediaView avtCpCbnlMedia;

    @NonNull
    public final TextView avtCpCbnlTvDescription;

    @NonNull
    public final TextView avtCpCbnlTvReward;

    @NonNull
    public final TextView avtCpCbnlTvRewardTypeTitle;

    @NonNull
    public final TextView avtCpCbnlTvTitle;

    /**
     * Private, so instances come only from bind, which reaches this call only after all ten
     * lookups have returned non-null.
     */
    private AvtcbLyComponentFeedItemBinding(@NonNull LinearLayout rootView,
            @NonNull DefaultCtaView avtCpCbnlCta, @NonNull ImageView avtCpCbnlIvIcon,
            @NonNull View avtCpCbnlLineReward, @NonNull LinearLayout avtCpCbnlLyReward,
            @NonNull LinearLayout avtCpCbnlLyTitle, @NonNull MediaView avtCpCbnlMedia,
            @NonNull TextView avtCpCbnlTvDescription, @NonNull TextView avtCpCbnlTvReward,
            @NonNull TextView avtCpCbnlTvRewardTypeTitle, @NonNull TextView avtCpCbnlTvTitle) {
        this.rootView = rootView;
        this.avtCpCbnlCta = avtCpCbnlCta;
        this.avtCpCbnlIvIcon = avtCpCbnlIvIcon;
        this.avtCpCbnlLineReward = avtCpCbnlLineReward;
        this.avtCpCbnlLyReward = avtCpCbnlLyReward;
        this.avtCpCbnlLyTitle = avtCpCbnlLyTitle;
        this.avtCpCbnlMedia = avtCpCbnlMedia;
        this.avtCpCbnlTvDescription = avtCpCbnlTvDescription;
        this.avtCpCbnlTvReward = avtCpCbnlTvReward;
        this.avtCpCbnlTvRewardTypeTitle = avtCpCbnlTvRewardTypeTitle;
        this.avtCpCbnlTvTitle = avtCpCbnlTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvtcbLyComponentFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvtcbLyComponentFeedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams; attaching is left to addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.avtcb_ly_component_feed_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvtcbLyComponentFeedItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The CTA is checked first, so if it and the media view are both absent, the error
            // names avt_cp_cbnl_cta.
            id = R.id.avt_cp_cbnl_cta;
            DefaultCtaView avtCpCbnlCta = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCbnlCta == null) {
                break missingId;
            }

            id = R.id.avt_cp_cbnl_iv_icon;
            ImageView avtCpCbnlIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCbnlIvIcon == null) {
                break missingId;
            }

            id = R.id.avt_cp_cbnl_line_reward;
            View avtCpCbnlLineReward = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCbnlLineReward == null) {
                break missingId;
            }

            id = R.id.avt_cp_cbnl_ly_reward;
            LinearLayout avtCpCbnlLyReward = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCbnlLyReward == null) {
                break missingId;
            }

            id = R.id.avt_cp_cbnl_ly_title;
            LinearLayout avtCpCbnlLyTitle = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCbnlLyTitle == null) {
                break missingId;
            }

            // Reached only after the five earlier lookups succeed, so a layout missing just the
            // media view reports avt_cp_cbnl_media.
            id = R.id.avt_cp_cbnl_media;
            MediaView avtCpCbnlMedia = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCbnlMedia == null) {
                break missingId;
            }

            id = R.id.avt_cp_cbnl_tv_description;
            TextView avtCpCbnlTvDescription = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCbnlTvDescription == null) {
                break missingId;
            }

            id = R.id.avt_cp_cbnl_tv_reward;
            TextView avtCpCbnlTvReward = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCbnlTvReward == null) {
                break missingId;
            }

            id = R.id.avt_cp_cbnl_tv_reward_type_title;
            TextView avtCpCbnlTvRewardTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCbnlTvRewardTypeTitle == null) {
                break missingId;
            }

            id = R.id.avt_cp_cbnl_tv_title;
            TextView avtCpCbnlTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCbnlTvTitle == null) {
                break missingId;
            }

            // All ten children were found by this point; the root cast alone can still fail, with
            // ClassCastException, if the root is not a LinearLayout.
            return new AvtcbLyComponentFeedItemBinding((LinearLayout) rootView, avtCpCbnlCta,
                    avtCpCbnlIvIcon, avtCpCbnlLineReward, avtCpCbnlLyReward, avtCpCbnlLyTitle,
                    avtCpCbnlMedia, avtCpCbnlTvDescription, avtCpCbnlTvReward,
                    avtCpCbnlTvRewardTypeTitle, avtCpCbnlTvTitle);
        }
        // Example: with the first nine children found and the title missing, id is
        // R.id.avt_cp_cbnl_tv_title here. The message is then "Missing required view with ID: "
        // plus that id's name in package:id/avt_cp_cbnl_tv_title form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
