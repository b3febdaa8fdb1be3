/*
 * Adapts a list of fragments and an array of page titles for a ViewPager; getItem and getCount use
 * the list directly, so its order and size set the pages.
 */
package com.ralnevio.recommend.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class RecommendPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;
    private String[] mTitleString;

    public RecommendPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titleString) {
        super(fm);
        this.mFragments = fragments;
        mTitleString = titleString;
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
        // Titles are optional per page: an index outside the title array yields an empty string
        // instead of an exception.
        if (position >= 0 && position < mTitleString.length) {
            return mTitleString[position];
        } else {
            return "";
        }
    }
}
