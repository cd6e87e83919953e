/*
 * A key/value pair that is fixed after construction: the constructor sets it once, and only
 * getters expose it.
 */
package com.renvidex.android.baseball.model;

/**
 * One key=value pair of a query string (see StringUtile.getParam).
 */
public class ParamItem {
    private String key;
    private String value;

    /**
     * Either argument may be null, and it is stored as passed.
     */
    public ParamItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
