/*
 * Keys of the feature configs held in BuzzAdBenefitBaseConfig's EnumMap.
 */
package com.zenvitec.buzzad.benefit.config;

public enum ConfigurableFeature {
    AD,
    EXTAUTH_PROVIDER
}
