// Stand-in written for this project: the Outbrain SDK is not served by any registry. Only the
// members the project calls.
package com.outbrain.OBSDK;

import android.content.Context;

public class Outbrain {
    private static String partnerKey;

    /** Keeps the partner key; there is no Outbrain server here. */
    public static void register(Context context, String key) {
        partnerKey = key;
    }
}
