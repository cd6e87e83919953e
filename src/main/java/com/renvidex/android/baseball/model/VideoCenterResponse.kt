/*
 * Wraps a video center reply with result, message and code; the payload stays null unless set.
 */
package com.renvidex.android.baseball.model

class VideoCenterResponse(
    var result : String = "",
    var message : String = "",
    var code : Int = 0,
    var data : Data? = null
) {
    /**
     * Because Data is inner, each instance belongs to an outer VideoCenterResponse.
     */
    inner class Data(
        val Video_list : ArrayList<VideoListItem>?,
        val list_count : Int,
        val contract_team : ArrayList<String>?,
        val is_more : Boolean,
        val resource : String?,
        val cache_set : String?,
        val cache_second : String?,
        val execution_time : String?
    )
}
