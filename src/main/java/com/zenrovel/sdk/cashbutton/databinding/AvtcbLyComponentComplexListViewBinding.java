/*
 * Binds a list, a progress indicator, an error container, a retry button and an empty-state text
 * found under a FrameLayout root. bind checks them in that order, so at most one missing-view
 * exception is raised, and it names the earliest absent id. Nothing here switches which of them is
 * visible; callers do that through the public fields.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * The list, loading, error (with its retry button) and empty panels of ComplexListView.
 */
public final class AvtcbLyComponentComplexListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView avtCpCrwvlInnerList;

  @NonNull
  public final ProgressBar avtCpCrwvlInnerLoading;

  @NonNull
  public final LinearLayout avtCpCrwvlInnerError;

  /**
   * Found by searching the whole tree below the root, so it need not be a direct child of the
   * root.
   */
  @NonNull
  public final Button avtCpCrwvlButtonRetry;

  @NonNull
  public final TextView avtCpCrwvlInnerEmpty;

  private AvtcbLyComponentComplexListViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView avtCpCrwvlInnerList, @NonNull ProgressBar avtCpCrwvlInnerLoading, @NonNull LinearLayout avtCpCrwvlInnerError, @NonNull Button avtCpCrwvlButtonRetry, @NonNull TextView avtCpCrwvlInnerEmpty) {
    this.rootView = rootView;
    this.avtCpCrwvlInnerList = avtCpCrwvlInnerList;
    this.avtCpCrwvlInnerLoading = avtCpCrwvlInnerLoading;
    this.avtCpCrwvlInnerError = avtCpCrwvlInnerError;
    this.avtCpCrwvlButtonRetry = avtCpCrwvlButtonRetry;
    this.avtCpCrwvlInnerEmpty = avtCpCrwvlInnerEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentComplexListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentComplexListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_component_complex_list_view, parent, false);
    // The root is added only when requested, after inflation, carrying the LayoutParams the
    // inflater built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentComplexListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing it, so breaking out leaves id at the view that
    // failed. With the list present but the ProgressBar absent, id ends at
    // avt_cp_crwvl_inner_loading.
    missingId: {
      id = R.id.avt_cp_crwvl_inner_list;
      RecyclerView avtCpCrwvlInnerList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCrwvlInnerList == null) {
        break missingId;
      }

      id = R.id.avt_cp_crwvl_inner_loading;
      ProgressBar avtCpCrwvlInnerLoading = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCrwvlInnerLoading == null) {
        break missingId;
      }

      id = R.id.avt_cp_crwvl_inner_error;
      LinearLayout avtCpCrwvlInnerError = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCrwvlInnerError == null) {
        break missingId;
      }

      id = R.id.avt_cp_crwvl_button_retry;
      Button avtCpCrwvlButtonRetry = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCrwvlButtonRetry == null) {
        break missingId;
      }

      id = R.id.avt_cp_crwvl_inner_empty;
      TextView avtCpCrwvlInnerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCrwvlInnerEmpty == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a FrameLayout root.
      return new AvtcbLyComponentComplexListViewBinding((FrameLayout) rootView, avtCpCrwvlInnerList, avtCpCrwvlInnerLoading, avtCpCrwvlInnerError, avtCpCrwvlButtonRetry, avtCpCrwvlInnerEmpty);
    }
    // getResourceName gives the package-qualified name of the failed id, which the message appends
    // to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
