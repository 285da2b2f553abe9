/*
 * Shows the question-practice home as a list whose rows open different practice screens. The
 * presenter's getBrushList loads the whole list when the view is set up, and again on refresh and
 * load-more. Results go into the base list as a single page. A tapped row is routed by its
 * position alone: the all-examination screen, daily practice, or the wrong-question bank. The
 * status bar placeholder view is set up when the view is created and styled again on every resume.
 */
package com.garsavio.mingshibang.brush;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListFragment;
import com.garsavio.mingshibang.brush.adapter.BrushAdapter;
import com.garsavio.mingshibang.brush.mvp.model.BrushModelItem;
import com.garsavio.mingshibang.brush.mvp.presenter.BrushPresenter;
import com.garsavio.mingshibang.brush.mvp.view.BrushView;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrushFragment extends MvpListFragment<BrushPresenter, BrushModelItem> implements BrushView {

    public static BrushFragment newInstance() {
        return new BrushFragment();
    }

    @BindView(R.id.v_status_bar)
    View vStatusBar;

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_brush;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        // The first load is started here rather than through a refresh.
        mvpPresenter.getBrushList();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Links the placeholder view to the status bar so the title bar sits below it.
        ImmersionBar.setStatusBarView(mActivity, vStatusBar);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText("刷题");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public BaseRecyclerAdapter<BrushModelItem> requireAdapter() {
        return new BrushAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // The request takes no page, so refresh and load-more both fetch the full list again.
        mvpPresenter.getBrushList();
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getBrushList();
    }

    @Override
    public void getBrushListSuccess(List<BrushModelItem> list) {
        // An empty next-page value is passed because this list has no paging.
        loadDataSuccess("", list);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);

        Bundle bundle = new Bundle();
        BrushModelItem brushModelItem = mAdapter.getmList().get(position);
        if (brushModelItem == null) {
            return;
        }

        // The row index alone picks the target. Index 0 opens the exam list, 1 opens daily
        // practice, and 2 opens the wrong-question bank, the last two with id "0". Rows from index
        // 3 on do nothing.
        switch (position + 1) {
            case 1: {
                pushActivity("/app/all_examination");
                break;
            }
            case 2: {
                bundle.putString("title", "每日一练");
                bundle.putString("id", "0");
                bundle.putString("type", "daily");
                pushActivity("/app/question", bundle);
                break;
            }
            case 3: {
                bundle.putString("title", "错题库");
                bundle.putString("id", "0");
                bundle.putString("type", "error");
                pushActivity("/app/question", bundle);
                break;
            }
            case 0: {
                pushActivity("/app/chapter_practice");
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The status bar setup is applied again on each resume, with dark icons and keyboard
        // handling turned off.
        ImmersionBar.with(this)
                .statusBarView(vStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.3f)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected boolean isShowNoMoreData() {
        return true;
    }
}
