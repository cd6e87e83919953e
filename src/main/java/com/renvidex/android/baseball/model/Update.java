/*
 * Exposes update_message and next_action through getters only. With no setters, the fields are
 * filled by reflection or stay null.
 */
package com.renvidex.android.baseball.model;

public class Update {
    private String update_message;
    private String next_action;

    public String getUpdate_message() {
        return update_message;
    }

    public String getNext_action() {
        return next_action;
    }
}
