/*
 * Shows a paged list of the user's purchased courses on top of the MvpListActivity base. initView
 * calls refreshLayout.autoRefresh, and each refresh or load-more asks the presenter for the page
 * held in mNextPage. The presenter replies through getHaveBuyCourseSuccess, which passes the next
 * page number and the items to loadDataSuccess in the base class. onRefresh and onLoadMore make
 * the same call, so what tells a first load from a later page rests on how the base class keeps
 * mNextPage.
 */
package com.garsavio.mingshibang.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.mine.adapter.HaveBuyCourseAdapter;
import com.garsavio.mingshibang.mine.mvp.model.HaveBuyCourseModel;
import com.garsavio.mingshibang.mine.mvp.model.HaveBuyCourseModelItem;
import com.garsavio.mingshibang.mine.mvp.presenter.HaveBuyCoursePresenter;
import com.garsavio.mingshibang.mine.mvp.view.HaveBuyCourseView;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

/**
 * 已购课程
 *
 */
@Route(path = "/app/have_buy_course")
public class HaveBuyCourseActivity extends MvpListActivity<HaveBuyCoursePresenter, HaveBuyCourseModelItem> implements HaveBuyCourseView {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitleView();

        // Starts the first load as soon as the views are ready, without waiting for the user to
        // pull.
        refreshLayout.autoRefresh();
    }

    private void initTitleView() {
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setText("已购课程");
    }


    @OnClick(R.id.iv_title_bar_left)
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_have_buy_course;
    }

    @Override
    public BaseRecyclerAdapter<HaveBuyCourseModelItem> requireAdapter() {
        // The adapter starts with an empty list and is filled by the base class through
        // loadDataSuccess.
        return new HaveBuyCourseAdapter(mActivity, new ArrayList<HaveBuyCourseModelItem>());
    }

    @Override
    public void onRefresh() {
        // Identical to onLoadMore, so the page requested depends only on the inherited mNextPage.
        mvpPresenter.haveBuyCourseList(mNextPage);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.haveBuyCourseList(mNextPage);
    }

    @Override
    public void getHaveBuyCourseSuccess(HaveBuyCourseModel.Object object) {
        // The server's next-page value is passed along with the items, so the base class can
        // request it on the next load-more.
        loadDataSuccess(object.getNextPage(), object.getList());
    }
}
