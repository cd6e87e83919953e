/*
 * Builds an OkHttp GET from the base path plus a relative path, adds the non-null query parameters
 * and every default header, runs the request synchronously and parses the body with Gson into the
 * requested type. Non-2xx answers and I/O failures both surface as ApiException, and the setters
 * return the client for chaining.
 */
package com.zenvitec.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The config service's HTTP client: GETs a path under {@link #basePath} with its query and the
 * default headers, and reads the JSON answer.
 */
public class ApiClient {
    private String basePath = "https://screen.adplatform.example";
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

    /** A null query value is left out. */
    public <T> T get(String path, Map<String, String> query, Type returnType) throws ApiException {
        // The two parts are joined as plain text, so path supplies its own leading slash; an
        // unparsable result makes HttpUrl.get throw IllegalArgumentException, which is not turned
        // into ApiException.
        HttpUrl.Builder url = HttpUrl.get(basePath + path).newBuilder();
        for (Map.Entry<String, String> param : query.entrySet()) {
            if (param.getValue() != null) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(url.build());
        for (Map.Entry<String, String> header : defaultHeaders.entrySet()) {
            // header() replaces any earlier value of the same name.
            builder.header(header.getKey(), header.getValue());
        }
        // execute blocks the calling thread; try-with-resources closes the response on every path.
        try (Response response = httpClient.newCall(builder.build()).execute()) {
            String body = response.body() == null ? null : response.body().string();
            if (!response.isSuccessful()) {
                throw new ApiException(response.message(), null, response.code(), response.headers().toMultimap(), body);
            }
            // A missing body gives null here, and Gson returns null for it.
            return gson.fromJson(body, returnType);
        } catch (IOException e) {
            throw new ApiException(e);
        }
    }
}
