/*
 * Gives typed access to the views of the offerwall main fragment layout, so callers do not look
 * them up one by one. Both inflate overloads build the layout and pass its root to bind. bind
 * finds six child views by resource ID and gives them, with the root, to the private constructor.
 * bind can also be called on a view that is already inflated. An instance exists only when every
 * lookup succeeds, so each public field holds a real view.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.AttendanceBoxButtonView;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView;
import com.zenrovel.sdk.cashbutton.core.widget.viewpager.SwipeLockableViewPager;

/**
 * The fields are final and set once, so an instance always points at the view tree it was bound
 * to.
 */
public final class AvtcbLyOfferwallMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttendanceBoxButtonView avtCpOmfBaseAttendanceBoxButton;

  @NonNull
  public final Button avtCpOmfButtonOpenExternalOfferwall;

  @NonNull
  public final HeaderBaseView avtCpOmfHeader;

  @NonNull
  public final LinearLayout avtCpOmfLyBottom;

  @NonNull
  public final LinearLayout avtCpOmfLyTab;

  @NonNull
  public final SwipeLockableViewPager avtCpOmfVpContent;

  /**
   * Private so that bind, which checks every view first, is the only way to build an instance.
   */
  private AvtcbLyOfferwallMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AttendanceBoxButtonView avtCpOmfBaseAttendanceBoxButton,
      @NonNull Button avtCpOmfButtonOpenExternalOfferwall, @NonNull HeaderBaseView avtCpOmfHeader,
      @NonNull LinearLayout avtCpOmfLyBottom, @NonNull LinearLayout avtCpOmfLyTab,
      @NonNull SwipeLockableViewPager avtCpOmfVpContent) {
    this.rootView = rootView;
    this.avtCpOmfBaseAttendanceBoxButton = avtCpOmfBaseAttendanceBoxButton;
    this.avtCpOmfButtonOpenExternalOfferwall = avtCpOmfButtonOpenExternalOfferwall;
    this.avtCpOmfHeader = avtCpOmfHeader;
    this.avtCpOmfLyBottom = avtCpOmfLyBottom;
    this.avtCpOmfLyTab = avtCpOmfLyTab;
    this.avtCpOmfVpContent = avtCpOmfVpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyOfferwallMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyOfferwallMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: a given parent only shapes the root's layout params,
    // and the addView below does the attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.avtcb_ly_offerwall_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyOfferwallMainFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is declared outside the block and set before each search, so a break leaves it holding
    // the ID whose lookup failed.
    missingId: {
      id = R.id.avt_cp_omf_base_attendanceBoxButton;
      // findChildViewById searches only below rootView, not rootView itself. It returns null when
      // no descendant has the ID or when rootView is not a ViewGroup.
      AttendanceBoxButtonView avtCpOmfBaseAttendanceBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOmfBaseAttendanceBoxButton == null) {
        break missingId;
      }

      id = R.id.avt_cp_omf_button_open_external_offerwall;
      Button avtCpOmfButtonOpenExternalOfferwall = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOmfButtonOpenExternalOfferwall == null) {
        break missingId;
      }

      id = R.id.avt_cp_omf_header;
      HeaderBaseView avtCpOmfHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOmfHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_omf_ly_bottom;
      LinearLayout avtCpOmfLyBottom = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOmfLyBottom == null) {
        break missingId;
      }

      id = R.id.avt_cp_omf_ly_tab;
      LinearLayout avtCpOmfLyTab = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOmfLyTab == null) {
        break missingId;
      }

      id = R.id.avt_cp_omf_vp_content;
      SwipeLockableViewPager avtCpOmfVpContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOmfVpContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new AvtcbLyOfferwallMainFragmentBinding((LinearLayout) rootView,
          avtCpOmfBaseAttendanceBoxButton, avtCpOmfButtonOpenExternalOfferwall, avtCpOmfHeader,
          avtCpOmfLyBottom, avtCpOmfLyTab, avtCpOmfVpContent);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
