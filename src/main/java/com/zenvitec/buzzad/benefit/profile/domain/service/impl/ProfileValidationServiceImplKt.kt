/*
 * Finds an enum constant by exact name, returning null instead of throwing when none matches.
 */
package com.zenvitec.buzzad.benefit.profile.domain.service.impl

public inline fun <reified T : Enum<*>> enumValueOrNull(name: String): T? =
    T::class.java.enumConstants?.find { it.name == name }
