/*
 * Starts the host app's MainActivity with the cash button on, one device id per test, and opens
 * its dashboard. From there the tests follow the ticket button into the roulette and the
 * ticket-acquire screens, the random reward page and the offerwall tab. RecyclerViews and the
 * ViewPager are measured and laid out by hand, so their rows exist before getChildAt and
 * performClick. Balances, ticket counts and receivable counts are read from AppDataStore and from
 * the screens' text, and waitFor polls them until the server's answers arrive. The roulette test
 * pauses the Choreographer, so animation frames advance only as the clock does.
 */
package com.zenrovel.sdk.cashbutton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.renvidex.android.baseball.MainActivity;
import com.renvidex.android.baseball.R;
import com.zenrovel.sdk.cashbutton.core.AppDataStore;
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper;
import com.zenrovel.sdk.cashbutton.core.flow.Flower;
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository;
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout;
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity;
import com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferwallViewActivity;
import com.zenrovel.sdk.cashbutton.ui.common.randomreward.RandomRewardViewActivity;
import com.zenrovel.sdk.cashbutton.ui.common.roulette.RouletteListActivity;
import com.zenrovel.sdk.cashbutton.ui.common.roulette.RouletteViewActivity;
import com.zenrovel.sdk.cashbutton.ui.common.ticket.CashTicketAcquireActivity;
import com.zenrovel.sdk.cashbutton.ui.common.ticket.RvTicketAcquireActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** The dashboard's ticket button, random reward and offerwall tab: roulette, tickets, the reward page, offerwall ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashButtonRouletteTest extends OnStandIns {
    private final Application app = RuntimeEnvironment.getApplication();
    private CashButtonLayout button;

    @Before
    public void startProviders() {
        // Sets up FirebaseInitProvider as the app would, since Robolectric does not start manifest
        // content providers by itself.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
    }

    /** MainActivity with the cash button on for the device's user, its dashboard open. */
    private MainActivity dashboard(String device) throws InterruptedException {
        // A distinct ANDROID_ID per test gives each test its own user on the server.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The assignment inside the lambda stores the cash button in the field as soon as the view
        // tagged CashButtonLayout.NAME is attached.
        waitFor(() -> (button = main.findViewById(android.R.id.content).findViewWithTag(CashButtonLayout.NAME)) != null);
        while (shadowOf(main).getNextStartedActivity() != null) ; // the first launch's tutorial
        // The dashboard opens only after the queued launches are cleared, so next sees just the
        // screens the test starts.
        button.showDashBoard();
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void ticketButtonOpensTheRouletteWhoseSpinUsesATicketAndPaysTheItem() throws Exception {
        MainActivity main = dashboard("roulette-device-1");
        button.getBinding().avtCpBaseTicketButton.performClick();
        RouletteListActivity list = next(main, RouletteListActivity.class);
        // Polls the shown count until the server's ticket quantity, 2, is bound.
        waitFor(() -> "보유 티켓 2장".equals(text(list, R.id.avt_cp_rla_tv_cash_ticket_quantity)));
        RecyclerView games = list.findViewById(R.id.avt_cp_crwvl_inner_list);
        waitFor(() -> games.getAdapter().getItemCount() == 1);
        // Measure and layout with no parent make the RecyclerView create its row views, so the
        // game row can be tapped.
        games.measure(0, 0);
        games.layout(0, 0, 720, 1000);
        games.getChildAt(0).performClick();

        ShadowChoreographer.setPaused(true); // frames only as the clock moves: the winner line rolls forever
        RouletteViewActivity roulette = next(list, RouletteViewActivity.class);
        int cash = AppDataStore.Cash.INSTANCE.getBalance();
        roulette.findViewById(R.id.avt_cp_rva_ly_roulette_play).performClick();
        waitFor(() -> roulette.findViewById(R.id.avt_cp_rva_ly_roulette_result_container).getVisibility() == View.VISIBLE);
        String won = text(roulette, R.id.avt_cp_rva_iv_roulette_result_text); // "<amount>캐시 당첨"
        // The amount is the text before '캐', for example "30캐시 당첨" gives 30, and the balance must
        // rise by it.
        waitFor(() -> AppDataStore.Cash.INSTANCE.getBalance() == cash + Integer.parseInt(won.substring(0, won.indexOf('캐'))));
        // The spin used one ticket: 2 becomes 1.
        waitFor(() -> "보유 티켓 1장".equals(text(roulette, R.id.avt_cp_rva_tv_cash_ticket_count)));
        // the winners read anew: the user's win heads them, said once; they roll on past the 5 s auto-scroll
        RecyclerView winners = roulette.findViewById(R.id.avt_cp_rva_rcv_winner_list);
        // The winner line is the user's nickname followed by "님 " and the win text.
        String line = PrefRepository.Account.INSTANCE.getNickname() + "님 " + won;
        waitFor(() -> {
            // Nothing lays out the list by itself here, so each poll measures and lays it out
            // again before reading the first row.
            winners.measure(0, 0);
            winners.layout(0, 0, 720, 1000);
            return winners.getChildCount() > 0 && line.equals(((android.widget.TextView) winners.getChildAt(0).findViewById(R.id.avt_cp_lrwdl_tv_title)).getText().toString());
        });
        // Six seconds carries the list past its 5 s auto-scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // the CashPop bar's ticket button lands on the roulette too
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Sends the bar's ticket-landing intent as a broadcast; the roulette list is started on
        // the application, so it is read from the application's shadow.
        NotifyHelper.INSTANCE.getPendingBroadCastIntent(main, Flower.INSTANCE.getACTION_NAME_TICKET_LANDING()).send();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(RouletteListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acquireButtonsGiveATicketByTouchAndByVideo() throws Exception {
        MainActivity main = dashboard("roulette-device-2");
        PrefRepository.Account.INSTANCE.setAgeVerified(true);
        button.getBinding().avtCpBaseTicketButton.performClick();
        RouletteListActivity list = next(main, RouletteListActivity.class);
        // Both receivable counts are loaded before any acquire: 2 by touch and 5 by video.
        waitFor(() -> AppDataStore.TicketCondition.INSTANCE.getReceivableCount() == 2 && AppDataStore.RvTicketCondition.INSTANCE.getReceivableCount() == 5);

        list.findViewById(R.id.avt_cp_rla_button_cash_ticket_acquire).findViewById(R.id.avt_cp_ctabl_ly_content).performClick();
        CashTicketAcquireActivity touch = next(list, CashTicketAcquireActivity.class);
        touch.findViewById(R.id.avt_cp_rtaa_button_acquire).performClick();
        waitFor(touch::isFinishing);
        // Acquiring by touch raises tickets from 2 to 3 and lowers the touch receivable count from
        // 2 to 1.
        waitFor(() -> "보유 티켓 3장".equals(text(list, R.id.avt_cp_rla_tv_cash_ticket_quantity)));
        waitFor(() -> AppDataStore.TicketCondition.INSTANCE.getReceivableCount() == 1);

        list.findViewById(R.id.avt_cp_rla_button_cash_ticket_rv_acquire).findViewById(R.id.avt_cp_ctabl_ly_content).performClick();
        RvTicketAcquireActivity video = next(list, RvTicketAcquireActivity.class);
        video.findViewById(R.id.avt_cp_rtaa_button_acquire).performClick();
        waitFor(video::isFinishing);
        // Acquiring by video raises tickets from 3 to 4 and lowers the video receivable count from
        // 5 to 4.
        waitFor(() -> "보유 티켓 4장".equals(text(list, R.id.avt_cp_rla_tv_cash_ticket_quantity)));
        waitFor(() -> AppDataStore.RvTicketCondition.INSTANCE.getReceivableCount() == 4);
    }

    @Test
    public void randomRewardOnTheDashboardOpensItsPageWhichPaysAfterTheCountdown() throws Exception {
        MainActivity main = dashboard("roulette-device-3");
        View offer = button.findViewById(R.id.avt_cp_random_reward_view);
        // The random reward view becomes visible once its offer is loaded.
        waitFor(() -> offer.getVisibility() == View.VISIBLE);
        int cash = AppDataStore.Cash.INSTANCE.getBalance();
        ((android.view.ViewGroup) offer).getChildAt(0).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        RandomRewardViewActivity page = next(main, RandomRewardViewActivity.class);
        WebView web = page.findViewById(R.id.avt_cp_rrva_wv_view);
        // Calls the page client's onPageFinished by hand to signal that the page loaded; the
        // payment follows only after that.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        // The page pays 5 cash.
        waitFor(() -> AppDataStore.Cash.INSTANCE.getBalance() == cash + 5);
    }

    @Test
    public void offerwallTabListsItsTabsAdsAndPaysAnAdAfterItsClickAndConversion() throws Exception {
        MainActivity main = dashboard("roulette-device-4");
        button.findViewById(R.id.avt_cp_cbml_ly_tab_menu_offerwall).performClick();
        // The offerwall tab opens the dashboard activity on that tab.
        AvtDashBoardMainActivity tabs = next(main, AvtDashBoardMainActivity.class);
        androidx.viewpager.widget.ViewPager pages = tabs.findViewById(R.id.avt_cp_omf_vp_content);
        // Waits until the pager has its two pages.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // Exact 720×1000 specs lay out the pager, then its first page, so the ad rows get views.
        pages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 720, 1000);
        RecyclerView all = (RecyclerView) pages.getChildAt(0);
        all.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        all.layout(0, 0, 720, 1000);
        assertEquals(2, all.getAdapter().getItemCount());
        all.getChildAt(0).performClick();

        OfferwallViewActivity ad = next(tabs, OfferwallViewActivity.class);
        // The detail shows the ad's reward, +300, once loaded.
        waitFor(() -> "+300".equals(text(ad, R.id.avt_cp_ova_tv_reward)));
        int cash = AppDataStore.Cash.INSTANCE.getBalance();
        ad.findViewById(R.id.avt_cp_ova_button_confirm).performClick();
        waitFor(() -> shadowOf(ad).peekNextStartedActivity() != null);
        // Confirm opens the ad's landing page.
        assertEquals("https://www.example.com/ad/1", shadowOf(ad).getNextStartedActivity().getDataString());
        ad.findViewById(R.id.avt_cp_ova_button_validate).performClick();
        // Validate reports the conversion, after which the balance rises by the 300 shown.
        waitFor(() -> AppDataStore.Cash.INSTANCE.getBalance() == cash + 300);
    }
}
