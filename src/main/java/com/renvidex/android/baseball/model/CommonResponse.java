/*
 * Base of every response type here. It holds the outer result code and message, both null until
 * filled, and implements Serializable so that instances can pass through Java serialization.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;

/**
 * Result code ("00" on success) and message shared by the API responses. Subclasses declare their
 * own data field, so none is declared here.
 */
public class CommonResponse implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
