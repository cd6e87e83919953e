/*
 * Edits the member's nick and, for an e-mail member, the password, or deletes the account.
 * onCreate reads the "snsAccount" extra once into isSnsAccount, which hides the password fields
 * and makes memberModify send empty passwords. The modify button calls memberModify, while the
 * exit button first asks through a confirm dialog whose right button runs memberExit. Both
 * requests go through createService to the auth server, and a data code of "00" is the only
 * success. On success the new nick is stored in Preferences, or on exit the SNS access is revoked
 * and the user logged out, and the screen closes.
 */
package com.renvidex.android.baseball;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.login.FacebookLogin;
import com.renvidex.android.baseball.login.GoogleLogin;
import com.renvidex.android.baseball.login.KakaoLogin;
import com.renvidex.android.baseball.login.LoginModule;
import com.renvidex.android.baseball.login.LoginSNS;
import com.renvidex.android.baseball.login.NaverLogin;
import com.renvidex.android.baseball.login.RevokeListener;
import com.renvidex.android.baseball.model.MemberCommonResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Changes the member's nick (and, for an e-mail member, the password), or ends the membership.
 * An SNS account ("snsAccount" extra) has no password here, and leaving revokes the app at its
 * provider.
 */
public class MemberShipModifyActivity extends UpBaseActivity implements View.OnClickListener {

    /**
     * Fixed at creation from the "snsAccount" extra, false when absent; memberModify reads it to
     * decide whether the password fields are sent.
     */
    private boolean isSnsAccount;
    private EditText userNick;
    private EditText userPassword;
    private EditText userRePassword;
    private ProgressBar indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_modify);

        isSnsAccount = getIntent().getBooleanExtra("snsAccount", false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(R.string.membership_modify);
        }
        userNick = findViewById(R.id.user_nick);
        userPassword = findViewById(R.id.user_password);
        userRePassword = findViewById(R.id.user_re_password);
        indicator = findViewById(R.id.indicator);
        // Prefilled with the stored nick, so an untouched field resends the current one.
        userNick.setText(Preferences.getNick(this, Preferences.MEMBER_NICK));
        if (isSnsAccount) {
            findViewById(R.id.password_container).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_modify).setOnClickListener(this);
        findViewById(R.id.btn_exit).setOnClickListener(this);
    }

    /**
     * Builds a fresh Retrofit service on the auth base URL for each request, with 10 s connect and
     * 30 s read timeouts; memberModify and memberExit each call it once.
     */
    private API createService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getAuthURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(API.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_modify) {
            memberModify();
        } else if (v.getId() == R.id.btn_exit) {
            // Exit is never sent directly: the dialog's right (ok) button calls memberExit, and
            // its left (cancel) button does nothing here.
            ConfirmDialogFragment dlg = ConfirmDialogFragment.newInstance(getString(R.string.member_exit_message),
                    getString(R.string.cancel), getString(R.string.ok), true);
            dlg.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
                @Override
                public void onLeftClicked(String tag) {
                }

                @Override
                public void onRightClicked(String tag) {
                    memberExit();
                }
            });
            // commitAllowingStateLoss lets the dialog be added even after the activity state was
            // saved, where a plain commit would throw.
            getSupportFragmentManager().beginTransaction().add(dlg, "exit").commitAllowingStateLoss();
        }
    }

    private void memberModify() {
        final String nick = userNick.getText().toString().trim();
        // For an SNS account both passwords are sent as empty strings, since their fields are
        // hidden; for an e-mail member they are sent as typed, trimmed, and not compared here.
        String pwd = isSnsAccount ? "" : userPassword.getText().toString().trim();
        String repwd = isSnsAccount ? "" : userRePassword.getText().toString().trim();
        // Only the nick is required; a nick of spaces trims to empty and stops here before the
        // indicator is shown.
        if (TextUtils.isEmpty(nick)) {
            Toast.makeText(this, R.string.membership_nick_name_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        createService().memberModify(Preferences.getUserKey(this), nick, pwd, repwd).enqueue(new Callback<MemberCommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<MemberCommonResponse> call, @NonNull Response<MemberCommonResponse> response) {
                indicator.setVisibility(View.GONE);
                MemberCommonResponse body = response.body();
                if (body == null || body.getData() == null) {
                    Toast.makeText(MemberShipModifyActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's message is shown for success and failure alike, as long as the
                // reply has data.
                Toast.makeText(MemberShipModifyActivity.this, body.getData().getMsg(), Toast.LENGTH_SHORT).show();
                if ("00".equals(body.getData().getCode())) {
                    // The stored nick changes only after code "00", so a rejected change leaves
                    // the local nick as it was.
                    Preferences.setUserNick(MemberShipModifyActivity.this, nick);
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<MemberCommonResponse> call, @NonNull Throwable t) {
                indicator.setVisibility(View.GONE);
                Toast.makeText(MemberShipModifyActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void memberExit() {
        indicator.setVisibility(View.VISIBLE);
        // Unlike memberModify, which takes the user key as its own argument, exit sends a form
        // map: "os" fixed to "a", the app version and the stored user key.
        Map<String, String> params = new HashMap<>();
        params.put("os", "a");
        params.put("version", Constants.VERSION);
        params.put("user_key", Preferences.getUserKey(this));
        createService().memberExit(params).enqueue(new Callback<MemberCommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<MemberCommonResponse> call, @NonNull Response<MemberCommonResponse> response) {
                indicator.setVisibility(View.GONE);
                MemberCommonResponse body = response.body();
                if (body != null && body.getData() != null && "00".equals(body.getData().getCode())) {
                    // revokeSns reads the stored user key to pick the provider, so it is called
                    // before Preferences.logout; it does not wait for the revoke to finish.
                    revokeSns();
                    Preferences.logout(MemberShipModifyActivity.this);
                    finish();
                } else {
                    Toast.makeText(MemberShipModifyActivity.this, body != null && body.getData() != null ? body.getData().getMsg()
                            : getString(R.string.network_error_message), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<MemberCommonResponse> call, @NonNull Throwable t) {
                indicator.setVisibility(View.GONE);
                Toast.makeText(MemberShipModifyActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** An SNS account also takes the app's access back at its provider (the user key's first letter). */
    private void revokeSns() {
        String key = Preferences.getUserKey(this);
        // The user key's first letter picks the LoginSNS, for example a key starting with "K" gets
        // KakaoLogin; any first letter other than "G", "F", "K" or "N" gives null and nothing is
        // revoked.
        LoginSNS sns = key.startsWith("G") ? new GoogleLogin() : key.startsWith("F") ? new FacebookLogin()
                : key.startsWith("K") ? new KakaoLogin() : key.startsWith("N") ? new NaverLogin() : null;
        if (sns == null) {
            return;
        }
        try {
            // Both listener callbacks are empty, so the revoke's outcome is ignored; any exception
            // is caught and printed so memberExit still logs out and closes the screen.
            LoginModule.INSTANCE.revoke(sns, new RevokeListener() {
                @Override
                public void onRevoke() {
                }

                @Override
                public void onFailure() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
