/*
 * Binds the bz_view_feed_article_new layout to typed references for its media view, barrier,
 * placeholder image, and channel, separator, timestamp and title texts. inflate creates the tree
 * from the layout and passes its root to bind. bind looks up seven children by id in field order
 * and returns the binding once all are found, or throws a NullPointerException naming the first id
 * that is missing. nativeAdContainerView is not a separate child but the root NativeArticleView
 * itself, so it and getRoot return the same object.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;

public final class BzViewFeedArticleNewBinding implements ViewBinding {
  @NonNull
  private final NativeArticleView rootView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final Barrier mediaViewBarrier;

  @NonNull
  public final ImageView mediaViewPlaceHolder;

  /**
   * Refers to the same NativeArticleView as rootView, not to a child found by id.
   */
  @NonNull
  public final NativeArticleView nativeAdContainerView;

  @NonNull
  public final TextView textChannel;

  @NonNull
  public final TextView textSeparator;

  @NonNull
  public final TextView textTimestamp;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; only bind constructs it, once all seven lookups have succeeded.
   */
  private BzViewFeedArticleNewBinding(@NonNull NativeArticleView rootView,
      @NonNull MediaView mediaView, @NonNull Barrier mediaViewBarrier,
      @NonNull ImageView mediaViewPlaceHolder, @NonNull NativeArticleView nativeAdContainerView,
      @NonNull TextView textChannel, @NonNull TextView textSeparator,
      @NonNull TextView textTimestamp, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.mediaView = mediaView;
    this.mediaViewBarrier = mediaViewBarrier;
    this.mediaViewPlaceHolder = mediaViewPlaceHolder;
    this.nativeAdContainerView = nativeAdContainerView;
    this.textChannel = textChannel;
    this.textSeparator = textSeparator;
    this.textTimestamp = textTimestamp;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NativeArticleView getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedArticleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedArticleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done separately, so
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bz_view_feed_article_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedArticleNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that was absent. For
      // example, with textSeparator and textTitle both missing, the message names only
      // textSeparator.
      id = R.id.mediaView;
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.mediaViewBarrier;
      Barrier mediaViewBarrier = rootView.findViewById(id);
      if (mediaViewBarrier == null) {
        break missingId;
      }

      id = R.id.mediaViewPlaceHolder;
      ImageView mediaViewPlaceHolder = rootView.findViewById(id);
      if (mediaViewPlaceHolder == null) {
        break missingId;
      }

      // This cast comes after the first three lookups. A root of the wrong type raises
      // ClassCastException only if mediaView, mediaViewBarrier and mediaViewPlaceHolder were all
      // found; otherwise the missing-id exception comes first.
      NativeArticleView nativeAdContainerView = (NativeArticleView) rootView;

      id = R.id.textChannel;
      TextView textChannel = rootView.findViewById(id);
      if (textChannel == null) {
        break missingId;
      }

      id = R.id.textSeparator;
      TextView textSeparator = rootView.findViewById(id);
      if (textSeparator == null) {
        break missingId;
      }

      id = R.id.textTimestamp;
      TextView textTimestamp = rootView.findViewById(id);
      if (textTimestamp == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as nativeAdContainerView.
      return new BzViewFeedArticleNewBinding((NativeArticleView) rootView, mediaView,
          mediaViewBarrier, mediaViewPlaceHolder, nativeAdContainerView, textChannel, textSeparator,
          textTimestamp, textTitle);
    }
    // id still holds the id whose lookup returned null; its resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
