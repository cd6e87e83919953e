/*
 * Gson fills the fields from the ad server's JSON by their SerializedName keys, and the class
 * exposes them only through getters. Fields whose keys are absent from the JSON keep Java defaults
 * (0, false, null).
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * One ad as the ad server sends it.
 */
public class Ad {
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("call_to_action")
    private String callToAction;
    /**
     * The reward amount as an int; it is 0 when the key is missing.
     */
    @SerializedName("reward")
    private int reward;
    @SerializedName("creative")
    private Creative creative;
    /**
     * The landing and click urls are kept as sent, and the creative may carry its own click url as
     * well.
     */
    @SerializedName("landing_url")
    private String landingUrl;
    @SerializedName("click_url")
    private String clickUrl;
    @SerializedName("impression_urls")
    private List<String> impressionUrls;
    @SerializedName("revenue_type")
    private String revenueType;
    @SerializedName("action_type")
    private boolean actionType;
    @SerializedName("product")
    private Product product;

    /** The product a shopping (CPS) ad sells. */
    public static class Product {
        @SerializedName("category")
        private String category;

        public String getCategory() {
            return category;
        }
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public int getReward() {
        return reward;
    }

    public Creative getCreative() {
        return creative;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    /**
     * A missing impression_urls key gives an empty list instead of null, so callers can loop
     * without a null check. The list returned is the deserialized one itself, not a copy.
     */
    public List<String> getImpressionUrls() {
        return impressionUrls == null ? Collections.<String>emptyList() : impressionUrls;
    }

    public String getRevenueType() {
        return revenueType;
    }

    /** An action ad pays its reward for an action after the landing, not for the click. */
    public boolean isActionType() {
        return actionType;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Both CPS and EXCPS revenue types count as shopping ads. The comparison is case-sensitive,
     * and a null revenue type gives false.
     */
    public boolean isCps() {
        return "CPS".equals(revenueType) || "EXCPS".equals(revenueType);
    }
}
