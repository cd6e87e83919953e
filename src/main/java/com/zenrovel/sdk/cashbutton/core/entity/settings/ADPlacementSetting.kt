/*
 * Groups the string settings for seven ad surfaces into one immutable value, with one nested data
 * class per surface and every field a non-null String that has no default. Nothing here checks or
 * changes the strings. Equality compares contents, and a change needs copy.
 */
package com.zenrovel.sdk.cashbutton.core.entity.settings

/**
 * All seven properties are required and non-null, so a partial setting cannot be built; any
 * missing value must be handled before this constructor is called.
 */
data class ADPlacementSetting(
    val inApp: InApp,
    val cashButton: CashButton,
    val cashTicket: CashTicket,
    val rvTicket: RvTicket,
    val cashBox: CashBox,
    val poppopBox: PopPopBox,
    val attendanceBox: AttendanceBox,
) {
    /**
     * InApp has no popup or interstitial fields, only linear, CPC reward and ending strings.
     */
    data class InApp(
        val linearSSP100: String,
        val linearNative100: String,
        val linearSSP: String,
        val linearNative: String,
        val cpcReward: String,
        val endingSSP: String,
        val endingNative: String,
    )

    /**
     * CashButton holds only the two popup strings.
     */
    data class CashButton(
        val popupSSP: String,
        val popupNative: String,
    )

    /**
     * CashTicket, CashBox, PopPopBox and AttendanceBox declare the same ten fields in the same
     * order, but they are distinct types and not interchangeable. Adding a field to one leaves the
     * others unchanged.
     */
    data class CashTicket(
        val popupSSP: String,
        val popupNative: String,
        val linearSSP100: String,

        val interstitialOpenVideo: String,
        val interstitialOpenSSP: String,
        val interstitialOpenNative: String,
        val interstitialOpenBackfill: String,
        val interstitialCloseSSP: String,
        val interstitialCloseNative: String,
    )

    /**
     * RvTicket has the ten-field layout minus the two popup strings, leaving seven.
     */
    data class RvTicket(
        val linearSSP100: String,

        val interstitialOpenVideo: String,
        val interstitialOpenSSP: String,
        val interstitialOpenNative: String,
        val interstitialOpenBackfill: String,
        val interstitialCloseSSP: String,
        val interstitialCloseNative: String,
    )

    data class CashBox(
        val popupSSP: String,
        val popupNative: String,
        val linearSSP100: String,

        val interstitialOpenVideo: String,
        val interstitialOpenSSP: String,
        val interstitialOpenNative: String,
        val interstitialOpenBackfill: String,
        val interstitialCloseSSP: String,
        val interstitialCloseNative: String,
    )

    data class PopPopBox(
        val popupSSP: String,
        val popupNative: String,
        val linearSSP100: String,

        val interstitialOpenVideo: String,
        val interstitialOpenSSP: String,
        val interstitialOpenNative: String,
        val interstitialOpenBackfill: String,
        val interstitialCloseSSP: String,
        val interstitialCloseNative: String,
    )

    data class AttendanceBox(
        val popupSSP: String,
        val popupNative: String,
        val linearSSP100: String,

        val interstitialOpenVideo: String,
        val interstitialOpenSSP: String,
        val interstitialOpenNative: String,
        val interstitialOpenBackfill: String,
        val interstitialCloseSSP: String,
        val interstitialCloseNative: String,
    )
}
