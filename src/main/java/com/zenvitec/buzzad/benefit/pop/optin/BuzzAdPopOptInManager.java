/*
 * Reads and writes one boolean flag in the injected DataStore. isPopEnabledAndHasPermission also
 * requires OverlayPermissionUseCase to report the overlay permission.
 */
package com.zenvitec.buzzad.benefit.pop.optin;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.pop.permission.OverlayPermissionUseCase;

import javax.inject.Inject;

/**
 * Whether the user has the pop on (kept in the SDK's store), so that a restart brings it back only
 * while it is on and the app may draw overlays.
 */
public class BuzzAdPopOptInManager {
    static final String KEY_POP_ENABLED = "com.zenvitec.buzzad.benefit.pop.KEY_POP_ENABLED";

    private final DataStore dataStore;

    @Inject
    public BuzzAdPopOptInManager(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    public boolean isPopEnabled() {
        // Boolean.TRUE.equals treats a missing or null stored value as off, without unboxing a
        // null.
        return Boolean.TRUE.equals(dataStore.get(KEY_POP_ENABLED, Boolean.class));
    }

    public void enablePop() {
        dataStore.set(KEY_POP_ENABLED, true);
    }

    public void disablePop() {
        dataStore.set(KEY_POP_ENABLED, false);
    }

    public boolean isPopEnabledAndHasPermission(Context context) {
        // Short-circuits, so the permission is not checked while the flag is off.
        return isPopEnabled() && OverlayPermissionUseCase.hasPermission(context);
    }
}
