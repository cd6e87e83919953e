/*
 * Binds the license screen layout: a LinearLayout root with a small header view and a text view
 * for the content. inflate builds the tree and passes its root to bind. bind looks up the two
 * views by id, header first, and either returns a binding holding both or throws with the name of
 * the first id it could not find.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;

public final class AvtcbLyLicenseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only from a non-null lookup in bind, as is avtCpLaTvContent below.
   */
  @NonNull
  public final HeaderSmallView avtCpLaHeader;

  @NonNull
  public final TextView avtCpLaTvContent;

  private AvtcbLyLicenseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderSmallView avtCpLaHeader, @NonNull TextView avtCpLaTvContent) {
    this.rootView = rootView;
    this.avtCpLaHeader = avtCpLaHeader;
    this.avtCpLaTvContent = avtCpLaTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyLicenseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyLicenseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root its layout params and
    // still returns the root itself.
    View root = inflater.inflate(R.layout.avtcb_ly_license_activity, parent, false);
    // This requires a non-null parent; a null one with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyLicenseActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // For example, with the header present and the content text missing, the first check passes,
    // the second breaks with id as avt_cp_la_tv_content, and the exception names that entry.
    missingId: {
      id = R.id.avt_cp_la_header;
      HeaderSmallView avtCpLaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_la_tv_content;
      TextView avtCpLaTvContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLaTvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and it runs only after both lookups
      // succeeded.
      return new AvtcbLyLicenseActivityBinding((LinearLayout) rootView, avtCpLaHeader,
          avtCpLaTvContent);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
