/*
 * Shows the analysis screen for one scheduled game: it loads statistics from an HTTP API with
 * Retrofit and turns them into a sectioned list in a RecyclerView. The schedule sequence comes in
 * through the fragment arguments in onCreate. onCreateView creates the Taboola unit, which
 * onViewCreated hands to the adapter before it starts the request 200 ms later. A successful
 * response goes to settingData, which appends headers and rows to MatchAnalysisAdapter one section
 * at a time and tags each row with the index of its header. A failed or unsuccessful call shows a
 * retry dialog, and the inner DividerItemDecoration draws lines between rows.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taboola.android.TBLClassicUnit;
import com.taboola.android.Taboola;
import com.taboola.android.listeners.TBLClassicListener;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.ad.TaboolaMidView;
import com.renvidex.android.baseball.adapter.MatchAnalysisAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.common.MatchAnalysisHeaderDecoration;
import com.renvidex.android.baseball.model.AnalysisGraphBest;
import com.renvidex.android.baseball.model.AnalysisGraphResult;
import com.renvidex.android.baseball.model.AnalysisGraphScore;
import com.renvidex.android.baseball.model.AnalysisGraphZero;
import com.renvidex.android.baseball.model.AnalysisHeader;
import com.renvidex.android.baseball.model.GameRecord;
import com.renvidex.android.baseball.model.MatchAnalysisResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lifecycle order matters here: onCreate reads the arguments, onCreateView builds the ad unit, and
 * onViewCreated builds the list and starts loading. Moving the list setup ahead of onCreateView
 * would give the adapter a null ad unit.
 */
public class MatchAnalysisFragmentList extends BaseFragment {

	/**
	 * Simple class name, usable as a log or fragment-transaction tag.
	 */
	public static final String TAG = MatchAnalysisFragmentList.class.getSimpleName();
	private RecyclerView mRecyclerView;
	/**
	 * Network error dialog built once in initDialog. Its right button dismisses it and repeats the
	 * same request.
	 */
	private ConfirmDialogFragment mStatisticsErrorDialog;
	/**
	 * Loading spinner. statistics shows it, and both response paths hide it again.
	 */
	private ProgressBar indicator;
	/**
	 * Argument passed to the API call. It stays null until onCreate copies it from the
	 * "schedule_seq" argument.
	 */
	private String scheduleInfoSeq = null;
	/**
	 * Set to the host activity in onViewCreated, after initRecycler. settingData checks it for
	 * null before formatting strings from resources.
	 */
	private Context mContext;
	/**
	 * Receives every header and row that settingData builds. Items only appear after the
	 * notifyDataSetChanged call at the end of settingData.
	 */
	private MatchAnalysisAdapter mAdapter;
	/**
	 * Held per fragment instance. Each onCreateView replaces it
	 * with a new one.
	 */
	private TBLClassicUnit tblClassicUnitMiddle;

	/**
	 * The only shown way to supply the schedule sequence. onCreate reads the same "schedule_seq"
	 * key, so both strings must stay identical.
	 */
	public static MatchAnalysisFragmentList newInstance(String scheduleInfoSeq) {
		MatchAnalysisFragmentList fragment = new MatchAnalysisFragmentList();
		Bundle args = new Bundle();
		args.putString("schedule_seq", scheduleInfoSeq);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the fragment was built through newInstance: if no arguments were set,
		// getArguments() returns null and this line throws.
		scheduleInfoSeq = getArguments().getString("schedule_seq");
		logFirebasePage("게임상세_전력분석");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//Taboola
		tblClassicUnitMiddle = initTaboola();
		// The layout is inflated without attaching it to the container (false), as a Fragment's
		// onCreateView requires, since the FragmentManager attaches the returned view itself.
		return inflater.inflate(R.layout.fragment_match_analysis_list, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views are looked up here, not in onCreateView, because onViewCreated receives the
		// inflated root.
		indicator = view.findViewById(R.id.indicator);
		mRecyclerView = view.findViewById(R.id.recycler_view);
		// The dialog must exist before any request can fail, so it is created before the first
		// call to statistics is scheduled.
		initDialog();
		initRecycler();
		// mContext is set only after initRecycler, which uses getActivity() directly. It is ready
		// before the delayed request can reach settingData.
		mContext = getActivity();
		// The spinner is shown right away so the 200 ms wait before the request also shows as
		// loading. statistics sets it visible again.
		indicator.setVisibility(View.VISIBLE);
		// new Handler() binds to the looper of the calling thread, here the main thread, so
		// statistics runs on the UI thread about 200 ms after the view is set up.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				statistics(scheduleInfoSeq);
			}
		}, 200);
	}

	/**
	 * Sets up the list: a divider decoration, a vertical LinearLayoutManager, the adapter and a
	 * header decoration built from that adapter. It runs before any data arrives, so the adapter
	 * starts out empty.
	 */
	private void initRecycler() {
		// This is the inner DividerItemDecoration defined below, not the androidx class of the
		// same name. It loads its drawable from the activity's resources.
		DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity());
		mRecyclerView.addItemDecoration(mDividerItemDecoration);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// setHasFixedSize(true) tells RecyclerView that adapter changes never change its own size,
		// which lets it skip some layout passes.
		mRecyclerView.setHasFixedSize(true);
		mAdapter = new MatchAnalysisAdapter(getActivity());
		// Relies on onCreateView having already assigned tblClassicUnitMiddle. Otherwise the
		// adapter would get null here.
		mAdapter.setTBLClassicUnit(tblClassicUnitMiddle);
		// The header decoration takes the same adapter instance, so it sees the headers and header
		// positions that settingData adds later.
		MatchAnalysisHeaderDecoration decoration = new
				MatchAnalysisHeaderDecoration(mAdapter, true);
		mRecyclerView.addItemDecoration(decoration);
		mRecyclerView.setAdapter(mAdapter);
	}

	/**
	 * Builds the shared error dialog. Only the right button has an action: it dismisses the dialog
	 * and sends the request again with the stored sequence. The left button does nothing.
	 */
	private void initDialog() {
		mStatisticsErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
			@Override
			public void onRightClicked(String tag) {
				mStatisticsErrorDialog.dismiss();
				statistics(scheduleInfoSeq);
			}

			@Override
			public void onLeftClicked(String tag) {

			}
		});
	}

	/**
	 * Sends one statistics request and hands the result to settingData. A new OkHttpClient and
	 * Retrofit instance are built on every call, including retries from the dialog. The connect
	 * timeout is 10 seconds and the read timeout is 30.
	 */
	private void statistics(String scheduleInfoSeq) {
		indicator.setVisibility(View.VISIBLE);
		OkHttpClient httpClient = new OkHttpClient.Builder()
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(logging)
				.build();

		Retrofit.Builder builder = new Retrofit.Builder()
				.client(httpClient)
				.baseUrl(getApiURL())
				.addConverterFactory(GsonConverterFactory.create());
		// getApiURL() supplies the base URL, which Retrofit combines with the relative path
		// declared on API.statistics.
		Retrofit retrofit = builder.build();

		API api = retrofit.create(API.class);

		// Besides the schedule sequence, the call sends the fixed "a" argument and the app's
		// version and language constants.
		Call<MatchAnalysisResponse> result = api.statistics(scheduleInfoSeq, "a", Constants.VERSION, Constants.LANG);
		// On Android, Retrofit runs enqueue callbacks on the main thread, so both callbacks can
		// touch views and the adapter directly.
		result.enqueue(new Callback<MatchAnalysisResponse>() {
			@Override
			public void onResponse(Call<MatchAnalysisResponse> call, Response<MatchAnalysisResponse> response) {
				// A 2xx response with a null body, or with null data, adds nothing to the list.
				// The screen then stays empty, with no dialog.
				if (response.isSuccessful()) {
					MatchAnalysisResponse statistics = response.body();
					if (statistics != null) {
						settingData(statistics.getData());
					}
				} else {
					// The dialog appears only when the fragment still has a context and the same
					// dialog instance is not already added. This stops it from being stacked
					// twice.
					if (response.errorBody() != null && getContext() != null && mStatisticsErrorDialog != null && !mStatisticsErrorDialog.isAdded()) {
						// commitAllowingStateLoss lets the dialog be added even after the state
						// has been saved, where commit() would throw IllegalStateException.
						getChildFragmentManager().beginTransaction().add(mStatisticsErrorDialog, "error").commitAllowingStateLoss();
					}
				}
				// Reached on both the success and error branches, so the spinner always stops once
				// a response arrives.
				indicator.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<MatchAnalysisResponse> call, Throwable t) {
				// Network failures and exceptions take this path. It applies the same context and
				// already-added checks as an HTTP error, but does not look at the throwable.
				if (getContext() != null && mStatisticsErrorDialog != null && !mStatisticsErrorDialog.isAdded()) {
					getChildFragmentManager().beginTransaction().add(mStatisticsErrorDialog, "error").commitAllowingStateLoss();
				}
				indicator.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Turns the response into list sections in a fixed order: season graphs, the Taboola ad, the
	 * home team's recent games, the away team's recent games, the season head-to-head graphs, then
	 * recent head-to-head games. Before each section, headerPosition equals the number of
	 * addHeaderData calls made so far. Every row in a section is tagged with that number, and the
	 * section's header is then appended. Sections whose data is missing are skipped, and the count
	 * stays in step.
	 */
	private void settingData(MatchAnalysisResponse.Data data) {
		if (data == null)
			return;
		// 그래프 영역
		int headerPosition = 0;
		String homeRecord1, awayRecord1;
		float homeWinRate1, awayWinRate1;
		// The whole season-graph section, header included, is skipped unless the context,
		// season_record, both teams' entries and both teams' totals are present. headerPosition
		// then stays 0 for the ad section.
		if (mContext != null && data.getStatistics().getSeason_record() != null && data.getStatistics().getSeason_record().getHome() != null &&
				data.getStatistics().getSeason_record().getAway() != null && data.getStatistics().getSeason_record().getHome().getTotal() != null
				&& data.getStatistics().getSeason_record().getAway().getTotal() != null) {
			AnalysisHeader item0 = new AnalysisHeader();
			item0.setHeaderType("season_graph");
            item0.setHeaderTitle(data.getStatistics().getSeason_record().getTerm() + " " + "시즌");
			// This header is appended before its rows. It becomes header number 0, matching the
			// headerPosition of 0 used for the rows below.
			mAdapter.addHeaderData(item0);
            // Each game_result string is filled with win, draw and lose in that order, each cast
            // to int.
            homeRecord1 = String.format(mContext.getResources().getString(R.string.game_result),
                        (int)data.getStatistics().getSeason_record().getHome().getTotal().getWin(),
                        (int)data.getStatistics().getSeason_record().getHome().getTotal().getDraw(),
                        (int)data.getStatistics().getSeason_record().getHome().getTotal().getLose());
            awayRecord1 = String.format(mContext.getResources().getString(R.string.game_result),
                            (int)data.getStatistics().getSeason_record().getAway().getTotal().getWin(),
                            (int)data.getStatistics().getSeason_record().getAway().getTotal().getDraw(),
                            (int)data.getStatistics().getSeason_record().getAway().getTotal().getLose());
            // A rate is computed only when both win and total are positive, and otherwise set to
            // 0, so a team with no games never divides by zero. Example: 7 wins in 10 games gives
            // 7 / 10 * 100 = 70 after rounding.
            homeWinRate1 = data.getStatistics().getSeason_record().getHome().getTotal().getWin() > 0 && data.getStatistics().getSeason_record().getHome().getTotal().getTotal() > 0 ? Math.round(data.getStatistics().getSeason_record().getHome().getTotal().getWin() / data.getStatistics().getSeason_record().getHome().getTotal().getTotal() * 100) : 0;
            awayWinRate1 = data.getStatistics().getSeason_record().getAway().getTotal().getWin() > 0 && data.getStatistics().getSeason_record().getAway().getTotal().getTotal() > 0 ? Math.round(data.getStatistics().getSeason_record().getAway().getTotal().getWin() / data.getStatistics().getSeason_record().getAway().getTotal().getTotal() * 100) : 0;
			mAdapter.addHeaderPostion(headerPosition);
			// First of three result rows, labelled with the all, home and away strings. The home
			// and away rows repeat the formulas on each team's getHome() and getAway() splits.
			mAdapter.addItem(new AnalysisGraphResult(mContext.getResources().getString(R.string.all), homeRecord1, awayRecord1, homeWinRate1, awayWinRate1));
            homeRecord1 = String.format(mContext.getResources().getString(R.string.game_result),
                    (int)data.getStatistics().getSeason_record().getHome().getHome().getWin(),
                    (int)data.getStatistics().getSeason_record().getHome().getHome().getDraw(),
                    (int)data.getStatistics().getSeason_record().getHome().getHome().getLose());
            awayRecord1 = String.format(mContext.getResources().getString(R.string.game_result),
                    (int)data.getStatistics().getSeason_record().getAway().getHome().getWin(),
                    (int)data.getStatistics().getSeason_record().getAway().getHome().getDraw(),
                    (int)data.getStatistics().getSeason_record().getAway().getHome().getLose());
            homeWinRate1 = data.getStatistics().getSeason_record().getHome().getHome().getWin() > 0 && data.getStatistics().getSeason_record().getHome().getHome().getTotal() > 0 ? Math.round(data.getStatistics().getSeason_record().getHome().getHome().getWin() / data.getStatistics().getSeason_record().getHome().getHome().getTotal() * 100) : 0;
            awayWinRate1 = data.getStatistics().getSeason_record().getAway().getHome().getWin() > 0 && data.getStatistics().getSeason_record().getAway().getHome().getTotal() > 0 ? Math.round(data.getStatistics().getSeason_record().getAway().getHome().getWin() / data.getStatistics().getSeason_record().getAway().getHome().getTotal() * 100) : 0;
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphResult(mContext.getResources().getString(R.string.home), homeRecord1, awayRecord1, homeWinRate1, awayWinRate1));
            homeRecord1 = String.format(mContext.getResources().getString(R.string.game_result),
                    (int)data.getStatistics().getSeason_record().getHome().getAway().getWin(),
                    (int)data.getStatistics().getSeason_record().getHome().getAway().getDraw(),
                    (int)data.getStatistics().getSeason_record().getHome().getAway().getLose());
            awayRecord1 = String.format(mContext.getResources().getString(R.string.game_result),
                    (int)data.getStatistics().getSeason_record().getAway().getAway().getWin(),
                    (int)data.getStatistics().getSeason_record().getAway().getAway().getDraw(),
                    (int)data.getStatistics().getSeason_record().getAway().getAway().getLose());
            homeWinRate1 = data.getStatistics().getSeason_record().getHome().getAway().getWin() > 0 && data.getStatistics().getSeason_record().getHome().getAway().getTotal() > 0 ? Math.round(data.getStatistics().getSeason_record().getHome().getAway().getWin() / data.getStatistics().getSeason_record().getHome().getAway().getTotal() * 100) : 0;
            awayWinRate1 = data.getStatistics().getSeason_record().getAway().getAway().getWin() > 0 && data.getStatistics().getSeason_record().getAway().getAway().getTotal() > 0 ? Math.round(data.getStatistics().getSeason_record().getAway().getAway().getWin() / data.getStatistics().getSeason_record().getAway().getAway().getTotal() * 100) : 0;
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphResult(mContext.getResources().getString(R.string.away), homeRecord1, awayRecord1, homeWinRate1, awayWinRate1));
            // The score rows format wscore and lscore alongside the number of games. homeRecord1
            // and awayRecord1 are reused here with the plus-score format.
            homeRecord1 = String.format(mContext.getResources().getString(R.string.game_plus_score_result),
                    (int)data.getStatistics().getSeason_record().getHome().getTotal().getWscore(),
                    (int)data.getStatistics().getSeason_record().getHome().getTotal().getTotal());
            awayRecord1 = String.format(mContext.getResources().getString(R.string.game_plus_score_result),
                    (int)data.getStatistics().getSeason_record().getAway().getTotal().getWscore(),
                    (int)data.getStatistics().getSeason_record().getAway().getTotal().getTotal());
			String homeRecord2 = "", awayRecord2 = "";
			homeRecord2 = String.format(mContext.getResources().getString(R.string.game_minus_score_result),
                    (int)data.getStatistics().getSeason_record().getHome().getTotal().getLscore(),
                    (int)data.getStatistics().getSeason_record().getHome().getTotal().getTotal());
			awayRecord2 = String.format(mContext.getResources().getString(R.string.game_minus_score_result),
                    (int)data.getStatistics().getSeason_record().getAway().getTotal().getLscore(),
                    (int)data.getStatistics().getSeason_record().getAway().getTotal().getTotal());
            // Each value here is a per-game average of wscore or lscore, or 0 when that score is
            // not positive. Example: a wscore of 45 over 10 games gives 4.5. In order, the four
            // values are home wscore, home lscore, away wscore and away lscore, whatever their
            // variable names.
            float homePlusGraph = data.getStatistics().getSeason_record().getHome().getTotal().getWscore() > 0 ? data.getStatistics().getSeason_record().getHome().getTotal().getWscore() / data.getStatistics().getSeason_record().getHome().getTotal().getTotal() : 0;
            float awayPlusGraph = data.getStatistics().getSeason_record().getHome().getTotal().getLscore() > 0 ? data.getStatistics().getSeason_record().getHome().getTotal().getLscore() / data.getStatistics().getSeason_record().getHome().getTotal().getTotal() : 0;
            float homeMinusGraph = data.getStatistics().getSeason_record().getAway().getTotal().getWscore() > 0 ? data.getStatistics().getSeason_record().getAway().getTotal().getWscore() / data.getStatistics().getSeason_record().getAway().getTotal().getTotal() : 0;
            float awayMinusGraph = data.getStatistics().getSeason_record().getAway().getTotal().getLscore() > 0 ? data.getStatistics().getSeason_record().getAway().getTotal().getLscore() / data.getStatistics().getSeason_record().getAway().getTotal().getTotal() : 0;
			// Utils.maxNumber's result over the four averages is passed to the row together with
			// them.
			float maxGraph = Utils.maxNumber(homePlusGraph, awayPlusGraph, homeMinusGraph, awayMinusGraph);
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphScore(mContext.getResources().getString(R.string.all), homeRecord1, awayRecord1, homeRecord2, awayRecord2,
					homePlusGraph, awayPlusGraph, homeMinusGraph, awayMinusGraph, maxGraph));
            homeRecord1 = String.format(mContext.getResources().getString(R.string.game_plus_score_result),
                    (int)data.getStatistics().getSeason_record().getHome().getHome().getWscore(),
                    (int)data.getStatistics().getSeason_record().getHome().getHome().getTotal());
            awayRecord1 = String.format(mContext.getResources().getString(R.string.game_plus_score_result),
                    (int)data.getStatistics().getSeason_record().getAway().getHome().getWscore(),
                    (int)data.getStatistics().getSeason_record().getAway().getHome().getTotal());
            homeRecord2 = String.format(mContext.getResources().getString(R.string.game_minus_score_result),
                    (int)data.getStatistics().getSeason_record().getHome().getHome().getLscore(),
                    (int)data.getStatistics().getSeason_record().getHome().getHome().getTotal());
            awayRecord2 = String.format(mContext.getResources().getString(R.string.game_minus_score_result),
                    (int)data.getStatistics().getSeason_record().getAway().getHome().getLscore(),
                    (int)data.getStatistics().getSeason_record().getAway().getHome().getTotal());
			// The variable names here pair differently from the first score row, but the
			// constructor still receives home wscore, home lscore, away wscore, away lscore. That
			// order also holds in the away-split row further down.
			homePlusGraph = data.getStatistics().getSeason_record().getHome().getHome().getWscore() > 0 ? data.getStatistics().getSeason_record().getHome().getHome().getWscore() / data.getStatistics().getSeason_record().getHome().getHome().getTotal() : 0;
			homeMinusGraph = data.getStatistics().getSeason_record().getHome().getHome().getLscore() > 0 ? data.getStatistics().getSeason_record().getHome().getHome().getLscore() / data.getStatistics().getSeason_record().getHome().getHome().getTotal() : 0;
			awayPlusGraph = data.getStatistics().getSeason_record().getAway().getHome().getWscore() > 0 ? data.getStatistics().getSeason_record().getAway().getHome().getWscore() / data.getStatistics().getSeason_record().getAway().getHome().getTotal() : 0;
			awayMinusGraph = data.getStatistics().getSeason_record().getAway().getHome().getLscore() > 0 ? data.getStatistics().getSeason_record().getAway().getHome().getLscore() / data.getStatistics().getSeason_record().getAway().getHome().getTotal() : 0;
			maxGraph = Utils.maxNumber(homePlusGraph, homeMinusGraph, awayPlusGraph, awayMinusGraph);
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphScore(mContext.getResources().getString(R.string.home), homeRecord1, awayRecord1, homeRecord2, awayRecord2,
					homePlusGraph, homeMinusGraph, awayPlusGraph, awayMinusGraph, maxGraph));
            homeRecord1 = String.format(mContext.getResources().getString(R.string.game_plus_score_result),
                    (int)data.getStatistics().getSeason_record().getHome().getAway().getWscore(),
                    (int)data.getStatistics().getSeason_record().getHome().getAway().getTotal());
            awayRecord1 = String.format(mContext.getResources().getString(R.string.game_plus_score_result),
                    (int)data.getStatistics().getSeason_record().getAway().getAway().getWscore(),
                    (int)data.getStatistics().getSeason_record().getAway().getAway().getTotal());
            homeRecord2 = String.format(mContext.getResources().getString(R.string.game_minus_score_result),
                    (int)data.getStatistics().getSeason_record().getHome().getAway().getLscore(),
                    (int)data.getStatistics().getSeason_record().getHome().getAway().getTotal());
            awayRecord2 = String.format(mContext.getResources().getString(R.string.game_minus_score_result),
                    (int)data.getStatistics().getSeason_record().getAway().getAway().getLscore(),
                    (int)data.getStatistics().getSeason_record().getAway().getAway().getTotal());
            homePlusGraph = data.getStatistics().getSeason_record().getHome().getAway().getWscore() > 0 ? data.getStatistics().getSeason_record().getHome().getAway().getWscore() / data.getStatistics().getSeason_record().getHome().getAway().getTotal() : 0;
            homeMinusGraph = data.getStatistics().getSeason_record().getHome().getAway().getLscore() > 0 ? data.getStatistics().getSeason_record().getHome().getAway().getLscore() / data.getStatistics().getSeason_record().getHome().getAway().getTotal() : 0;
            awayPlusGraph = data.getStatistics().getSeason_record().getAway().getAway().getWscore() > 0 ? data.getStatistics().getSeason_record().getAway().getAway().getWscore() / data.getStatistics().getSeason_record().getAway().getAway().getTotal() : 0;
            awayMinusGraph = data.getStatistics().getSeason_record().getAway().getAway().getLscore() > 0 ? data.getStatistics().getSeason_record().getAway().getAway().getLscore() / data.getStatistics().getSeason_record().getAway().getAway().getTotal() : 0;
			maxGraph = Utils.maxNumber(homePlusGraph, homeMinusGraph, awayPlusGraph, awayMinusGraph);
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphScore(mContext.getResources().getString(R.string.away), homeRecord1, awayRecord1, homeRecord2, awayRecord2,
					homePlusGraph, homeMinusGraph, awayPlusGraph, awayMinusGraph, maxGraph));
            // The clean_sheet and score_less counts are each formatted with the team's total
            // games, using the game_score_zero format.
            homeRecord1 = String.format(mContext.getResources().getString(R.string.game_score_zero),
                    (int)data.getStatistics().getSeason_record().getHome().getScore().getClean_sheet(),
                    (int)data.getStatistics().getSeason_record().getHome().getTotal().getTotal());
            awayRecord1 = String.format(mContext.getResources().getString(R.string.game_score_zero),
                    (int)data.getStatistics().getSeason_record().getAway().getScore().getClean_sheet(),
                    (int)data.getStatistics().getSeason_record().getAway().getTotal().getTotal());
            homeRecord2 = String.format(mContext.getResources().getString(R.string.game_score_zero),
                    (int)data.getStatistics().getSeason_record().getHome().getScore().getScore_less(),
                    (int)data.getStatistics().getSeason_record().getHome().getTotal().getTotal());
            awayRecord2 = String.format(mContext.getResources().getString(R.string.game_score_zero),
                    (int)data.getStatistics().getSeason_record().getAway().getScore().getScore_less(),
                    (int)data.getStatistics().getSeason_record().getAway().getTotal().getTotal());
            // Each value is a rounded percentage of total games. Example: 3 clean sheets in 12
            // games gives 3 / 12 * 100 = 25. The constructor receives home clean_sheet, away
            // clean_sheet, home score_less and away score_less, in that order.
            homePlusGraph = Math.round(data.getStatistics().getSeason_record().getHome().getScore().getClean_sheet() / data.getStatistics().getSeason_record().getHome().getTotal().getTotal() * 100);
            homeMinusGraph = Math.round(data.getStatistics().getSeason_record().getHome().getScore().getScore_less() / data.getStatistics().getSeason_record().getHome().getTotal().getTotal() * 100);
            awayPlusGraph = Math.round(data.getStatistics().getSeason_record().getAway().getScore().getClean_sheet() / data.getStatistics().getSeason_record().getAway().getTotal().getTotal() * 100);
            awayMinusGraph = Math.round(data.getStatistics().getSeason_record().getAway().getScore().getScore_less() / data.getStatistics().getSeason_record().getAway().getTotal().getTotal() * 100);
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphZero(homeRecord1, awayRecord1, homeRecord2, awayRecord2, homePlusGraph, awayPlusGraph, homeMinusGraph, awayMinusGraph));
			// The last season row holds each team's best_score and best_lose values. No division
			// is needed, only the largest of the four.
			float homeGraph1 = data.getStatistics().getSeason_record().getHome().getScore().getBest_score();
			float homeGraph2 = data.getStatistics().getSeason_record().getHome().getScore().getBest_lose();
			float awayGraph1 = data.getStatistics().getSeason_record().getAway().getScore().getBest_score();
			float awayGraph2 = data.getStatistics().getSeason_record().getAway().getScore().getBest_lose();
			// The nested Math.max picks the largest of the four values. Example: 12, 9, 15 and 7
			// give 15.
			float homeMaxGraph = Math.max(Math.max(Math.max(homeGraph1, homeGraph2), awayGraph1), awayGraph2);
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphBest(homeGraph1, awayGraph1, homeGraph2, awayGraph2, homeMaxGraph));
			// Moves past the season header, so the ad section uses index 1 when the season section
			// was added.
			headerPosition++;
		}

		// The ad section is always added, even when the season block was skipped. The
		// post-increment passes the current index and then advances it for the next section.
		addTaboolaNative(headerPosition++);

		// 최근전적
		if (data.getStatistics().getLatest_record().getHome().getSchedule().size() > 0) {
			int homeWin = 0;
			int homeDraw = 0;
			int homeLose = 0;
			// Every game becomes its own row under this section, in the order the API returned
			// them, and is counted at the same time.
			for (GameRecord item : data.getStatistics().getLatest_record().getHome().getSchedule()) {
				mAdapter.addHeaderPostion(headerPosition);
				mAdapter.addItem(item);
				// A game counts as a home game when its listed home team matches the screen's home
				// team. The team's result is then read from that side of the score. Example:
				// listed as away and losing 3 to 5 on the card means home_score < away_score with
				// isHomeMatch false, so homeWin increases.
				boolean isHomeMatch = item.getHome_team_name().equals(data.getTop_info().getHome_team_name());
				if (item.getHome_score() > item.getAway_score()) {
					if (isHomeMatch) {
						homeWin++;
					} else {
						homeLose++;
					}
				} else if (item.getHome_score() < item.getAway_score()) {
					if (isHomeMatch) {
						homeLose++;
					} else {
						homeWin++;
					}
				} else {
					// Equal scores count as a draw, whichever side the team played on.
					homeDraw++;
				}
			}
			// The header is appended after its rows, but its index still equals the headerPosition
			// the rows used, because no other header was added in between.
			AnalysisHeader item6 = new AnalysisHeader();
			item6.setHeaderType("home");
			item6.setTeamName(data.getTop_info().getHome_team_name());
			item6.setHeaderTitle("최근 10경기 전적");
			item6.setWin(homeWin);
			item6.setLose(homeLose);
			item6.setDraw(homeDraw);
			mAdapter.addHeaderData(item6);
			headerPosition++;
		}
		// Same tally as the block above, but for the away team's schedule and matched against the
		// screen's away team name. It is also skipped when the list is empty.
		if (data.getStatistics().getLatest_record().getAway().getSchedule().size() > 0) {
			int awayWin = 0;
			int awayDraw = 0;
			int awayLose = 0;
			for (GameRecord item : data.getStatistics().getLatest_record().getAway().getSchedule()) {
				mAdapter.addHeaderPostion(headerPosition);
				mAdapter.addItem(item);
				// Here isHomeMatch is true when the screen's away team is the listed home team of
				// that game.
				boolean isHomeMatch = item.getHome_team_name().equals(data.getTop_info().getAway_team_name());
				if (item.getHome_score() > item.getAway_score()) {
					if (isHomeMatch) {
						awayWin++;
					} else {
						awayLose++;
					}
				} else if (item.getHome_score() < item.getAway_score()) {
					if (isHomeMatch) {
						awayLose++;
					} else {
						awayWin++;
					}
				} else {
					awayDraw++;
				}
			}
			AnalysisHeader item6 = new AnalysisHeader();
			item6.setHeaderType("away");
			item6.setTeamName(data.getTop_info().getAway_team_name());
			item6.setHeaderTitle("최근 10경기 전적");
			item6.setWin(awayWin);
			item6.setLose(awayLose);
			item6.setDraw(awayDraw);
			mAdapter.addHeaderData(item6);
			headerPosition++;
		}
		// 상대통계
		String matchTotalRecord1 = "", matchTotalRecord2 = "";
		String matchHomeRecord1 = "", matchHomeRecord2 = "";
		String matchAwayRecord1 = "", matchAwayRecord2 = "";
		float matchHomeWinRate = 0, matchAwayWinRate = 0;
		// The head-to-head section needs the context and the home, away and total entries of
		// season_match. Otherwise no rows or header are added for it.
		if (mContext != null && data.getStatistics().getSeason_match() != null && data.getStatistics().getSeason_match().getHome() != null &&
				data.getStatistics().getSeason_match().getAway() != null && data.getStatistics().getSeason_match().getTotal() != null) {
			// Head-to-head rows read a single record from the home team's side. The second string
			// swaps win and lose so the opposing column shows the same games from the away team's
			// side. Example: win 4, draw 1, lose 3 gives "4,1,3" and "3,1,4".
			matchTotalRecord1 = String.format(mContext.getResources().getString(R.string.game_result),
                    (int)data.getStatistics().getSeason_match().getTotal().getWin(),
                    (int)data.getStatistics().getSeason_match().getTotal().getDraw(),
                    (int)data.getStatistics().getSeason_match().getTotal().getLose());
			matchTotalRecord2 = String.format(mContext.getResources().getString(R.string.game_result),
                    (int)data.getStatistics().getSeason_match().getTotal().getLose(),
                    (int)data.getStatistics().getSeason_match().getTotal().getDraw(),
                    (int)data.getStatistics().getSeason_match().getTotal().getWin());
			// The second rate uses the lose count because the home team's losses are the away
			// team's wins. With 4 wins and 3 losses in 8 games the rates are 50 and 38, since 37.5
			// rounds up.
			matchHomeWinRate = data.getStatistics().getSeason_match().getTotal().getWin() > 0 && data.getStatistics().getSeason_match().getTotal().getTotal() > 0 ? Math.round(data.getStatistics().getSeason_match().getTotal().getWin()/data.getStatistics().getSeason_match().getTotal().getTotal()*100) : 0;
			matchAwayWinRate = data.getStatistics().getSeason_match().getTotal().getLose() > 0 && data.getStatistics().getSeason_match().getTotal().getTotal() > 0 ? Math.round(data.getStatistics().getSeason_match().getTotal().getLose()/data.getStatistics().getSeason_match().getTotal().getTotal()*100) : 0;
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphResult(mContext.getResources().getString(R.string.all), matchTotalRecord1, matchTotalRecord2, matchHomeWinRate, matchAwayWinRate));
			// The home-split row pairs season_match.home's win, draw and lose with
			// season_match.away's lose, draw and win. The away-split row below does the reverse.
			matchTotalRecord1 = String.format(mContext.getResources().getString(R.string.game_result),
                    (int)data.getStatistics().getSeason_match().getHome().getWin(),
                    (int)data.getStatistics().getSeason_match().getHome().getDraw(),
                    (int)data.getStatistics().getSeason_match().getHome().getLose());
			matchTotalRecord2 = String.format(mContext.getResources().getString(R.string.game_result),
                    (int)data.getStatistics().getSeason_match().getAway().getLose(),
                    (int)data.getStatistics().getSeason_match().getAway().getDraw(),
                    (int)data.getStatistics().getSeason_match().getAway().getWin());
			matchHomeWinRate = data.getStatistics().getSeason_match().getHome().getWin() > 0 && data.getStatistics().getSeason_match().getHome().getTotal() > 0 ? Math.round(data.getStatistics().getSeason_match().getHome().getWin()/data.getStatistics().getSeason_match().getHome().getTotal()*100) : 0;
			matchAwayWinRate = data.getStatistics().getSeason_match().getAway().getLose() > 0 && data.getStatistics().getSeason_match().getAway().getTotal() > 0 ? Math.round(data.getStatistics().getSeason_match().getAway().getLose()/data.getStatistics().getSeason_match().getAway().getTotal()*100) : 0;
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphResult(mContext.getResources().getString(R.string.home), matchTotalRecord1, matchTotalRecord2, matchHomeWinRate, matchAwayWinRate));
			matchTotalRecord1 = String.format(mContext.getResources().getString(R.string.game_result),
                    (int)data.getStatistics().getSeason_match().getAway().getWin(),
                    (int)data.getStatistics().getSeason_match().getAway().getDraw(),
                    (int)data.getStatistics().getSeason_match().getAway().getLose());
			matchTotalRecord2 = String.format(mContext.getResources().getString(R.string.game_result),
                    (int)data.getStatistics().getSeason_match().getHome().getLose(),
                    (int)data.getStatistics().getSeason_match().getHome().getDraw(),
                    (int)data.getStatistics().getSeason_match().getHome().getWin());
			matchHomeWinRate = data.getStatistics().getSeason_match().getAway().getWin() > 0 && data.getStatistics().getSeason_match().getAway().getTotal() > 0 ? Math.round(data.getStatistics().getSeason_match().getAway().getWin()/data.getStatistics().getSeason_match().getAway().getTotal()*100) : 0;
			matchAwayWinRate = data.getStatistics().getSeason_match().getHome().getLose() > 0 && data.getStatistics().getSeason_match().getHome().getTotal() > 0 ? Math.round(data.getStatistics().getSeason_match().getHome().getLose()/data.getStatistics().getSeason_match().getHome().getTotal()*100) : 0;
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphResult(mContext.getResources().getString(R.string.away), matchTotalRecord1, matchTotalRecord2, matchHomeWinRate, matchAwayWinRate));
			// In the total score row the away side reuses the same total with wscore and lscore
			// swapped, so its plus figure is the home side's lscore and its minus figure is the
			// home side's wscore.
			matchTotalRecord1 = String.format(mContext.getResources().getString(R.string.game_plus_score_result),
                    (int)data.getStatistics().getSeason_match().getTotal().getWscore(),
                    (int)data.getStatistics().getSeason_match().getTotal().getTotal());
			matchTotalRecord2 = String.format(mContext.getResources().getString(R.string.game_plus_score_result),
                    (int)data.getStatistics().getSeason_match().getTotal().getLscore(),
                    (int)data.getStatistics().getSeason_match().getTotal().getTotal());
			matchHomeRecord1 = String.format(mContext.getResources().getString(R.string.game_minus_score_result),
                    (int)data.getStatistics().getSeason_match().getTotal().getLscore(),
                    (int)data.getStatistics().getSeason_match().getTotal().getTotal());
			matchHomeRecord2 = String.format(mContext.getResources().getString(R.string.game_minus_score_result),
                    (int)data.getStatistics().getSeason_match().getTotal().getWscore(),
                    (int)data.getStatistics().getSeason_match().getTotal().getTotal());
			// Unlike the season-record averages, each head-to-head average checks both a positive
			// score and a positive total, and falls back to 0.
			float matchHomePlusGraph = data.getStatistics().getSeason_match().getTotal().getWscore() > 0 && data.getStatistics().getSeason_match().getTotal().getTotal() > 0 ? data.getStatistics().getSeason_match().getTotal().getWscore()/data.getStatistics().getSeason_match().getTotal().getTotal() : 0;
			float matchAwayPlusGraph = data.getStatistics().getSeason_match().getTotal().getLscore() > 0 && data.getStatistics().getSeason_match().getTotal().getTotal() > 0 ? data.getStatistics().getSeason_match().getTotal().getLscore()/data.getStatistics().getSeason_match().getTotal().getTotal() : 0;
			float matchHomeMinusGraph = data.getStatistics().getSeason_match().getTotal().getLscore() > 0 && data.getStatistics().getSeason_match().getTotal().getTotal() > 0 ? data.getStatistics().getSeason_match().getTotal().getLscore()/data.getStatistics().getSeason_match().getTotal().getTotal() : 0;
			float matchAwayMinusGraph = data.getStatistics().getSeason_match().getTotal().getWscore() > 0 && data.getStatistics().getSeason_match().getTotal().getTotal() > 0 ? data.getStatistics().getSeason_match().getTotal().getWscore()/data.getStatistics().getSeason_match().getTotal().getTotal() : 0;
			float maxGraph = Utils.maxNumber(matchHomePlusGraph, matchAwayPlusGraph, matchHomeMinusGraph, matchAwayMinusGraph);
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphScore(mContext.getResources().getString(R.string.all), matchTotalRecord1, matchTotalRecord2, matchHomeRecord1, matchHomeRecord2,
					matchHomePlusGraph, matchAwayPlusGraph, matchHomeMinusGraph, matchAwayMinusGraph, maxGraph));
			matchHomeRecord1 = String.format(mContext.getResources().getString(R.string.game_plus_score_result),
                    (int)data.getStatistics().getSeason_match().getHome().getWscore(),
                    (int)data.getStatistics().getSeason_match().getHome().getTotal());
			matchAwayRecord1 = String.format(mContext.getResources().getString(R.string.game_plus_score_result),
                    (int)data.getStatistics().getSeason_match().getAway().getLscore(),
                    (int)data.getStatistics().getSeason_match().getAway().getTotal());
			matchHomeRecord2 = String.format(mContext.getResources().getString(R.string.game_minus_score_result),
                    (int)data.getStatistics().getSeason_match().getHome().getLscore(),
                    (int)data.getStatistics().getSeason_match().getHome().getTotal());
			matchAwayRecord2 = String.format(mContext.getResources().getString(R.string.game_minus_score_result),
                    (int)data.getStatistics().getSeason_match().getAway().getWscore(),
                    (int)data.getStatistics().getSeason_match().getAway().getTotal());
			matchHomePlusGraph = data.getStatistics().getSeason_match().getHome().getWscore() > 0 && data.getStatistics().getSeason_match().getHome().getTotal() > 0 ? data.getStatistics().getSeason_match().getHome().getWscore()/data.getStatistics().getSeason_match().getHome().getTotal() : 0;
			matchAwayPlusGraph = data.getStatistics().getSeason_match().getHome().getLscore() > 0 && data.getStatistics().getSeason_match().getHome().getTotal() > 0 ? data.getStatistics().getSeason_match().getHome().getLscore()/data.getStatistics().getSeason_match().getHome().getTotal() : 0;
			matchHomeMinusGraph = data.getStatistics().getSeason_match().getAway().getLscore() > 0 && data.getStatistics().getSeason_match().getAway().getTotal() > 0 ? data.getStatistics().getSeason_match().getAway().getLscore()/data.getStatistics().getSeason_match().getAway().getTotal() : 0;
			matchAwayMinusGraph = data.getStatistics().getSeason_match().getAway().getWscore() > 0 && data.getStatistics().getSeason_match().getAway().getTotal() > 0 ? data.getStatistics().getSeason_match().getAway().getWscore()/data.getStatistics().getSeason_match().getAway().getTotal() : 0;
			maxGraph = Utils.maxNumber(matchHomePlusGraph, matchAwayPlusGraph, matchHomeMinusGraph, matchAwayMinusGraph);
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphScore(mContext.getResources().getString(R.string.home), matchHomeRecord1, matchAwayRecord1, matchHomeRecord2, matchAwayRecord2,
					matchHomePlusGraph, matchAwayPlusGraph, matchHomeMinusGraph, matchAwayMinusGraph, maxGraph));
			matchHomeRecord1 = String.format(mContext.getResources().getString(R.string.game_plus_score_result),
                    (int)data.getStatistics().getSeason_match().getAway().getWscore(),
                    (int)data.getStatistics().getSeason_match().getAway().getTotal());
			matchAwayRecord1 = String.format(mContext.getResources().getString(R.string.game_plus_score_result),
                    (int)data.getStatistics().getSeason_match().getHome().getLscore(),
                    (int)data.getStatistics().getSeason_match().getHome().getTotal());
			matchHomeRecord2 = String.format(mContext.getResources().getString(R.string.game_minus_score_result),
                    (int)data.getStatistics().getSeason_match().getAway().getLscore(),
                    (int)data.getStatistics().getSeason_match().getAway().getTotal());
			matchAwayRecord2 = String.format(mContext.getResources().getString(R.string.game_minus_score_result),
                    (int)data.getStatistics().getSeason_match().getHome().getWscore(),
                    (int)data.getStatistics().getSeason_match().getHome().getTotal());
			matchHomePlusGraph = data.getStatistics().getSeason_match().getAway().getWscore() > 0 && data.getStatistics().getSeason_match().getAway().getTotal() > 0 ? data.getStatistics().getSeason_match().getAway().getWscore()/data.getStatistics().getSeason_match().getAway().getTotal() : 0;
			matchAwayPlusGraph = data.getStatistics().getSeason_match().getAway().getLscore() > 0 && data.getStatistics().getSeason_match().getAway().getTotal() > 0 ? data.getStatistics().getSeason_match().getAway().getLscore()/data.getStatistics().getSeason_match().getAway().getTotal() : 0;
			matchHomeMinusGraph = data.getStatistics().getSeason_match().getHome().getLscore() > 0 && data.getStatistics().getSeason_match().getHome().getTotal() > 0 ? data.getStatistics().getSeason_match().getHome().getLscore()/data.getStatistics().getSeason_match().getHome().getTotal() : 0;
			matchAwayMinusGraph = data.getStatistics().getSeason_match().getHome().getWscore() > 0 && data.getStatistics().getSeason_match().getHome().getTotal() > 0 ? data.getStatistics().getSeason_match().getHome().getWscore()/data.getStatistics().getSeason_match().getHome().getTotal() : 0;
			maxGraph = Utils.maxNumber(matchHomePlusGraph, matchAwayPlusGraph, matchHomeMinusGraph, matchAwayMinusGraph);
			mAdapter.addHeaderPostion(headerPosition);
			mAdapter.addItem(new AnalysisGraphScore(mContext.getResources().getString(R.string.away), matchHomeRecord1, matchAwayRecord1, matchHomeRecord2, matchAwayRecord2,
					matchHomePlusGraph, matchAwayPlusGraph, matchHomeMinusGraph, matchAwayMinusGraph, maxGraph));
			// Here headerPosition is incremented before the header is appended. The header still
			// lands at the index the rows used, because the increment and the append both happen
			// after the last row.
			headerPosition++;
			AnalysisHeader item5 = new AnalysisHeader();
			item5.setHeaderType("match_graph");
            // The section header stores the head-to-head totals from the home team's side: win,
            // lose and draw from season_match.total, cast to int.
            item5.setHeaderTitle(data.getStatistics().getSeason_match().getTerm() + " " + "시즌 상대 통계");
			item5.setTeamName(data.getTop_info().getHome_team_name());
			item5.setWin((int) data.getStatistics().getSeason_match().getTotal().getWin());
			item5.setLose((int) data.getStatistics().getSeason_match().getTotal().getLose());
			item5.setDraw((int) data.getStatistics().getSeason_match().getTotal().getDraw());
			mAdapter.addHeaderData(item5);
		}

		// 상대전적
		if (data.getStatistics().getLatest_record().getMatch().getSchedule().size() > 0) {
			int matchHomeWin = 0;
			int matchAwayWin = 0;
			int matchDraw = 0;
			for (GameRecord item : data.getStatistics().getLatest_record().getMatch().getSchedule()) {
				mAdapter.addHeaderPostion(headerPosition);
				mAdapter.addItem(item);
				// matchHomeWin counts games the screen's home team won and matchAwayWin counts
				// games the other team won. Example: if the screen's away team is listed at home
				// and wins 2 to 1, isHomeMatch is false, so matchAwayWin increases.
				boolean isHomeMatch = item.getHome_team_name().equals(data.getTop_info().getHome_team_name());
				if (item.getHome_score() > item.getAway_score()) {
					if (isHomeMatch) {
						matchHomeWin++;
					} else {
						matchAwayWin++;
					}
				} else if (item.getHome_score() < item.getAway_score()) {
					if (isHomeMatch) {
						matchAwayWin++;
					} else {
						matchHomeWin++;
					}
				} else {
					matchDraw++;
				}
			}
			AnalysisHeader item6 = new AnalysisHeader();
			item6.setHeaderType("match");
			item6.setHeaderTitle("최근 10경기 상대전적");
			item6.setTeamName(data.getTop_info().getHome_team_name());
			item6.setWin(matchHomeWin);
			// The opponent's wins are stored as this header's losses, so the header reads as the
			// home team's record.
			item6.setLose(matchAwayWin);
			item6.setDraw(matchDraw);
			mAdapter.addHeaderData(item6);
		}
		// A single full refresh after all sections are appended, so the list redraws once, not
		// once per added item.
		mAdapter.notifyDataSetChanged();
	}

	/* Taboola mix style init*/
	private TBLClassicUnit initTaboola(){
		// Builds a Taboola classic unit for an "article" page with the "Match_Analytics" placement
		// and the "thumbnails-d" mode. The listener overrides nothing. requireActivity() throws if
		// the fragment is not attached, which does not happen during onCreateView.
		TBLClassicUnit tblClicUnitMix = Taboola.getClassicPage("https://play.google.com/store/apps/details?id=com.renvidex.android.baseball", "article").
				build(requireActivity(), "Match_Analytics",  "thumbnails-d", 0, new TBLClassicListener() {
		});
		tblClicUnitMix.setTargetType("mix");
		// Loading starts as soon as the unit is built, before the list or adapter exist.
		tblClicUnitMix.fetchContent();
		return tblClicUnitMix;
	}

	/**
	 * Adds the ad section: a header of type "taboola" and one TaboolaMidView row tagged with
	 * headerPos. Unlike the other sections, the header is appended before the position is
	 * recorded, and the count rule still holds.
	 */
	private void addTaboolaNative(int headerPos) {
		/* Taboola Native ad */
		AnalysisHeader item0 = new AnalysisHeader();
		item0.setHeaderType("taboola");
		mAdapter.addHeaderData(item0);
		mAdapter.addHeaderPostion(headerPos);
		TaboolaMidView taboolaMidView = new TaboolaMidView();
		mAdapter.addItem(taboolaMidView);
	}

	/**
	 * Inner, non-static decoration that draws a full-width divider below visible rows whose
	 * adapter view type is not 2. The divider is drawn in onDrawOver, so it sits on top of the row
	 * views.
	 */
	public class DividerItemDecoration extends RecyclerView.ItemDecoration {

		private Drawable mDivider;
		private ArrayList<Integer> gap2 = new ArrayList<>();

		public DividerItemDecoration(Context context) {
			// A null theme is passed, so the drawable is resolved without theme attributes.
			mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.more_divider, null);
		}

		@Override
		public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
			// The divider spans from x = 0 to the full RecyclerView width and ignores padding.
			int left = 0;
			int right = recyclerView.getWidth();
			int childCount = recyclerView.getChildCount();
			int firstVisibleItemPosition;
			int adjacentType0 = 2;
			for (int i = 0; i < childCount; i++) {
				// Child index i is mapped to an adapter position by adding i to the first visible
				// position. Example: with the first visible position at 12 and 5 children,
				// positions 12 to 16 are checked.
				firstVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
				if(adjacentType0 != recyclerView.getAdapter().getItemViewType(firstVisibleItemPosition + i)) {
					View child = recyclerView.getChildAt(i);
					RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
					// The divider starts below the child's bottom margin and is as tall as the
					// drawable's intrinsic height. Example: a child bottom of 300, a margin of 0
					// and an intrinsic height of 1 give bounds from y = 300 to 301.
					int top = child.getBottom() + params.bottomMargin;
					int bottom = top + mDivider.getIntrinsicHeight();
					mDivider.setBounds(left, top, right, bottom);
					mDivider.draw(canvas);
				}
			}
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			int posotion = parent.getChildAdapterPosition(view);
		}
	}
}
