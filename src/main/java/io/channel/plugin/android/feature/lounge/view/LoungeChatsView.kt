/*
 * Hosts a list of chat items together with a summary label and a read-all button, and passes user
 * actions to two listeners assigned from outside. updateChatItems refreshes the list and the label
 * together. setChatsReadState controls the read-all button, its icon and a progress indicator.
 * Chat row clicks reach onChatClickListener through the adapter.
 */
package io.channel.plugin.android.feature.lounge.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isVisible

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem
import com.dordavel.channel.plugin.android.activity.lounge.LoungeChatsAdapter
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeChatsBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.view.listener.OnLoungeChatsLabelClickListener

internal class LoungeChatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView<ChViewLoungeChatsBinding>(context, attrs, defStyle), OnChatClickListener {

    private var adapter = LoungeChatsAdapter()

    var onLoungeChatsLabelClickListener: OnLoungeChatsLabelClickListener? = null
    var onChatClickListener: OnChatClickListener? = null
        set(value) {
            // The setter passes the listener straight to the adapter, so row clicks reach it
            // without going through this view; a null value is passed on as well.
            field = value
            adapter.setListener(value)
        }

    init {
        binding.chRecyclerViewLoungeChats.adapter = adapter
        // With no item animator, updateChatItems replaces rows without running change animations.
        binding.chRecyclerViewLoungeChats.itemAnimator = null
        // Both handlers read onLoungeChatsLabelClickListener at click time, so it can be set or
        // replaced after init.
        binding.chViewLoungeChatsLabel.setOnClickListener { onLoungeChatsLabelClickListener?.onChatsOpenClick() }
        binding.chButtonLoungeChatsHeaderItemRead.setOnClickListener { onLoungeChatsLabelClickListener?.onReadAllChats() }
    }

    fun updateChatItems(items: List<ChatItem>, lessItemCount: Int, userAlertCount: Int, hiddenAlertCount: Int) {
        adapter.updateChatItems(items)
        binding.chViewLoungeChatsLabel.setData(lessItemCount, userAlertCount, hiddenAlertCount)
    }

    fun setChatsReadState(state: ChatsReadState) {
        // HAS_UNREAD shows an enabled button with its icon. READING keeps the button visible but
        // disabled and shows the progress indicator. ALL_READ hides the button, the icon and the
        // progress indicator.
        binding.chButtonLoungeChatsHeaderItemRead.isEnabled = state == ChatsReadState.HAS_UNREAD
        binding.chButtonLoungeChatsHeaderItemRead.isVisible = state != ChatsReadState.ALL_READ
        binding.chImageLoungeChatsHeaderItemRead.isVisible = state == ChatsReadState.HAS_UNREAD
        binding.chProgressLoungeChatsHeaderItemRead.isVisible = state == ChatsReadState.READING
    }

    override fun onChatItemClick(chatItem: ChatItem) {
        onChatClickListener?.onChatItemClick(chatItem)
    }

    override fun onChatItemLongClick(chatItem: ChatItem) {
        onChatClickListener?.onChatItemLongClick(chatItem)
    }

    override fun initBinding(): ChViewLoungeChatsBinding {
        return ChViewLoungeChatsBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
