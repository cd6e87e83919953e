/*
 * Holds typed references to the views of the roulette screen layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up all
 * seventeen child views by resource ID and hands them to the private constructor. If any lookup
 * comes back null, bind throws instead of returning a partly filled object, so every public field
 * of a returned instance is set. The instance keeps no other state and does no work after
 * construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot. All fields are
 * final and assigned once in the constructor, so a binding points at the same view objects for its
 * whole life.
 */
public final class AvtcbLyRouletteViewActivityBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; it is the same object
   * that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearBannerView avtCpFmfLinearBannerView;

  @NonNull
  public final HeaderBaseView avtCpRvaHeader;

  @NonNull
  public final ImageView avtCpRvaIvRouletteBet;

  @NonNull
  public final ImageView avtCpRvaIvRoulettePlate;

  @NonNull
  public final ImageView avtCpRvaIvRouletteResultIcon;

  /**
   * Typed as TextView even though its name reads like an image view, so code using it gets text
   * methods, not image ones.
   */
  @NonNull
  public final TextView avtCpRvaIvRouletteResultText;

  @NonNull
  public final FrameLayout avtCpRvaLyRouletteContent;

  @NonNull
  public final RelativeLayout avtCpRvaLyRoulettePlay;

  @NonNull
  public final FrameLayout avtCpRvaLyRouletteResultContainer;

  @NonNull
  public final LinearLayout avtCpRvaLyRouletteTicket;

  @NonNull
  public final FrameLayout avtCpRvaLyWinnerDisplay;

  /**
   * Only the view reference is held here; nothing in this binding attaches an adapter or sets its
   * items.
   */
  @NonNull
  public final RecyclerView avtCpRvaRcvWinnerList;

  @NonNull
  public final TextView avtCpRvaTvCashTicketCount;

  @NonNull
  public final TextView avtCpRvaTvCashTicketNeedCount;

  @NonNull
  public final AppCompatTextView avtCpRvaTvRoulettePlay;

  @NonNull
  public final TextView avtCpRvaTvRouletteResultClose;

  @NonNull
  public final TextView avtCpRvaTvWinnerListNull;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references and checks nothing.
   */
  private AvtcbLyRouletteViewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearBannerView avtCpFmfLinearBannerView, @NonNull HeaderBaseView avtCpRvaHeader,
      @NonNull ImageView avtCpRvaIvRouletteBet, @NonNull ImageView avtCpRvaIvRoulettePlate,
      @NonNull ImageView avtCpRvaIvRouletteResultIcon, @NonNull TextView avtCpRvaIvRouletteResultText,
      @NonNull FrameLayout avtCpRvaLyRouletteContent, @NonNull RelativeLayout avtCpRvaLyRoulettePlay,
      @NonNull FrameLayout avtCpRvaLyRouletteResultContainer,
      @NonNull LinearLayout avtCpRvaLyRouletteTicket, @NonNull FrameLayout avtCpRvaLyWinnerDisplay,
      @NonNull RecyclerView avtCpRvaRcvWinnerList, @NonNull TextView avtCpRvaTvCashTicketCount,
      @NonNull TextView avtCpRvaTvCashTicketNeedCount,
      @NonNull AppCompatTextView avtCpRvaTvRoulettePlay,
      @NonNull TextView avtCpRvaTvRouletteResultClose, @NonNull TextView avtCpRvaTvWinnerListNull) {
    this.rootView = rootView;
    this.avtCpFmfLinearBannerView = avtCpFmfLinearBannerView;
    this.avtCpRvaHeader = avtCpRvaHeader;
    this.avtCpRvaIvRouletteBet = avtCpRvaIvRouletteBet;
    this.avtCpRvaIvRoulettePlate = avtCpRvaIvRoulettePlate;
    this.avtCpRvaIvRouletteResultIcon = avtCpRvaIvRouletteResultIcon;
    this.avtCpRvaIvRouletteResultText = avtCpRvaIvRouletteResultText;
    this.avtCpRvaLyRouletteContent = avtCpRvaLyRouletteContent;
    this.avtCpRvaLyRoulettePlay = avtCpRvaLyRoulettePlay;
    this.avtCpRvaLyRouletteResultContainer = avtCpRvaLyRouletteResultContainer;
    this.avtCpRvaLyRouletteTicket = avtCpRvaLyRouletteTicket;
    this.avtCpRvaLyWinnerDisplay = avtCpRvaLyWinnerDisplay;
    this.avtCpRvaRcvWinnerList = avtCpRvaRcvWinnerList;
    this.avtCpRvaTvCashTicketCount = avtCpRvaTvCashTicketCount;
    this.avtCpRvaTvCashTicketNeedCount = avtCpRvaTvCashTicketNeedCount;
    this.avtCpRvaTvRoulettePlay = avtCpRvaTvRoulettePlay;
    this.avtCpRvaTvRouletteResultClose = avtCpRvaTvRouletteResultClose;
    this.avtCpRvaTvWinnerListNull = avtCpRvaTvWinnerListNull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyRouletteViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyRouletteViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // given parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.avtcb_ly_roulette_view_activity, parent, false);
    // Attaches by hand after inflating. With attachToParent true and a null parent, the addView
    // call throws NullPointerException, so a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown even though the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static AvtcbLyRouletteViewActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a failed lookup it still names the missing
    // view, which the code after the block turns into the error message.
    int id;
    // Lookups run in the fixed order below, and a null result breaks out of this labeled block,
    // skipping the return. Only the first missing view is reported: if both the header and the
    // winner list were absent, the message would name only the header's ID.
    missingId: {
      id = R.id.avt_cp_fmf_linearBannerView;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches. Its generic return type lets it yield a LinearBannerView without a
      // cast, but a view of another class under this ID would throw ClassCastException on
      // assignment.
      LinearBannerView avtCpFmfLinearBannerView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpFmfLinearBannerView == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_header;
      HeaderBaseView avtCpRvaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_iv_roulette_bet;
      ImageView avtCpRvaIvRouletteBet = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaIvRouletteBet == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_iv_roulette_plate;
      ImageView avtCpRvaIvRoulettePlate = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaIvRoulettePlate == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_iv_roulette_result_icon;
      ImageView avtCpRvaIvRouletteResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaIvRouletteResultIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_iv_roulette_result_text;
      TextView avtCpRvaIvRouletteResultText = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaIvRouletteResultText == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_ly_roulette_content;
      FrameLayout avtCpRvaLyRouletteContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaLyRouletteContent == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_ly_roulette_play;
      RelativeLayout avtCpRvaLyRoulettePlay = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaLyRoulettePlay == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_ly_roulette_result_container;
      FrameLayout avtCpRvaLyRouletteResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaLyRouletteResultContainer == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_ly_roulette_ticket;
      LinearLayout avtCpRvaLyRouletteTicket = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaLyRouletteTicket == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_ly_winner_display;
      FrameLayout avtCpRvaLyWinnerDisplay = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaLyWinnerDisplay == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_rcv_winner_list;
      RecyclerView avtCpRvaRcvWinnerList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaRcvWinnerList == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_tv_cash_ticket_count;
      TextView avtCpRvaTvCashTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaTvCashTicketCount == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_tv_cash_ticket_need_count;
      TextView avtCpRvaTvCashTicketNeedCount = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaTvCashTicketNeedCount == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_tv_roulette_play;
      AppCompatTextView avtCpRvaTvRoulettePlay = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaTvRoulettePlay == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_tv_roulette_result_close;
      TextView avtCpRvaTvRouletteResultClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaTvRouletteResultClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_rva_tv_winner_list_null;
      TextView avtCpRvaTvWinnerListNull = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRvaTvWinnerListNull == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of any other type passed to bind
      // throws ClassCastException here, after all lookups have succeeded.
      return new AvtcbLyRouletteViewActivityBinding((RelativeLayout) rootView,
          avtCpFmfLinearBannerView, avtCpRvaHeader, avtCpRvaIvRouletteBet, avtCpRvaIvRoulettePlate,
          avtCpRvaIvRouletteResultIcon, avtCpRvaIvRouletteResultText, avtCpRvaLyRouletteContent,
          avtCpRvaLyRoulettePlay, avtCpRvaLyRouletteResultContainer, avtCpRvaLyRouletteTicket,
          avtCpRvaLyWinnerDisplay, avtCpRvaRcvWinnerList, avtCpRvaTvCashTicketCount,
          avtCpRvaTvCashTicketNeedCount, avtCpRvaTvRoulettePlay, avtCpRvaTvRouletteResultClose,
          avtCpRvaTvWinnerListNull);
    }
    // Reached only through a break; id still holds the failed lookup's resource ID, which
    // getResourceName turns into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
