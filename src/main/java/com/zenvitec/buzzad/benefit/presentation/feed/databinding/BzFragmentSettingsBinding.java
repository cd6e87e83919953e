/*
 * Binds the settings screen layout into fields callers use without their own lookups. Its
 * FrameLayout root holds a back button, a title, a body container, three row layouts and two
 * chevron icons. inflate builds the layout detached, adds it to a parent on request and then hands
 * it to bind. bind can also be called directly on a view that already holds this layout. It
 * resolves the eight children in a fixed order and throws NullPointerException naming the first
 * one it cannot find.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class BzFragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView iconChevronInquiry;

  @NonNull
  public final ImageView iconChevronPointHistory;

  @NonNull
  public final LinearLayout layoutExtAuth;

  @NonNull
  public final LinearLayout layoutInquiry;

  @NonNull
  public final LinearLayout layoutPointHistory;

  @NonNull
  public final TextView title;

  private BzFragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout body, @NonNull ImageView iconChevronInquiry,
      @NonNull ImageView iconChevronPointHistory, @NonNull LinearLayout layoutExtAuth,
      @NonNull LinearLayout layoutInquiry, @NonNull LinearLayout layoutPointHistory,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body = body;
    this.iconChevronInquiry = iconChevronInquiry;
    this.iconChevronPointHistory = iconChevronPointHistory;
    this.layoutExtAuth = layoutExtAuth;
    this.layoutInquiry = layoutInquiry;
    this.layoutPointHistory = layoutPointHistory;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view comes back unattached, and its root layout
    // params from XML are dropped because no parent exists to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root even when a parent is given.
    View root = inflater.inflate(R.layout.bz_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzFragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order: backButton, body, the two icons, the three rows, then title. For
    // example, a layout that lacks layoutInquiry fails after five successful lookups with
    // R.id.layoutInquiry left in id.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.iconChevronInquiry;
      ImageView iconChevronInquiry = rootView.findViewById(id);
      if (iconChevronInquiry == null) {
        break missingId;
      }

      id = R.id.iconChevronPointHistory;
      ImageView iconChevronPointHistory = rootView.findViewById(id);
      if (iconChevronPointHistory == null) {
        break missingId;
      }

      id = R.id.layoutExtAuth;
      LinearLayout layoutExtAuth = rootView.findViewById(id);
      if (layoutExtAuth == null) {
        break missingId;
      }

      id = R.id.layoutInquiry;
      LinearLayout layoutInquiry = rootView.findViewById(id);
      if (layoutInquiry == null) {
        break missingId;
      }

      id = R.id.layoutPointHistory;
      LinearLayout layoutPointHistory = rootView.findViewById(id);
      if (layoutPointHistory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All eight children are non-null at this point, matching the @NonNull fields; the root cast
      // requires a FrameLayout.
      return new BzFragmentSettingsBinding((FrameLayout) rootView, backButton, body,
          iconChevronInquiry, iconChevronPointHistory, layoutExtAuth, layoutInquiry,
          layoutPointHistory, title);
    }
    // id names the lookup that failed, since each break follows directly after that lookup's
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
