/*
 * Shows and edits the device's push settings on the push server. onCreate calls getPushSetup,
 * which fills six switches from the server's "y"/"n" values and only then makes this activity
 * their listener. Any later toggle asks Firebase for the instance token, and setPushToken sends
 * the state of all six switches with it. On code "00" the game flag, the my-team flag and the
 * set-up flag are stored in Preferences. Both requests share deviceParams to identify the device
 * and user.
 */
package com.renvidex.android.baseball;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.iid.FirebaseInstanceId;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.model.CommonResponse;
import com.renvidex.android.baseball.model.PushResponse;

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
 * Push settings: notices, the games the user follows, and the user's team (line-up, start, end,
 * score). Reads the device's settings from the push server and sends them back with the push
 * token on each change; the team and game switches are also kept in Preferences.
 */
public class PushConfigActivity extends UpBaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * noticePush and gamePush map to notice_enable and game_enable; aPush, sPush, ePush and pPush
     * map to myteam_enable_a, _s, _e and _p.
     */
    private SwitchCompat noticePush, gamePush, aPush, sPush, ePush, pPush;
    private ProgressBar indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_config);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(R.string.tab_text_5_2);
        }
        indicator = findViewById(R.id.indicator);
        noticePush = findViewById(R.id.notice_push);
        gamePush = findViewById(R.id.game_push);
        aPush = findViewById(R.id.a_push);
        sPush = findViewById(R.id.s_push);
        ePush = findViewById(R.id.e_push);
        pPush = findViewById(R.id.p_push);
        getPushSetup();
        logFirebasePage("알림_설정");
    }

    /**
     * A new Retrofit service on the push base URL for every call, with 10 s connect and 30 s read
     * timeouts.
     */
    private API createService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getPushURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(API.class);
    }

    /**
     * Identification fields common to both requests; a new map is built on each call, so
     * setPushToken can add to it freely.
     */
    private Map<String, String> deviceParams() {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", Utils.getDevIdFromMD5(this));
        params.put("ssa_id", Utils.getSSAIDFromMD5(this));
        params.put("user_key", Preferences.getUserKey(this));
        params.put("os_type", "a");
        params.put("app_version", Constants.VERSION);
        return params;
    }

    private void getPushSetup() {
        indicator.setVisibility(View.VISIBLE);
        createService().getPushSetup(deviceParams()).enqueue(new Callback<PushResponse>() {
            @Override
            public void onResponse(@NonNull Call<PushResponse> call, @NonNull Response<PushResponse> response) {
                indicator.setVisibility(View.GONE);
                PushResponse body = response.body();
                // Only code "00" with a setup changes the switches; any value other than "y", null
                // included, shows as off.
                if (body != null && "00".equals(body.getCode()) && body.getSetup() != null) {
                    PushResponse.Setup setup = body.getSetup();
                    noticePush.setChecked("y".equals(setup.getNotice_enable()));
                    gamePush.setChecked("y".equals(setup.getGame_enable()));
                    aPush.setChecked("y".equals(setup.getMyteam_enable_a()));
                    sPush.setChecked("y".equals(setup.getMyteam_enable_s()));
                    ePush.setChecked("y".equals(setup.getMyteam_enable_e()));
                    pPush.setChecked("y".equals(setup.getMyteam_enable_p()));
                    Preferences.setPushSetUp(PushConfigActivity.this, true);
                }
                // listening only after the server's values are shown, so showing them sends nothing
                for (SwitchCompat s : new SwitchCompat[]{noticePush, gamePush, aPush, sPush, ePush, pPush}) {
                    s.setOnCheckedChangeListener(PushConfigActivity.this);
                }
            }

            // No listeners are attached here, so after a failed read the switches can be toggled
            // but send nothing until the screen is opened again.
            @Override
            public void onFailure(@NonNull Call<PushResponse> call, @NonNull Throwable t) {
                indicator.setVisibility(View.GONE);
                Toast.makeText(PushConfigActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change sends the full state, not just the toggled switch. The token is fetched
        // first, and the activity-scoped success listener is dropped if the activity stops before
        // it arrives.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, instanceIdResult -> setPushToken(instanceIdResult.getToken()));
    }

    private void setPushToken(String token) {
        Map<String, String> params = deviceParams();
        params.put("push_token", token);
        params.put("team_info_seq", Preferences.getMyTeamSeq(this));
        params.put("notice_enable", noticePush.isChecked() ? "y" : "n");
        params.put("game_enable", gamePush.isChecked() ? "y" : "n");
        params.put("myteam_enable_a", aPush.isChecked() ? "y" : "n");
        params.put("myteam_enable_s", sPush.isChecked() ? "y" : "n");
        params.put("myteam_enable_e", ePush.isChecked() ? "y" : "n");
        params.put("myteam_enable_p", pPush.isChecked() ? "y" : "n");
        // Captured before the call, so Preferences get the values that were sent even if a switch
        // moves while the request runs. Example: only ePush on gives myTeam true, and with
        // gamePush off, game false.
        final boolean game = gamePush.isChecked();
        final boolean myTeam = aPush.isChecked() || sPush.isChecked() || ePush.isChecked() || pPush.isChecked();
        createService().setPushToken(params).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                CommonResponse body = response.body();
                // Preferences change only on code "00"; on any other reply the stored flags stay
                // as they were while the switch keeps its new position.
                if (body != null && "00".equals(body.getCode())) {
                    Preferences.setGamePushEnable(PushConfigActivity.this, game);
                    Preferences.setMyTeamPushEnable(PushConfigActivity.this, myTeam);
                    Preferences.setPushSetUp(PushConfigActivity.this, true);
                } else {
                    Toast.makeText(PushConfigActivity.this, body != null ? body.getMessage() : getString(R.string.network_error_message), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                Toast.makeText(PushConfigActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
