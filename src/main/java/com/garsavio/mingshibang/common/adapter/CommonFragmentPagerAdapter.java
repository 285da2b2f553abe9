/*
 * Serves a fixed list of fragments to a ViewPager, mapping each position straight to the fragment
 * at the same list index.
 */
package com.garsavio.mingshibang.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages without titles, one per fragment of the list, in its order.
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, not copied, so later changes to the list show up in getCount; a null list
     * makes getCount throw NullPointerException.
     */
    private List<Fragment> mFragmentList;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, int behavior) {
        super(fm, behavior);
        mFragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }
}
