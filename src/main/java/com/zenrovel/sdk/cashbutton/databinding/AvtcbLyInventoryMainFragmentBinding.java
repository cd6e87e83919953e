/*
 * Binds the two required views of the avtcb_ly_inventory_main_fragment layout, a HeaderBaseView
 * and a ComplexListView, under a RelativeLayout root. inflate builds the view tree and hands it to
 * bind. bind checks the header first and the list second and throws if either one is missing.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView;

public final class AvtcbLyInventoryMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBaseView avtCpImfHeader;

  @NonNull
  public final ComplexListView avtCpImfWrapList;

  private AvtcbLyInventoryMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBaseView avtCpImfHeader, @NonNull ComplexListView avtCpImfWrapList) {
    this.rootView = rootView;
    this.avtCpImfHeader = avtCpImfHeader;
    this.avtCpImfWrapList = avtCpImfWrapList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyInventoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyInventoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the addView call attaches it, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.avtcb_ly_inventory_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyInventoryMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id still names the view that was not
    // found.
    missingId: {
      id = R.id.avt_cp_imf_header;
      HeaderBaseView avtCpImfHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpImfHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_imf_wrap_list;
      ComplexListView avtCpImfWrapList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpImfWrapList == null) {
        break missingId;
      }

      // Both views are known to be non-null here; the root cast throws a ClassCastException if
      // bind was given a root of another type.
      return new AvtcbLyInventoryMainFragmentBinding((RelativeLayout) rootView, avtCpImfHeader,
          avtCpImfWrapList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
