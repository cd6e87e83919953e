/*
 * Holds which bottom tab to open, plus optional extras: an advertise ID, a news subtype and an
 * attendance-box click flag. It is packed into a Parcelable. The companion factories build preset
 * combinations, and fields they leave out keep their defaults of NONE, empty strings and false.
 * writeToParcel writes the enum by name, then two strings, then the flag as an int, and CREATOR
 * must read them back in exactly that order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType

@Suppress("unused", "MemberVisibilityCanBePrivate")
data class MainParcel(
    val bottomTabMenuType: BottomTabMenuType = BottomTabMenuType.NONE,
    val advertiseID: String = "",
    val newsSubType: String = "",
    val isClickMainAttendanceBox: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The enum travels as its name, so reordering constants does no harm. A name with no
        // matching constant makes valueOf throw IllegalArgumentException on read.
        writeString(bottomTabMenuType.name)
        writeString(advertiseID)
        writeString(newsSubType)
        // The flag is written as 1 or 0. Reading treats any nonzero int as true.
        writeInt(if (this@MainParcel.isClickMainAttendanceBox) 1 else 0)
    }

    companion object {
        const val NAME: String = "parcel:bottom-tab-type"

        @JvmField
        val CREATOR: Parcelable.Creator<MainParcel> = object : Parcelable.Creator<MainParcel> {
            override fun createFromParcel(parcel: Parcel): MainParcel = MainParcel(
                bottomTabMenuType = BottomTabMenuType.valueOf(parcel.readString()!!),
                advertiseID = parcel.readString()!!,
                newsSubType = parcel.readString()!!,
                isClickMainAttendanceBox = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<MainParcel?> = arrayOfNulls(size)
        }

        fun createWithTab(tab: BottomTabMenuType): MainParcel {
            return MainParcel(bottomTabMenuType = tab)
        }

        /**
         * The tab is fixed to OFFERWALL, and newsSubType stays an empty string.
         */
        fun createWithOfferwall(
            advertiseID: String,
            isClickMainAttendanceBox: Boolean = false,
        ): MainParcel {
            return MainParcel(
                bottomTabMenuType = BottomTabMenuType.OFFERWALL,
                advertiseID = advertiseID,
                isClickMainAttendanceBox = isClickMainAttendanceBox
            )
        }

        /**
         * The tab is fixed to FEED, the advertise ID stays empty and the click flag stays false.
         */
        fun createWithNews(newsSubType: String): MainParcel {
            return MainParcel(
                bottomTabMenuType = BottomTabMenuType.FEED,
                newsSubType = newsSubType
            )
        }
    }
}
