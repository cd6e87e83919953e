/*
 * Shows the weather for ballparks on today's date in a two-column staggered grid. onCreate binds
 * the views, sets up the toolbar, the error dialog and the grid, and then starts one request.
 * weatherInfo sends today's date to the API asynchronously. Its callback either passes the body to
 * settingData, which fills the adapter and picks the list or the empty message, or shows the
 * network error dialog. That dialog's retry button calls weatherInfo again. The progress indicator
 * is shown when a request starts and hidden when it finishes, whether it succeeds or fails.
 */
package com.renvidex.android.baseball;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renvidex.android.baseball.adapter.WeatherAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.model.WeatherResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.text.ParseException;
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

public class WeatherActivity extends UpBaseActivity implements View.OnClickListener{
    public static final String TAG = WeatherActivity.class.getSimpleName();

    private ProgressBar indicator;

    private Toolbar mToolbar;
    private LinearLayout listContainer;
    private TextView lastUpdate;

    private WeatherAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView noSchedule;

    /**
     * Created once in initDialog and reused for every failure, so isAdded is checked before adding
     * it again.
     */
    private ConfirmDialogFragment mWeatherInfoErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weather);

        // Every view must be bound before the init methods and weatherInfo run, because they use
        // these fields.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        indicator = (ProgressBar)findViewById(R.id.indicator);
        listContainer = (LinearLayout)findViewById(R.id.list_container);
        lastUpdate = (TextView)findViewById(R.id.last_update);
        mRecyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        noSchedule = (TextView)findViewById(R.id.no_schedule);

        ImageView topBtn = (ImageView)findViewById(R.id.btn_top);
        topBtn.setOnClickListener(this);

        initToolbar();
        initDialog();
        initRecyclerView();
        // The request runs asynchronously, so this catch only covers errors thrown while building
        // and enqueuing the call.
        try {
            weatherInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadBanner();
        logFirebasePage("야구장_날씨");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The left button closes the screen and the right button retries. Dismissing first lets a
     * later failure add the same fragment again.
     */
    private void initDialog() {
        mWeatherInfoErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(@NonNull String code) {
                finish();
            }

            @Override
            public void onRightClicked(@NonNull String code) {
                mWeatherInfoErrorDialog.dismiss();
                try {
                    weatherInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerView() {
        // Two spans with a 2dp base spacing and edges on. The span count must match the layout
        // manager's, because the decoration uses it to split the inner gap.
        mRecyclerView.addItemDecoration(new WeatherGridSpacingItemDecoration(2, Utils.dpToPx(this, 2),  true));
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // improve performance if you know that changes in content
        // do not change the size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new WeatherAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(R.string.weather_title);
        }
        mToolbar.setTitleTextColor(Color.WHITE);
    }

    /**
     * Builds a new HTTP client and Retrofit instance on each call, with a 10 second connect
     * timeout and a 30 second read timeout.
     */
    private void weatherInfo() {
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

        // The date is sent as eight digits with no separators: year, month, day.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.KOREAN);
        String today = df.format(Calendar.getInstance().getTime());

        API api = retrofit.create(API.class);
        Call<WeatherResponse> call = api.weatherInfo(today, "a", Constants.VERSION, Constants.LANG);
        call.enqueue(new Callback<WeatherResponse>() {
            @Override
            public void onResponse(@NonNull Call<WeatherResponse> call, @NonNull Response<WeatherResponse> response) {
                if (response.isSuccessful()) {
                    WeatherResponse info = response.body();
                    if (info != null) {
                        settingData(info);
                    }
                }
                else {
                    // Only a non-success reply that has an error body opens the dialog.
                    // commitAllowingStateLoss lets the callback add it even after the activity has
                    // saved its state.
                    if (response.errorBody() != null && mWeatherInfoErrorDialog != null && !mWeatherInfoErrorDialog.isAdded()) {
                        getSupportFragmentManager().beginTransaction().add(mWeatherInfoErrorDialog, "error").commitAllowingStateLoss();
                    }
                }

                // This runs on both branches, so the indicator also hides when a success reply has
                // a null body and nothing is shown.
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<WeatherResponse> call, @NonNull Throwable t) {
                if (mWeatherInfoErrorDialog != null && !mWeatherInfoErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(mWeatherInfoErrorDialog, "error").commitAllowingStateLoss();
                }
                indicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * With no data object, the empty message replaces the list and the update time is left as it
     * was.
     */
    private void settingData(WeatherResponse resp) {
        if (resp.getData() == null) {
            listContainer.setVisibility(View.GONE);
            noSchedule.setVisibility(View.VISIBLE);
            return;
        }

        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
            SimpleDateFormat df1 = new SimpleDateFormat("MM월dd일 HH시mm분", Locale.KOREAN);
            // A cache time shaped like year-month-day hours:minutes:seconds is reformatted to
            // month, day, hour and minute. A parse failure or a null value shows the zero
            // placeholder instead.
            Date cacheDate = df.parse(resp.getData().getCache_set());
            lastUpdate.setText(getResources().getString(R.string.last_update, df1.format(cacheDate.getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
            lastUpdate.setText(getResources().getString(R.string.last_update, "00월00일 00시 00분"));
        }
        catch (NullPointerException e){
            e.printStackTrace();
            lastUpdate.setText(getResources().getString(R.string.last_update, "00월00일 00시 00분"));
        }

        // When the detail list is null, the adapter keeps its previous items, and the visibility
        // check below is based on them.
        if (resp.getData().getWeather_detail() != null) {
            mAdapter.clearItem();
            mAdapter.addAllItem(resp.getData().getWeather_detail());
        }

        if (mAdapter.getItemCount() > 0) {
            listContainer.setVisibility(View.VISIBLE);
            noSchedule.setVisibility(View.GONE);
        } else {
            listContainer.setVisibility(View.GONE);
            noSchedule.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top:
                // Stopping the scroll first keeps a fling in progress from carrying on after the
                // jump to the first item.
                mRecyclerView.stopScroll();
                ((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                break;
        }
    }

    /**
     * Gives edge columns a wide outer margin and a narrow inner one. For example, with spacing 6px
     * and 2 spans, column 0 gets left 18 and right 3, and column 1 gets left 3 and right 18. Every
     * item gets a bottom of 6.
     */
    public class WeatherGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        private WeatherGridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // The span index comes from the staggered layout params, so this decoration only works
            // with StaggeredGridLayoutManager.
            int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

            // When includeEdge is false, no offsets are set and items touch.
            if (includeEdge) {
                if (column == 0) {
                    outRect.left = spacing * 3;
                    outRect.right = spacing / spanCount;
                } else {
                    outRect.left = spacing / spanCount;
                    outRect.right = spacing * 3;
                }

                // item top
                if (position < spanCount) { // top edge
                    if (column == 0 || column == 1) {
                        outRect.top = 0;
                    } else {
                        outRect.top = spacing;
                    }
                }
                outRect.bottom = spacing;
            }
        }
    }
}
