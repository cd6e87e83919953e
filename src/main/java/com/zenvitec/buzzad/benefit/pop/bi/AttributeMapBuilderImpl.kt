/*
 * Turns pop UI state into flat attribute maps for event tracking, each key taken from
 * PopEventTracker.EventAttributeKey via toString. The builders share no state, so they can be
 * called in any order. Private helpers map icons, message views, purpose screens and session ids
 * to the companion's fixed labels and replace each null with an empty string or false.
 */
package com.zenvitec.buzzad.benefit.pop.bi

import android.content.Context
import android.content.res.Resources
import com.zenvitec.buzzad.benefit.pop.BuzzAdPopTheme
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.application.ExtraShowPopParam
import com.zenvitec.buzzad.benefit.pop.message.PopAdMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopArticleMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopCustomMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopPedometerMessageView
import com.zenvitec.buzzad.benefit.pop.popicon.HoverViewInteractor
import com.zenvitec.buzzad.benefit.pop.popmenu.PopMenu
import com.zenvitec.buzzad.benefit.pop.preview.domain.model.PopParams
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog
import java.util.UUID
import javax.inject.Inject

class AttributeMapBuilderImpl @Inject constructor() : AttributeMapBuilder {
    /**
     * Fixed labels sent as attribute values, so changing one changes what tracking receives.
     */
    companion object {
        const val DEFAULT_ICON = "default"
        const val REWARD_ICON = "reward"
        const val REMOVE_PREVIEW_ICON = "remove_preview"
        const val PEDOMETER_DEFAULT_ICON = "pedometer"
        const val PEDOMETER_REWARD_ICON = "pedometer_reward"
        const val CUSTOMIZED_ICON = "customized"
        const val AD_PREVIEW = "ad_preview"
        const val CONTENT_PREVIEW = "content_preview"
        const val CUSTOM_PREVIEW = "custom_preview"
        const val PEDOMETER_PREVIEW = "pedometer_preview"
        const val NO_PREVIEW = "none"
        const val LOCKSCREEN = "lockscreen"
    }

    /**
     * Compares the icon id first with the theme's three ids, then with the pedometer ids, so the
     * first match wins if two ids coincide. For example, an id equal to theme.rewardReadyIconResId
     * gives "reward". An id matching none of them gives "customized", and so does any non-theme id
     * when pedometerConfig is null. A null config or a null id gives an empty string.
     */
    private fun resolveIconName(popConfig: PopConfig?, iconValue: Int?, theme: BuzzAdPopTheme): String {
        return if (popConfig != null && iconValue != null) {
            when (iconValue) {
                theme.iconResId -> DEFAULT_ICON
                theme.rewardReadyIconResId -> REWARD_ICON
                theme.removePreviewIconResId -> REMOVE_PREVIEW_ICON
                else -> {
                    when {
                        popConfig.pedometerConfig?.popIconResId == iconValue -> PEDOMETER_DEFAULT_ICON
                        popConfig.pedometerConfig?.popIconRewardIconResId == iconValue -> PEDOMETER_REWARD_ICON
                        else -> CUSTOMIZED_ICON
                    }
                }
            }
        } else {
            ""
        }
    }

    /**
     * Both icon attributes read the same popMenu.currentIconRes. With a null popMenu, the icon and
     * icon name are empty and reward is false.
     */
    override fun buildIconAttributeMap(
        context: Context,
        popConfig: PopConfig?,
        popMenu: PopMenu?,
        theme: BuzzAdPopTheme
    ) =
        mapOf(
            PopEventTracker.EventAttributeKey.ICON.toString() to resolveIconName(popConfig, popMenu?.currentIconRes, theme),
            PopEventTracker.EventAttributeKey.ICON_NAME.toString() to resolveIconResourceName(context, popMenu?.currentIconRes),
            PopEventTracker.EventAttributeKey.REWARD.toString() to isRewardReady(popMenu?.popState)
        )

    /**
     * A null view yields message type "none" and an empty message.
     */
    override fun buildMessageAttributeMap(popMessageView: PopMessageView?) =
        mapOf(
            PopEventTracker.EventAttributeKey.PREVIEW_MESSAGE_TYPE.toString() to getMessageType(popMessageView),
            PopEventTracker.EventAttributeKey.MESSAGE.toString() to nullToEmpty(popMessageView?.message)
        )

    override fun buildPermissionAttributeMap(isPermissionNeeded: Boolean) =
        mapOf<String, Any>(
            PopEventTracker.EventAttributeKey.PERMISSION_NEEDED.toString() to isPermissionNeeded
        )

    /**
     * Matches the entry point's name against the POP and IN_APP_POP type strings, and both of
     * these report the purpose screen. Any other entry point, or a null one, reports an empty
     * string.
     */
    override fun buildPurposeScreenAttributeMap(popParams: PopParams) =
        mapOf<String, Any>(
            PopEventTracker.EventAttributeKey.PURPOSE_SCREEN.toString() to when (popParams.entryPoint?.name) {
                EntryPoint.Type.POP.toString() -> getPurposeScreenName(popParams.extraShowPopParam?.purposeScreen)
                EntryPoint.Type.IN_APP_POP.toString() -> getPurposeScreenName(popParams.extraShowPopParam?.purposeScreen)
                else -> ""
            }
        )

    override fun buildSessionAttributeMap(popEventSession: PopEventSession?) =
        mapOf<String, Any>(
            PopEventTracker.EventAttributeKey.POP_SESSION_ID.toString() to
                    getSessionIdString(popEventSession?.popSessionId?.uuid)
        )

    private fun resolveIconResourceName(context: Context, resId: Int?): String {
        return if (resId != null) {
            try {
                // Returns the resource's bare entry name, without package or type. An id missing
                // from the resources is logged and reported as an empty string instead of failing
                // the event.
                context.resources.getResourceEntryName(resId)
            } catch (e: Resources.NotFoundException) {
                BuzzLog.d("PopEventAttributeMapper", "Cannot find the specified resource: $resId")
                ""
            }
        } else {
            ""
        }
    }

    /**
     * True only for REWARD_READY; a null state counts as not ready.
     */
    private fun isRewardReady(popState: HoverViewInteractor.PopState?) = popState == HoverViewInteractor.PopState.REWARD_READY

    /**
     * Checked in order with is, so a view that is an instance of several listed types gets the
     * first label. A null view or an unlisted type gives "none".
     */
    private fun getMessageType(messageView: PopMessageView?) =
        when (messageView) {
            is PopAdMessageView -> AD_PREVIEW
            is PopArticleMessageView -> CONTENT_PREVIEW
            is PopCustomMessageView -> CUSTOM_PREVIEW
            is PopPedometerMessageView -> PEDOMETER_PREVIEW
            else -> NO_PREVIEW
        }

    /**
     * A null session or id gives an empty string, which keeps the value non-null.
     */
    private fun getSessionIdString(popSessionId: UUID?): String {
        return popSessionId?.toString() ?:""
    }

    /**
     * Only LOCKSCREEN has a label; every other screen, and null, reports an empty string.
     */
    private fun getPurposeScreenName(screen: ExtraShowPopParam.PurposeScreen?) =
        when (screen) {
            ExtraShowPopParam.PurposeScreen.LOCKSCREEN -> LOCKSCREEN
            else -> ""
        }

    private fun nullToEmpty(message: String?) = message ?: ""
}
