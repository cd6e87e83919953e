/*
 * Keeps renderers in the order they were registered, and that order decides which renderer gets an
 * ad.
 */
package com.talralin.ads.nativeads.renderer;

import com.talralin.ads.nativeads.BaseNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The renderers of a native ad loader; an ad goes to the first one that supports it.
 */
public class AdRendererRegistry {

    private final List<AdxAdRenderer> mRenderers = new ArrayList<>();

    public void registerAdRenderer(AdxAdRenderer renderer) {
        mRenderers.add(renderer);
    }

    public AdxAdRenderer getRendererForAd(BaseNativeAd ad) {
        for (AdxAdRenderer renderer : mRenderers) {
            if (renderer.supports(ad)) {
                return renderer;
            }
        }
        // No renderer accepted the ad, which is also the result when none are registered.
        return null;
    }
}
