/*
 * Screen that takes an email address and sends it to the auth server's member-find-password call.
 * The keyboard Send action and the send button both make sure the trimmed field is not empty
 * before calling memberFindPw. memberFindPw builds a new OkHttp/Retrofit client on every call and
 * sends the request asynchronously, with the progress indicator visible until a callback runs. A
 * reply whose outer and inner codes are both "00" closes the screen. HTTP errors and transport
 * failures show one shared network-error dialog, whose right button sends the request again.
 */
package com.renvidex.android.baseball;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.model.MemberCommonResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MemberShipFindIDPWActivity extends UpBaseActivity implements View.OnClickListener {
    public static final String TAG = "MemberShipFindIDPWActivity";

    /**
     * Field values are assigned in onCreate; memberFindPw and onDestroy read userEmail, so they
     * rely on onCreate having run first.
     */
    private TextView btnSend;
    private EditText userEmail;

    private Toolbar mToolbar;
    /**
     * Built once in initDialog and shown again for every failure, so the isAdded checks in the
     * callbacks keep it from being added twice.
     */
    private ConfirmDialogFragment mMemberFindPwErrorDialog;
    private ProgressBar indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_membership_find_id_pw);

        mToolbar = findViewById(R.id.toolbar);

        userEmail = findViewById(R.id.user_email);
        btnSend = findViewById(R.id.btn_send);

        indicator = findViewById(R.id.indicator);

        initToolbar();
        initDialog();

        // Handles only the Send IME action; other editor actions fall through to the return below.
        userEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (v.getId() == R.id.user_email) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        if (userEmail.getText().toString().trim().length() == 0) {
                            Toast.makeText(MemberShipFindIDPWActivity.this, R.string.membership_email_hint, Toast.LENGTH_SHORT).show();
                            userEmail.requestFocus();
                        } else {
                            memberFindPw();
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the system's default handling of
                // the action still runs after this code.
                return false;
            }
        });

        btnSend.setOnClickListener(this);
    }

    private void initDialog() {
        // The left button does nothing; the right button dismisses the dialog first and then
        // repeats the request with whatever the field holds now.
        mMemberFindPwErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {
            }

            @Override
            public void onRightClicked(String tag) {
                mMemberFindPwErrorDialog.dismiss();
                memberFindPw();
            }
        });
    }

    private void initToolbar() {
        // The action bar calls below only work after this toolbar has been set as the support
        // action bar; the null check covers the case where none is attached.
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.btn_close);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.find_title);
        }

        mToolbar.setTitleTextColor(Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // An input of only spaces counts as empty here, for example "   " trims to length
                // 0 and shows the hint toast instead of sending.
                if (userEmail.getText().toString().trim().length() == 0) {
                    Toast.makeText(this, R.string.membership_email_hint, Toast.LENGTH_SHORT).show();
                    userEmail.requestFocus();
                } else {
                    memberFindPw();
                }
                break;
        }
    }

    private void memberFindPw() {
        indicator.setVisibility(View.VISIBLE);

        // Allows 10 seconds to connect and 30 seconds to read; logging and getAuthURL are not
        // declared in this class.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).addInterceptor(logging).build();
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(getAuthURL()).addConverterFactory(GsonConverterFactory.create()).build();

        // The text is sent exactly as typed, without the trim used by the empty checks.
        final String temp_email = userEmail.getText().toString();

        API api = retrofit.create(API.class);
        Call<MemberCommonResponse> response = api.memberFindPw(temp_email);

        response.enqueue(new Callback<MemberCommonResponse>() {
            @Override
            public void onResponse(Call<MemberCommonResponse> call, Response<MemberCommonResponse> response) {
                if (response.isSuccessful()) {
                    MemberCommonResponse mResponse = response.body();
                    if (mResponse != null) {
                        if (mResponse.getCode() != null && mResponse.getCode().equals("00")) {
                            // The inner code is read only after the outer code matched "00";
                            // finish runs before the toast, which still appears because it uses
                            // the application context.
                            if (mResponse.getData().getCode().equals("00")) {
                                finish();
                            }
                            Toast.makeText(getApplicationContext(), mResponse.getData().getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            // When the outer code is missing or not "00", the top-level message is
                            // shown and the screen stays open.
                            Toast.makeText(getApplicationContext(), mResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A non-2xx reply with no error body only hides the indicator; no dialog is
                    // shown.
                    if (response.errorBody() != null) {
                        if (mMemberFindPwErrorDialog != null && !mMemberFindPwErrorDialog.isAdded()) {
                            // Adds the dialog with commitAllowingStateLoss, so a reply that
                            // arrives after the activity saved its state does not throw.
                            getSupportFragmentManager().beginTransaction().add(mMemberFindPwErrorDialog, "error").commitAllowingStateLoss();
                        }
                    }
                }
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<MemberCommonResponse> call, Throwable t) {
                if (mMemberFindPwErrorDialog != null && !mMemberFindPwErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(mMemberFindPwErrorDialog, "error").commitAllowingStateLoss();
                }
                indicator.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up/close button pops a fragment if one is on the back stack; only with an
                // empty stack does it hide the keyboard and close the screen.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (im != null) {
                        im.hideSoftInputFromWindow(userEmail.getWindowToken(), 0);
                    }
                    finish();
                } else {
                    getSupportFragmentManager().popBackStack();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard tied to the email field's window so it is not left open when the
        // screen is torn down.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(userEmail.getWindowToken(), 0);
        }
        super.onDestroy();
    }
}
