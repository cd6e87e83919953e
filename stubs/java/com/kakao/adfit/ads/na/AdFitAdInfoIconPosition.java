// Stand-in written for this project: the AdFit ad SDK is not served by any registry. Only the
// members the project calls.
package com.kakao.adfit.ads.na;

public enum AdFitAdInfoIconPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }
