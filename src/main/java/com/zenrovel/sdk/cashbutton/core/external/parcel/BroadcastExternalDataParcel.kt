/*
 * Defines a Parcelable snapshot of the coin balance, the receivable ticket count and account and
 * notification settings. Its defaults are read from AppDataStore and PrefRepository when the
 * object is constructed, so only pageCode must be passed. writeToParcel writes the ten fields in a
 * fixed order, and CREATOR reads them back in exactly that order, so the two must always be
 * changed together.
 */
package com.zenrovel.sdk.cashbutton.core.external.parcel

import android.os.Parcel
import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

@Suppress("DEPRECATION")
@Deprecated("this data class is not supported")
data class BroadcastExternalDataParcel(
    val coin: Int = AppDataStore.Coin.balance,
    val ticket: Int = AppDataStore.TicketCondition.receivableCount + AppDataStore.RvTicketCondition.receivableCount,
    val pageCode: String,
    val userID: String = PrefRepository.Account.userID,
    val useCash: Boolean = PrefRepository.NotificationBar.useCash,
    val useCashNotify: Boolean = PrefRepository.NotificationBar.useCashNotify,
    val usePopPopBox: Boolean = PrefRepository.Account.allowCashPopNotificationBar,
    val popPopBoxAvailable: Boolean = PrefRepository.PopPopBox.isAvailable,
    val inviteCode: String = PrefRepository.Account.inviteCode,
    val outList: String = PrefRepository.OfferWall.outList,
) : Parcelable {
    companion object {
        internal const val NAME = "parcel:external:broadcast"

        @JvmField
        val CREATOR: Parcelable.Creator<BroadcastExternalDataParcel> =
            object : Parcelable.Creator<BroadcastExternalDataParcel> {
                // Each read must follow the write order. A single mismatch shifts every later
                // field. Parcel returns strings as nullable, and `!!` throws rather than building
                // an object with a null string.
                override fun createFromParcel(source: Parcel): BroadcastExternalDataParcel = BroadcastExternalDataParcel(
                    coin = source.readInt(),
                    ticket = source.readInt(),
                    pageCode = source.readString()!!,
                    userID = source.readString()!!,
                    useCash = source.readInt() != 0,
                    useCashNotify = source.readInt() != 0,
                    usePopPopBox = source.readInt() != 0,
                    popPopBoxAvailable = source.readInt() != 0,
                    inviteCode = source.readString()!!,
                    outList = source.readString()!!
                )

                override fun newArray(size: Int): Array<BroadcastExternalDataParcel?> = arrayOfNulls(size)
            }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(coin)
        writeInt(ticket)
        writeString(pageCode)
        writeString(userID)
        writeInt(if (useCash) 1 else 0)
        writeInt(if (useCashNotify) 1 else 0)
        writeInt(if (usePopPopBox) 1 else 0)
        writeInt(if (popPopBoxAvailable) 1 else 0)
        writeString(inviteCode)
        writeString(outList)
    }
}
