/*
 * Connects AppLovin MAX mediation to the Cauly SDK for AdView (banner-style) ads and interstitial
 * ads. A banner load runs on the UI thread and asks a reused CaulyCustomAd for ad data. From the
 * returned list it builds a WebView or an ImageView banner, wires clicks and the privacy icon to
 * the browser, and reports loaded, displayed and impression. An interstitial load creates a fresh
 * CaulyInterstitialAd and maps its callbacks onto the MAX listener; showInterstitialAd then shows
 * that same object, so it must follow a load. The three fields hold the live Cauly objects and
 * banner view, and onDestroy releases them.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.talralin.library.cauly.R;
import com.talralin.util.ADXLogUtil;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyBrowserUtil;
import com.fsn.cauly.CaulyCustomAd;
import com.fsn.cauly.CaulyCustomAdListener;
import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.fsn.cauly.CaulyNativeAdInfoBuilder;
import com.fsn.cauly.ImageCacheManager;

import java.util.HashMap;
import java.util.List;

/**
 * One instance serves both formats, each keeping its own Cauly object in a field so that
 * callbacks, the show step and onDestroy can reach it.
 */
public class CaulyMediationAdapter
        extends MediationAdapterBase
        implements MaxAdViewAdapter, MaxInterstitialAdapter {

    private static final String TAG = "CaulyMediationAdapter";

    /**
     * Replaced on every interstitial load; showInterstitialAd acts on whichever object the latest
     * load created.
     */
    private CaulyInterstitialAd mInterstitial;

    /**
     * Created on the first banner load and reused by later loads, which replace its ad info and
     * listener; onDestroy cancels it and nulls the field, so the next load builds a new one.
     */
    private CaulyCustomAd mCaulyCustomAd;
    /**
     * Root of the last banner built, inflated from one of two layouts; both layouts must contain a
     * view with id imagePrivacy, because the load path attaches a click listener to it
     * unconditionally.
     */
    private View mAdView;

    /**
     * Typed copy of one entry from the Cauly ad list, filled by convertToAdItem; the banner path
     * reads only id, image, image_content_type and linkUrl.
     */
    private class AdItem {
        /**
         * ad id - DB용
         */
        public String id;

        /**
         * ad 타이틀
         */
        public String title;

        /**
         * ad 설명
         */
        public String description;

        /**
         * ad 서브타이틀
         */
        public String subtitle;

        /**
         * ad 아이콘 이미치
         */
        public String icon;

        /**
         * 이미치 또는 HTML 태그
         */
        public String image;

        /**
         * 롤링배너시 이미지 왼쪽 뷰
         */
        public String image_l;

        /**
         * 롤링배너시 이미지 오른쪽 뷰
         */
        public String image_r;

        /**
         * image : html 이거나 image 형식인지
         */
        public String image_content_type;

        /**
         * ad 대표 랜딩 URL (*)
         */
        public String linkUrl;
    }

    public CaulyMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }

    @Override
    public void initialize(final MaxAdapterInitializationParameters parameters, final Activity activity, final MaxAdapter.OnCompletionListener onCompletionListener)
    {
        // Reports DOES_NOT_APPLY at once because nothing is set up here; the Cauly objects are
        // created per load instead.
        onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.DOES_NOT_APPLY, null);
    }


    @Override
    public void onDestroy() {
        log("Destroy called for adapter " + this);
        if ( this.mCaulyCustomAd != null ) {
            this.mCaulyCustomAd.removeAllViews();
            this.mCaulyCustomAd.cancel();
            this.mCaulyCustomAd = null;
        }

        if ( this.mInterstitial != null ) {
            // Clearing the listener stops callbacks from this interstitial from reaching the MAX
            // listener after teardown.
            this.mInterstitial.setInterstialAdListener( null );
            this.mInterstitial = null;
        }
    }

    /**
     * The format is used only for logging, so every AdView format takes the same path. The work is
     * posted to the UI thread because it inflates views and configures a WebView. The surrounding
     * try covers only the posting step; code inside run() executes later, on the UI thread.
     */
    @Override
    public void loadAdViewAd(final MaxAdapterResponseParameters parameters, final MaxAdFormat format, final Activity activity, final MaxAdViewAdapterListener listener) {
        // The placement id is used twice: to build the Cauly ad info, and later to build the
        // opt-out URL for the privacy icon.
        final String adId = parameters.getThirdPartyAdPlacementId();
        d( "Loading " + format.getLabel() + " AdView ad for placement: " + adId + "..." );
        ADXLogUtil.logAppLovinEvent( "Cauly", "Banner", "Load" );
        final Bundle bundle = parameters.getServerParameters();
        ADXLogUtil.d( TAG, "loadAdViewAd - " + bundle );
        try {
            final Activity finalActivity = activity;
            AppLovinSdkUtils.runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    // test_mode is read from the nested custom_parameters bundle and stays false
                    // when either key is absent. For example, custom_parameters {test_mode: true}
                    // lets non-chargeable ads through in onLoadedAd.
                    boolean test_mode = false;
                    if (bundle.containsKey("custom_parameters")) {
                        if (bundle.getBundle("custom_parameters").containsKey("test_mode")) {
                            test_mode = bundle.getBundle("custom_parameters").getBoolean("test_mode");
                        }
                    }

                    if ( mCaulyCustomAd == null ) {
                        mCaulyCustomAd = new CaulyCustomAd( finalActivity );
                    }

                    CaulyAdInfo info = new CaulyNativeAdInfoBuilder( adId ).build();
                    mCaulyCustomAd.setAdInfo( info );
                    // Copied to a final local so the anonymous listener can capture it.
                    final boolean finalTest_mode = test_mode;
                    mCaulyCustomAd.setCustomAdListener(new CaulyCustomAdListener() {
                        @Override
                        public void onLoadedAd( boolean isChargeableAd ) {

                            // An ad not flagged chargeable is treated as no fill unless test mode
                            // is on. With isChargeableAd false and test mode false, control
                            // reaches the outer else and reports NO_FILL.
                            if ( isChargeableAd || finalTest_mode ) {

                                // Only the first entry is shown; a null or empty list is reported
                                // as NO_FILL in the inner else.
                                List<HashMap<String, Object>> ads = mCaulyCustomAd.getAdsList();

                                if ( ads != null && ads.size() > 0 ) {

                                    // convertToAdItem returns null when a value cannot be cast to
                                    // String, and that case is reported as INTERNAL_ERROR rather
                                    // than as no fill.
                                    final AdItem adItem = convertToAdItem( ads.get( 0 ) );
                                    if ( adItem == null ) {
                                        ADXLogUtil.logAppLovinEvent( "Cauly", "Banner", "Failure, Invalid Ad Item" );
                                        if ( listener != null ) {
                                            listener.onAdViewAdLoadFailed( MaxAdapterError.INTERNAL_ERROR );
                                        }
                                        return;
                                    }

                                    // Only the exact value "html" selects the WebView branch,
                                    // where image is treated as something to load by URL; any
                                    // other value, null included, takes the image branch.
                                    if ("html".equals(adItem.image_content_type)) {
                                        mAdView = View.inflate( finalActivity, R.layout.cauly_banner_webview, null);
                                        final WebView webView = ((WebView) mAdView.findViewById(R.id.webbanner));
                                        webView.getSettings().setJavaScriptEnabled( true );
                                        webView.setVerticalScrollBarEnabled( false );
                                        webView.setHorizontalScrollBarEnabled( false );
                                        // JavaScript and wide-viewport layout are enabled for the
                                        // creative, and scrollbars are hidden so the banner shows
                                        // no scroll chrome.
                                        webView.getSettings().setUseWideViewPort( true );
                                        webView.loadUrl( adItem.image );

                                        // The listener returns true for every event, so the page
                                        // itself never receives touches. Each ACTION_UP opens
                                        // linkUrl and reports one click, while down and move
                                        // events are swallowed silently.
                                        webView.setOnTouchListener(new View.OnTouchListener() {

                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                                    ADXLogUtil.logAppLovinEvent( "Cauly", "Banner", "Click" );
                                                    CaulyBrowserUtil.openBrowser( finalActivity, adItem.linkUrl );
                                                    if ( listener != null ) {
                                                        listener.onAdViewAdClicked();
                                                    }
                                                }
                                                return true;
                                            }
                                        });

                                    } else {
                                        // Concatenating with the empty string turns a null image
                                        // into the text "null" instead of passing null to the
                                        // cache manager.
                                        mAdView = View.inflate(finalActivity, R.layout.cauly_banner_view, null);
                                        ImageView imageView = mAdView.findViewById(R.id.image);
                                        ImageCacheManager.getInstance(finalActivity)
                                                .setImageBitmap("" + adItem.image, imageView);

                                        // The whole root view is clickable, so a tap anywhere on
                                        // the image banner opens linkUrl and reports a click.
                                        mAdView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ADXLogUtil.logAppLovinEvent( "Cauly", "Banner", "Click" );
                                                CaulyBrowserUtil.openBrowser( finalActivity, adItem.linkUrl );
                                                if ( listener != null ) {
                                                    listener.onAdViewAdClicked();
                                                }
                                            }
                                        });
                                    }

                                    mAdView.findViewById(R.id.imagePrivacy).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The opt-out URL is built when the icon is tapped,
                                            // from the placement id and this ad's id, and reads
                                            // the mCaulyCustomAd field at that moment rather than
                                            // when the listener was wired.
                                            CaulyBrowserUtil.openBrowser( finalActivity, mCaulyCustomAd.getOptoutUrl(adId, adItem.id) );
                                        }
                                    });

                                    ADXLogUtil.logAppLovinEvent( "Cauly", "Banner", "Success" );

                                    if ( listener != null ) {
                                        // Loaded and displayed are reported together because the
                                        // view handed to MAX is already populated.
                                        listener.onAdViewAdLoaded(mAdView);
                                        listener.onAdViewAdDisplayed();
                                    }

                                    // The impression is sent to Cauly with the ad's id only after
                                    // the MAX listener has been told the ad was loaded.
                                    mCaulyCustomAd.sendImpressInform(adItem.id);
                                } else {
                                    ADXLogUtil.logAppLovinEvent( "Cauly", "Banner", "Failure, Ad List is Empty" );
                                    if ( listener != null ) {
                                        listener.onAdViewAdLoadFailed(MaxAdapterError.NO_FILL);
                                    }
                                }

                            } else {
                                ADXLogUtil.logAppLovinEvent( "Cauly", "Banner", "Failure, This Ad is not charged." );
                                if ( listener != null ) {
                                    listener.onAdViewAdLoadFailed(MaxAdapterError.NO_FILL);
                                }
                            }
                        }

                        @Override
                        public void onFailedAd( int errorCode, String errorMessage ) {
                            // The log labels codes 200 and -200 as no fill and appends the SDK
                            // message for any other code, but every failure is reported to MAX as
                            // NO_FILL.
                            ADXLogUtil.logAppLovinEvent( "Cauly", "Banner", "Failure, " + errorCode + ( (errorCode == 200 || errorCode == -200) ? " (NO FILL)" : "(" + errorMessage + ")") );

                            if ( listener != null ) {
                                listener.onAdViewAdLoadFailed(MaxAdapterError.NO_FILL);
                            }
                        }

                        @Override
                        public void onShowedAd() {

                        }

                        @Override
                        public void onClikedAd() {
                            // Clicks reported by the SDK itself are forwarded too, in addition to
                            // the clicks detected by the view listeners above.
                            ADXLogUtil.logAppLovinEvent( "Cauly", "Banner", "Click" );
                            if ( listener != null ) {
                                listener.onAdViewAdClicked();
                            }
                        }
                    });
                    // Starts the request; its outcome arrives asynchronously through the listener
                    // set just above.
                    mCaulyCustomAd.requestAdData( 4, 1 );
                }
            } );
        }
        catch ( Exception e ) {
            // Reached only if posting to the UI thread throws; the failure is then reported as
            // INTERNAL_ERROR.
            ADXLogUtil.e( TAG, e );

            if ( listener != null ) listener.onAdViewAdLoadFailed( MaxAdapterError.INTERNAL_ERROR );
        }
    }

    /**
     * Uses the same UI-thread posting and test_mode lookup as the banner path. A new
     * CaulyInterstitialAd replaces the previous reference on each call, so only the latest one can
     * be shown.
     */
    @Override
    public void loadInterstitialAd( final MaxAdapterResponseParameters parameters, final Activity activity, final MaxInterstitialAdapterListener listener )
    {
        final String adId = parameters.getThirdPartyAdPlacementId();
        d( "Loading interstitial ad for ad id: " + adId + "..." );
        final Bundle bundle = parameters.getServerParameters();
        ADXLogUtil.d( TAG, "loadInterstitialAd - " + bundle );
        try {
            final Activity finalActivity = activity;
            AppLovinSdkUtils.runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    boolean test_mode = false;
                    if (bundle.containsKey("custom_parameters")) {
                        if (bundle.getBundle("custom_parameters").containsKey("test_mode")) {
                            test_mode = bundle.getBundle("custom_parameters").getBoolean("test_mode");
                        }
                    }

                    CaulyAdInfo adInfo = new CaulyNativeAdInfoBuilder(adId).build();

                    mInterstitial = new CaulyInterstitialAd();
                    mInterstitial.setAdInfo( adInfo );
                    final boolean finalTest_mode = test_mode;
                    mInterstitial.setInterstialAdListener(new CaulyInterstitialAdListener() {

                        @Override
                        public void onReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, boolean b) {
                            // b gates success just as isChargeableAd does for banners: with b
                            // false and test mode off, the load ends as NO_FILL.
                            if ( b || finalTest_mode ) {
                                ADXLogUtil.logAdapterEvent( "Cauly", "InterstitialAd", "Success" );
                                if ( listener != null ) {
                                    listener.onInterstitialAdLoaded();
                                }
                            } else {
                                ADXLogUtil.logAdapterEvent( "Cauly", "InterstitialAd", "Failure, (This Ad is not charged.)" );
                                if ( listener != null ) {
                                    listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL);
                                }
                            }
                        }

                        @Override
                        public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, int errorCode, String s) {
                            // The log format matches the banner path, and all SDK failure codes
                            // map to NO_FILL.
                            ADXLogUtil.logAdapterEvent( "Cauly", "InterstitialAd", "Failure, " + errorCode + ( (errorCode == 200 || errorCode == -200) ? " (NO FILL)" : "(" + s + ")") );

                            if ( listener != null ) {
                                listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL);
                            }
                        }

                        @Override
                        public void onLeaveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
                            // Leaving the interstitial is the only signal here that is reported to
                            // MAX as a click.
                            ADXLogUtil.logAdapterEvent( "Cauly", "InterstitialAd", "Click" );
                            if ( listener != null ) {
                                listener.onInterstitialAdClicked();
                            }
                        }

                        @Override
                        public void onClosedInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
                            // Closing the interstitial is reported to MAX as hidden.
                            ADXLogUtil.logAdapterEvent( "Cauly", "InterstitialAd", "Closed" );
                            if ( listener != null ) {
                                listener.onInterstitialAdHidden();
                            }
                        }
                    });
                    // The activity is passed to the request; the result arrives through the
                    // listener registered above.
                    mInterstitial.requestInterstitialAd(finalActivity);
                }
            } );
        } catch ( Exception e ) {
            ADXLogUtil.e( TAG, e );

            if ( listener != null ) listener.onInterstitialAdLoadFailed( MaxAdapterError.INTERNAL_ERROR );
        }
    }

    @Override
    public void showInterstitialAd(final MaxAdapterResponseParameters parameters, final Activity activity, final MaxInterstitialAdapterListener listener) {
        // Reads mInterstitial directly, so a prior loadInterstitialAd is required; when canShow()
        // is false, the display failure is reported as AD_NOT_READY.
        if ( this.mInterstitial.canShow() ) {
            this.mInterstitial.show();
            // Displayed is reported right after show() returns, not from an SDK callback.
            ADXLogUtil.logAdapterEvent( "Cauly", "InterstitialAd", "Impression" );

            if ( listener != null ) {
                listener.onInterstitialAdDisplayed();
            }
        } else {
            log( "Interstitial ad not ready" );
            ADXLogUtil.d( TAG, "Interstitial ad not ready" );
            listener.onInterstitialAdDisplayFailed( MaxAdapterError.AD_NOT_READY );
        }
    }

    /**
     * Copies the known keys by casting each value to String. A missing key leaves the field null,
     * while a value of another type throws ClassCastException, which is caught so the method
     * returns null.
     */
    private AdItem convertToAdItem( HashMap<String, Object> ad ) {
        try {
            AdItem adItem = new AdItem();

            adItem.id = (String) ad.get("id");
            adItem.title = (String) ad.get("title");
            adItem.subtitle = (String) ad.get("subtitle");
            adItem.icon = (String) ad.get("icon");
            adItem.image = (String) ad.get("image");
            adItem.linkUrl = (String) ad.get("linkUrl");
            adItem.image_l = (String) ad.get("image_l");
            adItem.image_r = (String) ad.get("image_r");
            adItem.image_content_type = (String) ad.get("image_content_type");

            return adItem;
        } catch( Exception e ) {
            return null;
        }
    }

    @Override
    public String getAdapterVersion() {
        // The adapter version is the SDK version reported below plus one trailing adapter
        // component.
        return "3.5.22.0";
    }

    @Override
    public String getSdkVersion() {
        return "3.5.22";
    }

}
