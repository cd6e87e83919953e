package com.zenvitec.buzzad.benefit.pop.inapppop

import com.zenvitec.buzzad.benefit.pop.message.DefaultPopAnonymousMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopAnonymousMessageView
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig

/**
 * Options used to set POP-related preferences when using [BuzzAdInAppPop] class.
 *
 * See [InAppPopConfig.Builder] class for details.
 */
public class InAppPopConfig(builder: Builder) {
    /**
     * Copied once from the builder; later builder changes don't affect a built config.
     */
    public val previewIntervalInMillis: Long = builder.previewIntervalInMillis
    public val popAnonymousMessageViewClass: Class<out PopAnonymousMessageView> = builder.popAnonymousMessageViewClass
    /**
     * Null means the FeedConfig registered on BuzzAdBenefit is used; if that is also missing,
     * building BuzzAdInAppPop throws.
     */
    public val feedConfig: FeedConfig? = builder.feedConfig

    /**
     * Builder class of [InAppPopConfig].
     * If no FeedConfig is given, the FeedConfig set on BuzzAdBenefit is used.
     */
    public class Builder {
        /**
         * Fixed by the chosen constructor and can't be changed afterwards.
         */
        internal val feedConfig: FeedConfig?

        internal var previewIntervalInMillis: Long = defaultPreviewIntervalInMillis
        /**
         * Defaults to DefaultPopAnonymousMessageView unless replaced.
         */
        internal var popAnonymousMessageViewClass: Class<out PopAnonymousMessageView> =
            DefaultPopAnonymousMessageView::class.java

        /**
         * @param feedConfig FeedConfig instance to display in-app POP
         */
        public constructor(feedConfig: FeedConfig) {
            this.feedConfig = feedConfig
        }

        /**
         * No FeedConfig here, so the app-wide one must exist when BuzzAdInAppPop is built.
         */
        public constructor() {
            this.feedConfig = null
        }

        /**
         * Sets the preview interval. (in milliseconds)
         * @param previewIntervalInMillis preview interval
         */
        public fun previewIntervalInMillis(previewIntervalInMillis: Long): Builder {
            this.previewIntervalInMillis = previewIntervalInMillis
            return this
        }

        /**
         * Sets the view class used for the POP message shown to anonymous users.
         * @param popAnonymousMessageViewClass - message view class.
         */
        public fun popAnonymousMessageViewClass(popAnonymousMessageViewClass: Class<out PopAnonymousMessageView>): Builder {
            this.popAnonymousMessageViewClass = popAnonymousMessageViewClass
            return this
        }

        public fun build(): InAppPopConfig {
            return InAppPopConfig(this)
        }

        /**
         * 30 * 60000 ms = 1,800,000 ms, i.e. 30 minutes.
         */
        private val defaultPreviewIntervalInMillis: Long
            get() = 30 * 60000L
    }
}
