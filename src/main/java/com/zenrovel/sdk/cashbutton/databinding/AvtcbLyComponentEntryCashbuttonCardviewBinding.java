/*
 * Binds the entry card layout, a LinearLayout root with a NativeBannerView and a toolbar child
 * held only as a plain View. Inflating loads the layout and passes it to bind. bind resolves the
 * banner first, then the toolbar, and on the first miss throws a NullPointerException naming that
 * id. This object exposes the toolbar only as a View, so any of the toolbar's own children must be
 * reached some other way.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.NativeBannerView;

public final class AvtcbLyComponentEntryCashbuttonCardviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NativeBannerView avatcbNativeBanner;

    /**
     * Declared as View, so any widget class carrying this id is accepted, and no narrower cast can
     * fail for it.
     */
    @NonNull
    public final View avatcbNativeToolbar;

    private AvtcbLyComponentEntryCashbuttonCardviewBinding(@NonNull LinearLayout rootView,
            @NonNull NativeBannerView avatcbNativeBanner, @NonNull View avatcbNativeToolbar) {
        this.rootView = rootView;
        this.avatcbNativeBanner = avatcbNativeBanner;
        this.avatcbNativeToolbar = avatcbNativeToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvtcbLyComponentEntryCashbuttonCardviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvtcbLyComponentEntryCashbuttonCardviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's LayoutParams; attaching waits for addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.avtcb_ly_component_entry_cashbutton_cardview, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvtcbLyComponentEntryCashbuttonCardviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.avatcb_native_banner;
            NativeBannerView avatcbNativeBanner = ViewBindings.findChildViewById(rootView, id);
            if (avatcbNativeBanner == null) {
                break missingId;
            }

            id = R.id.avatcb_native_toolbar;
            View avatcbNativeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (avatcbNativeToolbar == null) {
                break missingId;
            }

            // If both children are found but the root is not a LinearLayout, this cast throws
            // ClassCastException instead of the missing-id error.
            return new AvtcbLyComponentEntryCashbuttonCardviewBinding((LinearLayout) rootView,
                    avatcbNativeBanner, avatcbNativeToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
