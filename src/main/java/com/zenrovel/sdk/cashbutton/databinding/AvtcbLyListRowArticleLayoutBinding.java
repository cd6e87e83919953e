/*
 * Binds a list row whose root is a NativeArticleView and which includes a nested feed-item layout.
 * bind casts the root, finds the include's root by id, and binds it with
 * AvtcbLyComponentFeedItemBinding.bind. It then stores the root and the nested binding. The root
 * is reachable both through getRoot and through avtCpCbalLyNativeArticle, which is the same
 * object.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView;

public final class AvtcbLyListRowArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeArticleView rootView;

  @NonNull
  public final NativeArticleView avtCpCbalLyNativeArticle;

  /**
   * The nested binding for the included row; its child views are reached through this object
   * rather than by separate lookups here.
   */
  @NonNull
  public final AvtcbLyComponentFeedItemBinding avtcbLyComponentFeedRow;

  private AvtcbLyListRowArticleLayoutBinding(@NonNull NativeArticleView rootView,
      @NonNull NativeArticleView avtCpCbalLyNativeArticle,
      @NonNull AvtcbLyComponentFeedItemBinding avtcbLyComponentFeedRow) {
    this.rootView = rootView;
    this.avtCpCbalLyNativeArticle = avtCpCbalLyNativeArticle;
    this.avtcbLyComponentFeedRow = avtcbLyComponentFeedRow;
  }

  @Override
  @NonNull
  public NativeArticleView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflater returns the row root, which bind
    // needs as the NativeArticleView.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowArticleLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a NativeArticleView fails with
    // ClassCastException before the include is checked.
    NativeArticleView avtCpCbalLyNativeArticle = (NativeArticleView) rootView;

    // The id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avtcb_ly_component_feed_row;
      // Only the include's root is looked up here; its inner views are left to the nested bind
      // call, which runs only after this lookup succeeded.
      View avtcbLyComponentFeedRow = ViewBindings.findChildViewById(rootView, id);
      if (avtcbLyComponentFeedRow == null) {
        break missingId;
      }
      // Any failure raised inside the nested bind propagates unchanged and is not turned into the
      // missing-id message below.
      AvtcbLyComponentFeedItemBinding binding_avtcbLyComponentFeedRow = AvtcbLyComponentFeedItemBinding.bind(avtcbLyComponentFeedRow);

      return new AvtcbLyListRowArticleLayoutBinding((NativeArticleView) rootView,
          avtCpCbalLyNativeArticle, binding_avtcbLyComponentFeedRow);
    }
    // Reached only when the include root is absent, so the message always names
    // avtcb_ly_component_feed_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
