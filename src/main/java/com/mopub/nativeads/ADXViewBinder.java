package com.mopub.nativeads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A container for specifying where elements of a {@link BaseNativeAd} should
 * be placed in an {@link View}. This will be passed into a {@link MoPubAdRenderer} in
 * order to construct a {@link View}.
 *
 * @see AdapterHelper
 * @see MoPubAdRenderer
 */
public class ADXViewBinder {

    /**
     * Each id other than layoutId is 0 when its builder method was never called. The renderer
     * leaves out any container whose view is not found.
     */
    final int layoutId;

    final int titleId;
    final int textId;
    final int callToActionId;
    final int mediaViewContainerId;
    final int adIconViewContainerId;
    final int adChoiceContainerId;
    final int advertiserNameId;

    /**
     * This is the builder's own map, not a copy. An addExtra on the same builder after build()
     * therefore also shows up in this binder.
     */
    final Map<String, Integer> extras;

    private ADXViewBinder(final Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        textId = builder.textId;
        callToActionId = builder.callToActionId;
        mediaViewContainerId = builder.mediaViewContainerId;
        adIconViewContainerId = builder.adIconViewContainerId;
        adChoiceContainerId = builder.adChoiceContainerId;
        advertiserNameId = builder.advertiserNameId;
        extras = builder.extras;
    }

    /**
     * A builder class used to construct a {@link ADXViewBinder}. You can add any or
     * no {@link View} ids. Only ad elements that have a corresponding {@link View}
     * in your layout will be used.
     */
    public static final class Builder {

        private final int layoutId;

        /* Optional */
        private int titleId;
        private int textId;
        private int callToActionId;
        private int mediaViewContainerId;
        private int adIconViewContainerId;
        private int adChoiceContainerId;
        private int advertiserNameId;

        /**
         * The constructor always replaces this empty map with a mutable HashMap, which is why
         * addExtra can put into it.
         */
        @SuppressWarnings("NullableProblems")
        private Map<String,Integer> extras = Collections.emptyMap();

        /**
         * Constructs an {@link ADXViewBinder}.
         * @param layoutId The layout to be inflated.
         */
        public Builder(final int layoutId) {
            // layoutId is the only required value and cannot be changed once the builder exists.
            this.layoutId = layoutId;
            this.extras = new HashMap<>();
        }

        /**
         * @param titleId The id of a {@link View} that you have in your inflatable
         *                layout which should have its text set to the ad's title. This
         *                must be a {@link View} that has a {@code setText(CharSequence)}
         *                method.
         * @return A modified {@link Builder} object where the {@code titleId} method has
         * been set to the passed in value.
         */
        public final Builder titleId(final int titleId) {
            // Every setter returns this for chaining. Calling one again replaces the earlier id.
            this.titleId = titleId;
            return this;
        }

        /**
         * @param textId The id of a {@link View} that you have in your inflatable layout
         *               which should have its text set to the ad's text. This must be a
         *               {@link View} that has a {@code setText(CharSequence)} method.
         * @return A modified {@link Builder} object where the {@code textId} method has
         * been set to the passed in value.
         */
        public final Builder textId(final int textId) {
            this.textId = textId;
            return this;
        }

        /**
         * @param callToActionId The id of a {@link View} that you have in your
         *                       inflatable layout which should have its text set to
         *                       the ad's call to action text. This must be a {@link View}
         *                       that has a {@code setText(CharSequence)} method.
         * @return A modified {@link Builder} object where the {@code callToActionId} method has
         * been set to the passed in value.
         */
        public final Builder callToActionId(final int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        /**
         * @param mediaViewContainerId The id of a {@link FrameLayout} that you have in
         *                             your inflatable layout which should have
         *                             {@link ADXMediaViewNativeAd#getMediaView()} added to
         *                             it.
         * @return A modified {@link Builder} object where the
         * {@code mediaViewContainerId} method has been set to the passed in value.
         */
        public final Builder mediaViewContainerId(final int mediaViewContainerId) {
            // The view under this id must be a FrameLayout, because the renderer stores it in a
            // FrameLayout field.
            this.mediaViewContainerId = mediaViewContainerId;
            return this;
        }

        /**
         * @param adIconViewContainerId The id of a {@link FrameLayout} that you have in
         *                              your inflatable layout which should have
         *                              {@link ADXMediaViewNativeAd#getAdIconView()} added to
         *                              it.
         * @return A modified {@link Builder} object where the
         * {@code adIconViewContainerId} method has been set to the passed in value.
         */
        public final Builder adIconViewContainerId(final int adIconViewContainerId) {
            this.adIconViewContainerId = adIconViewContainerId;
            return this;
        }

        /**
         * @param adChoiceContainerId The id of a {@link FrameLayout} that you have in
         *                            your inflatable layout which should have
         *                            {@link ADXMediaViewNativeAd#getAdChoiceView()} added
         *                            to it.
         * @return A modified {@link Builder} object where the
         * {@code adChoiceContainerId} method has been set to the passed in value.
         */
        public final Builder adChoiceContainerId(final int adChoiceContainerId) {
            this.adChoiceContainerId = adChoiceContainerId;
            return this;
        }

        /**
         * @param advertiserNameId The id of a {@link TextView} that you have in your
         *                         inflatable layout which should have its text set to
         *                         the ad's advertiser. This must be a {@link View} that
         *                         has a {@code setText(CharSequence)} method.
         * @return A modified {@link Builder} object where the {@code advertiserNameId}
         * method has been set to the passed in value.
         */
        public final Builder advertiserNameId(final int advertiserNameId) {
            this.advertiserNameId = advertiserNameId;
            return this;
        }

        /**
         * @param extras A map containing extra custom data for the {@link BaseNativeAd}
         * @return A modified {@link Builder} object where the {@code extras} method has been set
         * to the passed in value.
         */
        public final Builder addExtras(final Map<String, Integer> extras) {
            // Replaces the whole map with a copy, dropping entries added earlier with addExtra.
            // For example, addExtra("a", 1) followed by addExtras with {"b": 2} leaves only "b".
            // Later addExtra calls add to the new copy.
            this.extras = new HashMap<>(extras);
            return this;
        }

        /**
         * @param key a String key
         * @param extra An extra that maps to the key
         * @return A modified {@link Builder} object where the passed {@code key, extra} pair has
         * been set in the {@code extras} map.
         */
        public final Builder addExtra(final String key, int extra) {
            // A repeated key overwrites the earlier id.
            this.extras.put(key, extra);
            return this;
        }

        /**
         * Creates an {@link ADXViewBinder} instance with the specified parameters.
         * @return An {@link ADXViewBinder} object with its {@link View} ids set.
         */
        public final ADXViewBinder build() {
            // Each call makes a new binder from the builder's current values. The ids are copied,
            // but the extras map is shared.
            return new ADXViewBinder(this);
        }
    }
}
