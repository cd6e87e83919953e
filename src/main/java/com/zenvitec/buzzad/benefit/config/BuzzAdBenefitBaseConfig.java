/*
 * Freezes the publisher settings at construction and answers typed lookups against that snapshot:
 * units by type, by id and type, or by exact class name, and features by enum key. Every lookup
 * returns null rather than throwing when nothing matches.
 */
package com.zenvitec.buzzad.benefit.config;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The publisher's settings of the SDK: its app id, the configs of its units and of its features.
 */
public class BuzzAdBenefitBaseConfig {
    private final String appId;
    private final List<UnitConfig> unitConfigs;
    private final Map<ConfigurableFeature, FeatureConfig> featureConfigs;

    protected BuzzAdBenefitBaseConfig(String appId, List<UnitConfig> unitConfigs,
                                      Map<ConfigurableFeature, FeatureConfig> featureConfigs) {
        this.appId = appId;
        // Copies before wrapping, so later changes to the caller's list, such as a reused builder,
        // are not seen here.
        this.unitConfigs = Collections.unmodifiableList(new ArrayList<>(unitConfigs));
        // A private copy of the feature map that is never handed out, so features change only by
        // building a new config.
        this.featureConfigs = new EnumMap<>(ConfigurableFeature.class);
        this.featureConfigs.putAll(featureConfigs);
    }

    public String getAppId() {
        return appId;
    }

    public List<UnitConfig> getUnitConfigs() {
        return unitConfigs;
    }

    /** The first unit config of the given type. */
    @Nullable
    public <T extends UnitConfig> T getUnitConfig(Class<T> type) {
        for (UnitConfig config : unitConfigs) {
            if (type.isInstance(config)) {
                return type.cast(config);
            }
        }
        return null;
    }

    @Nullable
    public <T extends UnitConfig> T getUnitConfig(String unitId, Class<T> type) {
        for (UnitConfig config : unitConfigs) {
            // unitId must not be null because it is the receiver of equals; a unit whose own id is
            // null simply never matches.
            if (type.isInstance(config) && unitId.equals(config.getUnitId())) {
                return type.cast(config);
            }
        }
        return null;
    }

    @Nullable
    public <T extends FeatureConfig> T getFeatureConfig(ConfigurableFeature feature, Class<T> type) {
        FeatureConfig config = featureConfigs.get(feature);
        // An unset feature gives a null config and isInstance(null) is false, so a missing entry
        // and one of another type both return null.
        return type.isInstance(config) ? type.cast(config) : null;
    }

    /** The feed unit's config (a presentation.feed.FeedConfig), if one is set. */
    @Nullable
    public UnitConfig getFeedConfig() {
        return findByClassName("com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig");
    }

    /** The push unit's config (a presentation.notification.PushConfig), if one is set. */
    @Nullable
    public UnitConfig getPushConfig() {
        return findByClassName("com.zenvitec.buzzad.benefit.presentation.notification.PushConfig");
    }

    @Nullable
    private UnitConfig findByClassName(String className) {
        for (UnitConfig config : unitConfigs) {
            // Matches the exact runtime class by name, so a subclass of the named config is not
            // found.
            if (config.getClass().getName().equals(className)) {
                return config;
            }
        }
        return null;
    }
}
