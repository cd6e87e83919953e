/*
 * Covers the ext-auth click path. Before each test, the SDK's cached component is cleared and the
 * SDK is initialised again with an AD feature whose click command factory checks
 * IsAnonymousUsecase; a plain Activity serves as the context for provider lookups. clickOpensLogin
 * shows unit 300101's feed, taps the first ad and returns the browser intent it started. comeBack
 * resolves a deep link to the comeback dummy activity and runs it. The first test follows the
 * provider's redirect by hand; the second comes back with the bare comeback link.
 */
package com.zenvitec.buzzad.benefit.extauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovel.sdk.cashbutton.OnStandIns;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature;
import com.zenvitec.buzzad.benefit.core.ad.AdConfig;
import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase;
import com.zenvitec.buzzad.benefit.feed.FeedTest;
import com.zenvitec.buzzad.benefit.extauth.presentation.view.ExternalAuthComebackDummyActivity;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderManagerFactory;
import com.zenvitec.buzzad.benefit.presentation.click.ContinueCommand;
import com.zenvitec.buzzad.benefit.presentation.click.ExternalAuthClickCommandFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFullscreenActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.AdServer;

/**
 * Ext-auth: an anonymous user's tap on a feed ad asks for the outside login first (the AD feature's
 * ExternalAuthClickCommandFactory); the provider's login page in the browser sends the user back
 * through the comeback deep link, the account becomes the SDK's user and the click goes on and
 * earns. Back without signing in, the click stays stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtauthTest extends OnStandIns {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity screen;
    /**
     * Set by clickOpensLogin and read afterwards by the tests to see whether the click earned.
     */
    private TextView totalReward;

    @Before
    public void initAnonymous() throws Exception {
        // Clearing the component lets init run again with this class's AD feature config.
        Field component = BuzzAdBenefitBase.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(BuzzAdBenefitBase.getInstance(), null);
        BuzzAdBenefit.init(app, new BuzzAdBenefitConfig.Builder("app-baseball").setFeatureConfig(ConfigurableFeature.AD,
                new AdConfig(new ExternalAuthClickCommandFactory(new IsAnonymousUsecase()))).build());
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A tap on the feed's first ad (101, +5) runs the AD feature's click command; the browser it opens is returned. */
    private Intent clickOpensLogin() throws Exception {
        AdServer.reset();
        FeedFullscreenActivity feed = FeedTest.showFeed("300101");
        RecyclerView list = feed.findViewById(R.id.feedList);
        totalReward = feed.findViewById(R.id.rewardText);
        // The total starts at "30 "; earning ad 101's +5 brings it to "25 ", which the first test
        // waits for.
        waitFor(() -> list.getChildCount() > 0 && totalReward.getText().toString().startsWith("30 "));
        list.getChildAt(0).findViewById(R.id.textTitle).performClick();
        // peek leaves the start in the queue, so the following getNextStartedActivity returns that
        // same intent.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://auth.adplatform.example/extauth/login"));
        return browser;
    }

    /** The way back the browser takes: the comeback deep link opens the dummy screen, which ends at once. */
    private void comeBack(String link) {
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolving through the package manager checks that the manifest maps the link to the
        // dummy activity.
        assertEquals(ExternalAuthComebackDummyActivity.class.getName(),
                app.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        assertTrue(Robolectric.buildActivity(ExternalAuthComebackDummyActivity.class, back).setup().get().isFinishing());
    }

    @Test
    public void loginOnProviderPageSignsInAndLetsTheClickGoOn() throws Exception {
        Intent browser = clickOpensLogin();
        // The login URL is fetched over HTTP with redirects off, so the 302's Location header, the
        // comeback link carrying the login, can be read and passed on.
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        comeBack(page.getHeaderField("Location"));
        waitFor(() -> totalReward.getText().toString().startsWith("25 ")); // the click went on and earned
        // After the login, the continued click opens the ad's landing page.
        assertEquals("https://www.example.com/ads/101", shadowOf(app).getNextStartedActivity().getDataString());
        // The "ext-" prefix shows the provider account became the SDK's user.
        assertTrue(BuzzAdBenefit.getUserProfile().getUserId().startsWith("ext-"));
        assertTrue(new ExternalAuthProviderManagerFactory().getProviderManager(screen, null).isLoggedIn());
        // Once logged in, the factory returns a ContinueCommand for the unit, so clicks no longer
        // stop for login.
        assertTrue(new ExternalAuthClickCommandFactory(new IsAnonymousUsecase()).with(screen, "300101")
                .getClickCommand(() -> { }) instanceof ContinueCommand);
    }

    @Test
    public void backWithoutSigningInKeepsTheClickStopped() throws Exception {
        clickOpensLogin();
        // The config's own comeback deep link carries no login, as when the user returns without
        // signing in.
        comeBack(new ExtauthConfig.Builder(app).build().getComebackDeeplink());
        Thread.sleep(1500);
        waitFor(() -> true);
        // The server never received ad 101's click, and the provider still reports no login.
        assertFalse(AdServer.events.contains("click:101"));
        assertFalse(new ExternalAuthProviderManagerFactory().getProviderManager(screen, null).isLoggedIn());
    }
}
