/*
 * Pairs a server_message with a next_action string. Neither is checked or interpreted here, so
 * what a given next_action value leads to is decided by the code that reads it.
 */
package com.renvidex.android.baseball.model;

public class ServerNotice {
    private String server_message;
    private String next_action;

    public String getServer_message() {
        return server_message;
    }

    public void setServer_message(String server_message) {
        this.server_message = server_message;
    }

    public String getNext_action() {
        return next_action;
    }

    public void setNext_action(String next_action) {
        this.next_action = next_action;
    }
}
