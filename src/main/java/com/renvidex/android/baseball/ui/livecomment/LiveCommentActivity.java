/*
 * Wires the live-comment screen to its LiveCommentViewModel: the layout binds to the view model,
 * and two callbacks copy the view model's observable list and empty flag into the RecyclerView
 * adapter and the empty-list label. onCreate registers the disposables and both callbacks before
 * it sets the request parameters and starts the requests, since the callbacks only see changes
 * made after they are added. onDestroy removes the callbacks again.
 */
package com.renvidex.android.baseball.ui.livecomment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.UpBaseActivity;
import com.renvidex.android.baseball.base.AutoClearedDisposable;
import com.renvidex.android.baseball.databinding.ActivityLiveCommnetBinding;
import com.renvidex.android.baseball.network.response.LiveCommentResponse;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Text commentary of one game (extras schedule_seq, sports, league_info_seq,
 * home/away_team_info_seq): the score board on top and the comments below, polled every 5 s
 * while the game is in progress.
 */
public class LiveCommentActivity extends UpBaseActivity {

    private ActivityLiveCommnetBinding binding;
    private LiveCommentViewModel viewModel;
    private final LiveCommentListAdapter adapter = new LiveCommentListAdapter();
    private ObservableList.OnListChangedCallback<ObservableList<LiveCommentResponse.LiveCommentListItem>> listItemsCallback;
    private Observable.OnPropertyChangedCallback emptyListCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_commnet);
        // ViewModelProvider(this) returns the same view model after a configuration change, so its
        // state survives a rotation while this activity and its binding are recreated.
        viewModel = new ViewModelProvider(this).get(LiveCommentViewModel.class);
        // A lifecycle owner is needed for LiveData expressions in the layout to follow changes;
        // without it the binding would not observe them.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(R.string.live_comment_title);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // the subscriptions end with this screen; polling goes on while it is behind another one
        AutoClearedDisposable disposables = new AutoClearedDisposable(this, false, new CompositeDisposable());
        getLifecycle().addObserver(disposables);
        viewModel.setDisposables(disposables);
        // Every kind of change hands the adapter a fresh copy of the whole list rather than the
        // changed range, so the adapter never holds the observable list itself; positions and
        // counts are ignored.
        listItemsCallback = new ObservableList.OnListChangedCallback<ObservableList<LiveCommentResponse.LiveCommentListItem>>() {
            @Override
            public void onChanged(ObservableList<LiveCommentResponse.LiveCommentListItem> sender) {
                adapter.addAll(new ArrayList<>(sender));
            }

            @Override
            public void onItemRangeChanged(ObservableList<LiveCommentResponse.LiveCommentListItem> sender, int positionStart, int itemCount) {
                adapter.addAll(new ArrayList<>(sender));
            }

            @Override
            public void onItemRangeInserted(ObservableList<LiveCommentResponse.LiveCommentListItem> sender, int positionStart, int itemCount) {
                adapter.addAll(new ArrayList<>(sender));
            }

            @Override
            public void onItemRangeMoved(ObservableList<LiveCommentResponse.LiveCommentListItem> sender, int fromPosition, int toPosition, int itemCount) {
                adapter.addAll(new ArrayList<>(sender));
            }

            @Override
            public void onItemRangeRemoved(ObservableList<LiveCommentResponse.LiveCommentListItem> sender, int positionStart, int itemCount) {
                adapter.addAll(new ArrayList<>(sender));
            }
        };
        viewModel.getListItems().addOnListChangedCallback(listItemsCallback);
        emptyListCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Boolean.TRUE.equals treats a null value as false, so the label stays hidden
                // until the flag is set to true.
                binding.tvEmptyList.setVisibility(Boolean.TRUE.equals(viewModel.isEmptyList().get()) ? View.VISIBLE : View.GONE);
            }
        };
        viewModel.isEmptyList().addOnPropertyChangedCallback(emptyListCallback);

        String sports = getIntent().getStringExtra("sports");
        String scheduleSeq = getIntent().getStringExtra("schedule_seq");
        // Missing extras become empty strings, so the view model never receives null parameters.
        viewModel.setRequestParam(sports == null ? "" : sports, scheduleSeq == null ? "" : scheduleSeq);
        viewModel.requestLiveComment();
        viewModel.refresh();
        loadBanner();
    }

    @Override
    protected void onDestroy() {
        // The view model can outlive this activity, as across a rotation, and its observables keep
        // strong references to their callbacks; removing them lets the old activity and its
        // binding be collected.
        viewModel.getListItems().removeOnListChangedCallback(listItemsCallback);
        viewModel.isEmptyList().removeOnPropertyChangedCallback(emptyListCallback);
        super.onDestroy();
    }
}
