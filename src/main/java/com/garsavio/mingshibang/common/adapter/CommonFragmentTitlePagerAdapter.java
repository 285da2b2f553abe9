/*
 * Feeds a pager with fragments and tab titles taken from two parallel lists supplied by the
 * caller. The page count comes from the title list, so the fragment list must have at least as
 * many entries, and destroyItem does nothing, so pages are not torn down when they scroll away.
 */
package com.garsavio.mingshibang.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentTitlePagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitleList;
    private List<Fragment> mFragmentList;


    public CommonFragmentTitlePagerAdapter(FragmentManager fm, int behavior, List<String> titleList, List<Fragment> fragmentList) {
        super(fm, behavior);
        mTitleList = titleList;
        mFragmentList = fragmentList;
    }

    /**
     * 可左右滑动的页数
     */
    @Override
    public int getCount() {
        // The count uses titles only, so a title with no matching fragment fails in getItem.
        return mTitleList.size();
    }

    /**
     * 标题
     */
    @Override
    public CharSequence getPageTitle(int index) {
        return mTitleList.get(index);
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A page's view belongs to its fragment only when it is the very view that fragment
        // created.
        return view == ((Fragment) o).getView();
    }

    // 不销毁页面
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
