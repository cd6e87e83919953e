/*
 * Synchronous HTTP GET client over OkHttp and Gson. Callers set the base path and default headers
 * first, and each get then sends them and parses the answer into the given type.
 */
package com.zenvitec.point;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The point service's HTTP client: GETs a path under {@link #basePath} with the default headers
 * and reads the JSON answer.
 */
public class ApiClient {
    private String basePath = "https://pointsvc.adplatform.example";
    private final Map<String, String> defaultHeaders = new LinkedHashMap<>();
    private final OkHttpClient httpClient = new OkHttpClient();
    private final Gson gson = new Gson();

    public String getBasePath() {
        return basePath;
    }

    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    public ApiClient addDefaultHeader(String key, String value) {
        defaultHeaders.put(key, value);
        return this;
    }

    public <T> T get(String path, Type returnType) throws ApiException {
        // The url is plain concatenation, so the base path should not end with a slash and the
        // path should start with one, as in base plus "/v1/balance".
        Request.Builder builder = new Request.Builder().url(basePath + path);
        for (Map.Entry<String, String> header : defaultHeaders.entrySet()) {
            // header replaces rather than adds, and the headers go in insertion order;
            // addDefaultHeader with a repeated key overwrites the earlier value.
            builder.header(header.getKey(), header.getValue());
        }
        // execute blocks the calling thread, and the try block closes the response; an empty or
        // missing body makes Gson return null.
        try (Response response = httpClient.newCall(builder.build()).execute()) {
            String body = response.body() == null ? null : response.body().string();
            if (!response.isSuccessful()) {
                throw new ApiException(response.message(), null, response.code(), response.headers().toMultimap(), body);
            }
            return gson.fromJson(body, returnType);
        } catch (IOException e) {
            throw new ApiException(e);
        }
    }
}
