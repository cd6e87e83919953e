/*
 * Reports pop usage to BenefitBI. Each event is an EventType and EventName pair, optionally with
 * attributes, sent under the injected app id. The three enums turn into lowercase wire strings,
 * and session attributes come from the injected AttributeMapBuilder.
 */
package com.zenvitec.buzzad.benefit.pop.bi;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.BenefitBI;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/** The pop's usage events, sent to BenefitBI under the app id. */
public class PopEventTracker {
    public enum EventType {
        ENABLE, SHOW, DIALOG_SHOW, DIALOG_CLICK, FEED_CLICK;

        /**
         * Locale.US keeps the lowercasing the same whatever the device locale, so DIALOG_SHOW is
         * always sent as dialog_show; the other two enums do the same.
         */
        @Override
        public String toString() {
            return name().toLowerCase(Locale.US);
        }
    }

    public enum EventName {
        POP, FEED, OVERLAY_PERMISSION, OVERLAY_PERMISSION_OK, OVERLAY_PERMISSION_CANCEL, PEDOMETER, POTTO, ROULETTE;

        @Override
        public String toString() {
            return name().toLowerCase(Locale.US);
        }
    }

    public enum EventAttributeKey {
        ICON, ICON_NAME, REWARD, PREVIEW_MESSAGE_TYPE, MESSAGE, PERMISSION_NEEDED, PURPOSE_SCREEN, POP_SESSION_ID;

        @Override
        public String toString() {
            return name().toLowerCase(Locale.US);
        }
    }

    private final String appId;
    private final AttributeMapBuilder attributeMapBuilder;

    @Inject
    public PopEventTracker(String appId, AttributeMapBuilder attributeMapBuilder) {
        this.appId = appId;
        this.attributeMapBuilder = attributeMapBuilder;
    }

    /**
     * A null session is passed straight through to the builder.
     */
    public Map<String, Object> buildSessionAttributeMap(@Nullable PopEventSession popEventSession) {
        return attributeMapBuilder.buildSessionAttributeMap(popEventSession);
    }

    public void trackEvent(EventType eventType, EventName eventName) {
        // The no-attribute form sends an empty immutable map rather than null.
        trackEvent(eventType, eventName, Collections.<String, Object>emptyMap());
    }

    public void trackEvent(EventType eventType, EventName eventName, Map<String, Object> attributes) {
        BenefitBI.trackEvent(appId, eventType.toString(), eventName.toString(), attributes);
    }
}
