/*
 * Binds the two views of the terms list layout, a small header and a list view, under a
 * LinearLayout root. Inflation goes through bind, which looks up the header first and then the
 * list, and throws a NullPointerException naming the first ID it cannot find, so a returned
 * binding always holds both views.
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

public final class AvtcbLyTermsListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderSmallView avtCpTlaHeader;

  @NonNull
  public final ComplexListView avtCpTlaWrapList;

  private AvtcbLyTermsListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderSmallView avtCpTlaHeader, @NonNull ComplexListView avtCpTlaWrapList) {
    this.rootView = rootView;
    this.avtCpTlaHeader = avtCpTlaHeader;
    this.avtCpTlaWrapList = avtCpTlaWrapList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyTermsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyTermsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root; the parent, if any, only supplies layout
    // params, and attaching happens just below.
    View root = inflater.inflate(R.layout.avtcb_ly_terms_list_activity, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyTermsListActivityBinding bind(@NonNull View rootView) {
    int id;
    // The header is checked before the list, so if both are missing the message names only the
    // header's ID.
    missingId: {
      id = R.id.avt_cp_tla_header;
      HeaderSmallView avtCpTlaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpTlaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_tla_wrap_list;
      ComplexListView avtCpTlaWrapList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpTlaWrapList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // here.
      return new AvtcbLyTermsListActivityBinding((LinearLayout) rootView, avtCpTlaHeader,
          avtCpTlaWrapList);
    }
    // id holds the failed lookup's ID, resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
