/*
 * Holds the latest app info for the presentation layer and fills it through GetAppInfo when init
 * is called. getAppInfo returns null until the first callback arrives. After that, each callback,
 * cached or freshly fetched, replaces the held value and is forwarded to the optional init
 * listener.
 */
package com.zenvitec.bi.presentation;

import com.zenvitec.bi.data.repository.app.AppInfoHolder;
import com.zenvitec.bi.domain.GetAppInfo;
import com.zenvitec.bi.entity.AppInfo;
import com.zenvitec.lib.BuzzLog;

public class AppInfoHandler implements AppInfoHolder {

    private static final String logTag = "AppInfoHandler";

    private final String apiKey;
    private final GetAppInfo appInfoLoader;

    private AppInfo appInfo;

    public AppInfoHandler(String apiKey, GetAppInfo appInfoLoader) {
        this.apiKey = apiKey;
        this.appInfoLoader = appInfoLoader;
    }

    @Override
    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void init(OnAppInitListener initListener) {
        // On a first init nothing is held yet, so a null guid is passed down; later inits reuse
        // the held event guid.
        String eventGuid = (appInfo == null) ? null : appInfo.getEventGuid();
        appInfoLoader.execute(this.apiKey, eventGuid, new GetAppInfo.OnAppInfoUpdatedListener() {
            @Override
            public void onAppInfoUpdated(AppInfo appInfo) {
                AppInfoHandler.this.appInfo = appInfo;
                // A null listener is allowed; the held value is updated either way.
                if (initListener != null) {
                    initListener.onInitSuccess(appInfo);
                }
            }

            @Override
            public void onFailure() {
                // Failure is only logged. The init listener has no failure callback, and any
                // earlier held value stays in place.
                BuzzLog.e(logTag, "Failed to fetch app information for buzz intelligence.");
            }
        });
    }

    public interface OnAppInitListener {
        void onInitSuccess(AppInfo appInfo);
    }

}
