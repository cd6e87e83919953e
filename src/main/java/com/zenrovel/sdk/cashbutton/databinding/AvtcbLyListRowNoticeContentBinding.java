/*
 * Binds the avtcb_ly_list_row_notice_content layout, a LinearLayout root with two TextViews and
 * two FrameLayouts, to typed fields. An inflate overload or a direct bind call produces an
 * instance. bind checks the four children in field order, and the first one it cannot find ends
 * the call with an exception naming that id. The constructor is private, so every instance comes
 * from a successful bind.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * A notice row: subject, date, and under the last row the paging spinner or the end marker.
 */
public final class AvtcbLyListRowNoticeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avtCpLrnclTvTitle;

  @NonNull
  public final TextView avtCpLrnclTvDatetime;

  @NonNull
  public final FrameLayout avtCpLrnclLyLoading;

  @NonNull
  public final FrameLayout avtCpLrnclLyEol;

  private AvtcbLyListRowNoticeContentBinding(@NonNull LinearLayout rootView, @NonNull TextView avtCpLrnclTvTitle, @NonNull TextView avtCpLrnclTvDatetime, @NonNull FrameLayout avtCpLrnclLyLoading, @NonNull FrameLayout avtCpLrnclLyEol) {
    this.rootView = rootView;
    this.avtCpLrnclTvTitle = avtCpLrnclTvTitle;
    this.avtCpLrnclTvDatetime = avtCpLrnclTvDatetime;
    this.avtCpLrnclLyLoading = avtCpLrnclLyLoading;
    this.avtCpLrnclLyEol = avtCpLrnclLyEol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowNoticeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root keeps none of a parent's layout parameters until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowNoticeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, when given, only shapes layout
    // parameters. A true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_notice_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowNoticeContentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception, with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.avt_cp_lrncl_tv_title;
      TextView avtCpLrnclTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrnclTvTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrncl_tv_datetime;
      TextView avtCpLrnclTvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrnclTvDatetime == null) {
        break missingId;
      }

      // The two FrameLayouts are looked up last, so a layout missing the title reports the title
      // even if these are missing too.
      id = R.id.avt_cp_lrncl_ly_loading;
      FrameLayout avtCpLrnclLyLoading = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrnclLyLoading == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrncl_ly_eol;
      FrameLayout avtCpLrnclLyEol = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrnclLyEol == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // some other type.
      return new AvtcbLyListRowNoticeContentBinding((LinearLayout) rootView, avtCpLrnclTvTitle, avtCpLrnclTvDatetime, avtCpLrnclLyLoading, avtCpLrnclLyEol);
    }
    // Example: a layout lacking only avt_cp_lrncl_ly_eol gets past three lookups, and this line
    // builds the message from that fourth id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
