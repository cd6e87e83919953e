/*
 * Exposes the two children of the avtcb_ly_notice_list_activity layout, a HeaderSmallView and a
 * ComplexListView under a LinearLayout root, as typed fields. inflate creates the tree and passes
 * it to bind, and bind finds both children before it calls the private constructor. A missing
 * child ends bind with a NullPointerException that names its id.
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
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;

/**
 * The notice list screen: header and the paged list.
 */
public final class AvtcbLyNoticeListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderSmallView avtCpNlaHeader;

  @NonNull
  public final ComplexListView avtCpNlaWrapList;

  private AvtcbLyNoticeListActivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderSmallView avtCpNlaHeader, @NonNull ComplexListView avtCpNlaWrapList) {
    this.rootView = rootView;
    this.avtCpNlaHeader = avtCpNlaHeader;
    this.avtCpNlaWrapList = avtCpNlaWrapList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyNoticeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached, and the caller must install getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyNoticeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attaching is done by addView,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.avtcb_ly_notice_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyNoticeListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avt_cp_nla_header;
      // If the view with this id exists but is not a HeaderSmallView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      HeaderSmallView avtCpNlaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpNlaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_nla_wrap_list;
      // Same rule for the list: its id must belong to a ComplexListView or a subclass of it.
      ComplexListView avtCpNlaWrapList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpNlaWrapList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root element is not a
      // LinearLayout.
      return new AvtcbLyNoticeListActivityBinding((LinearLayout) rootView, avtCpNlaHeader, avtCpNlaWrapList);
    }
    // Example: without avt_cp_nla_wrap_list, the header lookup passes, id holds the list's id, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
