/*
 * Runs a sign-up form that collects an id, a nickname, a password with its confirmation, an email
 * and three agreement checkboxes, then registers the user with a remote service through Retrofit.
 * Each text field has a flag that a server-side check sets and any edit clears. memberInfoCheck
 * sends one check per call and writes the verdict back to that flag and to a result label. The
 * join button and the email field's send action walk the same ordered chain of tests, and they
 * reach memberJoin only once all four flags hold. A successful join opens the result screen and
 * closes this one; network errors show retry dialogs that repeat the same request.
 */
package com.renvidex.android.baseball;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.model.MemberCommonResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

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
 * One onClick handles all six buttons by switching on the view id. The focus listener is attached
 * only to the two password fields, so leaving either of them can start a password-match check.
 */
public class MemberShipActivity extends UpBaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    public static final String TAG = "MemberShipActivity";

    private EditText userId;
    private TextView idResult;

    private EditText userNick;
    private TextView nickResult;

    private EditText userPw;
    private EditText userRePw;
    private TextView passwordResult;

    private EditText userEmail;
    private TextView emailResult;

    private TextView btnIdCheck;
    private TextView btnNickCheck;
    private TextView btnEmailCheck;
    private TextView btnAgree1;
    private TextView btnAgree2;
    private AppCompatCheckBox userAgree1;
    private AppCompatCheckBox userAgree2;
    private AppCompatCheckBox userAgree3;
    private TextView btnJoin;

    private Toolbar mToolbar;

    private ProgressBar indicator;

    /**
     * Verification flags. A successful server check of the matching kind sets each one, and any
     * text change in its field clears it. memberJoin is reached only when all four are true.
     */
    private boolean idCheck;
    /**
     * Unlike the other flags, this one is not set by the server reply itself. It is set only when
     * the user presses the right button of the nickname confirmation dialog.
     */
    private boolean nickCheck;
    /**
     * Cleared by edits to either the password or the confirmation field, because the match check
     * covers both values.
     */
    private boolean pwdCheck;
    private boolean emailCheck;

    /**
     * Built once in initDialog. Its retry button calls memberJoin again, which re-reads the
     * current field values.
     */
    private ConfirmDialogFragment mMemberJoinErrorDialog;
    /**
     * Replaced on every memberInfoCheck call. Whichever callback shows it retries the arguments of
     * the most recent check.
     */
    private ConfirmDialogFragment mInfoCheckErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership);

        // All view lookups must run before initToolbar and the listener setup below, because those
        // dereference these fields.
        mToolbar = findViewById(R.id.toolbar);
        userId = findViewById(R.id.user_id);
        idResult = findViewById(R.id.id_result);
        userNick = findViewById(R.id.user_nick);
        nickResult = findViewById(R.id.nick_result);
        userPw = findViewById(R.id.user_password);
        userRePw = findViewById(R.id.user_re_password);
        passwordResult = findViewById(R.id.password_result);
        userEmail = findViewById(R.id.user_email);
        emailResult = findViewById(R.id.email_result);
        btnIdCheck = findViewById(R.id.btn_id_check);
        btnNickCheck = findViewById(R.id.btn_nick_check);
        btnEmailCheck = findViewById(R.id.btn_email_check);

        userAgree1 = findViewById(R.id.agree_1);
        userAgree2 = findViewById(R.id.agree_2);
        userAgree3 = findViewById(R.id.agree_3);
        btnAgree1 = findViewById(R.id.btn_agree_1);
        btnAgree2 = findViewById(R.id.btn_agree_2);
        btnJoin = findViewById(R.id.btn_join);

        indicator = findViewById(R.id.indicator);

        initToolbar();
        initDialog();

        btnIdCheck.setOnClickListener(this);
        btnNickCheck.setOnClickListener(this);
        btnEmailCheck.setOnClickListener(this);
        btnAgree1.setOnClickListener(this);
        btnAgree2.setOnClickListener(this);
        btnJoin.setOnClickListener(this);

        // Losing focus from either password field runs onFocusChange. That starts a match check
        // once both fields hold at least six characters.
        userPw.setOnFocusChangeListener(this);
        userRePw.setOnFocusChangeListener(this);
        // Pressing the keyboard's send action in the email field runs the same validation chain as
        // the join button.
        userEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (v.getId()) {
                    case R.id.user_email:
                        // The else-if chain does at most one thing per press. It either reports
                        // the first empty field or unticked box, or starts the first missing
                        // server check. Because the checks are asynchronous, the user must press
                        // send again after each check result arrives to move to the next step.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            if (userId.getText().toString().trim().length() == 0) {
                                Toast.makeText(MemberShipActivity.this, R.string.membership_id_hint, Toast.LENGTH_SHORT).show();
                            } else if (userNick.getText().toString().trim().length() == 0) {
                                Toast.makeText(MemberShipActivity.this, R.string.membership_nick_name_hint, Toast.LENGTH_SHORT).show();
                            } else if (userPw.getText().toString().trim().length() == 0) {
                                Toast.makeText(MemberShipActivity.this, R.string.membership_password_hint, Toast.LENGTH_SHORT).show();
                            } else if (userRePw.getText().toString().trim().length() == 0) {
                                Toast.makeText(MemberShipActivity.this, R.string.membership_re_password_hint, Toast.LENGTH_SHORT).show();
                            } else if (userEmail.getText().toString().trim().length() == 0) {
                                Toast.makeText(MemberShipActivity.this, R.string.membership_email_hint, Toast.LENGTH_SHORT).show();
                            } else if (!userAgree1.isChecked()) {
                                Toast.makeText(MemberShipActivity.this, R.string.agree_msg_1, Toast.LENGTH_SHORT).show();
                            } else if (!userAgree2.isChecked()) {
                                Toast.makeText(MemberShipActivity.this, R.string.agree_msg_2, Toast.LENGTH_SHORT).show();
                            } else if (!userAgree3.isChecked()) {
                                Toast.makeText(MemberShipActivity.this, R.string.agree_msg_3, Toast.LENGTH_SHORT).show();
                            } else if (!idCheck) {
                                String id = userId.getText().toString().trim();
                                memberInfoCheck(id, "", "", "id");
                            } else if (!nickCheck) {
                                String nick = userNick.getText().toString().trim();
                                memberInfoCheck(nick, "", "", "nick");
                            } else if (!pwdCheck) {
                                String pwd = userPw.getText().toString().trim();
                                String repwd = userRePw.getText().toString().trim();
                                if (pwd.length() > 0 && repwd.length() > 0) {
                                    memberInfoCheck("", pwd, repwd, "pwdmatch");
                                }
                            } else if (!emailCheck) {
                                String email = userEmail.getText().toString().trim();
                                memberInfoCheck(email, "", "", "email");
                            } else if (idCheck && nickCheck && pwdCheck && emailCheck) {
                                memberJoin();
                            } else {
                                Toast.makeText(MemberShipActivity.this, R.string.membership_wrong_message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false does not consume the action, so the default editor handling
                // still runs after this code.
                return false;
            }
        });

        // Each watcher clears its verification flag on every change, including typing back the
        // same text. A value that was already checked must be checked again before joining.
        userId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idCheck = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        userNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nickCheck = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The password and confirmation watchers both clear pwdCheck, because a match verdict
        // depends on both strings.
        userPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwdCheck = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        userRePw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwdCheck = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        userEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailCheck = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Ticking or unticking a box moves focus to the root container. This takes focus off any
        // edit field, which fires that field's focus-lost listener. If a password field had focus,
        // the match check can start.
        userAgree1.setOnCheckedChangeListener((buttonView, isChecked) -> findViewById(R.id.root_container).requestFocus());
        userAgree2.setOnCheckedChangeListener((buttonView, isChecked) -> findViewById(R.id.root_container).requestFocus());
        userAgree3.setOnCheckedChangeListener((buttonView, isChecked) -> findViewById(R.id.root_container).requestFocus());
    }

    /**
     * Creates the join retry dialog once, so memberJoin can reuse it across repeated failures. The
     * left button is a no-op.
     */
    private void initDialog() {
        mMemberJoinErrorDialog = DialogUtils.createNetworkErrorDialog(MemberShipActivity.this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onRightClicked(String value) {
                mMemberJoinErrorDialog.dismiss();
                // The dialog is dismissed before retrying. The isAdded guard in memberJoin's
                // callbacks can then show it again if the retry also fails.
                memberJoin();
            }

            @Override
            public void onLeftClicked(String value) {

            }
        });


    }

    /**
     * Uses the close drawable as the up indicator. onOptionsItemSelected handles its press as
     * android.R.id.home.
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.btn_close);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.membership);
        }
        // 0xFFffffff is opaque white in ARGB form.
        mToolbar.setTitleTextColor(0xFFffffff);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the loss of focus matters, so a check runs after the user leaves a field, not while
        // typing. Each case applies the same minimum length as the matching check button.
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.user_id:
                    // A length greater than 3 after trimming means at least four characters. For
                    // example, "abc" is skipped and "abcd" is sent.
                    if (userId.getText().toString().trim().length() > 3) {
                        memberInfoCheck(userId.getText().toString().trim(), "", "", "id");
                    }
                    break;
                case R.id.user_nick:
                    if (userNick.getText().toString().trim().length() > 2) {
                        memberInfoCheck(userNick.getText().toString().trim(), "", "", "nick");
                    }
                    break;
                case R.id.user_password:
                case R.id.user_re_password:
                    // Both fields must hold at least six trimmed characters. Leaving either one,
                    // such as "secret" in both, sends a single pwdmatch check with the two values.
                    if (userPw.getText().toString().trim().length() > 5 && userRePw.getText().toString().trim().length() > 5) {
                        memberInfoCheck("", userPw.getText().toString().trim(), userRePw.getText().toString().trim(), "pwdmatch");
                    }
                    break;
                case R.id.user_email:
                    if (userEmail.getText().toString().trim().length() > 0) {
                        memberInfoCheck(userEmail.getText().toString().trim(), "", "", "email");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each agreement button opens WebViewActivity, passing the page title and address as
            // the "title" and "url" extras.
            case R.id.btn_agree_1:
                Intent agree1 = new Intent(this, WebViewActivity.class);
                agree1.putExtra("title", getResources().getString(R.string.tab_text_5_8));
                agree1.putExtra("url", "https://api.example/webview/PersonalData/?os=a");
                startActivity(agree1);
                break;
            case R.id.btn_agree_2:
                Intent agree2 = new Intent(this, WebViewActivity.class);
                agree2.putExtra("title", getResources().getString(R.string.tab_text_5_9));
                agree2.putExtra("url", "https://api.example/webview/AccessTerms/?os=a");
                startActivity(agree2);
                break;
            case R.id.btn_id_check:
                // Unlike the focus path, the buttons tell the user why nothing was sent: a
                // too-short value shows the field's hint as a toast.
                if (userId.getText().toString().trim().length() > 3) {
                    memberInfoCheck(userId.getText().toString().trim(), "", "", "id");
                } else {
                    Toast.makeText(MemberShipActivity.this, R.string.membership_id_hint, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_nick_check:
                if (userNick.getText().toString().trim().length() > 2) {
                    memberInfoCheck(userNick.getText().toString().trim(), "", "", "nick");
                } else {
                    Toast.makeText(MemberShipActivity.this, R.string.membership_nick_name_hint, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_email_check:
                if (userEmail.getText().toString().trim().length() > 0) {
                    memberInfoCheck(userEmail.getText().toString().trim(), "", "", "email");
                } else {
                    Toast.makeText(MemberShipActivity.this, R.string.membership_email_hint, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_join:
                // The same ordered chain as the email send action. Empty fields come first, then
                // the three checkboxes, then the missing server checks in id, nickname, password,
                // email order.
                if (userId.getText().toString().trim().length() == 0) {
                    Toast.makeText(MemberShipActivity.this, R.string.membership_id_hint, Toast.LENGTH_SHORT).show();
                } else if (userNick.getText().toString().trim().length() == 0) {
                    Toast.makeText(MemberShipActivity.this, R.string.membership_nick_name_hint, Toast.LENGTH_SHORT).show();
                } else if (userPw.getText().toString().trim().length() == 0) {
                    Toast.makeText(MemberShipActivity.this, R.string.membership_password_hint, Toast.LENGTH_SHORT).show();
                } else if (userRePw.getText().toString().trim().length() == 0) {
                    Toast.makeText(MemberShipActivity.this, R.string.membership_re_password_hint, Toast.LENGTH_SHORT).show();
                } else if (userEmail.getText().toString().trim().length() == 0) {
                    Toast.makeText(MemberShipActivity.this, R.string.membership_email_hint, Toast.LENGTH_SHORT).show();
                } else if (!userAgree1.isChecked()) {
                    Toast.makeText(MemberShipActivity.this, R.string.agree_msg_1, Toast.LENGTH_SHORT).show();
                } else if (!userAgree2.isChecked()) {
                    Toast.makeText(MemberShipActivity.this, R.string.agree_msg_2, Toast.LENGTH_SHORT).show();
                } else if (!userAgree3.isChecked()) {
                    Toast.makeText(MemberShipActivity.this, R.string.agree_msg_3, Toast.LENGTH_SHORT).show();
                } else if (!idCheck) {
                    memberInfoCheck(userId.getText().toString().trim(), "", "", "id");
                } else if (!nickCheck) {
                    memberInfoCheck(userNick.getText().toString().trim(), "", "", "nick");
                } else if (!pwdCheck) {
                    String pwd = userPw.getText().toString().trim();
                    String repwd = userRePw.getText().toString().trim();
                    if (pwd.length() > 0 && repwd.length() > 0) {
                        memberInfoCheck("", pwd, repwd, "pwdmatch");
                    }
                } else if (!emailCheck) {
                    memberInfoCheck(userEmail.getText().toString().trim(), "", "", "email");
                } else if (idCheck && nickCheck && pwdCheck && emailCheck) {
                    // Closes the soft keyboard, passing each field's window token, before the join
                    // request starts.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(userId.getWindowToken(), 0);
                    inputMethodManager.hideSoftInputFromWindow(userNick.getWindowToken(), 0);
                    inputMethodManager.hideSoftInputFromWindow(userPw.getWindowToken(), 0);
                    inputMethodManager.hideSoftInputFromWindow(userRePw.getWindowToken(), 0);
                    inputMethodManager.hideSoftInputFromWindow(userEmail.getWindowToken(), 0);
                    memberJoin();
                } else {
                    Toast.makeText(MemberShipActivity.this, R.string.membership_wrong_message, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param kind (id체크: id, nick(닉네임), email, pwdmatch(비번확인))
     */
    private void memberInfoCheck(final String value, final String pwd, final String repwd, final String kind) {
        // The retry listener captures this call's four arguments, so pressing retry repeats
        // exactly the same check, which then replaces this dialog with a new one.
        mInfoCheckErrorDialog =  DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onRightClicked(String s) {
                mInfoCheckErrorDialog.dismiss();
                memberInfoCheck(value, pwd, repwd, kind);
            }

            @Override
            public void onLeftClicked(String s) {

            }
        });

        // The indicator stays visible until a callback hides it. Every branch of onResponse and
        // onFailure ends by setting it to GONE.
        indicator.setVisibility(View.VISIBLE);
        // A new client and Retrofit instance are built per call, with a 10 second connect timeout
        // and a 30 second read timeout, using the logging interceptor and auth base URL from the
        // base activity.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(getAuthURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);

        Call<MemberCommonResponse> call = null;

        // The kind decides which of the six positional arguments carries the value; the others are
        // empty strings. For example, kind "email" with value "x" sends ("", "x", "", "", "",
        // "email"). A pwdmatch check sends the two passwords in positions four and five and
        // ignores value.
        if (kind.equals("pwdmatch")) {
            call = api.memberInfoCheck("", "", "", pwd, repwd, kind);
        } else if (kind.equals("nick")) {
            call = api.memberInfoCheck("", "", value, "", "", kind);
        } else if (kind.equals("email")) {
            call = api.memberInfoCheck("", value, "", "", "", kind);
        } else if (kind.equals("id")) {
            call = api.memberInfoCheck(value, "", "", "", "", kind);
        }
        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be updated directly.
        call.enqueue(new Callback<MemberCommonResponse>() {
            @Override
            public void onResponse(Call<MemberCommonResponse> call, Response<MemberCommonResponse> response) {
                if (response.isSuccessful()) {
                    MemberCommonResponse res = response.body();
                    if (res != null) {
                        // The reply is checked at two levels. An outer code of "00" means the
                        // request was handled, and the inner data code of "00" means the value
                        // passed. Any other inner code is treated as a rejection of the value.
                        if (res.getCode() != null && res.getCode().equals("00")) {
                            if (res.getData().getCode().equals("00")) {
                                if (kind.equals("id")) {
                                    idCheck = true;
                                    idResult.setTextColor(ResourcesCompat.getColor(getResources(), R.color.member_check_good, null));
                                    idResult.setText(res.getData().getMsg());
                                } else if (kind.equals("nick")) {
                                    nickResult.setTextColor(ResourcesCompat.getColor(getResources(), R.color.member_check_good, null));
                                    nickResult.setText(res.getData().getMsg());
                                    String yes = getString(R.string.use);
                                    ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getResources().getString(R.string.nick_check_result_message, value), "", yes, false);
                                    dialog.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
                                        @Override
                                        public void onRightClicked(String s) {
                                            // Only the right button sets the flag. The left
                                            // handler does nothing, so nickCheck stays false and
                                            // the join chain will check the nickname again.
                                            nickCheck = true;
                                        }

                                        @Override
                                        public void onLeftClicked(String s) {
                                        }
                                    });
                                    // Making the dialog non-cancelable means back presses and
                                    // outside taps cannot close it, so it can only be closed
                                    // through its buttons.
                                    dialog.setCancelable(false);
                                    // commitAllowingStateLoss lets the dialog be added even if the
                                    // activity state was already saved when the reply arrived,
                                    // avoiding the exception a plain commit would throw.
                                    getSupportFragmentManager().beginTransaction().add(dialog, "use").commitAllowingStateLoss();
                                } else if (kind.equals("pwdmatch")) {
                                    pwdCheck = true;
                                    passwordResult.setTextColor(ResourcesCompat.getColor(getResources(), R.color.member_check_good, null));
                                    passwordResult.setText(res.getData().getMsg());
                                } else if (kind.equals("email")) {
                                    emailCheck = true;
                                    emailResult.setTextColor(ResourcesCompat.getColor(getResources(), R.color.member_check_good, null));
                                    emailResult.setText(res.getData().getMsg());
                                }
                                // The join button is restyled from the flags as they stand at this
                                // moment. The highlight colours appear only when all four are
                                // true; otherwise it shows the grey background with white text.
                                if (idCheck && nickCheck && pwdCheck && emailCheck) {
                                    btnJoin.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.graph_vote_color, null));
                                    btnJoin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorSubAccent, null));
                                } else {
                                    btnJoin.setBackgroundColor(Color.parseColor("#FFAFAFAF"));
                                    btnJoin.setTextColor(0xFFffffff);
                                }

                            } else {
                                // A rejected value clears its flag and shows the server's message
                                // in the "bad" colour, so a value that passed earlier is no longer
                                // accepted.
                                if (kind.equals("id")) {
                                    idCheck = false;
                                    idResult.setTextColor(ResourcesCompat.getColor(getResources(), R.color.member_check_bad, null));
                                    idResult.setText(res.getData().getMsg());
                                } else if (kind.equals("nick")) {
                                    nickCheck = false;
                                    nickResult.setTextColor(ResourcesCompat.getColor(getResources(), R.color.member_check_bad, null));
                                    nickResult.setText(res.getData().getMsg());
                                } else if (kind.equals("pwdmatch")) {
                                    pwdCheck = false;
                                    passwordResult.setTextColor(ResourcesCompat.getColor(getResources(), R.color.member_check_bad, null));
                                    passwordResult.setText(res.getData().getMsg());
                                } else if (kind.equals("email")) {
                                    emailCheck = false;
                                    emailResult.setTextColor(ResourcesCompat.getColor(getResources(), R.color.member_check_bad, null));
                                    emailResult.setText(res.getData().getMsg());
                                }
                                btnJoin.setBackgroundColor(Color.parseColor("#FFAFAFAF"));
                                btnJoin.setTextColor(0xFFffffff);
                            }
                        } else {
                            // An outer code other than "00", or a null code, shows the top-level
                            // message as a toast and leaves the flags and labels unchanged. A null
                            // body shows nothing.
                            Toast.makeText(getApplicationContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A non-2xx reply with an error body offers the retry dialog. The isAdded
                    // check keeps the same fragment from being added twice when several failures
                    // overlap.
                    if (response.errorBody() != null) {
                        if ( mInfoCheckErrorDialog != null && ! mInfoCheckErrorDialog.isAdded()) {
                            getSupportFragmentManager().beginTransaction().add( mInfoCheckErrorDialog, "error").commitAllowingStateLoss();
                        }
                    }
                }
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<MemberCommonResponse> call, Throwable t) {
                // Transport failures such as timeouts or a lost connection show the same retry
                // dialog as HTTP errors.
                if ( mInfoCheckErrorDialog != null && ! mInfoCheckErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add( mInfoCheckErrorDialog, "error").commitAllowingStateLoss();
                }
                indicator.setVisibility(View.GONE);
            }
        });
    }

    private void memberJoin() {
        // Like memberInfoCheck, this builds its own client and Retrofit instance with the same
        // timeouts, interceptor and base URL.
        indicator.setVisibility(View.VISIBLE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(getAuthURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);

        // The fields are read when the request is built, so a retry from the error dialog sends
        // whatever the fields hold at that moment.
        String id = userId.getText().toString().trim();
        // Declared final because the success callback passes it to the result screen.
        final String email = userEmail.getText().toString().trim();
        String nick = userNick.getText().toString().trim();
        String pwd = userPw.getText().toString().trim();
        String repwd = userRePw.getText().toString().trim();

        // The stored team value and the two device identifiers come from helpers outside this
        // class and are sent unchanged with the form.
        String myTeamSeq = Preferences.getMyTeamSeq(this);

        String devId = Utils.getDevId(this);
        String ssaId = Utils.getSSAIDFromMD5(this);

        // The body always marks the OS as "a" and sns_type as "B", and sends empty sns_key and
        // sns_profile. The remaining values come from constants, the form fields, the device
        // helpers and preferences.
        Map<String, String> params = new HashMap<>();
        params.put("os", "a");
        params.put("version", Constants.VERSION);
        params.put("lang", Constants.LANG);
        params.put("id", id);
        params.put("sns_type", "B");
        params.put("email", email);
        params.put("nick", nick);
        params.put("pwd", pwd);
        params.put("repwd", repwd);
        params.put("device_id", devId);
        params.put("ssa_id", ssaId);
        params.put("myteam_code", myTeamSeq);
        params.put("sns_key", "");
        params.put("sns_profile", "");

        Call<MemberCommonResponse> memberJoinCall = api.memberJoin(params);
        memberJoinCall.enqueue(new Callback<MemberCommonResponse>() {
            @Override
            public void onResponse(Call<MemberCommonResponse> call, Response<MemberCommonResponse> response) {
                if (response.isSuccessful()) {
                    MemberCommonResponse res = response.body();
                    if (res != null) {
                        if (res.getCode() != null && res.getCode().equals("00")) {
                            // Only an inner code of "00" counts as a completed join. Any other
                            // inner code shows the server's message and keeps the form open for
                            // changes.
                            if (res.getData().getCode().equals("00")) {
                                Intent intent = new Intent(MemberShipActivity.this, MemberShipResultActivity.class);
                                intent.putExtra("email", email);
                                startActivity(intent);
                                // Finishing this activity after opening the result screen means
                                // back navigation does not return to the filled-in form.
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), res.getData().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (response.errorBody() != null) {
                        // HTTP errors and transport failures both offer the join retry dialog,
                        // guarded by isAdded so it is added only once.
                        if ( mMemberJoinErrorDialog != null && ! mMemberJoinErrorDialog.isAdded()) {
                            getSupportFragmentManager().beginTransaction().add( mMemberJoinErrorDialog, "error").commitAllowingStateLoss();
                        }
                    }
                }
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<MemberCommonResponse> call, Throwable t) {
                if ( mMemberJoinErrorDialog != null && ! mMemberJoinErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add( mMemberJoinErrorDialog, "error").commitAllowingStateLoss();
                }
                indicator.setVisibility(View.GONE);
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // With no fragments on the back stack, the close icon hides the keyboard and
                // finishes the activity. Otherwise it pops the top fragment and leaves the form
                // open.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(userId.getWindowToken(), 0);
                        inputMethodManager.hideSoftInputFromWindow(userNick.getWindowToken(), 0);
                        inputMethodManager.hideSoftInputFromWindow(userPw.getWindowToken(), 0);
                        inputMethodManager.hideSoftInputFromWindow(userRePw.getWindowToken(), 0);
                        inputMethodManager.hideSoftInputFromWindow(userEmail.getWindowToken(), 0);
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
        // Hides the soft keyboard for each field before the base class tears the activity down.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(userId.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(userNick.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(userPw.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(userRePw.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(userEmail.getWindowToken(), 0);
        }
        super.onDestroy();
    }
}
