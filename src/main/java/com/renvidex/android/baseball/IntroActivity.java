/*
 * Runs the launch screen: it reads the launching intent's extras, records the app version and an
 * app-open analytics event, then 800 ms later asks the server for an app notice whose payload
 * decides where the user goes next. The notice's config, notice window and season are saved to
 * Preferences, and a server message dialog, an update dialog, or a jump to the permission,
 * team-pick or main screen follows. Alongside that, a logged-in user's last-login time is checked
 * against a local record and sent to the server when needed, after which the local record is
 * refreshed. checkIntent must fill action and seq before initData reads them, and initData sets
 * mUserKey before the login sync uses it.
 */
package com.renvidex.android.baseball;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.handler.LastLoginDataHandler;
import com.renvidex.android.baseball.model.AppNotice;
import com.renvidex.android.baseball.model.AppNoticeResponse;
import com.renvidex.android.baseball.model.Event;
import com.renvidex.android.baseball.model.LastLoginResponse;
import com.renvidex.android.baseball.model.Season;
import com.renvidex.android.baseball.model.ServerConfig;
import com.renvidex.android.baseball.model.ServerNotice;
import com.renvidex.android.baseball.model.Update;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IntroActivity extends BaseActivity {

	private static final String TAG = "IntroActivity";
	/**
	 * Possible next_action values sent by the server, always compared case-insensitively.
	 */
	private static final String NOTICE_ACTION_EXIT = "exit";
	private static final String NOTICE_ACTION_SEMI_FORCE_SOTRE = "semiForceStore";
	private static final String NOTICE_ACTION_FORCE_STORE = "forceStore";
	/**
	 * Raw "action" and "seq" extras of the launching intent; null when the intent lacks them.
	 */
	private String action;
	private String seq;
	private ProgressBar indicator;
	/**
	 * Network error dialog built once in initDialog and shown by both failure paths of appNotice.
	 */
	private ConfirmDialogFragment mErrorDialog;
	/**
	 * User key read from Preferences in initData and sent with every last-login request.
	 */
	private String mUserKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		// Must run before initData, which reads the action and seq fields set here.
		checkIntent( getIntent() );
		loadStartInterstitial();
		initFirebaseCrashlytics();

		indicator = (ProgressBar)findViewById(R.id.indicator);
		indicator.setVisibility(View.VISIBLE);

		// Runs before any request because Constants.VERSION is sent with the notice and login
		// calls.
		initVersion();
		initData();
		// The dialog must exist before appNotice's callbacks can show it.
		initDialog();

		// The Handler is created on the main thread, so appNotice and its indicator changes run
		// there after the 800 ms delay.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				appNotice();
			}
		}, 800);

		// Starts right away and does not wait for the notice; the two request chains are
		// independent.
		checkLoginAndLastLogin();
	}

	private void initData() {
		if( action != null )
		{
			// Only these three actions carry a game sequence worth storing; any other action, or a
			// null seq, leaves the stored game seq untouched.
			if( action.equals("lineup") || action.equals("start") || action.equals("end") )
			{
				if( seq != null )
					Preferences.setGameSeq(IntroActivity.this, seq);
			}
		}
		mUserKey = Preferences.getUserKey(IntroActivity.this);
	}

	private void initVersion() {
		try
		{
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// If the package lookup fails, Constants.VERSION keeps whatever value it already had.
			Constants.VERSION  = packageInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	private void checkIntent( Intent intent )
	{
		if( intent == null )
			return;
		action = intent.getStringExtra("action");
		seq = intent.getStringExtra("seq");
	}

	private void initDialog()
	{
		// The right button dismisses and repeats the notice request; the left button closes the
		// launch screen.
		mErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
			@Override
			public void onRightClicked(String tag) {
				mErrorDialog.dismiss();
				appNotice();
			}

			@Override
			public void onLeftClicked(String tag) {
				finish();
			}
		});
	}

	private void initFirebaseCrashlytics() {
		FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
		crashlytics.setCrashlyticsCollectionEnabled(true);  //파이어베이스 크래시 로그 사용

		Bundle params = new Bundle();
		FirebaseAnalytics.getInstance(IntroActivity.this).logEvent(FirebaseAnalytics.Event.APP_OPEN, params);
	}

	/**
	 * Builds a new client and Retrofit instance on each call, including each retry from the error
	 * dialog.
	 */
	private void appNotice() {
		indicator.setVisibility(View.VISIBLE);

		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(logging)
				.build();

		Retrofit retrofit = new Retrofit.Builder()
				.client(client)
				.baseUrl("https://api.example")
				.addConverterFactory(GsonConverterFactory.create())
				.build();

		API service = retrofit.create(API.class);

		Call<AppNoticeResponse> call = service.appNotice("a", Constants.VERSION);
		call.enqueue(new Callback<AppNoticeResponse>() {
			@Override
			public void onResponse(Call<AppNoticeResponse> call, Response<AppNoticeResponse> response) {
				// A successful response with a body passes its data to settingData; a non-2xx
				// response with an error body shows the retry dialog.
				if (response.isSuccessful())
				{
					AppNoticeResponse appNoticeResponse = response.body();

					if (appNoticeResponse != null)
					{
						settingData(appNoticeResponse.getData());
					}

				}
				else
				{
					if (response.errorBody() != null)
					{
						// The isAdded check keeps the same fragment instance from being added
						// twice when a retry also fails.
						if (mErrorDialog != null && !mErrorDialog.isAdded())
						{
							getSupportFragmentManager().beginTransaction().add(mErrorDialog, "error").commitAllowingStateLoss();
						}
					}
				}
				// The progress indicator is hidden in both onResponse and onFailure, whatever the
				// outcome.
				indicator.setVisibility(View.GONE);

			}

			@Override
			public void onFailure(Call<AppNoticeResponse> call, Throwable t) {
				if (mErrorDialog != null && !mErrorDialog.isAdded())
				{
					getSupportFragmentManager().beginTransaction().add(mErrorDialog, "error").commitAllowingStateLoss();
				}
				indicator.setVisibility(View.GONE);
			}
		});
	}

	private void settingData(AppNoticeResponse.Data data)
	{
		if (data == null)
			return;

		ServerNotice server = data.getServer();
		Update update = data.getUpdate();

		// Config is stored first so refresh intervals and base URLs are already saved when
		// checkPermisstion starts the next activity.
		settingConfig(data.getConfig());

		// A server message outranks an update message; navigation continues on its own only when
		// neither has text.
		if (isServerMessage(server))
		{
			settingServer(server);
		}
		else if (isUpdateMessage(update))
		{
			settingUpdate(update);
		}
		else
		{
			checkPermisstion();
		}
		// These still run after navigation has started, because finish() does not stop this
		// method.
		settingNotice(data.getNotice());
		settingEvent(data.getEvent());

		settingSeason(data.getSeason());
	}

	private void settingSeason(Season season)
	{
		if (season == null)
			return;

		// Only the state field of the season is persisted.
		Preferences.setSeasonState(this, season.state);
	}

	private void settingEvent(Event event)
	{

	}

	private boolean isUpdateMessage(Update update)
	{
		// True only for a non-null update whose message is non-null and non-empty.
		return (update != null && !TextUtils.isEmpty(update.getUpdate_message()) && update.getUpdate_message().length() > 0);
	}

	private boolean isServerMessage(ServerNotice server)
	{
		return (server != null && !TextUtils.isEmpty(server.getServer_message()) && server.getServer_message().length() > 0);
	}

	/**
	 * For an exit action the dialog is built non-cancelable, its ok label becomes short_game_end
	 * and a right click finishes the activity; for any other action neither button navigates.
	 */
	private void settingServer(ServerNotice server)
	{
		final String message = server.getServer_message();
		final String action = server.getNext_action();

		String cancelText = getString(R.string.cancel);
		String okText = getString(R.string.ok);
		boolean isCancelable = true;
		if (NOTICE_ACTION_EXIT.equalsIgnoreCase(action))
		{
			isCancelable = false;
			okText = getString(R.string.short_game_end);
		}

		ConfirmDialogFragment cdf = ConfirmDialogFragment.newInstance(message, cancelText, okText, isCancelable);
		cdf.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
			@Override
			public void onRightClicked(String tag) {
				if (NOTICE_ACTION_EXIT.equalsIgnoreCase(action))
				{
					finish();
				}
			}

			@Override
			public void onLeftClicked(String tag) {
			}
		});
		cdf.setCancelable(true);
		getSupportFragmentManager().beginTransaction().add(cdf, "notice").commitAllowingStateLoss();
	}

	private void settingNotice(AppNotice notice)
	{
		if (notice == null)
			return;

		try
		{
			// Nothing changes unless a notice URL is present.
			if (notice.getNotice_url() != null && notice.getNotice_url().length() > 0)
			{
				// The show date holds "start|end" dates; start is read as that day at 00:00:00 and
				// end as that day at 23:59:59, so a one-day window "D|D" covers all of D.
				String[] arr = notice.getNotice_show_date().split("\\|", -1);

				Date currDate = new Date();
				SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
				Date startDate = fm.parse(arr[0] + " 00:00:00");
				Date endDate = fm.parse(arr[1] + " 23:59:59");

				// A window that has not started yet clears any stored notice uid and url.
				if (startDate.after(currDate) && currDate.compareTo(startDate) != 0)
				{
					Preferences.setNoticeView(IntroActivity.this, "n_uid", "");
					Preferences.setNoticeView(IntroActivity.this, "n_url", "");
					return;
				}

				// Once the window has started, the notice is stored while now is not past the end
				// time, and cleared after it.
				if (endDate.after(currDate) || currDate.compareTo(endDate) == 0 || currDate.compareTo(startDate) == 0)
				{
					Preferences.setNoticeView(IntroActivity.this, "n_uid", notice.getNotice_uid());
					Preferences.setNoticeView(IntroActivity.this, "n_url", notice.getNotice_url());
					return;
				}
				else
				{
					Preferences.setNoticeView(IntroActivity.this, "n_uid", "");
					Preferences.setNoticeView(IntroActivity.this, "n_url", "");
					return;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private void settingConfig(ServerConfig config)
	{
		if (config == null)
			return;

		// Copies the server config into Preferences as-is.
		Preferences.setRefreshSec(IntroActivity.this, config.getRefresh_time());
		Preferences.setDetailRefreshSec(IntroActivity.this, config.getDetail_refresh_time());

		Preferences.setApiUrl(IntroActivity.this, config.getApi_url());
		Preferences.setAuthUrl(IntroActivity.this, config.getAuth_url());
		Preferences.setImgUrl(IntroActivity.this, config.getImg_url());
		Preferences.setPushUrl(IntroActivity.this, config.getPush_url());
	}

	private void checkPermisstion()
	{
		// Without READ_PHONE_STATE the user goes to PermissionActivity. If it is granted and no
		// team is saved yet, the user goes to MyTeamActivity, otherwise to MainActivity.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			startActivity(new Intent(this, PermissionActivity.class));
			finish();

			return;
		} else {
			if( Preferences.getMyTeamSeq(IntroActivity.this).equals("") ) {
				startActivity(new Intent(IntroActivity.this, MyTeamActivity.class));
				finish();

				return;
			}
			startActivity(new Intent(IntroActivity.this, MainActivity.class));
			finish();
		}
	}

	/**
	 * Maps next_action to buttons: exit finishes on a right click; forceStore is non-cancelable
	 * and its right button opens the store; semiForceStore opens the store on a right click and
	 * goes on to normal navigation on a left click.
	 */
	private void settingUpdate(Update update)
	{
		try
		{
			final String message = update.getUpdate_message();
			final String action = update.getNext_action();

			String cancelText = getString(R.string.cancel);
			String okText = getString(R.string.ok);
			boolean isCancelable = true;

			if (NOTICE_ACTION_EXIT.equalsIgnoreCase(action))
			{
				isCancelable = false;
				okText = getString(R.string.short_game_end);
			}
			else if (NOTICE_ACTION_FORCE_STORE.equalsIgnoreCase(action))
			{
				isCancelable = false;
				okText = getString(R.string.update);
			}
			else if (NOTICE_ACTION_SEMI_FORCE_SOTRE.equalsIgnoreCase(action))
			{
				okText = getString(R.string.update);
			}

			ConfirmDialogFragment cdf = ConfirmDialogFragment.newInstance(message, cancelText, okText, isCancelable);
			cdf.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
				@Override
				public void onRightClicked(String tag) {
					if (NOTICE_ACTION_EXIT.equalsIgnoreCase(action))
					{
						finish();
					}
					else if (NOTICE_ACTION_SEMI_FORCE_SOTRE.equalsIgnoreCase(action))
					{
						movePlayStore();
					}
					else if (NOTICE_ACTION_FORCE_STORE.equalsIgnoreCase(action))
					{
						movePlayStore();
					}
				}

				@Override
				public void onLeftClicked(String tag) {
					// Only semiForceStore lets the user skip the update and keep going.
					if (NOTICE_ACTION_SEMI_FORCE_SOTRE.equalsIgnoreCase(action))
					{
						checkPermisstion();
					}
				}
			});
			cdf.setCancelable(true);
			getSupportFragmentManager().beginTransaction().add(cdf, "notice").commitAllowingStateLoss();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void movePlayStore()
	{
		// Opens this app's store page and closes the launch screen; if startActivity throws, the
		// exception is logged and finish() is never reached.
		try {
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.setData(Uri.parse("market://details?id=com.renvidex.android.baseball"));
			startActivity(it);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

// -- 최근 로그인 날짜 관리 --
	private void checkLoginAndLastLogin() {
		// Only a logged-in user is synced; if reading login state or the local check throws, the
		// server update is sent anyway.
		try {
			boolean isLogin = Preferences.isLogin(IntroActivity.this);
			if (isLogin) {
				checkLastLogin();
			}
		} catch (Exception e) {
			requestSetLogin();
			e.printStackTrace();
		}
	}

	//최근 로그인 동기화(디비,서버)
	private void checkLastLogin() {
		// Builds the epoch-millisecond time of this moment moved back one calendar day, as a
		// decimal string passed to isUpdate.
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		calendar.add(Calendar.DATE, -1); // 전날 날짜로 설정합니다
		String beforeDatePattern = String.valueOf(calendar.getTimeInMillis());

		// A user with no local record always triggers the server update; a known user triggers it
		// only when isUpdate says so.
		if (LastLoginDataHandler.searchUser(IntroActivity.this, mUserKey)) {
			if (LastLoginDataHandler.isUpdate(IntroActivity.this, mUserKey, beforeDatePattern)) {
				requestSetLogin();
			} else {
				Log.d(TAG, "not update data");
			}
		} else {
			requestSetLogin();
		}
	}

	/**
	 * Keeps one local row per user key: updates it when found, inserts it otherwise.
	 */
	private void updateLastLogin() {
		//현재 업데이트한 시간을 디비에 반영한다.
		if (LastLoginDataHandler.searchUser(IntroActivity.this, mUserKey)) {
			LastLoginDataHandler.updateLastLogin(IntroActivity.this, mUserKey);
		} else {
			LastLoginDataHandler.insertUserLastLogin(IntroActivity.this, mUserKey);
		}
	}

	//서버에 최근 로그인 시간 저장
	private void requestSetLogin() {
		try {
			OkHttpClient client = new OkHttpClient.Builder()
					.connectTimeout(10, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS)
					.addInterceptor(logging)
					.build();

			Retrofit retrofit = new Retrofit.Builder()
					.client(client)
					.baseUrl(getApiURL())
					.addConverterFactory(GsonConverterFactory.create())
					.build();

			API service = retrofit.create(API.class);

			// Sends the user key, platform code "a" and app version to the base URL from
			// getApiURL.
			Call<LastLoginResponse> call = service.requestLastLogin(mUserKey,"a", Constants.VERSION);

			call.enqueue(new Callback<LastLoginResponse>() {
				@Override
				public void onResponse(Call<LastLoginResponse> call, Response<LastLoginResponse> response) {
					// Retrofit returns a non-null body only for a successful response, so the
					// local record changes only after the server accepted the call; failures leave
					// it as it was.
					if (response.body() != null) {
						LastLoginResponse lastLoginResponse = response.body();

						updateLastLogin();

						try {
							// getData() may be null, which the NullPointerException catch turns
							// into a log line.
							Log.d(TAG, " server save time : " + lastLoginResponse.getData().getLastLoginTime());
						} catch (NullPointerException ex) {
							Log.d(TAG, " server save time load fail");
							ex.printStackTrace();
						}
					}
				}

				@Override
				public void onFailure(Call<LastLoginResponse> call, Throwable t) {

				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//기기 최근 로그인 시간 데이터 조회(서버에서 가져오기)
	private void requestGetLoginInfo() {
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(logging)
				.build();

		Retrofit retrofit = new Retrofit.Builder()
				.client(client)
				.baseUrl(getApiURL())
				.addConverterFactory(GsonConverterFactory.create())
				.build();

		API service = retrofit.create(API.class);

		Call<LastLoginResponse> call = service.searchLastLogin(mUserKey,"a", Constants.VERSION);
		call.enqueue(new Callback<LastLoginResponse>() {
			@Override
			public void onResponse(Call<LastLoginResponse> call, Response<LastLoginResponse> response) {
				if (response.body() != null) {
					LastLoginResponse recentsLogin = response.body();

				}
			}

			@Override
			public void onFailure(Call<LastLoginResponse> call, Throwable t) {
			}
		});

	}
}
