// Stand-in written for this project: the AdFit ad SDK is not served by any registry. Only the
// members the project calls.
package com.kakao.adfit.ads.na;

/** A loaded AdFit ad; the stand-in loader hands out none. */
public class AdFitNativeAdBinder {
}
