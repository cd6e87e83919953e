/*
 * Gives typed access to the views of the avtcb_ly_component_ticket_acquire_button layout, whose
 * root is a FrameLayout holding one ImageView, one LinearLayout and five TextViews. The inflate
 * overloads create the tree and pass its root to bind. bind looks up all seven children by id and
 * calls the private constructor only when each was found. Anything missing ends in a
 * NullPointerException naming that id, so a caller either gets a fully filled binding or none.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * The ticket acquire button: its icon, title, sub-title, condition and the count it can still give.
 */
public final class AvtcbLyComponentTicketAcquireButtonBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot; it is the view bind was given, not a lookup result.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avtCpCtablBtTicket;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the view with this id is of a
   * different type.
   */
  @NonNull
  public final LinearLayout avtCpCtablLyContent;

  @NonNull
  public final TextView avtCpCtablTvDescription;

  @NonNull
  public final TextView avtCpCtablTvSubTitle;

  @NonNull
  public final TextView avtCpCtablTvTicketCount;

  @NonNull
  public final TextView avtCpCtablTvTicketLimitCount;

  @NonNull
  public final TextView avtCpCtablTvTitle;

  private AvtcbLyComponentTicketAcquireButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView avtCpCtablBtTicket, @NonNull LinearLayout avtCpCtablLyContent, @NonNull TextView avtCpCtablTvDescription, @NonNull TextView avtCpCtablTvSubTitle, @NonNull TextView avtCpCtablTvTicketCount, @NonNull TextView avtCpCtablTvTicketLimitCount, @NonNull TextView avtCpCtablTvTitle) {
    this.rootView = rootView;
    this.avtCpCtablBtTicket = avtCpCtablBtTicket;
    this.avtCpCtablLyContent = avtCpCtablLyContent;
    this.avtCpCtablTvDescription = avtCpCtablTvDescription;
    this.avtCpCtablTvSubTitle = avtCpCtablTvSubTitle;
    this.avtCpCtablTvTicketCount = avtCpCtablTvTicketCount;
    this.avtCpCtablTvTicketLimitCount = avtCpCtablTvTicketLimitCount;
    this.avtCpCtablTvTitle = avtCpCtablTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentTicketAcquireButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentTicketAcquireButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the result is the FrameLayout root; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.avtcb_ly_component_ticket_acquire_button, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a failed lookup below still leaves the view added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentTicketAcquireButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: ticket image, content layout, then the five TextViews. The first
    // null breaks out with id set to that view.
    missingId: {
      id = R.id.avt_cp_ctabl_bt_ticket;
      ImageView avtCpCtablBtTicket = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCtablBtTicket == null) {
        break missingId;
      }

      id = R.id.avt_cp_ctabl_ly_content;
      LinearLayout avtCpCtablLyContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCtablLyContent == null) {
        break missingId;
      }

      id = R.id.avt_cp_ctabl_tv_description;
      TextView avtCpCtablTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCtablTvDescription == null) {
        break missingId;
      }

      id = R.id.avt_cp_ctabl_tv_sub_title;
      TextView avtCpCtablTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCtablTvSubTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_ctabl_tv_ticket_count;
      TextView avtCpCtablTvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCtablTvTicketCount == null) {
        break missingId;
      }

      id = R.id.avt_cp_ctabl_tv_ticket_limit_count;
      TextView avtCpCtablTvTicketLimitCount = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCtablTvTicketLimitCount == null) {
        break missingId;
      }

      id = R.id.avt_cp_ctabl_tv_title;
      TextView avtCpCtablTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCtablTvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, matching getRoot's return type.
      return new AvtcbLyComponentTicketAcquireButtonBinding((FrameLayout) rootView, avtCpCtablBtTicket, avtCpCtablLyContent, avtCpCtablTvDescription, avtCpCtablTvSubTitle, avtCpCtablTvTicketCount, avtCpCtablTvTicketLimitCount, avtCpCtablTvTitle);
    }
    // If avt_cp_ctabl_tv_ticket_limit_count is absent, the five earlier lookups pass and id stays
    // at its R value. The message then ends with ...:id/avt_cp_ctabl_tv_ticket_limit_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
