/*
 * Shows a vertical, one-question-per-page list whose requests depend on a type and id read from
 * the launching intent. initView sets up the list and the page listener. initData reads the extras
 * and starts a refresh. onRefresh and onLoadMore then choose a presenter call by type, and results
 * return through getQuestionListSuccess, which feeds the base list logic and shows a first-use
 * guide. Page changes reset each item's inner pager and pause video, and a bottom page reports the
 * sprint finished. Event-bus messages toggle paging, submit single-choice answers and refresh the
 * unread badge.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.brush.adapter.QuestionAdapter;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModelItem;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.listen.mvp.presenter.SprintPresenter;
import com.garsavio.mingshibang.listen.mvp.view.SprintView;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.weight.LoopViewPager;
import com.garsavio.mingshibang.weight.layoutmanager.OnViewPagerListener;
import com.garsavio.mingshibang.weight.layoutmanager.ViewPagerLayoutManager;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.CornerImageView;

import java.util.ArrayList;

@Route(path = "/app/sprint")
public class SprintActivity extends MvpListActivity<SprintPresenter, QuestionModelItem>
        implements SprintView {
    /**
     * Log tag holding the fully qualified class name; an instance field, not a static one.
     */
    private String TAG = SprintActivity.class.getName();
    /**
     * initListener and the scroll-toggle event dereference this, so initLinearLayoutManager must
     * have run before initListener is called.
     */
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private QuestionAdapter mQuestionAdapter;
    /**
     * Empty matches none of "all", "error" or "daily", so refresh and load-more request nothing
     * until initData sets it.
     */
    private String mType = "";
    /**
     * Sent with the sprint and error-question requests and stamped on submitted answers; when
     * empty, finishing and answer submission are both skipped.
     */
    private String mSprintId;


    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_customer_service_chat)
    CornerImageView ivCustomerServiceChat;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        initListener();
        // Keeps up to three off-screen pages cached, so moving back to a nearby page can reuse its
        // view without rebinding.
        recyclerView.setItemViewCacheSize(3);
    }

    @Override
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        // Ignores the orientation argument and always pages vertically; the field keeps the
        // manager for the page listener and the scroll toggle.
        mViewPagerLayoutManager = new ViewPagerLayoutManager(mActivity, RecyclerView.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter<QuestionModelItem> requireAdapter() {
        // Kept in a field so initData can pass it the title; it starts empty and is filled through
        // loadDataSuccess.
        mQuestionAdapter = new QuestionAdapter(mActivity, SprintActivity.this, new ArrayList<>());
        return mQuestionAdapter;
    }

    @Override
    public void onRefresh() {
        // "daily" makes no use of the id; any other type makes no request.
        if (mType.equals("all")) {
            mvpPresenter.getSprintQuestion(mSprintId);
        } else if (mType.equals("error")) {
            mvpPresenter.getErrorExaminationQuestion(mSprintId);
        } else if (mType.equals("daily")) {
            mvpPresenter.getDailyPracticeQuestion();
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more issues the same per-type request as onRefresh.
        if (mType.equals("all")) {
            mvpPresenter.getSprintQuestion(mSprintId);
        } else if (mType.equals("error")) {
            mvpPresenter.getErrorExaminationQuestion(mSprintId);
        } else if (mType.equals("daily")) {
            mvpPresenter.getDailyPracticeQuestion();
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            // Values come from a nested Bundle under the key "bundle", not from the top-level
            // extras; without it, no type is set and no refresh starts.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                String title = bundle.getString("title");
                mSprintId = bundle.getString("id");
                mType = bundle.getString("type");
                if (mQuestionAdapter != null) {
                    mQuestionAdapter.setTitle(title);
                }
                // The refresh starts only after mType and mSprintId are set, because onRefresh
                // reads both.
                refreshLayout.autoRefresh();
            }
        }
    }


    private void initTitleView() {

    }


    private void initListener() {
        // Released pages and newly selected pages both reset their inner looping pager to the
        // first item, so a revisited question starts from its beginning.
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // findViewByPosition returns null once the page is no longer laid out, and then
                // the reset is skipped.
                View itemView = mViewPagerLayoutManager.findViewByPosition(position);
                if (itemView != null) {
                    LoopViewPager lvPager = itemView.findViewById(R.id.looper_view_pager);
                    if (lvPager != null) {
                        // 将position复位
                        lvPager.setCurrentItem(0);
                        Log.e(TAG, "onPageRelease" + position);
                    }
                }

                // Pauses the current video on every page release, so playback does not continue on
                // a page that has left the screen.
                JzvdStd.goOnPlayOnPause();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                View itemView = mViewPagerLayoutManager.findViewByPosition(position);
                if (itemView != null) {
                    LoopViewPager lvPager = itemView.findViewById(R.id.looper_view_pager);
                    if (lvPager != null) {
                        // 将position复位
                        lvPager.setCurrentItem(0);
                        Log.e(TAG, "onPageSelected" + position);
                    }


                }
                // Only a page reported as the bottom, with a non-empty sprint id, marks the sprint
                // finished; the daily type has no id and never reports.
                if (isBottom && !TextUtils.isEmpty(mSprintId)) {
                    mvpPresenter.updateSprintFinished(mSprintId);
                }
            }
        });
    }

    @OnClick({R.id.iv_title_bar_left, R.id.iv_customer_service_chat})
    public void onClick(View v) {
        // Chooses the action by comparing the clicked view with the bound fields.
        if (v.equals(ivCustomerServiceChat)) {
            MessageManagerUtils.startCustomerServiceChat(mActivity);
        } else if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_question;
    }

    @Override
    public void getQuestionListSuccess(QuestionModel.Object object) {
        // Pull-to-refresh is turned off after the first successful load, so later pages arrive
        // only through load-more.
        refreshLayout.setEnableRefresh(false);
        loadDataSuccess(object.getNextPage(), object.getList());
        // A non-empty list hides the title bar and shows the guide. An empty list keeps the bar
        // visible with a black back icon, so the user can still leave.
        if (object.getList().size() > 0) {
            rlTitleBar.setVisibility(View.GONE);
            if (mType.equals("all")) {
                // Each type uses its own label with the same three guide pages; the guide library
                // keeps its shown-once record per label.
                NewbieGuide.with(this)
                        .setLabel("AllQuestionAction")
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_one))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_two))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_three))
                        .show();
            } else if (mType.equals("error")) {
                NewbieGuide.with(this)
                        .setLabel("ErrorQuestionAction")
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_one))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_two))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_three))
                        .show();
            } else if (mType.equals("daily")) {
                NewbieGuide.with(this)
                        .setLabel("DailyQuestionAction")
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_one))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_two))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_three))
                        .show();
            }
        } else {
            rlTitleBar.setVisibility(View.VISIBLE);
            ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        }

    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts in to the event bus, so onReceiveEvent receives messages.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.getCode()) {
            // Data must be a Boolean: true disables paging and false enables it, because setScroll
            // receives the negation.
            case 1010:
                // 按事件数据开关试题滑动
                boolean isScroll = (boolean) event.getData();
                mViewPagerLayoutManager.setScroll(!isScroll);
                break;
            // Data must be an AnswerModelItem; it is given the sprint id before submission, and
            // without an id the answer is dropped.
            case 1008:
                // 单选题作答
                if (!TextUtils.isEmpty(mSprintId)) {
                    AnswerModelItem answerModel = (AnswerModelItem) event.getData();
                    answerModel.setExaminationId(mSprintId);
                    mvpPresenter.submitAnswerSingle(answerModel);
                }
                break;
            case 1017:
                // 更新未读消息数量
                if (ivCustomerServiceChat == null) return;
                if (getmCustomerServiceUnreadNum() > 0) {
                    ivCustomerServiceChat.hiddenCorner();
                    ivCustomerServiceChat.setCornerText(String.valueOf(getmCustomerServiceUnreadNum()));
                } else {
                    ivCustomerServiceChat.hiddenCorner();
                }
                break;

        }
    }

    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons and content fitted below it; 0.2f is the darkening the
        // library applies where dark icons are unsupported.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the activity pauses the current video, and onDestroy later releases all players.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JzvdStd.releaseAllVideos();
    }

}
