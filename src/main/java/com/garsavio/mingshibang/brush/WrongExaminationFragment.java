/*
 * Shows the user's wrong-answer examinations on two levels: parent categories become segment tabs,
 * and the selected parent's children fill the paged list. Every load calls
 * mvpPresenter.getErrorExaminationList with mParentId and mNextPage, and
 * getErrorExaminationListSuccess tells the two levels apart by the parentId it receives. The first
 * request, made from onResume when the user is logged in, sends "0". Its reply builds the tabs and
 * then requests the first parent's children. Tab selection, refresh and load-more repeat the
 * request for the current parent, and tapping a row opens the question page in "error" mode.
 */
package com.garsavio.mingshibang.brush;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListFragment;
import com.garsavio.mingshibang.brush.adapter.WrongExaminationAdapter;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModel;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModelItem;
import com.garsavio.mingshibang.brush.mvp.presenter.WrongExaminationPresenter;
import com.garsavio.mingshibang.brush.mvp.view.WrongExaminationView;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class WrongExaminationFragment extends MvpListFragment<WrongExaminationPresenter, ExaminationModelItem> implements WrongExaminationView {

    @BindView(R.id.tab_layout)
    SegmentTabLayout tableLayout;

    /**
     * Parent categories from the last parent-level reply. Tab position i maps to
     * mParentList.get(i), so this list must be filled before a tab can be selected.
     */
    private List<ExaminationModelItem> mParentList;
    private BookModelItem mBookModelItem = null;
    /**
     * Starts as "0", which asks for the parent list. Once parents arrive it holds the id of the
     * selected parent, and every request sends it.
     */
    private String mParentId = "0";

    public static WrongExaminationFragment newInstance() {
        return new WrongExaminationFragment();
    }

    @Override
    public void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Switching tabs makes the chosen parent current and requests its children. Reselecting
        // the same tab does nothing.
        tableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mParentId = mParentList.get(position).getId();
                mvpPresenter.getErrorExaminationList(mParentId, mNextPage);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick({R.id.load_data_layout})
    public void onClick(View view) {
        // The load-data layout also shows request errors, so tapping it retries by starting the
        // refresh layout's auto refresh.
        if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public BaseRecyclerAdapter<ExaminationModelItem> requireAdapter() {
        return new WrongExaminationAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getErrorExaminationList(mParentId, mNextPage);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getErrorExaminationList(mParentId, mNextPage);
    }

    @Override
    public void getErrorExaminationListSuccess(String parentId, ExaminationModel.Object object) {
        // A non-empty parentId other than "0" means the reply holds children, which go to the base
        // class's paging with the reply's next page. An empty or "0" parentId means the reply is
        // the parent list itself.
        if (!TextUtils.isEmpty(parentId) && !parentId.equals("0")) {
            loadDataSuccess(object.getNextPage(), object.getList());
        } else {
            //如果获取的是父类目录
            mParentList = object.getList();
            if (mParentList != null && mParentList.size() > 0) {
                // The tab width is the window width divided by density, minus 40, shared evenly
                // across the parents. For example, 1080 / 3.0 = 360, then 360 − 40 = 320; with 4
                // parents each tab is 80 wide. An empty or null parent list leaves the tabs
                // unchanged.
                float windowWidth = UIUtil.getWindowWidth(mActivity) / UIUtil.getWindowDensity(mActivity);
                float width = windowWidth - 40;
                tableLayout.setTabWidth(width / object.getList().size());
                List<String> titleList = new ArrayList<>();
                for (ExaminationModelItem modelItem : object.getList()) {
                    titleList.add(modelItem.getName());
                }
                tableLayout.setTabData(titleList.toArray(new String[0]));
                //默认加载第一个父级目录的子类内容
                mParentId = mParentList.get(0).getId();
                mvpPresenter.getErrorExaminationList(mParentId, mNextPage);
            }
        }
    }

    @Override
    public void requestFailure(int code, String msg) {
        super.requestFailure(code, msg);
        loadDataLayout.showError(msg);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_brush_question;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Looks up the row's item in the adapter's current list, so position must be within that
        // list. A null item opens nothing.
        ExaminationModelItem modelItem = mAdapter.getmList().get(position);
        if (modelItem != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", modelItem.getName());
            bundle.putString("id", modelItem.getId());
            bundle.putString("type", "error");
            pushActivity("/app/question", bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the request is made again each time the page comes back into
        // view, but only while logged in. With mParentId still "0", this call fetches the parents.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            mvpPresenter.getErrorExaminationList(mParentId, mNextPage);
        }
    }
}
