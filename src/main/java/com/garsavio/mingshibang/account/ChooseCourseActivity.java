/*
 * Shows a two-column grid of courses for the subject and grade passed in and moves on to area
 * selection when one is tapped. initData reads both ids from the "bundle" extra and requests the
 * list, and getCourseListSuccess fills the adapter. A click moves the choose flag from the last
 * selected position to the tapped one, then pushes the area route with subject, grade and course
 * ids. A failure shows the error layout, and tapping it repeats the request.
 */
package com.garsavio.mingshibang.account;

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
import com.garsavio.mingshibang.account.adapter.ChooseAdapter;
import com.garsavio.mingshibang.account.mvp.model.ChooseCourseModel;
import com.garsavio.mingshibang.account.mvp.model.ChooseModelItem;
import com.garsavio.mingshibang.account.mvp.presenter.ChooseCoursePresenter;
import com.garsavio.mingshibang.account.mvp.view.ChooseCourseView;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.GridSpacingItemDecoration;

import java.util.ArrayList;

@Route(path = "/app/choose_course")
public class ChooseCourseActivity extends MvpListActivity<ChooseCoursePresenter, ChooseModelItem> implements ChooseCourseView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String mSubjectId;
    private String mGradeId;
    /**
     * This starts at 0, so the first click clears item 0's flag even if item 0 was never chosen.
     * It must stay a valid index into the adapter list.
     */
    private int mSelectedCoursePosition = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Refresh and load-more are off because the list comes from a single request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        initTitleView();
    }

    @Override
    public RecyclerView.ItemDecoration initItemDecoration(int width, int height, int color) {
        // The column count 2 must match the span count of the GridLayoutManager below.
        return new GridSpacingItemDecoration(2, UIUtil.dip2px(mActivity, 15), false);
    }

    @Override
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        return new GridLayoutManager(mActivity, 2);
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText("选择学科");
        tvTitle.setText("你想报考的学科是？");
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle mBundle = getIntent().getExtras().getBundle("bundle");
            // Without the "bundle" extra, no request is made and both ids stay null.
            if (mBundle != null) {
                mSubjectId = mBundle.getString("subject_id");
                mGradeId = mBundle.getString("grade_id");
                sendRequest();
            }
        }
    }

    private void sendRequest(){
        loadDataLayout.showLoading();
        // The same call serves the first load and each retry from the error layout.
        mvpPresenter.getCourseList(mSubjectId, mGradeId);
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
    public void getCourseListSuccess(ChooseCourseModel.Object data) {
        loadDataLayout.showSuccess();
        loadDataSuccess("", data.getList());
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // For example, with position 0 selected and item 3 tapped, item 0 is cleared, item 3 is
        // set, and the stored position becomes 3. Tapping item 3 again keeps it chosen and pushes
        // the area screen again.
        mAdapter.getmList().get(mSelectedCoursePosition).setChoose(false);
        mAdapter.notifyItemChanged(mSelectedCoursePosition);
        mAdapter.getmList().get(position).setChoose(true);
        mAdapter.notifyItemChanged(position);
        mSelectedCoursePosition = position;
        ChooseModelItem chooseModelItem = mAdapter.getmList().get(position);
        if(chooseModelItem != null){
            Bundle mBundle = new Bundle();
            mBundle.putString("subject_id", mSubjectId);
            mBundle.putString("grade_id", mGradeId);
            // The bundle keys match the ones ChooseAreaActivity.initData reads, and course_id
            // comes from the tapped item's id.
            mBundle.putString("course_id", chooseModelItem.getId());
            pushActivity("/app/choose_area", mBundle);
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
