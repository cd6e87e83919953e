/*
 * The message is the type name; RewardDataSourceRetrofit sets a cause only for mapped call
 * failures.
 */
package com.zenvitec.buzzad.benefit.core.ad.reward

/** Why a reward request earned nothing. */
class RewardError(val type: Type, cause: Throwable? = null) : Exception(type.name, cause) {
    enum class Type {
        ALREADY_REWARDED,
        SERVER_ERROR
    }
}
