/*
 * Launches the pop content screen, optionally followed by a link target, through a single
 * PendingIntent. open builds a PopContentActivity intent carrying the unit, the utility handler
 * class, a landing flag and session extras. It then either appends a browser intent for http links
 * or sets other URIs as that intent's data, and hands the list to openActivities. openActivities
 * sends the intents as one activity stack and records a feed show event only when the send
 * succeeds. A unit without a PopConfig makes open throw before anything is launched.
 */
package com.zenvitec.buzzad.benefit.pop.navigation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.PopContentActivity
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServicePopIconState
import com.zenvitec.buzzad.benefit.pop.eventbus.PopIconState
import com.zenvitec.buzzad.benefit.pop.message.PopArticleMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.rxbus.RxBus
import io.mattcarroll.hover.HoverViewStateType

class PopActionIntentUseCase(popEventTracker: PopEventTracker) {

    private val eventTracker = popEventTracker

    /**
     * Tells the pop icon on RxBus to close; open does this whenever a link string is present, http
     * or not.
     */
    private fun publishCloseIconState() {
        RxBus.publish(PopControlServicePopIconState(PopIconState.CLOSE))
    }

    /**
     * True when the given class is PopArticleMessageView or one of its subclasses; null gives
     * false.
     */
    fun isPopArticleMessageViewClass(popMessageViewClass: Class<out PopMessageView>?): Boolean {
        return (popMessageViewClass?.let { PopArticleMessageView::class.java.isAssignableFrom(it) } ?: false)
    }

    fun needToShowLanding(popMessageViewClass: Class<out PopMessageView>?,
                          nativeArticle: NativeArticle?,
                          state: HoverViewStateType): Boolean {
        // Landing is shown only when all four conditions hold: the view class is
        // PopArticleMessageView or a subclass, the article exists, it has a creative, and the
        // hover view is PREVIEWED. The same article in any other state gives false.
        return isPopArticleMessageViewClass(popMessageViewClass) && nativeArticle != null && nativeArticle.article.creative != null && state == HoverViewStateType.PREVIEWED
    }

    fun open(context: Context,
             stateType: HoverViewStateType,
             unitId: String,
             uriString: String?,
             popMessageViewClass: Class<out PopMessageView>?,
             nativeArticle: NativeArticle?,
             popEventSession: PopEventSession?,
             entryPoint: EntryPoint?) {
        val intents = mutableListOf<Intent>()

        val contentIntent =
            createContentIntent(unitId, context, popMessageViewClass, nativeArticle, stateType, popEventSession, entryPoint)
        // The content intent always comes first, so it sits at the bottom of the launched stack.
        intents.add(contentIntent)

        if (!uriString.isNullOrEmpty()) {
            // Try to convert string as Uri
            val uri = Uri.parse(uriString)

            // The prefix check accepts both http and https. A string with no scheme has a null
            // scheme and falls to the else branch. An https address gives two intents; a
            // custom-scheme URI gives one intent with that URI as its data.
            if (uri.scheme?.startsWith("http") == true) {
                val actionIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                }
                // DefaultBrowserIntent가 뜨도록 contentIntent 이후에 따로 넣어주어야 한다
                intents.add(actionIntent)
            } else {
                // Non-http URIs reach PopContentActivity as its intent data instead of starting a
                // separate activity.
                contentIntent.data = uri
            }

            publishCloseIconState()
        }

        openActivities(context, intents.toTypedArray(), popEventSession)
    }

    fun openActivities(context: Context, intents: Array<Intent>, popEventSession: PopEventSession?) {
        // getActivities starts all intents together with the last one on top. FLAG_UPDATE_CURRENT
        // makes a repeat call with the same request code replace the extras of a matching existing
        // PendingIntent.
        val pendingIntent = PendingIntent.getActivities(
            context,
            9999,
            intents,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        try {
            pendingIntent.send()
            // Tracking runs only after send returns, so a cancelled PendingIntent is logged and
            // records no show event.
            eventTracker.trackEvent(
                PopEventTracker.EventType.SHOW,
                PopEventTracker.EventName.FEED,
                eventTracker.buildSessionAttributeMap(popEventSession)
            )
        } catch (e: PendingIntent.CanceledException) {
            BuzzLog.e(TAG, "Unable to start Activities", e)
        }
    }

    private fun createContentIntent(unitId: String,
                                    context: Context,
                                    popMessageViewClass: Class<out PopMessageView>?,
                                    nativeArticle: NativeArticle?,
                                    stateType: HoverViewStateType,
                                    popEventSession: PopEventSession?,
                                    entryPoint: EntryPoint?): Intent {
        // Throws when the unit has no PopConfig, so nothing is launched for such a unit.
        val popConfig = BuzzAdBenefitBase.getInstance().config.getUnitConfig(unitId, PopConfig::class.java)
            ?: throw IllegalStateException("PopConfig must be set")

        return Intent(context, PopContentActivity::class.java).apply {
            putExtra("com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_UNIT_ID", unitId)
            putExtra("com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_UTILITY_HANDLER_CLASS", popConfig.popUtilityLayoutHandlerClass)
            putExtra("com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_SHOW_LANDING", needToShowLanding(popMessageViewClass, nativeArticle, stateType))
            // The session and entry point travel as Parcelables inside a nested Bundle, and either
            // may be null.
            putExtra("com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_BUNDLE", Bundle().apply {
                putParcelable("com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_POP_EVENT_SESSION", popEventSession)
                putParcelable("com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_POP_ENTRY_POINT", entryPoint)
            })
        }
    }

    companion object {
        private const val TAG = "PopActionIntentUseCase"
    }
}
