/*
 * Wraps a single ExtauthProviderManagerFactory so it can be passed around as a FeatureConfig. The
 * factory is fixed at construction, taken as given (null is accepted) and afterwards only read
 * through its getter.
 */
package com.zenvitec.buzzad.benefit.core.extauth;

import com.zenvitec.buzzad.benefit.config.FeatureConfig;
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManagerFactory;

/** The EXTAUTH_PROVIDER feature's config: the factory of the outside point account's manager. */
public class ExtauthProviderConfig implements FeatureConfig {
    private final ExtauthProviderManagerFactory extauthProviderManagerFactory;

    public ExtauthProviderConfig(ExtauthProviderManagerFactory extauthProviderManagerFactory) {
        this.extauthProviderManagerFactory = extauthProviderManagerFactory;
    }

    public ExtauthProviderManagerFactory getExtauthProviderManagerFactory() {
        return extauthProviderManagerFactory;
    }
}
