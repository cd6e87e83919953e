/*
 * Reads both extras straight from the launching intent. The nick becomes the toolbar title beside
 * a close icon. image_link is what Glide loads into the single image view, tied to this activity's
 * lifecycle. Nothing is kept in fields, so a recreated screen simply reads the intent again.
 */
package com.renvidex.android.baseball;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

/**
 * A photo or a profile picture full screen: the "nick" extra as the title, the "image_link" extra
 * as the image.
 */
public class GalleryZoomActivity extends UpBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_zoom);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(getIntent().getStringExtra("nick"));
        }

        ImageView image = findViewById(R.id.zoom_image);
        Glide.with(this).load(getIntent().getStringExtra("image_link")).into(image);
    }
}
