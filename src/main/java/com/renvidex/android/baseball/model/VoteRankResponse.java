/*
 * Wraps a ranking result. Data holds the getVotRank list of VoteRank rows, a single getVotMyRank
 * row and a votRankSeq string. The fields in Data are package-private and are read through getters
 * whose names double the get prefix, such as getGetVotRank.
 */
package com.renvidex.android.baseball.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoteRankResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        List<VoteRank> getVotRank;
        VoteRank getVotMyRank;
        /**
         * Only this field is renamed for Gson, so its JSON key is VotRank_seq. getVotRank and
         * getVotMyRank are matched by their own field names.
         */
        @SerializedName("VotRank_seq")
        String votRankSeq;

        public List<VoteRank> getGetVotRank() {
            return getVotRank;
        }

        public void setGetVotRank(List<VoteRank> getVotRank) {
            this.getVotRank = getVotRank;
        }

        public String getVotRankSeq() {
            return votRankSeq;
        }

        public void setVotRankSeq(String votRankSeq) {
            this.votRankSeq = votRankSeq;
        }

        public VoteRank getGetVotMyRank() {
            return getVotMyRank;
        }

        public void setGetVotMyRank(VoteRank getVotMyRank) {
            this.getVotMyRank = getVotMyRank;
        }
    }
}
