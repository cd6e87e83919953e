/*
 * Shows a paged SNS list in a RecyclerView, filtered to all posts or to the user's own team by a
 * two-button segmented control. Choosing a filter or pulling to refresh resets the page to 1 and
 * calls snsList, while scrolling to the bottom asks for the next page. snsList keeps only its
 * newest Retrofit call and fills the adapter from the response. Its callbacks share mPage, isMore,
 * mRunning and mCall with the scroll listener. On a failed or error response the callbacks show a
 * network error dialog whose right button retries the same page. A floating top button slides in
 * and out with scrolling and jumps the list back to its first row.
 */
package com.renvidex.android.baseball.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.adapter.SnsAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.common.RecyclerViewScrollListener;
import com.renvidex.android.baseball.common.VerticalSpaceItemDecoration;
import com.renvidex.android.baseball.model.SnsResponse;
import com.renvidex.android.baseball.utils.DialogUtils;
import com.renvidex.android.baseball.widget.SegmentedGroup;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the list's paging state across the filter, refresh, scroll and retry paths, so each of
 * these must reset or advance mPage in step with the request it starts.
 */
public class SnsFragmentList extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "SnsFragmentList";

    private ProgressBar indicator;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView mRecyclerView;
    private ConstraintLayout mEmptyMsg;
    private ImageView btnTop;
    private SegmentedGroup mSegmentedGroup;
    private SnsAdapter mAdapter;
    /**
     * Set when snsList starts and cleared in both callbacks. Only onBottom checks it, so reaching
     * the end of the list again cannot queue a duplicate page load.
     */
    private boolean mRunning = false;
    /**
     * The newest request. Older calls are cancelled when it is replaced, and both callbacks
     * compare against it to drop stale results.
     */
    private Call<SnsResponse> mCall;
    /**
     * Page number sent to the server. It is set to 1 by a filter change or a refresh, and raised
     * only after a loaded page says more exist.
     */
    private int mPage;
    /**
     * Copied from the last response's is_more field, true only for the exact text "TRUE". It keeps
     * its old value when that field is absent.
     */
    private boolean isMore;
    /**
     * Empty for the full list, or the saved team value for the my-team filter. The retry and
     * scroll paths reuse it.
     */
    private String teamInfoSeq;

    private ConfirmDialogFragment mSnsListErrorDialog;

    public SnsFragmentList() {
        // Required empty public constructor
    }

    public static SnsFragmentList newInstance() {
        SnsFragmentList fragment = new SnsFragmentList();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sns_list, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        indicator = view.findViewById(R.id.indicator);
        swipeLayout = view.findViewById(R.id.swipe_container);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSegmentedGroup = view.findViewById(R.id.segment_group);
        btnTop = view.findViewById(R.id.btn_top);
        mEmptyMsg = view.findViewById(R.id.snsListEmptyMsg);

        btnTop.setOnClickListener(this);

        initSwipeLayout();
        // Set before initSegmentedGroup because checking its first button can fire the listener
        // and send the first request. The dialog and adapter are created first so that request's
        // callbacks find them.
        teamInfoSeq = "";
        initDialog();
        initRecycler();
        initSegmentedGroup();
    }

    // 스와이프 레이아웃 초기화
    private void initSwipeLayout() {
        swipeLayout.setOnRefreshListener(refreshScrollListener);
        swipeLayout.setColorSchemeResources(R.color.refresh_color_blue, R.color.refresh_color_green, R.color.refresh_color_orange, R.color.refresh_color_red);
    }

    // SNS 리스트가 유효하지 않은 경우 에러 다이얼로그
    private void initDialog() {
        mSnsListErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {

            @Override
            public void onLeftClicked(String s) {
                // nothing
            }

            @Override
            public void onRightClicked(String s) {
                mSnsListErrorDialog.dismiss();
                // mPage was not advanced by the failed call, so this reloads the same page with
                // the same filter.
                snsList(teamInfoSeq);
            }
        });
    }

    private void initSegmentedGroup() {
        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.all :
                        // 전체 sns
                        mPage = 1;
                        teamInfoSeq = "";
                        snsList(teamInfoSeq);
                        break;
                    case R.id.my_team :
                        // 나의 팀 sns
                        mPage = 1;
                        teamInfoSeq = Preferences.getMyTeamSeq(getActivity());
                        snsList(teamInfoSeq);
                        break;
                }
            }
        });

        // If checking the first child changes the selection, the listener above runs the R.id.all
        // branch and loads page 1 of the full list.
        RadioButton firstRadio = (RadioButton) mSegmentedGroup.getChildAt(0);
        firstRadio.setChecked(true);
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(Utils.dpToPx(getActivity(), 2)));
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new SnsAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onTop() {
                // 최상단일 때 상단 이동 버튼 숨김
                hideViews();
            }

            @Override
            public void onHide() {
                hideViews();
            }

            @Override
            public void onShow() {
                showViews();
            }

            @Override
            public void onBottom() {
                // Loads the next page only when the server reported more and no request is
                // running. At the real end it shows the top button instead.
                if (isMore) {
                    // 다음 페이지가 있을 경우
                    if (!mRunning) {
                        // 다른 작업이 실행 중이지 않을 경우
                        snsList(teamInfoSeq);
                    }
                } else {
                    // 다음 페이지가 없을 경우 상단 이동 버튼 표시
                    showViews();
                }
            }
        });
    }

    // 상단 이동 버튼 숨김
    private void hideViews() {
        // Slides the button down by its own height, out of view below its resting place.
        btnTop.animate().translationY(btnTop.getHeight()).setInterpolator(new AccelerateInterpolator(2));
    }

    // 상단 이동 버튼 표시
    private void showViews() {
        btnTop.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
    }

    // SNS 리스트 가져오기 (전체/나의팀)
    private void snsList(String teamInfoSeq) {
        mRunning = true;

        // During a pull-to-refresh the swipe spinner is already showing, so the centre indicator
        // stays hidden.
        if (!swipeLayout.isRefreshing()) {
            indicator.setVisibility(View.VISIBLE);
        }

        // Each call builds its own client and Retrofit instance: 10 s to connect, 30 s to read.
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
        Call<SnsResponse> call = service.snsList(teamInfoSeq, "a", Constants.VERSION, String.valueOf(mPage));
        // Cancelling the old call means only the latest filter or page lands in the list. For
        // example, switching to my team while page 3 of all is loading discards page 3.
        if (mCall != null) {
            mCall.cancel();
        }
        mCall = call;
        call.enqueue(new Callback<SnsResponse>() {
            @Override
            public void onResponse(Call<SnsResponse> call, Response<SnsResponse> response) {
                // A replaced call can still complete. Returning here leaves mRunning and the
                // spinners to the current call.
                if (call != mCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    SnsResponse item = response.body();

                    // If the body, data or list is missing, nothing changes in the list, but the
                    // cleanup at the end still runs.
                    if (item != null && item.getData() != null && item.getData().getSns_list() != null) {
                        if (item.getData().getIs_more() != null) {
                            // 다음 페이지 여부 저장
                            isMore = item.getData().getIs_more().equals("TRUE");
                        }
                        if (mAdapter != null) {
                            // Page 1 replaces the list and scrolls to the top; later pages are
                            // appended. Example: page 1 returns 20 items with is_more "TRUE", so
                            // mPage becomes 2 and the next bottom scroll appends page 2.
                            if (mPage == 1) {
                                // 아이템 초기화
                                mAdapter.clearItem();
                                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                            }
                            // 아이템 추가
                            mAdapter.addAllItem(item.getData().getSns_list());

                            // The empty message depends on the adapter's total item count, so it
                            // can only appear after a page-1 load.
                            if (mAdapter.getItemCount() <= 0) {
                                mEmptyMsg.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyMsg.setVisibility(View.GONE);
                            }
                            // 다음 페이지가 있을 경우 페이지 수 증가
                            if (isMore) {
                                mPage++;
                            }
                        } // END ---- if (mAdapter != null)
                    } // END ---- if (item != null && item.getData() != null && item.getData().getSns_list() != null)
                } else if (response.errorBody() != null) {
                    // The dialog is added only while the fragment has a context and the dialog is
                    // not already shown. commitAllowingStateLoss avoids an exception if state was
                    // already saved.
                    if (getContext() != null && mSnsListErrorDialog != null && !mSnsListErrorDialog.isAdded()) {
                        // SNS 리스트가 유효하지 않은 경우 에러 다이얼로그 실행
                        getChildFragmentManager().beginTransaction().add(mSnsListErrorDialog, "error").commitAllowingStateLoss();
                    }
                }

                // Runs for both successful and error responses, so the bottom scroll can load
                // again and both spinners stop.
                mRunning = false;
                swipeLayout.setRefreshing(false);
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SnsResponse> call, Throwable t) {
                if (call != mCall) {
                    return;
                }
                // Same guards as the error-response path, so one dialog at most is added for
                // repeated failures.
                if (getContext() != null && mSnsListErrorDialog != null && !mSnsListErrorDialog.isAdded()) {
                    // SNS 리스트가 정상적으로 응답되지 않을 경우 에러 다이얼로그 실행
                    getChildFragmentManager().beginTransaction().add(mSnsListErrorDialog, "error").commitAllowingStateLoss();
                }

                mRunning = false;
                swipeLayout.setRefreshing(false);
                indicator.setVisibility(View.GONE);
            }
        });
    }

    // SwipeRefreshLayout 리스너
    private SwipeRefreshLayout.OnRefreshListener refreshScrollListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The reload waits 300 ms. The spinner is turned on at once below, so snsList sees
            // isRefreshing and skips the centre indicator.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPage = 1;
                    snsList(teamInfoSeq);
                }
            }, 300);
            swipeLayout.setRefreshing(true);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top :
                // Stopping the fling first keeps it from carrying the list away again after the
                // instant jump to row 0.
                mRecyclerView.stopScroll();
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                break;
        }
    }
}
