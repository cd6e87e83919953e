/*
 * Answer of a profile update. Besides the inherited code, data holds its own code and msg, plus
 * the member_photo string returned after the update.
 */
package com.renvidex.android.baseball.model;

public class ProfileUpdateResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private String code;
        private String msg;
        private String member_photo;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getMember_photo() {
            return member_photo;
        }
    }
}
