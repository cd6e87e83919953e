/*
 * Shows one baseball game's information as a single RecyclerView list and rebuilds its items
 * whenever game data arrives. newInstance stores the schedule sequence, detail info and live
 * comment as arguments, and onCreate reads them back. onCreateView builds the Taboola unit, and
 * onViewCreated passes it, with the Glide request manager, to a new MatchMainAdapter before
 * drawing the stored data. showGameInfo is the shared path for the first display and for
 * refreshData: settingDetailInfo picks a builder by game state ("a", "e", "c" or any other), and
 * each builder appends items, some with an ad item or a click listener. If nothing was added, a
 * blank starting-pitcher item and an ad item are shown instead.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.taboola.android.TBLClassicUnit;
import com.taboola.android.Taboola;
import com.taboola.android.listeners.TBLClassicListener;
import com.renvidex.android.baseball.PlayerDetailActivity;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.ad.TaboolaMidView;
import com.renvidex.android.baseball.adapter.MatchMainAdapter;
import com.renvidex.android.baseball.model.BoxScore;
import com.renvidex.android.baseball.model.DefencePlayer;
import com.renvidex.android.baseball.model.GameDetailResponse;
import com.renvidex.android.baseball.model.MatchDetail;
import com.renvidex.android.baseball.model.MatchEndStats;
import com.renvidex.android.baseball.model.MatchSummary;
import com.renvidex.android.baseball.model.StartPitcher;
import com.renvidex.android.baseball.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 경기 메인화면 프레그먼트 Adapter 이용해서 list 구현
 */
public class MatchMainFragmentList extends BaseFragment {

    private final static String TAG = "MatchMainFragmentList";

    /**
     * Created in initRecycler, so every method that uses it needs onViewCreated to have run first.
     */
    private MatchMainAdapter mAdapter;          // 리사이클러 아답터
    /**
     * Detail and live comment as passed to newInstance; only the first display uses them, and
     * refreshData passes its own values instead.
     */
    private GameDetailResponse.DetailInfo mDetailInfo;
    private GameDetailResponse.LiveComment mLiveComment;
    private RecyclerView mRecyclerView;
    private RequestManager mRequestManager;
    private TextView dataEmpty;
    private ProgressBar indicator;
    /**
     * Passed as the schedule key when a live comment click opens the comment screen.
     */
    private String mScheduleInfoSeq = null;

    /**
     * Each onCreateView replaces it with a new unit, and an adapter built earlier keeps the unit
     * it was given.
     */
    private TBLClassicUnit tblClassicUnitMiddle;


    /**
     * The bundle keys here must match the ones checkArguments reads; both objects go in as
     * Serializable, so the model classes must stay serializable.
     */
    public static MatchMainFragmentList newInstance(String scheduleInfo, GameDetailResponse.DetailInfo gameDetailInfo, GameDetailResponse.LiveComment liveComment )
    {
        MatchMainFragmentList fragment = new MatchMainFragmentList();
        Bundle args = new Bundle();
        args.putString("schedule_seq", scheduleInfo);
        args.putSerializable("detail_info", gameDetailInfo);
        args.putSerializable("live_comment",liveComment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        checkArguments(args);

        // Built here, before any view exists, so initRecycler can give it to the adapter for image
        // loading tied to the host activity.
        mRequestManager = Glide.with(getActivity());

        logFirebasePage("게임상세_경기정보");
    }

    private void checkArguments(Bundle args) {
        // Without arguments, all three fields stay null; showGameInfo then finds no detail and
        // falls back to the blank starting-pitcher item.
        if (args != null) {
            mScheduleInfoSeq = args.getString("schedule_seq");
            mDetailInfo = (GameDetailResponse.DetailInfo) args.getSerializable("detail_info");
            mLiveComment = (GameDetailResponse.LiveComment) args.getSerializable("live_comment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // Built before the view is inflated so that initRecycler, called from onViewCreated, can
        // pass this unit to the adapter.
        tblClassicUnitMiddle = initTaboola();

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_match_main_list, root, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        indicator = view.findViewById(R.id.indicator);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        dataEmpty = view.findViewById(R.id.data_empty);

        initRecycler();
        // showGameInfo runs synchronously and ends by hiding the indicator again.
        indicator.setVisibility(View.VISIBLE);
        showGameInfo(mDetailInfo, mLiveComment);
    }

    private void initRecycler() {
        // 사이즈가 일정하다면, 퍼포먼스를 높입니다.
        mRecyclerView.setHasFixedSize(true);

        // Turning off change animations stops the default cross-fade when an existing item is
        // rebound with new data.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        mAdapter = new MatchMainAdapter(getActivity(), mRequestManager);
        mAdapter.setTBLClassicUnit(tblClassicUnitMiddle);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Needs the view to have been created, because it uses indicator and mAdapter; the indicator
     * is shown only when load_indicator is true.
     */
    public void refreshData( GameDetailResponse.DetailInfo gameDetailInfo , GameDetailResponse.LiveComment liveComment, boolean load_indicator) {
        if (load_indicator) {
            indicator.setVisibility(View.VISIBLE);
        }
        showGameInfo(gameDetailInfo, liveComment);
    }

    private void showGameInfo( GameDetailResponse.DetailInfo detailInfo, GameDetailResponse.LiveComment liveComment) {

        // Builders run first; the live comment set on the next line is the one the adapter ends
        // with, replacing the value settingDetailInfo set from the field.
        settingDetailInfo(detailInfo);
        mAdapter.setLiveCommentData(liveComment);
        // The list is empty here when the detail is null on the first display, when a pre-game
        // detail lacks either pitcher record, or when a cancelled game has no box score or no away
        // scores. For example, state "a" with only the home record present clears the list, adds
        // nothing, and ends here.
        if(mAdapter.getItemCount() == 0) {
            StartPitcher startPitcher = new StartPitcher();
            startPitcher.setHome_start_pitcher_record(null);
            startPitcher.setAway_start_pitcher_record(null);
            startPitcher.setHome_start_pitcher_compare_record(null);
            startPitcher.setAway_start_pitcher_compare_record(null);

            mAdapter.addHeaderPostion(0);
            mAdapter.addItem(startPitcher);
            dataEmpty.setVisibility(View.GONE);

            addTaboolaNative();

        } else {
            dataEmpty.setVisibility(View.GONE);
        }
        indicator.setVisibility(View.GONE);
    }

    private void settingDetailInfo(GameDetailResponse.DetailInfo detailInfo) {
        if (detailInfo == null) return;

        // The name and state setters run even when no items change, so an "a" state with no detail
        // updates these values but keeps the old items.
        mAdapter.setGameState(detailInfo.getState());
        mAdapter.setHomeName(detailInfo.getHome_team_name());
        mAdapter.setAwayName(detailInfo.getAway_team_name());
        mAdapter.setLiveCommentData(mLiveComment);

        // With no detail and state "a", the list is not cleared, so items from an earlier display
        // stay; every other state clears the list and shows at most a box score.
        if (detailInfo.getDetail() == null) {
            if (!detailInfo.getState().equalsIgnoreCase("a")) {
                mAdapter.clearItem();
                settingBoxscore(detailInfo);
            }
        } else {
            mAdapter.clearItem();

            // The state is compared case-sensitively here, although the check above ignores case,
            // so "A" reaches the default branch.
            switch (detailInfo.getState()) {
                case "a":    // 경기전
                    settingBeforeGame(detailInfo.getDetail());
                    break;
                case "e":    // 경기 끝
                    settingEndGame(detailInfo);
                    break;
                case "c":    // 경기 취소
                    settingCancleGame(detailInfo);
                    break;
                default:
                    settingPlayGame(detailInfo);
                    break;
            }
        }
    }

    /**
     * 경기중
     *
     * @param detailInfo 경기 상세 정보
     */
    private void settingPlayGame(GameDetailResponse.DetailInfo detailInfo) {
        // getDetail() is non-null here, because settingDetailInfo only enters the switch when it
        // is. Items are added as box score, defence info if present, then detail, then an ad item.
        settingBoxscore(detailInfo);
        // 수비수 정보
        if (detailInfo.getDefence_player_list() != null && detailInfo.getDefence_player_list().size() > 0) {
            settingPlayInfo(detailInfo.getDetail(), detailInfo.getDefence_player_list());
        }
        mAdapter.addHeaderPostion(2);
        mAdapter.addItem(detailInfo.getDetail());

        addTaboolaNative();

        // Each builder sets its own listener; this one handles both player clicks and live comment
        // clicks.
        mAdapter.setOnClickedListener(new MatchMainAdapter.OnClickedListener() {
            @Override
            public void onPlayerClicked(String seq, String name, PointF position, int index) {
                // Both the name and the sequence are needed to open the player screen; if either
                // is missing, a short toast is shown instead.
                if (name != null && seq != null) {
                    Intent playerIntent = new Intent(getActivity(), PlayerDetailActivity.class);
                    playerIntent.putExtra("title", name);
                    playerIntent.putExtra("player_seq", seq);
                    getActivity().startActivity(playerIntent);
                } else {
                    Toast.makeText(getActivity(), R.string.player_data_empty, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLiveCommentClicked() {
                ActivityUtil.INSTANCE.startLiveCommentActivity(requireActivity(), mScheduleInfoSeq, "bs", "", "", "");
            }
        });
    }

    /**
     * 수비수 정보 setting
     *
     * @param matchDetail     현재 상세정보
     * @param defencePlayList 수비수 정보 list
     */
    private void settingPlayInfo(MatchDetail matchDetail, List<DefencePlayer> defencePlayList) {
        mAdapter.addHeaderPostion(1);
        // Keys map positions and bases to names. "1" is the pitcher and is set first, so a defence
        // player listed at position "1" overwrites it.
        HashMap<String, String> defencePlayerInfo = new HashMap<>();
        if (matchDetail.getCurrent_pitcher_name() != null) {                        // 투수
            defencePlayerInfo.put("1", matchDetail.getCurrent_pitcher_name());
        }
        // Entries with a null position are skipped; for a duplicate position, the later player in
        // the list wins.
        for (DefencePlayer item : defencePlayList) {      // 1 루수~~~좌익수 등
            if (item.getPosition() != null) {
                defencePlayerInfo.put(item.getPosition(), item.getName());
            }
        }
        // Base and next-batter keys are always present, as an empty string when unknown, so the
        // adapter can read each one without a null check.
        if (matchDetail.getCurrent_batter_name() != null) {                         // 타자
            defencePlayerInfo.put("base_0", matchDetail.getCurrent_batter_name());
        } else {
            defencePlayerInfo.put("base_0", "");
        }
        if (matchDetail.getFirst_base() != null) {                                 // 1루
            defencePlayerInfo.put("base_1", matchDetail.getFirst_base());
        } else {
            defencePlayerInfo.put("base_1", "");
        }
        if (matchDetail.getSecond_base() != null) {                                // 2루
            defencePlayerInfo.put("base_2", matchDetail.getSecond_base());
        } else {
            defencePlayerInfo.put("base_2", "");
        }
        if (matchDetail.getThird_base() != null) {                                 // 3루
            defencePlayerInfo.put("base_3", matchDetail.getThird_base());
        } else {
            defencePlayerInfo.put("base_3", "");
        }
        if (matchDetail.getNext_up_batter() != null)  {                             // 다음 타자 1
            defencePlayerInfo.put("next_up_batter", matchDetail.getNext_up_batter());
        } else {
            defencePlayerInfo.put("next_up_batter", "");
        }
        if (matchDetail.getNext_up_batter_two() != null)  {                          // 다음 타자 2
            defencePlayerInfo.put("next_up_batter_two", matchDetail.getNext_up_batter_two());
        } else {
            defencePlayerInfo.put("next_up_batter_two", "");
        }
        if (matchDetail.getNext_up_batter_three() != null)  {                         // 다음 타자 3
            defencePlayerInfo.put("next_up_batter_three", matchDetail.getNext_up_batter_three());
        } else {
            defencePlayerInfo.put("next_up_batter_three", "");
        }
        // Counts are stored as text, for example 2 outs becomes "2".
        defencePlayerInfo.put("outs", String.valueOf(matchDetail.getOuts()));            // out count
        defencePlayerInfo.put("balls", String.valueOf(matchDetail.getBalls()));          // ball count
        defencePlayerInfo.put("strikes", String.valueOf(matchDetail.getStrikes()));      // strikes count
        mAdapter.addItem(defencePlayerInfo);
    }

    /**
     * 박스스코어 삽입
     *
     * @param detailInfo 경기 상세 정보
     */
    private void settingBoxscore(GameDetailResponse.DetailInfo detailInfo) {
        if (detailInfo.getBoxscore() == null) {
            return;
        }

        // Removes "bs" and splits on "_" with limit -1, which keeps trailing empty parts. For
        // example, "bs5_1" gives ["5","1"], so the inning is 5 and attack is 1. "bs5" gives one
        // part, so neither is set. "bs5_" gives ["5",""], and parseInt on the empty part throws
        // NumberFormatException.
        String inning = detailInfo.getInning().replace("bs", "");
        String[] inningInfo = inning.split("_", -1);
        if (inningInfo.length > 1) {
            mAdapter.setInning(Integer.parseInt(inningInfo[0]));
            mAdapter.setAttack(Integer.parseInt(inningInfo[1]));
        }

        mAdapter.addHeaderPostion(0);
        mAdapter.addItem(withTotals(detailInfo.getBoxscore()));

    }

    /**
     * The R/H/E/B totals are appended to the inning scores, so the adapter reads each team's row
     * as one list. This is done on a copy, so the response object (also kept in the arguments)
     * stays as it came.
     */
    private BoxScore withTotals(BoxScore boxScore) {
        // For example, home scores [0,1,0] with RHEB [1,4,0,2] become [0,1,0,1,4,0,2]. The RHEB
        // lists themselves are passed on as the same references.
        BoxScore shown = new BoxScore();
        shown.setHome_score(new ArrayList<>(boxScore.getHome_score()));
        shown.setAway_score(new ArrayList<>(boxScore.getAway_score()));
        shown.getHome_score().addAll(boxScore.getHome_RHEB());
        shown.getAway_score().addAll(boxScore.getAway_RHEB());
        shown.setHome_RHEB(boxScore.getHome_RHEB());
        shown.setAway_RHEB(boxScore.getAway_RHEB());
        return shown;
    }

    /**
     * 경기 취소된 경기
     *
     * @param detailInfo 경기 상세 정보
     */
    private void settingCancleGame(GameDetailResponse.DetailInfo detailInfo) {
        if (detailInfo.getBoxscore() == null) {
            return;
        }

        // An empty away score list adds nothing, so showGameInfo shows the blank pitcher item
        // instead.
        if (detailInfo.getBoxscore().getAway_score().size() <= 0) {
            return;
        }

        // A null first away entry is taken to mean no inning was played, so the starting pitchers
        // are shown, followed by one ad item from either branch below.
        if (detailInfo.getBoxscore().getAway_score().get(0) == null) { //선발투수 노출
            showStartPitcher(detailInfo.getDetail());
            addTaboolaNative();
        } else {                                                      // 박스 스코어 노출
            // This runs only when the first away inning entry is non-null, so a cancelled game
            // with a score shows the box score instead of the pitchers.
            mAdapter.addHeaderPostion(0);
            mAdapter.addItem(withTotals(detailInfo.getBoxscore()));
        }
    }

    /**
     * 선발투수 정보 노출
     *   1. boxscore 정보가 없고, 선발투수 기록이 미리 생성되어 있는 경우
     *   2. 선발 투수 정보를 생성만 하고 선수명/정보값이 미정인 경우 새로이 구조를 생성해서 보여준다.
     * @param matchDetail 경기 상세 정보
     */
    private void showStartPitcher(MatchDetail matchDetail) {
        // Both records are needed; with either one missing, a blank pitcher item with no click
        // listener is added, and the previous listener stays in place.
        if (matchDetail.getHome_start_pitcher_record() != null && matchDetail.getAway_start_pitcher_record() != null) {
            StartPitcher startPitcher = new StartPitcher();
            startPitcher.setHome_start_pitcher_record(matchDetail.getHome_start_pitcher_record());
            startPitcher.setAway_start_pitcher_record(matchDetail.getAway_start_pitcher_record());
            startPitcher.setHome_start_pitcher_compare_record(matchDetail.getHome_start_pitcher_compare_record());
            startPitcher.setAway_start_pitcher_compare_record(matchDetail.getAway_start_pitcher_compare_record());

            mAdapter.addHeaderPostion(0);
            mAdapter.addItem(startPitcher);
            // Player clicks open the player screen, but live comment clicks do nothing in this
            // state.
            mAdapter.setOnClickedListener(new MatchMainAdapter.OnClickedListener() {
                @Override
                public void onPlayerClicked(String seq, String name, PointF position, int index) {
                    if (name != null && seq != null) {
                        Intent playerIntent = new Intent(getActivity(), PlayerDetailActivity.class);
                        playerIntent.putExtra("title", name);
                        playerIntent.putExtra("player_seq", seq);
                        getActivity().startActivity(playerIntent);
                    } else {
                        Toast.makeText(getActivity(), R.string.player_data_empty, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onLiveCommentClicked() {

                }
            });

        } else {
            StartPitcher startPitcher = new StartPitcher();
            startPitcher.setHome_start_pitcher_record(null);
            startPitcher.setAway_start_pitcher_record(null);
            startPitcher.setHome_start_pitcher_compare_record(null);
            startPitcher.setAway_start_pitcher_compare_record(null);

            mAdapter.addHeaderPostion(0);
            mAdapter.addItem(startPitcher);
        }
    }

    /**
     * 게임 끝
     *
     * @param detailInfo 경기 상세 정보
     */
    private void settingEndGame(GameDetailResponse.DetailInfo detailInfo) {
        // The team sequences are set before any item is added, as the only setup specific to
        // finished games.
        mAdapter.setHomeSeq(detailInfo.getHome_team_info_seq());
        mAdapter.setAwaySeq(detailInfo.getAway_team_info_seq());

        // In a finished game, player clicks are ignored and only the live comment link responds.
        mAdapter.setOnClickedListener(new MatchMainAdapter.OnClickedListener() {
            @Override
            public void onPlayerClicked(String seq, String name, PointF position, int index) {

            }

            @Override
            public void onLiveCommentClicked() {
                ActivityUtil.INSTANCE.startLiveCommentActivity(requireActivity(), mScheduleInfoSeq, "bs", "", "", "");
            }
        });
        // The box score goes first and the summary after; if both are null, the list stays empty
        // and showGameInfo falls back to the placeholder.
        settingEndBoxscore(detailInfo.getBoxscore());
        settingSummary(detailInfo.getEnd_summary());
    }

    /**
     * 끝나고 요약정보 setting
     *
     * @param end_summary 게임 결과 정보
     */
    private void settingSummary(MatchSummary end_summary) {

        if (end_summary == null) return;

        // The record item is added only when present, but the ad item and the stats item below are
        // added whenever a summary exists.
        if (end_summary.getPitcher_batter_record() != null) {
            mAdapter.addHeaderPostion(1);
            mAdapter.addItem(end_summary);
        }

        addTaboolaNative();

        // Added even when either team's stats are missing, in which case it holds no stats.
        MatchEndStats matchEndStats = new MatchEndStats();
        if (end_summary.getHome_stats() != null && end_summary.getAway_stats() != null) {
            matchEndStats.setHome_stats(end_summary.getHome_stats());
            matchEndStats.setAway_stats(end_summary.getAway_stats());
        }

        mAdapter.addHeaderPostion(2);
        mAdapter.addItem(matchEndStats);

    }

    /**
     * 경기 끝나고 박스스코어 setting
     *
     * @param boxScore 박스스코어 정보
     */
    private void settingEndBoxscore(BoxScore boxScore) {
        if (boxScore == null) {
            return;
        }

        mAdapter.addHeaderPostion(0);
        mAdapter.addItem(withTotals(boxScore));
    }

    /**
     * 게임 다되기전에 노출할 정보
     *   1. 경기전이면 선발투수 정보 setting
     * @param detail 경기 상세 정보
     */
    private void settingBeforeGame(MatchDetail detail) {
        // If either record is missing, nothing is added and no listener is set; showGameInfo then
        // adds the blank pitcher item and an ad item.
        if (detail.getHome_start_pitcher_record() != null && detail.getAway_start_pitcher_record() != null) {

            StartPitcher startPitcher = new StartPitcher();
            startPitcher.setHome_start_pitcher_record(detail.getHome_start_pitcher_record());
            startPitcher.setAway_start_pitcher_record(detail.getAway_start_pitcher_record());
            startPitcher.setHome_start_pitcher_compare_record(detail.getHome_start_pitcher_compare_record());
            startPitcher.setAway_start_pitcher_compare_record(detail.getAway_start_pitcher_compare_record());

            mAdapter.addHeaderPostion(0);
            mAdapter.addItem(startPitcher);

            addTaboolaNative();

            mAdapter.setOnClickedListener(new MatchMainAdapter.OnClickedListener() {
                @Override
                public void onPlayerClicked(String seq, String name, PointF position, int index) {
                    if (name != null && seq != null) {
                        Intent playerIntent = new Intent(getActivity(), PlayerDetailActivity.class);
                        playerIntent.putExtra("title", name);
                        playerIntent.putExtra("player_seq", seq);
                        getActivity().startActivity(playerIntent);
                    } else {
                        Toast.makeText(getActivity(), R.string.player_data_empty, Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onLiveCommentClicked() {
                }
            });
        }
    }

    /**
     * taboola 화면 중앙 배너 광고 가져와서 설정
     */
    private TBLClassicUnit initTaboola() {
        String url = "https://play.google.com/store/apps/details?id=com.renvidex.android.baseball";
        // Builds a classic Taboola page of type "article" keyed by the app's store page URL, with
        // placement "Match_info" and mode "thumbnails-a"; the listener overrides nothing.
        TBLClassicUnit classicUnit = Taboola.getClassicPage(url, "article").build(requireActivity(), "Match_info", "thumbnails-a", 0, new TBLClassicListener() {});
        classicUnit.setTargetType("mix");
        // Starts loading content now, so it can load while the list is built; the unit reaches the
        // adapter in initRecycler.
        classicUnit.fetchContent();
        return classicUnit;
    }

    /**
     * taboola 광고 항목 추가
     */
    private void addTaboolaNative() {
        // Only a marker item is added here; the adapter was given the unit to show in
        // initRecycler.
        mAdapter.addHeaderPostion(0);
        mAdapter.addItem(new TaboolaMidView());
    }
}
