package com.spark.words.ui.morning.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The pager adapter of the card screens: pages are the activity's own list.
 */
public class MyViewPagerAdapter extends com.spark.words.ui.fast.adapter.MyViewPagerAdapter {
    /**
     * Keeps the fast adapter's POSITION_NONE behaviour, so every page is rebuilt on each data
     * change.
     */
    public MyViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
