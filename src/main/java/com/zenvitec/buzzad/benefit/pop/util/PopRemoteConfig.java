/*
 * Process-wide singleton wrapping at most one RemoteConfig. init and getBoolean share that
 * nullable field, and init checks and sets it under the object's lock.
 */
package com.zenvitec.buzzad.benefit.pop.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.core.network.ParamsBuilder;
import com.zenvitec.lib.config.ConfigParams;
import com.zenvitec.lib.config.RemoteConfig;

/**
 * The pop unit's remote config (the BASE host's configs of the app and the unit), fetched with the
 * session's token once the session is ready (BuzzAdPopSessionReadyReceiver); until then every value
 * is its default.
 */
public class PopRemoteConfig {
    /**
     * The public field and getInstance both return this same instance.
     */
    public static final PopRemoteConfig instance = new PopRemoteConfig();

    @Nullable
    private RemoteConfig remoteConfig;

    public static PopRemoteConfig getInstance() {
        return instance;
    }

    /** Only the first call has an effect. */
    public synchronized void init(Context context, String appId, String unitId, String token) {
        if (remoteConfig == null) {
            // A unit id that does not parse as a long, such as "abc", leaves unit null instead of
            // failing init.
            Long unit = null;
            try {
                unit = Long.parseLong(unitId);
            } catch (NumberFormatException ignored) {
            }
            // The app id, unit, SDK name, version and token are fixed at the first init; a later
            // call with a newer token changes nothing.
            remoteConfig = new RemoteConfig(context, new ConfigParams.Builder(appId).unitId(unit)
                    .sdkName("BuzzAdBenefit").sdkVersion("3.5.0").sdkVersionCode(ParamsBuilder.SDK_VERSION_CODE).authToken(token).build());
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Each read is delegated once the config exists; the caller's default is passed through as
        // the fallback.
        return remoteConfig == null ? defaultValue : remoteConfig.getBoolean(key, defaultValue);
    }
}
