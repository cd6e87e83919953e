/*
 * Two paths end in the same request handler. The e-mail form posts an id or e-mail with a
 * password. An SNS button runs the provider sign-in through LoginModule and posts the returned
 * token as a join check. A "00" answer stores the member and closes the screen. A non-"00" check
 * answer opens the nick screen, and its result triggers the SNS join call through the same
 * handler. mSnsType and mSnsKey carry the account across the token, the nick screen and the join.
 * Results of other requests go to LoginModule.
 */
package com.renvidex.android.baseball;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.login.FacebookLogin;
import com.renvidex.android.baseball.login.GoogleLogin;
import com.renvidex.android.baseball.login.KakaoLogin;
import com.renvidex.android.baseball.login.LoginConstants;
import com.renvidex.android.baseball.login.LoginModule;
import com.renvidex.android.baseball.login.LoginResultListener;
import com.renvidex.android.baseball.login.LoginSNS;
import com.renvidex.android.baseball.login.NaverLogin;
import com.renvidex.android.baseball.model.LoginResponse;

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
 * Sign-in: e-mail member (id or e-mail and password) or an SNS account through LoginModule. An SNS
 * account the server does not know yet picks a nick in MemberShipNickCheckActivity and is joined.
 * The member is kept in Preferences and the caller gets RESULT_OK (request 9000). Also the way to
 * the e-mail sign-up and the password mail.
 */
public class LoginActivity extends UpBaseActivity implements View.OnClickListener {

    /**
     * Request code for the nick screen; onActivityResult uses it to keep that result away from
     * LoginModule.
     */
    public static final int REQUEST_NICK_CHECK = 8000;

    private EditText userId;
    private EditText userPassword;
    private ProgressBar indicator;
    /** the SNS account waiting for its nick: type code and the token the provider gave */
    private String mSnsType;
    private String mSnsKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(R.string.log_in);
        }
        userId = findViewById(R.id.user_id);
        userPassword = findViewById(R.id.user_password);
        indicator = findViewById(R.id.indicator);
        // One listener serves the login, sign-up, find and four SNS buttons; onClick tells them
        // apart by view id.
        for (int id : new int[]{R.id.btn_login, R.id.btn_join, R.id.btn_find, R.id.btn_google, R.id.btn_facebook, R.id.btn_kakao, R.id.btn_naver}) {
            findViewById(id).setOnClickListener(this);
        }
        // Reports this screen's page name through the base class.
        logFirebasePage("로그인");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                emailLogin();
                break;
            case R.id.btn_join:
                startActivity(new Intent(this, MemberShipActivity.class));
                break;
            case R.id.btn_find:
                startActivity(new Intent(this, MemberShipFindIDPWActivity.class));
                break;
            case R.id.btn_google:
                snsLogin(new GoogleLogin(), LoginConstants.LOGIN_TYPE_GOOGLE);
                break;
            case R.id.btn_facebook:
                snsLogin(new FacebookLogin(), LoginConstants.LOGIN_TYPE_FACEBOOK);
                break;
            case R.id.btn_kakao:
                snsLogin(new KakaoLogin(), LoginConstants.LOGIN_TYPE_KAKAOTALK);
                break;
            case R.id.btn_naver:
                snsLogin(new NaverLogin(), LoginConstants.LOGIN_TYPE_NAVER);
                break;
        }
    }

    /**
     * Unlike the gallery screens, this service targets getAuthURL, with the same timeouts and
     * logging interceptor.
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

    /**
     * Each call gets a fresh map holding os, version, language and two device identifiers from
     * Utils. Keys added by one request therefore never leak into another.
     */
    private Map<String, String> baseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("os", "a");
        params.put("version", Constants.VERSION);
        params.put("lang", Constants.LANG);
        params.put("device_id", Utils.getDevId(this));
        params.put("ssa_id", Utils.getSSAIDFromMD5(this));
        return params;
    }

    private void emailLogin() {
        String id = userId.getText().toString().trim();
        String pwd = userPassword.getText().toString().trim();
        // Both fields are trimmed first, so input of only spaces counts as empty and nothing is
        // sent.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, R.string.login_empty_message, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = baseParams();
        // Any "@" makes the input an e-mail. For example, "fan@x" is sent under email and "fan01"
        // under id.
        params.put(id.contains("@") ? "email" : "id", id);
        params.put("pwd", pwd);
        // false: a non-"00" answer here is a failed login, shown as the server's message.
        request(createService().memberLogin(params), false);
    }

    private void snsLogin(LoginSNS sns, final String type) {
        LoginModule.INSTANCE.signIn(this, sns, new LoginResultListener() {
            @Override
            public void onSuccess(@Nullable String token) {
                // Kept for the nick screen and the later join, which must use the same account.
                mSnsType = type;
                mSnsKey = token;
                Map<String, String> params = baseParams();
                params.put("sns_type", type);
                // A null token is sent as an empty string instead of being left out.
                params.put("sns_key", token == null ? "" : token);
                // true: if the server does not accept the account, the nick screen opens instead
                // of an error toast.
                request(createService().memberJoinSNSCheck(params), true);
            }

            @Override
            public void onFailure() {
                // A failed provider sign-in sends nothing to the server.
                Toast.makeText(LoginActivity.this, R.string.login_fail_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** After the nick is chosen the SNS account is joined with it and signed in. */
    private void joinSns(String nick) {
        // Joins with the kept type and key. E-mail and profile are sent empty, and the team is the
        // one stored on the device.
        Map<String, String> params = baseParams();
        params.put("sns_type", mSnsType);
        params.put("sns_key", mSnsKey == null ? "" : mSnsKey);
        params.put("nick", nick);
        params.put("email", "");
        params.put("sns_profile", "");
        params.put("myteam_code", Preferences.getMyTeamSeq(this));
        request(createService().memberJoinSNS(params), false);
    }

    /**
     * Signs in with the member of a "00" answer. For the SNS check (joinIfUnknown), another answer
     * means the account has not joined yet, so the nick screen opens.
     */
    private void request(Call<LoginResponse> call, final boolean joinIfUnknown) {
        // Each callback path hides the indicator again, whatever the outcome.
        indicator.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                indicator.setVisibility(View.GONE);
                LoginResponse res = response.body();
                // A null body covers HTTP error statuses as well as an empty answer; both show the
                // network text.
                if (res == null || res.getData() == null) {
                    Toast.makeText(LoginActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
                } else if ("00".equals(res.getData().getCode())) {
                    signedIn(res.getData());
                } else if (joinIfUnknown) {
                    // Every non-"00" code of the check is read as an unknown account. The type
                    // goes along, and onActivityResult reads it back from the result.
                    Intent intent = new Intent(LoginActivity.this, MemberShipNickCheckActivity.class);
                    intent.putExtra("sns_type", mSnsType);
                    startActivityForResult(intent, REQUEST_NICK_CHECK);
                } else {
                    // For the e-mail login and the join, the server's own message is shown as it
                    // is.
                    Toast.makeText(LoginActivity.this, res.getData().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                indicator.setVisibility(View.GONE);
                Toast.makeText(LoginActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores id, type, key, nick, photo, points and team in Preferences in one call, then closes
     * with RESULT_OK.
     */
    private void signedIn(LoginResponse.Data member) {
        // a member without a team keeps the one picked before signing in
        String teamSeq = TextUtils.isEmpty(member.getMyteam_seq()) ? Preferences.getMyTeamSeq(this) : member.getMyteam_seq();
        // All three team values depend on the seq alone. A member with a seq but no name stores
        // that empty name, not the device's.
        String teamName = TextUtils.isEmpty(member.getMyteam_seq()) ? Preferences.getMyTeamFullName(this) : member.getMyteam_name();
        String teamShortName = TextUtils.isEmpty(member.getMyteam_seq()) ? Preferences.getMyTeamName(this) : member.getMyteam_short_name();
        Preferences.setUserInfo(this, member.getId(), member.getType(), member.getUser_key(), member.getNick(), member.getPhoto(),
                member.getPoint(), teamSeq, teamName, teamShortName);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NICK_CHECK) {
            // A cancelled nick screen, or one without data, ends here with nothing sent, and the
            // user stays on the login screen.
            if (resultCode == RESULT_OK && data != null) {
                // The type is read from the nick screen's result and replaces the one kept when
                // the token arrived.
                mSnsType = data.getStringExtra("sns_type");
                joinSns(data.getStringExtra("nick"));
            }
            // Returning here keeps this request code from reaching LoginModule.
            return;
        }
        // Every other result is handed to LoginModule unfiltered.
        LoginModule.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }
}
