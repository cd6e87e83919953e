/*
 * Holds the screen and unit a pop is shown for, and writes them to a Parcel by hand.
 */
package com.zenvitec.buzzad.benefit.pop.application

import android.os.Parcel
import android.os.Parcelable

data class ExtraShowPopParam(
    val purposeScreen: PurposeScreen,
    val purposeUnitId: String,
) : Parcelable {
    enum class PurposeScreen {
        LOCKSCREEN,
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The enum is written by its name, followed by the unit id. createFromParcel must read
        // them back in this same order.
        out.writeString(purposeScreen.name)
        out.writeString(purposeUnitId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraShowPopParam> =
            object : Parcelable.Creator<ExtraShowPopParam> {
                override fun createFromParcel(parcel: Parcel): ExtraShowPopParam {
                    // valueOf throws IllegalArgumentException if the name matches no constant. The
                    // non-null assertions throw if either string was written as null.
                    return ExtraShowPopParam(
                        PurposeScreen.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<ExtraShowPopParam?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
