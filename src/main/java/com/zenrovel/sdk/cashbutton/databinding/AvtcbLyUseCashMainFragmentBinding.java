/*
 * Holds typed references to the views of the use-cash main fragment layout, so callers can reach
 * the header and the grid without doing their own lookups. Both inflate overloads create the
 * layout, optionally add it to the parent, and pass the root to bind. bind resolves each required
 * child by ID, and if a child is absent it throws a NullPointerException that names the resource.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView;

public final class AvtcbLyUseCashMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBaseView avtCpUcmfHeader;

  @NonNull
  public final GridLayout avtCpUcmfLyGrid;

  @NonNull
  public final RelativeLayout test;

  private AvtcbLyUseCashMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBaseView avtCpUcmfHeader, @NonNull GridLayout avtCpUcmfLyGrid,
      @NonNull RelativeLayout test) {
    this.rootView = rootView;
    this.avtCpUcmfHeader = avtCpUcmfHeader;
    this.avtCpUcmfLyGrid = avtCpUcmfLyGrid;
    this.test = test;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyUseCashMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyUseCashMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachment is done by hand on the
    // next lines; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.avtcb_ly_use_cash_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyUseCashMainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found, and the code after the block turns that ID into a resource name for the exception
    // message.
    missingId: {
      id = R.id.avt_cp_ucmf_header;
      HeaderBaseView avtCpUcmfHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpUcmfHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_ucmf_ly_grid;
      GridLayout avtCpUcmfLyGrid = ViewBindings.findChildViewById(rootView, id);
      if (avtCpUcmfLyGrid == null) {
        break missingId;
      }

      RelativeLayout test = (RelativeLayout) rootView;

      return new AvtcbLyUseCashMainFragmentBinding((RelativeLayout) rootView, avtCpUcmfHeader,
          avtCpUcmfLyGrid, test);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
