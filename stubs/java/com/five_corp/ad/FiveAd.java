// Stand-in written for this project: the Five ad SDK is not served by any registry. Only the
// members the project calls.
package com.five_corp.ad;

import android.content.Context;

public final class FiveAd {
    private static FiveAdConfig config;

    private FiveAd() {
    }

    public static boolean isInitialized() {
        return config != null;
    }

    /**
     * Only stores the config, whereas the Five SDK sets itself up here.
     */
    public static void initialize(Context context, FiveAdConfig fiveAdConfig) {
        config = fiveAdConfig;
    }
}
