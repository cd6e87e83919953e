// Stand-in written for this project: the Cauly ad SDK is not served by any registry. Only the
// members the project calls, serving a plain placeholder ad.
package com.fsn.cauly;

public interface CaulyInterstitialAdListener {
    void onReceiveInterstitialAd(CaulyInterstitialAd ad, boolean isChargeableAd);
    void onFailedToReceiveInterstitialAd(CaulyInterstitialAd ad, int errorCode, String errorMsg);
    void onClosedInterstitialAd(CaulyInterstitialAd ad);
    void onLeaveInterstitialAd(CaulyInterstitialAd ad);
}
