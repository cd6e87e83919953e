/*
 * Base screen behaviour shared by subclasses. onCreate plays the opening transition, builds a
 * body-level HTTP logging interceptor for subclasses to add to their own clients, gets the
 * Firebase Analytics instance, and copies the package version name into Constants.VERSION.
 * Subclasses log page views and clicks through the two Firebase helpers and call loadBanner after
 * setting a layout that contains R.id.banner. They read server hosts from Preferences, with
 * built-in fallbacks. Up navigation and back presses pop the fragment back stack first, and they
 * close the activity with the closing animation only when that stack is empty.
 */
package com.renvidex.android.baseball;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.talralin.ads.BannerAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvidex.android.baseball.common.Constants;

import okhttp3.logging.HttpLoggingInterceptor;

public class UpBaseActivity extends AppCompatActivity {

    /**
     * Each getter below writes its own field on every call, so these fields hold the stored
     * preference even when the getter returned the fallback host instead.
     */
    protected String mImgUrl;
    protected String mApiUrl;
    protected String mAuthUrl;
    protected String mPushUrl;
    /**
     * At body level the interceptor logs headers and full request and response bodies for every
     * client that adds it.
     */
    protected HttpLoggingInterceptor logging;

    protected FirebaseAnalytics mFirebaseAnalytics;
    protected BannerAd mBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied here so that every subclass opens with the same entry animation; finish applies
        // the matching exit pair.
        this.overridePendingTransition(R.anim.start_up, R.anim.start_exit);
        logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        try {
            final PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            if(null != pi) {
                // Stored in a static so that request code in any screen can send the app version;
                // String.valueOf turns a null versionName into the text "null".
                Constants.VERSION = String.valueOf(pi.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected void logFirebasePage(String screenName) {
        // Any exception from building or sending the event is only printed, so analytics problems
        // never reach the calling screen.
        try {
            if (mFirebaseAnalytics != null) {
                final Bundle bundle = FBUtil.createPVEventData(screenName);
                mFirebaseAnalytics.logEvent("bs_page_view", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void logFirebaseClick(String name) {
        try {
            if (mFirebaseAnalytics != null) {
                final Bundle bundle = FBUtil.createClickEventData(name);
                mFirebaseAnalytics.logEvent("bs_btn_name", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView with a layout that has R.id.banner, because the view is looked
     * up here and used at once; the listener callbacks are empty, so load results and clicks are
     * ignored.
     */
    protected void loadBanner() {
        mBannerAd = findViewById(R.id.banner);
        mBannerAd.setBannerListener(new BannerAd.BannerListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdError(int i) {

            }

            @Override
            public void onAdClicked() {

            }
        });
        mBannerAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null when loadBanner was never called, so the banner is only destroyed if it was
        // loaded.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // With an empty fragment back stack, the up button closes the screen; otherwise it
                // only pops the top fragment. True is returned in both cases, so the event is
                // consumed.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    finish();
                    this.overridePendingTransition(R.anim.end_enter, R.anim.end_down);
                } else {
                    getSupportFragmentManager().popBackStack();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
            finish();
            this.overridePendingTransition(R.anim.end_enter, R.anim.end_down);
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.end_enter, R.anim.end_down);
    }

    /**
     * The context must be an Activity, because it is cast to reach the window manager; the result
     * is the default display's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        final DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;
    }

    @Deprecated
    protected String getImgURL() {
        mImgUrl = Preferences.getImgUrl(this);

        // An empty stored value falls back to the built-in host; getApiURL and getAuthURL share
        // the same default.
        if(mImgUrl.equalsIgnoreCase("")) {
            return "http://storage.baseball-app.example";
        }

        return mImgUrl;
    }

    public String getApiURL() {
        mApiUrl = Preferences.getApiUrl(this);

        if(mApiUrl.equalsIgnoreCase("")) {
            return "https://rest.baseball-app.example";
        }

        return mApiUrl;
    }

    protected String getAuthURL() {
        mAuthUrl = Preferences.getAuthUrl(this);

        if(mAuthUrl.equalsIgnoreCase("")) {
            return "https://rest.baseball-app.example";
        }

        return mAuthUrl;
    }

    protected String getPushURL() {
        mPushUrl = Preferences.getPushUrl(this);

        if(mPushUrl.equalsIgnoreCase("")) {
            return "https://push.baseball-app.example";
        }

        return mPushUrl;
    }
}
