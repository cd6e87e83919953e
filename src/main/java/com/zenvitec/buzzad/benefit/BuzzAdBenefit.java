/*
 * init wires the SDK in a fixed order. The base is set up first, because every later step reads
 * its component; then come the error tracker, the two injected members, the component provider and
 * the pop reshow. The other static methods reach the base's core. Before init the core is null, so
 * setUserProfile and getUserProfile throw a NullPointerException. isInitialized tells whether the
 * base has its component yet.
 */
package com.zenvitec.buzzad.benefit;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider;
import com.zenvitec.buzzad.benefit.interactor.PopInteractor;
import com.zenvitec.buzzad.benefit.pop.restart.ReshowPopUseCase;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.dagger.base.Injection;
import com.zenvitec.lib.errortracker.BuzzErrorTracker;

/**
 * The publisher's entry to the benefit SDK: {@code BuzzAdBenefit.init(context, config)} once, then
 * {@code BuzzAdBenefit.setUserProfile(profile)}, which opens the user's session on the ad server.
 */
public final class BuzzAdBenefit {
    /**
     * Holds the injected members; init writes the package-private fields through
     * BuzzAdBenefit_MembersInjector.
     */
    private static final BuzzAdBenefit instance = new BuzzAdBenefit();

    BuzzErrorTracker errorTracker;
    PrivacyPolicyManager privacyPolicyManager;
    GetExternalProfileUseCase getExternalProfileUseCase;

    private BuzzAdBenefit() {
    }

    public static void init(Context context, BuzzAdBenefitConfig config) {
        // the feed link (an interstitial's "more in the feed") opens the config's feed unit, if one is set
        FeedConfig feedConfig = config.getUnitConfig(FeedConfig.class);
        // Without a feed unit, the navigator has an empty unit id and its open does nothing.
        BuzzAdBenefitBase.getInstance().init(context, config, feedConfig != null ? BuzzAdFeed.createFeedNavigator(feedConfig) : new BuzzAdNavigator() {
            @Override
            public String getUnitId() {
                return "";
            }

            @Override
            public void open(Context context) {
            }
        });
        // Only the first init builds a tracker; later calls keep it.
        if (instance.errorTracker == null) {
            // the SDK's own errors go to its Sentry project (the DSN of bz_sentry_dsn)
            BuzzAdBenefit_MembersInjector.injectErrorTracker(instance, BuzzErrorTracker.init(
                    context.getApplicationContext(), context.getString(R.string.bz_sentry_dsn)));
        }
        // Set again on every init. The base keeps its first component, so the same component
        // answers each time.
        BuzzAdBenefit_MembersInjector.injectPrivacyPolicyManager(instance, BuzzAdBenefitBase.getInstance().getComponent().privacyPolicyManager());
        BuzzAdBenefit_MembersInjector.injectGetExternalProfileUseCase(instance, BuzzAdBenefitBase.getInstance().getComponent().getExternalProfileUseCase());
        // the SDK's component provider (feed, push, interstitial, native, ext-auth), the pop's over it,
        // and the icon back after a reboot or a kill while it is on
        BuzzAdBenefitProvider provider = new BuzzAdBenefitProvider();
        // Each init builds a new provider and puts it under the same key, and the pop gets that
        // newest one.
        provider.createBuzzAdBenefitComponent(context.getApplicationContext(), config);
        Injection.getProviderMap().put("BuzzAdBenefit", provider);
        PopInteractor.initPopProvider(provider);
        new ReshowPopUseCase().execute(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return BuzzAdBenefitBase.isInitialized();
    }

    /**
     * Goes to the base's core, which init fills; a null profile is passed on as it is.
     */
    public static void setUserProfile(@Nullable UserProfile userProfile) {
        BuzzAdBenefitBase.getInstance().getCore().setUserProfile(userProfile);
    }

    @Nullable
    public static UserProfile getUserProfile() {
        return BuzzAdBenefitBase.getInstance().getCore().getUserProfile();
    }

    /**
     * Null until init has run.
     */
    public static PrivacyPolicyManager getPrivacyPolicyManager() {
        return instance.privacyPolicyManager;
    }
}
