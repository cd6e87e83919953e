/*
 * Describes one video entry; every field is nullable, so readers must handle missing values.
 */
package com.renvidex.android.baseball.model

class VideoListItem (
    val seq : String?,
    val title : String?,
    val team_info_seq : String?,
    val team_name : String?,
    val content : String?,
    val img_url : String?,
    val redirect_url : String?,
    val youtube_r_date : String?
)
