// Stand-in written for this project: the Cauly ad SDK is not served by any registry. Only the
// members the project calls, serving a plain placeholder ad.
package com.fsn.cauly;

public interface CaulyCustomAdListener {
    void onLoadedAd(boolean isChargeableAd);
    void onFailedAd(int errorCode, String errorMsg);
    void onShowedAd();
    void onClikedAd();
}
