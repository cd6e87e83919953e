/*
 * Exposes R.layout.avtcb_ly_component_poppop_box_button as a FrameLayout root plus one quantity
 * text view. bind reuses the root as the frame field and looks up only the text view, so a tree
 * whose root is not a FrameLayout fails before any lookup runs.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyComponentPoppopBoxButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView; changes made through either one affect the same view.
   */
  @NonNull
  public final FrameLayout avtCpCpbblPopPopBoxButtonFrame;

  @NonNull
  public final TextView avtCpCpbblPopPopBoxQuantity;

  /**
   * Private, so bind is the only source of instances and both references are already checked.
   */
  private AvtcbLyComponentPoppopBoxButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avtCpCpbblPopPopBoxButtonFrame,
      @NonNull TextView avtCpCpbblPopPopBoxQuantity) {
    this.rootView = rootView;
    this.avtCpCpbblPopPopBoxButtonFrame = avtCpCpbblPopPopBoxButtonFrame;
    this.avtCpCpbblPopPopBoxQuantity = avtCpCpbblPopPopBoxQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; attaching happens through addView after
   * inflation, never inside the inflater.
   */
  @NonNull
  public static AvtcbLyComponentPoppopBoxButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_component_poppop_box_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; the cast on the first line of the block throws
   * ClassCastException otherwise, before id is even set.
   */
  @NonNull
  public static AvtcbLyComponentPoppopBoxButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the button frame.
      FrameLayout avtCpCpbblPopPopBoxButtonFrame = (FrameLayout) rootView;
      // The only ID lookup, so a break from this block always means
      // avt_cp_cpbbl_pop_pop_box_quantity was missing.
      id = R.id.avt_cp_cpbbl_pop_pop_box_quantity;
      TextView avtCpCpbblPopPopBoxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbblPopPopBoxQuantity == null) {
        break missingId;
      }

      // The second cast repeats the first one on the same object, so it cannot fail once the block
      // has got this far.
      return new AvtcbLyComponentPoppopBoxButtonBinding((FrameLayout) rootView,
          avtCpCpbblPopPopBoxButtonFrame, avtCpCpbblPopPopBoxQuantity);
    }
    // id always holds the quantity view's ID here, giving a message that ends in that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
