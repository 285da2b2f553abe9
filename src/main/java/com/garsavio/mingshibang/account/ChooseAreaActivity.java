/*
 * Lets the user pick one or more work areas and submits the chosen area codes together with the
 * subject, grade and course ids received from the previous screen. initData reads those ids from
 * the "bundle" extra and requests the area list, and getAreaListSuccess puts it in a two-column
 * grid. Each item click toggles that item's choose flag, and the right title button collects the
 * chosen codes and submits them. A successful submit resets the shared client, marks the user as
 * logged in, closes every activity and opens the home screen. A failure shows the error layout,
 * and tapping it either resubmits the saved codes or reloads the list.
 */
package com.garsavio.mingshibang.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.account.adapter.ChooseAreaAdapter;
import com.garsavio.mingshibang.account.mvp.model.ChooseAreaModel;
import com.garsavio.mingshibang.account.mvp.model.ChooseAreaModelItem;
import com.garsavio.mingshibang.account.mvp.presenter.ChooseAreaPresenter;
import com.garsavio.mingshibang.account.mvp.view.ChooseAreaView;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The grade and course screens push this route path to reach this screen.
 */
@Route(path = "/app/choose_area")
public class ChooseAreaActivity extends MvpListActivity<ChooseAreaPresenter, ChooseAreaModelItem> implements ChooseAreaView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * These three ids are set only in initData and are passed unchanged to every submitUserSet
     * call.
     */
    private String mSubjectId;
    private String mGradeId;
    private String mCourseId;
    private String mUserId;
    // Codes of the last submitted selection, kept so the error view can resubmit them.
    private List<String> mSubmitAreaList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_area;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Refresh and load-more are turned off because the list is loaded in one request, so the
        // empty onRefresh and onLoadMore are not used.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        initTitleView();
    }

    @Override
    public RecyclerView.ItemDecoration initItemDecoration(int width, int height, int color) {
        // The 2 here must match the span count of the GridLayoutManager below, or the spacing will
        // not line up with the columns. 15dp is converted to pixels for the current screen
        // density.
        return new GridSpacingItemDecoration(2, UIUtil.dip2px(mActivity, 15), false);
    }

    @Override
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        // GridLayoutManager extends LinearLayoutManager, so it fits the base class's return type.
        // The orientation argument is ignored.
        return new GridLayoutManager(mActivity, 2);
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText("选择区域");
        tvTitle.setText("你计划工作的地点是？（可多选）");
        tvTitleBarRight.setVisibility(View.VISIBLE);
        tvTitleBarRight.setText("完成");
    }

    @Override
    public void initData() {
        super.initData();
        // If there are no extras or no "bundle" entry, no request is sent and the ids stay null.
        if (getIntent().getExtras() != null) {
            Bundle mBundle = getIntent().getExtras().getBundle("bundle");
            if (mBundle != null) {
                mSubjectId = mBundle.getString("subject_id");
                mGradeId = mBundle.getString("grade_id");
                mCourseId = mBundle.getString("course_id");
                sendRequest();
            }
        }
    }

    private void sendRequest(){
        loadDataLayout.showLoading();
        // A fixed "0" is passed, so the area request does not depend on the received ids.
        mvpPresenter.getAreaList("0");
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout, R.id.tv_title_bar_right})
    public void onClick(View view) {
        // A click is routed by comparing the clicked view with the bound fields and the base
        // class's loadDataLayout.
        if(view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        }else if(view.equals(loadDataLayout)){
            // mSubmitAreaList is set only after a "完成" tap finds at least one chosen item. Once
            // that has happened, tapping the error layout retries the submit with the same codes;
            // before it, the tap reloads the area list.
            if (mSubmitAreaList != null) {
                loadDataLayout.showLoading();
                mvpPresenter.submitUserSet(mSubjectId, mGradeId, mCourseId, mSubmitAreaList);
            } else {
                sendRequest();
            }
        }else if(view.equals(tvTitleBarRight)){
            // Codes are collected in list order. For example, if items 0 and 3 are chosen the
            // result is [code of 0, code of 3].
            List<String> chooseAreaList = new ArrayList<>();
            for (ChooseAreaModelItem chooseAreaModelItem : mAdapter.getmList()){
                if(chooseAreaModelItem.isChoose()){
                    chooseAreaList.add(chooseAreaModelItem.getCode());
                }
            }
            // An empty selection only shows a toast and sends nothing, and mSubmitAreaList keeps
            // its earlier value.
            if(chooseAreaList.size() > 0){
                mSubmitAreaList = chooseAreaList;
                mvpPresenter.submitUserSet(mSubjectId, mGradeId, mCourseId, chooseAreaList);
            }else {
                ToastUtils.showToast(mActivity, "请选择计划工作地点");
            }
        }
    }

    @Override
    public BaseRecyclerAdapter<ChooseAreaModelItem> requireAdapter() {
        // The adapter starts with an empty list, which loadDataSuccess fills when the response
        // arrives.
        return new ChooseAreaAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void getAreaListSuccess(ChooseAreaModel.Object data) {
        loadDataLayout.showSuccess();
        loadDataSuccess("", data.getList());
    }

    @Override
    public void submitUserSetSuccess() {
        // The static MyAppClient.mRetrofit is set to null and the login flag is saved before any
        // activity is closed. Then the whole stack, including this screen, is killed, and
        // HomeActivity becomes the only screen, with show_miniapp set to false.
        MyAppClient.mRetrofit = null;
        AppSharedPreferencesUtils.getInstance().setIsLogin(true);
        AppActivityManager.getInstance().killAllActivity();
        Intent intent = new Intent(this, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_miniapp", false);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Each click flips only the clicked item and redraws only that row, so any number of items
        // can be chosen at once.
        ChooseAreaModelItem chooseAreaModelItem = mAdapter.getmList().get(position);
        if(chooseAreaModelItem != null){
            if(chooseAreaModelItem.isChoose()){
                mAdapter.getmList().get(position).setChoose(false);
                mAdapter.notifyItemChanged(position);
            }else {
                mAdapter.getmList().get(position).setChoose(true);
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void requestFailure(int code, String message) {
        // The base handling runs first, then the error layout is shown; its click leads back into
        // onClick.
        super.requestFailure(code, message);
        loadDataLayout.showError();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.app_background)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
