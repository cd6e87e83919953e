/*
 * Holds a parcelable rule for how long a video must be watched and turns it into whole seconds for
 * a given duration. The type chooses between the full length, one second, a percentage of the
 * length or a fixed time.
 */
package com.zenvitec.buzzvideo.model

import android.os.Parcel
import android.os.Parcelable

internal data class MinimumTime(
    val type: Type,
    val value: Int
) : Parcelable {

    enum class Type {
        PlayEnd, PlayStart, Percentage, Time, Unknown
    }

    private fun clampToNonNegative(duration: Long): Long =
        if (duration < 0) 0 else duration

    // Duration is given in milliseconds; the result is in seconds, never above the duration and at least 1.
    fun makeMinimumTimeInSecond(durationInMilliSecond: Long): Long {
        // A non-positive duration returns -1, which differs from every normal result because those
        // are never below 1.
        if (durationInMilliSecond <= 0) {
            return -1L
        }

        // Integer division truncates, so 90500 ms becomes 90 s.
        val duration = clampToNonNegative(durationInMilliSecond) / 1000
        val expectedMinimumTimeInSecond = when (type) {
            Type.PlayEnd, Type.Unknown -> duration
            Type.PlayStart -> 1L
            // With value 30 and 90 s this gives 2700 / 100 = 27. With value 1 and 50 s it gives 0,
            // which is later raised to 1.
            Type.Percentage -> (value * duration) / 100
            Type.Time -> value.toLong()
        }

        // Time with value 120 on a 90 s video is capped to 90.
        val minimumTimeInSecond =
            if (expectedMinimumTimeInSecond > duration) duration else expectedMinimumTimeInSecond
        return if (minimumTimeInSecond > 0) minimumTimeInSecond else 1L
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is written by name before the value, and createFromParcel reads them in the
        // same order. valueOf throws on a name that is not in Type.
        dest.writeString(type.name)
        dest.writeInt(value)
    }

    companion object CREATOR : Parcelable.Creator<MinimumTime> {
        override fun createFromParcel(parcel: Parcel): MinimumTime {
            return MinimumTime(Type.valueOf(parcel.readString()!!), parcel.readInt())
        }

        override fun newArray(size: Int): Array<MinimumTime?> {
            return arrayOfNulls(size)
        }
    }
}
