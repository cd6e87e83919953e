/*
 * Shows one ranking entry at a time and cycles through the list with a vertical slide animation
 * that restarts itself after each pass. The constructor shows whatever list is present, falling
 * back to two placeholder entries when it is empty. request() fetches the ranking and, on success,
 * replaces the list and rebuilds the animation. bindItem() picks one of three HTML text formats
 * depending on whether the entry is a placeholder or lacks a nickname, and shows the time only for
 * entries with both a date and a nickname.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RankingEntity
import com.zenrovel.sdk.cashbutton.core.extension.toFeedTime
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiRoulette
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtSpComponentWinnerDisplayBinding

class WinnerRollingView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtSpComponentWinnerDisplayBinding>(context, attrs) {

    /**
     * Replaced wholesale by request(); load() appends placeholders into it when it is empty, so it
     * holds at least one entry once load() has run.
     */
    internal var winnerList: MutableList<RankingEntity> = mutableListOf()
    var animatorSet: AnimatorSet? = null
    /**
     * Checked at the end of each cycle; once false, the set is not restarted and the current item
     * stays on screen.
     */
    var isRepeatAnimation = true
    /**
     * True while the list holds only the placeholder entries; bindItem() uses it to pick the
     * placeholder text format.
     */
    private var isEmpty = false

    init {
        this.load()
    }

    fun request() {
        ApiRoulette.getRanking(object : IEnvelopeCallback<ResRanking> {
            // Running load() again with the new list restarts the animation from the first entry;
            // exceptions thrown while reading or showing the result are swallowed.
            override fun onSuccess(success: ResRanking) {
                try {
                    LogTracer.i { "WinnerRollingView -> ${success.rawValue}" }
                    winnerList = success.rankingList
                    load()
                } catch (e: Exception) {
                }
            }

            // On failure the current list, placeholders included, keeps rotating.
            override fun onFailure(failure: EnvelopeFailure) {
                /* no-op */
            }
        })
    }

    private fun load() {
        // placeholder items when there is no ranking yet
        if (this.winnerList.size == 0) {
            this.winnerList.add(RankingEntity("1시간에 2장씩", "티켓을 모아", null))
            this.winnerList.add(RankingEntity("꽝 없는 캐시뽑기", "에서 대박을 노려보세요!", null))
            // Marks the list as placeholder-only; a later non-empty list clears this in the else
            // branch.
            this.isEmpty = true
        } else {
            this.isEmpty = false
        }

        // Moves the view from 120 px above its position down to its resting place.
        val animatorHide: ObjectAnimator =
            ObjectAnimator.ofFloat(this, "translationY", -120f, 0f).apply {
                duration = 500
                interpolator = LinearInterpolator()
            }
        // After a 5 second pause at rest, moves the view 120 px down from its resting place before
        // the next entry is bound.
        val animatorAppear: ObjectAnimator =
            ObjectAnimator.ofFloat(this, "translationY", 0f, 120f).apply {
                duration = 500
                startDelay = 5000 // 5 sec.
                interpolator = LinearInterpolator()
            }
        // Captured by the listener below, so each rebuilt set starts counting from index 0.
        var currentIndex = 0
        this.bindItem(winnerList[currentIndex])
        // The previous set's listeners are removed before cancelling, because cancel also fires
        // onAnimationEnd, which would otherwise rebind items and restart the old set alongside the
        // new one.
        this.animatorSet?.let {
            it.removeAllListeners()
            it.cancel()
            this.animatorSet = null
        }
        this.animatorSet = AnimatorSet().apply {
            this.playSequentially(animatorHide, animatorAppear)
            // AnimatorSet.setDuration applies to every child, so each slide runs 200 ms; the 5
            // second start delay of the second animator is kept.
            this.duration = 200
            this.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isRepeatAnimation) return
                    // Wraps to the first entry after the last, so with three entries the index
                    // goes 0, 1, 2, 0.
                    currentIndex = if (winnerList.lastIndex == currentIndex) 0 else currentIndex + 1
                    bindItem(entity = winnerList[currentIndex])
                    // Restarting the same set gives an endless loop until isRepeatAnimation is
                    // false or the set is cancelled with its listeners removed.
                    animation?.start()
                }
            })
        }
        this.animatorSet?.start()
    }

    fun destroy() {
        // Stops the loop at the next cycle end; a cycle already running still finishes.
        this.isRepeatAnimation = false
        this.clearAnimation()
    }

    private fun bindItem(entity: RankingEntity) {
        binding.avtSuptLrwdlTvTitle.text = when {
            // An empty nickname takes priority over the placeholder flag and uses a fixed string
            // without arguments; a missing context falls back to a dash.
            entity.nickname.isEmpty() -> this.context?.getString(R.string.zenrovel_string_who_won_null)?.let { getToHtml(it) } ?: "-"
            // Placeholder and real entries use different format strings, both filled with nickname
            // then rewardText.
            this.isEmpty -> this.context?.getString(R.string.zenrovel_string_who_won_null_display)?.let {
                getToHtml(
                    it.format(
                        entity.nickname,
                        entity.rewardText,
                    )
                )
            } ?: "-"

            else -> this.context?.getString(R.string.zenrovel_string_who_won_display)?.let {
                getToHtml(
                    it.format(
                        entity.nickname,
                        entity.rewardText,
                    )
                )
            } ?: "-"
        }
        // No date hides the time row; with a date, the row is shown only when a nickname is
        // present, so entries without a nickname show no time.
        when (val createDateTime = entity.createDateTime) {
            null -> {
                binding.avtSuptLrwdlTvDatetime.text = ""
                binding.avtSuptLrwdlTvDatetime.visibility = View.GONE
            }

            else -> {
                binding.avtSuptLrwdlTvDatetime.text = createDateTime.toFeedTime()
                binding.avtSuptLrwdlTvDatetime.visibility = if (entity.nickname.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The flag-less fromHtml is used only below API 24, where the two-argument form does not
     * exist.
     */
    private fun getToHtml(html: String): Spanned = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> Html.fromHtml(html)
        else -> Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }
}
