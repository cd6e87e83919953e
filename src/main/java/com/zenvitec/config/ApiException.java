/*
 * Carries the HTTP status code, response headers and response body of a failed call, along with
 * the usual exception message and cause. The constructors chain into one another. Any field a
 * constructor does not receive keeps its default: code 0, and headers and body null.
 */
package com.zenvitec.config;

import java.util.List;
import java.util.Map;

public class ApiException extends Exception {
    /**
     * Stays 0 for every constructor that takes no code, so a 0 can come from those constructors
     * rather than from a response.
     */
    private int code = 0;
    private Map<String, List<String>> responseHeaders = null;
    private String responseBody = null;

    public ApiException() {}

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause, int code, Map<String, List<String>> responseHeaders, String responseBody) {
        super(message, cause);
        this.code = code;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
    }

    /**
     * Java sets the message to cause.toString() when cause is non-null, so getMessage is null only
     * if cause is null.
     */
    public ApiException(Throwable cause) {
        super(cause);
    }

    public ApiException(String message, int code, Map<String, List<String>> responseHeaders, String responseBody) {
        this(message, (Throwable)null, code, responseHeaders, responseBody);
    }

    public ApiException(String message, Throwable cause, int code, Map<String, List<String>> responseHeaders) {
        this(message, cause, code, responseHeaders, null);
    }

    /**
     * Passes a null message, so getMessage returns null for exceptions built this way.
     */
    public ApiException(int code, Map<String, List<String>> responseHeaders, String responseBody) {
        this((String)null, (Throwable)null, code, responseHeaders, responseBody);
    }

    /**
     * Ends in the same state as the five-argument constructor with a null cause, but gets there
     * through the two-argument one.
     */
    public ApiException(int code, String message, Map<String, List<String>> responseHeaders, String responseBody) {
        this(code, message);
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
    }

    /**
     * Get the HTTP status code.
     *
     * @return HTTP status code
     */
    public int getCode() {
        return code;
    }

    /**
     * Get the HTTP response headers.
     *
     * @return A map of list of string
     */
    public Map<String, List<String>> getResponseHeaders() {
        // Returns the same map reference given to the constructor, not a copy, so a caller that
        // changes it changes what later readers see.
        return responseHeaders;
    }

    /**
     * Get the HTTP response body.
     *
     * @return Response body in the form of string
     */
    public String getResponseBody() {
        return responseBody;
    }
}
