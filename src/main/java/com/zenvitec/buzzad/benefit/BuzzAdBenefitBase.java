/*
 * Holds the process-wide SDK state that BuzzAdBenefit.init fills. init builds the Dagger component
 * once and injects the core into this object, and the getters hand out the config, core and
 * component. All three are null before init. The launcher has a default from the start and can be
 * swapped at any time.
 */
package com.zenvitec.buzzad.benefit;

import android.content.Context;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.network.RetrofitFactory;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitBaseComponent;
import com.zenvitec.buzzad.benefit.di.DaggerBuzzAdBenefitBaseComponent;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrlSettings;

import javax.inject.Inject;

/**
 * The SDK's base: one instance per process, set up by {@link BuzzAdBenefit#init}. It holds the
 * publisher's config, the core (user, session, headers), the launcher of landing pages and the
 * Dagger component the core's loaders are injected from.
 */
public class BuzzAdBenefitBase {
    public static final BuzzAdBenefitBase instance = new BuzzAdBenefitBase();

    private BuzzAdBenefitBaseConfig config;
    private BuzzAdBenefitBaseComponent component;
    private Launcher launcher = new Launcher();

    @Inject
    BuzzAdBenefitCore core;

    private BuzzAdBenefitBase() {
    }

    public static BuzzAdBenefitBase getInstance() {
        return instance;
    }

    public static boolean isInitialized() {
        // True once the component exists; init sets it before it injects the core.
        return instance.component != null;
    }

    /** Builds the component of the app id; a second init keeps the first one. */
    synchronized void init(Context context, BuzzAdBenefitBaseConfig config, BuzzAdNavigator navigator) {
        // Together with synchronized, this guard keeps two threads from both building a component.
        // A later call with another config or navigator is ignored.
        if (component != null) {
            return;
        }
        // The component gets the application context rather than the context passed in, which may
        // be an Activity.
        Context appContext = context.getApplicationContext();
        this.config = config;
        this.component = DaggerBuzzAdBenefitBaseComponent.factory().create(
                appContext,
                config.getAppId(),
                config,
                RetrofitFactory.create(appContext, ServerUrlSettings.get(ServerDomain.BASE).getUrl()),
                navigator);
        // Must follow the assignment above; it fills core from the new component.
        component.inject(this);
    }

    public BuzzAdBenefitBaseConfig getConfig() {
        return config;
    }

    public BuzzAdBenefitCore getCore() {
        return core;
    }

    public Launcher getLauncher() {
        return launcher;
    }

    /** A publisher may open landing pages its own way. */
    public void setLauncher(Launcher launcher) {
        // The new launcher applies to every later getLauncher call.
        this.launcher = launcher;
    }

    public BuzzAdBenefitBaseComponent getComponent() {
        return component;
    }
}
