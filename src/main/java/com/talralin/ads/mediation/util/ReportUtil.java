/*
 * Writes each metric to the adapter log under the network's name, as "metric" followed by the
 * event. A null entry is ignored without logging.
 */
package com.talralin.ads.mediation.util;

import com.talralin.ads.common.MediationData;
import com.talralin.util.ADXLogUtil;

/**
 * Records one metric (attempt, fill, nofill, impression, click) of a network of a slot.
 */
public class ReportUtil {

    public static void sendMetric(MediationData mediationData, String adType, String event) {
        if (mediationData == null) {
            return;
        }
        ADXLogUtil.logAdapterEvent(mediationData.getAdNetworkName(), adType, "metric " + event);
    }
}
