/*
 * Unlike the other responses, Data here is a static nested class, so it can be created without an
 * enclosing LoginResponse. A login therefore carries two codes, and a caller must check both
 * levels.
 */
package com.renvidex.android.baseball.model;

/**
 * Answer of the login and SNS join calls: the call's code and message, and in data the verdict
 * (code "00" when signed in, else msg says why) with the member the app keeps in Preferences.
 */
public class LoginResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Every value in Data is a string, point and myteam_seq included, so each must be parsed
     * before any arithmetic.
     */
    public static class Data {
        private String code;
        private String msg;
        private String id;
        private String type;
        private String user_key;
        private String nick;
        private String photo;
        private String point;
        private String myteam_seq;
        private String myteam_name;
        private String myteam_short_name;

        /**
         * This code is separate from the inherited getCode(): a call can go through with outer
         * code "00" while this one refuses the sign-in.
         */
        public String getCode() { return code; }
        public String getMsg() { return msg; }
        public String getId() { return id; }
        public String getType() { return type; }
        public String getUser_key() { return user_key; }
        public String getNick() { return nick; }
        public String getPhoto() { return photo; }
        public String getPoint() { return point; }
        public String getMyteam_seq() { return myteam_seq; }
        public String getMyteam_name() { return myteam_name; }
        public String getMyteam_short_name() { return myteam_short_name; }
    }
}
