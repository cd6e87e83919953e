/*
 * Immutable unit settings. The Builder holds the unit id, and build passes it into the private
 * constructor, the only way to make an instance from outside. The class is Serializable so screens
 * can pass it through intent extras and fragment arguments. The id is not checked, so null goes
 * through as is.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.config.UnitConfig;

import java.io.Serializable;

/** The settings of a feed unit: {@code new FeedConfig.Builder(unitId).build()}. */
public class FeedConfig implements UnitConfig, Serializable {
    private final String unitId;

    private FeedConfig(Builder builder) {
        this.unitId = builder.unitId;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    public static class Builder {
        private final String unitId;

        public Builder(String unitId) {
            this.unitId = unitId;
        }

        public FeedConfig build() {
            return new FeedConfig(this);
        }
    }
}
