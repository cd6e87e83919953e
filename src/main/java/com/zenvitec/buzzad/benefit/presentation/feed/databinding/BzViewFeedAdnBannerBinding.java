/*
 * Binds the bz_view_feed_adn_banner layout to typed references for its CTA view, icon, media card,
 * description and title texts, and title row, so callers need no lookups of their own. inflate
 * builds the view tree from the layout and hands its root to bind. bind looks up each required
 * child by id in a fixed order, then either returns a new instance holding them all or throws a
 * NullPointerException naming the first id it could not find. The root also serves as
 * containerView, so that field and getRoot return the same FrameLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzresource.ZenvitecCtaView;

public final class BzViewFeedAdnBannerBinding implements ViewBinding {
  /**
   * Same object as containerView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final ZenvitecCtaView ctaView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final CardView mediaViewContainer;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private BzViewFeedAdnBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerView, @NonNull ZenvitecCtaView ctaView,
      @NonNull ImageView imageIcon, @NonNull CardView mediaViewContainer,
      @NonNull TextView textDescription, @NonNull TextView textTitle,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.ctaView = ctaView;
    this.imageIcon = imageIcon;
    this.mediaViewContainer = mediaViewContainer;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzViewFeedAdnBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-made layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzViewFeedAdnBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build the root's layout params and
    // does not add the root. Attaching happens below, so attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.bz_view_feed_adn_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzViewFeedAdnBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The root itself becomes containerView. This cast runs before any lookup, so a root that is
      // not a FrameLayout fails with ClassCastException first.
      FrameLayout containerView = (FrameLayout) rootView;

      // Lookups stop at the first null. For example, if imageIcon and textTitle are both absent,
      // id is left at R.id.imageIcon and only that name is reported.
      id = R.id.ctaView;
      ZenvitecCtaView ctaView = rootView.findViewById(id);
      if (ctaView == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.mediaViewContainer;
      CardView mediaViewContainer = rootView.findViewById(id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new BzViewFeedAdnBannerBinding((FrameLayout) rootView, containerView, ctaView,
          imageIcon, mediaViewContainer, textDescription, textTitle, titleLayout);
    }
    // Reached only through a break, so id is the id whose lookup returned null; getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
