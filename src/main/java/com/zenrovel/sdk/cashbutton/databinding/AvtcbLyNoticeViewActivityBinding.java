/*
 * Binds the avtcb_ly_notice_view_activity layout, a LinearLayout root with a HeaderSmallView and
 * three TextViews, to typed public fields. Either inflate overload or a direct bind call yields an
 * instance. bind searches for the four children in field order and creates the binding through the
 * private constructor only once all of them are found. The first child it cannot find produces a
 * NullPointerException naming that id, so fields are never null.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;

/**
 * A notice: header, subject, date and content.
 */
public final class AvtcbLyNoticeViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderSmallView avtCpNvaHeader;

  @NonNull
  public final TextView avtCpNvaTvTitle;

  @NonNull
  public final TextView avtCpNvaTvDatetime;

  @NonNull
  public final TextView avtCpNvaTvContent;

  private AvtcbLyNoticeViewActivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderSmallView avtCpNvaHeader, @NonNull TextView avtCpNvaTvTitle, @NonNull TextView avtCpNvaTvDatetime, @NonNull TextView avtCpNvaTvContent) {
    this.rootView = rootView;
    this.avtCpNvaHeader = avtCpNvaHeader;
    this.avtCpNvaTvTitle = avtCpNvaTvTitle;
    this.avtCpNvaTvDatetime = avtCpNvaTvDatetime;
    this.avtCpNvaTvContent = avtCpNvaTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyNoticeViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyNoticeViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater; it is done below, and a true flag with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.avtcb_ly_notice_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyNoticeViewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header lookup comes first; a view under this id that is not a HeaderSmallView throws
      // ClassCastException on assignment.
      id = R.id.avt_cp_nva_header;
      HeaderSmallView avtCpNvaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpNvaHeader == null) {
        break missingId;
      }

      // Each lookup sets id before searching, so a break out of the block always leaves the id
      // that was not found.
      id = R.id.avt_cp_nva_tv_title;
      TextView avtCpNvaTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpNvaTvTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_nva_tv_datetime;
      TextView avtCpNvaTvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (avtCpNvaTvDatetime == null) {
        break missingId;
      }

      // The last of the four lookups; once it passes, the constructor receives only non-null
      // views.
      id = R.id.avt_cp_nva_tv_content;
      TextView avtCpNvaTvContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpNvaTvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout, even
      // though every child was found.
      return new AvtcbLyNoticeViewActivityBinding((LinearLayout) rootView, avtCpNvaHeader, avtCpNvaTvTitle, avtCpNvaTvDatetime, avtCpNvaTvContent);
    }
    // Example: missing only the content view, three lookups pass, and the message names
    // R.id.avt_cp_nva_tv_content's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
