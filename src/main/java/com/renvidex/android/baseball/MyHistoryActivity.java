/*
 * Shows the signed-in user's own history in one list that switches between two tabs, cheer posts
 * and gallery photos, each loaded page by page from the server with Retrofit. Both tabs share one
 * adapter, one page counter, one has-more flag, one busy flag and one request sequence number. A
 * tab change or onResume resets the page to 1 and starts a load. Reaching the list bottom asks for
 * the next page of the current tab. Each response first checks its captured sequence number, so
 * only the newest request may touch the list, the flags or the spinner.
 */
package com.renvidex.android.baseball;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.adapter.MyPageAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.RecyclerViewScrollListener;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.model.MyPageCheer;
import com.renvidex.android.baseball.model.MyPageCheerResponse;
import com.renvidex.android.baseball.model.MyPageGallery;
import com.renvidex.android.baseball.model.MyPageGalleryResponse;
import com.renvidex.android.baseball.utils.DialogUtils;
import com.renvidex.android.baseball.widget.SegmentedGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyHistoryActivity extends UpBaseActivity {

    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;
    private ProgressBar indicator;
    private TextView emptyView;

    private SegmentedGroup mSegmentedGroup;

    private MyPageAdapter mAdapter;

    private ConfirmDialogFragment mMyPageCheerErrorDialog;
    private ConfirmDialogFragment mMyPageGalleryErrorDialog;

    /**
     * Picks which loader onResume and the bottom-of-list listener call; true selects the cheer
     * loader, false the gallery loader.
     */
    private boolean isCheer = true;
    /**
     * Holds the last is_more value the server sent; a response without is_more leaves the previous
     * value in place.
     */
    private boolean isMore;
    /**
     * Next page to request. It starts at 0 but is set to 1 before any request, and it only goes up
     * after a page arrives while isMore is true.
     */
    private int mPage;

    /**
     * Set while a request is in flight so scrolling to the bottom does not start a second fetch of
     * the same page.
     */
    private boolean mRunning = false;
    /**
     * Raised by every load; a callback whose captured value no longer matches was overtaken by a
     * newer request and is ignored.
     */
    private int mRequestSeq = 0;


    /**
     * Changes item spacing only: the first adapter position gets a small top gap and every other
     * row gets none.
     */
    public class HoriDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        private HoriDividerItemDecoration(Context context) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.more_divider, null);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);

            // Position 0 gets a 3dp top offset so the first row does not touch the list's top
            // edge; all later rows get 0, so the gap appears once.
            if(pos == 0)
                outRect.top = Utils.dpToPx(parent.getContext(), 3);
            else
                outRect.top = 0;
        }
    }

    public static final String TAG = "MyHistoryActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_history);

        mToolbar = findViewById(R.id.toolbar);
        indicator = findViewById(R.id.indicator);
        emptyView = findViewById(R.id.empty_view);
        mRecyclerView = findViewById(R.id.recycler_view);
        mSegmentedGroup = findViewById(R.id.segment_group);

        initToolbar();
        initDialog();
        initRecycler();
        initSegmentedGroup();

        logFirebasePage("나의_글_사진");
    }

    private void initSegmentedGroup() {
        // The first child is checked before the listener is attached, so this does not trigger a
        // load; onResume makes the first request.
        RadioButton myCheerButton = (RadioButton) mSegmentedGroup.getChildAt(0);
        myCheerButton.setChecked(true);

        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch(i) {
                    case R.id.my_cheer:
                        isCheer = true;
                        // Page 1 makes the response handler clear the adapter and scroll to the
                        // top, so items from the other tab are replaced, not appended to.
                        mPage = 1;
                        myPageCheerList();

                        break;

                    case R.id.my_gallery:
                        isCheer = false;
                        mPage = 1;
                        myPageGalleryList();
                        break;
                }
            }
        });
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HoriDividerItemDecoration(MyHistoryActivity.this));
        // Item changes never alter the RecyclerView's own size, so layout can skip re-measuring it
        // when the adapter changes.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new MyPageAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickedListener(new MyPageAdapter.OnClickedListener() {
            @Override
            public void onCheerClicked(MyPageCheer item, PointF touchPosition, int height) {
                Intent intent = new Intent(MyHistoryActivity.this, GameDetailActivity.class);
                // The detail screen reads the game from the "game_seq" extra, taken from the
                // item's schedule info seq.
                intent.putExtra("game_seq", item.getSchedule_info_seq());

                startActivity(intent);
            }

            @Override
            public void onGalleryClicked(MyPageGallery item, PointF touchPosition, int height) {
                Intent intent = new Intent(MyHistoryActivity.this, GalleryDetailActivity.class);
                intent.putExtra("title", item.getComment());
                intent.putExtra("seq", item.getNo());

                startActivity(intent);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onBottom() {
                // Loads only when the server said more pages exist and no request is running, so
                // repeated bottom events during one fetch cause one request.
                if(isMore && !mRunning) {
                    if(isCheer)
                        myPageCheerList();
                    else
                        myPageGalleryList();
                }
            }

            @Override
            public void onTop() {

            }
        });
    }

    private void initDialog() {
        mMyPageCheerErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onRightClicked(String title) {
                // Retry reloads the same page, because mPage only moves forward after a page
                // succeeds.
                mMyPageCheerErrorDialog.dismiss();

                myPageCheerList();
            }

            @Override
            public void onLeftClicked(String title) {

            }
        });

        mMyPageGalleryErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onRightClicked(String title) {
                // Retries the gallery load at the current mPage, as the cheer dialog does.
                mMyPageGalleryErrorDialog.dismiss();

                myPageGalleryList();
            }

            @Override
            public void onLeftClicked(String title) {

            }
        });
    }

    private void initToolbar() {
        mToolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(mToolbar);
        ActionBar actionbar = getSupportActionBar();
        if(actionbar != null) {
            // Uses the close icon in place of the usual back arrow for the up button.
            actionbar.setHomeAsUpIndicator(R.drawable.btn_close);
            actionbar.setDisplayHomeAsUpEnabled(true);

            actionbar.setTitle(R.string.my_history);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //  다시 들어오면 항상 처음부터 조회를 한다.
        if(isCheer) {
            // Returning from a detail screen reloads from page 1 here too, so the list reflects
            // edits made there.
            mPage = 1;
            myPageCheerList();
        }
        else {
            mPage = 1;
            myPageGalleryList();
        }
    }

    private void myPageCheerList() {
        mRunning = true;
        // Pre-increment gives this request a unique number and records it as the newest before the
        // call is queued.
        final int requestSeq = ++mRequestSeq;
        indicator.setVisibility(View.VISIBLE);

        // A fresh client and Retrofit instance are built on each call, with a 10 second connect
        // and 30 second read timeout and the inherited logging interceptor.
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
        String userKey = Preferences.getUserKey(this);
        // Sends the user key and page number as two separate arguments; the gallery request sends
        // a map instead.
        Call<MyPageCheerResponse> call = service.myPageCheerList(userKey, String.valueOf(mPage));
        call.enqueue(new Callback<MyPageCheerResponse>() {
            @Override
            public void onResponse(Call<MyPageCheerResponse> call, Response<MyPageCheerResponse> response) {
                // A stale response returns here without clearing mRunning or hiding the spinner;
                // the newer request that superseded it resets both when it finishes.
                if(requestSeq != mRequestSeq)
                    return;
                if(response.isSuccessful()) {
                    MyPageCheerResponse object = response.body();

                    if(object != null && object.getData() != null) {
                        if(object.getData().getList() != null) {
                            // Only the exact uppercase string "TRUE" counts as more pages; any
                            // other non-null value sets isMore to false.
                            if(object.getData().getIs_more() != null)
                                isMore = object.getData().getIs_more().equals("TRUE");

                            if(mAdapter != null) {

                                // A first-page response replaces the list and jumps to the top;
                                // later pages are appended below what is already shown.
                                if(mPage == 1) {
                                    mAdapter.clearItem();
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                                    layoutManager.scrollToPositionWithOffset(0, 0);
                                }

                                for(MyPageCheer item : object.getData().getList())
                                    mAdapter.addItem(item);

                                mAdapter.notifyDataSetChanged();

                                // The empty view shows only when the adapter still holds nothing
                                // after this page, meaning page 1 came back empty.
                                if(mAdapter.getItemCount() == 0) {
                                    emptyView.setText(R.string.my_cheer_history_empty);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                else
                                    emptyView.setVisibility(View.GONE);

                                // Example: page 1 arrives with "TRUE", so mPage becomes 2 and the
                                // next bottom event asks for page 2. If page 2 says "FALSE", mPage
                                // stays 2 and onBottom does nothing further.
                                if(isMore)
                                    mPage++;
                            }
                        }
                    }
                }
                else {
                    if(response.errorBody() != null) {
                        // The isAdded check keeps a second failure from adding the same dialog
                        // fragment twice while it is already showing.
                        if(mMyPageCheerErrorDialog != null && !mMyPageCheerErrorDialog.isAdded()) {
                            // commitAllowingStateLoss lets the dialog be added even if the
                            // callback arrives after the activity saved its state, where a plain
                            // commit would throw.
                            getSupportFragmentManager().beginTransaction()
                                    .add(mMyPageCheerErrorDialog, "error")
                                    .commitAllowingStateLoss();
                        }
                    }
                }

                // Cleared on every non-stale path, including error and empty-body cases, so
                // scrolling can trigger loads again.
                mRunning = false;
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<MyPageCheerResponse> call, Throwable t) {
                if(requestSeq != mRequestSeq)
                    return;
                // Network failures and exceptions show the same retry dialog as an error response.
                if(mMyPageCheerErrorDialog != null && !mMyPageCheerErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction()
                            .add(mMyPageCheerErrorDialog, "error")
                            .commitAllowingStateLoss();
                }

                mRunning = false;
                indicator.setVisibility(View.GONE);
            }
        });
    }

    private void myPageGalleryList() {
        mRunning = true;
        // Shares the counter with the cheer loader, so switching tabs mid-request drops the other
        // tab's late response instead of mixing its items into this list.
        final int requestSeq = ++mRequestSeq;
        indicator.setVisibility(View.VISIBLE);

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
        String userKey = Preferences.getUserKey(this);
        String devId = Utils.getDevId(this);
        String ssaId = Utils.getSSAIDFromMD5(this);

        // The gallery request sends its fields as a map: user key, page, and two device
        // identifiers from Utils.
        Map<String, String> params = new HashMap<>();
        params.put("user_key", userKey);
        params.put("page", String.valueOf(mPage));
        params.put("device_id", devId);
        params.put("ssa_id", ssaId);

        Call<MyPageGalleryResponse> call = service.myPageGalleryList(params);
        call.enqueue(new Callback<MyPageGalleryResponse>() {
            @Override
            public void onResponse(Call<MyPageGalleryResponse> call, Response<MyPageGalleryResponse> response) {
                // Same stale-response guard as the cheer loader; only the newest request updates
                // the list and flags.
                if(requestSeq != mRequestSeq)
                    return;
                if(response.isSuccessful()) {
                    MyPageGalleryResponse object = response.body();

                    if(object != null && object.getData() != null) {
                        if(object.getData().getList() != null) {
                            if(object.getData().getIs_more() != null)
                                isMore = object.getData().getIs_more().equals("TRUE");

                            if(mAdapter != null) {
                                // As for cheers, page 1 clears the adapter and scrolls to the top
                                // before gallery items are added.
                                if(mPage == 1) {
                                    mAdapter.clearItem();
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                                    layoutManager.scrollToPositionWithOffset(0, 0);
                                }

                                for(MyPageGallery item : object.getData().getList())
                                    mAdapter.addItem(item);

                                mAdapter.notifyDataSetChanged();

                                if(mAdapter.getItemCount() == 0) {
                                    // Uses the gallery-specific empty message; the cheer loader
                                    // sets its own text, so the shared view always matches the
                                    // current tab.
                                    emptyView.setText(R.string.my_gallery_history_empty);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                else
                                    emptyView.setVisibility(View.GONE);

                                // Advances the page only while the server reports more, so
                                // onBottom requests the next page and never repeats the one
                                // already shown.
                                if(isMore)
                                    mPage++;
                            }
                        }
                    }
                }
                else {
                    if(response.errorBody() != null) {
                        // The gallery tab has its own dialog, so its retry button reloads gallery
                        // items rather than cheers.
                        if(mMyPageGalleryErrorDialog != null && !mMyPageGalleryErrorDialog.isAdded()) {
                            getSupportFragmentManager().beginTransaction()
                                    .add(mMyPageGalleryErrorDialog, "error")
                                    .commitAllowingStateLoss();
                        }
                    }
                }

                mRunning = false;
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<MyPageGalleryResponse> call, Throwable t) {
                if(requestSeq != mRequestSeq)
                    return;
                // Transport failures show the gallery retry dialog once, guarded by isAdded like
                // the error-response path.
                if(mMyPageGalleryErrorDialog != null && !mMyPageGalleryErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction()
                            .add(mMyPageGalleryErrorDialog, "error")
                            .commitAllowingStateLoss();
                }

                // Unblocks scrolling loads and hides the spinner after a failure so the user can
                // retry or scroll again.
                mRunning = false;
                indicator.setVisibility(View.GONE);
            }
        });
    }
}
