// Stand-in written for this project: the roulette game SDK (com.zenvitec.buzzroulette) is not in the
// tree and no registry serves it. Only the members the benefit SDK calls; there is no roulette
// server here, so the game is never available and has no tickets.
package com.zenvitec.buzzroulette;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import io.reactivex.Single;

public final class BuzzRoulette {
    public interface StartListener {
        void onStarted();

        void onFailure();
    }

    private static boolean zenvitecEnabled;

    private BuzzRoulette() {
    }

    public static void initialize(Application application, String appId) {
    }

    public static void setZenvitecEnabled(boolean enabled) {
        zenvitecEnabled = enabled;
    }

    public static boolean isAvailable() {
        return false;
    }

    public static boolean isProfileSet() {
        return false;
    }

    public static void setProfile(String externalId, String adId, String extra) {
    }

    public static Single<Integer> getAvailableTicketCount() {
        return Single.just(0);
    }

    public static Single<Boolean> launch(Context context) {
        return Single.just(false);
    }

    public static void start(Activity activity, StartListener listener) {
        listener.onFailure();
    }
}
