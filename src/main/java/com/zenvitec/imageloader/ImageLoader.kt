/*
 * Holds only the Priority levels that Config and Options use.
 */
package com.zenvitec.imageloader

/**
 * The SDK's image loading, done by an [ImageLoaderAdapter] (the UIL adapter).
 */
object ImageLoader {
    enum class Priority {
        LOW,
        MEDIUM,
        HIGH
    }
}
