/*
 * Binds the banking completion layout: a LinearLayout root with a single move button. bind fails
 * with a NullPointerException naming the id when that button is absent. inflate with
 * attachToParent true adds the root to the parent before binding it.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyBankingCompleteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only view this binding exposes besides the root.
   */
  @NonNull
  public final Button avtCpBcfButtonMove;

  private AvtcbLyBankingCompleteActivityBinding(@NonNull LinearLayout rootView, @NonNull Button avtCpBcfButtonMove) {
    this.rootView = rootView;
    this.avtCpBcfButtonMove = avtCpBcfButtonMove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyBankingCompleteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the binding detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyBankingCompleteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_banking_complete_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyBankingCompleteActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so its id is the one any failure reports.
      id = R.id.avt_cp_bcf_button_move;
      Button avtCpBcfButtonMove = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBcfButtonMove == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new AvtcbLyBankingCompleteActivityBinding((LinearLayout) rootView, avtCpBcfButtonMove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
