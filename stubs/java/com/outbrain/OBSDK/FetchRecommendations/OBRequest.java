// Stand-in written for this project: the Outbrain SDK is not served by any registry. Only the
// members the project calls.
package com.outbrain.OBSDK.FetchRecommendations;

public class OBRequest {
    private final String url;
    private final String widgetId;

    public OBRequest(String url, String widgetId) {
        this.url = url;
        this.widgetId = widgetId;
    }

    public String getUrl() {
        return url;
    }

    public String getWidgetId() {
        return widgetId;
    }
}
