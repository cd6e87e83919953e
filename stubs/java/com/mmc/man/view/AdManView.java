// Stand-in written for this project: the AdMan ad SDK is not served by any registry. Only the
// members the project calls, serving a plain placeholder banner.
package com.mmc.man.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mmc.man.AdListener;
import com.mmc.man.data.AdData;

/**
 * A request with a section code answers on the given handler with one placeholder banner (a
 * solid block with a word) in the container and status "200"; without one it fails with "400".
 * A tap reports the "click" event and opens the banner's landing page.
 */
public class AdManView extends FrameLayout {
    static final String LANDING = "https://www.example.com/adman/";

    private static boolean initialized;
    private ViewGroup container;
    private AdData data;
    private AdListener listener;
    private Handler handler;
    private Runnable pending;

    public AdManView(Context context) {
        super(context);
    }

    public static void init(Context context, Handler handler) {
        initialized = true;
    }

    public void addBannerView(ViewGroup container) {
        this.container = container;
    }

    public void setData(AdData data, AdListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public void request(Handler handler) {
        this.handler = handler;
        pending = () -> {
            pending = null;
            if (listener == null) {
                return;
            }
            if (!initialized || data == null || data.sectionCode == 0) {
                listener.onAdFailCode(this, data == null ? null : data.id, "banner", "400", "{}");
                return;
            }
            TextView banner = new TextView(getContext());
            banner.setText("AD");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.WHITE);
            banner.setBackgroundColor(0xFF3949AB);
            final String landing = LANDING + data.sectionCode;
            banner.setOnClickListener(v -> {
                listener.onAdEvent(this, data.id, "click", "200", "{}");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(landing)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            });
            removeAllViews();
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (container != null && getParent() == null) {
                container.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            listener.onAdSuccessCode(this, data.id, "banner", "200", "{}");
        };
        handler.post(pending);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (pending != null && handler != null) {
            handler.removeCallbacks(pending);
        }
        pending = null;
        listener = null;
        removeAllViews();
    }
}
