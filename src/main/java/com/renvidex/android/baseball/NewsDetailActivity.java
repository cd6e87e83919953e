/*
 * Shows one news article passed entirely through Intent extras (title, a date in epoch seconds, an
 * optional image URL and HTML text), then loads the banner and logs the page view.
 */
package com.renvidex.android.baseball;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One news article from the news list: "title", "date" (epoch seconds), "image" (URL, may be empty)
 * and "text" (HTML).
 */
public class NewsDetailActivity extends UpBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(R.string.news);
        }

        String image = getIntent().getStringExtra("image");
        String text = getIntent().getStringExtra("text");
        // A missing "date" gives 0, which formats as the epoch start rather than failing.
        long date = getIntent().getLongExtra("date", 0);

        ((TextView) findViewById(R.id.news_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.news_date)).setText(
                new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREAN).format(new Date(date * 1000)));
        ((TextView) findViewById(R.id.news_text)).setText(text == null ? "" : Utils.fromHtml(text));

        ImageView newsImage = findViewById(R.id.news_image);
        // A null or empty image hides the view so no blank space is left; otherwise Glide loads it
        // asynchronously.
        if (TextUtils.isEmpty(image)) {
            newsImage.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(image).into(newsImage);
        }

        loadBanner();
        logFirebasePage("뉴스_상세");
    }
}
