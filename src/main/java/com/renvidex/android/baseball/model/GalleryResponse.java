/*
 * Gallery page response: the common code and message, plus a Data holding this_week, is_more and
 * the photo list.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class GalleryResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * An inner class, so a Data exists only with an enclosing GalleryResponse; its three values
     * stay null until filled.
     */
    public class Data {
        private String this_week;
        private String is_more;
        private List<Gallery> list;

        public String getThis_week() {
            return this_week;
        }

        public String getIs_more() {
            return is_more;
        }

        public List<Gallery> getList() {
            return list;
        }
    }
}
