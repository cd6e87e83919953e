/*
 * Wraps a URL string; relativeUrl concatenates a suffix without inserting any slash.
 */
package com.zenvitec.lib.endpoint

data class ServerUrl(val url: String) {

    fun contains(str: String): Boolean {
        return url.contains(str)
    }

    fun relativeUrl(str: String): ServerUrl {
        return ServerUrl(url + str)
    }
}
