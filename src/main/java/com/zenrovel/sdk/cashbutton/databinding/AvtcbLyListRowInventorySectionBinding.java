/*
 * Holds typed references to the views of the avtcb_ly_list_row_inventory_section layout: a
 * LinearLayout root, a TextView and a plain View. Both inflate overloads end in bind, and callers
 * holding an already inflated root can call bind directly. bind finds every required child before
 * it builds an instance, so a binding never holds a null view.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class AvtcbLyListRowInventorySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avtCpLrislTvName;

  @NonNull
  public final View avtCpLrislViewLine;

  /**
   * Private, so bind is the only way to get an instance and its null checks always run first.
   */
  private AvtcbLyListRowInventorySectionBinding(@NonNull LinearLayout rootView, @NonNull TextView avtCpLrislTvName, @NonNull View avtCpLrislViewLine) {
    this.rootView = rootView;
    this.avtCpLrislTvName = avtCpLrislTvName;
    this.avtCpLrislViewLine = avtCpLrislViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowInventorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowInventorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so the parent only supplies layout parameters; attaching
    // happens just below instead. If attachToParent is true and parent is null, the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_inventory_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowInventorySectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, leaving that miss's id in id for
      // the message below.
      id = R.id.avt_cp_lrisl_tv_name;
      TextView avtCpLrislTvName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrislTvName == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrisl_view_line;
      View avtCpLrislViewLine = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrislViewLine == null) {
        break missingId;
      }

      // The cast runs only after both children were found, so a root of another type throws
      // ClassCastException even when the ids are all present.
      return new AvtcbLyListRowInventorySectionBinding((LinearLayout) rootView, avtCpLrislTvName, avtCpLrislViewLine);
    }
    // Example: with the name view present but the line view absent, id still holds
    // R.id.avt_cp_lrisl_view_line, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
