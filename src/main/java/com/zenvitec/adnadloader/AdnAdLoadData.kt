/*
 * Carries one mediated ad request as a data class, so equality and copy cover every field. Only
 * the network and placementId are required; the other fields default to null when they are not
 * given.
 */
package com.zenvitec.adnadloader

/**
 * What an SDK-mediated creative names: the network and the ids its loader asks with.
 */
data class AdnAdLoadData(
    val type: AdnNetwork,
    val placementId: String,
    val publisherId: String? = null,
    val referralUrl: String? = null,
    val adInfoIconPosition: AdInfoIconPosition? = null,
    val autoPlayPolicy: AutoPlayPolicy? = null,
) {
    enum class AdnNetwork { OUTBRAIN, ADFIT, ADFIT_NATIVE, IGAW_NATIVE, IGAW_BANNER, FIVE }

    enum class AdInfoIconPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    enum class AutoPlayPolicy { DISABLED, ENABLED, ON_WIFI }
}
