/*
 * Shows the best-gallery screen: a toolbar with a close icon and an info item, three tabs (all,
 * week, month) each backed by a GalleryBestFragmentList, and a bubble popup with gallery help
 * text. onCreate finds the views, then sets up the toolbar, the popup text and the pager, loads a
 * banner, and logs a page view. The info item toggles the popup, and a non-null mInfoPopup marks
 * it as shown. Setting the static simpleRefresh flag makes the next onResume reload the pager.
 * Because getItemPosition returns POSITION_NONE, that reload recreates every page fragment.
 */
package com.renvidex.android.baseball;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvidex.android.baseball.fragment.GalleryBestFragmentList;

public class GalleryBestActivity extends UpBaseActivity {
    public static final String TAG = "GalleryBestActivity";

    /**
     * Public and static, so other code can set it while this activity is in the background.
     * onResume clears it, so one request causes one refresh.
     */
    public static boolean simpleRefresh = false;

    private Toolbar mToolbar;

    private TabLayout mTabLayout;

    private ViewPager mViewPager;

    private Adapter mAdapter;

    private MenuItem mItemInfo;

    private PopupWindow mInfoPopup;

    /**
     * String resource ids for the bubble, filled by initPopupData and read by showInfoPopup.
     */
    private int mBubleTitle;
    private int mBubleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_best);

        mToolbar = findViewById(R.id.toolbar);
        mTabLayout = findViewById(R.id.tabs);
        mViewPager = findViewById(R.id.viewpager);

        initToolbar();
        // Must run before the info item can be tapped, or the bubble's setText calls would get
        // resource id 0.
        initPopupData();
        initPager();
        loadBanner();

        logFirebasePage(FBParam.Screen.BEST_GALLARY);
    }

    private void initPager() {
        mAdapter = new Adapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tab labels come from the adapter's getPageTitle, so the adapter has to be set on the
        // pager first.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.gallery_best_title);
            // The up button shows a close icon, and pressing it reaches android.R.id.home, which
            // finishes the activity.
            actionBar.setHomeAsUpIndicator(R.drawable.btn_close);
        }
        mToolbar.setTitleTextColor(Color.WHITE);
    }

    private void initPopupData() {
        mBubleTitle = R.string.gallery_info_title;
        mBubleText = R.string.gallery_info_text;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_gallery_best, menu);
        // Kept so the popup code can swap its icon. It stays null until the menu is created.
        mItemInfo = menu.findItem(R.id.mItemInfo);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.mItemInfo:
                // A non-null popup means the bubble is showing, so the tap closes it and clears
                // the field. Otherwise the tap opens the bubble and switches the icon to the "x"
                // version.
                if(mInfoPopup != null) {
                    mItemInfo.setIcon(R.drawable.btn_top_info);
                    mInfoPopup.dismiss();
                    mInfoPopup = null;
                } else {
                    mItemInfo.setIcon(R.drawable.btn_top_info_x);
                    showInfoPopup();
                }
                return true;
        }
        return false;
    }

    private void showInfoPopup() {
        View layout = LayoutInflater.from(this).inflate(R.layout.buble_layout, null, false);

        LinearLayout linearShedule = layout.findViewById(R.id.root_container);
        TextView tvBubleTitle = layout.findViewById(R.id.mTvBubleTitle);
        TextView tvBubleTextF = layout.findViewById(R.id.mTvBubleTextF);
        TextView tvBubleTextS = layout.findViewById(R.id.mTvBubleTextS);

        tvBubleTitle.setText(mBubleTitle);
        tvBubleTextF.setText(mBubleText);
        // The layout has a second text line, which this screen hides.
        tvBubleTextS.setVisibility(View.GONE);

        // Tapping the bubble itself closes it the same way the info item does.
        linearShedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemInfo.setIcon(R.drawable.btn_top_info);
                mInfoPopup.dismiss();
                mInfoPopup = null;
            }
        });

        mInfoPopup = new PopupWindow(this);
        mInfoPopup.setContentView(layout);
        // A transparent background combined with setOutsideTouchable(true) lets a touch outside
        // the bubble dismiss it.
        mInfoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInfoPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mInfoPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mInfoPopup.setOutsideTouchable(true);
        mInfoPopup.setElevation(Utils.dpToPx(this, 2.0f));
        // Anchored under the toolbar and raised 8dp, so it overlaps the toolbar's bottom edge.
        mInfoPopup.showAsDropDown(mToolbar, 0 , -Utils.dpToPx(this, 8.0f));

        // Restores the normal icon on every dismissal, including one caused by an outside touch.
        mInfoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mItemInfo.setIcon(R.drawable.btn_top_info);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared before the refresh, so later resumes skip it until the flag is set again.
        if(simpleRefresh) {
            simpleRefresh = false;

            if(mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The state adapter destroys off-screen fragments and keeps only their saved state, which
     * suits the recreate-all refresh.
     */
    private class Adapter extends FragmentStatePagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The first argument selects the period ("all", "week" or "month"), and the
                    // other four are passed as empty strings.
                    return GalleryBestFragmentList.newInstance("all", "", "", "", "");
                case 1:
                    return GalleryBestFragmentList.newInstance("week", "", "", "", "");
                case 2:
                    return GalleryBestFragmentList.newInstance("month", "", "", "", "");
                default:
                    // Not reached in practice, because getCount limits positions to 0 to 2.
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            switch (pos) {
                case 0:
                    return getString(R.string.all);
                case 1:
                    return getString(R.string.gallery_best_tab_week);
                case 2:
                    return getString(R.string.gallery_best_tab_month);
            }
            // Any position outside 0 to 2 falls back to the "all" label.
            return getString(R.string.all);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged drop every existing page and call
            // getItem again. Without it, onResume's refresh would keep the old fragments.
            return POSITION_NONE;
        }
    }
}
