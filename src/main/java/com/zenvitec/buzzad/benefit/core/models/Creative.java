/*
 * Gson fills the type, image url, size and own click url from JSON. CreativeSdk extends this class
 * for creatives that are loaded through a network SDK's load data.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * What an ad or article shows in its media view: an image (a full-size creative image or a native
 * ad's main image) or a video.
 */
public class Creative {
    /**
     * Each constant matches its JSON string exactly, and a type string Gson does not recognise
     * leaves type null.
     */
    public enum Type {
        @SerializedName("IMAGE") IMAGE,
        @SerializedName("NATIVE") NATIVE,
        @SerializedName("VAST") VAST,
        @SerializedName("VIDEO") VIDEO
    }

    @SerializedName("type")
    private Type type;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * Width and height are 0 when the keys are absent.
     */
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("click_url")
    private String clickUrl;

    public Type getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
