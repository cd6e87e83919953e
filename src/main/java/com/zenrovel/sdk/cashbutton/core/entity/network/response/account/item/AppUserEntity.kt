/*
 * Immutable holder for one app user's account fields; gender and state are typed, and the birth
 * date stays a raw string.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account.item

import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserStateType

data class AppUserEntity(
    val appID: String,
    val nickname: String,
    val gender: UserGenderType,
    val birthDate: String,
    val state: UserStateType,
    val inviteCode: String,
)
