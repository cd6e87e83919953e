/*
 * Shows the device's images in a four-column grid once the read-storage permission is held; it
 * asks first and closes on refusal. mSelected tracks the single checked entry of mImages, the list
 * handed to the adapter. A tap unchecks the previous entry and checks the new one. Complete passes
 * every incoming extra plus the chosen file path to GalleryWriteActivity. That screen's RESULT_OK
 * closes this one with RESULT_OK too.
 */
package com.renvidex.android.baseball;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renvidex.android.baseball.adapter.GallerySelectAdapter;
import com.renvidex.android.baseball.databinding.ActivityGallerySelectBinding;
import com.renvidex.android.baseball.model.ImageInfoModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks one photo of the device for a gallery post, then opens GalleryWriteActivity with it and
 * the team extras it was given (is_detail, home/away_team_seq, home/away_team_name). The post's
 * RESULT_OK is handed on to the caller (request 7000).
 */
public class GallerySelectActivity extends UpBaseActivity {

    /**
     * Request code of the write screen. Its result is checked in onActivityResult.
     */
    public static final int REQUEST_WRITE = 7000;
    private static final int REQUEST_STORAGE = 100;

    private ActivityGallerySelectBinding binding;
    private GallerySelectAdapter mAdapter;
    /**
     * The list whose entries' check flags the taps change in place. It is handed to the adapter
     * again after each change.
     */
    private final ArrayList<ImageInfoModel> mImages = new ArrayList<>();
    /**
     * Index into mImages of the checked entry, or -1 for none. It is reset to -1 whenever the list
     * is reloaded.
     */
    private int mSelected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_select);

        setSupportActionBar(binding.toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(R.string.gallery_select_title);
        }
        binding.gallerySelectRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new GallerySelectAdapter(this);
        binding.gallerySelectRecycler.setAdapter(mAdapter);
        mAdapter.setOnClickedListener(new GallerySelectAdapter.OnClickedListener() {
            @Override
            public void onClicked(@NonNull ImageInfoModel item, @Nullable PointF touchPoint, int position) {
                // one photo per post: the new pick replaces the old one
                if (mSelected >= 0 && mSelected < mImages.size()) {
                    // The old entry is unchecked and its cell redrawn before the new one is
                    // checked, so the grid never shows two checks.
                    mImages.get(mSelected).setCheck(false);
                    mAdapter.updateItem(mSelected, mImages);
                }
                // The adapter's position is used directly as an index into mImages, so both must
                // keep the same order.
                mSelected = position;
                item.setCheck(true);
                mAdapter.updateItem(position, mImages);
            }
        });
        binding.btnComplete.setOnClickListener(v -> write());

        // Images are read only while the permission is held. Otherwise the answer arrives in
        // onRequestPermissionsResult, which loads them or closes the screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // An empty result array, as when the request is interrupted, counts as a refusal and
            // closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                Toast.makeText(this, R.string.permission_denied_toast_message, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /** The device's photos, newest first. */
    private void loadImages() {
        binding.indicator.setVisibility(View.VISIBLE);
        // Cleared first, so a second load does not duplicate entries.
        mImages.clear();
        // Only the DATA column is projected, so column index 0 below is the file path.
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor. A null cursor from the resolver leaves the list
        // empty instead of throwing.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped, so list positions count only the rows that were
                // kept.
                if (path != null) {
                    mImages.add(new ImageInfoModel(Uri.fromFile(new File(path)), false));
                }
            }
        }
        // After a reload an old index may point at a different image, so the selection is cleared.
        mSelected = -1;
        mAdapter.replaceAll(mImages);
        binding.indicator.setVisibility(View.GONE);
    }

    private void write() {
        // With nothing picked (mSelected is -1), the user is asked to choose and nothing opens.
        if (mSelected < 0 || mSelected >= mImages.size()) {
            Toast.makeText(this, R.string.gallery_select_message, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, GalleryWriteActivity.class);
        // Copies every extra this screen received, so the team extras reach the write screen
        // unchanged; the image path is added on top.
        intent.putExtras(getIntent());
        // The Uri came from Uri.fromFile, so getPath gives back the file path read from the
        // cursor.
        intent.putExtra("image", mImages.get(mSelected).getUri().getPath());
        startActivityForResult(intent, REQUEST_WRITE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, keeps this screen open so another photo can be
        // picked.
        if (requestCode == REQUEST_WRITE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
