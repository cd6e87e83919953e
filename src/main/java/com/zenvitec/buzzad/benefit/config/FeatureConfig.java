package com.zenvitec.buzzad.benefit.config;

/** The settings of an SDK feature that is not a unit (see {@link ConfigurableFeature}). */
public interface FeatureConfig {
}
