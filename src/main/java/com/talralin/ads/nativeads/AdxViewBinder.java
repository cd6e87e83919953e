/*
 * Immutable once built. The Builder fixes the layout id in its constructor, each setter stores one
 * view id and returns the builder for chaining, and build copies everything into final fields. The
 * factory stores one binder per ad unit and passes it to the renderer of each load.
 */
package com.talralin.ads.nativeads;

/**
 * The layout a native ad of an ad unit is shown in, and the ids of its views. An id that was not
 * set is 0, and that part of the ad is left out.
 */
public class AdxViewBinder {

    public final int layoutId;
    public final int mediaViewContainerId;
    public final int iconImageId;
    public final int titleId;
    public final int textId;
    public final int adChoiceContainerId;
    public final int callToActionId;

    /**
     * Copies the builder's values, so later builder changes do not affect a binder already built.
     */
    private AdxViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        mediaViewContainerId = builder.mediaViewContainerId;
        iconImageId = builder.iconImageId;
        titleId = builder.titleId;
        textId = builder.textId;
        adChoiceContainerId = builder.adChoiceContainerId;
        callToActionId = builder.callToActionId;
    }

    public static final class Builder {
        private final int layoutId;
        private int mediaViewContainerId;
        private int iconImageId;
        private int titleId;
        private int textId;
        private int adChoiceContainerId;
        private int callToActionId;

        /**
         * The layout is the only required value; every view id starts at 0.
         */
        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder mediaViewContainerId(int id) { mediaViewContainerId = id; return this; }
        public Builder iconImageId(int id) { iconImageId = id; return this; }
        public Builder titleId(int id) { titleId = id; return this; }
        public Builder textId(int id) { textId = id; return this; }
        public Builder adChoiceContainerId(int id) { adChoiceContainerId = id; return this; }
        public Builder callToActionId(int id) { callToActionId = id; return this; }

        public AdxViewBinder build() {
            return new AdxViewBinder(this);
        }
    }
}
