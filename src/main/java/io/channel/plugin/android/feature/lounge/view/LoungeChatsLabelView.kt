/*
 * Shows the lounge chats label in one of three states chosen from the counts passed to setData.
 * Each state sets the label's text, color and weight, the trailing icon, and whether the view is
 * enabled.
 */
package io.channel.plugin.android.feature.lounge.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isVisible

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeChatsLabelBinding
import com.dordavel.channel.plugin.android.util.ResUtils

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.setBold
import io.channel.plugin.android.extension.setTint

internal class LoungeChatsLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView<ChViewLoungeChatsLabelBinding>(context, attrs, defStyle) {

    @SuppressLint("SetTextI18n")
    fun setData(lessItemCount: Int, userAlertCount: Int, hiddenAlertCount: Int) {
        // The branches are tested in order, so lessItemCount 0 wins even when hiddenAlertCount is
        // positive. Counts (0, 2, 3) give the disabled title state, while (4, 2, 3) give the
        // unread state.
        when {
            // chatItem이 하나도 없는 경우 - 대화가 없어요.
            lessItemCount == 0 -> {
                // A disabled view does not fire its click listener on taps, including the one
                // LoungeChatsView sets on this label.
                isEnabled = false
                binding.chTextLoungeChatsLabel.apply {
                    text = ResUtils.getString(context, "ch.lounge.card.chat_list.title")
                    setTextColor(ResUtils.getColor(context, R.color.ch_txt_black_dark))
                    setBold(false)
                }
                binding.chIconLoungeChatsLabel.isVisible = false
            }
            // 숨김 대화에 읽지않은 메시지가 있는 경우 - n개의 읽지 않은 메시지
            hiddenAlertCount > 0 -> {
                isEnabled = true
                binding.chTextLoungeChatsLabel.apply {
                    // The unread_count template is filled with userAlertCount; hiddenAlertCount
                    // only decides that this branch is taken.
                    text = String.format(ResUtils.getString(context, "ch.lounge.card.chat_list.unread_count"), userAlertCount)
                    setTextColor(ResUtils.getColor(context, R.color.ch_txt_black_darkest))
                    setBold(true)
                }
                binding.chIconLoungeChatsLabel.apply {
                    isVisible = true
                    setImageResource(R.drawable.ch_icon_dot)
                    // The dot is tinted red through SRC_IN, while the chevron in the last branch
                    // takes the title's text color.
                    setTint(ResUtils.getColor(context, R.color.ch_bgtxt_red_normal))
                }
            }
            // 그 외 - 대화 - 노출되고있는 하나이상의 대화
            else -> {
                isEnabled = true
                binding.chTextLoungeChatsLabel.apply {
                    text = ResUtils.getString(context, "ch.lounge.card.chat_list.title")
                    setTextColor(ResUtils.getColor(context, R.color.ch_txt_black_dark))
                    // This is the same title as the empty state, but here it is bold and the view
                    // stays clickable.
                    setBold(true)
                }
                binding.chIconLoungeChatsLabel.apply {
                    isVisible = true
                    setImageResource(R.drawable.ch_icon_chevron_right)
                    setTint(ResUtils.getColor(context, R.color.ch_txt_black_dark))
                }
            }
        }
    }

    override fun initBinding(): ChViewLoungeChatsLabelBinding {
        return ChViewLoungeChatsLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
