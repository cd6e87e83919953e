/*
 * Reads the stored consent as an int, which callers compare against the ordinals of
 * ADXConsentState.
 */
package com.talralin.gdpr;

import android.content.Context;

/**
 * The user's GDPR consent as the library keeps it (the "adx_gdpr" preferences, key "result", an
 * ADXConsentState ordinal); unknown until it has been stored.
 */
public class ADXGDPR {

    /**
     * Stored values are ordinals, so reordering these constants changes what earlier stored values
     * mean.
     */
    public enum ADXConsentState {
        ADXConsentStateUnknown,
        ADXConsentStateNotRequired,
        ADXConsentStateConfirm,
        ADXConsentStateDenied
    }

    public static int getResultGDPR(Context context) {
        return context.getSharedPreferences("adx_gdpr", Context.MODE_PRIVATE)
                .getInt("result", ADXConsentState.ADXConsentStateUnknown.ordinal());
    }
}
