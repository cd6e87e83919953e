/*
 * Read-only. Since data is null when nothing filled it, a caller checks getData() before reading
 * getData().getCode(); msg carries the text that comes with that code.
 */
package com.renvidex.android.baseball.model;

/**
 * The outer code tells whether the call went through, data.code whether the check or request
 * passed.
 */
public class MemberCommonResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
