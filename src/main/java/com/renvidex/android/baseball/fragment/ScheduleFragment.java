/*
 * Shows a month's game schedule in two tabs, all games and the user's team, with a month label,
 * previous/next buttons and a button that opens the weather screen. The month lives in
 * mSelectedMonth; each step changes it, rewrites the label and calls notifyDataSetChanged. The
 * adapter returns POSITION_NONE, so both pages are rebuilt with the month as a six-digit string.
 * The rank sort preference is set to empty when the view is made and read back whenever the team
 * page is built.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.WeatherActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ScheduleFragment extends BaseFragment implements View.OnClickListener {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private Adapter mAdapter;

    private TextView btnCalendar;
    private LinearLayout btnDatePrev, btnDateNext;
    private ImageButton btnWeather;

    /**
     * Starts at the current date; add(MONTH) carries into the year, e.g. January 2024 minus one
     * gives December 2023.
     */
    private Calendar mSelectedMonth = Calendar.getInstance();
    public ScheduleFragment() {
        
    }

    public static ScheduleFragment newInstance() {
        
        Bundle args = new Bundle();
        
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logFirebasePage("메인_일정");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTabLayout = (TabLayout) view.findViewById(R.id.tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);

        btnDatePrev = (LinearLayout) view.findViewById(R.id.btn_prev);
        btnCalendar = (TextView) view.findViewById(R.id.btn_calendar);
        btnDateNext = (LinearLayout) view.findViewById(R.id.btn_next);

        btnWeather = (ImageButton) view.findViewById(R.id.btn_weather);

        // Stored as an empty string each time the view is created, before the adapter first reads
        // it in getItem.
        Preferences.setRankSortType(getActivity(), "");

        mAdapter = new Adapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);

        btnDatePrev.setOnClickListener(this);
        btnDateNext.setOnClickListener(this);
        btnWeather.setOnClickListener(this);

        // Label format: four-digit year, a dot and a space, then the two-digit month, e.g. "2024.
        // 03".
        SimpleDateFormat df = new SimpleDateFormat("yyyy. MM");
        btnCalendar.setText(df.format(mSelectedMonth.getTime()));
    }

    @Override
    public void onClick(View view) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy. MM");
        switch (view.getId()) {
            case R.id.btn_prev:
                mSelectedMonth.add(Calendar.MONTH, -1);

                btnCalendar.setText(df.format(mSelectedMonth.getTime()));
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_next:
                mSelectedMonth.add(Calendar.MONTH, 1);

                btnCalendar.setText(df.format(mSelectedMonth.getTime()));
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_weather:
                // Opens the weather screen; the selected month and the pages are left as they are.
                Intent intent = new Intent(getActivity(), WeatherActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    private class Adapter extends FragmentStatePagerAdapter {
        /**
         * Page argument format: year and month digits only, e.g. "202403" for March 2024.
         */
        private SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            String searchDate = df.format(mSelectedMonth.getTime());
            // Read on every rebuild, so a sort type stored after the view was created reaches the
            // next team page built.
            String rankSortType = Preferences.getRankSortType(getActivity());
            switch (position) {
                case 0:
                    return ScheduleFragmentList.newInstance(searchDate);
                case 1:
                    return ScheduleMyTeamFragmentList.newInstance(searchDate, rankSortType);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.all);
                case 1:
                    return getString(R.string.my_team);
            }
            // Fallback title for any position other than 0 and 1.
            return getString(R.string.all);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged recreate both pages, so each one gets the
            // newly selected month.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
