/*
 * Holds one waterfall entry, either built by fromJson from the mediation answer or filled through
 * setters on a fresh instance, whose fields then start as null or 0. Adapters get the params as
 * JSON text. The network name, ids and endpoint format travel with the entry so that its metrics
 * can name the network.
 */
package com.talralin.ads.common;

import org.json.JSONObject;

/**
 * One network of a slot's mediation answer: the adapter class to create, the JSON of its server
 * extras, its eCPM, and the ids its metrics are sent with.
 */
public class MediationData {

    private String mMediationId;
    private double mEcpm;
    private String mRequestId;
    private String mCustomEventParams;
    private String mMetricEndpointFormat;
    private String mAdNetworkName;
    private String mCustomEventName;
    private String mBidResponse;

    public MediationData() {
    }

    /**
     * One entry of the mediation answer: {"network", "class", "params" (object), "ecpm",
     * "mediation_id", "request_id", "metric_endpoint_format", "bid_response"}.
     */
    static MediationData fromJson(JSONObject json) {
        // Missing string keys become "" because optString defaults to the empty string, and a
        // missing or non-numeric "ecpm" becomes 0. For {"network":"x","ecpm":1.5}, only the name
        // and the eCPM are non-empty.
        MediationData data = new MediationData();
        data.mAdNetworkName = json.optString("network");
        data.mCustomEventName = json.optString("class");
        JSONObject params = json.optJSONObject("params");
        // A missing or non-object "params" is stored as "", not "{}", so adapters have to accept
        // empty extras text.
        data.mCustomEventParams = params == null ? "" : params.toString();
        data.mEcpm = json.optDouble("ecpm", 0);
        data.mMediationId = json.optString("mediation_id");
        data.mRequestId = json.optString("request_id");
        data.mMetricEndpointFormat = json.optString("metric_endpoint_format");
        data.mBidResponse = json.optString("bid_response");
        return data;
    }

    public String getMediationId() { return mMediationId; }
    public void setMediationId(String mediationId) { mMediationId = mediationId; }
    public double getEcpm() { return mEcpm; }
    public void setEcpm(double ecpm) { mEcpm = ecpm; }
    public String getRequestId() { return mRequestId; }
    public void setRequestId(String requestId) { mRequestId = requestId; }
    public String getCustomEventParams() { return mCustomEventParams; }
    public void setCustomEventParams(String customEventParams) { mCustomEventParams = customEventParams; }
    public String getMetricEndpointFormat() { return mMetricEndpointFormat; }
    public void setMetricEndpointFormat(String metricEndpointFormat) { mMetricEndpointFormat = metricEndpointFormat; }
    public String getAdNetworkName() { return mAdNetworkName; }
    public void setAdNetworkName(String adNetworkName) { mAdNetworkName = adNetworkName; }
    public String getCustomEventName() { return mCustomEventName; }
    public void setCustomEventName(String customEventName) { mCustomEventName = customEventName; }
    /**
     * The bid response has no setter; only fromJson fills it, so an instance made through the
     * constructor returns null here.
     */
    public String getBidResponse() { return mBidResponse; }

    @Override
    public String toString() {
        // Only the network, class, eCPM and params are printed; the ids and the bid response are
        // left out.
        return "MediationData{" + mAdNetworkName + ", " + mCustomEventName + ", ecpm=" + mEcpm
                + ", params=" + mCustomEventParams + "}";
    }
}
