/*
 * Parses the url, appends Gson's JSON of the map as one encoded query value after any existing
 * ones, and rebuilds the string; an existing data key gets a second value rather than being
 * replaced.
 */
package com.zenvitec.lib.apiclient

import android.net.Uri
import com.google.gson.Gson

/**
 * Adds the click's parameters to an ad's click url as one JSON-encoded `data` query value.
 */
class ClickUrlEncoder(private val gson: Gson) {
    fun encode(clickUrl: String, params: Map<String, Any?>): String {
        return Uri.parse(clickUrl).buildUpon()
            .appendQueryParameter("data", gson.toJson(params))
            .build().toString()
    }
}
