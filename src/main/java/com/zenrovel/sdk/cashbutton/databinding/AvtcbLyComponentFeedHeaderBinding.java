/*
 * Wraps the feed header layout by its LinearLayout root alone. inflate loads the layout and bind
 * casts the root, with no child lookups and so no missing-id error.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyComponentFeedHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AvtcbLyComponentFeedHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvtcbLyComponentFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvtcbLyComponentFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflation, so the parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.avtcb_ly_component_feed_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvtcbLyComponentFeedHeaderBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, because the cast below accepts null and would yield a binding
        // with no root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated or given root is not a LinearLayout.
        return new AvtcbLyComponentFeedHeaderBinding((LinearLayout) rootView);
    }
}
