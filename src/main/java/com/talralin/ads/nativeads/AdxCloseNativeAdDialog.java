/*
 * Builds the dialog in its constructor and at once asks the factory for one ad of the unit, which
 * is added to the container when it arrives. If no ad comes, the message and buttons still work.
 * mLoader and mNativeAd hold what is in flight or shown so that destroy can release it. mDestroyed
 * makes an ad that arrives after destroy be freed instead of shown.
 */
package com.talralin.ads.nativeads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.talralin.library.nativead.R;

/**
 * The exit confirmation: a native ad of the ad unit above the exit message and its two buttons.
 * Each button dismisses the dialog and then reports to its listener.
 */
public class AdxCloseNativeAdDialog extends Dialog {

    private final ViewGroup mAdContainer;
    private AdxNativeAd mLoader;
    private NativeAd mNativeAd;
    private boolean mDestroyed;
    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnClickListener mNegativeListener;

    public AdxCloseNativeAdDialog(final Activity activity, String adUnitId, String exitMessage) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adx_close_native_ad_dialog);
        ((TextView) findViewById(R.id.adx_close_message)).setText(exitMessage);
        mAdContainer = findViewById(R.id.adx_close_ad_container);
        findViewById(R.id.adx_close_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when the listener runs, for
                // example when the listener finishes the activity.
                dismiss();
                if (mPositiveListener != null) mPositiveListener.onClick(AdxCloseNativeAdDialog.this, BUTTON_POSITIVE);
            }
        });
        findViewById(R.id.adx_close_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mNegativeListener != null) mNegativeListener.onClick(AdxCloseNativeAdDialog.this, BUTTON_NEGATIVE);
            }
        });

        // The factory returns null when it has already handed over a preloaded ad or failed at
        // once, and the callback has then already run. Otherwise the loader is kept until its
        // callback clears it.
        mLoader = AdxNativeAdFactory.loadAd(activity, adUnitId, new AdxNativeAd.NativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                mLoader = null;
                if (mDestroyed) {
                    nativeAd.destroy();
                    return;
                }
                mNativeAd = nativeAd;
                // The renderer builds the view against the container and then fills it. Rendering
                // also counts the impression and wires taps.
                View adView = nativeAd.createAdView(activity, mAdContainer);
                nativeAd.renderAdView(adView);
                mAdContainer.addView(adView);
            }

            @Override
            public void onNativeFail() {
                mLoader = null;
            }
        });
    }

    public void setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
        mPositiveListener = listener;
    }

    public void setNegativeButtonClickListener(DialogInterface.OnClickListener listener) {
        mNegativeListener = listener;
    }

    /**
     * Releases the pending load and the shown ad, and can be called again because each reference
     * is cleared. It does not dismiss the dialog.
     */
    public void destroy() {
        mDestroyed = true;
        if (mLoader != null) {
            mLoader.destroy();
            mLoader = null;
        }
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }
}
