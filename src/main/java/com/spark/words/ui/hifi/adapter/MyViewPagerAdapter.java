/*
 * Pager adapter that serves fragments from the list it was given, by position and size. As a
 * FragmentPagerAdapter with the default item position, pages it has created are kept and reused,
 * so replacing list entries later does not rebuild them.
 */
package com.spark.words.ui.hifi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> mFragments;

    public MyViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
