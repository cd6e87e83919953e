/*
 * Builds its layout in code: a vertical LinearLayout with the toolbar on top and a FrameLayout
 * below. A FeedFragment for the intent's FeedConfig is placed in that FrameLayout. The activity
 * injects itself from that unit's feed component before any injected field is read. Toolbar menu
 * taps return through onMenuClick.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.settings.SettingsFragment
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.DefaultFeedToolbarHolderNew
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarNewUiDesigner
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.MenuType
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel
import com.zenvitec.buzzad.benefit.util.InquiryManager
import javax.inject.Inject

/**
 * The feed as a screen of its own ([FeedHandler.startFeedActivity]): the toolbar (roulette and
 * settings menus) over the unit's [FeedFragment]; settings opens [SettingsFragment]. When the
 * server turns the new UI on ([FeedRemoteConfigService.isNewUiEnabled]), [FeedToolbarNewUiDesigner]
 * restyles the toolbar (a back arrow, the reward in the title); until then it is the default one.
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
        // The config must be in the intent as EXTRA_FEED_CONFIG, or the non-null cast throws.
        val feedConfig = intent.getSerializableExtra(FeedHandler.EXTRA_FEED_CONFIG) as FeedConfig
        FeedHandler.feedComponent(feedConfig).inject(this)
        val toolbarHolder = DefaultFeedToolbarHolderNew().apply {
            setRoulette(buzzRoulette)
            setToolbarMenuFactory(toolbarMenuFactory)
            // Menu taps carry the config captured here into onMenuClick.
            setToolbarMenuClickListener { onMenuClick(it, feedConfig) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbarHolder.getView(this@FeedFullscreenActivity, feedConfig.unitId))
            // A height of 0 with weight 1 makes the container take all the height left under the
            // toolbar.
            addView(FrameLayout(context).apply { id = R.id.feedContainer },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        val feedViewModel = ViewModelProvider(this, feedViewModelFactory).get(FeedViewModel::class.java)
        // Only a true value restyles the toolbar; a false value changes nothing here.
        feedViewModel.newUiEnabled.observe(this) { newUi ->
            if (newUi) {
                val designer = FeedToolbarNewUiDesigner(object : FeedToolbarNewUiDesigner.NewUiEventListener {
                    override fun onBackButtonPressed() = onBackPressed()
                })
                // The design is applied first with the current reward, which may still be null,
                // then again on every reward change.
                designer.applyNewDesign(toolbarHolder, feedViewModel.totalReward.value, getString(R.string.bz_feed_point_unit))
                feedViewModel.totalReward.observe(this) {
                    designer.applyNewDesign(toolbarHolder, it, getString(R.string.bz_feed_point_unit))
                }
            }
        }
        // On recreation the fragment manager restores whichever screen was in the container, the
        // feed or the settings.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.feedContainer, FeedFragment().apply { init(feedConfig) })
                .commit()
        }
        // This runs on every onCreate, so recreating the activity reports another show.
        feedEventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.SHOW)
    }

    private fun onMenuClick(menuType: MenuType, feedConfig: FeedConfig) {
        when (menuType) {
            // Settings replaces the feed in the same container and is put on the back stack, so
            // Back returns to the feed.
            MenuType.SETTINGS -> supportFragmentManager.beginTransaction()
                .replace(R.id.feedContainer, SettingsFragment.newInstance(feedConfig.unitId, feedConfig))
                .addToBackStack(null)
                .commit()
            MenuType.INQUIRY -> InquiryManager.showInquiryPage(this, feedConfig.unitId)
            MenuType.ROULETTE -> buzzRoulette.start(this)
        }
    }
}
