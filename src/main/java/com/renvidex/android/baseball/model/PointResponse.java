/*
 * Carries one point value as the string data.point, which must be parsed before any arithmetic.
 */
package com.renvidex.android.baseball.model;

public class PointResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private String point;

        public String getPoint() {
            return point;
        }
    }
}
