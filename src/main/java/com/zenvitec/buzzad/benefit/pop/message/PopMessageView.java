/*
 * Contract every preview message keeps: getDurationInSeconds sets how many one-second ticks the
 * countdown runs, and updateView receives each remaining count from that duration down to 1.
 */
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The preview message shown beside the floating icon for a few seconds; updateView is called with
 * the seconds that remain.
 */
public abstract class PopMessageView extends FrameLayout {
    public PopMessageView(Context context) {
        super(context);
    }

    public abstract String getMessage();

    public abstract int getDurationInSeconds();

    public abstract void updateView(int remainSeconds);
}
