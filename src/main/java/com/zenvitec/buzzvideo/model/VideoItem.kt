/*
 * Parcelable data for a fetched video. The minimum time is written inline through its own
 * writeToParcel, so reading must start with MinimumTime.createFromParcel. The remaining fields
 * must be read in exactly the order they are written.
 */
package com.zenvitec.buzzvideo.model

import android.os.Parcel
import android.os.Parcelable

internal data class VideoItem(
    val minimumTime: MinimumTime,
    val finalLandingBeacon: String,
    val postbackUrl: String,
    val sessionId: String,
    val showLandingPageOnOverlay: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        minimumTime.writeToParcel(dest, flags)
        dest.writeString(finalLandingBeacon)
        dest.writeString(postbackUrl)
        dest.writeString(sessionId)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as true
        // for any nonzero value.
        dest.writeInt(if (showLandingPageOnOverlay) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoItem> {
        override fun createFromParcel(parcel: Parcel): VideoItem {
            return VideoItem(
                MinimumTime.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoItem?> {
            return arrayOfNulls(size)
        }
    }
}
