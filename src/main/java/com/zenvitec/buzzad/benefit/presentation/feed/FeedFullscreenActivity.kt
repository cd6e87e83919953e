package com.zenvitec.buzzad.benefit.presentation.feed

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory
import javax.inject.Inject

/**
 * The feed as a screen of its own ([FeedHandler.startFeedActivity]): the unit's [FeedFragment].
 */
class FeedFullscreenActivity : AppCompatActivity() {
    @Inject
    lateinit var feedViewModelFactory: FeedViewModelFactory

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var buzzRoulette: SdkFeedGame

    @Inject
    internal lateinit var toolbarMenuFactory: FeedToolbarMenuFactory

    @Inject
    lateinit var feedEventTracker: FeedEventTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val feedConfig = intent.getSerializableExtra(FeedHandler.EXTRA_FEED_CONFIG) as FeedConfig
        FeedHandler.feedComponent(feedConfig).inject(this)
        setContentView(FrameLayout(this).apply { id = R.id.feedContainer })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.feedContainer, FeedFragment().apply { init(feedConfig) })
                .commit()
        }
        feedEventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.SHOW)
    }
}
