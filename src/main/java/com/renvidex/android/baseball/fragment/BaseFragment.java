/*
 * Subclasses call super.onCreate to get the logging interceptor and the analytics instance, then
 * use them when building HTTP clients and logging events. The URL getters read Preferences on
 * every call.
 */
package com.renvidex.android.baseball.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvidex.android.baseball.FBUtil;
import com.renvidex.android.baseball.Preferences;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Base for the app's list fragments, with the same members as UpBaseActivity: a shared HTTP
 * logging interceptor, the Firebase page and click events, and server URLs that fall back to fixed
 * hosts when the stored value is empty.
 */
public class BaseFragment extends Fragment {

    protected String mApiUrl;
    protected String mAuthUrl;
    protected HttpLoggingInterceptor logging;

    protected FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logging = new HttpLoggingInterceptor();
        // BODY level logs headers and the full request and response bodies for every client this
        // interceptor is added to.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
    }

    protected void logFirebasePage(String screenName) {
        // Does nothing before onCreate has set mFirebaseAnalytics; any exception from building or
        // logging the event is printed and not passed to the caller.
        try {
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent("bs_page_view", FBUtil.createPVEventData(screenName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void logFirebaseClick(String name) {
        try {
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent("bs_btn_name", FBUtil.createClickEventData(name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getApiURL() {
        // Re-read on each call, so a changed preference takes effect the next time a client is
        // built; the field only keeps the last value read.
        mApiUrl = Preferences.getApiUrl(getActivity());

        if(mApiUrl.equalsIgnoreCase("")) {
            return "https://rest.baseball-app.example";
        }

        return mApiUrl;
    }

    protected String getAuthURL() {
        mAuthUrl = Preferences.getAuthUrl(getActivity());

        if(mAuthUrl.equalsIgnoreCase("")) {
            return "https://rest.baseball-app.example";
        }

        return mAuthUrl;
    }
}
