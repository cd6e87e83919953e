/*
 * Abstract base for native ads that provide text fields plus ready-made icon, media and ad-choice
 * views. Subclasses supply the content getters, destroy and interaction registration, while
 * prepare and clear from BaseNativeAd are routed to register and unregister. The class also keeps
 * a string-keyed extras map for the renderer.
 */
package com.mopub.nativeads;

import android.view.View;

import com.mopub.common.Preconditions;

import java.util.HashMap;
import java.util.Map;

public abstract class ADXMediaViewNativeAd extends BaseNativeAd {

    private final Map<String, Object> mExtras = new HashMap<>();

    @Override
    public abstract void destroy();

    @Override
    public void prepare(final View view) {
        registerViewForInteraction(view);
    }

    @Override
    public void clear(final View view) {
        unregisterViewForInteraction(view);
    }

    abstract public String getTitle();
    abstract public String getText();
    abstract public String getAdvertiserName();
    abstract public String getCallToAction();
    abstract public View getAdIconView();
    abstract public View getAdChoiceView();
    abstract public View getMediaView();
    abstract public void registerViewForInteraction(final View view);
    abstract public void unregisterViewForInteraction(final View view);

    public final Map<String, Object> getExtras() {
        // A fresh copy is returned, so changes made by callers never reach the ad's own map.
        return new HashMap<>(mExtras);
    }

    public final void addExtra(final String key, final Object value) {
        // A null key is dropped without throwing. Null values are accepted, and a repeated key
        // overwrites the earlier value.
        if (!Preconditions.NoThrow.checkNotNull(key, "addExtra key is not allowed to be null")) {
            return;
        }
        mExtras.put(key, value);
    }
}
