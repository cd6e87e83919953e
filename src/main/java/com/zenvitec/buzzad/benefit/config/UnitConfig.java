/*
 * Contract of unit configs; getUnitId is what getUnitConfig(unitId, type) compares.
 */
package com.zenvitec.buzzad.benefit.config;

/** The settings of one unit (feed, pop, native...), found by its unit id. */
public interface UnitConfig {
    String getUnitId();
}
