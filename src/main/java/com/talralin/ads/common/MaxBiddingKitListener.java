/*
 * Single callback telling whether one bidding-kit attempt delivered its ad.
 */
package com.talralin.ads.common;

/**
 * Result of one AppLovin MAX bidding-kit attempt: true when its ad was delivered.
 */
public interface MaxBiddingKitListener {
    void onAdLoadResult(boolean isSuccess);
}
