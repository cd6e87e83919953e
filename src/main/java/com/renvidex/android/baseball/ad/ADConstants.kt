/*
 * Holds string constants for configuring Taboola recommendation widgets: the publisher name, page
 * type, target type and page URL. It also defines four thumbnail display modes, one feed mode, and
 * placement names for stories and for the match info, record, lineup and analytics screens. Each
 * value is a compile-time constant reached through the companion object.
 */
package com.renvidex.android.baseball.ad

class ADConstants {
    companion object {
        //Taboola
        public const val TABOOLA_PUBLISHER_NAME = "YOUR_TABOOLA_PUBLISHER_NAME"
        public const val TABOOLA_PLACEMENT_STORIES= "stories-prod"
        public const val TABOOLA_PAGE_TYPE_ARTICLE = "article"
        public const val TABOOLA_TARGET_TYPE_MIX = "mix"

        public const val TABOOLA_PAGE_URL = "https://play.google.com/store/apps/details?id=com.renvidex.android.baseball"

        public const val TABOOLA_MODE_T_A = "thumbnails-a"
        public const val TABOOLA_MODE_T_B = "thumbnails-b"
        public const val TABOOLA_MODE_T_C = "thumbnails-c"
        public const val TABOOLA_MODE_T_D = "thumbnails-d"

        public const val TABOOLA_MODE_T_F_1 = "thumbs-feed-01" //Feed

        public const val TABOOLA_PLACEMENT_MATCH_INFO = "Match_info"
        public const val TABOOLA_PLACEMENT_MATCH_RECORD = "Match_Record"
        public const val TABOOLA_PLACEMENT_MATCH_LINEUP = "Match_Lineup"
        public const val TABOOLA_PLACEMENT_MATCH_ANALYTICS = "Match_Analytics"
    }
}
