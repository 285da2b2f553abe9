/*
 * Shows two fixed tabs, an introduction tab and a class schedule tab, on a pager that cannot be
 * swiped, under a sliding tab strip. Unlike the book-tag screen, it makes no request and builds
 * its tabs directly in initView.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpFragment;
import com.garsavio.mingshibang.common.adapter.CommonFragmentTitlePagerAdapter;
import com.youcheng.publiclibrary.widget.NoScrollViewPager;
import com.youcheng.publiclibrary.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends MvpFragment without a presenter type argument.
 */
public class NewListenFragment2 extends MvpFragment {

    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public static NewListenFragment2 newInstance() {
        return new NewListenFragment2();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setStatusBarView(mActivity, vStatusBar);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //添加tab
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        // Titles and fragments are added in matching order: index 0 is the introduction, index 1
        // is the schedule.
        mTitleList.add("介绍");
        mTitleList.add("课程表");

        mFragmentList.add(CourseIntroduceFragment.newInstance());
        mFragmentList.add(ClassScheduleFragment.newInstance());

        // Only the shown tab is resumed; the other is held at started.
        CommonFragmentTitlePagerAdapter fragmentPagerAdapter = new CommonFragmentTitlePagerAdapter(getChildFragmentManager()
                , FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitleList, mFragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Swiping is off, so the tabs are the only way to switch.
        viewPager.setScroll(false);
        slidingTabLayout.setViewPager(viewPager);
        // Selects and marks the first tab so the strip matches the pager at start.
        slidingTabLayout.setCurrentTab(0);
        slidingTabLayout.onPageSelected(0);
        // One page is kept alive on each side, which here covers both tabs.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_new_listen;
    }

    /**
     * Status bar settings are reapplied on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarView(vStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.3f)
                .init();
    }
}
