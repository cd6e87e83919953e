// Stand-in written for this project: the AdPopcorn SSP SDK is not served by any registry. Only the
// members the project calls.
package com.igaworks.ssp.part.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class AdPopcornSSPNativeAd extends FrameLayout {
    public AdPopcornSSPNativeAd(Context context) {
        super(context);
    }
}
