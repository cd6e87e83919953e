package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator

/**
 * SDK를 통해 제공되는 피드를 실행하는 클래스
 */
class BuzzAdFeed private constructor(
    private val feedConfig: FeedConfig,
    theme: BuzzAdFeedTheme,
) {
    interface FeedLoadListener {
        fun onError(status: AdError)

        fun onSuccess()
    }

    private val feedHandler: FeedHandler

    init {
        // Clears any items already cached for this config before the handler is built, so each new
        // feed starts empty.
        reset()
        // The theme is registered per unit id, so a later feed with the same unit id replaces it.
        FeedThemeManager.set(feedConfig.unitId, theme)
        feedHandler =
            FeedHandler(
                feedConfig,
                true,
            )
    }

    /**
     * 피드를 출력한다.
     * @param context 피드 Activity를 시작할 Context
     */
    fun show(context: Context) {
        feedHandler.startFeedActivity(context)
    }

    /**
     * Builds a new fragment on every read, so keep the result rather than reading the property
     * twice.
     */
    val fragment: FeedFragment
        /**
         * 피드 Fragment를 반환한다.
         * @return Fragment 피드
         */
        get() {
            val feedFragment = FeedFragment()
            feedFragment.init(
                feedConfig,
            )
            return feedFragment
        }

    /**
     * True only while the handler has at least one cached ad, typically after load succeeded.
     */
    val isAdAvailable: Boolean
        /**
         * 현재 캐시된 광고가 있는지 확인한다.
         * @return 캐시된 광고가 있는지 여부를 반환
         */
        get() = feedHandler.adsSize > 0

    val isArticleAvailable: Boolean
        /**
         * 현재 캐시된 콘텐츠가 있는지 확인한다.
         * @return 캐시된 콘텐츠가 있는지 여부를 반환
         */
        get() = feedHandler.articlesSize > 0

    /**
     * 적립 가능한 포인트
     * @return 적립 가능한 포인트
     */
    fun getAvailableRewards(): Int = feedHandler.totalReward

    /**
     * 광고를 수신한다.
     * @param feedLoadListener 광고 수신 결과를 받을 리스너
     */
    fun load(feedLoadListener: FeedLoadListener) {
        feedHandler.preload(LoadCallback(feedLoadListener))
    }

    /**
     * 수신한 광고와 콘텐츠를 모두 삭제한다.
     */
    fun reset() {
        FeedItemLoaderManager.reset(feedConfig)
    }

    class Builder {
        /**
         * Read at Builder creation, so setDefaultTheme called after that does not affect this
         * builder.
         */
        private var theme: BuzzAdFeedTheme = getDefaultFeedTheme()
        /**
         * Defaults to the globally configured feed config; build() throws if both that and
         * feedConfig() are absent.
         */
        private var feedConfig: FeedConfig? =
            BuzzAdBenefitBase.getInstance().config.feedConfig as FeedConfig?

        fun feedConfig(feedConfig: FeedConfig): Builder {
            this.feedConfig = feedConfig
            return this
        }

        fun theme(buzzAdFeedTheme: BuzzAdFeedTheme): Builder {
            theme = buzzAdFeedTheme
            return this
        }

        fun build(): BuzzAdFeed {
            if (feedConfig == null) {
                throw IllegalStateException(
                    "FeedConfig not found. " +
                        "Add config via Builder.feedConfig(FeedConfig) or set Default Feed Config",
                )
            }
            return BuzzAdFeed(feedConfig!!, theme)
        }
    }

    companion object {
        private var defaultTheme: BuzzAdFeedTheme? = null

        /**
         * 기본 피드 테마를 반환한다.
         * @return Default Feed Theme
         */
        @JvmStatic
        fun getDefaultFeedTheme(): BuzzAdFeedTheme = defaultTheme ?: BuzzAdFeedTheme.getDefault()

        /**
         * 기본 피드 테마를 설정한다.
         * @param buzzAdFeedTheme 기본으로 설정될 피드 테마
         */
        @JvmStatic
        fun setDefaultTheme(buzzAdFeedTheme: BuzzAdFeedTheme) {
            defaultTheme = buzzAdFeedTheme
        }

        /**
         * 피드를 보여주는 [BuzzAdNavigator]를 만든다.
         * 광고 수신이 필요 없을 경우 사용한다.
         * @param feedConfig 보상형 피드 설정
         */
        @JvmStatic
        fun createFeedNavigator(feedConfig: FeedConfig): BuzzAdNavigator =
            object : BuzzAdNavigator() {
                override fun getUnitId(): String = feedConfig.unitId

                override fun open(context: Context) {
                    // Built with false instead of the true used by the feed instance, and nothing
                    // is preloaded first.
                    FeedHandler(feedConfig, false).startFeedActivity(context, getEntryPoint())
                }
            }
    }
}
