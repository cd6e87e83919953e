/*
 * Reads the stored or bundled answer anew on each forSlot call and pulls out the one slot's entry:
 * its ordered network list and its bidding-kit values. The list keeps the JSON array's order,
 * which is the order in which networks are tried. Everything, including the preferences and the
 * raw resource, is read on the calling thread.
 */
package com.talralin.ads.common;

import android.content.Context;
import android.text.TextUtils;

import com.talralin.library.nativead.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * A slot's mediation answer: the networks to try in order, and the AppLovin MAX bidding-kit
 * settings. The answer for every slot is one JSON object keyed by slot id, kept in the
 * "adx_mediation" preferences under "config" as the mediation server last sent it, else the
 * bundled R.raw.adx_mediation.
 */
public class MediationSettings {

    public static final String PREFS = "adx_mediation";
    public static final String KEY_CONFIG = "config";

    private final ArrayList<MediationData> mMediationData = new ArrayList<>();
    private boolean mEnableBiddingKit;
    private double mBiddingKitEcpm;
    private String mBiddingKitMediationId;
    private String mBiddingKitRequestId;
    private String mBiddingKitAdUnitId;
    private String mBiddingKitMetricEndpointFormat;

    /**
     * The answer for one slot; a slot that is not in it, or an answer that does not parse, has no
     * networks.
     */
    public static MediationSettings forSlot(Context context, String slotId) {
        MediationSettings settings = new MediationSettings();
        String config = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CONFIG, null);
        // A stored answer that is missing or empty falls back to the bundled resource. The "\\A"
        // delimiter makes Scanner return the whole stream as one token.
        if (TextUtils.isEmpty(config)) {
            try (Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.adx_mediation), "UTF-8")) {
                config = scanner.useDelimiter("\\A").next();
            }
        }
        try {
            // A null slot id is looked up under the key "null".
            JSONObject slot = new JSONObject(config).optJSONObject(String.valueOf(slotId));
            if (slot == null) {
                return settings;
            }
            JSONArray networks = slot.optJSONArray("networks");
            // A missing "networks" array leaves the list empty, which MNativeAd reports as no
            // fill.
            for (int i = 0; networks != null && i < networks.length(); i++) {
                settings.mMediationData.add(MediationData.fromJson(networks.getJSONObject(i)));
            }
            JSONObject kit = slot.optJSONObject("bidding_kit");
            if (kit != null) {
                settings.mEnableBiddingKit = kit.optBoolean("enabled");
                // Absent keys give: not enabled, eCPM 0.05, and "" for the ids. Without a
                // "bidding_kit" object these fields stay false, 0 and null.
                settings.mBiddingKitEcpm = kit.optDouble("ecpm", 0.05);
                settings.mBiddingKitMediationId = kit.optString("mediation_id");
                settings.mBiddingKitRequestId = kit.optString("request_id");
                settings.mBiddingKitAdUnitId = kit.optString("adunit_id");
                settings.mBiddingKitMetricEndpointFormat = kit.optString("metric_endpoint_format");
            }
        } catch (Exception e) {
            // Any parse error, such as a non-object entry in "networks", discards the networks
            // already read, so a slot never gets a partial waterfall.
            settings.mMediationData.clear();
        }
        return settings;
    }

    /**
     * Returns the settings' own list, so a caller that changes it changes these settings.
     */
    public ArrayList<MediationData> getMediationData() { return mMediationData; }
    public boolean isEnableBiddingKit() { return mEnableBiddingKit; }
    public double getBiddingKitEcpm() { return mBiddingKitEcpm; }
    public String getBiddingKitMediationId() { return mBiddingKitMediationId; }
    public String getBiddingKitRequestId() { return mBiddingKitRequestId; }
    public String getBiddingKitAdUnitId() { return mBiddingKitAdUnitId; }
    public String getBiddingKitMetricEndpointFormat() { return mBiddingKitMetricEndpointFormat; }
}
