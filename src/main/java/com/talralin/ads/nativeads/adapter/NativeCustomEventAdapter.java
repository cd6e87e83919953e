/*
 * Runs one network adapter, created from a class name, and turns its answer or a timeout into a
 * single report to the external listener. loadNative creates the adapter, hands it a wrapping
 * listener and then arms a timeout on the handler. Whichever happens first (a success callback, a
 * failure callback or the timeout) reaches invalidate. invalidate sets mCompleted, cancels the
 * timeout and drops the adapter. Later callbacks and the timeout then see mCompleted and return
 * without forwarding anything.
 */
package com.talralin.ads.nativeads.adapter;

import android.content.Context;
import android.os.Handler;

import com.talralin.ads.adapter.AdPieNativeAd;
import com.talralin.ads.adapter.AdxAdPieNativeAd;
import com.talralin.ads.common.MediationData;
import com.talralin.ads.nativeads.BaseNativeAd;
import com.talralin.ads.nativeads.adapter.NativeCustomEvent.CustomEventNativeListener;
import com.talralin.ads.nativeads.util.ReflectionUtil;
import com.talralin.util.ADXLogUtil;

import java.util.Map;

public class NativeCustomEventAdapter {

    private final String TAG = "NativeCustomEventAdapter";

    private CustomEventNativeListener mExternalListener;
    /**
     * Set only by invalidate and never reset, so one instance serves a single load. It is volatile
     * because it is also read outside the synchronized invalidate.
     */
    private volatile boolean mCompleted;

    private final Handler mHandler;
    private final Runnable mTimeoutRunnable;
    private NativeCustomEvent nativeCustomEvent;

    public NativeCustomEventAdapter(CustomEventNativeListener externalListener) {
        mExternalListener = externalListener;
        mCompleted = false;

        // A Handler built with no argument binds to the constructing thread's Looper, so the
        // timeout runs on that thread.
        mHandler = new Handler();

        // Fails the load if the network adapter has not answered in time
        mTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Needed because the posted runnable may outlive the load. For example, an adapter
                // that answers synchronously inside loadNativeAd is invalidated before postDelayed
                // is called, so the post still happens and must return here.
                if (mCompleted) {
                    return;
                }
                ADXLogUtil.d(TAG, "network timeout!");
                stopLoading();
                mExternalListener.onNativeAdFailed();
            }
        };
    }

    public void loadNative(final Context context, final String fullyQualifiedClassName,
                           final Map<String, Object> localExtras,  final Map<String, String> serverExtras,
                           long timeoutMilliseconds, MediationData mediationData) {
        try {
            nativeCustomEvent = (NativeCustomEvent) ReflectionUtil.create(fullyQualifiedClassName);
            // Network-specific setup: one adapter type receives the whole mediation data and the
            // other gets the eCPM as a floor price string. For these types mediationData must not
            // be null.
            if(nativeCustomEvent instanceof AdPieNativeAd) {
                ((AdPieNativeAd)nativeCustomEvent).setMediationData(mediationData);
            }else if(nativeCustomEvent instanceof AdxAdPieNativeAd) {
                ((AdxAdPieNativeAd)nativeCustomEvent).setFloorPrice(String.valueOf(mediationData.getEcpm()));
            }
            // The adapter reports through the wrapping listener and never to the external one
            // directly.
            nativeCustomEvent.loadNativeAd(context, createListener(), localExtras, serverExtras);

            // Armed only after loadNativeAd returns. If that call throws, no timeout is posted and
            // the catch below reports the failure.
            mHandler.postDelayed(mTimeoutRunnable, timeoutMilliseconds);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception ends up here and is reported as a failure, including a failed cast
            // when the class is not a NativeCustomEvent.
            ADXLogUtil.d(TAG, "Not found Adapter : " + fullyQualifiedClassName);
            mExternalListener.onNativeAdFailed();
        }
    }

    private CustomEventNativeListener createListener() {
        return new CustomEventNativeListener() {
            @Override
            public void onNativeAdLoaded(BaseNativeAd nativeAd) {
                // Drops results that arrive after a timeout, an earlier result or stopLoading.
                if (mCompleted) {
                    return;
                }

                ADXLogUtil.d(TAG, "onNativeAdLoaded");
                // Invalidating before forwarding cancels the pending timeout, so it cannot report
                // a second outcome.
                invalidate();
                mExternalListener.onNativeAdLoaded(nativeAd);
            }

            @Override
            public void onNativeAdFailed() {
                if (mCompleted) {
                    return;
                }

                ADXLogUtil.d(TAG, "onNativeAdFailed");
                invalidate();
                mExternalListener.onNativeAdFailed();
            }
        };
    }

    public void stopLoading() {
        try {
            if (nativeCustomEvent != null && mCompleted) {
                nativeCustomEvent.onInvalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    /**
     * Synchronized so two callers cannot both pass the mCompleted check. The first caller cancels
     * the timeout, lets the adapter clean up once and releases the reference.
     */
    private synchronized void invalidate() {
        if (!mCompleted) {
            mCompleted = true;
            mHandler.removeCallbacks(mTimeoutRunnable);

            if (nativeCustomEvent != null) {
                try {
                    nativeCustomEvent.onInvalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                nativeCustomEvent = null;
            }
        }
    }
}
