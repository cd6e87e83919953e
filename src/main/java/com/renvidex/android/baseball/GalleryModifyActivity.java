/*
 * On create, this screen loads the post named by the seq extra, fills the caption box and image
 * from it, and remembers the post's team seq. The save call sends that team seq back unchanged.
 * Saving trims the caption, refuses an empty one, and posts it with the member id and user key. A
 * "00" code sets GalleryDetailActivity.simpleRefresh, returns RESULT_OK and closes the screen.
 * Each request builds its own Retrofit service against getApiURL, and the progress indicator is
 * shown for the duration of each request.
 */
package com.renvidex.android.baseball;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.model.CommonResponse;
import com.renvidex.android.baseball.model.GalleryDetail;
import com.renvidex.android.baseball.model.GalleryDetailResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Edits the caption of one's own photo post ("seq" extra): loads the post, saves the new caption
 * and returns RESULT_OK to the photo screen (request 7000).
 */
public class GalleryModifyActivity extends UpBaseActivity implements View.OnClickListener {

    private String gallerySeq;
    /**
     * Empty until the detail answers, so a save sent before that carries an empty team seq.
     */
    private String teamInfoSeq = "";
    private EditText galleryText;
    private ImageView galleryImage;
    private ProgressBar indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_modify);

        // Null if the caller gave no seq extra; it is passed to both calls as it is.
        gallerySeq = getIntent().getStringExtra("seq");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(R.string.modify);
        }
        galleryText = findViewById(R.id.gallery_text);
        galleryImage = findViewById(R.id.gallery_image);
        indicator = findViewById(R.id.indicator);
        findViewById(R.id.btn_complete).setOnClickListener(this);
        galleryDetail();
    }

    /**
     * Builds a new client and Retrofit instance per call, with 10 s to connect and 30 s to read.
     * It uses the base class's logging interceptor and Gson for the JSON bodies.
     */
    private API createService() {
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
        return retrofit.create(API.class);
    }

    private void galleryDetail() {
        indicator.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("os", "a");
        params.put("version", Constants.VERSION);
        params.put("user_key", Preferences.getUserKey(this));
        // Only the post itself is read here, so the page stays at 1.
        params.put("page", "1");
        createService().galleryDetail(gallerySeq, params).enqueue(new Callback<GalleryDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<GalleryDetailResponse> call, @NonNull Response<GalleryDetailResponse> response) {
                indicator.setVisibility(View.GONE);
                GalleryDetailResponse body = response.body();
                // Any level of the body may be missing. If one is, the caption stays empty and no
                // image loads, with no message shown.
                if (body != null && body.getData() != null && body.getData().getGallery_detail_data() != null) {
                    GalleryDetail detail = body.getData().getGallery_detail_data();
                    teamInfoSeq = detail.getTeam_info_seq();
                    galleryText.setText(detail.getComment());
                    // Glide ties the load to this activity, so it is cleared when the screen is
                    // destroyed.
                    Glide.with(GalleryModifyActivity.this).load(detail.getImg_url()).into(galleryImage);
                }
            }

            @Override
            public void onFailure(@NonNull Call<GalleryDetailResponse> call, @NonNull Throwable t) {
                // A network failure only shows a toast. The screen stays open with an empty
                // caption, so the user can still type and save.
                indicator.setVisibility(View.GONE);
                Toast.makeText(GalleryModifyActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_complete) {
            editGallery();
        }
    }

    private void editGallery() {
        // Trimming happens before the check, so a caption of only spaces counts as empty. For
        // example, "  " becomes "" and shows the hint toast.
        String comment = galleryText.getText().toString().trim();
        if (comment.isEmpty()) {
            Toast.makeText(this, R.string.gallery_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        // Sends the post seq, the team seq loaded earlier, the os code, version, member id, user
        // key and the trimmed caption.
        createService().editGallery(gallerySeq, teamInfoSeq, "a", Constants.VERSION,
                Preferences.getUserInfo(this, Preferences.MEMBER_ID), Preferences.getUserKey(this), comment)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                        indicator.setVisibility(View.GONE);
                        CommonResponse body = response.body();
                        // Only code "00" counts as saved. The static flag is set before finish, so
                        // it is already true when GalleryDetailActivity next reads it, and
                        // RESULT_OK reaches the caller's request.
                        if (body != null && "00".equals(body.getCode())) {
                            GalleryDetailActivity.simpleRefresh = true;
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Any other code shows the server's message. A null body, as Retrofit
                            // gives for an HTTP error status, falls back to the network error
                            // text.
                            Toast.makeText(GalleryModifyActivity.this, body != null ? body.getMessage() : getString(R.string.network_error_message), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                        // The indicator is hidden on every path, so a failed save does not leave
                        // the screen looking busy.
                        indicator.setVisibility(View.GONE);
                        Toast.makeText(GalleryModifyActivity.this, R.string.network_error_message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
