/*
 * Robolectric tests that drive the benefit feed end to end: each test first signs in through the
 * cash-button channeling start (signIn), then opens a feed screen, either the dashboard activity
 * on its FEED tab or a FeedFullscreenActivity started by showFeed, and then taps views, scrolls or
 * calls listeners and waits for item counts, reward texts or started intents. The helpers work on
 * what the screens build: ads counts non-article adapter items, find walks a view tree depth
 * first, and pull calls the SwipeRefreshLayout's private refresh listener by reflection. Tests
 * that count rewards, pages or events begin with AdServer.reset() so earlier tests' calls don't
 * change the counts. One test swaps the SDK's init config and restores it in a finally block,
 * because the SDK state lives in a shared singleton.
 */
package com.zenvitec.buzzad.benefit.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.zenrovel.sdk.cashbutton.CashButtonChannelingConfig;
import com.zenrovel.sdk.cashbutton.ICashButtonCallbackHandler;
import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecHelper;
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType;
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData;
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel;
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase;
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature;
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig;
import com.zenvitec.buzzad.benefit.extauth.presentation.view.ExternalAuthComebackDummyActivity;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderManagerFactory;
import com.zenvitec.buzzad.benefit.presentation.click.ExternalAuthClickCommandFactory;
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet;
import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem;
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFullscreenActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.filter.FeedFilterLayout;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenrovel.sdk.cashbutton.OnStandIns;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import stubserver.AdServer;

/** The benefit feed against the ad stand-in: the cash-button main screen's feed tab, a failing load. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends OnStandIns {
    /**
     * Signs the test device in and waits for the SDK's auth session. A throwaway Activity hosts
     * the start call. The first wait ends on either callback, so it is the second wait, on
     * hasSession, that actually requires the sign-in to have worked. Consent is granted last so
     * that feed screens open without the privacy banner, which the consent test below shows
     * appears otherwise.
     */
    static void signIn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array so the anonymous callback can write the result; null means neither
        // callback has run yet.
        Boolean[] signedIn = {null};
        CashButtonChannelingConfig.start(activity, new ZenrovelUserData("feed-device-1"), new ICashButtonCallbackHandler() {
            public void onSuccess() { signedIn[0] = true; }
            public void onFailure() { signedIn[0] = false; }
        });
        waitFor(() -> signedIn[0] != null);
        waitFor(() -> BuzzAdBenefitBase.getInstance().getCore().getAuthManager().hasSession());
        BuzzAdBenefit.getPrivacyPolicyManager().grantConsent();
    }

    @Test
    public void feedTabShowsTheUnitsAdsInTheCashButtonRowsPageByPageAndATapEarnsOnce() throws Exception {
        AdServer.reset();
        signIn();
        // The MainParcel extra picks BottomTabMenuType.FEED, so the dashboard opens on its feed
        // tab rather than its default tab.
        Intent intent = new Intent().putExtra(MainParcel.NAME, new MainParcel(BottomTabMenuType.FEED, "", "", false));
        intent.setClass(BuzzAdBenefitBase.getInstance().getCore().getContext(), AvtDashBoardMainActivity.class);
        AvtDashBoardMainActivity tabs = Robolectric.buildActivity(AvtDashBoardMainActivity.class, intent).setup().get();
        // The first RecyclerView in depth-first order of the decor view is taken as the feed list,
        // so adding another RecyclerView ahead of it in the layout would change what this test
        // reads.
        RecyclerView list = findList(tabs.getWindow().getDecorView());
        // Five adapter items must be loaded and at least two rows laid out, because the assertions
        // read child 1, the second visible row.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() >= 2);
        TextView title = list.getChildAt(1).findViewById(R.id.avt_cp_cbnl_tv_title);
        assertEquals("Team cap, new season", title.getText().toString());
        assertEquals("+10", ((TextView) list.getChildAt(1).findViewById(R.id.avt_cp_cbnl_tv_reward)).getText().toString());

        // Two taps on the same ad title; the count at the end of the test expects the server to
        // record the reward for ad 102 only once.
        title.performClick();
        title.performClick();
        // Scrolling to position 4, the last of the five items, makes the list ask for the next
        // page, which raises the count to 6.
        list.scrollToPosition(4);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        waitFor(() -> AdServer.events.contains("reward:102"));
        // After the first reward arrives, the main looper is advanced 20 times by 100 ms (2 s of
        // looper time), with short real sleeps between steps, so a duplicate reward request from
        // the second tap would have time to reach the server before the count is checked.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertEquals(1, AdServer.events.stream().filter("reward:102"::equals).count());
    }

    @Test
    public void aUnitWithNothingToShowFailsToLoad() throws Exception {
        signIn();
        // Unit 300102 is the unit the test names as having nothing to show; preload should end in
        // onError rather than onPreloaded.
        FeedHandler handler = new FeedHandler(new FeedConfig.Builder("300102").build(), true);
        // Holds the error passed to onError; the wait below ends only once it is set.
        AdError[] error = {null};
        handler.preload(new FeedHandler.FeedPreloadListener() {
            public void onPreloaded() { }
            public void onError(AdError e) { error[0] = e; }
        });
        waitFor(() -> error[0] != null);
        // A failed load must leave the handler with no ads and a total reward of 0.
        assertEquals(0, handler.getAdsSize());
        assertEquals(0, handler.getTotalReward());
    }

    /** BuzzAdFeed.show (the README's host call) → FeedHandler.startFeedActivity → the feed screen. */
    public static FeedFullscreenActivity showFeed(String unitId) {
        // Builds the feed the same way a host app does and shows it from the application context.
        // Robolectric records the started intent instead of launching anything.
        new BuzzAdFeed.Builder().feedConfig(new FeedConfig.Builder(unitId).build()).build()
                .show(RuntimeEnvironment.getApplication());
        // getNextStartedActivity removes the intent from Robolectric's queue, so each showFeed
        // call takes exactly the intent its own show call produced; the intent is then used to
        // build and set up the activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(FeedFullscreenActivity.class, started).setup().get();
    }

    @Test
    public void theFeedScreenListsAdsArticlesAndTheirRewardAndShowsTheErrorViewWhenTheLoadFails() throws Exception {
        AdServer.reset();
        signIn();
        FeedFullscreenActivity feed = showFeed("300101");
        RecyclerView list = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList);
        TextView totalReward = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.rewardText);
        // The loaded header total reads "30 …" once the first page is in. The list must also hold
        // at least four items before the exact counts are checked.
        waitFor(() -> list.getAdapter().getItemCount() >= 4 && totalReward.getText().toString().startsWith("30 "));
        // Five ads on the first page, and at least two more items whose view type is
        // VIEW_TYPE_ARTICLE.
        assertEquals(5, ads(list));
        assertTrue(list.getAdapter().getItemCount() - ads(list) >= 2);

        FeedFullscreenActivity empty = showFeed("300102");
        // A second screen on the empty unit; its error title's parent container is what becomes
        // visible when the load fails.
        android.view.View error = empty.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedErrorTitle);
        waitFor(() -> ((android.view.View) error.getParent()).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void anEarnInTheFeedCountsTheHeadersAndTheToolbarsTotalAgain() throws Exception {
        AdServer.reset();
        signIn();
        FeedFullscreenActivity feed = showFeed("300101");
        RecyclerView list = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList);
        TextView totalReward = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.rewardText);
        // The toolbar's title shares the id textTitle with the rows' titles. Looking it up from
        // the parent of toolbarRightMenuLayout reaches the toolbar's own title and not a row's.
        TextView title = ((android.view.View) feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.toolbarRightMenuLayout).getParent())
                .findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.textTitle);
        waitFor(() -> list.getChildCount() > 0 && totalReward.getText().toString().startsWith("30 "));
        // Earning ad 101 (+5) lowers the header's remaining total and the toolbar's "up to" figure
        // from 30 to 25.
        list.getChildAt(0).findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.textTitle).performClick(); // ad 101, +5
        waitFor(() -> totalReward.getText().toString().equals("25 points waiting for you") && title.getText().toString().equals("Earn up to 25 points"));
        // after the next page (ad 106, +2) and a pull, an earn still counts
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the last item loads the next page, bringing ad 106 (+2) and making six ads.
        waitFor(() -> ads(list) == 6);
        list.scrollToPosition(0);
        SwipeRefreshLayout swipe = pull(list);
        // The pull reloads from the first page, so the list drops back to five ads; the wait also
        // requires the refresh spinner to be off.
        waitFor(() -> ads(list) == 5 && !swipe.isRefreshing());
        list.scrollToPosition(1);
        // Rows are bound after the scroll, so the holder for position 1 can be null at first.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.textTitle).performClick(); // ad 102, +10
        // Worked numbers: 30 − 5 (ad 101) = 25; the next page adds ad 106's 2, giving 27; earning
        // ad 102 removes 10, giving 17. Both the header and the toolbar title must show 17.
        waitFor(() -> totalReward.getText().toString().equals("17 points waiting for you") && title.getText().toString().equals("Earn up to 17 points"));
    }

    @Test
    public void aRowOfAnEarnedAdReusedForAnotherAdShowsTheRewardIconAgain() throws Exception {
        AdServer.reset();
        signIn();
        FeedFullscreenActivity feed = showFeed("300101");
        RecyclerView list = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList);
        TextView totalReward = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.rewardText);
        waitFor(() -> list.getChildCount() > 0 && totalReward.getText().toString().startsWith("30 "));
        // Keeps the holder of the first row, so the same row view can be bound again to another
        // position below.
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));
        ImageView icon = row.itemView.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.imageReward);
        row.itemView.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.textTitle).performClick(); // ad 101
        // ShadowDrawable.getCreatedFromResId gives the drawable resource the icon was loaded from;
        // after the earn it must be bz_ic_participated.
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == com.zenvitec.buzzad.benefit.presentation.feed.R.drawable.bz_ic_participated);
        // Binding the earned row's holder to position 1 (ad 102, not earned) mimics the
        // RecyclerView reusing it. The icon must switch back to bz_ic_reward instead of keeping
        // the participated icon.
        list.getAdapter().bindViewHolder(row, 1); // the row taken again for ad 102, not earned
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.zenvitec.buzzad.benefit.presentation.feed.R.drawable.bz_ic_reward, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theFeedToolbarsSettingsOpenTheInquiryPage() throws Exception {
        signIn();
        FeedFullscreenActivity feed = showFeed("300101");
        RecyclerView list = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList);
        waitFor(() -> ads(list) == 5);
        android.view.ViewGroup menus = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.toolbarRightMenuLayout);
        // The last child of the toolbar's right menu opens the settings. Idling the main looper
        // lets the settings views appear before layoutInquiry is looked up.
        menus.getChildAt(menus.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.layoutInquiry).performClick();
        Intent inquiry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, inquiry.getAction());
        // The data string is passed as the failure message, so a wrong URL is printed when the
        // prefix check fails.
        assertTrue(inquiry.getDataString(), inquiry.getDataString().startsWith("https://ad.adplatform.example/offerwall/inquiry?"));
    }

    @Test
    public void withoutConsentTheFeedScreenShowsThePrivacyBannerWhoseLinkOpensThePolicy() throws Exception {
        signIn();
        // Consent is revoked on the manager taken from the SDK component, after signIn granted it.
        PrivacyPolicyManager consent = BuzzAdBenefitBase.getInstance().getComponent().privacyPolicyManager();
        consent.revokeConsent();
        FeedFullscreenActivity feed = showFeed("300101");
        RecyclerView list = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList);
        feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.privacyPolicyLink).performClick();
        Intent policy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With consent revoked, the screen shows the banner, and the banner's link starts a view
        // of the privacy policy page.
        assertEquals("https://screen.adplatform.example/privacy", policy.getDataString());
        consent.grantConsent();
        FeedFullscreenActivity consented = showFeed("300101");
        // After consent is granted again, a newly shown feed has no privacyPolicyLink view at all,
        // so findViewById returns null.
        assertEquals(null, consented.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.privacyPolicyLink));
        RecyclerView consentedList = consented.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList);
        // Both screens must still load five ads, so the banner does not block the first screen's
        // list.
        waitFor(() -> ads(list) == 5 && ads(consentedList) == 5);
    }

    /** Ext-auth login of an anonymous user (as ExtauthTest runs it), then the feed settings' point history. */
    @Test
    public void onceTheExtauthLoginIsConnectedTheFeedSettingsOpenThePointHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The private component field of the BuzzAdBenefitBase singleton is set to null before
        // init, so the init below, with the EXTAUTH_PROVIDER feature, builds its component from
        // this config. The finally block nulls the field again and re-inits ZenviTecHelper so that
        // later tests do not run with this config.
        Field component = BuzzAdBenefitBase.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(BuzzAdBenefitBase.getInstance(), null);
        try {
            BuzzAdBenefit.init(app, new BuzzAdBenefitConfig.Builder("app-baseball").setFeatureConfig(ConfigurableFeature.EXTAUTH_PROVIDER,
                    new ExtauthProviderConfig(new ExternalAuthProviderManagerFactory())).build());
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            // Running the external-auth click command for unit 300101 starts a login page;
            // peekNextStartedActivity in the wait leaves that intent queued for the next line.
            new ExternalAuthClickCommandFactory(new IsAnonymousUsecase()).with(screen, "300101").getClickCommand(() -> { }).execute();
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            // The login page's URL is opened with redirects turned off so that its Location
            // header, the comeback link, can be read.
            HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(app).getNextStartedActivity().getDataString()).openConnection();
            page.setInstanceFollowRedirects(false);
            // Delivering the Location as a VIEW intent to the comeback activity finishes the
            // login, which the next wait checks through a new provider manager.
            Robolectric.buildActivity(ExternalAuthComebackDummyActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))).setup();
            waitFor(() -> new ExternalAuthProviderManagerFactory().getProviderManager(screen, null).isLoggedIn());

            FeedFullscreenActivity feed = showFeed("300101");
            RecyclerView list = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList);
            waitFor(() -> ads(list) == 5);
            android.view.ViewGroup menus = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.toolbarRightMenuLayout);
            menus.getChildAt(menus.getChildCount() - 1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.view.View pointHistory = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.layoutPointHistory);
            // The point-history entry is shown only once the external login is connected, and
            // tapping it must start the ZenvitecBottomSheet activity.
            assertEquals(android.view.View.VISIBLE, pointHistory.getVisibility());
            pointHistory.performClick();
            assertEquals(ZenvitecBottomSheet.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            component.set(BuzzAdBenefitBase.getInstance(), null);
            ZenviTecHelper.INSTANCE.init(app);
        }
    }

    @Test
    public void aFilterChipNarrowsTheFeedScreensAdsToItsCategory() throws Exception {
        AdServer.reset();
        signIn();
        FeedFullscreenActivity feed = showFeed("300101");
        RecyclerView list = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList);
        // The filter bar appears with the loaded feed, so the wait covers both the five ads and
        // the presence of a FeedFilterLayout.
        waitFor(() -> ads(list) == 5 && find(feed.getWindow().getDecorView(), FeedFilterLayout.class) != null);
        // Child 0 of the filter layout holds the chips. Index 1 is the "Goods" chip; index 0 is
        // not checked here.
        android.view.ViewGroup chips = (android.view.ViewGroup) find(feed.getWindow().getDecorView(), FeedFilterLayout.class).getChildAt(0);
        TextView goods = (TextView) chips.getChildAt(1);
        assertEquals("Goods", goods.getText().toString());
        goods.performClick();
        // The Goods filter leaves two ads.
        waitFor(() -> ads(list) == 2);
        // A second tap on the same chip removes the filter and brings back all five ads.
        chips.getChildAt(1).performClick();
        waitFor(() -> ads(list) == 5);
    }

    @Test
    public void eachTabOfTheFeedConfigShowsItsOwnItemsOnceSelected() throws Exception {
        AdServer.reset();
        signIn();
        FeedFullscreenActivity feed = showFeed("300101");
        TabLayout tabs = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedTabLayout);
        ViewPager pages = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedViewPager);
        // The pager holds two pages. The first page's list loads five ads while the second page's
        // list is still empty.
        waitFor(() -> pages.getChildCount() == 2 && ads(pages.getChildAt(0).findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList)) == 5);
        RecyclerView missions = pages.getChildAt(1).findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList);
        assertEquals(0, missions.getAdapter().getItemCount());
        assertEquals("Missions", tabs.getTabAt(1).getText().toString());
        // Selecting the Missions tab is what makes its list load; it then holds one item,
        // "Baseball quiz".
        tabs.getTabAt(1).select();
        waitFor(() -> missions.getAdapter().getItemCount() == 1 && missions.getChildCount() == 1);
        TextView title = missions.getChildAt(0).findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.textTitle);
        assertEquals("Baseball quiz", title.getText().toString());
        // the Missions list, shown whole, asks the next page (ad 106, +2), which the header's total counts
        TextView totalReward = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.rewardText);
        // Worked numbers: the Missions list shows all its items at once, so it asks for the next
        // page, and ad 106's 2 points raise the header total from 30 to 32.
        waitFor(() -> totalReward.getText().toString().startsWith("32 "));
    }

    @Test
    public void aPullReloadsTheTabFromItsFirstPage() throws Exception {
        AdServer.reset();
        signIn();
        RecyclerView list = showFeed("300101").findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList);
        waitFor(() -> ads(list) == 5);
        // Same paging as above: five ads, six after the last item is reached, and five again after
        // a pull once refreshing ends.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> ads(list) == 6);
        list.scrollToPosition(0);
        SwipeRefreshLayout swipe = pull(list);
        waitFor(() -> ads(list) == 5 && !swipe.isRefreshing());
    }

    private static SwipeRefreshLayout pull(RecyclerView list) throws ReflectiveOperationException {
        // The list's direct parent must be the SwipeRefreshLayout; otherwise the cast throws
        // ClassCastException.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // mListener is a private field of the SwipeRefreshLayout library; getDeclaredField throws
        // NoSuchFieldException if the library names it differently.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh(); // what the pull's end calls
        return swipe;
    }

    @Test
    public void theFeedOfThePopsUnitShowsTheOptInButtonWhoseTapStartsThePop() throws Exception {
        signIn();
        // Makes Settings.canDrawOverlays report true under Robolectric, so the pop's overlay
        // permission is treated as granted.
        ShadowSettings.setCanDrawOverlays(true);
        FeedFullscreenActivity feed = showFeed("300101");
        // For this unit the feed must show the opt-in button that starts the pop.
        android.view.View button = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.optInAndShowPopButton);
        assertEquals(android.view.View.VISIBLE, button.getVisibility());
        button.performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = {null};
        // getNextStartedService removes the intent from the queue, so the first non-null intent is
        // kept in the array and the condition does not call it again.
        waitFor(() -> started[0] != null || (started[0] = shadowOf(app).getNextStartedService()) != null);
        // The component class name is also the failure message; any service class whose name ends
        // in PopControlService passes.
        assertTrue(started[0].getComponent().getClassName(), started[0].getComponent().getClassName().endsWith("PopControlService"));
    }

    /**
     * Counts every item whose view type is not VIEW_TYPE_ARTICLE, so an item of any other
     * non-article type would also count as an ad.
     */
    private static int ads(RecyclerView list) {
        int ads = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) != FeedListItem.VIEW_TYPE_ARTICLE) ads++;
        }
        return ads;
    }

    private static RecyclerView findList(android.view.View view) {
        return find(view, RecyclerView.class);
    }

    /**
     * Depth-first, pre-order search that checks the root itself first and returns the first match,
     * or null when no view in the tree is of the type.
     */
    private static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
