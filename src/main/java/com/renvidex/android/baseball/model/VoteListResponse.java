/*
 * Reply of a vote list request: beyond the common response fields, its data block holds vot_list,
 * a list of VoteGame.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class VoteListResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private List<VoteGame> vot_list;

        public List<VoteGame> getVot_list() {
            return vot_list;
        }
    }
}
