/*
 * Turns callbacks from a Cauly custom ad into banner-listener calls. When data loads, onLoadedAd
 * rejects uncharged ads unless test mode is on and takes the first entry of the ad's list as an
 * AdItem. It inflates a WebView layout for HTML content and an image layout otherwise, and wires
 * the click and privacy handlers. It then reports the view as loaded and sends an impression.
 * Failures are logged and mapped to listener error calls, and each listener call is null-checked,
 * so without a listener the callbacks only log.
 */
package com.google.ads.mediation.cauly;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.talralin.library.standard.R;
import com.talralin.util.ADXLogUtil;
import com.fsn.cauly.CaulyBrowserUtil;
import com.fsn.cauly.CaulyCustomAd;
import com.fsn.cauly.CaulyCustomAdListener;
import com.fsn.cauly.ImageCacheManager;
import com.google.ads.mediation.AdErrorUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.util.HashMap;
import java.util.List;

public class CaulyBannerEventForwarder implements CaulyCustomAdListener{
    /**
     * May be null; each use checks it before calling.
     */
    private CustomEventBannerListener mBannerListener;
    /**
     * Shared with the requesting banner. It supplies the ads list and the context for inflating
     * views and opening links, and it takes the impression and opt-out calls.
     */
    private CaulyCustomAd mCaulyCustomAd;
    /**
     * Used only to build the opt-out URL for the privacy button.
     */
    private String mAppCode;
    private boolean mTestMode;
    private static final String DOMAIN = "com.google.ads.mediation.cauly";

    public CaulyBannerEventForwarder(CustomEventBannerListener bannerListener, CaulyCustomAd caulyCustomAd, String appCode, boolean testMode) {
        mBannerListener = bannerListener;
        mCaulyCustomAd = caulyCustomAd;
        mAppCode = appCode;
        mTestMode = testMode;
    }

    @Override
    public void onLoadedAd(boolean isChargeableAd) {
        // With test mode on, uncharged ads are shown too; otherwise they fail with SDK error 106
        // and no view is built.
        if (!isChargeableAd && !mTestMode) {
            ADXLogUtil.logEvent("Cauly", "Banner", "Failure, isChargeableAd == false");
            if(mBannerListener != null) {
                mBannerListener.onAdFailedToLoad(AdErrorUtil.createSDKError(106, "This Ad is not charged.", DOMAIN));
            }
            return;
        }

        View adView;
        // Only the first entry is used even when the list holds more; a null or empty list goes to
        // the final else branch.
        List<HashMap<String, Object>> adsList = mCaulyCustomAd.getAdsList();
        AdItem adItem;
        if (adsList != null && adsList.size() > 0) {
            // Null only when a map value is not a String; absent keys just leave fields null.
            adItem = convertToAdItem(adsList.get(0));
            if (adItem == null) {
                ADXLogUtil.logEvent("Cauly", "Banner", "Failure, Invalid Ad Item");
                if(mBannerListener != null) {
                    mBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                }
                return;
            }

            // Only a content type of exactly "html" takes the WebView path; null or any other type
            // falls to the image layout.
            if("html".equals(adItem.image_content_type)) {
                adView = View.inflate(mCaulyCustomAd.getContext(), R.layout.cauly_banner_webview, null);
                WebView webview = (WebView) adView.findViewById(R.id.webbanner);
                // The image field is loaded here as a page URL, so scripts and the wide viewport
                // are enabled for that page.
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setVerticalScrollBarEnabled(false);
                webview.setHorizontalScrollBarEnabled(false);
                webview.getSettings().setUseWideViewPort(true);
                webview.loadUrl(adItem.image);
                // A touch listener stands in for a click listener. It acts only on ACTION_UP, once
                // per tap, and returns true for every event, so the page itself never receives
                // touches.
                webview.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            ADXLogUtil.logEvent("Cauly", "Banner", "Click");
                            CaulyBrowserUtil.openBrowser(mCaulyCustomAd.getContext(), adItem.linkUrl);
                            if(mBannerListener != null) {
                                mBannerListener.onAdClicked();
                                mBannerListener.onAdLeftApplication();
                            }
                        }
                        return true;
                    }
                });
            } else {
                adView = View.inflate(mCaulyCustomAd.getContext(), R.layout.cauly_banner_view, null);
                ImageView banner_image = (ImageView) adView.findViewById(R.id.image);
                // The image goes through the SDK's cache manager, keyed by the image URL string.
                ImageCacheManager.getInstance(mCaulyCustomAd.getContext()).setImageBitmap(adItem.image + "", banner_image);

                adView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ADXLogUtil.logEvent("Cauly", "Banner", "Click");
                        CaulyBrowserUtil.openBrowser(mCaulyCustomAd.getContext(), adItem.linkUrl);
                        if(mBannerListener != null) {
                            mBannerListener.onAdClicked();
                            mBannerListener.onAdLeftApplication();
                        }
                    }
                });
            }

            // Both layouts must contain a view with id imagePrivacy, since the lookup result is
            // used without a null check. Opening the opt-out link counts as leaving the app but
            // not as an ad click.
            adView.findViewById(R.id.imagePrivacy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String optoutUrl = mCaulyCustomAd.getOptoutUrl(mAppCode, adItem.id);
                    CaulyBrowserUtil.openBrowser(mCaulyCustomAd.getContext(), optoutUrl);
                    if(mBannerListener != null) {
                        mBannerListener.onAdLeftApplication();
                    }
                }
            });

            // The view goes to the listener before the impression is sent. The impression uses the
            // same item id as the opt-out handler.
            ADXLogUtil.logEvent("Cauly", "Banner", "Success");
            if(mBannerListener != null) {
                mBannerListener.onAdLoaded(adView);
            }

            mCaulyCustomAd.sendImpressInform(adItem.id);
        } else {
            ADXLogUtil.logEvent("Cauly", "Banner", "Failure, Ad List is Empty");
            if(mBannerListener != null) {
                mBannerListener.onAdFailedToLoad(AdErrorUtil.createSDKError(106, "Ad List is Empty.", DOMAIN));
            }
        }
    }

    @Override
    public void onFailedAd(int i, String s) {
        // For example, code 200 logs "Failure, 200 (NO FILL)", while code 500 with message "x"
        // logs "Failure, 500(x)".
        ADXLogUtil.logEvent("Cauly", "Banner", "Failure, " + i + ((i == 200 || i == -200) ? " (NO FILL)" : ("(" + s + ")")));

        // The listener gets a mapped AdRequest code: 200 or -200 is no fill, 400 is an invalid
        // request, and anything else is an internal error.
        if (mBannerListener != null) {
            switch (i) {
                case 200:
                case -200:
                    mBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    break;

                case 400:
                    mBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    break;

                default:
                    mBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                    break;
            }
        }
    }

    @Override
    public void onClikedAd() {
        ADXLogUtil.logEvent("Cauly", "Banner", "Click");
        if(mBannerListener != null) {
            mBannerListener.onAdClicked();
            mBannerListener.onAdLeftApplication();
        }
    }

    @Override
    public void onShowedAd() {

    }

    /**
     * Holds one ad entry with the map's values as they are; description is never filled.
     */
    private class AdItem {
        public String id;
        public String title;
        public String subtitle;
        public String description;
        public String icon;
        public String image;
        public String linkUrl;
        public String image_l;
        public String image_r;
        public String image_content_type;
    }

    /**
     * Reads fixed keys from one SDK ad map. A value that is not a String throws
     * ClassCastException, which is caught and returned as null, so the caller fails the load with
     * an internal error.
     */
    private AdItem convertToAdItem(HashMap<String, Object> caulyAdItem) {
        try {
            AdItem adItem = new AdItem();
            adItem.id = (String) caulyAdItem.get("id");
            adItem.title = (String) caulyAdItem.get("title");
            adItem.subtitle = (String) caulyAdItem.get("subtitle");
            adItem.icon = (String) caulyAdItem.get("icon");
            adItem.image = (String) caulyAdItem.get("image");
            adItem.linkUrl = (String) caulyAdItem.get("linkUrl");
            adItem.image_l = (String) caulyAdItem.get("image_l");
            adItem.image_r = (String) caulyAdItem.get("image_r");
            adItem.image_content_type = (String) caulyAdItem.get("image_content_type");
            return adItem;
        } catch (Exception e) {
            return null;
        }
    }
}
