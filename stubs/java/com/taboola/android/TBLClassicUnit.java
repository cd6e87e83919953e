// Stand-in written for this project: the Taboola SDK's recommendation unit (not served by any
// registry), with only the members the app calls. It shows a plain placeholder ad.
package com.taboola.android;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taboola.android.listeners.TBLClassicListener;

/** A view that, once fetchContent() is called, shows a placeholder and tells its listener. */
public class TBLClassicUnit extends FrameLayout {
    private final String mPlacement, mMode;
    private final TBLClassicListener mListener;
    private String mTargetType = "mix";

    TBLClassicUnit(Context context, TBLClassicPage page, String placement, String mode, TBLClassicListener listener) {
        super(context);
        mPlacement = placement;
        mMode = mode;
        mListener = listener;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTargetType(String targetType) { mTargetType = targetType; }

    /**
     * Always succeeds at once on the calling thread with no network request; the real Taboola unit
     * fetches recommendations and may report onAdReceiveFail.
     */
    public void fetchContent() {
        removeAllViews();
        TextView ad = new TextView(getContext());
        ad.setText("Ad · " + mPlacement + " (" + mMode + ", " + mTargetType + ")");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setMinHeight((int) (120 * getResources().getDisplayMetrics().density));
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mListener != null) mListener.onAdReceiveSuccess();
    }
}
