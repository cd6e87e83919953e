/*
 * Tests LoginModule's sign-in, sign-out and revoke with each LoginSNS implementation. Every
 * listener callback is recorded as a line of text in results, so a test compares the whole order
 * of outcomes at once. The system property stub.signin.account picks the account the servers sign
 * in, and clearAccount removes it after each test. Google and Facebook start activities for a
 * result. For those, the test builds the started activities with Robolectric and passes their
 * result to LoginModule.INSTANCE.onActivityResult, as a host activity would.
 */
package com.renvidex.android.baseball.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.renvidex.android.baseball.AppStartTest;
import com.renvidex.android.baseball.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's social logins through LoginModule, against the sign-in stand-ins: the account set in
 * stub.signin.account signs in and can be revoked once; with none set, sign-in fails. Facebook's
 * own SDK runs, its login dialog answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginModuleTest {
    /**
     * The account the servers sign in; expected tokens end with it after a prefix that names the
     * provider.
     */
    private static final String ACCOUNT = "fan@example.com";
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Records a success as "signed in " followed by the token, and a failure as "sign-in failed".
     */
    private final LoginResultListener login = new LoginResultListener() {
        @Override public void onSuccess(String token) { results.add("signed in " + token); }
        @Override public void onFailure() { results.add("sign-in failed"); }
    };
    /**
     * Records "revoked" or "revoke failed", so a second revoke's result can be told apart from the
     * first.
     */
    private final RevokeListener revoke = new RevokeListener() {
        @Override public void onRevoke() { results.add("revoked"); }
        @Override public void onFailure() { results.add("revoke failed"); }
    };

    @BeforeClass
    public static void startServers() {
        AppStartTest.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppStartTest.stopServers();
    }

    /**
     * Cleared after each test, so a test that sets no account sees none.
     */
    @After
    public void clearAccount() {
        System.clearProperty("stub.signin.account");
    }

    /**
     * Builds a new plain activity that has been resumed. Each call gives a separate host, whose
     * started activities can be read through shadowOf.
     */
    private Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the screen GoogleLogin started and hands its result back as the host activity would. */
    private void finishGoogleSignIn(Activity host) {
        // Takes the sign-in intent that GoogleLogin started for a result on the host.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ShadowActivity screen = shadowOf(Robolectric.buildActivity(GoogleSignInActivity.class, started.intent).setup().get());
        // Hands the result over first with a request code GoogleLogin did not use. The expected
        // lists show a single outcome, so a result under another code must be ignored.
        LoginModule.INSTANCE.onActivityResult(started.requestCode + 1, screen.getResultCode(), screen.getResultIntent());
        LoginModule.INSTANCE.onActivityResult(started.requestCode, screen.getResultCode(), screen.getResultIntent());
    }

    @Test
    public void googleHandsOnTheServerAuthCodeAndRevokesOnce() {
        System.setProperty("stub.signin.account", ACCOUNT);
        Activity host = host();
        LoginModule.INSTANCE.signIn(host, new GoogleLogin(), login);
        finishGoogleSignIn(host);
        LoginModule.INSTANCE.revoke(new GoogleLogin(), revoke);
        LoginModule.INSTANCE.revoke(new GoogleLogin(), revoke);
        // Runs the main looper's pending tasks, so callbacks posted by the sign-in and the revokes
        // land before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        String clientId = RuntimeEnvironment.getApplication().getString(R.string.default_web_client_id);
        // The token is "authcode:", then the web client id, then the account. The second revoke of
        // the same account fails.
        assertEquals(Arrays.asList("signed in authcode:" + clientId + ":" + ACCOUNT, "revoked", "revoke failed"), results);
    }

    @Test
    public void googleWithoutAccountFails() {
        Activity host = host();
        LoginModule.INSTANCE.signIn(host, new GoogleLogin(), login);
        finishGoogleSignIn(host);
        // With no account set, the Google screen's result produces only a failure.
        assertEquals(Arrays.asList("sign-in failed"), results);
    }

    @Test
    public void kakaoAndNaverSignInThenRevokeOnce() {
        System.setProperty("stub.signin.account", ACCOUNT);
        // Runs the same sign-in and two revokes for Kakao, then Naver. The results are asserted
        // without idling the looper, in this order.
        for (LoginSNS sns : new LoginSNS[]{new KakaoLogin(), new NaverLogin()}) {
            LoginModule.INSTANCE.signIn(host(), sns, login);
            LoginModule.INSTANCE.revoke(sns, revoke);
            LoginModule.INSTANCE.revoke(sns, revoke);
        }
        assertEquals(Arrays.asList("signed in kakao:" + ACCOUNT, "revoked", "revoke failed",
                "signed in naver:" + ACCOUNT, "revoked", "revoke failed"), results);
    }

    @Test
    public void kakaoAndNaverWithoutAccountFailAndSignOut() {
        System.setProperty("stub.signin.account", ACCOUNT);
        LoginModule.INSTANCE.signIn(host(), new NaverLogin(), login);
        // Naver signed in while the account was set. With it cleared, both providers fail to sign
        // in.
        System.clearProperty("stub.signin.account");
        LoginModule.INSTANCE.signIn(host(), new KakaoLogin(), login);
        LoginModule.INSTANCE.signIn(host(), new NaverLogin(), login);
        // After sign-out, revoking Naver reports failure.
        LoginModule.INSTANCE.signOut(new NaverLogin());
        LoginModule.INSTANCE.revoke(new NaverLogin(), revoke);
        assertEquals(Arrays.asList("signed in naver:" + ACCOUNT, "sign-in failed", "sign-in failed", "revoke failed"), results);
    }

    @Test
    public void facebookRevokeWithoutATokenFails() {
        // Facebook's revoke makes a request through the host setup, so the callback is awaited
        // rather than asserted at once.
        AppStartTest.setUpHost(RuntimeEnvironment.getApplication());
        LoginModule.INSTANCE.revoke(new FacebookLogin(), revoke);
        AppStartTest.await(() -> !results.isEmpty());
        assertEquals(Arrays.asList("revoke failed"), results);
    }

    @Test
    public void facebookSignsInTheAccountThroughItsLoginPage() throws Exception {
        System.setProperty("stub.signin.account", ACCOUNT);
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.setUpHost(app);
        // a phone without the Facebook app (starting it fails) and with a browser for web pages
        shadowOf(app).checkActivities(true);
        // A browser is registered for https VIEW intents, so the SDK's web login has something to
        // open.
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);

        Activity host = host();
        LoginModule.INSTANCE.signIn(host, new FacebookLogin(), login);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, started.intent);
        // The caller is set before setup, so FacebookActivity has a calling activity while it is
        // created.
        shadowOf(facebook.get()).setCallingActivity(host.getComponentName());
        facebook.setup();
        // FacebookActivity starts CustomTabMainActivity for a result, and that screen in turn asks
        // to view the login page.
        ShadowActivity.IntentForResult tab = shadowOf(facebook.get()).getNextStartedActivityForResult();
        ActivityController<CustomTabMainActivity> tabScreen = Robolectric.buildActivity(CustomTabMainActivity.class, tab.intent).setup();
        // the browser's part: it loads the login page (from the stand-in) and opens where it leads
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(tabScreen.get()).getNextStartedActivity().getDataString()).openConnection();
        page.setInstanceFollowRedirects(false);
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")));
        // CustomTabActivity receives that redirect and starts its own intent. That intent is
        // delivered to the paused tab screen as a new intent, as when the browser hands control
        // back.
        CustomTabActivity back = Robolectric.buildActivity(CustomTabActivity.class, redirect).setup().get();
        tabScreen.pause().newIntent(shadowOf(back).getNextStartedActivityForResult().intent);
        // The tab screen's result goes back to FacebookActivity under the code it used. After
        // idling, FacebookActivity's own result goes to LoginModule under the host's request code.
        shadowOf(facebook.get()).receiveResult(tab.intent, shadowOf(tabScreen.get()).getResultCode(), shadowOf(tabScreen.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity screen = shadowOf(facebook.get());
        LoginModule.INSTANCE.onActivityResult(started.requestCode, screen.getResultCode(), screen.getResultIntent());
        assertEquals(Arrays.asList("signed in facebook:" + ACCOUNT), results);
    }
}
