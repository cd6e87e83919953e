/*
 * Looks up units in the injected config by id, optionally as a specific UnitConfig subtype.
 */
package com.zenvitec.buzzad.benefit.core.unit

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig
import com.zenvitec.buzzad.benefit.config.UnitConfig
import javax.inject.Inject

/**
 * The units the publisher configured, by unit id.
 */
open class UnitManager @Inject constructor(private val config: BuzzAdBenefitBaseConfig) {
    fun <T : UnitConfig> getUnitConfig(unitId: String, type: Class<T>): T? = config.getUnitConfig(unitId, type)

    /**
     * A unit exists when the config returns any UnitConfig for its id.
     */
    fun hasUnit(unitId: String): Boolean = config.getUnitConfig(unitId, UnitConfig::class.java) != null
}
