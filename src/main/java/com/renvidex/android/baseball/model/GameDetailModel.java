/*
 * Groups nested field holders for a game detail, whose fields Gson maps from the JSON keys named
 * in each @SerializedName, so Java names can differ from the keys. The nested types have no
 * methods; every field is public and mutable.
 */
package com.renvidex.android.baseball.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GameDetailModel extends BaseModel {

    /**
     * Empty, and separate from GameDetailResponse.DetailInfo; the two types are not
     * interchangeable.
     */
    public class DetailInfo {

    }

    /**
     * Not the same type as GameDetailResponse.Rank, which has no group fields and uses getters
     * instead of public fields.
     */
    public class Rank {
        @SerializedName("home_rank")
        public String homeRank;
        @SerializedName("home_rank_detail")
        public String homeRankDetail;
        @SerializedName("home_group")
        public String homeGroup;
        @SerializedName("away_rank")
        public String awayRank;
        @SerializedName("away_rank_detail")
        public String awayRankDetail;
        @SerializedName("away_group")
        public String awayGroup;
    }

    public class Proto2 {
        @SerializedName("rate_no")
        public String rate_no;
        @SerializedName("rate_title")
        public String rate_title;
        @SerializedName("rate")
        public String rate;
    }

    public class BillBoard {

        /**
         * The Java field is named getPreview but is a field, not a method; the JSON key is
         * preview.
         */
        @SerializedName("preview")
        public ArrayList<Preview> getPreview;

        public class Preview{
            @SerializedName("name")
            public String name;

            @SerializedName("title")
            public String title;
        }


    }

    public class ContentMenu {

        @SerializedName("title")
        public String title;
        @SerializedName("webview_url")
        public String webviewUrl;

    }

    public class Live {

        @SerializedName("game_result")
        public String gameResult;
        @SerializedName("home_w_rate")
        public String homeWRate;
        @SerializedName("home_w_rate_change")
        public String homeWRateChange;
        @SerializedName("home_l_rate")
        public String homeLRate;
        @SerializedName("home_l_rate_change")
        public String homeLRateChange;
        @SerializedName("home_d_rate")
        public String homeDRate;
        @SerializedName("home_d_rate_change")
        public String homeDRateChange;
        @SerializedName("handicap_yn")
        public String handicapYn;
        @SerializedName("handicap_score")
        public String handicapScore;
    }

}
