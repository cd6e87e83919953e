/*
 * Carries a phone number and a verification ID between Android components by writing both as
 * strings to a Parcel and reading them back in the same order through CREATOR.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

internal data class PhoneNumberParcel(
    val phoneNumber: String,
    val verificationID: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because swapping these two
     * lines would silently swap the fields on the receiving side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.phoneNumber)
        out.writeString(this.verificationID)
    }

    companion object {

        const val NAME: String = "parcel:profile-phone-number-auth"

        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberParcel> = object : Parcelable.Creator<PhoneNumberParcel> {
            override fun createFromParcel(parcel: Parcel): PhoneNumberParcel {
                return PhoneNumberParcel(
                    phoneNumber = parcel.readString()!!,
                    verificationID = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PhoneNumberParcel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
