/*
 * Turns a Cauly custom ad into one banner view for the mediation layer. loadAd reads "app_code"
 * and "test_mode" from the server extras and checks them before requestAd. requestAd installs a
 * listener on a reused CaulyCustomAd, resets mIsLoaded and then asks for ad data. The first load
 * or fail callback after that reset decides the outcome. On success, the first ad entry becomes a
 * WebView or image layout, and onAdLoaded fires once mAdView is set; destroy cancels the SDK
 * object and drops the listener.
 */
package com.talralin.ads.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.talralin.ads.common.AdConstants;
import com.talralin.ads.common.BCustomEventListener;
import com.talralin.ads.common.BannerCustomEvent;
import com.talralin.library.cauly.R;
import com.talralin.util.ADXLogUtil;
import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyBrowserUtil;
import com.fsn.cauly.CaulyCustomAd;
import com.fsn.cauly.CaulyCustomAdListener;
import com.fsn.cauly.CaulyNativeAdInfoBuilder;
import com.fsn.cauly.ImageCacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaulyBanner extends BannerCustomEvent {

    private static final String TAG = CaulyBanner.class.getSimpleName();

    /**
     * Stays null until a successful load inflates one of the two layouts, so getAdView gives null
     * before onAdLoaded.
     */
    private View mAdView;

    /**
     * destroy sets this to null, which is why every callback checks it before use.
     */
    private BCustomEventListener mCustomEventListener;
    private String mAdUnitId;

    private CaulyCustomAd mCaulyCustomAd;
    private AdConstants.BANNER_AD_SIZE mBannerAdSize;
    private Context mContext;
    /**
     * When true, ads the SDK marks as non-chargeable are still shown instead of being reported as
     * errors.
     */
    private boolean mTestMode;
    /**
     * Guards against reporting more than one result per request: the first of onLoadedAd or
     * onFailedAd sets it, and any later callback returns at once.
     */
    private boolean mIsLoaded;

    public CaulyBanner() {

    }

    @Override
    public View getAdView() {
        return mAdView;
    }

    @Override
    public void loadAd(Context context, Map<String, String> serverExtras, BCustomEventListener listener) {
        ADXLogUtil.d(TAG, ":::loadAd:::" + serverExtras);

        mCustomEventListener = listener;
        mContext = context;

        // app code
        mAdUnitId = serverExtras.get("app_code");

        // test mode
        mTestMode = false;
        // A missing key leaves test mode off; parseBoolean accepts only "true" in any case, so "1"
        // or "yes" also give false.
        if (serverExtras.containsKey("test_mode")) {
            mTestMode = Boolean.parseBoolean(serverExtras.get("test_mode"));
        }

        // A missing "app_code" makes get return null, which isEmpty treats like "", so the load
        // ends with onAdError and nothing is requested.
        if (TextUtils.isEmpty(mAdUnitId)) {
            Log.d(TAG, "The AdUnitId cannot be null.");
            if (mCustomEventListener != null) mCustomEventListener.onAdError();
            return;
        } else if (TextUtils.isEmpty(mAdUnitId)) {
            Log.d(TAG, "The adunit id cannot be null.");
            if (mCustomEventListener != null) mCustomEventListener.onAdError();
            return;
        }

        if (mContext == null) {
            Log.d(TAG, "Context cannot be null.");
            if (mCustomEventListener != null) mCustomEventListener.onAdError();
            return;
        }

        requestAd();
    }

    private void requestAd() {

        ADXLogUtil.logAdapterEvent("Cauly", "Banner", "Load");

        // Reused across loads; destroy nulls it, so a load after destroy builds a new instance.
        if(mCaulyCustomAd == null) {
            mCaulyCustomAd = new CaulyCustomAd(mContext);
        }
        CaulyAdInfo adInfo = new CaulyNativeAdInfoBuilder(mAdUnitId).build();
        mCaulyCustomAd.setAdInfo(adInfo);
        // The listener is replaced on every request, and each one captures the current adItem and
        // fields through the outer instance.
        mCaulyCustomAd.setCustomAdListener(new CaulyCustomAdListener() {
            @Override
            public void onLoadedAd(boolean isChargeableAd) {

                if(mIsLoaded) {
                    return;
                }

                mIsLoaded = true;

                // With isChargeableAd false and mTestMode false the ad is refused; in test mode
                // the same ad goes on to be rendered.
                if(!isChargeableAd && !mTestMode) {
                    ADXLogUtil.logAdapterEvent("Cauly", "Banner",
                            "Failure, This Ad is not charged.");
                    if (mCustomEventListener != null) mCustomEventListener.onAdError();
                    return;
                }

                // Only the first entry of the list is used, even when the SDK returns several.
                List<HashMap<String, Object>> adsList = mCaulyCustomAd.getAdsList();
                if(adsList != null && adsList.size() > 0) {
                    final AdItem adItem = convertToAdItem(adsList.get(0));
                    // convertToAdItem gives null when a map value is not a String, which is
                    // treated like a failed load.
                    if (adItem == null) {
                        if (mCustomEventListener != null) mCustomEventListener.onAdError();
                        return;
                    }
                    // For "html" content the image field is a page URL shown in a WebView; any
                    // other type, including a null type, is treated as a bitmap URL.
                    if ("html".equals(adItem.image_content_type)) {
                        mAdView = View.inflate(mContext, R.layout.cauly_banner_webview, null);
                        final WebView webView = (WebView) mAdView.findViewById(R.id.webbanner);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setVerticalScrollBarEnabled(false);
                        webView.setHorizontalScrollBarEnabled(false);
                        webView.getSettings().setUseWideViewPort(true);
                        webView.loadUrl(adItem.image);
                        mAdView.findViewById(R.id.imagePrivacy).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CaulyBrowserUtil.openBrowser(mContext, mCaulyCustomAd.getOptoutUrl(mAdUnitId, adItem.id));
                            }
                        });


                        // Returning true consumes every touch, so the WebView never scrolls or
                        // follows links itself; each ACTION_UP counts as one click and opens
                        // linkUrl.
                        webView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if(event.getAction() == MotionEvent.ACTION_UP) {
                                    //AD 클릭
                                    ADXLogUtil.logAdapterEvent("Cauly", "Banner", "Click");
                                    CaulyBrowserUtil.openBrowser(mContext, adItem.linkUrl);

                                    if (mCustomEventListener != null) mCustomEventListener.onAdClicked();
                                }
                                return true;
                            }
                        });

                    }else {
                        mAdView = View.inflate(mContext, R.layout.cauly_banner_view, null);

                        ImageView mImageView = (ImageView) mAdView.findViewById(R.id.image);
                        ImageCacheManager imageCacheManager = ImageCacheManager.getInstance(mContext);
                        // String concatenation turns a null image into the text "null" rather than
                        // passing null to the cache manager.
                        String imageUrl = "" + adItem.image;
                        imageCacheManager.setImageBitmap(imageUrl, mImageView);
                        mAdView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                ADXLogUtil.logAdapterEvent("Cauly", "Banner", "Click");
                                CaulyBrowserUtil.openBrowser(mContext, adItem.linkUrl);

                                if (mCustomEventListener != null) mCustomEventListener.onAdClicked();
                            }
                        });
                        mAdView.findViewById(R.id.imagePrivacy).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CaulyBrowserUtil.openBrowser(mContext, mCaulyCustomAd.getOptoutUrl(mAdUnitId, adItem.id));
                            }
                        });
                    }

                    // Success is reported only after mAdView is built, so the host can fetch the
                    // view inside onAdLoaded; the SDK impression is then sent at load time, apart
                    // from impression().
                    ADXLogUtil.logAdapterEvent("Cauly", "Banner", "Success");
                    if (mCustomEventListener != null) mCustomEventListener.onAdLoaded();

                    mCaulyCustomAd.sendImpressInform(adItem.id);
                }else {
                    ADXLogUtil.logAdapterEvent("Cauly", "Banner",
                            "Failure, Ad List is Empty");
                    if (mCustomEventListener != null) mCustomEventListener.onAdError();
                }
            }

            @Override
            public void onFailedAd(int errorCode, String errorMsg) {

                if(mIsLoaded) {
                    return;
                }

                mIsLoaded = true;

                // Codes 200 and -200 are logged as no fill, others with the SDK message, e.g. -200
                // gives "Failure, -200 (NO FILL)" and 400 with "bad" gives "Failure, 400(bad)".
                ADXLogUtil.logAdapterEvent("Cauly", "Banner",
                        "Failure, " + errorCode +
                                (((errorCode != 200)  && (errorCode != -200))? "(" + errorMsg + ")" : " (NO FILL)"));
                if (mCustomEventListener != null) mCustomEventListener.onAdError();
            }

            @Override
            public void onShowedAd() {

            }

            // SDK-side click notifications are forwarded the same way as the view's own click
            // handlers.
            @Override
            public void onClikedAd() {
                ADXLogUtil.logAdapterEvent("Cauly", "Banner", "Click");
                if (mCustomEventListener != null) mCustomEventListener.onAdClicked();
            }

        });

        // Reset after the listener is set and just before the request, so the callbacks of this
        // request are accepted even if an earlier one already loaded.
        mIsLoaded = false;
        mCaulyCustomAd.requestAdData(4, 1);
    }

    /**
     * Copies the string fields of one ad map; missing keys leave fields null, and any cast failure
     * makes the whole result null.
     */
    private AdItem convertToAdItem(HashMap<String, Object> map) {
        try {
            AdItem adItem = new AdItem();
            adItem.id = (String) map.get("id");
            adItem.title = (String) map.get("title");
            adItem.subtitle = (String) map.get("subtitle");
            adItem.icon = (String) map.get("icon");
            adItem.image = (String) map.get("image");
            adItem.linkUrl = (String) map.get("linkUrl");
            adItem.image_l = (String) map.get("image_l");
            adItem.image_r = (String) map.get("image_r");
            adItem.image_content_type = (String) map.get("image_content_type");
            return adItem;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * mAdView is not cleared here, so a view already handed out keeps its click handlers.
     */
    @Override
    public void destroy() {
        ADXLogUtil.d(TAG, ":::destroy:::");

        mCustomEventListener = null;

        if(mCaulyCustomAd != null) {
            mCaulyCustomAd.removeAllViews();
            mCaulyCustomAd.cancel();
            mCaulyCustomAd = null;
        }
    }

    @Override
    public void setBannerAdSize(AdConstants.BANNER_AD_SIZE bannerAdSize) {
        mBannerAdSize = bannerAdSize;
    }

    /**
     * Plain holder for one ad entry, filled only by convertToAdItem.
     */
    private class AdItem {
        public String id;
        public String title;
        public String subtitle;
        public String icon;
        public String image;
        public String linkUrl;
        public String description;
        public String image_l;
        public String image_r;
        public String image_content_type;
    }

    /**
     * Called by the host when the banner is displayed; this is separate from the sendImpressInform
     * sent to the SDK on load.
     */
    @Override
    public void impression() {
        ADXLogUtil.logAdapterEvent("Cauly", "Banner", "Impression");

        if(mCustomEventListener != null) {
            mCustomEventListener.onAdImpression();
        }
    }
}
