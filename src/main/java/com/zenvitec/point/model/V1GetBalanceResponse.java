/*
 * A missing amount key reads as 0, and an explicit null reads as null.
 */
package com.zenvitec.point.model;

import com.google.gson.annotations.SerializedName;

public class V1GetBalanceResponse {
    @SerializedName("amount")
    private Long amount = 0L;

    public Long getAmount() {
        return amount;
    }
}
