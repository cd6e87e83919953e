/*
 * Binds the dashboard content layout: a FrameLayout root holding a bottom tab menu, a bubble tip,
 * a linear banner, a DashboardView container, a LinearLayout of contents and a random reward view.
 * inflate inflates the resource and passes the tree to bind. bind resolves the six children by id
 * in declaration order and stops at the first one that is absent. The resulting object holds only
 * final view references and keeps no other state.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView;
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.BottomTabMenuView;
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.DashboardView;
import com.zenrovel.sdk.cashbutton.core.widget.randomreward.RandomRewardView;
import com.zenrovel.sdk.cashbutton.core.widget.tooltip.DashBoardBubbleTips;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class AvtcbLyCashbuttonDashboardContentViewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomTabMenuView avtCpBaseBottomTabMenuView;

  @NonNull
  public final DashBoardBubbleTips avtCpBaseDashboardBottomBubbletips;

  @NonNull
  public final LinearBannerView avtCpBaseLinearBanner;

  @NonNull
  public final DashboardView avtCpBaseLyDashboardContainer;

  @NonNull
  public final LinearLayout avtCpLyDashboardContentsView;

  @NonNull
  public final RandomRewardView avtCpRandomRewardView;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private AvtcbLyCashbuttonDashboardContentViewBinding(@NonNull FrameLayout rootView, @NonNull BottomTabMenuView avtCpBaseBottomTabMenuView, @NonNull DashBoardBubbleTips avtCpBaseDashboardBottomBubbletips, @NonNull LinearBannerView avtCpBaseLinearBanner, @NonNull DashboardView avtCpBaseLyDashboardContainer, @NonNull LinearLayout avtCpLyDashboardContentsView, @NonNull RandomRewardView avtCpRandomRewardView) {
    this.rootView = rootView;
    this.avtCpBaseBottomTabMenuView = avtCpBaseBottomTabMenuView;
    this.avtCpBaseDashboardBottomBubbletips = avtCpBaseDashboardBottomBubbletips;
    this.avtCpBaseLinearBanner = avtCpBaseLinearBanner;
    this.avtCpBaseLyDashboardContainer = avtCpBaseLyDashboardContainer;
    this.avtCpLyDashboardContentsView = avtCpLyDashboardContentsView;
    this.avtCpRandomRewardView = avtCpRandomRewardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyCashbuttonDashboardContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and uses parent only to build the root's layout params. It then
   * adds the root to parent when attachToParent is true; in that case parent must be non-null, or
   * addView fails with NullPointerException.
   */
  @NonNull
  public static AvtcbLyCashbuttonDashboardContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_cashbutton_dashboard_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyCashbuttonDashboardContentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so a break leaves id pointing at the missing
    // view. The six lookups run in a fixed order and the first failure wins. For example, if the
    // bottom tab menu and bubble tips are present but the linear banner is not, id ends as
    // R.id.avt_cp_base_linear_banner and the later lookups never run.
    missingId: {
      id = R.id.avt_cp_base_bottom_tab_menu_view;
      BottomTabMenuView avtCpBaseBottomTabMenuView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseBottomTabMenuView == null) {
        break missingId;
      }

      id = R.id.avt_cp_base_dashboard_bottom_bubbletips;
      DashBoardBubbleTips avtCpBaseDashboardBottomBubbletips = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseDashboardBottomBubbletips == null) {
        break missingId;
      }

      id = R.id.avt_cp_base_linear_banner;
      LinearBannerView avtCpBaseLinearBanner = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseLinearBanner == null) {
        break missingId;
      }

      id = R.id.avt_cp_base_ly_dashboard_container;
      DashboardView avtCpBaseLyDashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseLyDashboardContainer == null) {
        break missingId;
      }

      id = R.id.avt_cp_ly_dashboard_contents_view;
      LinearLayout avtCpLyDashboardContentsView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLyDashboardContentsView == null) {
        break missingId;
      }

      id = R.id.avt_cp_random_reward_view;
      RandomRewardView avtCpRandomRewardView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpRandomRewardView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast requires the root to be a
      // FrameLayout.
      return new AvtcbLyCashbuttonDashboardContentViewBinding((FrameLayout) rootView, avtCpBaseBottomTabMenuView, avtCpBaseDashboardBottomBubbletips, avtCpBaseLinearBanner, avtCpBaseLyDashboardContainer, avtCpLyDashboardContentsView, avtCpRandomRewardView);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
