/*
 * Carries the last login time inside data.
 */
package com.renvidex.android.baseball.model;

public class LastLoginResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * lastLoginTime is kept as unparsed text.
         */
        private String lastLoginTime;

        public String getLastLoginTime() {
            return lastLoginTime;
        }
    }
}
