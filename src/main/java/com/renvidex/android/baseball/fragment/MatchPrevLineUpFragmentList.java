/*
 * Shows the lineup of a previous game for one schedule in a list. The schedule sequence comes in
 * through the fragment arguments, and a short delayed request fetches the lineup with Retrofit. A
 * successful response is flattened into adapter rows in a fixed order: the detail, then one row of
 * paired pitchers, then one row per batter pair, then a final ad row. Each addItem call is paired
 * with an addHeaderPostion(0) call. A recommendation unit is built in onCreateView and handed to
 * the adapter in initRecycler. Network or HTTP errors show a dialog whose right button repeats the
 * request with the current sequence.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taboola.android.TBLClassicUnit;
import com.taboola.android.Taboola;
import com.taboola.android.listeners.TBLClassicListener;
import com.renvidex.android.baseball.PlayerDetailActivity;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.ad.TaboolaMidView;
import com.renvidex.android.baseball.adapter.MatchPrevLineUpAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.common.MatchAnalysisHeaderDecoration;
import com.renvidex.android.baseball.model.PrevBatter;
import com.renvidex.android.baseball.model.PrevHomeAwayPitcher;
import com.renvidex.android.baseball.model.PrevLineUpResponse;
import com.renvidex.android.baseball.model.PrevPitcher;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MatchPrevLineUpFragmentList extends BaseFragment {

    private static final String TAG = "MatchPrevLineUpFragmentList";

    private RecyclerView mRecyclerView;
    private MatchPrevLineUpAdapter mAdapter;
    /**
     * Starts as null. It is set from the "schedule_seq" argument in onCreate and replaced by
     * refreshData. The retry dialog reads this field rather than the value passed to the first
     * call.
     */
    private String scheduleInfoSeq = null;
    private TextView dataEmpty;
    private ProgressBar indicator;
    private Context mContext;
    /**
     * Rebuilt on every gameLineUp call, so the callbacks of any request check and add whichever
     * dialog was created last.
     */
    private ConfirmDialogFragment mLineUpErrorDialog;
    private TBLClassicUnit tblClassicUnitMiddle;
    /**
     * Kept as a field so that a successful load can clear its header cache before the adapter is
     * refilled.
     */
    private MatchAnalysisHeaderDecoration decor;
    /**
     * Stores the sequence under the "schedule_seq" key, which is the same key onCreate reads back.
     */
    public static MatchPrevLineUpFragmentList newInstance(String scheduleSeq) {
        MatchPrevLineUpFragmentList fragment = new MatchPrevLineUpFragmentList();
        Bundle args = new Bundle();
        args.putString("schedule_seq", scheduleSeq);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            scheduleInfoSeq = getArguments().getString("schedule_seq");
        }

        logFirebasePage("게임상세_라인업");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The unit is fetched here before the view exists and handed to the adapter in
        // initRecycler.
        tblClassicUnitMiddle = initTaboola();
        return inflater.inflate(R.layout.fragment_match_prev_lineup_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        indicator = view.findViewById(R.id.indicator);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        dataEmpty = view.findViewById(R.id.data_empty);
        // Set here and checked in onResponse; the rows are rebuilt only while this is non-null.
        mContext = getActivity();

        indicator.setVisibility(View.VISIBLE);
        // The first load waits 200 ms. initRecycler below runs synchronously before that delay
        // ends, so mAdapter and decor already exist when the callback uses them.
        new Handler().postDelayed(() -> gameLineUp(scheduleInfoSeq, true), 200);

        initRecycler();
    }

    private void initRecycler() {

        // Added before the header decoration. RecyclerView runs its decorations in the order they
        // were added, so anything the header decoration draws over the rows lands on top of these
        // dividers.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new MatchPrevLineUpAdapter(getActivity());
        // onCreateView always runs before onViewCreated, so the unit already exists when it is
        // passed in here.
        mAdapter.setTBLClassicUnit(tblClassicUnitMiddle);
        decor = new MatchAnalysisHeaderDecoration(mAdapter, true);

        mRecyclerView.addItemDecoration(decor);
        mRecyclerView.setAdapter(mAdapter);

        // Only playerSeq and title are passed to the detail screen; flag and position are not
        // used.
        mAdapter.setOnClickedListener((playerSeq, title, flag, position) -> {

            Intent detailIntent = new Intent(getActivity(), PlayerDetailActivity.class);
            detailIntent.putExtra("title", title);
            detailIntent.putExtra("player_seq", playerSeq);
            getActivity().startActivity(detailIntent);

        });
    }

    /**
     * Updates the stored sequence first, so that a later retry from the error dialog asks for the
     * new schedule. Call this only after onViewCreated, because the request touches indicator,
     * mAdapter and decor.
     */
    public void refreshData(String scheduleInfoSeq, boolean is_show_loading) {
        this.scheduleInfoSeq = scheduleInfoSeq;
        gameLineUp(scheduleInfoSeq, is_show_loading);
    }

    /**
     * 이전경기 라인업 조회
     */
    private void gameLineUp(String scheduleInfoSeq, boolean is_show_loading) {

        // Only the right button does anything. It dismisses the dialog and calls gameLineUp again
        // with the field value, not the parameter, and with the original loading flag.
        mLineUpErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onRightClicked(String code) {
                mLineUpErrorDialog.dismiss();
                gameLineUp(MatchPrevLineUpFragmentList.this.scheduleInfoSeq, is_show_loading);
            }

            @Override
            public void onLeftClicked(String code) {

            }
        });

        if (is_show_loading)
            indicator.setVisibility(View.VISIBLE);

        // A new client and Retrofit instance are built for each request. The client allows 10
        // seconds to connect and 30 seconds to read, and uses the logging interceptor field.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);


        // The call is asynchronous. On Android, Retrofit delivers onResponse or onFailure on the
        // main thread, which is why the callbacks change views directly.
        api.gamePrevLineUp(scheduleInfoSeq, "a", Constants.VERSION, Constants.LANG).enqueue(new Callback<PrevLineUpResponse>() {
            @Override
            public void onResponse(Call<PrevLineUpResponse> call, Response<PrevLineUpResponse> response) {
                // A 2xx body with lineup data rebuilds every row. A 2xx body without lineup data
                // only shows the empty text and leaves the old rows in place. A non-2xx response
                // with an error body shows the retry dialog while the fragment has a context. A
                // 2xx response with a null body changes nothing but the indicator.
                if (response.isSuccessful()) {
                    PrevLineUpResponse model = response.body();
                    if (null != model) {
                        if (model.getData().getPrevious_lineup() != null && mContext != null) {
                            // The header cache and the items are cleared before refilling, so a
                            // refresh does not append a second copy of every row.
                            // notifyDataSetChanged then redraws the whole list at once.
                            decor.clearHeaderCache();
                            mAdapter.clearItem();
                            dataEmpty.setVisibility(View.GONE);
                            setPreviousLineup(model);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            dataEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }else if(response.errorBody()!=null && getContext()!=null){
                    // The isAdded check stops the same dialog from being added twice while it is
                    // showing. commitAllowingStateLoss lets the add go through even after the
                    // fragment state has been saved.
                    if (mLineUpErrorDialog != null && !mLineUpErrorDialog.isAdded()) {
                        getChildFragmentManager().beginTransaction().add(mLineUpErrorDialog, "error").commitAllowingStateLoss();
                    }
                }
                // Hidden on every onResponse path, including the empty and error paths.
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PrevLineUpResponse> call, Throwable t) {
                if(getContext() != null) {
                    if (mLineUpErrorDialog != null && !mLineUpErrorDialog.isAdded()) {
                        getChildFragmentManager().beginTransaction().add(mLineUpErrorDialog, "error").commitAllowingStateLoss();
                    }
                }
                indicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Row order is fixed as detail, pitchers, batters, then the ad row. Every successful load
     * appends one ad row.
     */
    private void setPreviousLineup(PrevLineUpResponse item) {

        if (item.getData().getPrevious_lineup() == null)
            return;

        /*스케쥴 상세정보 */
        setDetail(item.getData().getPrevious_lineup());

        /*투수정보 */
        setPitchers(item.getData().getPrevious_lineup());

        /*타자정보 */
        setBatter(item.getData().getPrevious_lineup());

        addTaboolaNative();
    }

    /**
     * 스케쥴 상세정보 설정
     */
    private void setDetail(PrevLineUpResponse.Teams item) {

        if (item.getDetail() == null)
            return;

        // Header position and item are added as a pair, as in every other add in this class.
        mAdapter.addHeaderPostion(0);
        mAdapter.addItem(item.getDetail());
    }

    /**
     * 투수 정보 등록
     */
    private void setPitchers(PrevLineUpResponse.Teams item) {

        List<PrevPitcher> pitchers_h = item.getHome().getPitcher();
        List<PrevPitcher> pitchers_a = item.getAway().getPitcher();

        if (pitchers_h == null) {
            pitchers_h = new ArrayList<>();
        }

        if (pitchers_a == null) {
            pitchers_a = new ArrayList<>();
        }

        List<PrevHomeAwayPitcher> pitchers = new ArrayList<>();

        // Pairs pitchers by index into one object per row. For example, 3 home and 2 away pitchers
        // give (h0,a0), (h1,a1) and (h2, no away). On a tie the else branch runs and both sides
        // are filled in every row.
        if (pitchers_h.size() > pitchers_a.size()) {
            for (int i = 0; i < pitchers_h.size(); i++) {

                PrevHomeAwayPitcher pre = new PrevHomeAwayPitcher();
                pre.setHome(pitchers_h.get(i));

                if (i < pitchers_a.size()) {
                    pre.setAway(pitchers_a.get(i));
                }

                pitchers.add(pre);
            }
        } else {
            for (int i = 0; i < pitchers_a.size(); i++) {
                PrevHomeAwayPitcher pre = new PrevHomeAwayPitcher();
                pre.setAway(pitchers_a.get(i));

                if (i < pitchers_h.size()) {
                    pre.setHome(pitchers_h.get(i));
                }

                pitchers.add(pre);
            }
        }

        // The whole pitcher list goes in as a single adapter item, even when it is empty.
        mAdapter.addHeaderPostion(0);
        mAdapter.addItem(pitchers);
    }

    /**
     * 타자 정보 등록
     */
    private void setBatter(PrevLineUpResponse.Teams item) {

        List<PrevBatter> batters_h = item.getHome().getBatter();
        List<PrevBatter> batters_a = item.getAway().getBatter();

        if (batters_h == null)
            batters_h = new ArrayList<>();

        if (batters_a == null)
            batters_a = new ArrayList<>();


        // The filtered copies keep the server order, so pair i joins the i-th remaining home
        // batter with the i-th remaining away batter.
        ArrayList<PrevBatter> batH = new ArrayList<>();
        ArrayList<PrevBatter> batA = new ArrayList<>();

        // 포지션 정보 넣을 때, bo 값이 "-" 인 값은 제거
        for (int i = 0; i < batters_h.size(); i++) {
            if (!batters_h.get(i).getBo().equals("-")) {
                batH.add(batters_h.get(i));
            }
        }

        // 포지션 정보 넣을 때, bo 값이 "-" 인 값은 제거
        for (int i = 0; i < batters_a.size(); i++) {
            if (!batters_a.get(i).getBo().equals("-")) {
                batA.add(batters_a.get(i));
            }
        }

        // Unlike the pitchers, each batter pair becomes its own adapter item: a map with the key
        // "h", the key "a", or both. For example, 9 home and 8 away batters left after filtering
        // give 9 rows, and the last row has only "h". If both lists are empty, no batter row is
        // added.
        if (batH.size() > batA.size()) {

            for (int i = 0; i < batH.size(); i++) {
                mAdapter.addHeaderPostion(0);
                Map<String, Object> map = new HashMap<>();
                map.put("h", batH.get(i));
                if (i < batA.size()) {
                    map.put("a", batA.get(i));
                }
                mAdapter.addItem(map);
            }

        } else {

            for (int i = 0; i < batA.size(); i++) {
                mAdapter.addHeaderPostion(0);
                Map<String, Object> map = new HashMap<>();
                map.put("a", batA.get(i));
                if (i < batH.size()) {
                    map.put("h", batH.get(i));
                }
                mAdapter.addItem(map);
            }
        }
    }

    /**
     * Uses requireActivity, so it must run while the fragment is attached, as it is in
     * onCreateView. The listener overrides no methods. fetchContent starts loading before the unit
     * is attached to any row.
     */
    private TBLClassicUnit initTaboola() {
        TBLClassicListener tblClassicListener = new TBLClassicListener() {};
        TBLClassicUnit tempUnit = Taboola.getClassicPage("https://play.google.com/store/apps/details?id=com.renvidex.android.baseball", "article")
                .build(requireActivity(),"Match_Record","thumbnails-b",0,tblClassicListener);
        tempUnit.setTargetType("mix");
        tempUnit.fetchContent();
        return tempUnit;
    }


    /**
     * A new TaboolaMidView object becomes the last row. The unit itself reached the adapter
     * separately, through setTBLClassicUnit in initRecycler.
     */
    private void addTaboolaNative() {

        mAdapter.addHeaderPostion(0);
        TaboolaMidView taboolaMidView = new TaboolaMidView();
        mAdapter.addItem(taboolaMidView);

    }

    /**
     * Draws a full-width divider under every visible child and reserves a 2 dp top gap for the
     * rows at adapter positions 1 and 2.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;

        public DividerItemDecoration(Context context) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.more_divider, null);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // For a view being removed, getChildAdapterPosition can return NO_POSITION (-1), which
            // falls into the zero-offset branch.
            int position = parent.getChildAdapterPosition(view);
            if (position == 1 || position == 2) { //margin top = 2dp
                outRect.top = Utils.dpToPx(parent.getContext(), 2);
            } else {
                outRect.top = Utils.dpToPx(parent.getContext(), 0);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            int left = 0;
            int right = parent.getWidth();

            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height. It spans from 0 to the full parent width, ignoring
                // padding. It is drawn over the children, not in the space reserved by
                // getItemOffsets.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

}
