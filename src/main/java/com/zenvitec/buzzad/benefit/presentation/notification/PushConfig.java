/*
 * Immutable per-unit push settings made through the Builder. The Builder requires the unit id and
 * defaults the notification id to DEFAULT_NOTIFICATION_ID.
 */
package com.zenvitec.buzzad.benefit.presentation.notification;

import com.zenvitec.buzzad.benefit.config.UnitConfig;
import com.zenvitec.buzzad.benefit.presentation.notification.service.DefaultPushService;
import com.zenvitec.buzzad.benefit.presentation.notification.service.PushService;

/**
 * The settings of the reward push: the feed unit whose ads it announces and the id of its
 * notification: {@code new PushConfig.Builder(unitId).build()}.
 */
public class PushConfig implements UnitConfig {
    public static final Class<? extends PushService> DEFAULT_PUSH_SERVICE_CLASS = DefaultPushService.class;
    public static final int DEFAULT_NOTIFICATION_ID = 1001;

    private final String unitId;
    /**
     * DefaultNotificationUpdater uses this as both the notification id and the PendingIntent
     * request code, so two configs that share it replace each other's notification.
     */
    private final int notificationId;

    private PushConfig(Builder builder) {
        this.unitId = builder.unitId;
        this.notificationId = builder.notificationId;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public static class Builder {
        /**
         * The unit id is fixed when the Builder is created and is not null-checked. The built
         * config returns it as its UnitConfig unit id.
         */
        private final String unitId;
        private int notificationId = DEFAULT_NOTIFICATION_ID;

        public Builder(String unitId) {
            this.unitId = unitId;
        }

        public Builder notificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
