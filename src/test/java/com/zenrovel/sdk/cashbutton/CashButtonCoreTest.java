/*
 * Drives the cash-button SDK's core the way the host app does: CashButtonChannelingConfig.start
 * signs a user in, and the tests then call ApiCash and AppDataStore directly and read back
 * balances, history and flags. Answers arrive on other threads, so each test writes them into
 * arrays or lists and polls with waitFor until they appear. Reward.answer switches the server to a
 * fixed HTTP status for the requests that follow, and answer(0) switches it back. Flower turns
 * 401, 403 and 503 answers into broadcasts that a FlowerEventReceiver delivers to an
 * IFlowerEventListener.
 */
package com.zenrovel.sdk.cashbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.renvidex.android.baseball.R;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.AppDataStore;
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ReqCashHistory;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashHistory;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashUse;
import com.zenrovel.sdk.cashbutton.core.flow.Flower;
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventReceiver;
import com.zenrovel.sdk.cashbutton.core.flow.IFlowerEventListener;
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback;
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository;
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Reward;

/** The cash-button SDK's core as the app starts it, against the reward server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CashButtonCoreTest extends OnStandIns {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Starts the SDK as the app does; tells whether the user was signed in. */
    private boolean start(String userID) throws InterruptedException {
        // A one-element array lets the anonymous callback write its answer; null means start has
        // not answered yet, and true or false is the outcome.
        Boolean[] result = {null};
        CashButtonChannelingConfig.start(activity, new ZenrovelUserData(userID), new ICashButtonCallbackHandler() {
            public void onSuccess() { result[0] = true; }
            public void onFailure() { result[0] = false; }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    /**
     * Adapts a list into an envelope callback; failures are dropped, so a failed call leaves the
     * list empty and the waitFor on it keeps waiting.
     */
    private static <T> IEnvelopeCallback<T> into(List<T> answers) {
        return new IEnvelopeCallback<T>() {
            public void onSuccess(T success) { answers.add(success); }
            public void onFailure(EnvelopeFailure failure) { }
        };
    }

    @Test
    public void startSignsInAndARefusedSecretFails() throws Exception {
        assertTrue(start("core-device-1"));
        assertTrue(AppConstants.Account.INSTANCE.isLogin() && ZenrovelSDK.INSTANCE.isLoginVerify());
        assertEquals("포인트", AppConstants.Setting.AppInfo.INSTANCE.getCurrencyName());
        assertEquals(1000, PrefRepository.Account.INSTANCE.getCash());

        Application app = RuntimeEnvironment.getApplication();
        // Initializes again with the app's real id but a wrong secret, so the next sign-in of the
        // same device is refused and start reports failure.
        CashButtonChannelingConfig.initializer(app, app.getString(R.string.zenrovel_app_id), "not-the-secret");
        assertFalse(start("core-device-1"));
    }

    @Test
    public void usedCashShowsInBalanceAndHistory() throws Exception {
        assertTrue(start("core-device-2"));
        int before = PrefRepository.Account.INSTANCE.getCash();
        List<ResCashUse> used = new ArrayList<>();
        ApiCash.INSTANCE.postUse(120, 1, "core-test-use", into(used));
        waitFor(() -> !used.isEmpty());

        boolean[] synced = {false};
        // synchronization takes a Kotlin function; returning null from Java satisfies its Unit
        // result, and ok tells whether the refresh from the server succeeded.
        AppDataStore.Cash.INSTANCE.synchronization(ok -> { synced[0] = ok; return null; });
        waitFor(() -> synced[0]);
        // The refreshed balance drops by exactly the used amount, for example from 1000 to 880.
        assertEquals(before - 120, AppDataStore.Cash.INSTANCE.getBalance());

        // History is asked for today's date, the day of the use just posted.
        LocalDate today = LocalDate.now();
        ReqCashHistory request = new ReqCashHistory();
        request.setYear(today.getYear());
        request.setMonth(today.getMonthValue());
        request.setDate(today.getDayOfMonth());
        List<ResCashHistory> history = new ArrayList<>();
        ApiCash.INSTANCE.getHistory(request, into(history));
        waitFor(() -> !history.isEmpty());
        // Matches this test's entry by its description and amount, since the day may hold other
        // rows.
        assertTrue(history.get(0).getHistory().stream().anyMatch(it -> it.getDescription().equals("core-test-use") && it.getCash() == 120));
    }

    @Test
    public void refusedForbiddenAndInspectionAnswersReachTheirFlowerHandlers() throws Exception {
        assertTrue(start("core-device-3"));
        List<String> events = new ArrayList<>();
        FlowerEventReceiver receiver = FlowerEventReceiver.Companion.create(activity, new IFlowerEventListener() {
            public void unAuthenticated() { events.add("401"); }
            public void forbidden() { events.add("403"); }
            public void inspection() { events.add("503"); }
        }).build();
        try {
            // An access token the server rejects makes the next sync answer 401, which Flower
            // passes to unAuthenticated.
            AppConstants.Account.INSTANCE.setAccessToken("expired-token");
            AppDataStore.Cash.INSTANCE.synchronization(null);
            // Each step waits for the whole event list, so an extra or reordered event fails the
            // check.
            waitFor(() -> events.equals(Arrays.asList("401")));
            Reward.answer(403);
            AppDataStore.Cash.INSTANCE.synchronization(null);
            waitFor(() -> events.equals(Arrays.asList("401", "403")));
            Reward.answer(503);
            AppDataStore.Cash.INSTANCE.synchronization(null);
            waitFor(() -> events.equals(Arrays.asList("401", "403", "503")));
            // A 503 answer also marks the SDK as inspecting and stores the inspection notice and
            // its link.
            assertTrue(ZenrovelSDK.INSTANCE.getInspecting());
            assertEquals("https://www.example.com/notice/inspection", ZenrovelSDK.INSTANCE.getInspectionSetting().getLink());
        } finally {
            // Resets the server's forced status and unregisters the receiver even when an
            // assertion fails, so later tests get normal answers.
            Reward.answer(0);
            receiver.destroy();
        }
    }

    @Test
    public void flowerSendsOneBroadcastForABurstOfTheSameEvent() {
        int[] unauthorized = {0};
        FlowerEventReceiver receiver = FlowerEventReceiver.Companion.create(activity, new IFlowerEventListener() {
            public void unAuthenticated() { unauthorized[0]++; }
        }).build();
        // Three identical calls in a burst.
        for (int i = 0; i < 3; i++) {
            Flower.INSTANCE.unauthorized();
        }
        // Advances the clock 500 ms so any delayed broadcast is delivered; the listener must still
        // see the event only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        receiver.destroy();
        assertEquals(1, unauthorized[0]);
    }
}
