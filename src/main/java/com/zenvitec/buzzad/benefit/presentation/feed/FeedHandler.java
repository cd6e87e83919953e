/*
 * A feed unit's public entry. Dagger builds it through the four-argument constructor; the other
 * constructors take the same dependencies from the BuzzAdBenefitBase singleton, then field-inject
 * the rest from the unit's FeedComponent. preload runs the preloader use case and notifies the
 * total reward use case before telling the listener. The size and first-ad queries read only the
 * item loader's cache. startFeedActivity opens FeedFullscreenActivity with the config, entry point
 * and preloaded-items flag.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitBaseComponent;
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponent;
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.PreloaderUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.dagger.base.Injection;
import com.zenvitec.dagger.base.qualifier.AppId;

import java.util.List;

import javax.inject.Inject;


/**
 * A feed unit's items: preloads them, tells how many ads and articles are kept and the reward
 * they still pay.
 */
public class FeedHandler {
    public static final String EXTRA_FEED_CONFIG = "com.zenvitec.buzzad.benefit.presentation.feed.EXTRA_FEED_CONFIG";
    public static final String EXTRA_ENTRY_POINT = "com.zenvitec.buzzad.benefit.presentation.feed.EXTRA_ENTRY_POINT";
    public static final String EXTRA_PRELOADED_ITEMS = "com.zenvitec.buzzad.benefit.presentation.feed.EXTRA_PRELOADED_ITEMS";

    public interface FeedPreloadListener {
        void onPreloaded();

        void onError(AdError error);
    }

    @Inject
    FeedConfig feedConfig;
    @Inject
    PrivacyPolicyManager privacyPolicyManager;
    @Inject
    UnitManager unitManager;
    @Inject
    @AppId
    String appId;
    @Inject
    FeedItemLoaderManager feedItemLoaderManager;
    @Inject
    TotalRewardUseCase totalRewardUseCase;
    @Inject
    PreloaderUseCase preloaderUseCase;

    /**
     * Stays true unless the two-argument constructor is given false; the Dagger path never changes
     * it.
     */
    private boolean preloadedItems = true;

    @Inject
    public FeedHandler(FeedConfig feedConfig, UnitManager unitManager, @AppId String appId,
                       PrivacyPolicyManager privacyPolicyManager) {
        this.feedConfig = feedConfig;
        this.unitManager = unitManager;
        this.appId = appId;
        this.privacyPolicyManager = privacyPolicyManager;
    }

    /** The feed of a unit the SDK was configured with. */
    public FeedHandler(String unitId) {
        // Uses the config the SDK registered for the unit, or a new config holding only the id
        // when none is registered.
        this(unitConfig(unitId), true);
    }

    /**
     * A handler built from the SDK's own state; {@code preloadedItems} tells whether the feed it
     * opens shows the items preloaded here (else it loads its own).
     */
    public FeedHandler(FeedConfig feedConfig, boolean preloadedItems) {
        // This needs BuzzAdBenefitBase to be initialised, because every dependency here comes from
        // its component and core.
        this(feedConfig, component().unitManager(), core().getAppId(), component().privacyPolicyManager());
        this.preloadedItems = preloadedItems;
        // The constructor chain leaves feedItemLoaderManager, totalRewardUseCase and
        // preloaderUseCase unset, so this injection must run before preload or any query.
        feedComponent(feedConfig).inject(this);
    }

    private static BuzzAdBenefitBaseComponent component() {
        return BuzzAdBenefitBase.getInstance().getComponent();
    }

    private static BuzzAdBenefitCore core() {
        return BuzzAdBenefitBase.getInstance().getCore();
    }

    private static FeedConfig unitConfig(String unitId) {
        FeedConfig config = component().unitManager().getUnitConfig(unitId, FeedConfig.class);
        return config != null ? config : new FeedConfig.Builder(unitId).build();
    }

    /** The feed component of the SDK's provider (key "BuzzAdBenefit", registered by BuzzAdBenefit.init) for the config. */
    public static FeedComponent feedComponent(FeedConfig feedConfig) {
        // A null lookup reaches the getFeedComponent call and throws NullPointerException, and a
        // provider of another type throws ClassCastException.
        return ((FeedComponentProvider) Injection.getProviderMap().get("BuzzAdBenefit")).getFeedComponent(feedConfig);
    }

    public static Intent getFeedIntent(Context context, FeedConfig feedConfig, @Nullable EntryPoint entryPoint) {
        // FLAG_ACTIVITY_NEW_TASK lets this intent start from a non-activity context.
        return new Intent(context, FeedFullscreenActivity.class)
                .putExtra(EXTRA_FEED_CONFIG, feedConfig)
                .putExtra(EXTRA_ENTRY_POINT, entryPoint)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public void startFeedActivity(Context context) {
        startFeedActivity(context, null);
    }

    /** Opens the feed screen; it shows the items preloaded here when this handler says so. */
    public void startFeedActivity(Context context, @Nullable EntryPoint entryPoint) {
        // The preloaded flag is added only here, so intents built directly with getFeedIntent
        // carry no EXTRA_PRELOADED_ITEMS.
        context.startActivity(getFeedIntent(context, feedConfig, entryPoint).putExtra(EXTRA_PRELOADED_ITEMS, preloadedItems));
    }

    public FeedConfig getFeedConfig() {
        return feedConfig;
    }

    public boolean isPreloadedItems() {
        return preloadedItems;
    }

    /** Loads the items of every tab the unit's config names; the listener hears on the main thread. */
    public void preload(final FeedPreloadListener listener) {
        // The total reward use case is notified before the listener runs. Any failure that is not
        // an AdError is wrapped in one, so onError always gets an AdError.
        preloaderUseCase.preload().subscribe(() -> {
            totalRewardUseCase.notifyDataChanged();
            listener.onPreloaded();
        }, error -> listener.onError(error instanceof AdError ? (AdError) error : new AdError(error)));
    }

    private List<FeedListItem> items() {
        // Nothing is fetched here, so the counts and the first ad reflect only items already
        // cached.
        return feedItemLoaderManager.getFeedListItemLoader(feedConfig).loadCache();
    }

    public int getAdsSize() {
        int size = 0;
        for (FeedListItem item : items()) {
            // For example, a cache of [ad, article, ad] gives 2 here and 1 from getArticlesSize.
            if (item instanceof FeedListItem.AdHolder) size++;
        }
        return size;
    }

    public int getArticlesSize() {
        int size = 0;
        for (FeedListItem item : items()) {
            if (item instanceof FeedListItem.Article) size++;
        }
        return size;
    }

    /** The reward the kept ads still pay. */
    public int getTotalReward() {
        return totalRewardUseCase.invoke();
    }

    @Nullable
    public NativeAd getFirstNativeAd() {
        for (FeedListItem item : items()) {
            // The first native ad in cache order wins; ad items of other holder types are passed
            // over.
            if (item instanceof FeedListItem.NativeAdHolder) return ((FeedListItem.NativeAdHolder) item).getNativeAd();
        }
        return null;
    }
}
