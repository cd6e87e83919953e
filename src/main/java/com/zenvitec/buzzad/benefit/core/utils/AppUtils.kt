/*
 * Returns the app's label as the package manager resolves it, as a plain string.
 */
package com.zenvitec.buzzad.benefit.core.utils

import android.content.Context

object AppUtils {
    @JvmStatic
    fun getApplicationName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
