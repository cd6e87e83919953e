/*
 * Read-only wrapper over a key-to-value map; absent keys give null.
 */
package com.zenvitec.lib.config.domain.model

class Config(private val entities: Map<String, String>) {
    fun getValue(key: String): String? = entities[key]
}
