/*
 * Screen for posting one photo with a comment, tagged to one team. onCreate reads the image path,
 * the home and away team seqs and names, and a detail flag from the Intent, then shows the photo.
 * In detail mode the user picks from two fixed logos; otherwise the user picks from a horizontal
 * list loaded from the server. Every picker writes the chosen seq into mSelectedTeamSeq, which the
 * complete button checks before uploading the photo and comment as multipart. The order in
 * onCreate matters: checkIntent fills the fields initData reads, and initData creates the list and
 * RequestManager that initRecycler hands to the adapter.
 */
package com.renvidex.android.baseball;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.renvidex.android.baseball.adapter.GalleryWriteTeamAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;
import com.renvidex.android.baseball.model.CommonResponse;
import com.renvidex.android.baseball.model.GalleryWriteTeamItem;
import com.renvidex.android.baseball.model.Team;
import com.renvidex.android.baseball.model.TeamResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GalleryWriteActivity extends SubBaseActivity
        implements View.OnClickListener, GalleryWriteTeamAdapter.ItemClickListener {
    public static final String TAG = GalleryWriteActivity.class.getSimpleName();
    private Toolbar mToolbar;

    private TextView btnComplete;
    private ProgressBar indicator;

    private ImageView galleryImage; // 선택된 사진 ImageView

    private EditText galleryText;

    private FrameLayout btnAwayLogo;
    private FrameLayout btnHomeLogo;

    private RoundedImageView homeLogo;
    private RoundedImageView awayLogo;
    private RoundedImageView homeLogoOverlap;
    private RoundedImageView awayLogoOverlap;

    private TextView awayTeamName;
    private TextView homeTeamName;

    private String mSelectedImage;
    private String mHomeTeamSeq;
    private String mHomeTeamName;
    private String mAwayTeamSeq;
    private String mAwayTeamName;

    /**
     * From the "is_detail" extra, false when absent. It picks the fixed home/away pair over the
     * server team list.
     */
    private boolean mIsDetail;

    /**
     * Network error dialog. Its right button retries regisGallery with the stored file.
     */
    private ConfirmDialogFragment mRegisGalleryErrorDialog;

    /**
     * Empty string means no team chosen, and onClick refuses to submit while it stays empty. Any
     * non-empty value is sent as the first argument of api.regisGallery.
     */
    private String mSelectedTeamSeq = "";

    /**
     * Shared with the adapter by reference. It is created in initData and filled by settingData,
     * which then notifies the adapter.
     */
    private ArrayList<GalleryWriteTeamItem> mTeamData;
    private RecyclerView mRecycler;
    private GalleryWriteTeamAdapter mTeamAdapter;
    private LinearLayout mContainerTeam;

    private RequestManager mRequestManager;
    /**
     * Last file built by the complete button, kept so the error dialog's retry can resend it
     * without rebuilding.
     */
    private File file;
    /**
     * 100 marks "nothing picked yet"; otherwise it holds the last clicked list index. OnItemClick
     * uses it to refresh the previous item.
     */
    private int mPositionPointer = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery_write);
        init();
        initToolbar();
        checkIntent(getIntent());
        initData();
        initDialog();
        initRecycler();
        searchTeam();
        loadBanner();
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
     * Only the right button has behaviour. It closes the dialog and sends the same file again, so
     * the retry repeats the last upload exactly.
     */
    private void initDialog() {
        mRegisGalleryErrorDialog = DialogUtils.createNetworkErrorDialog(this, new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onRightClicked(String tag) {
                mRegisGalleryErrorDialog.dismiss();
                regisGallery(file);
            }

            @Override
            public void onLeftClicked(String tag) {

            }
        });
    }

    /**
     * Binds all views and routes the complete button and both logo frames to onClick. List items
     * report through OnItemClick instead.
     */
    private void init() {
        mToolbar = findViewById(R.id.toolbar);

        btnComplete = findViewById(R.id.btn_complete);
        indicator = findViewById(R.id.indicator);

        galleryImage = findViewById(R.id.gallery_image);
        galleryText = findViewById(R.id.gallery_text);

        btnAwayLogo = findViewById(R.id.btn_away_logo);
        btnHomeLogo = findViewById(R.id.btn_home_logo);

        homeLogo = findViewById(R.id.home_logo);
        awayLogo = findViewById(R.id.away_logo);
        awayLogoOverlap = findViewById(R.id.away_logo_overlap);
        homeLogoOverlap = findViewById(R.id.home_logo_overlap);

        homeTeamName = findViewById(R.id.home_team_name);
        awayTeamName = findViewById(R.id.away_team_name);

        mContainerTeam = findViewById(R.id.mContainerTeam);
        mRecycler = findViewById(R.id.gallery_write_recycler);

        btnComplete.setOnClickListener(this);
        btnAwayLogo.setOnClickListener(this);
        btnHomeLogo.setOnClickListener(this);
    }

    /**
     * Builds a horizontal list. setHasFixedSize is safe here because the list's own size does not
     * depend on its content.
     */
    private void initRecycler() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        ((LinearLayoutManager)manager).setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setHasFixedSize(true);

        mRecycler.setLayoutManager(manager);
        mTeamAdapter = new GalleryWriteTeamAdapter(GalleryWriteActivity.this, mTeamData, mRequestManager);
        mTeamAdapter.setmClickListener(this);
        mRecycler.setAdapter(mTeamAdapter);
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard tied to the comment field's window before the Activity goes away.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(galleryText.getWindowToken(), 0);
        }
        super.onDestroy();
    }

    /**
     * Creates the shared list and Glide manager, then shows the selected photo. It also switches
     * between the two team pickers.
     */
    private void initData() {
        mTeamData = new ArrayList<>();
        mRequestManager = Glide.with(this);

        Picasso.with(galleryImage.getContext()).load("file://" + mSelectedImage).into(galleryImage);

        // Detail mode shows the fixed home/away pair with names and logos and hides the list.
        // Non-detail mode does the reverse.
        if(mIsDetail) {
           mContainerTeam.setVisibility(View.VISIBLE);
           mRecycler.setVisibility(View.GONE);
           homeTeamName.setText(mHomeTeamName);
           awayTeamName.setText(mAwayTeamName);

           // One rounded transformation with a 1dp grey border and 30dp corners is reused for both
           // logos.
           Transformation transformation = new RoundedTransformationBuilder()
                   .borderColor(Color.parseColor("#FFCCCCCC"))
                   .borderWidthDp(1)
                   .cornerRadiusDp(30)
                   .oval(false)
                   .build();

           Picasso.with(homeLogo.getContext()).
                   load(Utils.getTeamLogoImage(mHomeTeamSeq))
                   .fit()
                   .transform(transformation)
                   .into(homeLogo);
           Picasso.with(awayLogo.getContext()).
                   load(Utils.getTeamLogoImage(mAwayTeamSeq))
                   .fit()
                   .transform(transformation)
                   .into(awayLogo);

       } else {
           mContainerTeam.setVisibility(View.GONE);
           mRecycler.setVisibility(View.VISIBLE);
       }
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.btn_top_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        mToolbar.setTitleTextColor(Color.WHITE);
    }

    /**
     * It tests getIntent() rather than the parameter. From onCreate both are the same object. A
     * missing string extra leaves its field null.
     */
    private void checkIntent(Intent intent) {
        if(getIntent() == null) {
            return;
        }
        mSelectedImage = intent.getStringExtra("image");
        mHomeTeamSeq = intent.getStringExtra("home_team_seq");
        mHomeTeamName = intent.getStringExtra("home_team_name");
        mAwayTeamSeq = intent.getStringExtra("away_team_seq");
        mAwayTeamName = intent.getStringExtra("away_team_name");
        mIsDetail = intent.getBooleanExtra("is_detail", false);

    }

    /**
     * Shows the spinner and disables the complete button until a callback re-enables it, which
     * blocks double submits. A fresh OkHttp client with 10s connect and 30s read timeouts is built
     * on each call.
     */
    private void regisGallery(File file) {
        indicator.setVisibility(View.VISIBLE);
        btnComplete.setEnabled(false);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        API api = retrofit.create(API.class);
        String id = Preferences.getUserInfo(GalleryWriteActivity.this, "id");
        String userKey = Preferences.getUserKey(GalleryWriteActivity.this);
        String comment = galleryText.getText().toString();
        Preferences.getUserInfo(GalleryWriteActivity.this, "personal");

        // The photo goes as the multipart part "attatch_image" under its own file name. The other
        // fields below are plain-text parts.
        RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part uploadImg =
                MultipartBody.Part.createFormData("attatch_image", file.getName(), surveyBody);

        Map<String, RequestBody> params = new HashMap<>();
        // "os" is always sent as "a", next to the app version, the member id, the user key and the
        // comment text.
        params.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        params.put("version", RequestBody.create(MediaType.parse("text/plain"), Constants.VERSION));
        params.put("member_id", RequestBody.create(MediaType.parse("text/plain"), id));
        params.put("user_key", RequestBody.create(MediaType.parse("text/plain"), userKey));
        params.put("comment", RequestBody.create(MediaType.parse("text/plain"), comment));

        // The chosen team seq is passed separately from the text parts.
        Call<CommonResponse> call = api.regisGallery(mSelectedTeamSeq, params, uploadImg);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Only body code "00" counts as success. On success the keyboard is hidden and the
                // local image deleted, refreshMedia is called on it, the best-gallery screen is
                // flagged to refresh, and the screen finishes with RESULT_OK. The server message
                // is toasted for any parsed body, success or not.
                if (response.isSuccessful()) {
                    CommonResponse responseData = response.body();
                    if (responseData != null) {
                        if(responseData.getCode().equals("00")) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if(imm != null) {
                                imm.hideSoftInputFromWindow(galleryText.getWindowToken(), 0);
                            }
                            File cacheImage = new File(mSelectedImage);
                            if(cacheImage.exists()) {
                                cacheImage.delete();
                                Utils.refreshMedia(GalleryWriteActivity.this, cacheImage);
                            }

                            GalleryBestActivity.simpleRefresh = true;
                            setResult(RESULT_OK);
                            finish();
                        }
                        Toast.makeText(GalleryWriteActivity.this, responseData.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else if (response.errorBody() != null) {
                    if (mRegisGalleryErrorDialog != null && !mRegisGalleryErrorDialog.isAdded()) {
                        getSupportFragmentManager().beginTransaction().add(mRegisGalleryErrorDialog, "error").commitAllowingStateLoss();
                    }
                }
                // Re-enabled on every response path, including after finish() on success.
                btnComplete.setEnabled(true);
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (mRegisGalleryErrorDialog != null && !mRegisGalleryErrorDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().add(mRegisGalleryErrorDialog, "error").commitAllowingStateLoss();
                }
                indicator.setVisibility(View.GONE);
                btnComplete.setEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.btn_complete: {
                // Checks run in a fixed order for a logged-in user: empty comment after trimming,
                // then no team, then length. For example, a comment of only spaces gets the hint
                // toast first.
                if(Preferences.isLogin(this)) {
                    if(galleryText.getText().toString().trim().length() == 0){
                        Toast.makeText(this,R.string.gallery_hint,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(mSelectedTeamSeq.equals("")){
                        Toast.makeText(this, R.string.gallery_team_select_message,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The length check uses the untrimmed text, so 199 characters is the most
                    // accepted and surrounding spaces count.
                    if(galleryText.getText().length()>= 200){
                        Toast.makeText(getApplicationContext(),R.string.comment_limit,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String url = "file://"+ mSelectedImage;

                    Uri uri = Uri.parse(url);
                    String filePath = uri.getPath();
                    file = new File(filePath);
                    regisGallery(file);

                } else {
                    // For a logged-out user, a non-cancelable prompt either opens LoginActivity,
                    // leaving this screen in place, or just closes.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.log_in_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(GalleryWriteActivity.this, LoginActivity.class);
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
            } break;
            // Tapping away toggles it. If its overlay is hidden, away becomes the selected team;
            // otherwise the selection is cleared.
            case R.id.btn_away_logo: {
                if(awayLogoOverlap.getVisibility() == View.GONE) {
                    mSelectedTeamSeq = mAwayTeamSeq;
                    awayLogoOverlap.setVisibility(View.VISIBLE);
                    homeTeamName.setTextColor(Color.parseColor("#FF666666"));
                    awayTeamName.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
                } else {
                    mSelectedTeamSeq = "";
                    awayLogoOverlap.setVisibility(View.GONE);
                    awayTeamName.setTextColor(Color.parseColor("#FF666666"));
                    homeTeamName.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
                }
                // Runs after either branch, so home is always deselected and greyed. This
                // overrides the accent the else branch gave the home name. Trace: with away
                // selected, tap away again; seq becomes "", and both names end grey.
                homeLogoOverlap.setVisibility(View.GONE);
                homeTeamName.setTextColor(Color.parseColor("#FF666666"));
            } break;
            // Mirror of the away case. The trailing lines always deselect away and grey its name.
            case R.id.btn_home_logo: {
                if(homeLogoOverlap.getVisibility() == View.GONE) {
                    mSelectedTeamSeq = mHomeTeamSeq;
                    homeLogoOverlap.setVisibility(View.VISIBLE);
                    homeTeamName.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
                    awayTeamName.setTextColor(Color.parseColor("#FF666666"));

                } else {
                    mSelectedTeamSeq = "";
                    homeLogoOverlap.setVisibility(View.GONE);
                    homeTeamName.setTextColor(Color.parseColor("#FF666666"));
                    awayTeamName.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
                }
                awayLogoOverlap.setVisibility(View.GONE);
                awayTeamName.setTextColor(Color.parseColor("#FF666666"));
            } break;
        }
    }

    /**
     * Loads the team list for the picker. The spinner hides on every outcome, and failures leave
     * the list empty without a message.
     */
    private void searchTeam() {
        indicator.setVisibility(View.VISIBLE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        API api = retrofit.create(API.class);

        // Arguments are "a", the app version and the language constant.
        Call<TeamResponse> call = api.teamSelect("a", Constants.VERSION, Constants.LANG);
        call.enqueue(new Callback<TeamResponse>() {
            @Override
            public void onResponse(Call<TeamResponse> call, Response<TeamResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        TeamResponse responseData = response.body();
                        settingData(responseData.getData());
                    }
                }
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<TeamResponse> call, Throwable t) {
                indicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Adds one item (short name, seq) per team to the shared list. It adds to what is there rather
     * than clearing first, so a second call would duplicate teams. A null data object or null team
     * list leaves the list untouched and the adapter un-notified.
     */
    private void settingData(TeamResponse.Data mData) {
        if(mData != null) {
            if(mData.getTeam_info() != null) {
                for (Team dataItem : mData.getTeam_info()) {
                    mTeamData.add(new GalleryWriteTeamItem(dataItem.getShort_name(), dataItem.getTeam_ifno_seq()));
                }
                mTeamAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns early when isOverlapClick() reports true. Otherwise it stores the clicked team's seq
     * and highlights the clicked holder directly, without a rebind.
     */
    @Override
    public void OnItemClick(View v, int pos) {
        if(isOverlapClick()) {
            return;
        }
        mSelectedTeamSeq = mTeamData.get(pos).getLogoSeq();
        GalleryWriteTeamAdapter.TeamHolder holder = (GalleryWriteTeamAdapter.TeamHolder) mRecycler.getChildViewHolder(v);
        holder.logoOverlap.setVisibility(View.VISIBLE);
        holder.teamName.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
        // Trace: the first click at index 2 only records 2. A later click at index 5 refreshes
        // adapter position 3 and records 5. Clicking index 5 again refreshes nothing.
        if(mPositionPointer==100){
            mPositionPointer=pos;
        } else if(mPositionPointer!=pos) {
            // The adapter position used is the list index plus one, the same offset passed to
            // showCenterItemUI below. The rebind redraws the previously picked item.
            mTeamAdapter.notifyItemChanged(mPositionPointer+1);
            mPositionPointer=pos;
        }
        showCenterItemUI(v, pos+1);
        showAnimationUI(holder);
    }
    /**
     * Grows the item's container to 1.2x and back on both axes together, over 300ms.
     */
    private void showAnimationUI(GalleryWriteTeamAdapter.TeamHolder holder) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(holder.container, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(holder.container, "scaleY", 1.0f, 1.2f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(300);

        animatorSet.start();
    }

    /**
     * Scrolls so the clicked item sits centred. The offset is half the RecyclerView width minus
     * half the item width. For example, width 1080 and item width 200 give 540 − 100 = 440, so the
     * item starts 440px in and its centre lands at 540.
     */
    private void showCenterItemUI(final View v, final int position) {
        RecyclerView parent = mRecycler;

        int rvWidth = parent.getLayoutManager().getWidth();
        int itemWidth = v.getWidth() /2;
        int calcuWidth = (rvWidth / 2) - itemWidth;

        ((LinearLayoutManager) parent.getLayoutManager()).scrollToPositionWithOffset(position, calcuWidth);
    }
}
