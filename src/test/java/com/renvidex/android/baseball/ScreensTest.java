package com.renvidex.android.baseball;

import static com.renvidex.android.baseball.AppStartTest.await;
import static com.renvidex.android.baseball.AppStartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Jobs of the screens against the stand-in server: e-mail sign-in, the team changed from More. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServers() {
        AppStartTest.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppStartTest.stopServers();
    }

    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
    }

    @Test
    public void emailSignInKeepsTheMemberAndAnswersOk() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_id)).setText("fan01");
        ((EditText) login.findViewById(R.id.user_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        AppStartTest.settle();
        assertFalse(login.isFinishing());
        assertFalse(Preferences.isLogin(app));

        ((EditText) login.findViewById(R.id.user_password)).setText("pass1234");
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(Preferences.isLogin(app));
        assertEquals("야구팬", Preferences.getNick(app, Preferences.MEMBER_NICK));
        assertEquals("322", Preferences.getMyTeamSeq(app));
    }

    @Test
    public void teamPickedFromMoreIsSavedAndTheScreenOnlyCloses() {
        Intent intent = new Intent(app, MyTeamActivity.class).putExtra("child", true);
        MyTeamActivity myTeam = Robolectric.buildActivity(MyTeamActivity.class, intent).setup().get();
        RecyclerView teams = myTeam.findViewById(R.id.recycler_view);
        await(() -> teams.getChildCount() > 1);
        teams.getChildAt(1).performClick();
        idle();
        ((DialogFragment) myTeam.getSupportFragmentManager().findFragmentByTag("team")).requireView()
                .findViewById(R.id.btn_right).performClick();
        idle();
        assertTrue(myTeam.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(Preferences.getMyTeamSeq(app).isEmpty());
    }
}
