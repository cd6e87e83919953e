/*
 * Shows the team ranking list for one season, switching between a full table passed in through the
 * fragment arguments and per-statistic rankings fetched from the server. A filter popup chooses
 * between the full table, attack and defense. Choosing attack or defense reveals a row of five
 * sub-statistic tabs, and each tab sets the filter and detail codes that requestDetailRank sends
 * along with the year. Both paths fill the same LeagueRankAdapter, and mRankCall holds the one
 * request still allowed to update the views, so switching back to the full table or to another tab
 * cancels it. An empty server result is handed to the ThisYearCallBack instead of the list.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.TeamDetailActivity;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.adapter.FilterPopupAdapter;
import com.renvidex.android.baseball.adapter.LeagueRankAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.model.SectorRankResponse;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeamRankFragmentList extends BaseFragment implements View.OnClickListener {
	private static final String TAG = "TeamRankFragmentList";

	private LeagueRankAdapter mAdapter;
	private FilterPopupAdapter mFilterAdapter;

	/**
	 * Full table from the arguments; when it is null, the list stays empty and the no-data text is
	 * shown.
	 */
	private ArrayList<Object> mTotalList;
	private String mYear;
	/**
	 * mSelectFilter is "a" or "d" and mSelectDetail is a statistic code, and both are sent with
	 * the year. mSelectFilterName is the displayed filter title, which is compared against string
	 * resources to pick those codes.
	 */
	private String mSelectFilter, mSelectDetail, mSelectFilterName;


	private ThisYearCallBack mYearCallBack;
	/**
	 * Only the latest detail request; callbacks from any other call are ignored.
	 */
	private Call<SectorRankResponse> mRankCall;

	/**
	 * The list goes into the Bundle as a Serializable, so its elements must be serializable for
	 * the arguments to survive state saving.
	 */
	public static TeamRankFragmentList newInstance(String year, ArrayList<Object> rankList) {
		TeamRankFragmentList fragment = new TeamRankFragmentList();
		Bundle args = new Bundle();
		args.putString("year", year);
		args.putSerializable("rank_list", rankList);

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before onViewCreated, which reads mYear and mTotalList through showTotalList
		// and later requests.
		checkArguments(getArguments());

		setHasOptionsMenu(true);
	}

	private void checkArguments(Bundle args) {
		if (args != null) {
			mYear = args.getString("year");
			mTotalList = (ArrayList<Object>)args.get("rank_list");
		}
	}

	/**
	 * Must be set before a detail request completes, because settingData calls it directly when
	 * the ranking is empty.
	 */
	public void setOnYearCallBack(ThisYearCallBack yearCallBack) {
		mYearCallBack = yearCallBack;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_team_rank_list, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		indicator = view.findViewById(R.id.indicator);
		mRecyclerView = view.findViewById(R.id.recycler_view);

		dataEmpty = view.findViewById(R.id.data_empty);

		mFilterBtn = view.findViewById(R.id.team_rank_list_filter);
		mFilterTitle = view.findViewById(R.id.team_rank_list_filter_state);
		mTeamRankAttr = view.findViewById(R.id.team_rank_list_attr);

		mTeamRankSubAttr = view.findViewById(R.id.team_rank_list_sub_attr);
		mSubAttrOne = view.findViewById(R.id.sub_attr_one);
		mSubAttrTwo = view.findViewById(R.id.sub_attr_two);
		mSubAttrThree = view.findViewById(R.id.sub_attr_three);
		mSubAttrFour = view.findViewById(R.id.sub_attr_four);
		mSubAttrFive = view.findViewById(R.id.sub_attr_five);

		mFilterBtn.setOnClickListener(this);
		mSubAttrOne.setOnClickListener(this);
		mSubAttrTwo.setOnClickListener(this);
		mSubAttrThree.setOnClickListener(this);
		mSubAttrFour.setOnClickListener(this);
		mSubAttrFive.setOnClickListener(this);

		// initRecycler must come before showTotalList, which fills mAdapter. initFilter sets
		// mSelectFilterName to the "all" title that onClick and showFilter compare against.
		initFilter();
		initRecycler();
		showTotalList();
	}

	private TextView mFilterTitle, dataEmpty, mSubAttrOne, mSubAttrTwo, mSubAttrThree, mSubAttrFour, mSubAttrFive;
	private LinearLayout mFilterBtn, mTeamRankAttr, mTeamRankSubAttr;
	private ProgressBar indicator;
	private PopupWindow mFilterPopup;
	private RecyclerView mRecyclerView;

	/**
	 * Builds the popup window and its ListView once per view; the items themselves are reloaded
	 * each time in showFilter.
	 */
	private void initFilter() {
		mSelectFilterName = getResources().getString(R.string.all);
		ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
		mFilterAdapter = new FilterPopupAdapter(getContext());

		ListView listView = new ListView(getContext());
		listView.setDivider(colorDrawable);
		listView.setAdapter(mFilterAdapter);

		mFilterPopup = new PopupWindow(getActivity());
		mFilterPopup.setContentView(listView);
		mFilterPopup.setBackgroundDrawable(colorDrawable);
		mFilterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// With a background drawable set, a touch outside the popup dismisses it.
		mFilterPopup.setOutsideTouchable(true);
		mFilterPopup.setElevation(Utils.dpToPx(getActivity(), 2.0f));
		mFilterPopup.setWidth(Utils.dpToPx(getContext(), 90.0f));

		// Choices are matched by their displayed text, so the string resources and
		// R.array.team_filter_list must agree. Any text other than the attack or defense title
		// restores the full table.
		listView.setOnItemClickListener((parent, view, position, id) -> {
			if (mFilterAdapter.getItem(position).equals(getResources().getString(R.string.filter_team_rank_attack))) {
				mFilterTitle.setText(R.string.filter_team_rank_attack);
				mTeamRankAttr.setVisibility(View.GONE);
				mTeamRankSubAttr.setVisibility(View.VISIBLE);

				mSubAttrOne.setText(R.string.team_rank_hra);
				mSubAttrTwo.setText(R.string.team_rank_b_h);
				mSubAttrThree.setText(R.string.team_rank_b_hr);
				mSubAttrFour.setText(R.string.team_rank_rbi);
				mSubAttrFive.setText(R.string.team_rank_sb);

				// Each switch starts on the first tab, matching the detail codes set just below:
				// hra for attack, era for defense.
				showTextBold(true, false, false, false, false);

				mSelectFilter = "a";
				mSelectDetail = "hra";
				
				requestDetailRank();

				logFirebaseClick("메인_순위_팀공격");
			} else if (mFilterAdapter.getItem(position).equals(getResources().getString(R.string.filter_team_rank_defense))) {
				mFilterTitle.setText(R.string.filter_team_rank_defense);
				mTeamRankAttr.setVisibility(View.GONE);
				mTeamRankSubAttr.setVisibility(View.VISIBLE);

				mSubAttrOne.setText(R.string.team_rank_era);
				mSubAttrTwo.setText(R.string.team_rank_p_h);
				mSubAttrThree.setText(R.string.team_rank_p_hr);
				mSubAttrFour.setText(R.string.team_rank_r);
				mSubAttrFive.setText(R.string.team_rank_so);

				showTextBold(true, false, false, false, false);

				mSelectFilter = "d";
				mSelectDetail = "era";

				requestDetailRank();

				logFirebaseClick("메인_순위_팀수비");
			} else {
				mFilterTitle.setText(R.string.all);
				mTeamRankAttr.setVisibility(View.VISIBLE);
				mTeamRankSubAttr.setVisibility(View.GONE);

				showTotalList();
			}
			// The stored title decides, in onClick, whether a tab sends the attack or defense
			// code, and in showFilter which entry is listed first.
			mSelectFilterName = (String) mFilterTitle.getText();
			mFilterPopup.dismiss();
		});
	}

	/**
	 * Row taps open TeamDetailActivity with the team's sequence string as the "team_seq" extra.
	 */
	private void initRecycler() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.addItemDecoration(new TeamRankFragmentList.DividerItemDecoration(getActivity()));
		mRecyclerView.setHasFixedSize(true);

		mAdapter = new LeagueRankAdapter(getActivity());
		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnClickedListener(new LeagueRankAdapter.OnClickedListener() {
			@Override
			public void onClicked(String teamSeq) {
				Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
				intent.putExtra("team_seq", teamSeq);
				getActivity().startActivity(intent);
			}
		});
	}

	/**
	 * Cancel first and clear mRankCall, so a detail response arriving later fails the identity
	 * check in its callback and cannot overwrite the full table.
	 */
	private void showTotalList() {
		if (mRankCall != null) {
			mRankCall.cancel();
			mRankCall = null;
			indicator.setVisibility(View.GONE);
		}
		if (mTotalList == null) {
			dataEmpty.setVisibility(View.VISIBLE);
		} else {
			mAdapter.clearItem();
			mAdapter.addAllItem(mTotalList);
			// A count of exactly one is shown as no data, the same rule settingData applies.
			if (mAdapter.getItemCount() == 1) {
				dataEmpty.setVisibility(View.VISIBLE);
			} else {
				dataEmpty.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Tabs are visible only after attack or defense was chosen, so mSelectFilterName holds one
		// of those two titles here; any title other than attack maps to the defense codes.
		// Example: with the defense title, tapping the fourth tab sends "r" rather than "rbi".
		switch (v.getId()) {
			case R.id.team_rank_list_filter:
				showFilter();
				break;
			case R.id.sub_attr_one:
				if (mSelectFilterName.equals(getResources().getString(R.string.filter_team_rank_attack))) {
					mSelectDetail = "hra";
				} else {
					mSelectDetail = "era";
				}

				showTextBold(true, false, false, false, false);
				requestDetailRank();
				break;
			case R.id.sub_attr_two:
				if (mSelectFilterName.equals(getResources().getString(R.string.filter_team_rank_attack))) {
					mSelectDetail = "b_h";
				} else {
					mSelectDetail = "p_h";
				}

				showTextBold(false, true, false, false, false);
				requestDetailRank();
				break;
			case R.id.sub_attr_three:
				if (mSelectFilterName.equals(getResources().getString(R.string.filter_team_rank_attack))) {
					mSelectDetail = "b_hr";
				} else {
					mSelectDetail = "p_hr";
				}

				showTextBold(false, false, true, false, false);
				requestDetailRank();
				break;
			case R.id.sub_attr_four:
				if (mSelectFilterName.equals(getResources().getString(R.string.filter_team_rank_attack))) {
					mSelectDetail = "rbi";
				} else {
					mSelectDetail = "r";
				}

				showTextBold(false, false, false, true, false);
				requestDetailRank();
				break;
			case R.id.sub_attr_five:
				if (mSelectFilterName.equals(getResources().getString(R.string.filter_team_rank_attack))) {
					mSelectDetail = "sb";
				} else {
					mSelectDetail = "so";
				}

				showTextBold(false, false, false, false, true);
				requestDetailRank();
				break;
		}
	}

	/**
	 * Each tab's selected state comes from its own flag, but all tabs are first reset to gray
	 * normal text and only the first true flag gets black bold. Example: (false, true, false,
	 * false, false) leaves tab two black and bold and the rest gray.
	 */
	private void showTextBold(Boolean one, Boolean two, Boolean three, Boolean four, Boolean five) {
		mSubAttrOne.setSelected(one);
		mSubAttrTwo.setSelected(two);
		mSubAttrThree.setSelected(three);
		mSubAttrFour.setSelected(four);
		mSubAttrFive.setSelected(five);

		mSubAttrOne.setTextColor(ResourcesCompat.getColor(getResources(), R.color.rank_menu_default_gray, null));
		mSubAttrOne.setTypeface(null, Typeface.NORMAL);

		mSubAttrTwo.setTextColor(ResourcesCompat.getColor(getResources(), R.color.rank_menu_default_gray, null));
		mSubAttrTwo.setTypeface(null, Typeface.NORMAL);

		mSubAttrThree.setTextColor(ResourcesCompat.getColor(getResources(), R.color.rank_menu_default_gray, null));
		mSubAttrThree.setTypeface(null, Typeface.NORMAL);

		mSubAttrFour.setTextColor(ResourcesCompat.getColor(getResources(), R.color.rank_menu_default_gray, null));
		mSubAttrFour.setTypeface(null, Typeface.NORMAL);

		mSubAttrFive.setTextColor(ResourcesCompat.getColor(getResources(), R.color.rank_menu_default_gray, null));
		mSubAttrFive.setTypeface(null, Typeface.NORMAL);

		if (one) {
			mSubAttrOne.setTextColor(Color.BLACK);
			mSubAttrOne.setTypeface(null, Typeface.BOLD);
		} else if (two) {
			mSubAttrTwo.setTextColor(Color.BLACK);
			mSubAttrTwo.setTypeface(null, Typeface.BOLD);
		} else if (three) {
			mSubAttrThree.setTextColor(Color.BLACK);
			mSubAttrThree.setTypeface(null, Typeface.BOLD);
		} else if (four) {
			mSubAttrFour.setTextColor(Color.BLACK);
			mSubAttrFour.setTypeface(null, Typeface.BOLD);
		} else if (five) {
			mSubAttrFive.setTextColor(Color.BLACK);
			mSubAttrFive.setTypeface(null, Typeface.BOLD);
		}
	}

	/**
	 * Empties the list and shows the spinner before the reply arrives, so the old ranking is never
	 * shown under a newly chosen tab.
	 */
	private void requestDetailRank() {
		mAdapter.clearItem();
		indicator.setVisibility(View.VISIBLE);

		// A new client and Retrofit instance are built on every request, with a 10-second connect
		// timeout and a 30-second read timeout.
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

		// Cancel the previous request before replacing it; if its callback still arrives, it no
		// longer matches mRankCall.
		if (mRankCall != null) {
			mRankCall.cancel();
		}
		mRankCall = retrofit.create(API.class).requestSectorRank(mYear, mSelectFilter, mSelectDetail);
		mRankCall.enqueue(new Callback<SectorRankResponse>() {
			@Override
			public void onResponse(Call<SectorRankResponse> call, Response<SectorRankResponse> response) {
				// Drops results of cancelled or superseded calls, so only the latest request
				// touches the adapter and spinner.
				if (call != mRankCall) {
					return;
				}
				// A reply without a body only hides the spinner, leaving the list empty.
				if (response.body() != null) {
					SectorRankResponse sectorRankResponse = response.body();
					settingData(sectorRankResponse.getData());
				}
				indicator.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<SectorRankResponse> call, Throwable t) {
				if (call != mRankCall) {
					return;
				}
				// A failure only hides the spinner; nothing else is shown.
				indicator.setVisibility(View.GONE);
			}
		});
	}

	private void settingData(SectorRankResponse.Data data) {
		// Null data, a null rank or an empty rank all count as no ranking for the year and go to
		// the host callback instead of the adapter.
		if (data == null || data.getRank() == null || data.getRank().isEmpty()) {
			mYearCallBack.OnThisYear();
		} else {
			ArrayList<Object> rankList = new ArrayList<>(data.getRank());
			// The adapter is told which statistic the rows hold before they are added.
			mAdapter.setAttr(mSelectDetail);
			mAdapter.addAllItem(rankList);
			if (mAdapter.getItemCount() == 1) {
				dataEmpty.setVisibility(View.VISIBLE);
			} else {
				dataEmpty.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Rebuilds the popup items each time, putting the current filter first and the others in array
	 * order. Example: for entries all, attack, defense with attack selected, the popup lists
	 * attack, all, defense.
	 */
	private void showFilter() {
		String[] teamList = getResources().getStringArray(R.array.team_filter_list);
		mFilterAdapter.clearItem();
		
		String selectTeam = null;
		for (final String team : teamList) {
			// Compared ignoring case against the title stored after the last choice.
			if (team.equalsIgnoreCase(mSelectFilterName)) {
				selectTeam = team;
			} else {
				mFilterAdapter.addItem(team);
			}
		}

		mFilterAdapter.addItem(0, selectTeam);
		mFilterAdapter.notifyDataSetChanged();

		// Overlapping the anchor makes the popup open over the filter button rather than below it.
		PopupWindowCompat.setOverlapAnchor(mFilterPopup, true);
		mFilterPopup.showAsDropDown(mFilterBtn);
	}

	/**
	 * Draws a full-width divider under each visible row except the last, painted on top of the
	 * rows.
	 */
	public class DividerItemDecoration extends RecyclerView.ItemDecoration {
		private Drawable mDivider;

		public DividerItemDecoration(Context context) {
			mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.league_rank_divider, null);
		}

		@Override
		public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
			int left = 0;
			int right = parent.getWidth();

			// Subtracting one skips the last visible child; with five children visible, four
			// dividers are drawn.
			int childCount = parent.getChildCount() - 1;
			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
				// The divider starts at the child's bottom edge plus its bottom margin and is as
				// tall as the drawable's intrinsic height.
				int top = child.getBottom() + params.bottomMargin;
				int bottom = top + mDivider.getIntrinsicHeight();

				mDivider.setBounds(left, top, right, bottom);
				mDivider.draw(c);
			}
		}
	}
}
