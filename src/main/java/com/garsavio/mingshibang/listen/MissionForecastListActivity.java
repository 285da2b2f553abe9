/*
 * Shows the missions of one learning stage as a refreshable list and opens the matching mission
 * screen when an item is tapped. The stage id and title arrive in the launch bundle, and every
 * refresh or load-more asks the presenter for that stage. getMissionListSuccess decides from the
 * items whether the stage is complete, drives an on-screen countdown, and hands the items to the
 * base list. The completion flag it computes is passed on to each opened mission, and event code
 * 1018, which MissionKnowledgeActivity posts, closes this screen.
 */
package com.garsavio.mingshibang.listen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.listen.adapter.MissionListAdapter;
import com.garsavio.mingshibang.listen.mvp.model.MissionModel;
import com.garsavio.mingshibang.listen.mvp.model.MissionModelItem;
import com.garsavio.mingshibang.listen.mvp.presenter.LearningForecastDetailPresenter;
import com.garsavio.mingshibang.listen.mvp.view.LearningDetailView;
import com.garsavio.mingshibang.utils.TimeUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@Route(path = "/app/mission_forecast_list")
public class MissionForecastListActivity extends MvpListActivity<LearningForecastDetailPresenter, MissionModelItem> implements LearningDetailView {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.fl_countdown)
    FrameLayout flCountdown;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Set only from the launch bundle; refresh and load-more both send it unchanged.
     */
    private String mStageId;
    private String mTitle;

    /**
     * Holds the running countdown subscription so that a new countdown or onDestroy can stop it.
     */
    private Disposable mDisposable;

    private int mPosition;

    /**
     * True only when every item of the last loaded list is at 100 percent; it is recomputed on
     * each load and sent to mission screens as mission_is_finished.
     */
    private boolean mMissionIsFinished = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    @Override
    public BaseRecyclerAdapter<MissionModelItem> requireAdapter() {
        return new MissionListAdapter(MissionForecastListActivity.this, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getLearningDetail(mStageId);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getLearningDetail(mStageId);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mission_list;
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        tv_title.setTypeface(null, Typeface.BOLD);
        // The countdown stays hidden until a load finds unfinished missions with time left.
        flCountdown.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mStageId = bundle.getString("stage_id");
                mTitle = bundle.getString("title");
                // The title is split once on the full-width colon: "Stage 1：Intro：Part" gives the
                // bar title "Stage 1" and the header "Intro：Part"; without that colon neither view
                // is set.
                String[] title = mTitle.split("：", 2);
                if (title.length == 2) {
                    tvTitleBarTitle.setText(title[0]);
                    tv_title.setText(title[1]);
                }
            }
        }
    }

    @OnClick({R.id.iv_title_bar_left,})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void getMissionListSuccess(MissionModel.Object object) {
        // Reset before the scan so an earlier unfinished result doesn't stick; an empty list
        // leaves it true and hides the countdown.
        mMissionIsFinished = true;
        for (MissionModelItem item : object.getList()) {
            if (item.getPercentage() != 100) {
                mMissionIsFinished = false;
                break;
            }
        }

        if (mMissionIsFinished) {
            flCountdown.setVisibility(View.GONE);
        } else {
            // With unfinished missions but a countdown of zero or less, the frame keeps whatever
            // visibility it had before.
            if (object.getCountdown() > 0) {
                flCountdown.setVisibility(View.VISIBLE);
                countdown(object.getCountdown());
            }
        }

        loadDataSuccess(object.getNextPage(), object.getList());
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        MissionModelItem item = mAdapter.getmList().get(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putString("mission_id", item.getId());
            bundle.putInt("mission_type", item.getType());
            bundle.putString("mission_name", item.getTypeName());
            bundle.putBoolean("mission_is_finished", mMissionIsFinished);
            // Type 1 opens the learn screen with num as its page, type 2 opens the practice screen
            // with num and total, and any other type opens the knowledge screen.
            if (item.getType() == 1) {
                bundle.putInt("page", item.getNum());
                pushActivity("/app/mission_learn", bundle);
            } else if (item.getType() == 2) {
                bundle.putInt("num", item.getNum());
                bundle.putInt("total_count", item.getTotal());
                pushActivity("/app/mission_practice", bundle);
            } else {
                pushActivity("/app/mission_knowledge", bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the refresh layout to refresh each time the screen comes back, so progress made in
        // a mission screen shows in the list.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // MissionKnowledgeActivity posts 1018 when a mission of a not-yet-finished stage is
        // completed and the user leaves toward the level list; this screen then closes too.
        if (message.getCode() == 1018) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    private void countdown(long millis) {
        // Stops any previous countdown so that repeated loads, one per resume, don't run several
        // timers into the same views.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Emits take(millis) ticks, numbered 0 up to millis - 1.
        mDisposable = Observable.interval(1, TimeUnit.MILLISECONDS)
                //设置循环次数
                .take(millis)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((time) -> {
                    // The views are nulled when the bindings are cleared, so a late tick after
                    // that does nothing.
                    if (tvMinute != null && tvSecond != null) {
                        // Shows millis - time: for 90, the ticks show 90, 89, ... down to 1.
                        TimeUtils.liveDescCountTime(Math.abs(time - millis), tvMinute, tvSecond);
                    }
                });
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
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected boolean isShowNoMoreData() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Disposing first stops ticks from reaching the views after the activity is gone.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
