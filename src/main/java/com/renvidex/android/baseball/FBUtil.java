/*
 * Builds one-entry Bundles for analytics. A page-view Bundle is keyed by PARAM_PAGE_NAME and a
 * click Bundle by PARAM_BTN_NAME, each holding the given string.
 */
package com.renvidex.android.baseball;

import android.os.Bundle;

public class FBUtil {
    public static Bundle createPVEventData(String screen) {
        Bundle data = new Bundle();
        data.putString(FBParam.PARAM_PAGE_NAME, screen);
        return data;
    }

    public static Bundle createClickEventData(String button) {
        Bundle data = new Bundle();
        data.putString(FBParam.PARAM_BTN_NAME, button);
        return data;
    }
}
