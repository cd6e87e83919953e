// Stand-in written for this project: the Five ad SDK is not served by any registry. Only the
// members the project calls.
// loadAdAsync shows a plain placeholder ad (one solid colour) and reports it loaded to the listener;
// a tap on it is reported as a click.
package com.five_corp.ad;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class FiveAdCustomLayout extends FrameLayout implements FiveAdInterface {
    private FiveAdListener listener;
    private FiveAdState state = FiveAdState.NOT_LOADED;

    public FiveAdCustomLayout(Context context) {
        super(context);
    }

    public FiveAdCustomLayout(Context context, String slotId) {
        super(context);
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onFiveAdClick(this);
            }
        });
    }

    public FiveAdListener getListener() {
        return listener;
    }

    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    @Override
    public FiveAdState getState() {
        return state;
    }

    /**
     * Unlike Five's SDK, which loads over the network and calls back later, this reports
     * onFiveAdLoad before returning and ignores the slot id.
     */
    public void loadAdAsync() {
        setBackgroundColor(Color.rgb(0x90, 0xA4, 0xAE));
        setMinimumHeight((int) (100 * getResources().getDisplayMetrics().density));
        state = FiveAdState.LOADED;
        if (listener != null) {
            listener.onFiveAdLoad(this);
        }
    }
}
