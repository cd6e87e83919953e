package com.zenrovel.sdk.cashbutton.core.entity.exchange

/**
 * The exchange being confirmed: won is what the host app gives, cash what it costs.
 */
internal class ExchangeTransferEntity {
    var won: Int = 0
    var cash: Int = 0
}
