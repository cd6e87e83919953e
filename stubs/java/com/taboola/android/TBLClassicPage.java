// Stand-in written for this project: the Taboola SDK's page (not served by any registry), with
// only the members the app calls.
package com.taboola.android;

import android.content.Context;

import com.taboola.android.listeners.TBLClassicListener;

/** One page of the app (its URL and type) on which units are placed. */
public class TBLClassicPage {
    /**
     * Drops URL and type; real Taboola pages send both.
     */
    TBLClassicPage(String pageUrl, String pageType) { }

    public TBLClassicUnit build(Context context, String placement, String mode, int placementType, TBLClassicListener listener) {
        return new TBLClassicUnit(context, this, placement, mode, listener);
    }
}
