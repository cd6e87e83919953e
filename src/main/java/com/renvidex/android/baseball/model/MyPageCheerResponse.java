/*
 * One page of the user's cheers: the is_more string and the MyPageCheer list, held in an inner
 * Data under the common code and message.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class MyPageCheerResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private String is_more;
        private List<MyPageCheer> list;

        public String getIs_more() {
            return is_more;
        }

        public List<MyPageCheer> getList() {
            return list;
        }
    }
}
