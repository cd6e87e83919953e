/*
 * Thin endpoint wrapper. Each method is one blocking GET through the held ApiClient, parsed into
 * its response class, with failures raised as ApiException.
 */
package com.zenvitec.point.api;

import com.zenvitec.point.ApiClient;
import com.zenvitec.point.ApiException;
import com.zenvitec.point.model.V1GetAppConfigResponse;
import com.zenvitec.point.model.V1GetBalanceResponse;

/** The point service: the user's balance and the app's point settings. */
public class PointServiceApi {
    private ApiClient apiClient;

    public PointServiceApi() {
        this(new ApiClient());
    }

    public PointServiceApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Swapping the client drops the base path and headers set on the old one, unless the new
     * client has them too.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public V1GetBalanceResponse getBalance() throws ApiException {
        return apiClient.get("/v1/balance", V1GetBalanceResponse.class);
    }

    public V1GetAppConfigResponse getAppConfig() throws ApiException {
        return apiClient.get("/v1/app-config", V1GetAppConfigResponse.class);
    }
}
