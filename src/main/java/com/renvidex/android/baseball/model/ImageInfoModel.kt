/*
 * Pairs an image Uri with a checked flag and makes it Parcelable: writeToParcel stores the Uri,
 * then the flag as 1 or 0.
 */
package com.renvidex.android.baseball.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageInfoModel(var uri: Uri, var isCheck : Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageInfoModel> {
        override fun createFromParcel(parcel: Parcel): ImageInfoModel {
            // CREATOR must read in the same order as writeToParcel wrote, and the !! throws if the
            // stored Uri is null.
            return ImageInfoModel(
                parcel.readParcelable(ImageInfoModel::class.java.classLoader)!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ImageInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
