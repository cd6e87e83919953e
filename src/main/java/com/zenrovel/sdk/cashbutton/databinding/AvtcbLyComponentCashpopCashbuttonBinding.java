/*
 * Binds the cash pop cash button layout. bind finds a coin image, a hole image and a coin text
 * view by id, and treats the FrameLayout root as the cash button frame. It returns these in one
 * holder whose fields never change. The inflate overloads create the tree and feed its root to
 * bind. If any required id is missing, bind throws.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyComponentCashpopCashbuttonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avtCpCcclCashbuttonCoin;

  @NonNull
  public final ImageView avtCpCcclCashbuttonHole;

  @NonNull
  public final FrameLayout avtCpCcclCashpopCashButtonFrame;

  @NonNull
  public final TextView avtCpCcclTvCoin;

  private AvtcbLyComponentCashpopCashbuttonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avtCpCcclCashbuttonCoin, @NonNull ImageView avtCpCcclCashbuttonHole,
      @NonNull FrameLayout avtCpCcclCashpopCashButtonFrame, @NonNull TextView avtCpCcclTvCoin) {
    this.rootView = rootView;
    this.avtCpCcclCashbuttonCoin = avtCpCcclCashbuttonCoin;
    this.avtCpCcclCashbuttonHole = avtCpCcclCashbuttonHole;
    this.avtCpCcclCashpopCashButtonFrame = avtCpCcclCashpopCashButtonFrame;
    this.avtCpCcclTvCoin = avtCpCcclTvCoin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentCashpopCashbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentCashpopCashbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back for bind. The optional attach below then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.avtcb_ly_component_cashpop_cashbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentCashpopCashbuttonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup, so a break reports the first view missing in order:
    // coin image, hole image, coin text.
    missingId: {
      id = R.id.avt_cp_cccl_cashbutton_coin;
      ImageView avtCpCcclCashbuttonCoin = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCcclCashbuttonCoin == null) {
        break missingId;
      }

      id = R.id.avt_cp_cccl_cashbutton_hole;
      ImageView avtCpCcclCashbuttonHole = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCcclCashbuttonHole == null) {
        break missingId;
      }

      // The frame is the root itself, not a child. The cast throws ClassCastException if the root
      // is not a FrameLayout, and in that case the coin text lookup is never reached.
      FrameLayout avtCpCcclCashpopCashButtonFrame = (FrameLayout) rootView;

      id = R.id.avt_cp_cccl_tv_coin;
      TextView avtCpCcclTvCoin = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCcclTvCoin == null) {
        break missingId;
      }

      return new AvtcbLyComponentCashpopCashbuttonBinding((FrameLayout) rootView,
          avtCpCcclCashbuttonCoin, avtCpCcclCashbuttonHole, avtCpCcclCashpopCashButtonFrame,
          avtCpCcclTvCoin);
    }
    // Converts the missing id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
