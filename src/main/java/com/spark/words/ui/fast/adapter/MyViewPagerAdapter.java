package com.spark.words.ui.fast.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages are the activity's own list, which it refills on reload.
 */
public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The activity's list is held by reference, not copied, so changes to it show once
     * notifyDataSetChanged is called.
     */
    private List<? extends Fragment> mFragments;

    public MyViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount().
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Rebuilds every page on notifyDataSetChanged, so replaced fragments are shown.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
