/*
 * Draws filter chips by rebuilding every chip from the stored state on each change: the filter
 * list, the picked filter, the UI variant and the optional colors. Every setter stores its value
 * and then re-renders, so the setters may be called in any order. Only the click listener is
 * stored without a re-render, because chips read it only when they are clicked.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.filter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzViewFeedFilterBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzViewFeedFilterNewBinding

/**
 * The feed's filter chips in one scrollable row (bz_view_feed_filter, or bz_view_feed_filter_new
 * in the new UI). A tap picks a chip, a tap on the picked one clears it; the listener is told.
 */
class FeedFilterLayout(context: Context) : HorizontalScrollView(context) {
    private val row = LinearLayout(context).also { addView(it) }
    private var filters: List<FeedFilter> = emptyList()
    /**
     * Either null or a filter from the current list; setFilters clears it, so a pick never
     * outlives the list it came from.
     */
    private var picked: FeedFilter? = null
    private var newUiEnabled = false
    /**
     * While these colors are null, each chip keeps the colors of its own layout.
     */
    private var textColors: ColorStateList? = null
    private var backgroundColors: ColorStateList? = null
    private var onFilterChangedListener: OnFilterChangedListener? = null

    init {
        isHorizontalScrollBarEnabled = false
    }

    fun setFilterColorStateList(colors: ColorStateList) {
        textColors = colors
        render()
    }

    fun setBackgroundColorStateList(colors: ColorStateList) {
        backgroundColors = colors
        render()
    }

    /** The one row of chips, none without filters. */
    fun getItemCount(): Int = if (filters.isEmpty()) 0 else 1

    fun setFilters(filters: List<FeedFilter>) {
        this.filters = filters
        picked = null
        render()
    }

    fun setNewUiEnabled(newUiEnabled: Boolean) {
        this.newUiEnabled = newUiEnabled
        render()
    }

    fun setOnFilterChangedListener(onFilterChangedListener: OnFilterChangedListener) {
        this.onFilterChangedListener = onFilterChangedListener
    }

    private fun render() {
        row.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (filter in filters) {
            // Every render inflates fresh chips, so a switch of UI variant takes effect at once.
            val chip = if (newUiEnabled) BzViewFeedFilterNewBinding.inflate(inflater, row, false).root
                else BzViewFeedFilterBinding.inflate(inflater, row, false).root
            chip.text = filter.displayText
            // Marks only the chip whose filter equals picked; when picked is null, no chip is
            // marked.
            chip.isSelected = filter == picked
            textColors?.let { chip.setTextColor(it) }
            backgroundColors?.let { chip.backgroundTintList = it }
            chip.setOnClickListener {
                // Toggles the pick: with A picked, tapping A gives null and tapping B gives B.
                picked = if (filter == picked) null else filter
                // The re-render runs before the listener, so the listener sees the chips already
                // showing the new pick.
                render()
                onFilterChangedListener?.onFilterChanged(picked)
            }
            row.addView(chip)
        }
    }
}
