/*
 * Shortens display text to a character limit and marks the cut with an ellipsis.
 */
package com.zenvitec.buzzad.benefit.utils

object StringUtils {
    @JvmStatic
    fun ellipsis(origin: String?, endIndex: Int): String {
        if (origin == null) {
            return ""
        }

        // For example, "abcdef" with 3 gives "abc...", while text exactly endIndex long is kept
        // whole.
        return if (origin.length > endIndex) {
            origin.substring(0, endIndex) + "..."
        } else {
            origin
        }
    }
}
