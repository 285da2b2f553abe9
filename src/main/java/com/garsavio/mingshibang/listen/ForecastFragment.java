/*
 * Builds the exam-forecast screen. It requests the stage list with parent id "0", and for each
 * stage returned adds a tab titled with the stage name, backed by a ForecastChildFragment for that
 * stage id. A LoadDataLayout wraps the content, showing loading while the request runs, success
 * when the list arrives and the error message on failure; tapping it retries. The purchase and
 * payment callbacks of LearningView are left empty here, since the child fragments handle them
 * through their own presenter.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpFragment;
import com.garsavio.mingshibang.common.adapter.CommonFragmentTitlePagerAdapter;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModelItem;
import com.garsavio.mingshibang.listen.mvp.presenter.LearningForecastPresenter;
import com.garsavio.mingshibang.listen.mvp.view.LearningView;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.NoScrollViewPager;
import com.youcheng.publiclibrary.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ForecastFragment extends MvpFragment<LearningForecastPresenter> implements LearningView {

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    @BindView(R.id.v_status_bar)
    View vStatusBar;


    /**
     * Titles and pages, rebuilt in matching order on each successful response so index i of each
     * list belongs to the same stage.
     */
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;


    public static ForecastFragment newInstance() {
        return new ForecastFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_forecast;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sizes the placeholder view to the status bar height so the title bar sits below it.
        ImmersionBar.setStatusBarView(mActivity, vStatusBar);

        initTitleView();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Links llContent to the load state view, which switches between it and the loading or
        // error states.
        loadDataLayout.setBindView(llContent);

        initTitleView();
    }


    private void sendRequest() {
        loadDataLayout.showLoading();
        // Each id in the returned list later becomes a child tab's parent id.
        mvpPresenter.getStageParentList("0");
    }


    @Override
    public void initData() {
        super.initData();

        sendRequest();
    }


    private void initTitleView() {
        tvTitleBarTitle.setText("考前押题");
    }


    @OnClick({R.id.load_data_layout, R.id.ll_content})
    public void onClick(View view) {
        // A click on the load state view, such as on its error message, resends the request;
        // clicks on the content do nothing.
        if (view.equals(loadDataLayout)) {
            sendRequest();
        } else if (view.equals(llContent)) {

        }
    }


    /**
     * 学习页面一级列表
     */
    @Override
    public void getStageParentListSuccess(StageModel.Object object) {
        loadDataLayout.showSuccess();

        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        // A null or empty list leaves the pager without an adapter, so no tabs appear although the
        // success state is shown.
        if (object.getList() != null && object.getList().size() > 0) {
            for (StageModelItem stageModelItem :
                    object.getList()) {
                mTitleList.add(stageModelItem.getName());
                mFragmentList.add(ForecastChildFragment.newInstance(stageModelItem.getId()));
            }
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, so only that
            // child's onResume reloads its list; the offscreen limit of 1 keeps a neighbour
            // created but not resumed.
            CommonFragmentTitlePagerAdapter adapter = new CommonFragmentTitlePagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                    mTitleList, mFragmentList);
            viewPager.setAdapter(adapter);
            // 无滑动效果
            viewPager.setScroll(false);
            // 缓存的页面数量
            viewPager.setOffscreenPageLimit(1);
            // 关联滑动栏和页面切换
            slidingTabLayout.setViewPager(viewPager);
            // 默认显示第0页
            slidingTabLayout.setCurrentTab(0);
            // 第0页的 事件
            slidingTabLayout.onPageSelected(0);
        }
    }

    @Override
    public void getBuyPackageListSuccess(BuyPackageModel.Object object) {

    }

    @Override
    public void getBuyPackageListFailure(int errorCode, String errorMsg) {

    }

    @Override
    public void getPayParamsSuccess(PayModel.Object object) {

    }

    @Override
    public void getPayParamsFailure(int errorCode, String errorMsg) {

    }

    @Override
    public void requestFailure(int errorCode, String errorMsg) {
        super.requestFailure(errorCode, errorMsg);
        // Shows the server message in the load state view, where a tap retries.
        loadDataLayout.showError(errorMsg);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume: dark status bar icons, with a 0.3 alpha darkening where dark
        // icons are unsupported, and keyboard adjustment off.
        ImmersionBar.with(this)
                .statusBarView(vStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.3f)
                .init();
    }


}
