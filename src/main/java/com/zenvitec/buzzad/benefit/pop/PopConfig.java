/*
 * Holds the pop unit's settings as an immutable value that Builder assembles. The constructor
 * copies every builder field, so changing the builder afterwards does not alter configs already
 * built. The unit id comes from the wrapped FeedConfig rather than a field of its own, so the pop
 * and its feed always share one unit. Optional parts stay null unless set. The service class and
 * mode start at their defaults, and the preview interval starts at zero.
 */
package com.zenvitec.buzzad.benefit.pop;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.config.UnitConfig;
import com.zenvitec.buzzad.benefit.pop.message.PopAnonymousMessageView;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerConfig;
import com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopControlService;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

/**
 * The settings of the pop unit: its feed, the service that shows the floating icon, the
 * notification of that service and the handler of the pop feed's bottom utility layout.
 */
public class PopConfig implements UnitConfig {
    /**
     * Builder starts with this service, so a config built without popControlServiceClass still
     * names a service to start and stop.
     */
    public static final Class<DefaultPopControlService> DEFAULT_POP_CONTROL_SERVICE_CLASS = DefaultPopControlService.class;

    /**
     * The mode defaults to DEFAULT.
     */
    public enum PopMode {
        DEFAULT, IN_APP_POP, PEDOMETER_POP
    }

    private final FeedConfig feedConfig;
    private final Class<? extends PopControlService> popControlServiceClass;
    @Nullable
    private final Class<? extends PopUtilityLayoutHandler> popUtilityLayoutHandlerClass;
    @Nullable
    private final PopNotificationConfig popNotificationConfig;
    private final PopMode popMode;
    @Nullable
    private final PedometerConfig pedometerConfig;
    /**
     * Zero when the builder never set it.
     */
    private final long previewIntervalInMillis;
    @Nullable
    private final Class<? extends PopAnonymousMessageView> popAnonymousMessageViewClass;

    private PopConfig(Builder builder) {
        this.feedConfig = builder.feedConfig;
        this.popControlServiceClass = builder.popControlServiceClass;
        this.popUtilityLayoutHandlerClass = builder.popUtilityLayoutHandlerClass;
        this.popNotificationConfig = builder.popNotificationConfig;
        this.popMode = builder.popMode;
        this.pedometerConfig = builder.pedometerConfig;
        this.previewIntervalInMillis = builder.previewIntervalInMillis;
        this.popAnonymousMessageViewClass = builder.popAnonymousMessageViewClass;
    }

    /**
     * This gives the default service, DEFAULT mode, a zero interval and every optional part null.
     */
    public static PopConfig defaultPopConfig(FeedConfig feedConfig) {
        return new Builder(feedConfig).build();
    }

    @Override
    public String getUnitId() {
        // The Builder accepts any FeedConfig unchecked, but this call needs it non-null.
        return feedConfig.getUnitId();
    }

    public FeedConfig getFeedConfig() {
        return feedConfig;
    }

    public Class<? extends PopControlService> getPopControlServiceClass() {
        return popControlServiceClass;
    }

    @Nullable
    public Class<? extends PopUtilityLayoutHandler> getPopUtilityLayoutHandlerClass() {
        return popUtilityLayoutHandlerClass;
    }

    @Nullable
    public PopNotificationConfig getPopNotificationConfig() {
        return popNotificationConfig;
    }

    public PopMode getPopMode() {
        return popMode;
    }

    @Nullable
    public PedometerConfig getPedometerConfig() {
        return pedometerConfig;
    }

    public long getPreviewIntervalInMillis() {
        return previewIntervalInMillis;
    }

    @Nullable
    public Class<? extends PopAnonymousMessageView> getPopAnonymousMessageViewClass() {
        return popAnonymousMessageViewClass;
    }

    public static class Builder {
        private final FeedConfig feedConfig;
        /**
         * A default rather than null, so BuzzAdPop.removePop always has a class to stop unless a
         * caller sets null.
         */
        private Class<? extends PopControlService> popControlServiceClass = DEFAULT_POP_CONTROL_SERVICE_CLASS;
        private Class<? extends PopUtilityLayoutHandler> popUtilityLayoutHandlerClass;
        private PopNotificationConfig popNotificationConfig;
        /**
         * The setters do no null checks, so popMode(null) would replace this default with null.
         */
        private PopMode popMode = PopMode.DEFAULT;
        private PedometerConfig pedometerConfig;
        /**
         * Zero until set.
         */
        private long previewIntervalInMillis;
        private Class<? extends PopAnonymousMessageView> popAnonymousMessageViewClass;

        /**
         * The FeedConfig is the one required part; everything else has a default or stays null.
         */
        public Builder(FeedConfig feedConfig) {
            this.feedConfig = feedConfig;
        }

        public Builder popControlServiceClass(Class<? extends PopControlService> popControlServiceClass) {
            // Passing null here removes the default service class.
            this.popControlServiceClass = popControlServiceClass;
            return this;
        }

        public Builder popUtilityLayoutHandlerClass(Class<? extends PopUtilityLayoutHandler> handlerClass) {
            this.popUtilityLayoutHandlerClass = handlerClass;
            return this;
        }

        public Builder popNotificationConfig(PopNotificationConfig popNotificationConfig) {
            this.popNotificationConfig = popNotificationConfig;
            return this;
        }

        public Builder popMode(PopMode popMode) {
            this.popMode = popMode;
            return this;
        }

        public Builder pedometerConfig(PedometerConfig pedometerConfig) {
            this.pedometerConfig = pedometerConfig;
            return this;
        }

        public Builder previewIntervalInMillis(long previewIntervalInMillis) {
            this.previewIntervalInMillis = previewIntervalInMillis;
            return this;
        }

        public Builder popAnonymousMessageViewClass(Class<? extends PopAnonymousMessageView> messageViewClass) {
            this.popAnonymousMessageViewClass = messageViewClass;
            return this;
        }

        /**
         * Each build returns a new config, so one builder can produce several configs.
         */
        public PopConfig build() {
            return new PopConfig(this);
        }
    }
}
