/*
 * Binds the benefit_pop_view_potto_daily_status_item layout, a FrameLayout root holding a
 * PottoBallView and a TextView, to typed fields. inflate builds the tree and passes its root to
 * bind, which finds both views by id and throws NullPointerException naming the first one absent.
 * A binding is returned only when both lookups succeed.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.pop.potto.PottoBallView;

public final class BenefitPopViewPottoDailyStatusItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PottoBallView pottoBall;

  @NonNull
  public final TextView todayDate;

  private BenefitPopViewPottoDailyStatusItemBinding(@NonNull FrameLayout rootView,
      @NonNull PottoBallView pottoBall, @NonNull TextView todayDate) {
    this.rootView = rootView;
    this.pottoBall = pottoBall;
    this.todayDate = todayDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitPopViewPottoDailyStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitPopViewPottoDailyStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root comes back for bind; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.benefit_pop_view_potto_daily_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitPopViewPottoDailyStatusItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Any break jumps to the error path with id holding the id that was not found.
    missingId: {
      id = R.id.pottoBall;
      PottoBallView pottoBall = rootView.findViewById(id);
      if (pottoBall == null) {
        break missingId;
      }

      id = R.id.todayDate;
      TextView todayDate = rootView.findViewById(id);
      if (todayDate == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new BenefitPopViewPottoDailyStatusItemBinding((FrameLayout) rootView, pottoBall,
          todayDate);
    }
    // If pottoBall is missing, id is R.id.pottoBall, todayDate is never looked up, and the message
    // names pottoBall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
