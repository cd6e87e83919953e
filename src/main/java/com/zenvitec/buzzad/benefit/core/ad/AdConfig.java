/*
 * Stored in BuzzAdBenefitBaseConfig under ConfigurableFeature.AD and read back with
 * getFeatureConfig(AD, AdConfig.class); a null factory is allowed and returned as is.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.config.FeatureConfig;
import com.zenvitec.buzzad.benefit.presentation.click.ClickCommandFactory;

/** The AD feature's config (ConfigurableFeature.AD): the factory of ad-click commands. */
public class AdConfig implements FeatureConfig {
    @Nullable
    private final ClickCommandFactory clickCommandFactory;

    public AdConfig(@Nullable ClickCommandFactory clickCommandFactory) {
        this.clickCommandFactory = clickCommandFactory;
    }

    @Nullable
    public ClickCommandFactory getClickCommandFactory() {
        return clickCommandFactory;
    }
}
