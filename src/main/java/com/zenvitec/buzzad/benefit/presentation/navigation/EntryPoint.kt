/*
 * Describes where an ad screen was opened from, as a Parcelable value: a type, optional unit and
 * session ids, and an optional suffix that extends the type's key in name. writeToParcel and
 * createFromParcel must handle the four fields in the same order.
 */
package com.zenvitec.buzzad.benefit.presentation.navigation

import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable

data class EntryPoint @JvmOverloads constructor(
    private val type: Type,
    val unitId: String? = null,
    val sessionId: ParcelUuid? = null,
    private val namePostfix: String? = null
) : Parcelable {

    enum class Type(private val key: String) {
        NATIVE("native"),
        NATIVE_TO_FEED_OVERLAY("native_to_feed_overlay"),
        INTERSTITIAL("interstitial"),
        POP("pop"),
        POP_SERVICE_NOTI("pop_service_noti"),
        IN_APP_POP("in_app_pop"),
        PUSH("push"),
        PUSH_SERVICE_NOTI("push_service_noti"),
        CAROUSEL_SLIDE("carousel_slide"),
        CUSTOM_PUSH("custom_push"),
        CUSTOM_TAB_HOME("custom_tab_home"),
        CUSTOM_ENTRY_POINT("custom_entry_point"),
        ;

        /**
         * Returns the lowercase key, so name uses "push" rather than "PUSH"; parceling uses the
         * constant's name instead, because valueOf needs it.
         */
        override fun toString(): String {
            return key
        }
    }

    /**
     * For example, PUSH with postfix "x" gives "push_x", and PUSH without a postfix gives "push".
     */
    val name: String
        get() {
            return if (namePostfix != null) {
                "${type}_${namePostfix}"
            } else {
                type.toString()
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(unitId)
        out.writeParcelable(sessionId, flags)
        out.writeString(namePostfix)
    }

    companion object CREATOR : Parcelable.Creator<EntryPoint> {
        override fun createFromParcel(parcel: Parcel): EntryPoint {
            return EntryPoint(
                type = Type.valueOf(parcel.readString()!!),
                unitId = parcel.readString(),
                sessionId = parcel.readParcelable(EntryPoint::class.java.classLoader),
                namePostfix = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EntryPoint?> {
            return arrayOfNulls(size)
        }
    }
}
