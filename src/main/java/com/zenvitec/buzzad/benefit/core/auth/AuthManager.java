/*
 * Keeps one UserProfile in memory and mirrors every change to DataStore under a fixed key, so it
 * survives restarts. setUserProfile decides whether the session key carries over. When a user id
 * has no session, requestSession calls the session API on the io scheduler and, back on the main
 * thread, writes the new key only if the same user is still set.
 */
package com.zenvitec.buzzad.benefit.core.auth;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.network.SessionServiceApi;
import com.zenvitec.buzzad.benefit.event.SessionReadyEvent;
import com.zenvitec.buzzad.benefit.remoteconfig.AppTrackerRemoteConfig;
import com.zenvitec.lib.BuzzLog;
import com.zenvitec.lib.rxbus.RxBus;

import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the user profile; setting one opens a session on the ad server, whose session key is the
 * auth token of every later call. A ready session is announced with {@link SessionReadyEvent} and
 * starts the app tracker's remote config with its token.
 */
public class AuthManager implements BuzzAdSessionRepository {
    private static final String TAG = "AuthManager";
    private static final String KEY_USER_PROFILE = "com.zenvitec.buzzad.benefit.KEY_USER_PROFILE";

    private final Context context;
    private final String appId;
    private final DataStore dataStore;
    private final SessionServiceApi sessionServiceApi;
    private UserProfile userProfile;

    public AuthManager(Context context, String appId, DataStore dataStore, SessionServiceApi sessionServiceApi) {
        this.context = context;
        this.appId = appId;
        this.dataStore = dataStore;
        this.sessionServiceApi = sessionServiceApi;
        UserProfile stored = dataStore.get(KEY_USER_PROFILE, UserProfile.class);
        // With nothing stored, a profile built from null is used, so the field starts non-null and
        // no session exists.
        this.userProfile = stored != null ? stored : new UserProfile.Builder(null).build();
    }

    @Nullable
    public String getAuthToken() {
        return userProfile.getSessionKey();
    }

    @Override
    public UserProfile getUserProfile() {
        return userProfile;
    }

    @Override
    public boolean hasSession() {
        String key = userProfile.getSessionKey();
        // Empty and null keys both count as no session.
        return key != null && !key.isEmpty();
    }

    /**
     * A new user (or none), or a profile without the session key (the profile form's update),
     * drops the session; a user id then asks the server for a new session with the profile.
     */
    public void setUserProfile(@Nullable UserProfile profile) {
        UserProfile current = userProfile;
        boolean sameUser = profile != null && profile.getUserId() != null
                && profile.getUserId().equals(current.getUserId());
        UserProfile.Builder builder = new UserProfile.Builder(profile)
                .adId(LoadAdIdUseCase.INSTANCE.execute(dataStore))
                .sessionKey(sameUser ? profile.getSessionKey() : null);
        // Stored before the check, so hasSession and requestSession read the new profile.
        store(builder.build());
        if (profile != null && profile.getUserId() != null && !hasSession()) {
            requestSession();
        }
    }

    private void requestSession() {
        // Captured so the response can be matched against whichever user is set when it arrives.
        final UserProfile profile = userProfile;
        // A birth year of 0 is sent as absent, and gender goes as its enum name or absent when
        // null.
        sessionServiceApi.requestSession(appId, profile.getUserId(), profile.getAdId(),
                        Build.MODEL, Locale.getDefault().toString(),
                        profile.getBirthYear() == 0 ? null : String.valueOf(profile.getBirthYear()),
                        profile.getGender() == null ? null : profile.getGender().name())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getResult() == null || response.getResult().getSessionKey() == null) {
                        BuzzLog.e(TAG, "session: no session key (" + response.getMessage() + ")");
                        return;
                    }
                    // A response for a user who has since been replaced is dropped; only ids are
                    // compared, so the same user set again still receives the key.
                    if (profile.getUserId() == null || !profile.getUserId().equals(userProfile.getUserId())) {
                        return;
                    }
                    // Stored before publishing, so event listeners that read getUserProfile see
                    // the new key.
                    store(new UserProfile.Builder(userProfile)
                            .sessionKey(response.getResult().getSessionKey()).build());
                    RxBus.publish(new SessionReadyEvent(userProfile));
                    AppTrackerRemoteConfig.getInstance().init(context, appId, userProfile.getAdId(), userProfile.getSessionKey());
                }, error -> BuzzLog.e(TAG, "session request failed", error));
    }

    private void store(UserProfile profile) {
        userProfile = profile;
        dataStore.set(KEY_USER_PROFILE, profile);
    }
}
