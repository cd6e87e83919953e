/*
 * Declares builders that turn pop icon, preview message, permission, entry-point and session state
 * into string-keyed attribute maps whose values cannot be null. Each method takes its inputs
 * directly and returns its own map, and three of the five accept nullable inputs.
 */
package com.zenvitec.buzzad.benefit.pop.bi

import android.content.Context
import com.zenvitec.buzzad.benefit.pop.BuzzAdPopTheme
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView
import com.zenvitec.buzzad.benefit.pop.popmenu.PopMenu
import com.zenvitec.buzzad.benefit.pop.preview.domain.model.PopParams

interface AttributeMapBuilder {
    fun buildIconAttributeMap(context: Context, popConfig: PopConfig?, popMenu: PopMenu?, theme: BuzzAdPopTheme): Map<String, Any>
    fun buildMessageAttributeMap(popMessageView: PopMessageView?): Map<String, Any>
    fun buildPermissionAttributeMap(isPermissionNeeded: Boolean): Map<String, Any>
    fun buildPurposeScreenAttributeMap(popParams: PopParams): Map<String, Any>
    fun buildSessionAttributeMap(popEventSession: PopEventSession?): Map<String, Any>
}
