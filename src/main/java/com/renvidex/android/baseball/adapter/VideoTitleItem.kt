/*
 * Data for a section heading row; the adapter displays only title.
 */
package com.renvidex.android.baseball.adapter

data class VideoTitleItem(
        val title: String?,
        val type: String?,
)
