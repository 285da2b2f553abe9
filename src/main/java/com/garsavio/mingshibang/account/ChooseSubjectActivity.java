/*
 * Shows the exams fetched by ChooseSubjectPresenter as a fixed list, since pull-to-refresh and
 * load-more are turned off, and moves on when one is picked. initData sends the first request. The
 * loading layout shows loading and then success or error, and a tap on it sends the request again.
 * Picking a row marks it as the chosen one and opens the grade screen with its id as subject_id,
 * while the back arrow closes this screen through AppActivityManager.
 */
package com.garsavio.mingshibang.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.account.adapter.ChooseAdapter;
import com.garsavio.mingshibang.account.mvp.model.ChooseModelItem;
import com.garsavio.mingshibang.account.mvp.model.ChooseSubjectModel;
import com.garsavio.mingshibang.account.mvp.presenter.ChooseSubjectPresenter;
import com.garsavio.mingshibang.account.mvp.view.ChooseSubjectView;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

/**
 * First step of the onboarding: the exam the user prepares for (class/list). The choice goes on to
 * the grade screen as subject_id.
 */
@Route(path = "/app/choose_subject")
public class ChooseSubjectActivity extends MvpListActivity<ChooseSubjectPresenter, ChooseModelItem> implements ChooseSubjectView {

    private ImageView ivTitleBarLeft;

    /**
     * Index of the row last marked chosen. It starts at 0, so the first pick clears row 0, which
     * only rewrites its false flag.
     */
    private int mSelectedSubjectPosition = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        ivTitleBarLeft = findViewById(R.id.iv_title_bar_left);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        ((TextView) findViewById(R.id.tv_title_bar_title)).setText("选择考试");
        ((TextView) findViewById(R.id.tv_title)).setText("你想报考的考试是？");
        // One listener serves both views: the back arrow closes the screen, and the other view it
        // is set on, the loading layout, retries the request.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.equals(ivTitleBarLeft)) {
                    AppActivityManager.getInstance().killActivity(ChooseSubjectActivity.this);
                } else {
                    sendRequest();
                }
            }
        };
        ivTitleBarLeft.setOnClickListener(listener);
        loadDataLayout.setOnClickListener(listener);
    }

    @Override
    public void initData() {
        super.initData();
        sendRequest();
    }

    /**
     * Puts the layout in its loading state before each request, including retries from the error
     * state. getSubjectListSuccess or requestFailure then replaces that state.
     */
    private void sendRequest() {
        loadDataLayout.showLoading();
        mvpPresenter.getSubjectList();
    }

    @Override
    public BaseRecyclerAdapter<ChooseModelItem> requireAdapter() {
        // The adapter starts empty; rows arrive later through loadDataSuccess.
        return new ChooseAdapter(mActivity, new ArrayList<>());
    }

    /**
     * Left empty because initView turns load-more off.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Left empty because initView turns refresh off.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void getSubjectListSuccess(ChooseSubjectModel.Object data) {
        loadDataLayout.showSuccess();
        // Hands the server's list to the base list screen, which fills the adapter.
        loadDataSuccess("", data.getList());
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Clears the previous choice before marking the new one, so only the last picked row shows
        // selected. For example, picking row 2 after row 0 redraws just rows 0 and 2.
        mAdapter.getmList().get(mSelectedSubjectPosition).setChoose(false);
        mAdapter.notifyItemChanged(mSelectedSubjectPosition);
        mAdapter.getmList().get(position).setChoose(true);
        mAdapter.notifyItemChanged(position);
        mSelectedSubjectPosition = position;
        Bundle mBundle = new Bundle();
        // The id goes as a string under subject_id, inside the "bundle" extra that pushActivity
        // adds.
        mBundle.putString("subject_id", mAdapter.getmList().get(position).getId());
        pushActivity("/app/choose_grade", mBundle);
    }

    @Override
    public void requestFailure(int code, String message) {
        super.requestFailure(code, message);
        // After the base class's toast, switches the layout to its error state, where a tap
        // retries.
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
}
