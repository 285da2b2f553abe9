/*
 * Shows the daily practice questions as vertical, one-per-screen pages. initData starts the
 * refresh layout's auto-refresh, whose onRefresh asks the presenter for questions.
 * getQuestionListSuccess then turns refresh off and passes the list and next page to
 * loadDataSuccess. The page listener resets a page's carousel to its first item on release and on
 * selection, and pauses video on release. Event 1010 lets a scrolling question keep touch events
 * away from the list's parents.
 */
package com.garsavio.mingshibang.brush;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.brush.adapter.DailyPracticeAdapter;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModelItem;
import com.garsavio.mingshibang.brush.mvp.presenter.DailyPracticePresenter;
import com.garsavio.mingshibang.brush.mvp.view.DailyPracticeView;
import com.garsavio.mingshibang.weight.LoopViewPager;
import com.garsavio.mingshibang.weight.layoutmanager.OnViewPagerListener;
import com.garsavio.mingshibang.weight.layoutmanager.ViewPagerLayoutManager;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import java.util.ArrayList;

/**
 * 每日一练题目列表界面
 */
@Route(path = "/app/daily_practice")
public class DailyPracticeActivity extends MvpListActivity<DailyPracticePresenter, QuestionModelItem> implements DailyPracticeView {

    /**
     * Created in initLinearLayoutManager. initListener dereferences it, so it relies on that
     * method having run first.
     */
    private ViewPagerLayoutManager mViewPagerLayoutManager;

    /**
     * 每日一练实例设置
     *
     * @return 本类对象
     */
    public static DailyPracticeActivity newInstance() {
        return new DailyPracticeActivity();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initListener();
        // Starts with the list asking its parents not to intercept touches. Event 1010 later
        // switches this on and off.
        recyclerView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void initData() {
        super.initData();
        // Loading starts through the refresh layout, which calls onRefresh, rather than through a
        // direct presenter call.
        refreshLayout.autoRefresh();
    }

    @Override
    public LinearLayoutManager initLinearLayoutManager(int mOrientation) {
        mViewPagerLayoutManager = new ViewPagerLayoutManager(mActivity, OrientationHelper.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter<QuestionModelItem> requireAdapter() {
        return new DailyPracticeAdapter(mActivity, this, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request with no page or id, so the presenter alone
        // decides which questions come back.
        mvpPresenter.getDailyPracticeQuestion();
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getDailyPracticeQuestion();
    }

    @Override
    public void getQuestionListSuccess(QuestionModel.Object object) {
        // Pull-down is disabled after the first result, so the list is not reloaded by a pull.
        refreshLayout.setEnableRefresh(false);
        loadDataSuccess(object.getNextPage(), object.getList());
    }

    private void initListener() {
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                View viewByPosition = mViewPagerLayoutManager.findViewByPosition(position);
                if (viewByPosition != null) {
                    LoopViewPager loopViewPager = viewByPosition.findViewById(R.id.looper_view_pager);
                    if (loopViewPager != null) {
                        loopViewPager.setCurrentItem(0);
                    }
                }
                JzvdStd.goOnPlayOnPause();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                View viewByPosition = mViewPagerLayoutManager.findViewByPosition(position);
                if (viewByPosition != null) {
                    LoopViewPager loopViewPager = viewByPosition.findViewById(R.id.looper_view_pager);
                    if (loopViewPager != null) {
                        loopViewPager.setCurrentItem(0);
                    }
                }
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.getCode()) {

            case 1010:
                boolean questionScrolling = (boolean) message.getData();
                // True while a question scrolls its own content, so the list's parents do not take
                // the gesture; false returns it to them.
                recyclerView.requestDisallowInterceptTouchEvent(questionScrolling);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every video player, not just pauses it, so playback cannot resume after the
        // screen comes back.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_daily_practice;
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
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
