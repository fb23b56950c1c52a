/*
 * Home screen pager adapter: fragments come from the caller's list, while tab titles and icons
 * come from fixed three-entry arrays read at the same position. getTabView turns one position into
 * a custom tab view built from item_tab.
 */
package com.spark.words.ui.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.spark.words.R;

import java.util.List;

/**
 * The three home tabs: inquire, recite and mine.
 */
public class HomeAdapter extends FragmentPagerAdapter {
    /**
     * The titles and icons arrays run parallel to each other and to the fragment list. A position
     * of 3 or more throws ArrayIndexOutOfBoundsException in getPageTitle or getTabView, even if
     * the fragment list is longer.
     */
    private String[] titles = {"查词", "背词", "我的"};
    private int[] icons = {R.drawable.tab_inquire, R.drawable.tab_recite, R.drawable.tab_mine};
    private List<Fragment> mFragments;
    private Context mContext;

    public HomeAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
        super(fm);
        mFragments = fragments;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Custom tab view; its icon is a selector that follows the tab's selected state.
     */
    public View getTabView(int position) {
        // The view is inflated with no parent, so the layout params of item_tab's root are not
        // applied until the view is attached.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null);
        ((TextView) view.findViewById(R.id.tv_tab)).setText(titles[position]);
        ((ImageView) view.findViewById(R.id.iv_tab)).setImageResource(icons[position]);
        return view;
    }
}
