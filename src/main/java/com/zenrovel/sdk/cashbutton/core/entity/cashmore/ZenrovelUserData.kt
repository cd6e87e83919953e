package com.zenrovel.sdk.cashbutton.core.entity.cashmore

import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType

/**
 * The host app's user the SDK signs in: the app's own user id (sent as the provider's user id) and
 * the optional profile.
 */
class ZenrovelUserData @JvmOverloads constructor(
    val userID: String,
    val nickname: String? = null,
    val gender: UserGenderType? = null,
    val birthYear: String? = null
) {
    fun isNotEmpty(): Boolean = userID.isNotEmpty()
}
