// Stand-in written for this project: the Five ad SDK is not served by any registry. Only the
// members the project calls.
package com.five_corp.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class FiveAdCustomLayout extends FrameLayout {
    public FiveAdCustomLayout(Context context) {
        super(context);
    }
}
