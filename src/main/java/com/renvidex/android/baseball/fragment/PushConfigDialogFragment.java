/*
 * Shows a dialog where the user picks which of four kinds of push notification to receive for one
 * scheduled game, then saves the choice on a push server and in local preferences. newInstance
 * packs the button labels, schedule sequence and state into arguments, which onCreate copies into
 * fields. onViewCreated sets each checkbox's checked and enabled flags from stored preferences and
 * the state. A right-button tap fetches the Firebase instance token and passes it to setGamePush.
 * setGamePush posts the choices and, when the server accepts them, updates the preferences, tells
 * the listener and closes the dialog.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.model.CommonResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PushConfigDialogFragment extends DialogFragment implements View.OnClickListener {
	public static final String TAG = "PushConfigDialogFragment";

	private String leftText;
	private String rightText;
	/**
	 * Only the values "e", "c" and "i" change behaviour. With "e" or "c" all four checkboxes are
	 * disabled. With "i" only the first two are disabled.
	 */
	private String state;
	private String scheduleSeq;
	private TextView btnLeft;
	private TextView btnRight;
	/**
	 * Gets an empty string when the left button is tapped, and the server's response code after a
	 * successful save.
	 */
	private OnClickListener mListener;
	/**
	 * Built again on every setGamePush call, so its retry action resends the token captured by
	 * that call.
	 */
	private ConfirmDialogFragment mGamePushErrorDialog;
	/**
	 * Created with level NONE in onViewCreated and added to every HTTP client that setGamePush
	 * builds.
	 */
	protected HttpLoggingInterceptor logging;
	private ProgressBar indicator;
	private AppCompatCheckBox aPush;
	private AppCompatCheckBox sPush;
	private AppCompatCheckBox ePush;
	private AppCompatCheckBox pPush;

	public PushConfigDialogFragment() {

	}

	public void setOnClickListener(OnClickListener listener) {
		mListener = listener;
	}

	/**
	 * The argument keys used here must match the ones checkArguments reads back. Arguments are
	 * kept when the fragment is recreated, unlike fields set through a constructor.
	 */
	public static PushConfigDialogFragment newInstance(String leftText, String rightText, String schedule_seq, String state) {
		PushConfigDialogFragment dialogFragment = new PushConfigDialogFragment();
		Bundle args = new Bundle();
		args.putString("left", leftText);
		args.putString("right", rightText);
		args.putString("state", state);
		args.putString("schedule_seq", schedule_seq);
		dialogFragment.setArguments(args);
		return dialogFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If no arguments were set, the text, sequence and state fields stay null.
		checkArguments(getArguments());
	}

	private void checkArguments(Bundle bundle) {
		if (bundle != null) {
			leftText = bundle.getString("left");
			rightText = bundle.getString("right");
			scheduleSeq = bundle.getString("schedule_seq");
			state = bundle.getString("state");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// Must run before the dialog's content is attached, which is why it happens here and not
		// in onViewCreated.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		getDialog().setCanceledOnTouchOutside(true);

		return inflater.inflate(R.layout.fragment_push_config, null, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (getDialog() != null) {
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		logging = new HttpLoggingInterceptor();
		logging.setLevel(HttpLoggingInterceptor.Level.NONE);

		aPush = view.findViewById(R.id.game_pitcher);
		sPush = view.findViewById(R.id.game_start);
		ePush = view.findViewById(R.id.game_end);
		pPush = view.findViewById(R.id.game_goal);

		indicator = view.findViewById(R.id.indicator);
		btnLeft = view.findViewById(R.id.btn_left);
		btnRight = view.findViewById(R.id.btn_right);
		// The flag stored under the bare schedule sequence records whether any push was ever saved
		// for this game. If none was, all four boxes start checked unless the state closes the
		// choice. Example: sequence "123" with no saved flag and state "i" shows all four boxes
		// checked.
		if (!Preferences.getPushEnable(getActivity(), scheduleSeq)) {
			if (state.equals("e") || state.equals("c")) {
				aPush.setEnabled(false);
				sPush.setEnabled(false);
				ePush.setEnabled(false);
				pPush.setEnabled(false);
			} else {
				aPush.setChecked(true);
				sPush.setChecked(true);
				ePush.setChecked(true);
				pPush.setChecked(true);
			}
		} else {
			// Once a choice has been saved, each box is restored from its own key, the sequence
			// plus "_a", "_s", "_e" or "_p".
			if (Preferences.getPushEnable(getActivity(), scheduleSeq + "_a"))
				aPush.setChecked(true);
			if (Preferences.getPushEnable(getActivity(), scheduleSeq + "_s"))
				sPush.setChecked(true);
			if (Preferences.getPushEnable(getActivity(), scheduleSeq + "_e"))
				ePush.setChecked(true);
			if (Preferences.getPushEnable(getActivity(), scheduleSeq + "_p"))
				pPush.setChecked(true);
		}

		// Runs after the checked flags are restored, so disabled boxes still show what was stored.
		// With state "i", ePush and pPush stay editable.
		if (state.equals("e") || state.equals("c")) {
			aPush.setEnabled(false);
			sPush.setEnabled(false);
			ePush.setEnabled(false);
			pPush.setEnabled(false);
		} else if (state.equals("i")) {
			aPush.setEnabled(false);
			sPush.setEnabled(false);
		}

		btnLeft.setText(leftText);
		btnRight.setText(rightText);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_left:
			case R.id.left_container:
				if (mListener != null) {
					// Closes the dialog without sending anything to the server.
					mListener.onLeftClicked("");
				}

				super.dismiss();
				break;
			case R.id.btn_right:
			case R.id.right_container:
				// With state "e" or "c" every box is disabled, so the dialog closes without a
				// request. The success listener is tied to the activity, so it is dropped when the
				// activity stops.
				if (aPush.isEnabled() || sPush.isEnabled() || ePush.isEnabled() || pPush.isEnabled()) {
					FirebaseInstanceId.getInstance().getInstanceId()
							.addOnSuccessListener(getActivity(), new OnSuccessListener<InstanceIdResult>() {
								@Override
								public void onSuccess(InstanceIdResult instanceIdResult) {
									String mToken = instanceIdResult.getToken();
									setGamePush(mToken);
								}
							});
				} else
					super.dismiss();
				break;
		}
	}

	private void setGamePush(final String token) {
		// On retry the error dialog closes first and the request is sent again with the same
		// token.
		mGamePushErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
			@Override
			public void onLeftClicked(String text) {
			}

			@Override
			public void onRightClicked(String text) {
				mGamePushErrorDialog.dismiss();
				setGamePush(token);
			}
		});

		indicator.setVisibility(View.VISIBLE);
		// A new client and Retrofit instance are built on every call, with a 10-second connect
		// timeout and a 30-second read timeout.
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(logging)
				.build();
		Retrofit retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(getPushURL())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		String deviceId = Utils.getDevIdFromMD5(getActivity());
		String ssaid = Utils.getSSAIDFromMD5(getActivity());
		final String userKey = Preferences.getUserKey(getActivity());
		final Context appContext = getActivity().getApplicationContext();
		String teamSeq = Preferences.getMyTeamSeq(getActivity());
		// Disabled boxes are still sent, using their current checked state.
		final String a_enable = aPush.isChecked() ? "y" : "n";
		final String s_enable = sPush.isChecked() ? "y" : "n";
		final String e_enable = ePush.isChecked() ? "y" : "n";
		final String p_enable = pPush.isChecked() ? "y" : "n";
		Map<String, String> params = new HashMap<>();
		params.put("schedule_info_seq", scheduleSeq);
		params.put("device_id", deviceId);
		params.put("ssa_id", ssaid);
		params.put("user_key", userKey);
		params.put("team_info_seq", teamSeq);
		params.put("push_token", token);
		params.put("os_type", "a");
		params.put("app_version", Constants.VERSION);
		params.put("a_push", a_enable);
		params.put("s_push", s_enable);
		params.put("e_push", e_enable);
		params.put("p_push", p_enable);
		API api = retrofit.create(API.class);
		api.setGamePush(params).enqueue(new Callback<CommonResponse>() {
			@Override
			public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
				if (response.isSuccessful()) {
					CommonResponse commonResponse = response.body();
					if (commonResponse != null) {
						// Preferences are written only when the code is "00" and a listener is
						// set. Any other code only shows the server's message.
						if (commonResponse.getCode().equals("00") && mListener != null) {
							// If all four are off, the master flag and every per-kind flag are
							// cleared, so the next open falls back to the all-checked default.
							// Example: only a_enable is "y", so the master flag and "_a" are set
							// true and the other three are set false.
							if (a_enable.equals("n") && s_enable.equals("n") && e_enable.equals("n") && p_enable.equals("n")) {
								Preferences.setPushEnable(appContext, scheduleSeq, false);
								Preferences.setPushEnable(appContext, scheduleSeq + "_a", false);
								Preferences.setPushEnable(appContext, scheduleSeq + "_s", false);
								Preferences.setPushEnable(appContext, scheduleSeq + "_e", false);
								Preferences.setPushEnable(appContext, scheduleSeq + "_p", false);
							} else {
								Preferences.setPushEnable(appContext, scheduleSeq, true);
								Preferences.setPushEnable(appContext, scheduleSeq + "_a", a_enable.equals("y"));
								Preferences.setPushEnable(appContext, scheduleSeq + "_s", s_enable.equals("y"));
								Preferences.setPushEnable(appContext, scheduleSeq + "_e", e_enable.equals("y"));
								Preferences.setPushEnable(appContext, scheduleSeq + "_p", p_enable.equals("y"));
							}
							mListener.onRightClicked(commonResponse.getCode());
							// Called through super, the DialogFragment dismiss, from inside the
							// anonymous callback.
							PushConfigDialogFragment.super.dismiss();
						}
						// Runs for every non-null body, success code or not, using the application
						// context so the toast still works after dismissal.
						Toast.makeText(appContext, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
					}
				} else {
					if (response.errorBody() != null) {
						// The isAdded check stops a second copy being added while one is already
						// showing. commitAllowingStateLoss avoids an exception if the state has
						// already been saved.
						if (getContext() != null && mGamePushErrorDialog != null && !mGamePushErrorDialog.isAdded()) {
							getChildFragmentManager().beginTransaction().add(mGamePushErrorDialog, "error").commitAllowingStateLoss();
						}
					}
				}
				// Runs on every response path, including a null body.
				indicator.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<CommonResponse> call, Throwable t) {
				// Network failures and timeouts show the same retry dialog as an HTTP error.
				if (getContext() != null && mGamePushErrorDialog != null && !mGamePushErrorDialog.isAdded()) {
					getChildFragmentManager().beginTransaction().add(mGamePushErrorDialog, "error").commitAllowingStateLoss();
				}
				indicator.setVisibility(View.GONE);
			}
		});
	}

	// Falls back to the default push server when no URL is stored
	private String getPushURL() {
		String baseUrl = Preferences.getPushUrl(getContext());
		return baseUrl.equalsIgnoreCase("") ? "https://push.example" : baseUrl;
	}

	/**
	 * The left callback runs before dismissal. The right callback runs only after a successful
	 * save.
	 */
	public interface OnClickListener {
		void onLeftClicked(String text);

		void onRightClicked(String text);
	}
}
