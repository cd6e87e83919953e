/*
 * Wraps the entry card toolbar layout, whose root LinearLayout is the only view this binding
 * exposes. No child is looked up, so bind succeeds for any non-null LinearLayout root.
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

public final class AvtcbLyComponentEntryCashbuttonCardviewToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AvtcbLyComponentEntryCashbuttonCardviewToolbarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvtcbLyComponentEntryCashbuttonCardviewToolbarBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-generated LayoutParams and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvtcbLyComponentEntryCashbuttonCardviewToolbarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.avtcb_ly_component_entry_cashbutton_cardview_toolbar,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvtcbLyComponentEntryCashbuttonCardviewToolbarBinding bind(
            @NonNull View rootView) {
        // @NonNull is not enforced at run time, so without this check a null root would pass the
        // cast and produce a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AvtcbLyComponentEntryCashbuttonCardviewToolbarBinding((LinearLayout) rootView);
    }
}
