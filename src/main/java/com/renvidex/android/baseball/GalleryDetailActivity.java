/*
 * Shows one gallery post with its image, like count and a paged list of comments, and lets the
 * user like, comment on, delete, report or edit it. Each network action builds its own Retrofit
 * client, sends the gallery or comment seq plus user and device fields, and updates views in the
 * callback. The galleryDetail call fills both the post header and the comment list, and later
 * pages are appended as the scroll view reaches its bottom. Shared fields such as mPage, mRunning,
 * mIsMore and mRetryRequest tie the scroll paging, the reload after a post or delete, and the
 * error-dialog retry together. Most actions first require a login and otherwise offer a dialog
 * that opens LoginActivity.
 */
package com.renvidex.android.baseball;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.renvidex.android.baseball.adapter.GalleryCommentAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.CommentDialogFragment;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.fragment.GalleryBestFragmentList;
import com.renvidex.android.baseball.model.Comment;
import com.renvidex.android.baseball.model.CommonResponse;
import com.renvidex.android.baseball.model.GalleryDetail;
import com.renvidex.android.baseball.model.GalleryDetailResponse;
import com.renvidex.android.baseball.utils.DialogUtils;
import com.renvidex.android.baseball.widget.ScaleImageView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every request method here sets indicator visible before it sends and hides it in both onResponse
 * and onFailure, so the spinner stays up for the whole call.
 */
public class GalleryDetailActivity extends UpBaseActivity implements View.OnClickListener {
    public static final String TAG = "GalleryDetailActivity";
    private Toolbar mToolbar;
    private NestedScrollView mNestedScrollView;
    private ScaleImageView galleryImg;
    private ImageView teamLogo;
    private ImageView btnLike;
    private TextView likeCountText;
    private ImageView btnMore;

    private ImageView commentProfile;
    private TextView commentNick;
    private TextView commentText;
    private TextView commentDate;

    private ImageView userProfile;
    private EditText userInput;
    private LinearLayout btnContainer;
    private TextView btnSend;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private GalleryCommentAdapter mAdapter;

    private boolean mIsLike;
    private String galleryTitle;
    private String gallerySeq;
    /**
     * Author key of the post from the latest detail response; btn_more compares it with the
     * logged-in user key to pick the modify/delete menu or the block/report menu. It is null until
     * the first response arrives.
     */
    private String galleryUserKey;
    /**
     * Large image URL from the detail response; it is loaded into galleryImg and passed to
     * GalleryZoomActivity when the image is tapped.
     */
    private String galleryOriginalLink;
    /**
     * Large author photo URL; it stays null until a detail response has been applied, so a tap on
     * commentProfile before then sends a null image_link.
     */
    private String mProfileImg;
    /**
     * Local copy of the like count; settingLike sets it from the server and likeGallery adjusts it
     * by one per "00" or "13" reply without reloading.
     */
    private int likeCount;

    /**
     * Whether the server reported more comment pages; the scroll listener only loads the next page
     * while it is true.
     */
    private boolean mIsMore;
    /**
     * True from the start of galleryDetail until its onResponse or onFailure, so a second
     * bottom-of-scroll event cannot start an overlapping page request.
     */
    private boolean mRunning=false;
    /**
     * Static flag checked in onResume; any code that sets it makes this screen reload page 1 the
     * next time it resumes.
     */
    public static boolean simpleRefresh;

    /**
     * Comment page to request next; 1 means the list is cleared and refilled, higher values append
     * to what is already shown.
     */
    private int mPage;

    /**
     * Shared network-error dialog for the post, like, delete and report calls; its retry button
     * runs mRetryRequest.
     */
    private ConfirmDialogFragment mRegisCommentErrorDialog;
    /**
     * Network-error dialog for galleryDetail only; its retry calls galleryDetail again with the
     * current mPage.
     */
    private ConfirmDialogFragment mGalleryDetailErrorDialog;
    /**
     * Set as the first step of each write action so the error dialog can repeat it; the comment
     * methods capture the comment seq in the lambda.
     */
    private Runnable mRetryRequest;
    private ProgressBar indicator;
    /**
     * Rounded-corner Picasso transform with a 1dp grey border, built in initProfile and reused for
     * the author photo once detail data arrives.
     */
    private Transformation transformation;
    private LinearLayout mContainerLike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_detail);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mNestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        galleryImg = (ScaleImageView) findViewById(R.id.gallery_img);
        teamLogo = (ImageView) findViewById(R.id.team_logo);
        btnLike = (ImageView) findViewById(R.id.btn_like);
        likeCountText = (TextView) findViewById(R.id.like_count);
        btnMore = (ImageView) findViewById(R.id.btn_more);

        commentProfile = (ImageView) findViewById(R.id.comment_profile);
        commentNick = (TextView) findViewById(R.id.comment_nick);
        commentText = (TextView) findViewById(R.id.comment_text);
        commentDate = (TextView) findViewById(R.id.comment_date);

        userProfile = (ImageView) findViewById(R.id.user_profile);
        userInput = (EditText) findViewById(R.id.user_input);
        btnContainer = (LinearLayout) findViewById(R.id.btn_container);
        btnSend = (TextView) findViewById(R.id.btn_send);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        indicator = (ProgressBar) findViewById(R.id.indicator);
        mContainerLike = (LinearLayout)findViewById(R.id.mContainerLike);

        // Order matters here: initGetIntent must run before initToolbar so the title is set,
        // initRecycler must run before mAdapter gets its click listener below, and initProfile
        // must build transformation before galleryDetail can deliver data that uses it.
        initGetIntent();
        initToolbar();
        initDialog();
        initRecycler();
        initData();
        initProfile();

        // Load the next comment page once the bottom of the scroll view is reached
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll is exactly at the bottom; for example with a 2400px
                // child inside a 1800px view it triggers at scrollY 600.
                if(scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && mIsMore && !mRunning){
                    // mPage is raised before the request, so a failed load that the user retries
                    // from the error dialog asks for the same page again.
                    mPage++;
                    galleryDetail();
                }
            }
        });

        userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the send button disabled with muted colours while the field is empty and
                // enabled with the accent colour once it has any text.
                if(userInput.getText().length() == 0) {
                    btnSend.setEnabled(false);
                    btnSend.setTextColor(ResourcesCompat.getColor(getResources(), R.color.cheer_button_color, null));
                    btnContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.cheer_button_bg_color, null));
                } else {
                    btnSend.setEnabled(true);
                    btnSend.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
                    btnContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapter reports which comment was tapped; the handler picks a dialog by comparing
        // that comment's author key with the logged-in user key.
        mAdapter.setOnClickedListener(new GalleryCommentAdapter.OnClickedListener() {
            @Override
            public void onClicked(final Comment item, PointF cliked_point, int position) {
                final String userKey = Preferences.getUserKey(GalleryDetailActivity.this);
                // Own comment: a confirmation dialog whose right button deletes it. Anyone else's:
                // a block/report dialog.
                if(userKey.equals(item.getUser_key())){
                    String left = getString(R.string.cancel);
                    String right = getString(R.string.ok);
                    final ConfirmDialogFragment deleteComment = ConfirmDialogFragment.newInstance(getString(R.string.delete_message), left, right, true);
                    deleteComment.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
                        @Override
                        public void onLeftClicked(String tag) {

                        }

                        @Override
                        public void onRightClicked(String tag) {
                            // If the user is no longer logged in when confirming, nothing is sent
                            // and no login prompt is shown.
                            if(Preferences.isLogin(GalleryDetailActivity.this))
                            deleteComment(item.getBaseball_gallery_comment_seq());
                        }
                    });
                    deleteComment.setCancelable(true);
                    // The dialog fragment is added by a transaction with a tag instead of being
                    // shown through show().
                    getSupportFragmentManager().beginTransaction().add(deleteComment,"delete").commit();
                }else {

                    final CommentDialogFragment commentDialog = CommentDialogFragment.newInstance(getString(R.string.block), getString(R.string.report), false);
                    commentDialog.setOnClickListener(new CommentDialogFragment.OnClickListener() {
                        @Override
                        public void onLeftClicked(String tag) {
                        }

                        @Override
                        public void onRightClicked(String tag) {
                            // Reporting needs a login; otherwise the same login prompt used
                            // elsewhere on this screen is shown.
                            if(Preferences.isLogin(GalleryDetailActivity.this))
                                reportComment(item.getBaseball_gallery_comment_seq());

                            else{
                                AlertDialog.Builder builder = new AlertDialog.Builder(GalleryDetailActivity.this);
                                builder.setMessage(R.string.log_in_message)
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                                Intent intent = new Intent(GalleryDetailActivity.this, LoginActivity.class);
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }
                    });
                    commentDialog.setCancelable(true);
                    getSupportFragmentManager().beginTransaction().add(commentDialog, "report").commit();
                }

            }
        });

        btnLike.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnMore.setOnClickListener(this);

        commentProfile.setOnClickListener(this);
        galleryImg.setOnClickListener(this);

        // First load with mPage at 1 from initData, which clears the list and fills the header.
        galleryDetail();
        loadBanner();
    }

    /**
     * Creates both error dialogs once so the callbacks can test isAdded and avoid adding the same
     * fragment twice.
     */
    private void initDialog() {
        mRegisCommentErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {

            }

            @Override
            public void onRightClicked(String tag) {
                mRegisCommentErrorDialog.dismiss();
                // This same dialog is shown for post, like, delete and report failures; its retry
                // repeats the last of them (a comment post with whatever text is in the field now).
                mRetryRequest.run();
            }
        });
        mGalleryDetailErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onLeftClicked(String tag) {

            }

            @Override
            public void onRightClicked(String tag) {
                mGalleryDetailErrorDialog.dismiss();
                // Retries with whatever mPage holds now, so a failed next-page load is requested
                // again rather than skipped.
                galleryDetail();
            }
        });
    }

    /**
     * Builds the shared rounded transformation and shows the logged-in user's photo next to the
     * input field, or a placeholder when the stored photo value is empty.
     */
    private void initProfile() {
        transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#FFCCCCCC"))
                .borderWidthDp(1)
                .cornerRadiusDp(30)
                .oval(false)
                .build();

        if(!Preferences.getUserInfo(this, "photo").equals("")){
            Picasso.with(userProfile.getContext())
                    .load(Preferences.getUserInfo(this, "photo"))
                    .fit()
                    .transform(transformation)
                    .into(userProfile);
        }else {
            Picasso.with(userProfile.getContext())
                    .load(R.drawable.profile_noimg_2)
                    .fit()
                    .transform(transformation)
                    .into(userProfile);
        }
    }

    /**
     * Starting page for the comment list; reload paths set mPage back to 1 in the same way.
     */
    private void initData() {
        mPage = 1;
    }

    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new GalleryCommentAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Reads the title and gallery seq that the caller passed; gallerySeq is used as the path value
     * of every post-level request, so a missing extra leaves it null.
     */
    private void initGetIntent() {
        if(getIntent() == null) return;

        galleryTitle = getIntent().getStringExtra("title");
        gallerySeq = getIntent().getStringExtra("seq");
        mIsLike = getIntent().getBooleanExtra("isLike", false);
    }

    private void initToolbar(){
        setSupportActionBar(mToolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setHomeAsUpIndicator(R.drawable.btn_close);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The intent title is only shown until the first detail response, when
            // settingActionBar replaces it with the author nickname.
            actionBar.setTitle(galleryTitle);
        }
        mToolbar.setTitleTextColor(0xFFFFFFFF);
    }

    /**
     * Dispatches taps on like, more, send, the author photo and the gallery image.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_like:
                if(Preferences.isLogin(GalleryDetailActivity.this)) {
                    // The refresh flags of the gallery list screens are set before the request is
                    // sent, whatever its result.
                    GalleryBestFragmentList.simpleRefresh = true;
                    GalleryBestActivity.simpleRefresh = true;
                    likeGallery();
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(GalleryDetailActivity.this);
                    builder.setMessage(R.string.log_in_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    Intent intent = new Intent(GalleryDetailActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                break;
            case R.id.btn_more:
                if(Preferences.isLogin(GalleryDetailActivity.this)) {
                    String userKey = Preferences.getUserKey(GalleryDetailActivity.this);

                    // If galleryUserKey is still null because no detail response has arrived yet,
                    // equals returns false and the block/report menu is shown.
                    if (userKey.equals(galleryUserKey)) {
                        final CommentDialogFragment commentDialog = CommentDialogFragment.newInstance(getString(R.string.modify), getString(R.string.delete), true);
                        commentDialog.setOnClickListener(new CommentDialogFragment.OnClickListener() {
                            @Override
                            public void onLeftClicked(String tag) {
                                Intent i = new Intent(GalleryDetailActivity.this, GalleryModifyActivity.class);
                                i.putExtra("seq", gallerySeq);
                                // Opens the edit screen for this post with request code 7000,
                                // passing the same seq.
                                startActivityForResult(i, 7000);
                            }

                            @Override
                            public void onRightClicked(String tag) {
                                deleteGallery();
                            }
                        });
                        commentDialog.setCancelable(true);
                        getSupportFragmentManager().beginTransaction().add(commentDialog, "modify").commit();
                    } else {
                        final CommentDialogFragment commentDialog = CommentDialogFragment.newInstance(getString(R.string.block), getString(R.string.report), false);
                        commentDialog.setOnClickListener(new CommentDialogFragment.OnClickListener() {
                            @Override
                            public void onLeftClicked(String tag) {
                            }

                            @Override
                            public void onRightClicked(String tag) {
                                reportGallery();
                            }
                        });
                        commentDialog.setCancelable(true);
                        getSupportFragmentManager().beginTransaction().add(commentDialog, "report").commit();
                    }
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(GalleryDetailActivity.this);
                    builder.setMessage(R.string.log_in_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    Intent intent = new Intent(GalleryDetailActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                break;
            case R.id.btn_send:
                if(Preferences.isLogin(GalleryDetailActivity.this)) {
                    // An empty field shows the hint toast; 200 or more characters shows the limit
                    // toast, so the longest comment sent is 199 characters.
                    if (userInput.getText().toString().length() > 0) {
                        if (userInput.getText().length() >= 200) {
                            Toast.makeText(getApplicationContext(), R.string.comment_limit, Toast.LENGTH_SHORT).show();
                        } else {
                            // The button stays disabled while the post is in flight and
                            // regisComment re-enables it in both callbacks, which blocks a double
                            // send.
                            btnSend.setEnabled(false);
                            regisComment();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), R.string.comment_hint, Toast.LENGTH_SHORT).show();
                    }
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(GalleryDetailActivity.this);
                    builder.setMessage(R.string.log_in_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    Intent intent = new Intent(GalleryDetailActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                break;
            case R.id.comment_profile:
            {
                Intent intent = new Intent(this, GalleryZoomActivity.class);
                intent.putExtra("nick", galleryTitle);
                // Sends the large author photo under image_link and the current title under nick.
                intent.putExtra("image_link", mProfileImg);
                startActivity(intent);
            }
            break;
            case R.id.gallery_img:
            {
                Intent intent = new Intent(this, GalleryZoomActivity.class);
                intent.putExtra("nick", galleryTitle);
                intent.putExtra("image_link", galleryOriginalLink);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Reports the post; any successful body's message is shown as a toast whatever its code, and
     * HTTP errors or failures raise the shared error dialog.
     */
    private void reportGallery() {
        mRetryRequest = this::reportGallery;
        indicator.setVisibility(View.VISIBLE);
        // A new OkHttp client with a 10 second connect and 30 second read timeout is built for
        // every call, the same way in each request method here.
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .build())
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String member_id = Preferences.getUserInfo(this, "id");
        String user_key = Preferences.getUserKey(this);
        Preferences.getUserInfo(this, "personal");
        // Common form fields: os "a", the app version, and the stored member id and user key.
        Map<String, String> params = new HashMap<>();
        params.put("os", "a");
        params.put("version", Constants.VERSION);
        params.put("member_id", member_id);
        params.put("user_key", user_key);

        retrofit.create(API.class)
                .reportGallery(gallerySeq, params)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                        if (response.isSuccessful()) {
                            final CommonResponse result = response.body();
                            if (result != null) {
                                Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if(response.errorBody() != null) {
                            // The isAdded check avoids adding the same dialog fragment twice when
                            // a second failure arrives while it is already shown.
                            if((mRegisCommentErrorDialog != null) && (!mRegisCommentErrorDialog.isAdded())) {
                                // commitAllowingStateLoss lets the dialog be added even if the
                                // callback arrives after the activity state was saved, where
                                // commit would throw.
                                getSupportFragmentManager().beginTransaction().add(mRegisCommentErrorDialog, "error").commitAllowingStateLoss();
                            }

                        }
                        indicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable thr) {
                        if((mRegisCommentErrorDialog != null) && (!mRegisCommentErrorDialog.isAdded())) {
                            getSupportFragmentManager().beginTransaction().add(mRegisCommentErrorDialog, "error").commitAllowingStateLoss();
                        }
                        indicator.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Deletes the post; on code "00" it flags GalleryBestActivity to refresh, returns RESULT_OK to
     * the caller and closes this screen.
     */
    private void deleteGallery() {
        mRetryRequest = this::deleteGallery;
        indicator.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .build())
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String member_id = Preferences.getUserInfo(this, "id");
        String user_key = Preferences.getUserKey(this);
        Preferences.getUserInfo(this, "personal");
        Map<String, String> params = new HashMap<>();
        params.put("os", "a");
        params.put("version", Constants.VERSION);
        params.put("member_id", member_id);
        params.put("user_key", user_key);

        retrofit.create(API.class)
                .deleteGallery(gallerySeq, params)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                        if (response.isSuccessful()) {
                            final CommonResponse result = response.body();
                            if (result != null) {
                                if((result.getCode() != null) && (result.getCode().equals("00"))) {
                                    GalleryBestActivity.simpleRefresh = true;
                                    setResult(RESULT_OK);
                                    finish();
                                }
                                // The toast uses the application context, so the server message
                                // still shows after finish has closed the activity.
                                Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if(response.errorBody() != null) {
                            if((mRegisCommentErrorDialog != null) && (!mRegisCommentErrorDialog.isAdded())) {
                                getSupportFragmentManager().beginTransaction().add(mRegisCommentErrorDialog, "error").commitAllowingStateLoss();
                            }

                        }
                        indicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable thr) {
                        if((mRegisCommentErrorDialog != null) && (!mRegisCommentErrorDialog.isAdded())) {
                            getSupportFragmentManager().beginTransaction().add(mRegisCommentErrorDialog, "error").commitAllowingStateLoss();
                        }
                        indicator.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Toggles the like; the server reply code decides the direction, and the count and icon are
     * changed locally without reloading the post.
     */
    private void likeGallery() {
        mRetryRequest = this::likeGallery;
        indicator.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .build())
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Like requests identify the device as well as the user, through device_id and ssa_id,
        // instead of member_id.
        String user_key = Preferences.getUserKey(this);
        String device_id = Utils.getDevId(this);
        String ssa_id = Utils.getSSAIDFromMD5(this);
        Map<String, String> params = new HashMap<>();
        params.put("os", "a");
        params.put("version", Constants.VERSION);
        params.put("user_key", user_key);
        params.put("device_id", device_id);
        params.put("ssa_id", ssa_id);


        retrofit.create(API.class)
                .likeGallery(gallerySeq, params)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                        if (response.isSuccessful()) {
                            final CommonResponse result = response.body();
                            if (result != null) {
                                // Code "00" selects the icon and adds one; code "13" clears it and
                                // subtracts one, floored at zero. Example: a count of 0 with "13"
                                // becomes -1 and is reset to 0, then the text shows 0. Any other
                                // non-null code rewrites the text with the unchanged count.
                                if(result.getCode() != null) {
                                    if((result.getCode().equals("00"))) {
                                        btnLike.setImageResource(R.drawable.btn_gallery_v_like_sel);
                                        likeCount++;
                                    }
                                    if((result.getCode().equals("13"))) {
                                        btnLike.setImageResource(R.drawable.btn_gallery_v_like_nor);
                                        likeCount--;
                                        if(likeCount<0)likeCount=0;
                                    }
                                    likeCountText.setText(getResources().getString(R.string.comment_like_count, likeCount));
                                }
                                Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if(response.errorBody() != null) {
                            if((mRegisCommentErrorDialog != null) && (!mRegisCommentErrorDialog.isAdded())) {
                                getSupportFragmentManager().beginTransaction().add(mRegisCommentErrorDialog, "error").commitAllowingStateLoss();
                            }

                        }
                        indicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable thr) {
                        if((mRegisCommentErrorDialog != null) && (!mRegisCommentErrorDialog.isAdded())) {
                            getSupportFragmentManager().beginTransaction().add(mRegisCommentErrorDialog, "error").commitAllowingStateLoss();
                        }
                        indicator.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Posts the field's text as a comment; on "00" it hides the keyboard, clears the field and
     * reloads comments from page 1.
     */
    private void regisComment() {
        mRetryRequest = this::regisComment;
        indicator.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .build())
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String member_id = Preferences.getUserInfo(this, "id");
        String user_key = Preferences.getUserKey(this);
        // The text is read when the request is built, so a retry from the error dialog sends
        // whatever the field holds at that moment.
        String et = userInput.getText().toString();
        Preferences.getUserInfo(this, "personal");
        Map<String, String> params = new HashMap<>();
        params.put("os", "a");
        params.put("version", Constants.VERSION);
        params.put("member_id", member_id);
        params.put("user_key", user_key);
        params.put("comment", et);

        retrofit.create(API.class)
                .regisComment(gallerySeq, params)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                        if (response.isSuccessful()) {
                            final CommonResponse result = response.body();
                            if (result != null) {
                                if((result.getCode() != null) && (result.getCode().equals("00"))) {
                                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

                                    if (null!=imm) {
                                        imm.hideSoftInputFromWindow(userInput.getWindowToken(), 0);
                                    }
                                    // Clearing the field fires the text watcher, which disables
                                    // the button; the setEnabled(true) further down then runs
                                    // after it, so the button ends enabled and a tap reaches the
                                    // empty-field hint toast.
                                    userInput.setText("");

                                    mPage = 1;
                                    galleryDetail();
                                }
                                Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if(response.errorBody() != null) {
                            if((mRegisCommentErrorDialog != null) && (!mRegisCommentErrorDialog.isAdded())) {
                                getSupportFragmentManager().beginTransaction().add(mRegisCommentErrorDialog, "error").commitAllowingStateLoss();
                            }

                        }
                        btnSend.setEnabled(true);
                        indicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable thr) {
                        if((mRegisCommentErrorDialog != null) && (!mRegisCommentErrorDialog.isAdded())) {
                            getSupportFragmentManager().beginTransaction().add(mRegisCommentErrorDialog, "error").commitAllowingStateLoss();
                        }
                        btnSend.setEnabled(true);
                        indicator.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Deletes one comment by its seq and, on code "00", reloads the list from page 1 so the
     * removed comment disappears.
     */
    private void deleteComment(String comment_seq) {
        mRetryRequest = () -> deleteComment(comment_seq);
        indicator.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .build())
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String member_id = Preferences.getUserInfo(this, "id");
        String user_key = Preferences.getUserKey(this);
        Preferences.getUserInfo(this, "personal");
        Map<String, String> params = new HashMap<>();
        params.put("os", "a");
        params.put("version", Constants.VERSION);
        params.put("member_id", member_id);
        params.put("user_key", user_key);

        retrofit.create(API.class)
                .deleteComment(comment_seq, params)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                        if (response.isSuccessful()) {
                            final CommonResponse result = response.body();
                            if (result != null) {
                                if((result.getCode() != null) && (result.getCode().equals("00"))) {
                                    // Resetting mPage before galleryDetail makes settingComment
                                    // clear the adapter and scroll to the top instead of
                                    // appending.
                                    mPage = 1;
                                    galleryDetail();
                                }
                                Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if(response.errorBody() != null) {
                            if((mRegisCommentErrorDialog != null) && (!mRegisCommentErrorDialog.isAdded())) {
                                getSupportFragmentManager().beginTransaction().add(mRegisCommentErrorDialog, "error").commitAllowingStateLoss();
                            }

                        }
                        indicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable thr) {
                        if((mRegisCommentErrorDialog != null) && (!mRegisCommentErrorDialog.isAdded())) {
                            getSupportFragmentManager().beginTransaction().add(mRegisCommentErrorDialog, "error").commitAllowingStateLoss();
                        }
                        indicator.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Reports one comment; like reportGallery it only shows the server message and changes nothing
     * on screen.
     */
    private void reportComment(String comment_seq) {
        mRetryRequest = () -> reportComment(comment_seq);
        indicator.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .build())
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String member_id = Preferences.getUserInfo(this, "id");
        String user_key = Preferences.getUserKey(this);
        Preferences.getUserInfo(this, "personal");
        Map<String, String> params = new HashMap<>();
        params.put("os", "a");
        params.put("version", Constants.VERSION);
        params.put("member_id", member_id);
        params.put("user_key", user_key);

        retrofit.create(API.class)
                .reportComment(comment_seq, params)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                        if (response.isSuccessful()) {
                            final CommonResponse result = response.body();
                            if (result != null) {
                                Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if(response.errorBody() != null) {
                            if((mRegisCommentErrorDialog != null) && (!mRegisCommentErrorDialog.isAdded())) {
                                getSupportFragmentManager().beginTransaction().add(mRegisCommentErrorDialog, "error").commitAllowingStateLoss();
                            }

                        }
                        indicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable thr) {
                        if((mRegisCommentErrorDialog != null) && (!mRegisCommentErrorDialog.isAdded())) {
                            getSupportFragmentManager().beginTransaction().add(mRegisCommentErrorDialog, "error").commitAllowingStateLoss();
                        }
                        indicator.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads the post header and one page of comments for gallerySeq; mPage selects the page and
     * settingData applies the result.
     */
    private void galleryDetail() {
        // Set before sending and cleared in both callbacks, so the scroll listener stays idle
        // while this request is in flight.
        mRunning = true;
        indicator.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .build())
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String user_key = Preferences.getUserKey(this);
        String device_id = Utils.getDevId(this);
        String ssa_id = Utils.getSSAIDFromMD5(this);

        Map<String, String> params = new HashMap<>();
        params.put("user_key", user_key);
        // Page numbers start at 1; the header data is applied again on every page load, not only
        // the first.
        params.put("page", String.valueOf(mPage));
        params.put("device_id", device_id);
        params.put("ssa_id", ssa_id);
        params.put("os", "a");
        params.put("version", Constants.VERSION);

        retrofit.create(API.class)
                .galleryDetail(gallerySeq, params)
                .enqueue(new Callback<GalleryDetailResponse>() {
                    @Override
                    public void onResponse(Call<GalleryDetailResponse> call, Response<GalleryDetailResponse> response) {

                        if (response.isSuccessful()) {
                            final GalleryDetailResponse result = response.body();
                            if(result != null) {
                                // A successful response with a null body changes nothing on screen
                                // but still clears mRunning below.
                                settingData(result.getData());
                            }

                        } else if(response.errorBody() != null) {
                            // Uses the detail error dialog, so its retry reloads data instead of
                            // running mRetryRequest.
                            if((mGalleryDetailErrorDialog != null) && (!mGalleryDetailErrorDialog.isAdded())) {
                                getSupportFragmentManager().beginTransaction().add(mGalleryDetailErrorDialog, "error").commitAllowingStateLoss();
                            }

                        }
                        mRunning = false;
                        indicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<GalleryDetailResponse> call, Throwable thr) {
                        if((mGalleryDetailErrorDialog != null) && (!mGalleryDetailErrorDialog.isAdded())) {
                            getSupportFragmentManager().beginTransaction().add(mGalleryDetailErrorDialog, "error").commitAllowingStateLoss();
                        }
                        mRunning = false;
                        indicator.setVisibility(View.GONE);
                    }
                });
    }

    private void settingData(GalleryDetailResponse.Data data) {
        if(data == null) return;

        // The header is applied before the comments; if settingGalleryDetail finishes the
        // activity, the comments are still added to the adapter.
        settingGalleryDetail(data.getGallery_detail_data());
        settingComment(data.getComment());
    }

    private void settingComment(GalleryDetailResponse.CommentList commentList) {
        if(commentList == null) return;
        // Page 1 replaces the list and returns to the top; other pages keep existing items and
        // append.
        if(mPage == 1){
            mAdapter.clearItem();
            mNestedScrollView.scrollTo(0,0);
        }
        // A null is_more keeps the previous mIsMore; any other value counts as more pages only
        // when it equals "TRUE" ignoring case.
        if(commentList.getIs_more() != null){
            mIsMore = (commentList.getIs_more().equalsIgnoreCase("TRUE"));
        }

        mAdapter.addAllItem(commentList.getList());
    }

    /**
     * Fills the post header from the detail data; a blank team_info_seq is treated as no data,
     * shows a long toast and closes the screen before any view is set.
     */
    private void settingGalleryDetail(GalleryDetail data) {
        if (data == null)
            return;
        if(TextUtils.isEmpty(data.getTeam_info_seq())) {
            Toast.makeText(getApplicationContext(), "데이터가 없습니다.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        mProfileImg = data.getLogin_photo_l();
        galleryUserKey = data.getUser_key();
        // settingActionBar replaces galleryTitle with the author nickname first, so
        // settingProfileImgAndContent and the zoom screen use that nickname.
        settingActionBar(data.getLogin_nick());
        settingImgAndLogo(data);
        settingProfileImgAndContent(data.getLogin_photo(), data.getComment());
        settingLike(data.getLike_cnt(), data.getLike_yn());

        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
        // r_date is taken as seconds and multiplied by 1000 for the Timestamp; for example 60
        // becomes 60000 ms. It is formatted as yyyy-MM-dd HH:mm:ss before
        // Utils.PeriodTimeGenerator builds the shown text.
        Timestamp todayDate = new Timestamp(data.getR_date()*1000L);
        commentDate.setText(Utils.PeriodTimeGenerator(this, sdfNow.format(todayDate)));
    }

    /**
     * A non-empty photo URL is loaded with fit and falls back to the placeholder on error; an
     * empty or null one loads the placeholder at 28dp square.
     */
    private void settingProfileImgAndContent(String profile, String text) {
        if(profile!= null && profile.length() > 0) {
            Picasso.with(commentProfile.getContext())
                    .load(profile)
                    .fit()
                    .error(R.drawable.profile_noimg_2)
                    .transform(transformation)
                    .into(commentProfile);
        }else{
            Picasso.with(commentProfile.getContext())
                    .load(R.drawable.profile_noimg_2)
                    .resize(Utils.dpToPx(this, 28), Utils.dpToPx(this, 28))
                    .transform(transformation)
                    .into(commentProfile);
        }
        commentNick.setText(galleryTitle);
        commentText.setText(text);

    }
    /**
     * Expects isLike to be non-null; only exactly "Y" shows the selected icon, any other value
     * shows the normal one.
     */
    private void settingLike(int likeCnt, String isLike) {
        likeCount = likeCnt;
        likeCountText.setText(getResources().getString(R.string.comment_like_count, likeCount));
        if(isLike.equals("Y")) {
            btnLike.setImageResource(R.drawable.btn_gallery_v_like_sel);
        }else
            btnLike.setImageResource(R.drawable.btn_gallery_v_like_nor);
    }

    /**
     * Also stores the large image URL so a tap on the image can open it in GalleryZoomActivity.
     */
    private void settingImgAndLogo(GalleryDetail data) {
        galleryOriginalLink = data.getImg_url_l();
        Picasso.with(teamLogo.getContext())
                .load(Utils.getTeamLogoImage(data.getTeam_info_seq()))
                .into(teamLogo);

        Picasso.with(galleryImg.getContext())
                .load(galleryOriginalLink)
                .into(galleryImg);
    }

    /**
     * Keeps galleryTitle in step with the toolbar, since it is also used for commentNick and the
     * zoom screen's nick extra.
     */
    private void settingActionBar(String title) {
        galleryTitle = title;
        final ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle(galleryTitle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading so a single request to refresh triggers one reload
        // of page 1.
        if(simpleRefresh) {
            simpleRefresh=false;
            mPage = 1;
            galleryDetail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Hides the soft keyboard from the input's window before the activity is torn down.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        if (null!=imm) {
            imm.hideSoftInputFromWindow(userInput.getWindowToken(),0);
        }
        super.onDestroy();
    }

}
