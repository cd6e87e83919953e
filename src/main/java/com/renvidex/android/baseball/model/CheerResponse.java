/*
 * Cheer list response: the common code and message, plus a Data page holding cheers.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class CheerResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * An inner, not static, class, so each Data belongs to its enclosing response; is_more is kept
     * as the raw string received.
     */
    public class Data {
        private String is_more;
        private List<Cheer> list;

        public String getIs_more() {
            return is_more;
        }

        public List<Cheer> getList() {
            return list;
        }
    }
}
