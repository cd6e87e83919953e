/*
 * Exposes the nineteen child views of R.layout.avtcb_ly_component_notification_service as typed
 * final fields, so callers can fill them in without repeated lookups. A caller either inflates the
 * layout through one of the two inflate methods, both of which end in bind, or passes an existing
 * view tree straight to bind. bind looks up each required child by resource ID in a fixed order
 * and stops at the first one that is absent, turning that ID into a resource name for the thrown
 * exception. A finished object holds only references to views that already exist and keeps no
 * other state.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * Instances come only from bind because the constructor is private, so every instance holds views
 * that were all found under one root.
 */
public final class AvtcbLyComponentNotificationServiceBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the passed view to that class; it is handed out
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a descendant of rootView found by bind and is never null once the
   * object exists; the fields are final, so a different tree needs a new bind call.
   */
  @NonNull
  public final LinearLayout notifyAppNameContainer;

  @NonNull
  public final LinearLayout notifyButtonContainer;

  @NonNull
  public final TextView notifyCashBalance;

  @NonNull
  public final LinearLayout notifyCashBalanceContainer;

  @NonNull
  public final ImageView notifyCashBoxImage;

  @NonNull
  public final TextView notifyCashBoxQuantity;

  @NonNull
  public final TextView notifyCoinBalance;

  @NonNull
  public final ImageView notifyCoinImage;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final FrameLayout notifyLyCashBoxContainer;

  @NonNull
  public final FrameLayout notifyLyCashButtonContainer;

  @NonNull
  public final FrameLayout notifyLyCashTicketContainer;

  @NonNull
  public final FrameLayout notifyLyPopPopBoxContainer;

  @NonNull
  public final TextView notifyName;

  @NonNull
  public final ImageView notifyPopPopBoxImage;

  @NonNull
  public final TextView notifyPopPopBoxQuantity;

  @NonNull
  public final ImageView notifyTicketImage;

  @NonNull
  public final TextView notifyTicketQuantity;

  @NonNull
  public final TextView notifyTvDescription;

  /**
   * Only stores references; every check has already been done in bind, which passes the views in
   * the same order as the field declarations.
   */
  private AvtcbLyComponentNotificationServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout notifyAppNameContainer, @NonNull LinearLayout notifyButtonContainer,
      @NonNull TextView notifyCashBalance, @NonNull LinearLayout notifyCashBalanceContainer,
      @NonNull ImageView notifyCashBoxImage, @NonNull TextView notifyCashBoxQuantity,
      @NonNull TextView notifyCoinBalance, @NonNull ImageView notifyCoinImage,
      @NonNull ImageView notifyIcon, @NonNull FrameLayout notifyLyCashBoxContainer,
      @NonNull FrameLayout notifyLyCashButtonContainer,
      @NonNull FrameLayout notifyLyCashTicketContainer,
      @NonNull FrameLayout notifyLyPopPopBoxContainer, @NonNull TextView notifyName,
      @NonNull ImageView notifyPopPopBoxImage, @NonNull TextView notifyPopPopBoxQuantity,
      @NonNull ImageView notifyTicketImage, @NonNull TextView notifyTicketQuantity,
      @NonNull TextView notifyTvDescription) {
    this.rootView = rootView;
    this.notifyAppNameContainer = notifyAppNameContainer;
    this.notifyButtonContainer = notifyButtonContainer;
    this.notifyCashBalance = notifyCashBalance;
    this.notifyCashBalanceContainer = notifyCashBalanceContainer;
    this.notifyCashBoxImage = notifyCashBoxImage;
    this.notifyCashBoxQuantity = notifyCashBoxQuantity;
    this.notifyCoinBalance = notifyCoinBalance;
    this.notifyCoinImage = notifyCoinImage;
    this.notifyIcon = notifyIcon;
    this.notifyLyCashBoxContainer = notifyLyCashBoxContainer;
    this.notifyLyCashButtonContainer = notifyLyCashButtonContainer;
    this.notifyLyCashTicketContainer = notifyLyCashTicketContainer;
    this.notifyLyPopPopBoxContainer = notifyLyPopPopBoxContainer;
    this.notifyName = notifyName;
    this.notifyPopPopBoxImage = notifyPopPopBoxImage;
    this.notifyPopPopBoxQuantity = notifyPopPopBoxQuantity;
    this.notifyTicketImage = notifyTicketImage;
    this.notifyTicketQuantity = notifyTicketQuantity;
    this.notifyTvDescription = notifyTvDescription;
  }

  /**
   * Returns the same RelativeLayout on every call, the object to add to a hierarchy when the
   * binding was not attached during inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root takes no layout parameters from a
   * container and is attached nowhere.
   */
  @NonNull
  public static AvtcbLyComponentNotificationServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the code calls parent.addView
   * directly.
   */
  @NonNull
  public static AvtcbLyComponentNotificationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies the root's
    // layout parameters; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.avtcb_ly_component_notification_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only ones inflated here; a tree lacking one
   * of the nineteen IDs, or whose root is not a RelativeLayout, causes an exception instead of a
   * partial binding.
   */
  @NonNull
  public static AvtcbLyComponentNotificationServiceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step sets it before searching, so when a lookup
    // fails and the block is left, id names exactly the view that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception; only
    // a full run of all nineteen lookups reaches the constructor.
    missingId: {
      id = R.id.notify_app_name_container;
      // ViewBindings.findChildViewById searches the children of rootView and skips rootView
      // itself, so an ID placed on the root would not be found.
      LinearLayout notifyAppNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyAppNameContainer == null) {
        break missingId;
      }

      id = R.id.notify_button_container;
      LinearLayout notifyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyButtonContainer == null) {
        break missingId;
      }

      id = R.id.notify_cash_balance;
      TextView notifyCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (notifyCashBalance == null) {
        break missingId;
      }

      id = R.id.notify_cash_balance_container;
      LinearLayout notifyCashBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyCashBalanceContainer == null) {
        break missingId;
      }

      id = R.id.notify_cash_box_image;
      ImageView notifyCashBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (notifyCashBoxImage == null) {
        break missingId;
      }

      id = R.id.notify_cash_box_quantity;
      TextView notifyCashBoxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (notifyCashBoxQuantity == null) {
        break missingId;
      }

      id = R.id.notify_coin_balance;
      TextView notifyCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (notifyCoinBalance == null) {
        break missingId;
      }

      id = R.id.notify_coin_image;
      ImageView notifyCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (notifyCoinImage == null) {
        break missingId;
      }

      id = R.id.notify_icon;
      ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.notify_ly_cash_box_container;
      FrameLayout notifyLyCashBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyLyCashBoxContainer == null) {
        break missingId;
      }

      id = R.id.notify_ly_cash_button_container;
      FrameLayout notifyLyCashButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyLyCashButtonContainer == null) {
        break missingId;
      }

      id = R.id.notify_ly_cash_ticket_container;
      FrameLayout notifyLyCashTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyLyCashTicketContainer == null) {
        break missingId;
      }

      id = R.id.notify_ly_pop_pop_box_container;
      FrameLayout notifyLyPopPopBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyLyPopPopBoxContainer == null) {
        break missingId;
      }

      id = R.id.notify_name;
      TextView notifyName = ViewBindings.findChildViewById(rootView, id);
      if (notifyName == null) {
        break missingId;
      }

      id = R.id.notify_pop_pop_box_image;
      ImageView notifyPopPopBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (notifyPopPopBoxImage == null) {
        break missingId;
      }

      id = R.id.notify_pop_pop_box_quantity;
      TextView notifyPopPopBoxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (notifyPopPopBoxQuantity == null) {
        break missingId;
      }

      id = R.id.notify_ticket_image;
      ImageView notifyTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (notifyTicketImage == null) {
        break missingId;
      }

      id = R.id.notify_ticket_quantity;
      TextView notifyTicketQuantity = ViewBindings.findChildViewById(rootView, id);
      if (notifyTicketQuantity == null) {
        break missingId;
      }

      id = R.id.notify_tv_description;
      TextView notifyTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (notifyTvDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is some other kind of view; it runs only
      // after every child was found.
      return new AvtcbLyComponentNotificationServiceBinding((RelativeLayout) rootView,
          notifyAppNameContainer, notifyButtonContainer, notifyCashBalance,
          notifyCashBalanceContainer, notifyCashBoxImage, notifyCashBoxQuantity, notifyCoinBalance,
          notifyCoinImage, notifyIcon, notifyLyCashBoxContainer, notifyLyCashButtonContainer,
          notifyLyCashTicketContainer, notifyLyPopPopBoxContainer, notifyName, notifyPopPopBoxImage,
          notifyPopPopBoxQuantity, notifyTicketImage, notifyTicketQuantity, notifyTvDescription);
    }
    // Example: if notify_coin_balance is absent, id still holds R.id.notify_coin_balance, and
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
