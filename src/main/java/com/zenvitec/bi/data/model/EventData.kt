/*
 * Holds one analytics event as the row type of the database's event table, with a builder and a
 * UTC timestamp string. The builder's id setter also stamps the current time, so the order of
 * calls decides the final creation time.
 */
package com.zenvitec.bi.data.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class EventData(
        val id: Int,
        val unitId: Long?,
        val type: String?,
        val name: String?,
        val attributes: String?,
        val createdAt: Long
) {

    class Builder {
        private var id: Int = 0
        private var unitId: Long = 0
        private var type: String? = null
        private var name: String? = null
        private var attributes: String? = null
        private var createdAt: Long = 0

        fun id(id: Int): Builder {
            this.id = id
            // Calling id() after createdAt() replaces the given time with now, so call createdAt()
            // last to keep it.
            this.createdAt = System.currentTimeMillis()
            return this
        }

        fun unitId(unitId: Long): Builder {
            this.unitId = unitId
            return this
        }

        fun type(type: String?): Builder {
            this.type = type
            return this
        }

        fun name(name: String?): Builder {
            this.name = name
            return this
        }

        fun attributes(attributes: String?): Builder {
            this.attributes = attributes
            return this
        }

        fun createdAt(createdAt: Long): Builder {
            this.createdAt = createdAt
            return this
        }

        fun build(): EventData {
            // unitId defaults to 0, so built events never carry a null unitId.
            return EventData(id, unitId, type, name, attributes, createdAt)
        }
    }

    val createdAtString: String
        get() {
            // A new formatter is built on each read, and the literal 'Z' matches the UTC zone,
            // e.g. createdAt 0 gives 1970-01-01T00:00:00Z.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

            return simpleDateFormat.format(Date(createdAt))
        }

}
