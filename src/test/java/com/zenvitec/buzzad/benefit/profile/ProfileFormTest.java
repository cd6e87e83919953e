/*
 * Runs the profile flow under Robolectric against the stub ad server and checks each screen it
 * passes through. tapTheFeedsProfileBanner must run first in each test, because the form's start
 * intent is only left as the application's next started activity, and the test builds the form
 * screen from it. The first test watches the whole round trip: the server's stored profile, the
 * SDK's profile, the form screen closing, and the feed reloading without the banner. The second
 * test turns the form screen and checks the dialog comes back. Each test passes its own device
 * string to the sign-in.
 */
package com.zenvitec.buzzad.benefit.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrovel.sdk.cashbutton.CashButtonChannelingConfig;
import com.zenrovel.sdk.cashbutton.ICashButtonCallbackHandler;
import com.zenrovel.sdk.cashbutton.OnStandIns;
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFullscreenActivity;
import com.zenvitec.buzzad.benefit.profile.presentation.ProfileFormDummyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.AdServer;

/** The feed's profile banner of a user without birth year and gender → the form → the server keeps them, the banner goes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFormTest extends OnStandIns {
    /** A user without birth year and gender signs in, opens the feed and taps its profile banner. */
    private FeedFullscreenActivity tapTheFeedsProfileBanner(String device) throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the anonymous callback write the outcome. Null means neither
        // callback has run yet.
        Boolean[] signedIn = {null};
        CashButtonChannelingConfig.start(start, new ZenrovelUserData(device), new ICashButtonCallbackHandler() {
            public void onSuccess() { signedIn[0] = true; }
            public void onFailure() { signedIn[0] = false; }
        });
        // The wait ends on either outcome, so a failed sign-in does not stop here. The later
        // session wait or lookups fail instead.
        waitFor(() -> signedIn[0] != null);
        // a user without birth year and gender (an earlier ext-auth login may have left them in the profile)
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId(BuzzAdBenefit.getUserProfile().getUserId()).build());
        // The profile change is followed by a wait for a session, so the feed's requests that come
        // next have one.
        waitFor(() -> BuzzAdBenefitBase.getInstance().getCore().getAuthManager().hasSession());
        BuzzAdBenefit.getPrivacyPolicyManager().grantConsent();

        // the feed screen as BuzzAdFeed.show / FeedHandler.startFeedActivity open it
        new BuzzAdFeed.Builder().feedConfig(new FeedConfig.Builder("300101").build()).build().show(RuntimeEnvironment.getApplication());
        // Under Robolectric, show() only records the started intent and launches nothing, so the
        // test builds the feed activity from that recorded intent itself.
        FeedFullscreenActivity feed = Robolectric.buildActivity(FeedFullscreenActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The banner exists only once the feed has loaded its content, so the click waits for it.
        waitFor(() -> feed.findViewById(R.id.profileBanner) != null);
        feed.findViewById(R.id.profileBanner).performClick();
        return feed;
    }

    @Test
    public void theFeedsProfileBannerOpensTheFormWhoseSubmitSendsBirthYearAndGenderAndTheBannerGoes() throws Exception {
        FeedFullscreenActivity feed = tapTheFeedsProfileBanner("profile-device-1");

        // The banner's click recorded the form's intent. getNextStartedActivity consumes it, so
        // the same intent can't be read twice.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfileFormDummyActivity.class.getName(), started.getComponent().getClassName());
        ProfileFormDummyActivity screen = Robolectric.buildActivity(ProfileFormDummyActivity.class, started).setup().get();
        // The form is a DialogFragment added after setup. Exactly one fragment is expected, and it
        // is the one taken next.
        waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 1);
        // The form's views live in the dialog's own window, not in the activity's, so lookups go
        // through requireDialog. The root view lets the spinner, radio and button be found from
        // one place.
        View form = ((DialogFragment) screen.getSupportFragmentManager().getFragments().get(0)).requireDialog()
                .findViewById(R.id.submitButton).getRootView();
        Spinner years = form.findViewById(R.id.birthYear);
        // nothing picked: the form stays open and sends nothing
        form.findViewById(R.id.submitButton).performClick();
        // Idling the main looper runs any work the empty submit posted, before the test asserts
        // that nothing happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // The stub server keeps profiles keyed by user id. No entry means nothing was sent.
        assertNull(AdServer.profiles.get(BuzzAdBenefit.getUserProfile().getUserId()));
        // The year is picked by its text, so the test does not depend on where 1990 sits in the
        // list. The items must be Strings for equals to match.
        for (int i = 0; i < years.getCount(); i++) {
            if ("1990".equals(years.getItemAtPosition(i))) years.setSelection(i);
        }
        form.findViewById(R.id.radioWoman).performClick();
        // The spinner's selection may apply later, so the submit waits until 1990 reads as
        // selected.
        waitFor(() -> "1990".equals(years.getSelectedItem()));
        form.findViewById(R.id.submitButton).performClick();

        String userId = BuzzAdBenefit.getUserProfile().getUserId();
        // The stub server stores the profile as year and gender joined by a slash, for example
        // "1990/FEMALE" for 1990 and woman.
        waitFor(() -> "1990/FEMALE".equals(AdServer.profiles.get(userId)));
        waitFor(screen::isFinishing);
        UserProfile profile = BuzzAdBenefit.getUserProfile();
        assertEquals(UserProfile.Gender.FEMALE, profile.getGender());
        assertEquals(1990, profile.getBirthYear());
        // the form's close reaches the banner's adapter, which reloads the feed without the banner
        waitFor(() -> feed.findViewById(R.id.profileBanner) == null);
        // The feed list is still shown after the reload; only the banner is gone.
        assertNotNull(feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList));
        // the reload's answers: the first tab's list (its spinner gone) and the Missions tab's pages, whose next one (ad 106, +2) the header's total counts
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList).getParent();
        TextView totalReward = feed.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.rewardText);
        // Both conditions are needed: the refresh spinner stops before the header total is final.
        // startsWith leaves whatever follows the number unchecked.
        waitFor(() -> !swipe.isRefreshing() && totalReward.getText().toString().startsWith("32 "));
    }

    @Test
    public void theFormStaysOpenWhenTheScreenTurns() throws Exception {
        // The return value is unused here. The call is made for the form intent it leaves behind.
        tapTheFeedsProfileBanner("profile-device-2");
        ActivityController<ProfileFormDummyActivity> controller = Robolectric.buildActivity(ProfileFormDummyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ProfileFormDummyActivity screen = controller.get();
        waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 1);

        // A copy is made so the screen's own configuration object is left as is. Only the
        // orientation differs.
        Configuration turned = new Configuration(screen.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric's configurationChange recreates the activity unless it declares that it
        // handles the change. So controller.get() may now return a new instance.
        controller.configurationChange(turned);
        assertFalse(screen.isFinishing());
        ProfileFormDummyActivity again = controller.get();
        // The fragment manager has to restore the dialog fragment in the recreated screen, and its
        // dialog must be showing again, not just present.
        waitFor(() -> again.getSupportFragmentManager().getFragments().size() == 1
                && ((DialogFragment) again.getSupportFragmentManager().getFragments().get(0)).requireDialog().isShowing());
        assertFalse(again.isFinishing());
    }
}
