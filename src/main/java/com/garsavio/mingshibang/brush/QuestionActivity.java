/*
 * Shows exam questions one per full-screen page in a vertical swiping list. The "type" and "id"
 * values in the launch bundle decide what the presenter loads. initData reads them and starts a
 * refresh, onRefresh and onLoadMore choose the presenter call by type, and getQuestionListSuccess
 * hands each result to the list base class and shows a first-use guide. A pager listener resets
 * each page's image carousel and pauses video when the page changes, and it marks the exam
 * finished at the last page. Event bus messages update the chat badge, lock paging and submit
 * answers.
 */
package com.garsavio.mingshibang.brush;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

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
import com.garsavio.mingshibang.brush.mvp.presenter.QuestionPresenter;
import com.garsavio.mingshibang.brush.mvp.view.QuestionView;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.weight.LoopViewPager;
import com.garsavio.mingshibang.weight.layoutmanager.OnViewPagerListener;
import com.garsavio.mingshibang.weight.layoutmanager.ViewPagerLayoutManager;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.CornerImageView;

import java.util.ArrayList;

/**
 * 刷题
 */
@Route(path = "/app/question")
public class QuestionActivity extends MvpListActivity<QuestionPresenter, QuestionModelItem> implements QuestionView {

    /**
     * Tapping it opens customer service chat; its corner badge is updated from the unread count
     * when event 1017 arrives.
     */
    @BindView(R.id.iv_customer_service_chat)
    CornerImageView ivCustomerServiceChat;
    private String TAG = QuestionActivity.class.getName();
    /**
     * Created in initLinearLayoutManager and used by initListener and event 1010, so both depend
     * on the list already having its layout manager.
     */
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private QuestionAdapter mQuestionAdapter;
    /**
     * Exam id from the launch bundle. It stays null when no bundle is given, so it is checked with
     * TextUtils.isEmpty before marking the exam finished or submitting answers.
     */
    private String mExaminationId;
    /**
     * Selects the loader: "all", "error" or "daily". It starts empty so no request is made before
     * initData sets it, and any other non-null value also loads nothing.
     */
    private String mType = "";
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @Override
    public void initView(Bundle savedInstanceState) {

        super.initView(savedInstanceState);

        initTitleView();

        // initListener dereferences mViewPagerLayoutManager, so it has to run after the list has
        // been given its layout manager.
        initListener();

        // Keeps up to three off-screen question pages bound so swiping back to them does not
        // rebuild their views.
        recyclerView.setItemViewCacheSize(3);
    }

    @Override
    public LinearLayoutManager initLinearLayoutManager(final int orientation) {
        // Vertical paging layout manager, stored so the page listener and the scroll lock can
        // reach it.
        mViewPagerLayoutManager = new ViewPagerLayoutManager(mActivity, OrientationHelper.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter<QuestionModelItem> requireAdapter() {
        // Starts with an empty list; rows are added later through loadDataSuccess.
        mQuestionAdapter = new QuestionAdapter(mActivity, this, new ArrayList<>());
        return mQuestionAdapter;
    }

    @Override
    public void onRefresh() {

        if (mType.equals("all")) {
            mvpPresenter.getExaminationQuestion(mExaminationId);
        } else if (mType.equals("error")) {
            mvpPresenter.getErrorExaminationQuestion(mExaminationId);
        } else if (mType.equals("daily")) {
            mvpPresenter.getDailyPracticeQuestion();
        }
    }

    @Override
    public void onLoadMore() {

        if (mType.equals("all")) {
            mvpPresenter.getExaminationQuestion(mExaminationId);
        } else if (mType.equals("error")) {
            mvpPresenter.getErrorExaminationQuestion(mExaminationId);
        } else if (mType.equals("daily")) {
            mvpPresenter.getDailyPracticeQuestion();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Expects the launch extras to hold a nested Bundle under "bundle"; without it nothing is
        // loaded and the list stays empty.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {

                String title = bundle.getString("title");
                mExaminationId = bundle.getString("id");
                mType = bundle.getString("type");

                // The adapter is created in requireAdapter; the check skips setting the title if
                // it does not exist yet.
                if (mQuestionAdapter != null) {
                    mQuestionAdapter.setTitle(title);
                }

                // Starts a refresh. The type and id are assigned first because onRefresh reads
                // both.
                refreshLayout.autoRefresh();
            }
        }
    }

    private void initListener() {

        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The released page may already be detached, in which case findViewByPosition
                // returns null and the carousel reset is skipped.
                View itemView = mViewPagerLayoutManager.findViewByPosition(position);
                if (itemView != null) {
                    LoopViewPager loopViewPager = itemView.findViewById(R.id.looper_view_pager);
                    if (loopViewPager != null) {
                        // Returns the page's carousel to its first image so it starts there when
                        // the page is shown again.
                        loopViewPager.setCurrentItem(0);
                        Log.e(TAG, "onPageRelease" + position);
                    }
                }

                // Pauses whatever video is playing so it does not keep running for a page that is
                // leaving.
                JzvdStd.goOnPlayOnPause();
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                View itemView = mViewPagerLayoutManager.findViewByPosition(position);
                if (itemView != null) {
                    LoopViewPager loopViewPager = itemView.findViewById(R.id.looper_view_pager);
                    if (loopViewPager != null) {
                        loopViewPager.setCurrentItem(0);
                        Log.e(TAG, "onPageSelected" + position);
                    }
                }


                // bottom is true on the last loaded page. When an exam id is present, every such
                // selection reports the exam as finished.
                if (bottom && !TextUtils.isEmpty(mExaminationId))
                    mvpPresenter.updateExaminationFinished(mExaminationId);
            }
        });

    }

    @OnClick({R.id.iv_customer_service_chat, R.id.iv_title_bar_left})
    public void onClick(View view) {
        // One handler serves both ids, so the clicked view is identified by comparing it with the
        // bound fields.
        if (view.equals(ivCustomerServiceChat)) {
            MessageManagerUtils.startCustomerServiceChat(mActivity);
        } else if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void getQuestionListSuccess(QuestionModel.Object object) {

        // Pull-to-refresh is turned off after the first successful load, so the list cannot be
        // reloaded by pulling down.
        refreshLayout.setEnableRefresh(false);

        loadDataSuccess(object.getNextPage(), object.getList());

        // With questions present, the title bar is hidden so each page fills the screen. Each type
        // shows the same three guide pages under its own label, and the guide library by default
        // shows a label only once, so repeated page loads do not show the guide again.
        if (object.getList().size() > 0) {
            rlTitleBar.setVisibility(View.GONE);

            if (mType.equals("all")) {
                NewbieGuide.with(this)
                        .setLabel("AllQuestionAction")//设置引导层标示区分不同引导层
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_one))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_two))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_three))
                        .show();//开始显示引导层
            } else if (mType.equals("error")) {
                NewbieGuide.with(this)
                        .setLabel("ErrorQuestionAction")//设置引导层标示区分不同引导层
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_one))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_two))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_three))
                        .show();//开始显示引导层
            } else if (mType.equals("daily")) {
                NewbieGuide.with(this)
                        .setLabel("DailyQuestionAction")//设置引导层标示区分不同引导层
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_one))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_two))
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_examination_action_three))
                        .show();//开始显示引导层
            }
        } else {
            // An empty result keeps the title bar visible with a dark back icon so the user can
            // leave the blank screen.
            rlTitleBar.setVisibility(View.VISIBLE);
            ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage eventBusBean) {
        super.onReceiveEvent(eventBusBean);

        // Code 1017 refreshes the chat badge, 1010 toggles paging and 1008 submits an answer;
        // other codes are handled only by the base class.
        switch (eventBusBean.getCode()) {
            case 1017:
                if (ivCustomerServiceChat != null) {
                    if (getmCustomerServiceUnreadNum() > 0) {
                        ivCustomerServiceChat.hiddenCorner();
                        ivCustomerServiceChat.setCornerText(String.valueOf(getmCustomerServiceUnreadNum()));
                    } else {
                        ivCustomerServiceChat.hiddenCorner();
                    }
                }
                break;
            case 1010:
                // The payload must be a Boolean: true disables page swiping and false enables it
                // again. A null or non-Boolean payload throws here.
                boolean questionScrolling = (boolean) eventBusBean.getData();
                mViewPagerLayoutManager.setScroll(!questionScrolling);
                break;
            case 1008:
                // Answers are submitted only when an exam id exists. The payload must be an
                // AnswerModelItem, and it is tagged with that id before the presenter sends it.
                if (!TextUtils.isEmpty(mExaminationId)) {
                    AnswerModelItem answerModelItem = (AnswerModelItem) eventBusBean.getData();
                    answerModelItem.setExaminationId(mExaminationId);
                    mvpPresenter.submitAnswerSingle(answerModelItem);
                }
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons; fitsSystemWindows keeps the layout below the bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitleView() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_question;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Needed for onReceiveEvent to receive the codes handled above.
        return true;
    }

    @Override
    public void onPause() {

        super.onPause();

        // Pauses the shared video player whenever the screen leaves the foreground.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Releases all video players once the screen is destroyed so none keep playing.
        JzvdStd.releaseAllVideos();
    }

}
