/*
 * Reads the slot's settings synchronously in loadAd, then posts the outcome to the main looper.
 * The listener is therefore always called after loadAd returns, even when loadAd runs on the main
 * thread. The slot id must be set before loadAd, while the listener is read only when the posted
 * answer runs. destroy cancels a pending answer and turns later loadAd calls into no-ops.
 */
package com.talralin.ads.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talralin.ads.common.MediationData;
import com.talralin.ads.common.MediationSettings;
import com.talralin.ads.mediation.nativeads.NativeAdView;

import java.util.ArrayList;

/**
 * Asks the mediation which networks to try for a native ad slot. The answer comes on the main
 * thread: onMediationLoaded with the networks in order, or onAdFailedToLoad(ERROR_NO_FILL) when
 * the slot has none.
 */
public class MNativeAd {

    public static final int ERROR_NO_FILL = 3;

    public interface AdListener {
        void onMediationLoaded(ArrayList<MediationData> listMediation, MediationSettings settings);
        void onAdLoaded(NativeAdView view);
        void onAdFailedToLoad(int errorCode);
        void onAdClicked();
        void onAdShown();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private String mSlotId;
    private AdListener mAdListener;

    /** nativeAdView: where the ad is shown, or null when the caller renders it itself. */
    public MNativeAd(Context context, NativeAdView nativeAdView) {
        mContext = context;
    }

    public void setSlotId(String slotId) {
        mSlotId = slotId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd() {
        // After destroy the context is null, so loading stops here.
        if (mContext == null) {
            return;
        }
        final MediationSettings settings = MediationSettings.forSlot(mContext, mSlotId);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A listener cleared before the answer runs gets nothing, and the answer is
                // dropped.
                if (mAdListener == null) {
                    return;
                }
                if (settings.getMediationData().isEmpty()) {
                    mAdListener.onAdFailedToLoad(ERROR_NO_FILL);
                } else {
                    mAdListener.onMediationLoaded(settings.getMediationData(), settings);
                }
            }
        });
    }

    public void destroy() {
        // Drops a posted answer that has not been delivered yet, so no callback reaches the
        // listener after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mAdListener = null;
        mContext = null;
    }
}
