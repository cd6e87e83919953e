/*
 * Binds the pick main activity layout, whose root is a RelativeLayout, to seven typed child views,
 * among them a header, a banner, a custom list, a RecyclerView and text views. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves every child by ID and only
 * then calls the private constructor. When any view is missing, bind throws with that view's
 * resource name, so a returned binding always has every field set.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView;

/**
 * Unlike the other bindings, the root here is a RelativeLayout, and getRoot returns that type.
 */
public final class AvtcbLyPickMainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderSmallView avtCpPmaHeader;

  @NonNull
  public final LinearBannerView avtCpPmaLinearBannerView;

  @NonNull
  public final ComplexListView avtCpPmaPickItemList;

  /**
   * A plain RecyclerView: the binding only holds the reference, and an adapter and layout manager
   * must be set elsewhere before it shows items.
   */
  @NonNull
  public final RecyclerView avtCpPmaRcvWinnerList;

  @NonNull
  public final TextView avtCpPmaTitle;

  @NonNull
  public final TextView avtCpPmaTvWinnerListNull;

  @NonNull
  public final FrameLayout avtCpPmaWrapWinner;

  /**
   * Private, so bind's checks cannot be bypassed. Its argument order in bind must track this
   * parameter order.
   */
  private AvtcbLyPickMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderSmallView avtCpPmaHeader,
      @NonNull LinearBannerView avtCpPmaLinearBannerView,
      @NonNull ComplexListView avtCpPmaPickItemList,
      @NonNull RecyclerView avtCpPmaRcvWinnerList, @NonNull TextView avtCpPmaTitle,
      @NonNull TextView avtCpPmaTvWinnerListNull, @NonNull FrameLayout avtCpPmaWrapWinner) {
    this.rootView = rootView;
    this.avtCpPmaHeader = avtCpPmaHeader;
    this.avtCpPmaLinearBannerView = avtCpPmaLinearBannerView;
    this.avtCpPmaPickItemList = avtCpPmaPickItemList;
    this.avtCpPmaRcvWinnerList = avtCpPmaRcvWinnerList;
    this.avtCpPmaTitle = avtCpPmaTitle;
    this.avtCpPmaTvWinnerListNull = avtCpPmaTvWinnerListNull;
    this.avtCpPmaWrapWinner = avtCpPmaWrapWinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyPickMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyPickMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only lets the inflater create matching layout params for the root.
    // Attaching happens separately so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.avtcb_ly_pick_main_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyPickMainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookups run in this order, so if several views are missing, only the earliest in this
    // sequence is reported.
    missingId: {
      id = R.id.avt_cp_pma_header;
      HeaderSmallView avtCpPmaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPmaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_pma_linearBannerView;
      LinearBannerView avtCpPmaLinearBannerView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPmaLinearBannerView == null) {
        break missingId;
      }

      id = R.id.avt_cp_pma_pick_item_list;
      ComplexListView avtCpPmaPickItemList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPmaPickItemList == null) {
        break missingId;
      }

      id = R.id.avt_cp_pma_rcv_winner_list;
      // Declared as RecyclerView, so the layout element must be a RecyclerView or a subclass of
      // it, or the assignment throws ClassCastException.
      RecyclerView avtCpPmaRcvWinnerList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPmaRcvWinnerList == null) {
        break missingId;
      }

      id = R.id.avt_cp_pma_title;
      TextView avtCpPmaTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPmaTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_pma_tv_winner_list_null;
      TextView avtCpPmaTvWinnerListNull = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPmaTvWinnerListNull == null) {
        break missingId;
      }

      id = R.id.avt_cp_pma_wrap_winner;
      FrameLayout avtCpPmaWrapWinner = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPmaWrapWinner == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a RelativeLayout, which matches getRoot's
      // return type.
      return new AvtcbLyPickMainActivityBinding((RelativeLayout) rootView, avtCpPmaHeader,
          avtCpPmaLinearBannerView, avtCpPmaPickItemList, avtCpPmaRcvWinnerList, avtCpPmaTitle,
          avtCpPmaTvWinnerListNull, avtCpPmaWrapWinner);
    }
    // Reached only by a break. The resource name makes the exception point at the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
