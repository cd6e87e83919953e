/*
 * Both loaders answer through the listener, either with the app information or with onFailure.
 * storeAppInfo takes no listener, so a store gives no result back.
 */
package com.zenvitec.bi.domain;

import com.zenvitec.bi.entity.AppInfo;

/** Where the BI's app information comes from: the stored copy, or the server. */
public interface AppInfoRepository {
    void getStoredAppInfo(OnAppInfoLoadedListener listener);

    void fetchAppInfo(String apiKey, String guid, OnAppInfoLoadedListener listener);

    void storeAppInfo(AppInfo appInfo);

    interface OnAppInfoLoadedListener {
        void onAppInfoLoaded(AppInfo appInfo);

        void onFailure();
    }
}
