/*
 * Shows a notice image, loaded with Glide from a URL kept in Preferences, in a dialog-style
 * activity. Tapping the image closes the dialog and opens NoticeActivity. The left button records
 * in Preferences that the notice should not be shown and closes; the right button only closes.
 */
package com.renvidex.android.baseball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class NoticeDialogActivity extends Activity implements View.OnClickListener {
	
	private ImageView mImgNotice;
	private String mUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_notice_dialog);
		
		mImgNotice = findViewById(R.id.activity_notice_dialog_img);
		TextView btnLeft = findViewById(R.id.activity_notice_dialog_btn_left);
		TextView btnRight = findViewById(R.id.activity_notice_dialog_btn_right);
		
		mImgNotice.setOnClickListener(this);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		
		mUrl = Preferences.getNoticeViewUrl(this);
		
		// Posting defers the Glide load to a later turn of the main thread's queue, after the
		// image view has been attached.
		mImgNotice.post(new Runnable() {
			
			@Override
			public void run() {
				Glide.with(mImgNotice.getContext()).load(mUrl).into(mImgNotice);
			}
		});

	}

	/**
	 * Returning false skips Activity's default touch handling, so touching outside the window does
	 * not finish the dialog.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_notice_dialog_img:
				finish();
				startActivity(new Intent(this, NoticeActivity.class));
				break;
			case R.id.activity_notice_dialog_btn_left:
				Preferences.setNoticeViewNotShow(this);
				finish();
				break;
			case R.id.activity_notice_dialog_btn_right:
				finish();
				break;
			default:
				break;
		}
	}
}
