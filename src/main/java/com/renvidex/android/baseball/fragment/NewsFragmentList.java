/*
 * Shows a paged news list, filtered either to all teams or to the user's team, with
 * pull-to-refresh, endless scrolling, a scroll-to-top button and native ads. A tab change or a
 * refresh resets mPage to 1 and calls newsList, which sends one Retrofit request at a time and
 * passes the body to settingData. settingData clears the rows on page 1 and then appends rows
 * through settingDaily and settingNewsList. settingNewsList advances mPage while the server
 * reports more pages. mPage, isMore, mRunning and teamInfoSeq are shared by the tab listener, the
 * refresh listener, the scroll listener and the retry dialog.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talralin.ads.nativeads.AdxNativeAdFactory;
import com.talralin.ads.nativeads.AdxRecyclerAdapter;
import com.talralin.ads.nativeads.AdxViewBinder;
import com.talralin.ads.nativeads.position.NativeAdPosition;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.renvidex.android.baseball.NewsDetailActivity;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.adapter.NewsListAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.common.RecyclerViewScrollListener;
import com.renvidex.android.baseball.model.Daily;
import com.renvidex.android.baseball.model.News;
import com.renvidex.android.baseball.model.NewsResponse;
import com.renvidex.android.baseball.model.NewsTop;
import com.renvidex.android.baseball.utils.DialogUtils;
import com.renvidex.android.baseball.widget.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsFragmentList extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "NewsFragmentList";
    private ProgressBar indicator;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView mRecyclerView;
    /**
     * Mixed row list shared with NewsListAdapter. It can hold Daily, NewsTop and News objects, so
     * the adapter must handle every one of these types.
     */
    private ArrayList<Object> mData;
    private ImageView btnTop;
    /**
     * The 1-based page number sent with the next request. It moves forward only after a page is
     * appended and isMore is true.
     */
    private int mPage;
    /**
     * Set from the server's is_more flag. The scroll listener reads it to decide whether reaching
     * the bottom loads another page.
     */
    private boolean isMore;
    private NewsListAdapter mAdapter;
    private RequestManager mRequestManager;
    private String teamInfoSeq;
    private ConstraintLayout mEmptyMsg;
    private SegmentedGroup mSegmentedGroup;
    /**
     * True from the start of newsList until its callback finishes. It stops onBottom from firing a
     * second page request while one is in flight.
     */
    private boolean mRunning = false;
    private AdxRecyclerAdapter mRecyclerAdapter;
    /**
     * The latest request. Callbacks compare their call against it so that results from a replaced
     * request are dropped.
     */
    private Call<NewsResponse> mNewsCall;

    public static NewsFragmentList newInstance() {
        NewsFragmentList fragment = new NewsFragmentList();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private ConfirmDialogFragment mNewListErrorDialog;

    public NewsFragmentList() {
        // Required empty public constructor
    }

    /**
     * mData is created here, once per fragment instance, rather than in onViewCreated. Glide's
     * request manager is tied to this fragment's context and handed to the adapter for image
     * loading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mData = new ArrayList<>();
        mRequestManager = Glide.with(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_list, container, false);
    }

    /**
     * Runs the init steps in a fixed order. initRecycler creates mRecyclerAdapter before
     * initSegmentedGroup posts the first tab check. That check starts the first load, and
     * settingNewsList then calls loadAds on that adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indicator = view.findViewById(R.id.indicator);   // 별도의 인디케이터
        swipeLayout = view.findViewById(R.id.swipe_container);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSegmentedGroup = view.findViewById(R.id.segment_group);
        btnTop = view.findViewById(R.id.btn_top);
        mEmptyMsg = view.findViewById(R.id.newsListEmptyMsg);
        btnTop.setOnClickListener(this);

        // An empty team sequence requests news for all teams. This matches the "all" tab that is
        // checked by default.
        teamInfoSeq = "";
        initSwipeLayout();
        initDialog();
        initRecycler();
        initSegmentedGroup();
        initAdx();
    }


    //----------------------------------------------------------------------------------------------------
    // 초기화
    //----------------------------------------------------------------------------------------------------
    private void initSwipeLayout() {
        swipeLayout.setOnRefreshListener(refreshScrollListener);
        swipeLayout.setColorSchemeResources(R.color.refresh_color_blue, R.color.refresh_color_green, R.color.refresh_color_orange, R.color.refresh_color_red);
    }

    private void initSegmentedGroup() {
        // Both tabs restart at page 1. The "my team" tab reads the saved team sequence, and later
        // pages, refreshes and retries reuse it through teamInfoSeq.
        mSegmentedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.all:
                    mPage = 1;
                    teamInfoSeq = "";
                    newsList("");
                    break;
                case R.id.my_team:
                    mPage = 1;
                    teamInfoSeq = Preferences.getMyTeamSeq(getActivity());
                    newsList(teamInfoSeq);
                    break;
            }
        });
        // Posted to the view's queue so the first radio button is checked after layout. Checking
        // it fires the listener above, which starts the initial "all" load.
        mSegmentedGroup.post(() -> {
            RadioButton button = (RadioButton)mSegmentedGroup.getChildAt(0);
            button.setChecked(true);
        });
    }

    // Swipe Refresh Listener
    private SwipeRefreshLayout.OnRefreshListener refreshScrollListener = new SwipeRefreshLayout.OnRefreshListener() {
        // Shows the swipe spinner at once and sends the page-1 reload 300 ms later. Because
        // isRefreshing is then true, newsList does not also show the separate indicator.
        @Override
        public void onRefresh() {
            new Handler().postDelayed(() -> {
                mPage = 1;
                newsList(teamInfoSeq);
            }, 300);
            swipeLayout.setRefreshing(true);
        }
    };

    private void initRecycler() {
        mRecyclerView.addItemDecoration(new HoriDividerItemDecoration(getActivity()));
        mRecyclerView.setHasFixedSize(true);

        // NewsListAdapter works on the same mData list. addNativeAD then wraps it in the ad
        // adapter and attaches that wrapper to the RecyclerView.
        mAdapter = new NewsListAdapter(getActivity(), mRequestManager, mData);
        addNativeAD();
        // Opens the detail screen and passes the article's title, date, image and text as string
        // extras under fixed keys.
        mAdapter.setOnClickedListener((news, view, position) -> {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("title", news.getArt_title());
            intent.putExtra("date", news.getArt_date());
            intent.putExtra("image", news.getDoc_image());
            intent.putExtra("text", news.getArt_doc());
            getActivity().startActivity(intent);
        });

        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onTop() {
                // 최상단
                hideViews();
            }

            @Override
            public void onHide() {
                // 아래로 스크롤
                hideViews();
            }

            @Override
            public void onShow() {
                // 위로 스크롤
                showViews();
            }

            // At the bottom, another page is requested only if the server reported more and no
            // request is running. Otherwise the top button is brought back into view.
            @Override
            public void onBottom() {
                // 하단
                if (isMore) {
                    // 더 있는 경우 추가 로딩
                    if (!mRunning) {
                        newsList(teamInfoSeq);
                    }
                } else {
                    showViews();
                }
            }
        });
    }

    /**
     * The right button closes the dialog and repeats the request with the current team and page.
     * Failed requests never change mPage, so the retry asks for the same page again.
     */
    private void initDialog() {
        mNewListErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {}

            @Override
            public void onRightClicked(String tag) {
                mNewListErrorDialog.dismiss();
                newsList(teamInfoSeq);
            }
        });
    }

    /**
     * Slides the top button down by its own height so it leaves the screen. showViews returns it
     * to its resting translation of 0.
     */
    private void hideViews() {
        btnTop.animate().translationY(btnTop.getHeight()).setInterpolator(new AccelerateInterpolator(2));
    }

    private void showViews() {
        btnTop.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
    }

    //----------------------------------------------------------------------------------------------------
    // 데이터 통신
    //----------------------------------------------------------------------------------------------------
    private void newsList(String teamSeq) {
        // Set before the request is built so the scroll listener cannot start a parallel load
        // while this one is being set up.
        mRunning = true;

        if (!swipeLayout.isRefreshing()) {
            indicator.setVisibility(View.VISIBLE);
        }

        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Cancelling the previous call makes it finish through onFailure. Because that call is no
        // longer mNewsCall, its callback returns early without touching the views or the flags.
        if (mNewsCall != null) {
            mNewsCall.cancel();
        }
        mNewsCall = retrofit.create(API.class).newsList(teamSeq, "a", Constants.VERSION, String.valueOf(mPage));
        mNewsCall.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                // Ignores a callback from a request that has already been replaced, so an older
                // page cannot overwrite newer results.
                if (call != mNewsCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    NewsResponse responseList = response.body();
                    if (responseList != null) {
                        settingData(responseList.getData());
                    }
                } else {
                    // The error dialog is added only when an error body exists, the fragment still
                    // has a context, and the dialog is not already showing.
                    // commitAllowingStateLoss lets the transaction go through even if the
                    // fragment's state has already been saved.
                    if (response.errorBody() != null && getContext() != null && mNewListErrorDialog != null && !mNewListErrorDialog.isAdded()) {
                        getChildFragmentManager().beginTransaction().add(mNewListErrorDialog, "error").commitAllowingStateLoss();
                    }
                }

                // Runs after both success and HTTP error, clearing the busy flag and hiding both
                // progress views.
                mRunning = false;
                swipeLayout.setRefreshing(false);
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                if (call != mNewsCall) {
                    return;
                }
                // A network failure opens the same retry dialog, with the same guard against
                // showing it twice.
                if (getContext() != null && mNewListErrorDialog != null && !mNewListErrorDialog.isAdded()) {
                    getChildFragmentManager().beginTransaction().add(mNewListErrorDialog, "error").commitAllowingStateLoss();
                }

                mRunning = false;
                swipeLayout.setRefreshing(false);
                indicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A null is_more leaves isMore unchanged from the previous page. The comparison with "TRUE" is
     * case-sensitive, so any other text sets isMore to false.
     */
    private void settingData(NewsResponse.Data data) {
        if (data == null) {
            return;
        }

        if (data.getIs_more() != null) {
            isMore = data.getIs_more().equals("TRUE");
        }

        // Page 1 means a fresh load, reached from a tab change or a pull-to-refresh. The list is
        // wiped, shown empty and scrolled back to the top, so older pages never mix with the new
        // result. Later pages only append.
        if (mPage == 1) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            settingDaily(data.getDaily());
        }

        settingNewsList(data.getNews_list());

        // The empty message is shown when no rows were added, including when a page-1 response has
        // neither a qualifying Daily item nor any news.
        if (mData.size() <= 0) {
            mEmptyMsg.setVisibility(View.VISIBLE);
        } else {
            mEmptyMsg.setVisibility(View.GONE);
        }
    }

    /**
     * A Daily row is added only while the saved season state is "off", compared
     * case-insensitively. Only the sequence, title and thumbnail are copied into a new Daily
     * object.
     */
    private void settingDaily(Daily daily) {
        if (daily == null) {
            return;
        }

        if (Preferences.getSeasonState(getContext()).equalsIgnoreCase("off")) {
            Daily newDaily = new Daily();
            newDaily.setSeq(daily.getSeq());
            newDaily.setTitle(daily.getTitle());
            newDaily.setNative_thumb(daily.getNative_thumb());
            mData.add(newDaily);
        }
    }

    /**
     * On page 1 the first two articles are merged into one NewsTop row, and the rest are appended
     * as plain News rows. For example, five items give one NewsTop built from items 0 and 1,
     * followed by items 2, 3 and 4. A single item gives a NewsTop with only its left side filled.
     * Later pages append every item unchanged.
     */
    private void settingNewsList(List<News> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        NewsTop newsTop = new NewsTop();

        // 첫페이지
        if (mPage == 1 && list.size() == 1) {
            newsTop.setArtDateLeft(list.get(0).getArt_date());
            newsTop.setArtDocLeft(list.get(0).getArt_doc());
            newsTop.setArtTitleLeft(list.get(0).getArt_title());
            newsTop.setDocImageLeft(list.get(0).getDoc_image());
            newsTop.setNewsKeyLeft(list.get(0).getNews_key());
            mData.add(newsTop);
        } else if (mPage == 1 && list.size() > 1) {
            for (int i = 1; i < list.size(); i++) {
                if (mPage == 1 && i == 1) {
                    newsTop.setArtDateLeft(list.get(i-1).getArt_date());
                    newsTop.setArtDocLeft(list.get(i-1).getArt_doc());
                    newsTop.setArtTitleLeft(list.get(i-1).getArt_title());
                    newsTop.setDocImageLeft(list.get(i-1).getDoc_image());
                    newsTop.setNewsKeyLeft(list.get(i-1).getNews_key());
                    newsTop.setArtDateRight(list.get(i).getArt_date());
                    newsTop.setArtDocRight(list.get(i).getArt_doc());
                    newsTop.setArtTitleRight(list.get(i).getArt_title());
                    newsTop.setDocImageRight(list.get(i).getDoc_image());
                    newsTop.setNewsKeyRight(list.get(i).getNews_key());
                    mData.add(newsTop);
                } else {
                    mData.add(list.get(i));
                }
            }
        } else {
            mData.addAll(list);
        }

        // Asks the ad wrapper to load ads after each page is added, then refreshes the whole list.
        mRecyclerAdapter.loadAds("ADX_AD_UNIT_ID_PLACEHOLDER");
        mAdapter.notifyDataSetChanged();

        // The page number moves forward only when more pages exist, so the last page is never
        // requested past its end.
        if (isMore) {
            mPage++;
        }
    }

    /**
     * Scrolling stops first so that a running fling does not carry the list away from the top
     * after the jump.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top:
                // Top
                mRecyclerView.stopScroll();
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                break;
        }
    }

    /**
     * Adds 2 dp of top spacing above the items at adapter positions 0 and 1, and none above any
     * other item.
     */
    public class HoriDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        private HoriDividerItemDecoration(Context context) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.more_divider, null);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int index = parent.getChildAdapterPosition(view);

            if (index == 0) {
                outRect.top = Utils.dpToPx(parent.getContext(), 2);
            } else if (index == 1) {
                outRect.top = Utils.dpToPx(parent.getContext(), 2);
            } else {
                outRect.top = 0;
            }
        }
    }

    /**
     * Initializes the native ad SDK with this activity and registers the view binder for the ad
     * unit id. The binder maps ad fields onto the ids in layout_media_native_ad. A preload is
     * requested before any list data arrives.
     */
    private void initAdx() {
        // ADX SDK 초기화
        AdxNativeAdFactory.init(requireActivity());

        // ADX 광고인 경우 ADX 구현 시 사용한 ViewBinder 동일하게 설정
        AdxNativeAdFactory.setAdxViewBinder(
                // 광고 pid는 상황에 맞게 사용
                "ADX_AD_UNIT_ID_PLACEHOLDER",
                new AdxViewBinder.Builder(R.layout.layout_media_native_ad)
                        .mediaViewContainerId(R.id.mediaContainerId)
                        .iconImageId(R.id.iconImageId)
                        .titleId(R.id.titleId)
                        .adChoiceContainerId(R.id.adChoicesContainerId)
                        .callToActionId(R.id.callToActionId)
                        .build()
        );
        AdxNativeAdFactory.preloadAd("ADX_AD_UNIT_ID_PLACEHOLDER");
    }

    /**
     * Requests a native ad at fixed position 1 of the wrapped list. The wrapper becomes the
     * RecyclerView's adapter, and a vertical LinearLayoutManager is set. The top button and
     * settingData cast the layout manager to that type.
     */
    private void addNativeAD() {
        NativeAdPosition.ClientPosition positions = new NativeAdPosition.ClientPosition();
        // 광고 삽입
        positions.addFixedPosition(1);

        mRecyclerAdapter = AdxNativeAdFactory.getAdxRecyclerAdapter(
                requireActivity(),
                mAdapter,
                "ADX_AD_UNIT_ID_PLACEHOLDER",
                positions
        );
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
    }

    /**
     * Releases the ad adapter when the fragment is destroyed. It is created in onViewCreated, so
     * it is expected to exist here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRecyclerAdapter.destroy();
    }
}
