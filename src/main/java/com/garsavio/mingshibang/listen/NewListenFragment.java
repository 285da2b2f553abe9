/*
 * Builds the listening screen's tabs. It asks the presenter for book tags and, on success, creates
 * one title and one ChapterFragment per tag, then attaches them to a pager that cannot be swiped,
 * under a sliding tab strip. loadDataLayout wraps llContent and shows loading, success or error,
 * and tapping it sends the request again.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpFragment;
import com.garsavio.mingshibang.common.adapter.CommonFragmentTitlePagerAdapter;
import com.garsavio.mingshibang.listen.mvp.model.BookTagModel;
import com.garsavio.mingshibang.listen.mvp.model.BookTagModelItem;
import com.garsavio.mingshibang.listen.mvp.presenter.ListenerPresenter;
import com.garsavio.mingshibang.listen.mvp.view.ListenView;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.NoScrollViewPager;
import com.youcheng.publiclibrary.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewListenFragment extends MvpFragment<ListenerPresenter> implements ListenView {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public static NewListenFragment newInstance() {
        return new NewListenFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the placeholder status bar view the height of the system status bar.
        ImmersionBar.setStatusBarView(mActivity, vStatusBar);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // llContent becomes the content the load layout hides while loading or on error; the first
        // request follows.
        loadDataLayout.setBindView(llContent);

        sendRequest();
    }

    private void sendRequest() {
        loadDataLayout.showLoading();
        mvpPresenter.getBookList();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_listen;
    }

    /**
     * A tap on the load layout, for example on its error state, retries; taps on the content take
     * no action.
     */
    @OnClick({R.id.load_data_layout, R.id.ll_content})
    public void onClick(View view) {
        if (view.equals(loadDataLayout)) {
            sendRequest();
        } else if (view.equals(llContent)) {

        }
    }

    /**
     * Rebuilds both lists on each success, so a retry replaces the old tabs. Titles and fragments
     * are added in the same order, so index i of each belongs to the same tag.
     */
    @Override
    public void getBookListSuccess(BookTagModel.Object object) {
        loadDataLayout.showSuccess();

        //添加tab
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        for (BookTagModelItem bookModelItem : object.getList()) {
            mTitleList.add(bookModelItem.getName());

            mFragmentList.add(ChapterFragment.newInstance(bookModelItem.getId()));
        }

        // Only the visible page is resumed; the other pages are held at started.
        CommonFragmentTitlePagerAdapter fragmentPagerAdapter = new CommonFragmentTitlePagerAdapter(getChildFragmentManager()
                , FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitleList, mFragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Swiping is off, so pages change only through the tab strip.
        viewPager.setScroll(false);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(0);
        slidingTabLayout.onPageSelected(0);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void requestFailure(int apiCode, String errorMsg) {
        super.requestFailure(apiCode, errorMsg);
        loadDataLayout.showError(errorMsg);
    }

    /**
     * Reapplies the status bar settings on every resume: dark icons and keyboard handling off.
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
