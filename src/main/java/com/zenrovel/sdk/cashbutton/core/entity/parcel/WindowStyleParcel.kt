/*
 * Parcelable wrapper around a WindowStyleType that falls back to NORMAL when built without
 * arguments. Parcelize generates the write and read code, and NAME is a fixed label string.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.entity.base.WindowStyleType
import kotlinx.parcelize.Parcelize

@Parcelize
data class WindowStyleParcel(val windowStyle: WindowStyleType = WindowStyleType.NORMAL) : Parcelable
{
    companion object {
        const val NAME: String = "parcel:window-style"
    }
}
