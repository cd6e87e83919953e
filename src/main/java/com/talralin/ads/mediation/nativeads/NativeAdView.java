/*
 * A plain FrameLayout with the two constructors needed to create it in code or inflate it from
 * XML.
 */
package com.talralin.ads.mediation.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a mediation native ad is shown in.
 */
public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
