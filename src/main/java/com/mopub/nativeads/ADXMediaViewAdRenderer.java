/*
 * Renders ADXMediaViewNativeAd objects into a layout described by an ADXViewBinder. createAdView
 * inflates the binder's layout. renderAdView finds or builds a cached view holder for that view,
 * then update fills the text fields, moves the ad's icon, media and ad-choice views into their
 * containers, and registers the main view for interaction. Binder extras are applied last.
 * supports restricts the renderer to ADXMediaViewNativeAd instances.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mopub.common.Preconditions;
import com.mopub.common.util.Views;

import java.util.WeakHashMap;

/**
 * A {@link ADXMediaViewAdRenderer} allows you to bind a {@link ADXMediaViewNativeAd} to a {@link
 * View} that can be shown on the screen.
 */
public class ADXMediaViewAdRenderer implements MoPubAdRenderer<ADXMediaViewNativeAd> {

    /**
     * Binds view to Ad content.
     */
    static class ADXMediaViewNativeViewHolder {
        private View mainView;
        private TextView titleView;
        private TextView textView;
        private TextView callToActionView;
        private TextView advertiserNameView;
        private FrameLayout adIconViewContainer;
        private FrameLayout mediaViewContainer;
        private FrameLayout adChoicesContainer;

        private ADXMediaViewNativeViewHolder() {
        }

        /**
         * A null view or binder yields a holder with every field null. Otherwise each field is
         * whatever findViewById returns for the binder's id, which is null when no view in the
         * layout has that id.
         */
        static ADXMediaViewNativeViewHolder fromViewBinder(final View view,
                                                           final ADXViewBinder viewBinder) {

            if (view == null || viewBinder == null) {
                return new ADXMediaViewNativeViewHolder();
            }

            final ADXMediaViewNativeViewHolder adxMediaViewNativeViewHolder = new ADXMediaViewNativeViewHolder();
            adxMediaViewNativeViewHolder.mainView = view;
            adxMediaViewNativeViewHolder.titleView = view.findViewById(viewBinder.titleId);
            adxMediaViewNativeViewHolder.textView = view.findViewById(viewBinder.textId);
            adxMediaViewNativeViewHolder.callToActionView = view.findViewById(viewBinder.callToActionId);
            adxMediaViewNativeViewHolder.adChoicesContainer = view.findViewById(viewBinder.adChoiceContainerId);
            adxMediaViewNativeViewHolder.mediaViewContainer = view.findViewById(viewBinder.mediaViewContainerId);
            adxMediaViewNativeViewHolder.adIconViewContainer = view.findViewById(viewBinder.adIconViewContainerId);
            adxMediaViewNativeViewHolder.advertiserNameView = view.findViewById(viewBinder.advertiserNameId);
            return adxMediaViewNativeViewHolder;
        }

        public View getMainView() {
            return mainView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTextView() {
            return textView;
        }

        public TextView getCallToActionView() {
            return callToActionView;
        }

        public FrameLayout getAdChoicesContainer() {
            return adChoicesContainer;
        }

        public FrameLayout getMediaViewContainer() {
            return mediaViewContainer;
        }

        public FrameLayout getAdIconViewContainer() {
            return adIconViewContainer;
        }

        public TextView getAdvertiserNameView() {
            return advertiserNameView;
        }
    }

    private final ADXViewBinder mViewBinder;
    /**
     * Keys are held weakly, so a cached holder can be collected once its view is no longer
     * strongly referenced elsewhere.
     */
    private final WeakHashMap<View, ADXMediaViewNativeViewHolder> mViewHolderMap;

    public ADXMediaViewAdRenderer(final ADXViewBinder viewBinder) {
        mViewBinder = viewBinder;
        mViewHolderMap = new WeakHashMap<>();
    }

    /**
     * {@inheritDoc}
     * <p>
     * Construct the {@link View} by inflating the layout provided as your res layout id in your
     * {@link ADXViewBinder}.
     */
    @Override
    public View createAdView(final Context context, final ViewGroup parent) {
        // Passing false for attachToRoot lets the parent supply layout parameters without adding
        // the view. The caller is responsible for adding the returned view.
        return LayoutInflater.from(context).inflate(mViewBinder.layoutId, parent, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void renderAdView(final View view, final ADXMediaViewNativeAd adxMediaViewNativeAd) {
        // The first render of a given view does the findViewById lookups. Later renders of the
        // same view, for example a recycled list cell, reuse the cached holder.
        ADXMediaViewNativeViewHolder adViewHolder = mViewHolderMap.get(view);
        if (adViewHolder == null) {
            adViewHolder = ADXMediaViewNativeViewHolder.fromViewBinder(view, mViewBinder);
            mViewHolderMap.put(view, adViewHolder);
        }
        update(adViewHolder, adxMediaViewNativeAd);
        // The ad's extras (a copy) are bound to the view ids in the binder's extras map after the
        // standard fields are filled.
        NativeRendererHelper.updateExtras(adViewHolder.getMainView(), mViewBinder.extras, adxMediaViewNativeAd.getExtras());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean supports(final BaseNativeAd baseNativeAd) {
        // A null ad is rejected before the type test, which returns true only for
        // ADXMediaViewNativeAd and its subclasses.
        Preconditions.checkNotNull(baseNativeAd);
        return baseNativeAd instanceof ADXMediaViewNativeAd;
    }

    private void update(final ADXMediaViewNativeViewHolder adViewHolder,
                        final ADXMediaViewNativeAd adxMediaViewNativeAd) {
        NativeRendererHelper.addTextView(adViewHolder.getTitleView(), adxMediaViewNativeAd.getTitle());
        NativeRendererHelper.addTextView(adViewHolder.getTextView(), adxMediaViewNativeAd.getText());
        NativeRendererHelper.addTextView(adViewHolder.getCallToActionView(), adxMediaViewNativeAd.getCallToAction());
        NativeRendererHelper.addTextView(adViewHolder.getAdvertiserNameView(), adxMediaViewNativeAd.getAdvertiserName());

        // Each container is emptied first so a reused view does not keep the previous ad's child
        // views.
        final FrameLayout adIconViewContainer = adViewHolder.getAdIconViewContainer();
        if (adIconViewContainer != null) {
            adIconViewContainer.removeAllViews();
            if (adxMediaViewNativeAd.getAdIconView() != null) {
                // An Android view can have only one parent. The ad's view is detached from any
                // container it was added to earlier before addView is called here.
                Views.removeFromParent(adxMediaViewNativeAd.getAdIconView());
                adIconViewContainer.addView(adxMediaViewNativeAd.getAdIconView());
            }
        }

        final FrameLayout mediaViewContainer = adViewHolder.getMediaViewContainer();
        if (mediaViewContainer != null) {
            mediaViewContainer.removeAllViews();
            if (adxMediaViewNativeAd.getMediaView() != null) {
                Views.removeFromParent(adxMediaViewNativeAd.getMediaView());
                mediaViewContainer.addView(adxMediaViewNativeAd.getMediaView());
            }
        }

        final FrameLayout adChoicesContainer = adViewHolder.getAdChoicesContainer();
        if (adChoicesContainer != null) {
            adChoicesContainer.removeAllViews();

            if (adxMediaViewNativeAd.getAdChoiceView() != null) {
                Views.removeFromParent(adxMediaViewNativeAd.getAdChoiceView());
                adChoicesContainer.addView(adxMediaViewNativeAd.getAdChoiceView());
            }
        }

        // Registration comes last, after all child views are in place inside the main view.
        adxMediaViewNativeAd.registerViewForInteraction(adViewHolder.mainView);
    }
}
