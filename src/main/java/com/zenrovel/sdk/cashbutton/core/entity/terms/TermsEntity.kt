/*
 * Reads the bundled terms.json asset as a JSON array and, through until, turns the elements it
 * yields into TermsEntity values of id, title and link URL, kept in that order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.terms

import android.content.Context
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.extension.assetText
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import org.json.JSONArray

internal data class TermsEntity(
    val id: String,
    val title: String,
    val linkUrl: String
) {
    companion object {
        fun createTermsList(context: Context): List<TermsEntity> {
            val terms = mutableListOf<TermsEntity>()
            JSONArray(context.assetText(fileName = "terms.json")).until {
                // Only id service gets a suffix: cashbutton or cashmore per
                // ZenrovelSDK.isCashButton, then type and appID query parameters; other ids keep
                // linkUrl unchanged.
                val url = "${it.toStringValue("linkUrl")}${if (it.toStringValue("id") == "service") "${if (ZenrovelSDK.isCashButton) "cashbutton" else "cashmore"}?type=embeded&appID=${ZenrovelSDK.appID}" else ""}"
                terms.add(
                    TermsEntity(
                        it.toStringValue("id"),
                        it.toStringValue("title"),
                        url
                    )
                )
            }
            return terms
        }
    }
}
