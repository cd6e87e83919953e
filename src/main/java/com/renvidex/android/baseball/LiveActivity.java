/*
 * Shows where a live broadcast can be watched: it reads a channel name and three link URLs from
 * intent extras, shows the name under the toolbar, hides each button whose URL is empty and opens
 * the matching URL in another app when a visible button is tapped. initGetIntent must run before
 * the title text is set and before checkLiveUrl, since both read the fields it fills.
 */
package com.renvidex.android.baseball;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class LiveActivity extends SubBaseActivity implements View.OnClickListener {

	private Toolbar mToolbar;

	private ImageView btnKakao;
	private ImageView btnNaver;
	private ImageView btnUplus;

	private TextView mTvLiveInfoTitle;

	private String mLiveTvName;
	private String mKakao;
	private String mNaver;
	private String mUplus;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_live );

		mToolbar = (Toolbar)findViewById(R.id.toolbar);

		btnKakao = (ImageView)findViewById( R.id.btn_kakao );
		btnNaver = (ImageView)findViewById( R.id.btn_naver );
		btnUplus = (ImageView)findViewById( R.id.btn_uplus );

		mTvLiveInfoTitle = (TextView)findViewById( R.id.mTvLiveInfoTitle );

		initToolbar();

		initGetIntent();

		mTvLiveInfoTitle.setText(mLiveTvName);

		checkLiveUrl();
		loadBanner();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	private void checkLiveUrl()
	{
		// A button gets a click listener only when its URL is non-empty, so onClick never receives
		// a tap from a hidden button.
		if( TextUtils.isEmpty( mKakao ) )
			btnKakao.setVisibility( View.GONE );
		else
			btnKakao.setOnClickListener( this );


		if( TextUtils.isEmpty( mNaver ) )
			btnNaver.setVisibility( View.GONE );
		else
			btnNaver.setOnClickListener( this );

		if( TextUtils.isEmpty( mUplus ) )
			btnUplus.setVisibility( View.GONE );
		else
			btnUplus.setOnClickListener( this );
	}

	private void initToolbar()
	{
		setSupportActionBar( mToolbar );
		ActionBar actionBar = getSupportActionBar();
		if( actionBar != null )
		{
			actionBar.setHomeAsUpIndicator( R.drawable.btn_top_back );
			actionBar.setDisplayHomeAsUpEnabled( true );
			actionBar.setTitle( R.string.live );
		}
		mToolbar.setTitleTextColor( Color.WHITE );
	}

	private void initGetIntent()
	{
		// With no intent the fields stay null, the title is empty and all three buttons are
		// hidden.
		if( getIntent() == null )
			return;

		mLiveTvName = getIntent().getStringExtra("TvName");
		mKakao = getIntent().getStringExtra( "kakao" );
		mNaver = getIntent().getStringExtra( "naver" );
		mUplus = getIntent().getStringExtra( "uplus" );
	}

	@Override
	public void onClick(View view) {
		// Each case opens its URL with ACTION_VIEW so the system picks an app that can handle it.
		switch (view.getId()) {
			case R.id.btn_kakao:
				Intent i = new Intent( Intent.ACTION_VIEW, Uri.parse(mKakao ) );
				startActivity( i );
				break;

			case R.id.btn_naver:
				Intent i2 = new Intent( Intent.ACTION_VIEW, Uri.parse(mNaver));
				startActivity( i2 );
				break;

			case R.id.btn_uplus:
				Intent i3 = new Intent( Intent.ACTION_VIEW, Uri.parse(mUplus));
				startActivity( i3 );

				break;
		}
	}
}
