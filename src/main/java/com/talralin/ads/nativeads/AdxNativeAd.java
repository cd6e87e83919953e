/*
 * Loads one native ad for an ad unit through a mediation waterfall. loadAd asks MNativeAd for an
 * ordered list of MediationData plus settings, then loadAdNetwork starts each entry through a
 * NativeCustomEventAdapter. A failure posts message 204, and failedAdNetwork moves mAdIdx to the
 * next entry. When a waterfall entry loads, a MAX bidding-kit request at that entry's eCPM runs
 * first and, if it fills, its ad is delivered in place of the waterfall ad. After the last entry
 * fails, one more bidding-kit request at the settings' eCPM runs before onNativeFail. destroy sets
 * mIsDestroyed, which stops late callbacks, and swaps in EMPTY_NETWORK_LISTENER.
 */
package com.talralin.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.talralin.ads.common.MaxBiddingKitListener;
import com.talralin.ads.common.MediationData;
import com.talralin.ads.common.MediationSettings;
import com.talralin.ads.mediation.MNativeAd;
import com.talralin.ads.mediation.nativeads.NativeAdView;
import com.talralin.ads.mediation.util.ReportUtil;
import com.talralin.ads.nativeads.adapter.NativeCustomEvent;
import com.talralin.ads.nativeads.adapter.NativeCustomEventAdapter;
import com.talralin.ads.nativeads.renderer.AdRendererRegistry;
import com.talralin.ads.nativeads.renderer.AdxAdRenderer;
import com.talralin.util.ADXLogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class AdxNativeAd {

    private final String TAG = "AdxNativeAd";

    /**
     * onNativeLoad receives the wrapped NativeAd that won; onNativeFail is called when the
     * mediation request fails or every step, including the final bidding-kit try, fails.
     */
    public interface NativeNetworkListener {
        void onNativeLoad(final NativeAd nativeAd);
        void onNativeFail();
    }

    /**
     * Installed by destroy so that an ad still delivered afterwards is destroyed at once instead
     * of reaching a caller that has gone; failures are ignored.
     */
    static final NativeNetworkListener EMPTY_NETWORK_LISTENER = new NativeNetworkListener() {
        @Override
        public void onNativeLoad(final NativeAd nativeAd) {
            try {
                nativeAd.destroy();
            } catch (Exception ignored) {

            }
        }

        @Override
        public void onNativeFail() {

        }
    };

    /**
     * Held weakly so this object does not keep the context alive; getContextOrDestroy tears
     * everything down once the reference is cleared.
     */
    private final WeakReference<Context> mContext;
    private final String mAdUnitId;
    AdRendererRegistry mAdRendererRegistry;
    private NativeNetworkListener mNativeNetworkListener;
    private boolean mIsDestroyed;

    /**
     * Sorted copy of the caller's extras; "AdUnitId" is written into it before every adapter load
     * and overrides any caller value under that key.
     */
    private Map<String, Object> mLocalExtras = new TreeMap<>();

    private NativeCustomEventAdapter mNativeAdapter;
    private NativeAd mNativeAd;

    private MNativeAd mMediationNativeAd;
    private MediationSettings mMediationSettings;
    protected ArrayList<MediationData> mMediationData;
    /**
     * mAdIdx is the position in mMediationData being tried and mAdTotalSize is that list's size;
     * both are reset when a mediation response arrives.
     */
    private int mAdIdx = 0;
    private int mAdTotalSize = 0;
    /**
     * Timeout in milliseconds handed to the waterfall adapter; recomputed to 60000 or 120000 for
     * each mediation response.
     */
    private long mCustomEventTimeout = 1000 * 60;

    /**
     * Kept apart from mNativeAdapter so that starting or stopping a bidding-kit request does not
     * touch the waterfall adapter.
     */
    private NativeCustomEventAdapter mMaxBiddingKitNativeAdapter;

    // Message 204 moves on to the next ad network after a failure
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 204) {
                failedAdNetwork();
            }
        }
    };

    /**
     * In this constructor, users will have to register a renderer for each
     * custom event they create.
     *
     * @param context       The context
     * @param adUnitId      The ad unit id
     * @param networkListener Interface to be notified when the ad has loaded or failed to load
     */
    public AdxNativeAd(final Context context,
                        final String adUnitId,
                        final NativeNetworkListener networkListener) {
        this(context, adUnitId, new AdRendererRegistry(), networkListener);
    }

    /**
     * Only stores references; nothing loads until loadAd is called.
     */
    public AdxNativeAd(final Context context,
                 final String adUnitId,
                 final AdRendererRegistry registry,
                 final NativeNetworkListener networkListener) {
        mContext = new WeakReference<>(context);
        mAdUnitId = adUnitId;
        mNativeNetworkListener = networkListener;
        mAdRendererRegistry = registry;
    }

    /**
     * Registers a renderer for an event. If a second custom event needs a
     * renderer, just call this method again with the renderer for that event.
     *
     * @param adRenderer The render to render the view for this type of event.
     */
    public void registerAdRenderer(final AdxAdRenderer adRenderer) {
        if (adRenderer == null) {
            ADXLogUtil.d(TAG, "Can't register a null adRenderer");
            return;
        }
        mAdRendererRegistry.registerAdRenderer(adRenderer);
    }


    /**
     * The flag is set first so adapter callbacks and queued 204 messages that arrive later return
     * early. Both adapters are stopped and any loaded ad is destroyed.
     */
    public void destroy() {
        mIsDestroyed = true;

        mContext.clear();

        if (mMediationNativeAd != null) {
            mMediationNativeAd.destroy();
            mMediationNativeAd = null;
        }

        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }

        mNativeNetworkListener = EMPTY_NETWORK_LISTENER;

        if (mNativeAdapter != null) {
            mNativeAdapter.stopLoading();
            mNativeAdapter = null;
        }

        if (mMaxBiddingKitNativeAdapter != null) {
            mMaxBiddingKitNativeAdapter.stopLoading();
            mMaxBiddingKitNativeAdapter = null;
        }
    }

    /**
     * Copied, so later changes to the caller's map do not reach the adapters; null gives an empty
     * map.
     */
    public void setLocalExtras(Map<String, Object> localExtras) {
        if (localExtras == null) {
            mLocalExtras = new TreeMap<>();
        } else {
            mLocalExtras = new TreeMap<>(localExtras);
        }
    }

    public void loadAd() {
        loadAd(null);
    }

    /**
     * Returns silently if the context has been collected, which also destroys this object. The
     * MNativeAd is reused across calls, but its listener is replaced on every call.
     */
    public void loadAd(final Integer sequence) {
        if (getContextOrDestroy() == null) {
            return;
        }

        if (mMediationNativeAd == null) {
            mMediationNativeAd = new MNativeAd(getContextOrDestroy(), null);
        }

        mMediationNativeAd.setSlotId(mAdUnitId);
        mMediationNativeAd.setAdListener(new MNativeAd.AdListener() {
            @Override
            public void onMediationLoaded(ArrayList<MediationData> listMediation, MediationSettings settings) {
                mMediationSettings = settings;
                mMediationData = listMediation;
                if (mMediationData != null) {
                    mAdIdx = 0;
                    mAdTotalSize = mMediationData.size();

                    // Counts entries with a non-empty network name other than "adpie"
                    // (case-insensitive); entries that throw are skipped. Example: [adpie, admob]
                    // gives 1, so the timeout becomes 120000 ms; [admob, facebook] gives 2, so it
                    // becomes 60000 ms.
                    int networkCount = 0;
                    for (int i=0; i < mAdTotalSize; i++) {
                        try {
                            String adNetworkName = mMediationData.get(i).getAdNetworkName();
                            if (!TextUtils.isEmpty(adNetworkName)) {
                                if (!adNetworkName.equalsIgnoreCase("adpie")) {
                                    networkCount++;
                                }
                            }
                        } catch (Exception ignored) {}
                    }

                    if (networkCount == 1) {
                        mCustomEventTimeout = 1000 * 120;
                    } else {
                        mCustomEventTimeout = 1000 * 60;
                    }

                    loadAdNetwork(0);
                } else {
                    ADXLogUtil.d(TAG, "Mediation data is null!");
                    mNativeNetworkListener.onNativeFail();
                }
            }

            @Override
            public void onAdLoaded(NativeAdView view) {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mNativeNetworkListener.onNativeFail();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShown() {

            }
        });

        mMediationNativeAd.loadAd();
    }

    Context getContextOrDestroy() {
        final Context context = mContext.get();
        if (context == null) {
            destroy();
        }
        return context;
    }

    /**
     * An index outside the list, or a missing list, posts 204 instead of throwing. With an empty
     * list, index 0 fails here and failedAdNetwork finds 0+1 < 0 false, so it goes straight to the
     * final bidding-kit request.
     */
    private void loadAdNetwork(int nCurSeq) {
        MediationData finalMediationData;
        try {
            finalMediationData = mMediationData.get(nCurSeq);
        } catch (Exception e) {
            ADXLogUtil.d(TAG, "Exception - AD index : " + nCurSeq + ", message : " + e.getMessage());
            mHandler.sendEmptyMessage(204);
            return;
        }

        String classTargetName = null;
        try {
            // Entries that carry a bid response load the AdPie adapter class and skip the
            // "attempt" metric; all other entries load their own custom event class.
            if (!TextUtils.isEmpty(finalMediationData.getBidResponse())) {
                classTargetName = "com.talralin.ads.adapter.AdPieNativeAd";
            } else {
                classTargetName = finalMediationData.getCustomEventName();
                ReportUtil.sendMetric(finalMediationData, "native", "attempt");
            }

            NativeCustomEvent.CustomEventNativeListener customEventNativeListener = new NativeCustomEvent.CustomEventNativeListener() {
                @Override
                public void onNativeAdLoaded(final BaseNativeAd baseNativeAd) {
                    ADXLogUtil.d(TAG, "onNativeAdLoaded : " + baseNativeAd);
                    if (mIsDestroyed) {
                        return;
                    }

                    // The waterfall request has finished, so destroy no longer needs to stop this
                    // adapter.
                    mNativeAdapter = null;

                    // The loaded ad is not delivered yet; the bidding kit is asked for an ad at
                    // this entry's eCPM. Example: an entry with eCPM 1.2 asks the kit for 1.2; a
                    // kit fill is delivered by loadMaxBiddingKit and this ad is destroyed;
                    // otherwise this ad is wrapped below.
                    loadMaxBiddingKit(finalMediationData.getEcpm(), new MaxBiddingKitListener() {
                        @Override
                        public void onAdLoadResult(boolean isSuccess) {
                            ADXLogUtil.d(TAG, "loadMaxBiddingKit:::type1:::" + finalMediationData.getEcpm() + ":::" + isSuccess);
                            if (isSuccess) {
                                try {
                                    baseNativeAd.destroy();
                                } catch (Exception nestedEx) {
                                    ADXLogUtil.e(TAG, nestedEx);
                                }
                                return;
                            }

                            // The context or a matching renderer can be missing by this point;
                            // that counts as nofill and moves on to the next entry.
                            final Context context = getContextOrDestroy();
                            final AdxAdRenderer adRenderer = mAdRendererRegistry.getRendererForAd(baseNativeAd);
                            ADXLogUtil.d(TAG, "onNativeAdLoaded - context : " + context + ", renderer : " + adRenderer);
                            if (context == null || adRenderer == null) {
                                ReportUtil.sendMetric(finalMediationData, "native", "nofill");
                                mHandler.sendEmptyMessage(204);
                                return;
                            }

                            mNativeAd = new NativeAd(
                                    context,
                                    mAdUnitId,
                                    baseNativeAd,
                                    adRenderer,
                                    finalMediationData);
                            ReportUtil.sendMetric(finalMediationData, "native", "fill");
                            mNativeNetworkListener.onNativeLoad(mNativeAd);
                        }
                    });
                }

                @Override
                public void onNativeAdFailed() {
                    if (mIsDestroyed) {
                        return;
                    }
                    // Reports nofill and advances to the next entry through the handler.
                    ReportUtil.sendMetric(finalMediationData, "native", "nofill");
                    mNativeAdapter = null;
                    mHandler.sendEmptyMessage(204);
                }
            };

            // Stops a request still in flight before this field is replaced by the new adapter.
            if (mNativeAdapter != null) {
                mNativeAdapter.stopLoading();
            }

            mNativeAdapter = new NativeCustomEventAdapter(customEventNativeListener);
            mLocalExtras.put("AdUnitId", mAdUnitId);
            // Server extras come from this entry's custom event parameter JSON.
            Map<String, String> serverExtras = convertJsonToMap(finalMediationData);
            mNativeAdapter.loadNative(getContextOrDestroy(), classTargetName, mLocalExtras, serverExtras, mCustomEventTimeout, finalMediationData);
        } catch (Exception e) {
            ADXLogUtil.d(TAG, "Exception : " + classTargetName + ", AD index : " + nCurSeq);
            e.printStackTrace();
            mHandler.sendEmptyMessage(204);
        }
    }

    /**
     * Example: with 3 entries and mAdIdx 1, 2 < 3 so entry 2 is tried; with mAdIdx 2, 3 < 3 is
     * false, so the final bidding-kit request runs.
     */
    private void failedAdNetwork() {
        if (mIsDestroyed) {
            return;
        }

        if (mAdIdx+1 < mAdTotalSize) {
            mAdIdx++;
            loadAdNetwork(mAdIdx);
        } else {
            // The fallback of 0.05 applies when the settings are null or their getter throws.
            double ecpm = 0.05;
            try {
                ecpm = mMediationSettings.getBiddingKitEcpm();
            } catch (Exception ignored) {}

            final double finalEcpm = ecpm;
            loadMaxBiddingKit(ecpm, new MaxBiddingKitListener() {
                @Override
                public void onAdLoadResult(boolean isSuccess) {
                    ADXLogUtil.d(TAG, "loadMaxBiddingKit:::type2:::" + finalEcpm + ":::" + isSuccess);
                    // Success means loadMaxBiddingKit has already delivered its ad through
                    // onNativeLoad, so nothing is left to report.
                    if (isSuccess) {
                        return;
                    }

                    mNativeNetworkListener.onNativeFail();
                }
            });
        }
    }

    /**
     * Each top-level key's value is read with getString, so numbers and booleans become strings,
     * e.g. {"ecpm":0.5} gives "ecpm" -> "0.5". Missing params give an empty map, and JSON that
     * fails to parse also gives an empty map because the constructor throws before any key is
     * added.
     */
    public Map<String, String> convertJsonToMap(MediationData mediationData) {
        Map<String, String> extras = new HashMap<>();

        if (mediationData == null) {
            return extras;
        }

        if (!TextUtils.isEmpty(mediationData.getCustomEventParams())) {
            try {
                JSONObject jsonObject = new JSONObject(mediationData.getCustomEventParams());
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.getString(key);
                    extras.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return extras;
    }

    /**
     * Reports to the listener once per request, except after destroy, where it returns without
     * calling the listener. If the kit is disabled in the settings it reports false at once; null
     * settings throw inside the try below and also end in false.
     */
    private void loadMaxBiddingKit(double desiredEcpm, final MaxBiddingKitListener maxBiddingKitListener) {
        if (mIsDestroyed) {
            return;
        }

        if (mMediationSettings != null && !mMediationSettings.isEnableBiddingKit()) {
            ADXLogUtil.d(TAG, "MAX bidding kit not enabled on dashboard.");
            if (maxBiddingKitListener != null) {
                maxBiddingKitListener.onAdLoadResult(false);
            }
            return;
        }

        // Builds a mediation entry for the AppLovin adapter from the bidding-kit settings,
        // carrying the desired eCPM both on the entry and in its params JSON.
        final MediationData mediationData = new MediationData();
        String classTargetName = "com.talralin.ads.adapter.AppLovinNativeAd";
        try {
            mediationData.setMediationId(mMediationSettings.getBiddingKitMediationId());
            mediationData.setEcpm(desiredEcpm);
            mediationData.setRequestId(mMediationSettings.getBiddingKitRequestId());

            JSONObject customEventParamsJsonObject = new JSONObject();
            customEventParamsJsonObject.put("adunit_id", mMediationSettings.getBiddingKitAdUnitId());
            customEventParamsJsonObject.put("enableBiddingKit", mMediationSettings.isEnableBiddingKit());
            customEventParamsJsonObject.put("ecpm", desiredEcpm);

            mediationData.setCustomEventParams(customEventParamsJsonObject.toString());
            mediationData.setMetricEndpointFormat(mMediationSettings.getBiddingKitMetricEndpointFormat());
            mediationData.setAdNetworkName("applovin");
            mediationData.setCustomEventName(classTargetName);

            ADXLogUtil.d(TAG,"[loadMaxBiddingKit] mediationData : " + mediationData);

            // Reassigned so the catch block logs the class actually requested.
            classTargetName = mediationData.getCustomEventName();

            NativeCustomEvent.CustomEventNativeListener customEventNativeListener = new NativeCustomEvent.CustomEventNativeListener() {
                @Override
                public void onNativeAdLoaded(final BaseNativeAd baseNativeAd) {
                    ADXLogUtil.d(TAG, "onNativeAdLoaded : " + baseNativeAd);
                    if (mIsDestroyed) {
                        return;
                    }

                    try {
                        // The kit request has finished, so destroy no longer needs to stop this
                        // adapter.
                        mMaxBiddingKitNativeAdapter = null;

                        final Context context = getContextOrDestroy();
                        final AdxAdRenderer adRenderer = mAdRendererRegistry.getRendererForAd(baseNativeAd);
                        ADXLogUtil.d(TAG, "onNativeAdLoaded - context : " + context + ", renderer : " + adRenderer);
                        // Without a context or renderer the kit ad is destroyed and false is
                        // reported, so the caller keeps or falls back to its own result.
                        if (context == null || adRenderer == null) {
                            ReportUtil.sendMetric(mediationData, "native", "nofill");

                            try {
                                baseNativeAd.destroy();
                            } catch (Exception nestedEx) {
                                ADXLogUtil.e(TAG, nestedEx);
                            }

                            if (maxBiddingKitListener != null) {
                                maxBiddingKitListener.onAdLoadResult(false);
                            }
                            return;
                        }

                        mNativeAd = new NativeAd(
                                context,
                                mAdUnitId,
                                baseNativeAd,
                                adRenderer,
                                mediationData);
                        ReportUtil.sendMetric(mediationData, "native", "fill");
                        // The kit ad is delivered before true is reported; the waterfall caller
                        // then destroys its own ad.
                        mNativeNetworkListener.onNativeLoad(mNativeAd);

                        if (maxBiddingKitListener != null) {
                            maxBiddingKitListener.onAdLoadResult(true);
                        }
                    } catch (Exception e) {
                        ADXLogUtil.e(TAG, e);
                    }
                }

                @Override
                public void onNativeAdFailed() {
                    if (mIsDestroyed) {
                        return;
                    }

                    ReportUtil.sendMetric(mediationData, "native", "nofill");
                    mMaxBiddingKitNativeAdapter = null;

                    if (maxBiddingKitListener != null) {
                        maxBiddingKitListener.onAdLoadResult(false);
                    }
                }
            };

            // Stops an earlier kit request still in flight before replacing it.
            if (mMaxBiddingKitNativeAdapter != null) {
                mMaxBiddingKitNativeAdapter.stopLoading();
            }

            mMaxBiddingKitNativeAdapter = new NativeCustomEventAdapter(customEventNativeListener);

            mLocalExtras.put("AdUnitId", mAdUnitId);
            final Map<String, String> serverExtras = convertJsonToMap(mediationData);

            ReportUtil.sendMetric(mediationData, "native", "attempt");
            // The kit request gets a fixed 5000 ms timeout, separate from the 60000 or 120000 ms
            // used for waterfall entries.
            mMaxBiddingKitNativeAdapter.loadNative(getContextOrDestroy(), mediationData.getCustomEventName(), mLocalExtras, serverExtras, 5000L, mediationData);
        } catch (Exception e) {
            ADXLogUtil.d(TAG, classTargetName + " - Exception : " + e.getMessage());
            e.printStackTrace();

            // Failing to build or start the request reports false, so the caller continues with
            // its own result.
            if (maxBiddingKitListener != null) {
                maxBiddingKitListener.onAdLoadResult(false);
            }
        }
    }
}
