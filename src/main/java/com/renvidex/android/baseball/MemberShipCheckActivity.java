/*
 * Re-confirms an e-mail member's password before any account change. onCreate shows the stored
 * member id and wires the OK button. onClick trims the typed password and, if it is not empty,
 * sends it with the stored id through memberLogin, on a Retrofit client built for that one
 * request. Only a reply whose data code is "00" opens MemberShipModifyActivity and closes this
 * screen. Every other outcome shows a toast and leaves the user here to try again.
 */
package com.renvidex.android.baseball;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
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
 * Before an e-mail member changes the account: asks the password again, checks it by signing in,
 * then opens MemberShipModifyActivity.
 */
public class MemberShipCheckActivity extends UpBaseActivity implements View.OnClickListener {

    private EditText userPassword;
    private ProgressBar indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_check);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(R.string.membership_modify);
        }
        ((TextView) findViewById(R.id.user_id)).setText(Preferences.getUserInfo(this, Preferences.MEMBER_ID));
        userPassword = findViewById(R.id.user_password);
        indicator = findViewById(R.id.indicator);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_ok) {
            return;
        }
        // Trimmed, so a password of only spaces counts as empty and sends nothing; the trimmed
        // text is also what the server receives.
        String pwd = userPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, R.string.membership_password_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // Both callbacks hide the indicator again, so it shows only while the request is in
        // flight.
        indicator.setVisibility(View.VISIBLE);
        // A new client and Retrofit instance are built on each tap; the 10 s connect and 30 s read
        // timeouts bound how long the indicator can spin before onFailure runs.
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
        // Form fields for memberLogin: "os" fixed to "a", the app version, the member id read
        // again from Preferences, and the typed password.
        Map<String, String> params = new HashMap<>();
        params.put("os", "a");
        params.put("version", Constants.VERSION);
        params.put("id", Preferences.getUserInfo(this, Preferences.MEMBER_ID));
        params.put("pwd", pwd);
        retrofit.create(API.class).memberLogin(params).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                indicator.setVisibility(View.GONE);
                LoginResponse body = response.body();
                // Each link is null-checked because Retrofit gives a null body for a non-2xx
                // reply; only code "00" counts as a match.
                if (body != null && body.getData() != null && "00".equals(body.getData().getCode())) {
                    // The Intent carries no "snsAccount" extra, so the modify screen keeps its
                    // password fields; finish() removes this screen so back does not return to it.
                    startActivity(new Intent(MemberShipCheckActivity.this, MemberShipModifyActivity.class));
                    finish();
                } else {
                    // A reply with data shows the server's own message; a missing body or data
                    // falls back to the network error text.
                    Toast.makeText(MemberShipCheckActivity.this, body != null && body.getData() != null ? body.getData().getMsg()
                            : getString(R.string.network_error_message), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                indicator.setVisibility(View.GONE);
                Toast.makeText(MemberShipCheckActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
