/*
 * Shows where the sign-up confirmation mail was sent and lets the user resend it, to the same
 * address or a corrected one. onCreate reads the "email" extra into mEmail and puts it both in the
 * message and in the editable field. The send button runs emailReSend, and the OK button just
 * closes the screen. emailReSend passes mEmail as the current address and the field's text as the
 * target, and on code "00" makes that target the new mEmail.
 */
package com.renvidex.android.baseball;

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
import com.renvidex.android.baseball.model.MemberCommonResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * After the e-mail sign-up: tells where the confirmation mail went ("email" extra) and sends it
 * again, to the same or to a corrected address.
 */
public class MemberShipResultActivity extends UpBaseActivity implements View.OnClickListener {

    /**
     * The address the mail last went to, sent as the first argument of each resend; null when the
     * extra is missing.
     */
    private String mEmail;
    private EditText userEmail;
    private TextView emailResult;
    private ProgressBar indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_result);

        mEmail = getIntent().getStringExtra("email");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(R.string.membership);
        }
        emailResult = findViewById(R.id.email_result);
        userEmail = findViewById(R.id.user_email);
        indicator = findViewById(R.id.indicator);
        // The message is formatted from mEmail, and a successful resend refreshes it the same way.
        emailResult.setText(getString(R.string.membership_result_message, mEmail));
        userEmail.setText(mEmail);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            finish();
        } else if (v.getId() == R.id.btn_send) {
            emailReSend();
        }
    }

    private void emailReSend() {
        // Trimmed and required; leaving it unchanged resends to the same address, since both
        // arguments are then equal.
        final String email = userEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, R.string.membership_email_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        indicator.setVisibility(View.VISIBLE);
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
        // Example: with mEmail "old" and the field edited to "new", the call sends (old, new); if
        // the reply is not "00", mEmail stays "old" and the next attempt again starts from it.
        retrofit.create(API.class).memberEmailReSend(mEmail, email).enqueue(new Callback<MemberCommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<MemberCommonResponse> call, @NonNull Response<MemberCommonResponse> response) {
                indicator.setVisibility(View.GONE);
                MemberCommonResponse body = response.body();
                if (body != null && body.getData() != null) {
                    if ("00".equals(body.getData().getCode())) {
                        // the mail now goes to this address, which is also the one to resend from
                        mEmail = email;
                        emailResult.setText(getString(R.string.membership_result_message, mEmail));
                    }
                    // The server's message is shown on both outcomes once the reply has data; only
                    // a null body or data, or a transport failure, shows the generic network
                    // error.
                    Toast.makeText(MemberShipResultActivity.this, body.getData().getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MemberShipResultActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<MemberCommonResponse> call, @NonNull Throwable t) {
                indicator.setVisibility(View.GONE);
                Toast.makeText(MemberShipResultActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
