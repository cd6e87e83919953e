/*
 * Makes adapters; the Config overload is deprecated in favour of create().
 */
package com.zenvitec.imageloader

interface ImageLoaderAdapterFactory {
    fun create(): ImageLoaderAdapter

    @Deprecated(message = "Use Default create()", replaceWith = ReplaceWith("create()"))
    fun create(config: Config): ImageLoaderAdapter
}
