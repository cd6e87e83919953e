// Stand-in written for this project: the AdFit ad SDK is not served by any registry. Only the
// members the project calls.
package com.kakao.adfit.ads.ba;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    public BannerAdView(Context context) {
        super(context);
    }
}
