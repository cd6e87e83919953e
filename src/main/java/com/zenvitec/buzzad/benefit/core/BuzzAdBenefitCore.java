/*
 * Bundles the app context, app id, AuthManager and HeaderBuilder for one app id. User and session
 * reads and writes go straight to AuthManager, which holds the only profile state, and each header
 * request asks it for the current session key.
 */
package com.zenvitec.buzzad.benefit.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.lib.header.HeaderBuilder;

import java.util.Map;

/**
 * The SDK's state for one app id: its user, session and the headers its requests carry.
 */
public class BuzzAdBenefitCore {
    private final Context context;
    private final String appId;
    private final AuthManager authManager;
    private final HeaderBuilder headerBuilder;

    public BuzzAdBenefitCore(Context context, String appId, AuthManager authManager, HeaderBuilder headerBuilder) {
        this.context = context;
        this.appId = appId;
        this.authManager = authManager;
        this.headerBuilder = headerBuilder;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public AuthManager getAuthManager() {
        return authManager;
    }

    @Nullable
    public UserProfile getUserProfile() {
        return authManager.getUserProfile();
    }

    /** Sets the user; a user id opens a session on the ad server. */
    public void setUserProfile(@Nullable UserProfile userProfile) {
        // Returns before any session exists, because AuthManager runs the session request
        // asynchronously.
        authManager.setUserProfile(userProfile);
    }

    /** The SDK headers with the auth token of the moment (none before a session). */
    public Map<String, String> getRequestHeaderWithAuthToken() {
        String token = authManager.getAuthToken();
        // Only a null token selects the default headers, and headers are rebuilt on every call, so
        // a key that arrives later is used by the next request.
        return token == null ? headerBuilder.buildDefaultHeaders(context)
                : headerBuilder.buildHeadersWithAuthToken(context, token);
    }
}
