/*
 * Shows news items fetched page by page from a remote API in a two-column staggered grid, filtered
 * to all teams or the user's team by a segmented toggle. Choosing a segment, pulling to refresh,
 * reaching the bottom of the list and retrying from the error dialog all lead into newsList, which
 * enqueues a request for the current page and filter. The fields mPage, mTeamInfoSeq, isMore and
 * mRunning coordinate these paths: page 1 replaces the list, later pages append, and a response
 * whose team or page no longer matches the current state is dropped. Tapping an item opens a
 * detail screen, and a top button slides with scrolling and jumps back to the first item.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvidex.android.baseball.NewsDetailActivity;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.adapter.NewsPicAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.common.RecyclerViewScrollListener;
import com.renvidex.android.baseball.model.News;
import com.renvidex.android.baseball.model.NewsResponse;
import com.renvidex.android.baseball.utils.DialogUtils;
import com.renvidex.android.baseball.widget.SegmentedGroup;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsPicFragmentList extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "NewsPicFragmentList";

    /**
     * Wait between the pull gesture and the request; the refresh spinner is switched on at once,
     * without waiting for this delay.
     */
    private static final int REFRESH_DELAY_MILLIS = 300;

    private ProgressBar indicator;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView mRecyclerView;
    private SegmentedGroup mSegmentedGroup;
    private ImageView btnTop;
    /**
     * Built once in initDialog and reused; its right button reloads the current filter.
     */
    private ConfirmDialogFragment mNewsListErrorDialog;
    private ConstraintLayout mEmptyMsg;

    private NewsPicAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;

    /**
     * Team filter sent with each request; an empty string is used for the "all" segment. The
     * response callback compares against it to detect stale results.
     */
    private String mTeamInfoSeq;

    /**
     * Page requested next. It is reset to 1 on every filter change or refresh, and is incremented
     * only after a page loads with the server reporting more pages.
     */
    private int mPage;
    /**
     * Last is_more flag from the server. While true, reaching the bottom loads the next page; once
     * false, the bottom shows the top button instead.
     */
    private boolean isMore;
    /**
     * True from the start of newsList until its callback finishes, so bottom scrolling does not
     * start overlapping page loads.
     */
    private boolean mRunning = false;


    public static NewsPicFragmentList newInstance() {
        NewsPicFragmentList fragment = new NewsPicFragmentList();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public NewsPicFragmentList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts on the "all" filter to match the first segment, which is checked during
        // onViewCreated.
        mTeamInfoSeq = "";
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        indicator = (ProgressBar)view. findViewById(R.id.indicator);

        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSegmentedGroup = (SegmentedGroup) view.findViewById(R.id.segment_group);
        btnTop = (ImageView) view.findViewById(R.id.btn_top);
        mEmptyMsg = (ConstraintLayout) view.findViewById(R.id.newsListEmptyMsg);
        btnTop.setOnClickListener(this);

        // initSegmentedGroup runs last because checking its first button starts the first load,
        // which uses the indicator, swipe layout, adapter and layout manager set up before it.
        initDialog();
        initSwipeRefreshLayout();
        initRecycler();
        initSegmentedGroup();
    }

    private void initDialog() {
        mNewsListErrorDialog = DialogUtils.createNetworkErrorDialog(getActivity(), new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onRightClicked(String text) {
                mNewsListErrorDialog.dismiss();
                // Retry repeats the request with the current filter and the current mPage value.
                newsList(mTeamInfoSeq);
            }

            @Override
            public void onLeftClicked(String text) { }
        });
    }

    private void initSegmentedGroup() {
        // The listener is registered before the first button is checked, so that check fires it
        // and triggers the initial "all" load.
        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selection) {
                // Both choices reset paging to 1 so the response replaces the list instead of
                // appending to it.
                switch (selection) {
                    case R.id.all:
                        mPage = 1;
                        mTeamInfoSeq = "";
                        newsList(mTeamInfoSeq);
                        break;
                    case R.id.my_team:
                        mPage = 1;
                        // Uses the team sequence saved in Preferences as the filter.
                        mTeamInfoSeq = Preferences.getMyTeamSeq(getActivity());
                        newsList(mTeamInfoSeq);
                        break;
                }
            }
        });

        ((RadioButton) mSegmentedGroup.getChildAt(0)).setChecked(true);
    }

    private void initSwipeRefreshLayout() {
        swipeLayout.setOnRefreshListener(refreshScrollListener);
        swipeLayout.setColorSchemeResources(R.color.refresh_color_blue, R.color.refresh_color_green, R.color.refresh_color_orange, R.color.refresh_color_red);
    }

    private void initRecycler() {
        // Two vertical columns, matching the span count of 2 given to the decoration below.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        int spacingInPixels = Utils.dpToPx(getActivity(), 2);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));

        mAdapter = new NewsPicAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        // The detail screen receives the title, date, image and body as extras, so it can show the
        // item without another request.
        mAdapter.setOnClickedListener(new NewsPicAdapter.OnClickedListener() {
            @Override
            public void onClicked(News news, PointF pos, int index) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("title", news.getArt_title());
                intent.putExtra("date", news.getArt_date());
                intent.putExtra("image", news.getDoc_image());
                intent.putExtra("text", news.getArt_doc());
                getActivity().startActivity(intent);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onTop() {
                hideViews();
            }

            @Override
            public void onBottom() {
                // A bottom load starts only when the server said more pages exist and no request
                // is in flight. Otherwise the top button is revealed, since nothing more will
                // load.
                if (isMore) {
                    if (!mRunning) {
                        newsList(mTeamInfoSeq);
                    }
                } else {
                    showViews();
                }
            }

            @Override
            public void onHide() {
                hideViews();
            }

            @Override
            public void onShow() {
                showViews();
            }
        });
    }

    private void hideViews() {
        // Slides the button down by its own height, speeding up as it goes; showViews slows it
        // back into its resting position.
        btnTop.animate().translationY(btnTop.getHeight()).setInterpolator(new AccelerateInterpolator(2));
    }

    private void showViews() {
        btnTop.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
    }

    private SwipeRefreshLayout.OnRefreshListener refreshScrollListener  = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The Handler runs the reload on the current thread's looper after the delay.
            // setRefreshing(true) is called straight away, so newsList sees the swipe spinner
            // active and keeps the centered indicator hidden.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    mPage = 1;
                    newsList(mTeamInfoSeq);
                }
            }, REFRESH_DELAY_MILLIS);
            swipeLayout.setRefreshing(true);
        }
    };

    /**
     * A new OkHttp client and Retrofit instance are built on every call, with a 10 s connect and
     * 30 s read timeout. The logging interceptor and getApiURL are inherited from the base class.
     */
    private void newsList(String team_seq) {
        mRunning = true;
        // Only one progress display is shown at a time: the centered bar appears only when the
        // swipe spinner is not already running.
        if (!swipeLayout.isRefreshing()) {
            indicator.setVisibility(View.VISIBLE);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit= new Retrofit.Builder()
                .client(client)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);
        // The page is captured at send time so the callback can tell whether a newer request
        // replaced this one. For example, if the user is on page 3 and switches to my_team, mPage
        // becomes 1; a late page-3 response then has requestPage 3 != 1 and is ignored.
        final int requestPage = mPage;
        api.newsList(team_seq, "a", Constants.VERSION, String.valueOf(mPage)).enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                // team_seq is the value captured for this request. TextUtils.equals also copes
                // with null on either side.
                if (!TextUtils.equals(team_seq, mTeamInfoSeq) || requestPage != mPage) {
                    return;
                }
                if (response.isSuccessful()) {
                    NewsResponse result = response.body();
                    if (result != null) {
                        if (result.getData() != null && result.getData().getNews_list() != null) {
                            mEmptyMsg.setVisibility(View.GONE);

                            if (result.getData().getIs_more() != null) {
                                // Only the exact string "TRUE" counts as more pages. A missing
                                // flag keeps the previous isMore value.
                                isMore = result.getData().getIs_more().equals("TRUE");
                            }

                            // On a first page, old rows are cleared and the grid scrolled to the
                            // top before new rows are added.
                            if (mPage == 1) {
                                mAdapter.clearItem();
                                mLayoutManager.scrollToPositionWithOffset(0, 0);
                            }

                            // The count before appending marks where the new rows begin. For
                            // example, 20 existing items and a response of 10, 8 of which have
                            // images, gives notifyItemRangeInserted(20, 8).
                            int startIndex = mAdapter.getItemCount();
                            for(News news : result.getData().getNews_list()) {
                                // Items whose image is null or empty are skipped, so fewer rows
                                // may be added than the response holds.
                                if (news.getDoc_image() != null && !news.getDoc_image().equals(""))
                                    mAdapter.addItem(news);
                            }

                            if (mPage == 1) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyItemRangeInserted(startIndex, mAdapter.getItemCount() - startIndex);
                            }

                            // The page advances only while more remain. After the last page mPage
                            // stays put, and the bottom listener no longer requests.
                            if (isMore) {
                                mPage += 1;
                            }
                        } else {
                            // A body without data or without a news list empties the grid and
                            // shows the empty message, whatever page was asked for.
                            mAdapter.clearItem();
                            mAdapter.notifyDataSetChanged();
                            mEmptyMsg.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (response.errorBody() != null) {
                        // getContext() being null means the fragment is detached, and the isAdded
                        // check keeps the dialog from being added twice. commitAllowingStateLoss
                        // lets the dialog be added even after the state has been saved.
                        if (getContext() != null && mNewsListErrorDialog != null && !mNewsListErrorDialog.isAdded()) {
                            getChildFragmentManager().beginTransaction()
                                    .add(mNewsListErrorDialog, "error")
                                    .commitAllowingStateLoss();
                        }
                    }
                }
                // Reached after both success and HTTP error. It re-enables bottom loading and
                // hides both progress displays.
                mRunning = false;
                swipeLayout.setRefreshing(false);
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                // Transport failures show the same retry dialog under the same guards as HTTP
                // errors.
                if (getContext() != null && mNewsListErrorDialog != null && !mNewsListErrorDialog.isAdded()) {
                    getChildFragmentManager().beginTransaction()
                            .add(mNewsListErrorDialog, "error")
                            .commitAllowingStateLoss();
                }
                mRunning = false;
                swipeLayout.setRefreshing(false);
                indicator.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top:
                // Stopping the current fling first keeps it from carrying the list away again
                // after the jump to the first item.
                mRecyclerView.stopScroll();
                mLayoutManager.scrollToPositionWithOffset(0, 0);
                break;
        }
    }

    /**
     * Sets per-item offsets for the staggered grid. With includeEdge, both columns get zero left
     * and right offsets and a zero bottom offset, and only items in the first row get a 2 dp top
     * offset. Without includeEdge, outRect is left as RecyclerView passed it.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        private GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // The span index comes from the staggered layout params: 0 is the left column and 1
            // the right.
            int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

            if (includeEdge) {
                if (column == 0) {
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }

                // With 2 columns this matches adapter positions 0 and 1, the first row.
                if (position < spanCount) { // top edge
                    outRect.top = Utils.dpToPx(parent.getContext(), 2);
                }
                outRect.bottom = 0;
            }
        }
    }
}
