/*
 * Shows the list of missions for one stage, which it takes from the "bundle" extra of the
 * launching intent. Every resume triggers an auto-refresh. The refresh, like a load-more, asks the
 * presenter for the stage's missions, and getMissionListSuccess passes the returned page token and
 * items to the base list logic. Tapping an item opens the learn, practice or knowledge screen,
 * chosen by the mission type, and the mission's id, type, name, progress and finished flag travel
 * in a Bundle. An event with code 1018 closes the screen.
 */
package com.garsavio.mingshibang.listen;

import android.graphics.Typeface;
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
import com.garsavio.mingshibang.listen.adapter.MissionListAdapter;
import com.garsavio.mingshibang.listen.mvp.model.MissionModel;
import com.garsavio.mingshibang.listen.mvp.model.MissionModelItem;
import com.garsavio.mingshibang.listen.mvp.presenter.LearningDetailPresenter;
import com.garsavio.mingshibang.listen.mvp.view.LearningDetailView;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Path through which other screens open this list with pushActivity.
 */
@Route(path = "/app/mission_list")
public class MissionListActivity extends MvpListActivity<LearningDetailPresenter, MissionModelItem> implements LearningDetailView {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;


    @BindView(R.id.tv_title)
    TextView tv_title;

    private Disposable mDisposable;
    private int mPosition;
    /**
     * Set only in initData from the nested bundle, and it stays null when the intent carries no
     * bundle.
     */
    private String mStageId;
    private String mTitle;

    /**
     * Sent to every opened mission as mission_is_finished; nothing in this class assigns it, so
     * the value sent is always true.
     */
    private boolean mMissionIsFinished = true;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mission_list;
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
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitleView();
    }

    @Override
    public BaseRecyclerAdapter<MissionModelItem> requireAdapter() {
        // The adapter starts with an empty list that loadDataSuccess fills later.
        return new MissionListAdapter(this, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request, which carries only the stage id and no page
        // argument.
        mvpPresenter.getLearningDetail(mStageId);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getLearningDetail(mStageId);
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));

        tv_title.setTypeface(null, Typeface.BOLD);
    }

    @Override
    public void initData() {
        super.initData();
        // The arguments are nested under the extra key "bundle", not stored directly in the
        // extras.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mStageId = bundle.getString("stage_id");
                mTitle = bundle.getString("title");
                // The bar always shows the fixed list caption, and the stage title passed in goes
                // to tv_title instead.
                tvTitleBarTitle.setText("任务列表");
                tv_title.setText(mTitle);
            }
        }
    }

    @OnClick({R.id.iv_title_bar_left})
    public void onClick(View view) {
        // Only the left title-bar icon is bound to this handler, and tapping it closes the
        // activity.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void getMissionListSuccess(MissionModel.Object object) {
        // The page token and items are handed to the base list handling.
        loadDataSuccess(object.getNextPage(), object.getList());
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The position indexes the adapter's current list, and a null item is ignored.
        MissionModelItem model = mAdapter.getmList().get(position);
        if (model != null) {
            Bundle bundle = new Bundle();
            bundle.putString("mission_id", model.getId());
            bundle.putInt("mission_type", model.getType());
            bundle.putString("mission_name", model.getTypeName());
            bundle.putBoolean("mission_is_finished", mMissionIsFinished);
            // Type 1 opens the learn screen with page set to num; type 2 opens practice with num
            // and total_count; any other type opens knowledge. For example, a type 2 item with num
            // 3 and total 10 sends num 3 and total_count 10.
            if (model.getType() == 1) {
                bundle.putInt("page", model.getNum());
                pushActivity("/app/mission_learn", bundle);
            } else if (model.getType() == 2) {
                bundle.putInt("num", model.getNum());
                bundle.putInt("total_count", model.getTotal());
                pushActivity("/app/mission_practice", bundle);
            } else {
                pushActivity("/app/mission_knowledge", bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back from a mission screen reloads the list.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        int code = event.getCode();
        // MissionPracticeActivity posts code 1018 when the user returns to the level list, so this
        // list closes at the same time.
        if (code == 1018) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons, with the content laid out below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
