/*
 * Collects unit configs in a list and feature configs in an enum-keyed map, then hands both to
 * BuzzAdBenefitBaseConfig. That constructor copies them, so adding to a builder after build()
 * leaves configs already built unchanged.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature;
import com.zenvitec.buzzad.benefit.config.FeatureConfig;
import com.zenvitec.buzzad.benefit.config.UnitConfig;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The config the publisher initialises the SDK with: {@code new BuzzAdBenefitConfig.Builder(appId)
 * .add(unitConfig).build()}.
 */
public class BuzzAdBenefitConfig extends BuzzAdBenefitBaseConfig {
    private BuzzAdBenefitConfig(Builder builder) {
        super(builder.appId, builder.unitConfigs, builder.featureConfigs);
    }

    public static class Builder {
        private final String appId;
        private final List<UnitConfig> unitConfigs = new ArrayList<>();
        private final Map<ConfigurableFeature, FeatureConfig> featureConfigs = new EnumMap<>(ConfigurableFeature.class);

        public Builder(String appId) {
            this.appId = appId;
        }

        public Builder add(UnitConfig unitConfig) {
            // Duplicates are kept in insertion order; the lookups in BuzzAdBenefitBaseConfig
            // return the first match.
            unitConfigs.add(unitConfig);
            return this;
        }

        public Builder setFeatureConfig(ConfigurableFeature feature, FeatureConfig featureConfig) {
            // A second call for the same feature replaces the earlier config, and a null feature
            // makes the EnumMap throw NullPointerException.
            featureConfigs.put(feature, featureConfig);
            return this;
        }

        public BuzzAdBenefitConfig build() {
            return new BuzzAdBenefitConfig(this);
        }
    }
}
