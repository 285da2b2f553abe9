/*
 * Shows the grade list for the subject passed in and, when one is tapped, chooses the next screen
 * from that grade's id. initData reads subject_id from the "bundle" extra and requests grades, and
 * getGradeListSuccess fills the adapter. A click moves the single choose flag to the tapped item,
 * then pushes either the area route directly or the course route. A failure shows the error
 * layout, and tapping it repeats the request.
 */
package com.garsavio.mingshibang.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.account.adapter.ChooseAdapter;
import com.garsavio.mingshibang.account.mvp.model.ChooseGradeModel;
import com.garsavio.mingshibang.account.mvp.model.ChooseModelItem;
import com.garsavio.mingshibang.account.mvp.presenter.ChooseGradePresenter;
import com.garsavio.mingshibang.account.mvp.view.ChooseGradeView;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

@Route(path = "/app/choose_grade")
public class ChooseGradeActivity extends MvpListActivity<ChooseGradePresenter, ChooseModelItem> implements ChooseGradeView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String mSubjectId;
    /**
     * This starts at 0, so the first click clears item 0's flag even if item 0 was never chosen.
     * It must stay a valid index into the list.
     */
    private int mSelectedGradePosition = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Refresh and load-more are off because grades come from a single request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        initTitleView();
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText("选择学段");
        tvTitle.setText("你想报考的学段是？");
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle mBundle = getIntent().getExtras().getBundle("bundle");
            // Without the "bundle" extra, no request is sent and mSubjectId stays null.
            if (mBundle != null) {
                mSubjectId = mBundle.getString("subject_id");
                sendRequest();
            }
        }
    }

    private void sendRequest(){
        loadDataLayout.showLoading();
        // The same call serves the first load and each retry from the error layout.
        mvpPresenter.getGradeList(mSubjectId);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View view) {
        if(view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        }else if(view.equals(loadDataLayout)){
            sendRequest();
        }
    }

    @Override
    public BaseRecyclerAdapter<ChooseModelItem> requireAdapter() {
        return new ChooseAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void getGradeListSuccess(ChooseGradeModel.Object data) {
        loadDataLayout.showSuccess();
        loadDataSuccess("", data.getList());
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The previous item is cleared before the tapped one is set, so only one grade is chosen
        // at a time. For example, tapping item 2 after item 0 leaves only item 2 chosen.
        mAdapter.getmList().get(mSelectedGradePosition).setChoose(false);
        mAdapter.notifyItemChanged(mSelectedGradePosition);
        mAdapter.getmList().get(position).setChoose(true);
        mAdapter.notifyItemChanged(position);
        mSelectedGradePosition = position;
        ChooseModelItem chooseModelItem = mAdapter.getmList().get(position);
        if(chooseModelItem != null){
            Bundle mBundle = new Bundle();
            mBundle.putString("subject_id", mSubjectId);
            mBundle.putString("grade_id", chooseModelItem.getId());
            // A grade id of "1" skips the course screen: the bundle becomes {subject_id, grade_id
            // "1", course_id "0"} and goes straight to area selection. Any other id, such as "2",
            // goes to the course screen, which adds its own course_id.
            if(chooseModelItem.getId().equals("1")){
                mBundle.putString("course_id", "0");
                pushActivity("/app/choose_area", mBundle);
            }else {
                pushActivity("/app/choose_course", mBundle);
            }
        }
    }

    @Override
    public void requestFailure(int code, String message) {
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
}
