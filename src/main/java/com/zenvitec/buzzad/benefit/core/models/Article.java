/*
 * Gson maps the server's article JSON onto these fields by their SerializedName keys. It has the
 * same url, creative and impression fields as Ad, plus the publishing channel and the creation
 * time.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/** One content article as the server sends it. */
public class Article {
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("channel")
    private Channel channel;
    /**
     * Kept as a raw long from created_at, in whatever unit the server sends; 0 means the key was
     * missing.
     */
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("creative")
    private Creative creative;
    @SerializedName("landing_url")
    private String landingUrl;
    @SerializedName("click_url")
    private String clickUrl;
    @SerializedName("impression_urls")
    private List<String> impressionUrls;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Channel getChannel() {
        return channel;
    }

    public long getCreatedAt() {
        return createdAt;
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
     * A missing impression_urls key becomes an empty list, so callers never see null here.
     */
    public List<String> getImpressionUrls() {
        return impressionUrls == null ? Collections.<String>emptyList() : impressionUrls;
    }
}
