/*
 * One page of the user's gallery items: the is_more string and the MyPageGallery list, held in an
 * inner Data under the common code and message.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class MyPageGalleryResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private String is_more;
        private List<MyPageGallery> list;

        public String getIs_more() {
            return is_more;
        }

        public List<MyPageGallery> getList() {
            return list;
        }
    }
}
