/*
 * Wraps a gallery post and its comments in a data object, on top of whatever CommonResponse
 * carries: data holds the post and a CommentList, which holds one page of comments.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class GalleryDetailResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so code that builds one itself needs an enclosing response, as in
     * response.new Data().
     */
    public class Data {

        private GalleryDetail gallery_detail_data;
        private CommentList comment;

        public GalleryDetail getGallery_detail_data() {
            return gallery_detail_data;
        }

        public void setGallery_detail_data(GalleryDetail gallery_detail_data) {
            this.gallery_detail_data = gallery_detail_data;
        }

        public CommentList getComment() {
            return comment;
        }

        public void setComment(CommentList comment) {
            this.comment = comment;
        }
    }

    public class CommentList {
        private List<Comment> list;
        /**
         * Kept as a String, so a flag read from it is compared as text; list_count is a separate
         * int and is not derived from the list's size.
         */
        private String is_more;
        private int list_count;

        public List<Comment> getList() {
            return list;
        }

        public void setList(List<Comment> list) {
            this.list = list;
        }

        public String getIs_more() {
            return is_more;
        }

        public void setIs_more(String is_more) {
            this.is_more = is_more;
        }

        public int getList_count() {
            return list_count;
        }

        public void setList_count(int list_count) {
            this.list_count = list_count;
        }
    }
}
