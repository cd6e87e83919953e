/*
 * Carries server-supplied settings as six String fields: refresh_time, detail_refresh_time and
 * four URL strings for img, api, auth and push. Each value is kept exactly as given and stays null
 * if never set.
 */
package com.renvidex.android.baseball.model;

public class ServerConfig {

    /**
     * This is a String, not a number, so callers that need a duration must convert it and handle
     * text that is not numeric.
     */
    private String refresh_time;
    private String detail_refresh_time;
    private String img_url;
    private String api_url;
    private String auth_url;
    private String push_url;

    public String getRefresh_time() {
        return refresh_time;
    }

    public void setRefresh_time(String refresh_time) {
        this.refresh_time = refresh_time;
    }

    public String getDetail_refresh_time() {
        return detail_refresh_time;
    }

    public void setDetail_refresh_time(String detail_refresh_time) {
        this.detail_refresh_time = detail_refresh_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getAuth_url() {
        return auth_url;
    }

    public void setAuth_url(String auth_url) {
        this.auth_url = auth_url;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }
}
