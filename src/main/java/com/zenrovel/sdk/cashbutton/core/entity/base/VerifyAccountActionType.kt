package com.zenrovel.sdk.cashbutton.core.entity.base

enum class VerifyAccountActionType {
    INPUT_INVITE_CODE, COPY_INVITE_CODE, INVITE_FRIEND
}
