/*
 * Only SUCCESS counts as success; reward defaults to 0, as it does for the failure statuses unless
 * one is given.
 */
package com.zenvitec.buzzad.benefit.presentation.reward

/**
 * The answer to a reward request: the reward paid, or why none was.
 */
class RewardResult(val status: Status, val reward: Int = 0) {
    override fun toString() = "RewardResult($status, $reward)"
    enum class Status {
        SUCCESS,
        ALREADY_PARTICIPATED,
        REQUEST_FAILED
    }

    val isSuccess: Boolean
        get() = status == Status.SUCCESS
}
