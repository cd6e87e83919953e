/*
 * Adds unit_id only when set, plus a clicked_at stamp in whole seconds, so 12345678 ms becomes
 * clicked_at=12345. The clock is read on each build(), and a null click url makes build return
 * null.
 */
package com.zenvitec.buzzad.benefit.core.ad

import android.net.Uri
import com.zenvitec.buzzad.benefit.core.models.Ad

/**
 * The click url of an ad with the unit and the time of the click.
 */
class ClickUrlBuilder(private val ad: Ad) {
    private var unitId: String? = null

    fun unitId(unitId: String) = apply { this.unitId = unitId }

    fun build(): String? {
        val clickUrl = ad.clickUrl ?: return null
        return Uri.parse(clickUrl).buildUpon()
            .apply { unitId?.let { appendQueryParameter("unit_id", it) } }
            .appendQueryParameter("clicked_at", (System.currentTimeMillis() / 1000).toString())
            .build().toString()
    }
}
