// Stand-in written for this project: the Five ad SDK is not served by any registry. Only the
// members the project calls.
package com.five_corp.ad;

import java.util.EnumSet;

public class FiveAdConfig {
    public final String appId;
    public EnumSet<FiveAdFormat> formats = EnumSet.noneOf(FiveAdFormat.class);
    public boolean isTest;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
