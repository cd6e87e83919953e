/*
 * Holds typed references to the sixteen required child views of the
 * benefit_pop_pedometer_history_fragment layout, whose root is a FrameLayout, including two
 * BarChartView instances. inflate builds the view tree, attaches it to a parent only if asked, and
 * hands the root to bind. bind looks up each child by id in a fixed order and either returns a
 * binding holding all of them or throws naming the first missing id. A caller holding a binding
 * can rely on every public field being filled.
 */
package com.zenvitec.buzzad.benefit.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.pop.pedometer.BarChartView;

public final class BenefitPopPedometerHistoryFragmentBinding implements ViewBinding {
  /**
   * Private root reachable only through getRoot(); its FrameLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * BarChartView is looked up and cast like the platform widgets, so its id in the layout has to
   * be on a view of that class or bind throws ClassCastException.
   */
  @NonNull
  public final BarChartView barChartMonth;

  /**
   * Both chart fields hold different views, found under separate ids; bind checks the month chart
   * first.
   */
  @NonNull
  public final BarChartView barChartWeek;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout layoutPedometerDashboard;

  @NonNull
  public final LinearLayout layoutRecent30Days;

  @NonNull
  public final LinearLayout layoutRecent7Days;

  @NonNull
  public final LinearLayout layoutStepHistory;

  @NonNull
  public final RecyclerView nativeAdContainer;

  @NonNull
  public final TextView textRecent30DaysSteps;

  @NonNull
  public final TextView textRecent30DaysTitle;

  @NonNull
  public final TextView textRecent7DaysSteps;

  @NonNull
  public final TextView textRecent7DaysTitle;

  @NonNull
  public final TextView textStepCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tutorialButton;

  /**
   * Private constructor; only bind calls it, and only after all sixteen lookups have returned
   * non-null views.
   */
  private BenefitPopPedometerHistoryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull BarChartView barChartMonth,
      @NonNull BarChartView barChartWeek, @NonNull LinearLayout body,
      @NonNull LinearLayout layoutPedometerDashboard, @NonNull LinearLayout layoutRecent30Days,
      @NonNull LinearLayout layoutRecent7Days, @NonNull LinearLayout layoutStepHistory,
      @NonNull RecyclerView nativeAdContainer, @NonNull TextView textRecent30DaysSteps,
      @NonNull TextView textRecent30DaysTitle, @NonNull TextView textRecent7DaysSteps,
      @NonNull TextView textRecent7DaysTitle, @NonNull TextView textStepCount,
      @NonNull TextView title, @NonNull ImageView tutorialButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barChartMonth = barChartMonth;
    this.barChartWeek = barChartWeek;
    this.body = body;
    this.layoutPedometerDashboard = layoutPedometerDashboard;
    this.layoutRecent30Days = layoutRecent30Days;
    this.layoutRecent7Days = layoutRecent7Days;
    this.layoutStepHistory = layoutStepHistory;
    this.nativeAdContainer = nativeAdContainer;
    this.textRecent30DaysSteps = textRecent30DaysSteps;
    this.textRecent30DaysTitle = textRecent30DaysTitle;
    this.textRecent7DaysSteps = textRecent7DaysSteps;
    this.textRecent7DaysTitle = textRecent7DaysTitle;
    this.textStepCount = textStepCount;
    this.title = title;
    this.tutorialButton = tutorialButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitPopPedometerHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitPopPedometerHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from it while attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.benefit_pop_pedometer_history_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitPopPedometerHistoryFragmentBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // Breaking out of this block skips the return statement, so control falls through only to the
    // exception code after it.
    missingId: {
      id = R.id.backButton;
      // Type comes from the assignment; a view of another class at this id throws
      // ClassCastException rather than being reported as missing.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // If the back button is found but no view has this id, id stays R.id.barChartMonth and the
      // message names the month chart.
      id = R.id.barChartMonth;
      BarChartView barChartMonth = rootView.findViewById(id);
      if (barChartMonth == null) {
        break missingId;
      }

      id = R.id.barChartWeek;
      BarChartView barChartWeek = rootView.findViewById(id);
      if (barChartWeek == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.layoutPedometerDashboard;
      LinearLayout layoutPedometerDashboard = rootView.findViewById(id);
      if (layoutPedometerDashboard == null) {
        break missingId;
      }

      id = R.id.layoutRecent30Days;
      LinearLayout layoutRecent30Days = rootView.findViewById(id);
      if (layoutRecent30Days == null) {
        break missingId;
      }

      id = R.id.layoutRecent7Days;
      LinearLayout layoutRecent7Days = rootView.findViewById(id);
      if (layoutRecent7Days == null) {
        break missingId;
      }

      // Each layout container is checked on its own, even when it may hold other checked views; a
      // child that is present does not stand in for its missing parent.
      id = R.id.layoutStepHistory;
      LinearLayout layoutStepHistory = rootView.findViewById(id);
      if (layoutStepHistory == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      RecyclerView nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.textRecent30DaysSteps;
      TextView textRecent30DaysSteps = rootView.findViewById(id);
      if (textRecent30DaysSteps == null) {
        break missingId;
      }

      id = R.id.textRecent30DaysTitle;
      TextView textRecent30DaysTitle = rootView.findViewById(id);
      if (textRecent30DaysTitle == null) {
        break missingId;
      }

      // The 7-day step and title text views are looked up separately from the 30-day ones, so a
      // layout carrying only one of the two periods fails here.
      id = R.id.textRecent7DaysSteps;
      TextView textRecent7DaysSteps = rootView.findViewById(id);
      if (textRecent7DaysSteps == null) {
        break missingId;
      }

      id = R.id.textRecent7DaysTitle;
      TextView textRecent7DaysTitle = rootView.findViewById(id);
      if (textRecent7DaysTitle == null) {
        break missingId;
      }

      id = R.id.textStepCount;
      TextView textStepCount = rootView.findViewById(id);
      if (textStepCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Last lookup; reaching past this check means all sixteen children exist under rootView.
      id = R.id.tutorialButton;
      ImageView tutorialButton = rootView.findViewById(id);
      if (tutorialButton == null) {
        break missingId;
      }

      // The root cast to FrameLayout is made only once every child is found, so a missing id is
      // reported ahead of a wrong root type.
      return new BenefitPopPedometerHistoryFragmentBinding((FrameLayout) rootView, backButton,
          barChartMonth, barChartWeek, body, layoutPedometerDashboard, layoutRecent30Days,
          layoutRecent7Days, layoutStepHistory, nativeAdContainer, textRecent30DaysSteps,
          textRecent30DaysTitle, textRecent7DaysSteps, textRecent7DaysTitle, textStepCount, title,
          tutorialButton);
    }
    // Converts the integer id kept at the break into a readable name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, e.g. one ending in
    // id/barChartMonth for the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
