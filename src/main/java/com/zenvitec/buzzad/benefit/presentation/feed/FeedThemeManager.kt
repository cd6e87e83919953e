/*
 * Holds a process-wide theme for each unit ID. get returns BuzzAdFeedTheme.getDefault() when no
 * theme was set for that unit, or after remove or clear.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

object FeedThemeManager {
    private val themesByUnitId = LinkedHashMap<String, BuzzAdFeedTheme>()

    @JvmStatic
    fun set(unitId: String, theme: BuzzAdFeedTheme) {
        themesByUnitId[unitId] = theme
    }

    @JvmStatic
    fun remove(unitId: String) {
        themesByUnitId.remove(unitId)
    }

    @JvmStatic
    fun get(unitId: String): BuzzAdFeedTheme {
        return themesByUnitId[unitId] ?: BuzzAdFeedTheme.getDefault()
    }

    @JvmStatic
    fun clear() {
        themesByUnitId.clear()
    }
}
