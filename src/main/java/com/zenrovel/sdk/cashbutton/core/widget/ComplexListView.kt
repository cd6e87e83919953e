/*
 * Wraps a RecyclerView together with loading, error and empty panels and shows exactly one of the
 * four at a time, according to status. The adapter passed to setListAdapter gets an observer that
 * recomputes status whenever items are reset, inserted or removed, so the view switches between
 * CONTENT and EMPTY on its own. LOADING and ERROR are reached only by assigning status directly.
 * The other methods forward to the inner list, and actionRetry wires a debounced retry button.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentComplexListViewBinding

class ComplexListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentComplexListViewBinding>(context, attrs) {

    enum class ComplexStatus {
        CONTENT,
        LOADING,
        ERROR,
        EMPTY
    }

    /**
     * The setter ignores repeated assignments. On a change it hides all four panels and then shows
     * the one for the new value; for example, EMPTY to CONTENT hides the empty panel and shows the
     * list.
     */
    var status: ComplexStatus = ComplexStatus.LOADING
        set(value) {
            if (field != value) {
                field = value
                binding.avtCpCrwvlInnerList.toVisible(false)
                binding.avtCpCrwvlInnerLoading.toVisible(false)
                binding.avtCpCrwvlInnerError.toVisible(false)
                binding.avtCpCrwvlInnerEmpty.toVisible(false)
                when (field) {
                    ComplexStatus.CONTENT -> {
                        binding.avtCpCrwvlInnerList.toVisible(true)
                    }
                    ComplexStatus.LOADING -> {
                        binding.avtCpCrwvlInnerLoading.toVisible(true)
                    }
                    ComplexStatus.ERROR -> {
                        binding.avtCpCrwvlInnerError.toVisible(true)
                    }
                    ComplexStatus.EMPTY -> {
                        binding.avtCpCrwvlInnerEmpty.toVisible(true)
                    }
                }
            }
        }

    /**
     * Item changes and moves are not observed, because they leave itemCount unchanged.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            checkComplexStatus()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkComplexStatus()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkComplexStatus()
        }
    }

    init {
        // The panels are set by hand because status already starts as LOADING, so the assignment
        // below hits the unchanged-value check and does nothing.
        binding.avtCpCrwvlInnerLoading.toVisible(true)
        binding.avtCpCrwvlInnerError.toVisible(false)
        binding.avtCpCrwvlInnerEmpty.toVisible(false)
        binding.avtCpCrwvlInnerList.toVisible(false)
        status = ComplexStatus.LOADING
    }

    fun checkComplexStatus() {
        val adapter = binding.avtCpCrwvlInnerList.adapter
        // A null adapter or an adapter with zero items gives EMPTY, and itemCount 3 gives CONTENT.
        // This never yields LOADING or ERROR, so calling it replaces those states.
        status = if (adapter == null) {
            ComplexStatus.EMPTY
        } else {
            if (adapter.itemCount > 0) {
                ComplexStatus.CONTENT
            } else {
                ComplexStatus.EMPTY
            }
        }
    }

    fun setListAdapter(adapter: RecyclerView.Adapter<*>?) {
        try {
            // Unregistering from the old adapter first stops it from driving this view's status
            // after it is swapped out.
            binding.avtCpCrwvlInnerList.adapter?.unregisterAdapterDataObserver(observer)
            binding.avtCpCrwvlInnerList.adapter = adapter
            binding.avtCpCrwvlInnerList.adapter?.registerAdapterDataObserver(observer)
            checkComplexStatus()
        } catch (e: Exception) {
            // Any exception is only logged, leaving the list with whatever adapter and observer
            // state it had reached.
            LogTracer.e { "ComplexListView -> setListAdapter -> Exception -> ${e.message}" }
        }
    }

    fun setListLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        binding.avtCpCrwvlInnerList.layoutManager = layoutManager
    }

    fun setListHasFixedSize(hasFixedSize: Boolean) {
        binding.avtCpCrwvlInnerList.setHasFixedSize(hasFixedSize)
    }

    fun setListAddOnScrollListener(onScrollListener: RecyclerView.OnScrollListener) {
        binding.avtCpCrwvlInnerList.addOnScrollListener(onScrollListener)
    }

    fun setListScrollToPosition(position: Int) {
        binding.avtCpCrwvlInnerList.scrollToPosition(position)
    }

    fun setListSmoothScrollToPosition(position: Int) {
        binding.avtCpCrwvlInnerList.smoothScrollToPosition(position)
    }

    fun setListAddItemDecoration(decor: RecyclerView.ItemDecoration) {
        binding.avtCpCrwvlInnerList.addItemDecoration(decor)
    }

    fun getListLayoutManager() = binding.avtCpCrwvlInnerList.layoutManager

    fun requestListPost(action: () -> Unit) {
        binding.avtCpCrwvlInnerList.post {
            action.invoke()
        }
    }

    fun requestListPostDelayed(action: () -> Unit, delay: Long) {
        binding.avtCpCrwvlInnerList.postDelayed({
            action.invoke()
        }, delay)
    }

    /**
     * Each call replaces the button's click listener. A tap disables the button for debounceTime
     * milliseconds (1000 by default) before running the action, so taps in that window are
     * ignored.
     */
    fun actionRetry(debounceTime: Long = 1000L, action: () -> Unit) = binding.avtCpCrwvlButtonRetry.setOnClickListener {
        binding.avtCpCrwvlButtonRetry.apply {
            isEnabled = false
            postDelayed({
                isEnabled = true
            }, debounceTime)
        }

        action.invoke()
    }

}
