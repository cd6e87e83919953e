/*
 * Reply of an SNS list request: beyond the common response fields, a data block holds the is_more
 * flag and the sns_list items.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class SnsResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private String is_more;
        private List<Sns> sns_list;

        public String getIs_more() {
            return is_more;
        }

        public List<Sns> getSns_list() {
            return sns_list;
        }
    }
}
