package com.zenvitec.buzzad.benefit.presentation.feed

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme

/**
 * 뷰를 통해 제공되는 피드의 테마
 */
class BuzzAdFeedTheme(zenvitecTheme: ZenvitecTheme<*>) : ZenvitecTheme<BuzzAdFeedTheme?>() {
    @ColorRes var tabBackgroundColor: Int = R.color.bz_background_base
        private set

    /**
     * Null means no override; the public getter then falls back to colorPrimary.
     */
    private var _tabTextColorSelector: Int? = null

    private var _tabIndicatorColor: Int? = null

    /**
     * Zero means no selector was given.
     */
    var filterBackgroundColorSelector: Int = 0
        private set
    var filterTextColorSelector: Int = 0
        private set

    @ColorRes var separatorColor: Int = R.color.bz_background_base
        private set

    @DimenRes var separatorHeight: Int = R.dimen.bzv_feed_default_divider_height
        private set

    @DimenRes var separatorHorizontalMargin: Int = R.dimen.bzv_space_16
        private set

    init {
        // Copying from another feed theme also takes the feed-specific fields; any other theme
        // supplies only the base fields and the feed fields keep their defaults.
        if (zenvitecTheme is BuzzAdFeedTheme) {
            apply(zenvitecTheme)
        } else {
            super.apply(zenvitecTheme)
        }
    }

    fun apply(buzzAdFeedTheme: BuzzAdFeedTheme) {
        // Base fields are copied first, then every feed field, including the private nullable
        // overrides, so an unset override stays unset.
        super.apply(buzzAdFeedTheme)

        this.tabBackgroundColor = buzzAdFeedTheme.tabBackgroundColor
        this._tabTextColorSelector = buzzAdFeedTheme._tabTextColorSelector
        this._tabIndicatorColor = buzzAdFeedTheme._tabIndicatorColor
        this.filterBackgroundColorSelector = buzzAdFeedTheme.filterBackgroundColorSelector
        this.filterTextColorSelector = buzzAdFeedTheme.filterTextColorSelector
        this.separatorColor = buzzAdFeedTheme.separatorColor
        this.separatorHeight = buzzAdFeedTheme.separatorHeight
        this.separatorHorizontalMargin = buzzAdFeedTheme.separatorHorizontalMargin
    }

    /**
     * 피드 탭의 배경 색상을 설정한다.
     * @param backgroundColor 색상 리소스 아이디
     */
    fun tabBackgroundColor(
        @ColorRes backgroundColor: Int,
    ): BuzzAdFeedTheme {
        this.tabBackgroundColor = backgroundColor
        return this
    }

    /**
     * 피드 탭의 텍스트 색상 Selector를 설정한다.
     * @param tabTextColorSelector 텍스트 색상 Selector
     */
    fun tabTextColorSelector(tabTextColorSelector: Int): BuzzAdFeedTheme {
        this._tabTextColorSelector = tabTextColorSelector
        return this
    }

    /**
     * 탭의 Indicator의 색상을 설정한다.
     * @param tabIndicatorColor 색상 리소스 아이디
     */
    fun tabIndicatorColor(
        @ColorInt tabIndicatorColor: Int,
    ): BuzzAdFeedTheme {
        this._tabIndicatorColor = tabIndicatorColor
        return this
    }

    /**
     * 필터의 배경 색상 Selector를 지정합니다.
     * @param filterBackgroundColorSelector Background Color Selector 의 리소스 ID
     */
    fun filterBackgroundColorSelector(filterBackgroundColorSelector: Int): BuzzAdFeedTheme {
        this.filterBackgroundColorSelector = filterBackgroundColorSelector
        return this
    }

    /**
     * 필터의 텍스트 색상 Selector를 지정합니다.
     * @param filterTextColorSelector Text Color Selector 의 리소스 ID
     */
    fun filterTextColorSelector(filterTextColorSelector: Int): BuzzAdFeedTheme {
        this.filterTextColorSelector = filterTextColorSelector
        return this
    }

    /**
     * Uses colorPrimary until tabIndicatorColor() is called, so changing the base primary color
     * also changes the indicator.
     */
    val tabIndicatorColor: Int
        get() = this._tabIndicatorColor ?: this.colorPrimary

    /**
     * Falls back to colorPrimary, which the base theme supplies.
     */
    val tabTextColorSelector: Int
        get() = _tabTextColorSelector ?: this.colorPrimary

    /**
     * 각 피드 아이템의 하단에 출력되는 Divider의 색상을 지정합니다.
     * 기본값은 `R.color.bz_background_base`입니다.
     * @param separatorColor 색상 리소스 아이디
     */
    fun separatorColor(
        @ColorRes separatorColor: Int,
    ): BuzzAdFeedTheme {
        this.separatorColor = separatorColor
        return this
    }

    /**
     * 각 피드 아이템의 하단에 출력되는 Divider의 높이를 지정합니다.
     * 기본값은 `R.dimen.bzv_feed_default_divider_height`입니다.
     * @param separatorHeight 길이 단위의 리소스 아이디
     */
    fun separatorHeight(
        @DimenRes separatorHeight: Int,
    ): BuzzAdFeedTheme {
        this.separatorHeight = separatorHeight
        return this
    }

    /**
     * 각 피드 아이템의 하단에 출력되는 Divider의 좌우 여백을 지정합니다.
     * 기본값은 `R.dimen.bzv_space_16`입니다.
     * @param separatorHorizontalMargin 길이 단위의 리소스 아이디
     */
    fun separatorHorizontalMargin(
        @DimenRes separatorHorizontalMargin: Int,
    ): BuzzAdFeedTheme {
        this.separatorHorizontalMargin = separatorHorizontalMargin
        return this
    }

    companion object {
        /**
         * 기본 피드 테마를 반환한다.
         * @return Default Feed Theme
         */
        @JvmStatic
        fun getDefault(): BuzzAdFeedTheme {
            // Builds a new instance from the global theme on each call, so editing the result does
            // not change later defaults.
            return BuzzAdFeedTheme(BuzzAdTheme.globalTheme)
        }
    }
}
