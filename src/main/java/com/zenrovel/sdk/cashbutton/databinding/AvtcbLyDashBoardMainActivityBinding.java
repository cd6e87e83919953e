/*
 * Gives typed access to the avtcb_ly_dash_board_main_activity layout, a RelativeLayout root
 * holding a BottomTabMenuView and a FrameLayout. Both inflate overloads funnel into bind, which
 * finds the two children by id. bind builds the binding through the private constructor only when
 * both exist.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.BottomTabMenuView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class AvtcbLyDashBoardMainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as BottomTabMenuView, so the view with this id must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final BottomTabMenuView avtCpDbmaBottomTabMenu;

  @NonNull
  public final FrameLayout avtCpDbmaLyContent;

  private AvtcbLyDashBoardMainActivityBinding(@NonNull RelativeLayout rootView, @NonNull BottomTabMenuView avtCpDbmaBottomTabMenu, @NonNull FrameLayout avtCpDbmaLyContent) {
    this.rootView = rootView;
    this.avtCpDbmaBottomTabMenu = avtCpDbmaBottomTabMenu;
    this.avtCpDbmaLyContent = avtCpDbmaLyContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyDashBoardMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyDashBoardMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RelativeLayout root rather than parent.
    View root = inflater.inflate(R.layout.avtcb_ly_dash_board_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyDashBoardMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The menu is checked before the content frame, and the first null exits with id naming that
    // view. For example, id is R.id.avt_cp_dbma_ly_content when only the menu is present.
    missingId: {
      id = R.id.avt_cp_dbma_bottom_tab_menu;
      BottomTabMenuView avtCpDbmaBottomTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (avtCpDbmaBottomTabMenu == null) {
        break missingId;
      }

      id = R.id.avt_cp_dbma_ly_content;
      FrameLayout avtCpDbmaLyContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpDbmaLyContent == null) {
        break missingId;
      }

      return new AvtcbLyDashBoardMainActivityBinding((RelativeLayout) rootView, avtCpDbmaBottomTabMenu, avtCpDbmaLyContent);
    }
    // Turns the int id into its resource name so the exception names the missing view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
