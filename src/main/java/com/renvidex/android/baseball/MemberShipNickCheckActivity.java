/*
 * Sign-up step that collects a nickname and three agreement check boxes, then hands the nickname
 * back to the activity that started it. The sns_type and member_rnd extras are read from the
 * launching intent in onCreate. The OK button checks its inputs in a fixed order and then calls
 * memberInfoCheck in "nick" mode. When the server reports "00" at both levels, a confirmation
 * dialog appears, and its right button calls memberModify. memberModify sets RESULT_OK with
 * sns_type and nick extras and finishes. Each of the two network-error dialogs repeats its own
 * step with the field's current trimmed text.
 */
package com.renvidex.android.baseball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatCheckBox;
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

public class MemberShipNickCheckActivity extends UpBaseActivity implements View.OnClickListener {
    public static final String TAG = "MemberShipNickCheckActivity";

    private TextView btnOk, btnAgree1, btnAgree2;
    private EditText userNick;
    /**
     * Each of the three boxes must be checked before the nickname is sent; btnAgree1 and btnAgree2
     * only open pages to read.
     */
    private AppCompatCheckBox userAgree1, userAgree2, userAgree3;

    private Toolbar mToolbar;
    /**
     * Retry dialog for the nickname check; its right button calls memberInfoCheck again.
     */
    private ConfirmDialogFragment mMemberInfoCheckDialog;
    /**
     * Retry dialog whose right button calls memberModify with the field text; memberModify itself
     * makes no network call.
     */
    private ConfirmDialogFragment mMemberModifyDialog;
    private ProgressBar indicator;

    /**
     * Read from the launching intent and returned unchanged in the result; it stays null if the
     * extra is missing.
     */
    private String snsType;
    private String mMemberRnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_membership_nick_check);

        mToolbar = findViewById(R.id.toolbar);

        userNick = findViewById(R.id.user_nick);
        btnOk = findViewById(R.id.btn_ok);
        indicator = findViewById(R.id.indicator);

        userAgree1 = findViewById(R.id.agree_1);
        userAgree2 = findViewById(R.id.agree_2);
        userAgree3 = findViewById(R.id.agree_3);
        btnAgree1 = findViewById(R.id.btn_agree_1);
        btnAgree2 = findViewById(R.id.btn_agree_2);

        btnOk.setOnClickListener(this);
        btnAgree1.setOnClickListener(this);
        btnAgree2.setOnClickListener(this);

        initToolbar();
        // checkIntent runs before initDialog, so both fields are already set by the time any
        // dialog or button can act.
        checkIntent(getIntent());
        initDialog();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.btn_close);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.membership);
        }

        mToolbar.setTitleTextColor(Color.WHITE);
    }

    private void checkIntent(Intent intent) {
        // With no intent, snsType and mMemberRnd stay null, and a null snsType is what
        // memberModify later puts in the result.
        if (intent == null) {
            return;
        }

        snsType = intent.getStringExtra("sns_type");
        mMemberRnd = intent.getStringExtra("member_rnd");
    }

    private void initDialog() {
        mMemberInfoCheckDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {
            }

            @Override
            public void onRightClicked(String tag) {
                mMemberInfoCheckDialog.dismiss();
                // Retries with the field's current trimmed text, which may differ from the
                // nickname that failed.
                memberInfoCheck(userNick.getText().toString().trim(), "", "", "nick");
            }
        });

        mMemberModifyDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {
            }

            @Override
            public void onRightClicked(String tag) {
                mMemberModifyDialog.dismiss();
                memberModify(userNick.getText().toString().trim());
            }
        });
    }

    /**
     * The four val/mode parameters are read again inside the callback, so they are effectively
     * final.
     */
    private void memberInfoCheck(String val1, String val2, String val3, String mode) {
        indicator.setVisibility(View.VISIBLE);

        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).addInterceptor(logging).build();
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(getAuthURL()).addConverterFactory(GsonConverterFactory.create()).build();

        API service = retrofit.create(API.class);

        Call<MemberCommonResponse> response = null;

        // The mode decides which of the five argument slots receive values; for example,
        // memberInfoCheck("ace", "", "", "nick") becomes service.memberInfoCheck("", "", "ace",
        // "", "", "nick"), while "pwdmatch" puts val2 and val3 in slots four and five.
        if (mode.equals("pwdmatch")) {
            response = service.memberInfoCheck("", "", "", val2, val3, mode);
        } else if (mode.equals("nick")) {
            response = service.memberInfoCheck("", "", val1, "", "", mode);
        } else if (mode.equals("email")) {
            response = service.memberInfoCheck("", val1, "", "", "", mode);
        } else if (mode.equals("id")) {
            response = service.memberInfoCheck(val1, "", "", "", "", mode);
        }

        response.enqueue(new Callback<MemberCommonResponse>() {
            @Override
            public void onResponse(Call<MemberCommonResponse> call, Response<MemberCommonResponse> response) {
                // The null test on the Retrofit response sits inside this condition, so the else
                // branch is also reached when response is null.
                if (response != null && response.isSuccessful()) {
                    MemberCommonResponse mResponse = response.body();
                    if (mResponse != null) {
                        if (mResponse.getCode() != null && mResponse.getCode().equals("00")) {
                            if (mResponse.getData().getCode().equals("00")) {
                                // On full success only "nick" mode reacts, by hiding the keyboard
                                // and asking the user to confirm; other modes only hide the
                                // indicator.
                                if (mode.equals("nick")) {
                                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (im != null) {
                                        im.hideSoftInputFromWindow(userNick.getWindowToken(), 0);
                                    }
                                    String cancel = getString(R.string.cancel);
                                    String ok = getString(R.string.ok);
                                    // The confirmation text is formatted with the checked nickname
                                    // val1, and the trailing true is passed on to the dialog
                                    // factory.
                                    ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getResources().getString(R.string.nickname_confirm_message, val1), cancel, ok, true);
                                    dialog.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
                                        @Override
                                        public void onLeftClicked(String tag) {
                                        }

                                        @Override
                                        public void onRightClicked(String tag) {
                                            // Passes the nickname that was checked, not the
                                            // current field text, so edits made while the dialog
                                            // is open are ignored.
                                            memberModify(val1);
                                        }
                                    });
                                    dialog.setCancelable(true);
                                    // Like the error dialogs, this uses commitAllowingStateLoss, so
                                    // a response that arrives after the state has been saved does
                                    // not throw.
                                    getSupportFragmentManager().beginTransaction().add(dialog, "nick").commitAllowingStateLoss();
                                }
                            } else {
                                // An inner code other than "00" is shown as a toast only in "nick"
                                // mode; an outer code other than "00" is shown at the else below
                                // for every mode.
                                if (mode.equals("nick")) {
                                    Toast.makeText(getApplicationContext(), mResponse.getData().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), mResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // HTTP errors with no error body only hide the indicator; otherwise the retry
                    // dialog is added unless it is already showing.
                    if (response.errorBody() != null) {
                        if (mMemberInfoCheckDialog != null && !mMemberInfoCheckDialog.isAdded()) {
                            getSupportFragmentManager().beginTransaction().add(mMemberInfoCheckDialog, "error").commitAllowingStateLoss();
                        }
                    }
                }
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<MemberCommonResponse> call, Throwable t) {
                // Transport failures, such as timeouts or no connection, always offer the retry
                // dialog if it is not already attached.
                if (mMemberInfoCheckDialog != null && !mMemberInfoCheckDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(mMemberInfoCheckDialog, "error").commitAllowingStateLoss();
                }

                indicator.setVisibility(View.GONE);
            }
        });
    }

    private void memberModify(String val1) {
        // The indicator is made visible, but the activity finishes right after, so it only shows
        // until the screen closes.
        indicator.setVisibility(View.VISIBLE);

        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("sns_type", snsType);
        intent.putExtra("nick", val1);
        // setResult returns this intent's extras to whichever activity started this one for a
        // result; the LoginActivity component is only part of the intent.
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree_1:
                // Opens the agreement page in WebViewActivity, passing a localized title and the
                // page address as extras.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.tab_text_5_8));
                intent.putExtra("url", "https://api.example/webview/PersonalData/?os=a");
                startActivity(intent);
                break;

            case R.id.btn_agree_2:
                // The intent variable declared in the first case is in scope for the whole switch,
                // so this case assigns it again instead of declaring it.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.tab_text_5_9));
                intent.putExtra("url", "https://api.example/webview/AccessTerms/?os=a");
                startActivity(intent);
                break;

            case R.id.btn_ok:
                // The checks stop at the first failure. For example, an empty nickname with every
                // box unchecked shows only the nickname hint, and the boxes are checked in order
                // 1, 2, 3.
                if (userNick.getText().toString().trim().length() <= 0) {
                    Toast.makeText(this, R.string.membership_nick_name_hint, Toast.LENGTH_SHORT).show();
                } else if (!userAgree1.isChecked()) {
                    Toast.makeText(this, R.string.agree_msg_1, Toast.LENGTH_SHORT).show();
                } else if (!userAgree2.isChecked()) {
                    Toast.makeText(this, R.string.agree_msg_2, Toast.LENGTH_SHORT).show();
                } else if (!userAgree3.isChecked()) {
                    Toast.makeText(this, R.string.agree_msg_3, Toast.LENGTH_SHORT).show();
                } else {
                    memberInfoCheck(userNick.getText().toString().trim(), "", "", "nick");
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // With nothing on the fragment back stack, Up hides the keyboard and finishes with
                // no result set; otherwise it only pops the top fragment.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (im != null) {
                        im.hideSoftInputFromWindow(userNick.getWindowToken(), 0);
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
        // Hides the keyboard tied to the nickname field's window before the activity is destroyed.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(userNick.getWindowToken(), 0);
        }
        super.onDestroy();
    }
}
