// Stand-in written for this project: the AdPopcorn SSP SDK is not served by any registry. Only the
// members the project calls.
package com.igaworks.ssp.part.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class AdPopcornSSPBannerAd extends FrameLayout {
    public AdPopcornSSPBannerAd(Context context) {
        super(context);
    }
}
