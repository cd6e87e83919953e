/*
 * The activity reads the unit id from the intent, and the event session and entry point from a
 * nested bundle. It then builds the screen: the close button from the BuzzAdPop theme, a toolbar
 * holder given the feed config, event tracker, session and roulette, the unit's FeedFragment, and
 * an optional utility handler named by class in the intent. The feed view model, found through
 * FeedHandler's component for the same config, is observed. The new design is applied when that
 * flag is true and reapplied on every reward change. The getters expose the unit id, session and
 * entry point to code that holds this activity.
 */
package com.zenvitec.buzzad.benefit.pop;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.interactor.BuzzRouletteInteractor;
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.toolbar.DefaultPopToolbarHolderNew;
import com.zenvitec.buzzad.benefit.pop.toolbar.PopToolbarNewUiDesigner;
import com.zenvitec.lib.BuzzLog;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession;
import com.zenvitec.buzzad.benefit.pop.databinding.BzActivityPopFeedBinding;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;

/**
 * The pop feed: the screen the floating icon opens, with its close button (the pop icon) and the
 * toolbar (DefaultPopToolbarHolder) and the bottom utility layout the PopConfig's handler fills. The feed list is the unit's FeedFragment.
 * When the server turns the feed's new UI on, PopToolbarNewUiDesigner restyles the toolbar.
 */
public class PopContentActivity extends AppCompatActivity {
    public static final String EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_UNIT_ID";
    public static final String EXTRA_UTILITY_HANDLER_CLASS = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_UTILITY_HANDLER_CLASS";
    public static final String EXTRA_SHOW_LANDING = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_SHOW_LANDING";
    public static final String EXTRA_BUNDLE = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_BUNDLE";
    public static final String EXTRA_POP_EVENT_SESSION = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_POP_EVENT_SESSION";
    public static final String EXTRA_POP_ENTRY_POINT = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_POP_ENTRY_POINT";

    private String unitId;
    @Nullable
    private PopEventSession popEventSession;
    @Nullable
    private EntryPoint entryPoint;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BzActivityPopFeedBinding binding = BzActivityPopFeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The unit id is null when the extra is missing, and the config lookup below then finds
        // nothing.
        unitId = getIntent().getStringExtra(EXTRA_UNIT_ID);
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        if (bundle != null) {
            // The class loader is set before reading, so the module's Parcelable classes in the
            // nested bundle can be unmarshalled.
            bundle.setClassLoader(getClassLoader());
            popEventSession = bundle.getParcelable(EXTRA_POP_EVENT_SESSION);
            entryPoint = bundle.getParcelable(EXTRA_POP_ENTRY_POINT);
        }

        // The theme comes from the BuzzAdPop instance, so a theme set before launch styles the
        // close button.
        BuzzAdPopTheme theme = BuzzAdPop.getInstance().getTheme();
        binding.popCloseButton.setTheme(theme);
        binding.popCloseButton.setIcon(theme.getPopFeedCloseIconResId());
        // The close button only finishes this activity.
        binding.popCloseButton.setOnClickListener(v -> finish());

        // the toolbar: settings, and the roulette while one is available (no pedometer or potto here)
        DefaultPopToolbarHolderNew toolbarHolder = new DefaultPopToolbarHolderNew();
        // When the unit has no PopConfig, there is no feed and no new design, but the toolbar is
        // still built, without a feed config.
        PopConfig popConfig = BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(unitId, PopConfig.class);
        if (popConfig != null) {
            toolbarHolder.setFeedConfig(popConfig.getFeedConfig());
            // the pop's feed (its unit's FeedConfig) under the toolbar
            if (savedInstanceState == null) {
                FeedFragment feed = new FeedFragment();
                feed.init(popConfig.getFeedConfig());
                getSupportFragmentManager().beginTransaction().replace(binding.feedContainer.getId(), feed).commit();
            }
        }
        // The tracker is keyed by the core's app id.
        toolbarHolder.setPopEventTracker(new PopEventTracker(BuzzAdBenefitBase.getInstance().getCore().getAppId(), new AttributeMapBuilderImpl()));
        toolbarHolder.setPopEventSession(popEventSession);
        // The roulette holder comes from BuzzRouletteInteractor, so the toolbar shows a roulette
        // only when the interactor has one.
        toolbarHolder.setRoulette(BuzzRouletteInteractor.getBuzzRoulette());
        // All setters run before getView, which receives this activity and the unit id.
        binding.toolbarLayout.addView(toolbarHolder.getView(this, unitId));
        if (popConfig != null) {
            // The view model is scoped to this activity, so it survives configuration changes.
            FeedViewModel feedViewModel = new ViewModelProvider(this,
                    FeedHandler.feedComponent(popConfig.getFeedConfig()).feedViewModelFactory()).get(FeedViewModel.class);
            feedViewModel.getNewUiEnabled().observe(this, newUi -> {
                // Only true restyles the toolbar; false leaves it as built.
                if (newUi) {
                    PopToolbarNewUiDesigner designer = new PopToolbarNewUiDesigner(this::finish);
                    // Every reward update reapplies the design with the new total.
                    feedViewModel.getTotalReward().observe(this, reward ->
                            designer.applyNewDesign(toolbarHolder, reward, getString(R.string.bz_feed_point_unit)));
                    // It is applied once right away with the current reward, which may still be
                    // null before the LiveData has a value.
                    designer.applyNewDesign(toolbarHolder, feedViewModel.getTotalReward().getValue(), getString(R.string.bz_feed_point_unit));
                }
            });
        }

        // The handler travels as a serialized Class object; a missing extra or any other type
        // skips the utility layout.
        Object handlerClass = getIntent().getSerializableExtra(EXTRA_UTILITY_HANDLER_CLASS);
        if (handlerClass instanceof Class) {
            try {
                // newInstance needs an accessible no-argument constructor.
                PopUtilityLayoutHandler handler = (PopUtilityLayoutHandler) ((Class<?>) handlerClass).newInstance();
                handler.onCreateUtilityLayout(this, binding.utilityLayout);
            } catch (ReflectiveOperationException | ClassCastException e) {
                BuzzLog.e("PopContentActivity", e);
            }
        }
    }

    public String getUnitId() {
        return unitId;
    }

    @Nullable
    public PopEventSession getPopEventSession() {
        return popEventSession;
    }

    @Nullable
    public EntryPoint getEntryPoint() {
        return entryPoint;
    }
}
