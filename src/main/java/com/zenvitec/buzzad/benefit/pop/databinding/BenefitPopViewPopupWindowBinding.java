/*
 * Binds the benefit_pop_view_popup_window layout, a LinearLayout root with two LinearLayout
 * children and a SwitchCompat, to typed fields. inflate creates the tree and passes its root to
 * bind, which checks the three ids in order and throws at the first missing one. Otherwise bind
 * returns a binding whose fields are all non-null.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;

public final class BenefitPopViewPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemInquiry;

  @NonNull
  public final LinearLayout itemKeepIcon;

  @NonNull
  public final SwitchCompat switchKeepPopIcon;

  private BenefitPopViewPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemInquiry, @NonNull LinearLayout itemKeepIcon,
      @NonNull SwitchCompat switchKeepPopIcon) {
    this.rootView = rootView;
    this.itemInquiry = itemInquiry;
    this.itemKeepIcon = itemKeepIcon;
    this.switchKeepPopIcon = switchKeepPopIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitPopViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitPopViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent only shapes its layout params
    // until addView attaches it.
    View root = inflater.inflate(R.layout.benefit_pop_view_popup_window, parent, false);
    // Needs a non-null parent; with null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitPopViewPopupWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves this labeled block with id still set to the failed lookup, skipping the
    // return.
    missingId: {
      id = R.id.itemInquiry;
      LinearLayout itemInquiry = rootView.findViewById(id);
      if (itemInquiry == null) {
        break missingId;
      }

      id = R.id.itemKeepIcon;
      LinearLayout itemKeepIcon = rootView.findViewById(id);
      if (itemKeepIcon == null) {
        break missingId;
      }

      id = R.id.switchKeepPopIcon;
      SwitchCompat switchKeepPopIcon = rootView.findViewById(id);
      if (switchKeepPopIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException once the three
      // lookups have succeeded.
      return new BenefitPopViewPopupWindowBinding((LinearLayout) rootView, itemInquiry, itemKeepIcon,
          switchKeepPopIcon);
    }
    // Example: a layout without switchKeepPopIcon passes two lookups, then breaks with id =
    // R.id.switchKeepPopIcon, which is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
