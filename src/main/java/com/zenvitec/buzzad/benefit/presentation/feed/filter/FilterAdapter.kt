package com.zenvitec.buzzad.benefit.presentation.feed.filter

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.R

/**
 * [RecyclerView.Adapter] for displaying a horizontal scrollable list of feed filters.
 *
 * This adapter hosts a single [FeedFilterLayout] view, which handles its own internal view recycling and data updates.
 * It simplifies integrating the filter functionality into a RecyclerView-based layout.
 *
 * @param context The context, used to create views and access resources.
 * @param buzzAdFeedTheme The theme configuration for the filter, controlling colors and styles.
 */
class FilterAdapter(
    private val context: Context,
    private val buzzAdFeedTheme: BuzzAdFeedTheme,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One layout instance is created per adapter and reused for every view holder the adapter
     * hands out.
     */
    private val filterLayout: FeedFilterLayout =
        FeedFilterLayout(context).apply {
            // Text colors fall back to primary when unselected and the overlay color when selected
            // if the theme selector cannot be loaded.
            setFilterColorStateList(
                resolveColorStateList(
                    buzzAdFeedTheme.filterTextColorSelector,
                    buzzAdFeedTheme.getColorPrimary(),
                    R.color.bz_text_overlay,
                ),
            )
            // Background falls back to primary-lightest when unselected and primary when selected.
            setBackgroundColorStateList(
                resolveColorStateList(
                    buzzAdFeedTheme.filterBackgroundColorSelector,
                    buzzAdFeedTheme.getColorPrimaryLightest(),
                    buzzAdFeedTheme.getColorPrimary(),
                ),
            )
        }

    /**
     * Resolves a [ColorStateList] from a resource ID. If resolution fails, it creates a default
     * [ColorStateList] using the provided fallback colors.
     *
     * @param resId The resource ID of the color state list.
     * @param defaultColor The color to use for the default state if resolution fails.
     * @param selectedColor The color to use for the selected state if resolution fails.
     * @return The resolved or created [ColorStateList].
     */
    @Suppress("ktlint:standard:max-line-length")
    private fun resolveColorStateList(
        resId: Int,
        defaultColor: Int,
        selectedColor: Int,
    ): ColorStateList =
        try {
            // A missing resource throws, and a null result fails the !! check; both cases land in
            // the fallback below.
            ContextCompat.getColorStateList(context, resId)!!
        } catch (e: Exception) {
            // Selected state is listed first because ColorStateList uses the first matching state
            // set; the unselected set covers every other state.
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(-android.R.attr.state_selected),
                ),
                intArrayOf(
                    ContextCompat.getColor(context, selectedColor),
                    ContextCompat.getColor(context, defaultColor),
                ),
            )
        }

    /**
     * This adapter hosts a single view that manages all filter buttons internally.
     *
     * @return The item count reported by the hosted [FeedFilterLayout].
     */
    override fun getItemCount(): Int = filterLayout.getItemCount()

    /**
     * Every holder wraps the same filterLayout, so it is detached from any previous parent first;
     * adding a view that still has a parent throws IllegalStateException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val currentParent = filterLayout.parent
        if (currentParent != null) {
            (currentParent as ViewGroup).removeView(filterLayout)
        }
        // No binding is needed since the single hosted view renders all filters itself.
        return object : RecyclerView.ViewHolder(filterLayout) {}
    }

    /**
     * Binding is handled internally by [FeedFilterLayout].
     * This method is intentionally empty.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
    }

    /**
     * Sets the list of filters to be displayed in the RecyclerView.
     *
     * @param filters The list of [FeedFilter] objects to display.
     */
    fun setFilters(filters: List<FeedFilter>) {
        // Only the hosted layout is updated; this adapter sends no notify call, so the item count
        // seen by RecyclerView changes only when it next queries it.
        filterLayout.setFilters(filters)
    }

    /**
     * Enables or disables the new UI style for the filter layout.
     *
     * @param newUiEnabled `true` to enable the new UI, `false` to disable it.
     */
    fun setNewUiEnabled(newUiEnabled: Boolean) {
        filterLayout.setNewUiEnabled(newUiEnabled)
    }

    /**
     * Sets the listener that will be notified when a filter is changed.
     *
     * @param onFilterChangedListener The listener to notify.
     */
    fun setOnFilterChangedListener(onFilterChangedListener: OnFilterChangedListener) {
        // The listener is held by the hosted layout, not by this adapter.
        filterLayout.setOnFilterChangedListener(onFilterChangedListener)
    }
}
