/*
 * Shows a paged list of cheer posts for one game schedule in a RecyclerView, loading the next page
 * on scroll to the bottom and reloading from page 1 on swipe refresh, and lets the user report or
 * delete a single post. The schedule id comes from the fragment arguments and goes into every
 * request. gameCheerList fetches page mPage over Retrofit, clearing the adapter on page 1 and
 * appending otherwise. mPage, isMore and mRunning are shared between the scroll listener, swipe
 * refresh, delete success and the network callbacks. When a request fails, a network-error dialog
 * is shown whose confirm button reruns that same request.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvidex.android.baseball.LoginActivity;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.adapter.MatchCheerAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.common.RecyclerViewScrollListener;
import com.renvidex.android.baseball.model.Cheer;
import com.renvidex.android.baseball.model.CheerResponse;
import com.renvidex.android.baseball.model.CommonResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MatchCheerFragmentList extends BaseFragment {
	public static final String TAG = "MatchCheerFragmentList";

	/**
	 * Read from the arguments in onCreate and passed to every request, so it stays null until
	 * onCreate has run.
	 */
	private String scheduleInfoSeq = null;

	private RecyclerView mRecyclerView;
    private MatchCheerAdapter mAdapter;
	private ProgressBar indicator;
    private TextView commentEmpty;
    private SwipeRefreshLayout swipeLayout;

	/**
	 * Built once in initDialog. Its retry reruns gameCheerList with whatever mPage holds at that
	 * moment, so the page that failed is requested again.
	 */
	private ConfirmDialogFragment mGameCheerErrorDialog;
    /**
     * Rebuilt on every reportCheer call so that its retry listener captures that call's cheer
     * number and schedule id.
     */
    private ConfirmDialogFragment mReportCheerErrorDialog;
    /**
     * Rebuilt on every deleteCheer call, for the same reason as the report dialog.
     */
    private ConfirmDialogFragment mDeleteCheerErrorDialog;

    /**
     * Next page number to request. It is reset to 1 by the first load, swipe refresh,
     * refreshCheer(false) and a successful delete, and is advanced only after a non-empty page
     * while isMore is true.
     */
    private int mPage;
	/**
	 * Changes only when a page has items and is_more is non-null. It becomes true only for the
	 * exact string "TRUE", so "true" or "YES" stop paging.
	 */
	private boolean isMore;
	/**
	 * Set when gameCheerList starts and cleared in both of its callbacks. Only onBottom checks it,
	 * so refresh and retry can still start a second list request.
	 */
	private boolean mRunning = false;

    public MatchCheerFragmentList() {

    }

    /**
     * Stores the id under "schedule_seq", which onCreate reads back. Creating the fragment with
     * the empty constructor and no arguments makes getArguments() return null in onCreate.
     */
    public static MatchCheerFragmentList newInstance(String param1) {
        MatchCheerFragmentList fragment = new MatchCheerFragmentList();
        Bundle args = new Bundle();
        args.putString("schedule_seq", param1);
        fragment.setArguments(args);
        return fragment;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scheduleInfoSeq = getArguments().getString("schedule_seq");

		logFirebasePage("게임상세_응원글");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_match_cheer_list, container, false);
	}

	@Override
	public void onViewCreated (View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		indicator = view.findViewById(R.id.indicator);
        swipeLayout = view.findViewById(R.id.swipe_container);
        mRecyclerView = view.findViewById(R.id.recycler_view);
		commentEmpty = view.findViewById(R.id.comment_empty);

        // initRecycler creates mAdapter, which gameCheerList and refreshCheer rely on, so it must
        // run before the delayed first load.
        initSwipeLayout();
        initDialog();
        initRecycler();

		// The first load always starts at page 1. The indicator is shown at once, while the
		// request itself is posted 200 ms later on the main-thread looper.
		mPage = 1;
        indicator.setVisibility(View.VISIBLE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                gameCheerList(scheduleInfoSeq);
            }
        }, 200);
	}

    private void initSwipeLayout(){
        swipeLayout.setOnRefreshListener(refreshScrollListener);
        swipeLayout.setColorSchemeResources(R.color.refresh_color_blue,
                R.color.refresh_color_green,
                R.color.refresh_color_orange,
                R.color.refresh_color_red);
    }

	/**
	 * After a 300 ms delay, resets to page 1 and reloads. Because setRefreshing(true) runs first,
	 * gameCheerList sees a refresh in progress and keeps the centre indicator hidden; the list
	 * callbacks stop the spinner.
	 */
	private SwipeRefreshLayout.OnRefreshListener refreshScrollListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					mPage = 1;
					gameCheerList(scheduleInfoSeq);
				}
			}, 300);

			swipeLayout.setRefreshing(true);
		}
	};

    private void initRecycler(){
        // Adds 4 dp above the first row and draws the divider drawable under every visible row.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setHasFixedSize(true);

		mAdapter = new MatchCheerAdapter(getActivity());
		mRecyclerView.setAdapter(mAdapter);

		mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
			@Override
			public void onHide() {

			}

			@Override
			public void onShow() {

			}

			// mPage was already advanced after the last non-empty page, so this asks for the
			// following page. It is skipped while a list request is in flight or after a page
			// reported no more.
			@Override
			public void onBottom() {
				if(isMore && !mRunning) {
					gameCheerList(scheduleInfoSeq);
				}
			}

			@Override
			public void onTop() {

			}
		});

        mAdapter.setOnClickedListener(new MatchCheerAdapter.OnClickedListener(){
            @Override
            public void onMoreClicked(final Cheer item, PointF point, final int position) {
                // Left button does nothing. The right button reports the post when the user is
                // logged in, or otherwise offers a login prompt.
                CommentDialogFragment dialog = CommentDialogFragment.newInstance(getString(R.string.block), getString(R.string.report), false);
                dialog.setOnClickListener(new CommentDialogFragment.OnClickListener(){
                    @Override
                    public void onLeftClicked(String text) {
                    }

                    @Override
                    public void onRightClicked(String string) {
                        if(Preferences.isLogin(getActivity())) {
							reportCheer(item.getNo(), scheduleInfoSeq);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(R.string.log_in_message).setCancelable(false)
                                    .setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            // Started from the host activity with request code
                                            // 9000, so the result is delivered to the activity's
                                            // onActivityResult rather than to this fragment's.
                                            getActivity().startActivityForResult(intent, 9000);
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            dialog.cancel();
                                        }
                                    });
                            builder.create().show();
                        }
                    }
                });
                dialog.setCancelable(true);
                getChildFragmentManager().beginTransaction().add(dialog, "more").commit();
            }

            @Override
            public void onDeleteClicked(final Cheer item, PointF point, final int position) {
                String cancel = getString(R.string.cancel);
                String ok = getString(R.string.ok);

                // Confirming deletes the post only for a logged-in user; otherwise the dialog just
                // closes with no request sent.
                ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.delete_message), cancel, ok, true);
                dialog.setOnClickListener(new ConfirmDialogFragment.OnClickListener(){
                    @Override
                    public void onLeftClicked(String text) {
                    }
                    @Override
                    public void onRightClicked(String id) {
                        if (Preferences.isLogin(getActivity())) {
                            deleteCheer(item.getNo(), scheduleInfoSeq);
                        }
                    }
                });
                dialog.setCancelable(true);
                getChildFragmentManager().beginTransaction().add(dialog, "delete").commit();
            }
        });
    }

	private void initDialog() {
		mGameCheerErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
			@Override
			public void onLeftClicked(final String text) {
			}
			@Override
			public void onRightClicked(final String text) {
				mGameCheerErrorDialog.dismiss();
				gameCheerList(scheduleInfoSeq);
			}
		});
	}

	/**
	 * true only redraws the adapter's current items; false discards them and reloads from page 1.
	 */
	public void refreshCheer(boolean refresh) {
        if(refresh) {
            mAdapter.notifyDataSetChanged();
        } else {
			mPage = 1;
			gameCheerList(scheduleInfoSeq);
        }
    }

    /**
     * Posts a report for the cheer numbered seq, with the os flag, app version, schedule id,
     * member id and user key as fields. The server's message is shown as a toast on success. An
     * HTTP error with a body or a transport failure shows the retry dialog, and the indicator is
     * hidden in every case.
     */
    private void reportCheer(final String seq, final String schedule_info_seq){

		mReportCheerErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
			@Override
			public void onLeftClicked(final String text) {
			}
			@Override
			public void onRightClicked(final String text) {
				mReportCheerErrorDialog.dismiss();
				reportCheer(seq, schedule_info_seq);
			}
		});

        indicator.setVisibility(View.VISIBLE);

		OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).addInterceptor(logging).build();

		Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(getApiURL()).addConverterFactory(GsonConverterFactory.create()).build();

		String userInfo = Preferences.getUserInfo(getContext(), "id");
		String userKey = Preferences.getUserKey(getActivity());
		Preferences.getUserInfo(getContext(), "personal");

		Map<String, String> map = new HashMap<>();
		map.put("os", "a");
		map.put("version", Constants.VERSION);
		map.put("schedule_info_seq", schedule_info_seq);
		map.put("member_id", userInfo);
		map.put("user_key", userKey);

		// seq is the cheer's number, taken from item.getNo() in the more dialog.
		Call<CommonResponse> call = retrofit.create(API.class).reportCheer(seq, map);
		call.enqueue(new Callback<CommonResponse>() {
			@Override
			public void onResponse(final Call<CommonResponse> call, final Response<CommonResponse> response) {
				if (response.isSuccessful()) {
					CommonResponse responseBody = response.body();
					if(responseBody != null && getActivity() != null) {
						Toast.makeText(getActivity(), responseBody.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
				else {
					// The isAdded check keeps a second error from adding the same dialog instance
					// twice, and commitAllowingStateLoss lets the commit go through after the
					// activity has saved its state.
					if (response.errorBody() != null && getContext() != null  && mReportCheerErrorDialog != null && !mReportCheerErrorDialog.isAdded()) {
						getChildFragmentManager().beginTransaction().add(mReportCheerErrorDialog, "error").commitAllowingStateLoss();
					}
				}

				indicator.setVisibility(View.GONE);
			}
			@Override
			public void onFailure(Call<CommonResponse> call, Throwable t) {
				if (getContext() != null  && mReportCheerErrorDialog != null && !mReportCheerErrorDialog.isAdded()) {
					getChildFragmentManager().beginTransaction().add(mReportCheerErrorDialog, "error").commitAllowingStateLoss();
				}

				indicator.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Sends the same fields as reportCheer to the delete endpoint. A code of "00" counts as
	 * success and triggers a reload from page 1 so the removed post disappears.
	 */
	private void deleteCheer (final String seq, final String schedule_info_seq) {

		mDeleteCheerErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
			@Override
			public void onLeftClicked(final String text) {
			}
			@Override
			public void onRightClicked(final String text) {
				mDeleteCheerErrorDialog.dismiss();
				deleteCheer(seq, schedule_info_seq);
			}
		});

		indicator.setVisibility(View.VISIBLE);

		OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).addInterceptor(logging).build();

		Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(getApiURL()).addConverterFactory(GsonConverterFactory.create()).build();

		String userKey = Preferences.getUserKey(getActivity());
		String userInfo = Preferences.getUserInfo(getContext(), "id");
		Preferences.getUserInfo(getContext(), "personal");

		Map<String, String> map = new HashMap<>();
		map.put("os", "a");
		map.put("version", Constants.VERSION);
		map.put("schedule_info_seq", schedule_info_seq);
		map.put("member_id", userInfo);
		map.put("user_key", userKey);

		Call<CommonResponse> call = retrofit.create(API.class).deleteCheer(seq, map);
		call.enqueue(new Callback<CommonResponse>() {
			@Override
			public void onResponse(final Call<CommonResponse> call, final Response<CommonResponse> response) {
				try {
					// Returning here also skips the indicator hide at the end of this callback.
					if (getActivity() == null) return;

					if (response.isSuccessful()) {
						CommonResponse responseBody = response.body();

						if (responseBody != null) {
							// The toast below is shown for every code, so a refusal message from
							// the server still reaches the user even though the list is not
							// reloaded.
							if (responseBody.getCode() != null && responseBody.getCode().equals("00")) {
								mPage = 1;
								gameCheerList(scheduleInfoSeq);
							}

							Toast.makeText(getActivity(), responseBody.getMessage(), Toast.LENGTH_SHORT).show();

						}
					} else {
						if (response.errorBody() != null && getContext() != null && mDeleteCheerErrorDialog != null && !mDeleteCheerErrorDialog.isAdded()) {
							getChildFragmentManager().beginTransaction().add(mDeleteCheerErrorDialog, "error").commitAllowingStateLoss();
						}
					}

				} catch ( Exception e ) {
					e.printStackTrace();
				}

				indicator.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<CommonResponse> call, Throwable t) {
				if (getContext() != null && mDeleteCheerErrorDialog != null && !mDeleteCheerErrorDialog.isAdded()) {
					getChildFragmentManager().beginTransaction().add(mDeleteCheerErrorDialog, "error").commitAllowingStateLoss();
				}
				indicator.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Requests page mPage for the schedule. Page 1 replaces the adapter contents and scrolls to
	 * the top, while later pages are appended. Both callbacks clear mRunning and stop the refresh
	 * spinner and indicator, so that onBottom can load again.
	 */
	private void gameCheerList(final String scheduleSeq) {
		mRunning = true;

		// During a swipe refresh the spinner already shows progress, so the centre indicator is
		// shown only for first loads, paging and retries.
		if (!swipeLayout.isRefreshing()) {
			indicator.setVisibility(View.VISIBLE);
		}

		OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).addInterceptor(logging).build();

		Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(getApiURL()).addConverterFactory(GsonConverterFactory.create()).build();

		String userKey = Preferences.getUserKey(getActivity());

		// Page number and user key go as query values along with the fixed os flag "a" and the app
		// version.
		Call<CheerResponse> call = retrofit.create(API.class).gameCheerList(scheduleSeq, "a", Constants.VERSION, String.valueOf(mPage), userKey);
		call.enqueue(new Callback<CheerResponse>() {

			@Override
			public void onResponse(final Call<CheerResponse> call, final Response<CheerResponse> response) {
				if (response.isSuccessful()) {
					CheerResponse responseBody = response.body();
					if(responseBody != null) {
						// A null list skips every adapter change, but notifyDataSetChanged below
						// still runs.
						if(responseBody.getData().getList() != null) {
							// Page 1 means a fresh load, so old items are dropped and the view is
							// scrolled back to the first row.
							if(mPage == 1) {
								mAdapter.clearItem();
								((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
							}
							// An empty page shows the empty-comment text and leaves isMore and
							// mPage as they were.
							if(responseBody.getData().getList().size() == 0) {
								commentEmpty.setVisibility(View.VISIBLE);
							} else {
								if (responseBody.getData().getIs_more() != null) {
									isMore = responseBody.getData().getIs_more().equals("TRUE");
								}
								commentEmpty.setVisibility(View.GONE);
								mAdapter.addAllItem(responseBody.getData().getList());
								// For example, on page 1 with 20 items and is_more "TRUE", mPage
								// becomes 2 and the next bottom scroll asks for page 2. With
								// "FALSE", mPage stays 1 and onBottom stops loading.
								if (isMore) { mPage++; }
							}
						}
						mAdapter.notifyDataSetChanged();
					}
				}
				else {
					if (response.errorBody() != null && getContext() != null && mGameCheerErrorDialog != null && !mGameCheerErrorDialog.isAdded()) {
						getChildFragmentManager().beginTransaction().add(mGameCheerErrorDialog, "error").commitAllowingStateLoss();
					}
				}

				mRunning = false;
				swipeLayout.setRefreshing(false);
				indicator.setVisibility(View.GONE);
			}
			@Override
			public void onFailure(Call<CheerResponse> call, Throwable t) {
				if (getContext() != null && mGameCheerErrorDialog != null && !mGameCheerErrorDialog.isAdded()) {
					getChildFragmentManager().beginTransaction().add(mGameCheerErrorDialog, "error").commitAllowingStateLoss();
				}

				mRunning = false;
				swipeLayout.setRefreshing(false);
				indicator.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Inner class, so it holds a reference to the fragment. The drawable is loaded once and reused
	 * for every row on every draw.
	 */
	public class DividerItemDecoration extends RecyclerView.ItemDecoration {
		private Drawable mDivider;

		public DividerItemDecoration(Context context) {
			mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.more_divider, null);
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			// Only the row at adapter position 0 gets 4 dp of top space. All other rows get none,
			// and the divider adds no layout offset.
			if ((parent.getChildAdapterPosition(view)) == 0) {
				outRect.top = Utils.dpToPx(parent.getContext(), 4);
			} else {
				outRect.top = Utils.dpToPx(parent.getContext(), 0);
			}
		}

		@Override
		public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
			final int childCount = parent.getChildCount();
			for (int i = 0; i < childCount; i++) {
				final View child = parent.getChildAt(i);
				final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

				// The divider is drawn over the content, starting at the row's bottom edge plus
				// its bottom margin and spanning the full list width. For example, a bottom of 200
				// px, a margin of 0 and a 2 px drawable give bounds from y 200 to 202.
				final int top = child.getBottom() + params.bottomMargin;
				final int bottom = top + mDivider.getIntrinsicHeight();

				mDivider.setBounds(0, top, parent.getWidth(), bottom);
				mDivider.draw(c);
			}
		}
	}
}
