/*
 * Holds one activity lifecycle event as two strings and turns it into, or back from, JSON under
 * the keys activityTag and lifeCycleEvent.
 */
package com.zenrovel.sdk.cashbutton.core.flow.define

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import org.json.JSONObject

/**
 * An activity's lifecycle event as Flower broadcasts it: the activity's class name and the event
 * name, carried as JSON text.
 */
class LifeCycleData(
    var activityTag: String = "",
    var lifeCycleEvent: String = ""
) {
    val jsonObj: JSONObject
        get() = JSONObject().put("activityTag", activityTag).put("lifeCycleEvent", lifeCycleEvent)

    /**
     * Overwrites both fields in place; malformed text makes JSONObject throw JSONException before
     * either field changes.
     */
    fun parsing(json: String) {
        JSONObject(json).let {
            activityTag = it.toStringValue("activityTag")
            lifeCycleEvent = it.toStringValue("lifeCycleEvent")
        }
    }
}
