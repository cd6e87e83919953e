/*
 * Runs a four-page image tutorial in a ViewPager, with a row of indicator dots and a next/start
 * button. The dots come from the layout's indicator container, and setIndicatorPosition both
 * highlights one dot and refreshes mIndicatorCount. It is called once at the end of onCreate, so
 * the count is set before any page change or button press compares against it. Closing, pressing
 * back and pressing the button on the last page all return RESULT_OK.
 */
package com.renvidex.android.baseball;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TutorialActivity extends BaseActivity implements View.OnClickListener {
	private static String TAG = TutorialActivity.class.getSimpleName();

    private ViewPager mViewPager;
    private GudieFramentAdapter mAdapter;
    private LinearLayout mIndicatorParent;
    private TextView mNextBtn;
    /**
     * Number of dots, read from the layout; getCount returns 4, so the container must hold one dot
     * per page for the last-page checks to line up.
     */
    private int mIndicatorCount;
    private int mIndicatorPosition;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_activity_layout);
        mNextBtn = (TextView) findViewById(R.id.guide_next);
        findViewById(R.id.guide_next_btn).setOnClickListener(this);
        findViewById(R.id.guide_colse).setOnClickListener(this);
        mIndicatorParent = (LinearLayout) findViewById(R.id.view_gudie_indicator_parents);
        mViewPager = (ViewPager) findViewById(R.id.pager_guide);
        mAdapter = new GudieFramentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            
            @Override
            public void onPageSelected(int position) {
                // On the last page the button shows the start label instead of the next label.
                if (position == mIndicatorCount-1) {
                	mNextBtn.setText(getString(R.string.tutorial_start));
                } else {
                	mNextBtn.setText(getString(R.string.tutorial_next));
                }
                setIndicatorPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setIndicatorPosition(0);
    }

    public void setIndicatorPosition(int position) {
        mIndicatorPosition = position;
        // Every child of the container is cast to ImageView, so it must hold only the dots.
        mIndicatorCount = mIndicatorParent.getChildCount();
        for (int i = 0; i < mIndicatorCount; i++) {
            if (position == i) {
                ((ImageView) mIndicatorParent.getChildAt(i))
                        .setImageResource(R.drawable.circle_mint);
            } else {
                ((ImageView) mIndicatorParent.getChildAt(i)).setImageResource(R.drawable.circle_gray);
            }
        }
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_next_btn:
                // A press on the last page ends the tutorial; otherwise it moves one page ahead,
                // clamped to the last index, and the page-change listener then updates the dots
                // and the label.
                if (mIndicatorPosition == mIndicatorCount-1) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                mIndicatorPosition = mIndicatorPosition + 1;
                if (mIndicatorPosition == mIndicatorCount)
                    mIndicatorPosition = mIndicatorCount - 1;
                mViewPager.setCurrentItem(mIndicatorPosition, true);
                break;
            case R.id.guide_colse:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
    
    class GudieFramentAdapter extends  FragmentStatePagerAdapter {

        public GudieFramentAdapter(FragmentManager fm) {
            super(fm);
        }
        
        @Override
        public Fragment getItem(int i) {
            return TutorialFragment.newInstance(i);
        }
        
        @Override
        public int getCount() {
            return 4;
        }
    }
}
