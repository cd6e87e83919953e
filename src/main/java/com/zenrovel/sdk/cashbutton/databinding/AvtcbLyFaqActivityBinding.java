/*
 * Binds the avtcb_ly_faq_activity layout, whose root is a LinearLayout, to a HeaderSmallView
 * header and a ComplexListView FAQ list. Both inflate overloads end in bind. bind finds the two
 * children in order and throws a NullPointerException naming the first missing id.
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

public final class AvtcbLyFaqActivityBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; the header and list are found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderSmallView avtCpFaHeader;

  @NonNull
  public final ComplexListView avtCpFaWrapFaqList;

  private AvtcbLyFaqActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderSmallView avtCpFaHeader, @NonNull ComplexListView avtCpFaWrapFaqList) {
    this.rootView = rootView;
    this.avtCpFaHeader = avtCpFaHeader;
    this.avtCpFaWrapFaqList = avtCpFaWrapFaqList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyFaqActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyFaqActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.avtcb_ly_faq_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyFaqActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are missing, only the header id is reported, since the block exits at the
      // first null.
      id = R.id.avt_cp_fa_header;
      HeaderSmallView avtCpFaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpFaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_fa_wrap_faq_list;
      ComplexListView avtCpFaWrapFaqList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpFaWrapFaqList == null) {
        break missingId;
      }

      // Requires a LinearLayout root element; any other root type throws ClassCastException.
      return new AvtcbLyFaqActivityBinding((LinearLayout) rootView, avtCpFaHeader,
          avtCpFaWrapFaqList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
