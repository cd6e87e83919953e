/*
 * Value object holding one app's settings, whether fetched or read from storage. creationTime is
 * what the domain layer compares against its cache lifetime. Fields are final, but the filter set
 * is stored as given, so whoever holds that set can still change it.
 */
package com.zenvitec.bi.entity;

import java.util.Set;

public class AppInfo {

    private final String appId;
    private final String apiKey;
    private final String eventGuid;
    private final int period;
    private final Set<String> filter;
    private final long creationTime;

    public AppInfo(String appId, String apiKey, String eventGuid, int period, Set<String> filter, long creationTime) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.eventGuid = eventGuid;
        this.period = period;
        this.filter = filter;
        this.creationTime = creationTime;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns a boxed Long, so the cache check's addition unboxes it.
     */
    public Long getCreationTime() {
        return creationTime;
    }

    public String getEventGuid() {
        return eventGuid;
    }

    public Set<String> getFilter() {
        return filter;
    }

    public int getPeriod() {
        return period;
    }
}
