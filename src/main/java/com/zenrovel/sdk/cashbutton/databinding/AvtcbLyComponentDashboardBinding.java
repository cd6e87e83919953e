/*
 * Binds the dashboard layout, a FrameLayout root that holds a content LinearLayout and a
 * ProgressBar. The inflate overloads load the layout and funnel into bind, which resolves both
 * children by id and fails with a NullPointerException naming the first one that is absent. The
 * returned object only holds references and has no logic for showing either view.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyComponentDashboardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout dashboardContent;

    @NonNull
    public final ProgressBar dashboardProgressbar;

    private AvtcbLyComponentDashboardBinding(@NonNull FrameLayout rootView,
                                             @NonNull LinearLayout dashboardContent,
                                             @NonNull ProgressBar dashboardProgressbar) {
        this.rootView = rootView;
        this.dashboardContent = dashboardContent;
        this.dashboardProgressbar = dashboardProgressbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvtcbLyComponentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvtcbLyComponentDashboardBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies LayoutParams; attaching happens through addView, so with
        // attachToParent true the parent cannot be null.
        View root = inflater.inflate(R.layout.avtcb_ly_component_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvtcbLyComponentDashboardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.dashboard_content;
            LinearLayout dashboardContent = ViewBindings.findChildViewById(rootView, id);
            if (dashboardContent == null) {
                break missingId;
            }

            // Checked after dashboard_content, so when both children are missing the error names
            // dashboard_content.
            id = R.id.dashboard_progressbar;
            ProgressBar dashboardProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (dashboardProgressbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout, even
            // when both children were found.
            return new AvtcbLyComponentDashboardBinding((FrameLayout) rootView, dashboardContent,
                    dashboardProgressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
