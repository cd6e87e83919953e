/*
 * Holds typed references to the fourteen required child views of the
 * benefit_pop_pedometer_fragment layout, with a FrameLayout as root. inflate creates the view
 * tree, attaches it to a parent if asked, and passes the root to bind. bind looks up each child by
 * id and either returns a binding with all of them found or throws naming the first id that is
 * missing. A caller can therefore count on every public field being set once it holds a binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.pop.R;

public final class BenefitPopPedometerFragmentBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot(), typed as FrameLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, so it refers to the same
   * view for the whole life of the binding.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView imagePedometerIntro;

  @NonNull
  public final LinearLayout layoutMilestone;

  @NonNull
  public final LinearLayout layoutPedometerDashboard;

  @NonNull
  public final LinearLayout layoutPedometerDescription;

  @NonNull
  public final LinearLayout layoutPedometerProgress;

  @NonNull
  public final RecyclerView nativeAdContainer;

  @NonNull
  public final SwitchCompat switchPedometer;

  @NonNull
  public final TextView textPedometerIntroDescription;

  @NonNull
  public final TextView textPedometerIntroTitle;

  @NonNull
  public final TextView textStepCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tutorialButton;

  /**
   * Private constructor; instances come only from bind, which first checks that each view argument
   * is non-null.
   */
  private BenefitPopPedometerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout body,
      @NonNull ImageView imagePedometerIntro, @NonNull LinearLayout layoutMilestone,
      @NonNull LinearLayout layoutPedometerDashboard,
      @NonNull LinearLayout layoutPedometerDescription,
      @NonNull LinearLayout layoutPedometerProgress, @NonNull RecyclerView nativeAdContainer,
      @NonNull SwitchCompat switchPedometer, @NonNull TextView textPedometerIntroDescription,
      @NonNull TextView textPedometerIntroTitle, @NonNull TextView textStepCount,
      @NonNull TextView title, @NonNull ImageView tutorialButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body = body;
    this.imagePedometerIntro = imagePedometerIntro;
    this.layoutMilestone = layoutMilestone;
    this.layoutPedometerDashboard = layoutPedometerDashboard;
    this.layoutPedometerDescription = layoutPedometerDescription;
    this.layoutPedometerProgress = layoutPedometerProgress;
    this.nativeAdContainer = nativeAdContainer;
    this.switchPedometer = switchPedometer;
    this.textPedometerIntroDescription = textPedometerIntroDescription;
    this.textPedometerIntroTitle = textPedometerIntroTitle;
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
  public static BenefitPopPedometerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitPopPedometerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching is done by hand below so that
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.benefit_pop_pedometer_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitPopPedometerFragmentBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // Reaching the end of this labeled block means every lookup succeeded; any break jumps past
    // the return straight to the exception below.
    missingId: {
      // Lookups run in field order, and id is updated before each one so a failure reports the
      // view that was being looked for at that moment.
      id = R.id.backButton;
      // findViewById searches rootView and its descendants; a view of another type under this id
      // fails the assignment with ClassCastException instead of breaking out.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // If the back button is found but this lookup returns null, the break leaves id as R.id.body
      // and the exception names that id.
      id = R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.imagePedometerIntro;
      ImageView imagePedometerIntro = rootView.findViewById(id);
      if (imagePedometerIntro == null) {
        break missingId;
      }

      id = R.id.layoutMilestone;
      LinearLayout layoutMilestone = rootView.findViewById(id);
      if (layoutMilestone == null) {
        break missingId;
      }

      id = R.id.layoutPedometerDashboard;
      LinearLayout layoutPedometerDashboard = rootView.findViewById(id);
      if (layoutPedometerDashboard == null) {
        break missingId;
      }

      id = R.id.layoutPedometerDescription;
      LinearLayout layoutPedometerDescription = rootView.findViewById(id);
      if (layoutPedometerDescription == null) {
        break missingId;
      }

      id = R.id.layoutPedometerProgress;
      LinearLayout layoutPedometerProgress = rootView.findViewById(id);
      if (layoutPedometerProgress == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      // RecyclerView is checked like any other required view; there is no optional child in this
      // layout, so any absent one makes bind fail.
      RecyclerView nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.switchPedometer;
      SwitchCompat switchPedometer = rootView.findViewById(id);
      if (switchPedometer == null) {
        break missingId;
      }

      id = R.id.textPedometerIntroDescription;
      TextView textPedometerIntroDescription = rootView.findViewById(id);
      if (textPedometerIntroDescription == null) {
        break missingId;
      }

      id = R.id.textPedometerIntroTitle;
      TextView textPedometerIntroTitle = rootView.findViewById(id);
      if (textPedometerIntroTitle == null) {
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

      id = R.id.tutorialButton;
      ImageView tutorialButton = rootView.findViewById(id);
      if (tutorialButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all fourteen children are found, so a missing
      // child is reported before a wrong root type would be.
      return new BenefitPopPedometerFragmentBinding((FrameLayout) rootView, backButton, body,
          imagePedometerIntro, layoutMilestone, layoutPedometerDashboard,
          layoutPedometerDescription, layoutPedometerProgress, nativeAdContainer, switchPedometer,
          textPedometerIntroDescription, textPedometerIntroTitle, textStepCount, title,
          tutorialButton);
    }
    // getResourceName turns the integer id into its full resource name in package:type/entry form,
    // giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name appended, for
    // example a name ending in id/body for the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
