package com.zenvitec.buzzad.benefit.core.extauth

import com.zenvitec.buzzad.benefit.config.FeatureConfig
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManagerFactory

/**
 * The external-auth feature's settings (ConfigurableFeature.EXTAUTH_PROVIDER).
 */
class ExtauthProviderConfig(val extauthProviderManagerFactory: ExtauthProviderManagerFactory?) : FeatureConfig
