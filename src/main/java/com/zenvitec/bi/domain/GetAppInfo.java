/*
 * Loads app info cache-first. The stored copy from the repository goes to the listener at once. A
 * network fetch follows when that copy is missing, unreadable or older than the cache duration. A
 * fetched result is stored before the listener hears of it. One execute can therefore call
 * onAppInfoUpdated twice: first with the cached value, which may be null, then with the fresh one.
 */
package com.zenvitec.bi.domain;

import com.zenvitec.bi.entity.AppInfo;

public class GetAppInfo {

    /**
     * Cache lifetime of one hour: 1000 ms × 60 × 60 = 3,600,000 ms.
     */
    static final Long cacheDurationMillis = 1000L * 60L * 60L;
    private final AppInfoRepository appInfoRepository;

    public GetAppInfo(final AppInfoRepository appInfoRepository) {
        this.appInfoRepository = appInfoRepository;
    }

    public void execute(String apiKey, String guid, OnAppInfoUpdatedListener listener) {
        appInfoRepository.getStoredAppInfo(new AppInfoRepository.OnAppInfoLoadedListener() {
            @Override
            public void onAppInfoLoaded(AppInfo appInfo) {
                listener.onAppInfoUpdated(appInfo);
                // The stored value goes out first even when it is null or stale, so the caller may
                // see a second callback once the refresh arrives.
                if (!isCacheValid(appInfo)) {
                    loadAppInfo(apiKey, guid, listener);
                }
            }

            @Override
            public void onFailure() {
                loadAppInfo(apiKey, guid, listener);
            }
        });
    }

    private boolean isCacheValid(AppInfo appInfo) {
        // Valid while creation time plus one hour is still ahead of now. For example, info created
        // at t=0 is valid at t=3,599,999 ms and stale from t=3,600,000 ms.
        return (appInfo != null)
            && (appInfo.getCreationTime() + cacheDurationMillis) > System.currentTimeMillis();
    }

    private void loadAppInfo(String apiKey, String guid, OnAppInfoUpdatedListener listener) {
        appInfoRepository.fetchAppInfo(apiKey, guid, new AppInfoRepository.OnAppInfoLoadedListener() {
            @Override
            public void onAppInfoLoaded(AppInfo appInfo) {
                // Storing comes first so that a later execute can read this value back as its
                // cached copy.
                appInfoRepository.storeAppInfo(appInfo);
                listener.onAppInfoUpdated(appInfo);
            }

            @Override
            public void onFailure() {
                // Only a failed fetch reaches the caller as a failure; a failed cache read just
                // falls through to fetching.
                listener.onFailure();
            }
        });
    }

    public interface OnAppInfoUpdatedListener {
        void onAppInfoUpdated(AppInfo appInfo);
        void onFailure();
    }

}
