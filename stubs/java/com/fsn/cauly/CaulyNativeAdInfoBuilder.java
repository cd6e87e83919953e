// Stand-in written for this project: the Cauly ad SDK is not served by any registry. Only the
// members the project calls, serving a plain placeholder ad.
package com.fsn.cauly;

public class CaulyNativeAdInfoBuilder {

    private final String mAppCode;

    public CaulyNativeAdInfoBuilder(String appCode) {
        mAppCode = appCode;
    }

    public CaulyAdInfo build() {
        return new CaulyAdInfo(mAppCode);
    }
}
