/*
 * Exposes the single text view of R.layout.avtcb_ly_component_pop_feed_header under a LinearLayout
 * root; inflate creates the tree and bind looks the view up, throwing with the ID's resource name
 * if it is absent.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyComponentPopFeedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null, because bind refuses to build an instance without it.
   */
  @NonNull
  public final AppCompatTextView avtCpCpfhlTvTotalReward;

  private AvtcbLyComponentPopFeedHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView avtCpCpfhlTvTotalReward) {
    this.rootView = rootView;
    this.avtCpCpfhlTvTotalReward = avtCpCpfhlTvTotalReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentPopFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater never attaches, and addView does it
   * explicitly.
   */
  @NonNull
  public static AvtcbLyComponentPopFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_component_pop_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static AvtcbLyComponentPopFeedHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means avt_cp_cpfhl_tv_total_reward was missing.
    missingId: {
      id = R.id.avt_cp_cpfhl_tv_total_reward;
      AppCompatTextView avtCpCpfhlTvTotalReward = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpfhlTvTotalReward == null) {
        break missingId;
      }

      return new AvtcbLyComponentPopFeedHeaderBinding((LinearLayout) rootView,
          avtCpCpfhlTvTotalReward);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
