/*
 * Callback pair for image loads; each call carries a message string.
 */
package com.talralin.ads.mediation.nativeads.util;

/**
 * The one outcome of an image load.
 */
public interface ImageModuleEventListener {
    void onLoaded(String message);
    void onFailedToLoad(String message);
}
