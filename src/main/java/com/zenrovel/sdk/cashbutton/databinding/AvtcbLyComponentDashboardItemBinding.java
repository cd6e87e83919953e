/*
 * Binds one dashboard item layout: a LinearLayout holding a CircleProgressView, an image, an
 * amount text and a title text. Both inflate overloads load the layout and pass its root to bind.
 * bind looks up the four children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. On success it returns an object holding the
 * root and all four views, whether the views were freshly inflated or inflated elsewhere.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.circleprogress.CircleProgressView;

public final class AvtcbLyComponentDashboardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleProgressView cpvItemProgress;

    @NonNull
    public final ImageView ivItemImage;

    /**
     * Typed as AppCompatTextView, so the view declared under this id must be that class or a
     * subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvItemAmount;

    @NonNull
    public final TextView tvItemTitle;

    private AvtcbLyComponentDashboardItemBinding(@NonNull LinearLayout rootView,
                                                 @NonNull CircleProgressView cpvItemProgress,
                                                 @NonNull ImageView ivItemImage,
                                                 @NonNull AppCompatTextView tvItemAmount,
                                                 @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.cpvItemProgress = cpvItemProgress;
        this.ivItemImage = ivItemImage;
        this.tvItemAmount = tvItemAmount;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvtcbLyComponentDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvtcbLyComponentDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's LayoutParams during inflation; the explicit
        // addView does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.avtcb_ly_component_dashboard_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvtcbLyComponentDashboardItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookup order (progress, image, amount, title) decides which id is reported. With
            // the progress view present but both text views absent, the error names
            // tv_item_amount.
            id = R.id.cpv_item_progress;
            CircleProgressView cpvItemProgress = ViewBindings.findChildViewById(rootView, id);
            if (cpvItemProgress == null) {
                break missingId;
            }

            id = R.id.iv_item_image;
            ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImage == null) {
                break missingId;
            }

            id = R.id.tv_item_amount;
            AppCompatTextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAmount == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the item layout's root is not a LinearLayout.
            return new AvtcbLyComponentDashboardItemBinding((LinearLayout) rootView, cpvItemProgress,
                    ivItemImage, tvItemAmount, tvItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
