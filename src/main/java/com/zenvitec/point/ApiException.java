package com.zenvitec.point;

import java.util.List;
import java.util.Map;

/**
 * API exception
 */

public class ApiException extends Exception {
    /**
     * Stays 0 when no status code was given, so 0 means unknown rather than a real HTTP status.
     */
    private int code = 0;
    /**
     * Null unless a constructor taking headers was used; callers must check before reading.
     */
    private Map<String, List<String>> responseHeaders = null;
    /**
     * Null unless a constructor taking a body was used.
     */
    private String responseBody = null;

    /**
     * Leaves message, cause, code, headers and body all empty or null.
     */
    public ApiException() {}

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Constructor
     *
     * @param message the exception message
     */
    public ApiException(String message) {
        super(message);
    }

    /**
     * Constructor
     *
     * @param message           the exception message
     * @param throwable         the cause
     * @param code              HTTP status code
     * @param responseHeaders   Response headers
     * @param responseBody      Response body
     */
    public ApiException(String message, Throwable throwable, int code, Map<String, List<String>> responseHeaders, String responseBody) {
        super(message, throwable);
        this.code = code;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
    }

    /**
     * Constructor
     *
     * @param throwable the cause
     */
    public ApiException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Constructor
     *
     * @param message   the exception message
     * @param code      HTTP status code
     * @param responseHeaders   Response headers
     * @param responseBody      Response body
     */
    public ApiException(String message, int code, Map<String, List<String>> responseHeaders, String responseBody) {
        // Delegates with a null cause so all field setup stays in the five-argument constructor.
        this(message, (Throwable) null, code, responseHeaders, responseBody);
    }

    /**
     * Constructor
     *
     * @param message   the exception message
     * @param throwable the cause
     * @param code      HTTP status code
     * @param responseHeaders   Response headers
     */
    public ApiException(String message, Throwable throwable, int code, Map<String, List<String>> responseHeaders) {
        // Body is left null when only headers are known.
        this(message, throwable, code, responseHeaders, null);
    }

    /**
     * Constructor
     *
     * @param code            HTTP status code
     * @param responseHeaders   Response headers
     * @param responseBody    Response body
     */
    public ApiException(int code, Map<String, List<String>> responseHeaders, String responseBody) {
        // Message is null here, so getMessage() returns null unless a cause supplies one.
        this((String) null, (Throwable) null, code, responseHeaders, responseBody);
    }

    /**
     * Constructor
     * @param code      HTTP status code
     * @param message   exception message
     * @param responseHeaders   Response headers
     * @param responseBody      Response body
     */
    public ApiException(int code, String message, Map<String, List<String>> responseHeaders, String responseBody) {
        // Reuses the code and message constructor, then fills the fields that constructor leaves
        // null.
        this(code, message);
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
    }

    /**
     * Get the HTTP status code
     *
     * @return      http status code
     */
    public int getCode() {
        // Returns 0 when the exception was built without a code.
        return code;
    }

    /**
     * Get the response headers
     *
     * @return response headers
     */
    public Map<String, List<String>> getResponseHeaders() {
        // Returns the map as stored, which may be null.
        return responseHeaders;
    }

    /**
     * Get the response body.
     *
     * @return response body
     */
    public String getResponseBody() {
        // May be null when no body was supplied.
        return responseBody;
    }
}
