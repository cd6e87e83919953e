/*
 * The configs answer; Gson keeps the empty list when "configs" is absent, but an explicit null
 * replaces it.
 */
package com.zenvitec.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class V1ListConfigsResponse {
    @SerializedName("configs")
    private List<V1Config> configs = new ArrayList<>();

    public List<V1Config> getConfigs() {
        return configs;
    }
}
