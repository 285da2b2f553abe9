/*
 * Pages vertically through one mission's questions, one per screen, and resumes at the question
 * saved last. initData reads the mission extras, works out the starting question and requests the
 * list. getQuestionListSuccess loads the items and scrolls to that question, and each newly
 * selected page saves its 1-based position through the presenter. Answers arrive as bus events and
 * are submitted. A successful submit on the last loaded question asks the presenter to finish the
 * mission, and that reply builds a finished dialog which a Handler shows one second later. The
 * dialog's choices close the screen or reload the mission from its first question.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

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
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModelItem;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.listen.adapter.MissionPracticeQuestionAdapter;
import com.garsavio.mingshibang.listen.mvp.presenter.MissionPracticePresenter;
import com.garsavio.mingshibang.listen.mvp.view.MissionPracticeView;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.weight.LoopViewPager;
import com.garsavio.mingshibang.weight.MissionFinishedDialog;
import com.garsavio.mingshibang.weight.layoutmanager.OnViewPagerListener;
import com.garsavio.mingshibang.weight.layoutmanager.ViewPagerLayoutManager;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.log.LogUtil;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.CornerImageView;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;

@Route(path = "/app/mission_practice")
public class MissionPracticeActivity extends MvpListActivity<MissionPracticePresenter, QuestionModelItem> implements MissionPracticeView {

    @BindView(R.id.iv_customer_service_chat)
    CornerImageView ivCustomerServiceChat;

    /**
     * Tag for the page-change log lines.
     */
    private String TAG = MissionPracticeActivity.class.getName();

    /**
     * Created in initLinearLayoutManager; initListener dereferences it, so it relies on the base
     * initView having called that method first.
     */
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private MissionPracticeQuestionAdapter mQuestionAdapter;

    private Handler mHandler;
    private MissionFinishedDialog mMissionFinishedDialog;

    private String mMissionName;
    private String mMissionId;
    private int mMissionType;
    /**
     * 1-based number of the question on screen, which is also the value saved as progress.
     */
    private int mCurrentPosition = 0;
    private int mTotalCount;

    /**
     * Read from the launching bundle; when false, leaving to the level list may post event 1018.
     */
    private boolean mMissionIsFinished = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_question;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initListener();

        // Keeps the views of up to three off-screen pages cached, so paging back does not rebuild
        // them at once.
        recyclerView.setItemViewCacheSize(3);
    }

    @Override
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        // The orientation argument is ignored, and the manager always pages vertically.
        mViewPagerLayoutManager = new ViewPagerLayoutManager(mActivity, OrientationHelper.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter<QuestionModelItem> requireAdapter() {
        // A typed reference is kept so initData can set the title and page size on it.
        mQuestionAdapter = new MissionPracticeQuestionAdapter(mActivity, this, new ArrayList<>());
        return mQuestionAdapter;
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getQuestionList(mMissionId, mMissionType);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getQuestionList(mMissionId, mMissionType);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mMissionName = bundle.getString("mission_name");
                mMissionId = bundle.getString("mission_id");
                mMissionType = bundle.getInt("mission_type");
                mMissionIsFinished = bundle.getBoolean("mission_is_finished");
                // num is the 1-based question shown last. A mission never opened (num 0) starts
                // at 1, and so does a num past total_count, e.g. num 12 with total 10 gives 1.
                mTotalCount = bundle.getInt("total_count", 0);
                mCurrentPosition = bundle.getInt("num", 0);
                if (mCurrentPosition < 1 || mCurrentPosition > mTotalCount) {
                    mCurrentPosition = 1;
                }

                // The title and page size are applied only when the adapter already exists.
                if (mQuestionAdapter != null) {
                    mQuestionAdapter.setTitle(mMissionName);
                    mQuestionAdapter.setPageSize(mTotalCount);
                }

                sendRequest();
            }
        }
    }

    /**
     * 发送请求
     **/
    private void sendRequest() {
        // The loading state stays until getQuestionListSuccess shows success or the failure
        // callback shows an error.
        loadDataLayout.showLoading();
        mvpPresenter.getQuestionList(mMissionId, mMissionType);
    }

    private void initListener() {
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // 初始滚动 保存学习进度
                mvpPresenter.missionSaveProgress(mMissionId, mCurrentPosition);
            }

            // A page leaving the screen has its inner pager reset to the first item, and any
            // playing video is paused.
            @Override
            public void onPageRelease(boolean isNext, int position) {
                // 滚动释放 回归初始状态
                View view = mViewPagerLayoutManager.findViewByPosition(position);
                if (view != null) {
                    //根据当前位置拿到对应View
                    LoopViewPager looperViewPager = view.findViewById(R.id.looper_view_pager);
                    if (looperViewPager != null) {
                        looperViewPager.setCurrentItem(0);
                        Log.e(TAG, "onPageRelease" + position);
                    }
                }

                // Pauses the currently playing JzvdStd video, so audio does not carry over to the
                // next question.
                JzvdStd.goOnPlayOnPause();
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                // The newly selected page also starts at the first item of its inner pager.
                View view = mViewPagerLayoutManager.findViewByPosition(position);
                if (view != null) {
                    //根据当前位置拿到对应View
                    LoopViewPager looperViewPager = view.findViewById(R.id.looper_view_pager);
                    if (looperViewPager != null) {
                        looperViewPager.setCurrentItem(0);
                        Log.e(TAG, "onPageSelected" + position);
                    }
                }

                // 滑动中 保存学习进度
                if (mCurrentPosition == position + 1) {
                    // Skips the save when the page already matches, for example after scrolling to
                    // the restored question.
                    return;
                }

                // Converts the 0-based adapter position to 1-based, so position 4 saves question
                // 5.
                mCurrentPosition = position + 1;
                mvpPresenter.missionSaveProgress(mMissionId, mCurrentPosition);
            }
        });
    }

    @OnClick({R.id.load_data_layout, R.id.iv_customer_service_chat})
    public void onClick(View v) {
        if (v.equals(loadDataLayout)) {
            // Tapping the loading or error layout retries the request.
            sendRequest();
        } else if (v.equals(ivCustomerServiceChat)) {
            MessageManagerUtils.startCustomerServiceChat(mActivity);
        }
    }

    @Override
    public void getQuestionListSuccess(QuestionModel.Object object) {
        loadDataLayout.showSuccess();
        // Pull-to-refresh is turned off after the first successful load.
        refreshLayout.setEnableRefresh(false);

        // The three-page guide is requested only when the list has items, under a label that
        // identifies it to NewbieGuide.
        if (object.getList().size() > 0) {
            NewbieGuide.with(MissionPracticeActivity.this)
                    .setLabel("MissionPracticeAction")
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guide_examination_action_one))
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guide_examination_action_two))
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guide_examination_action_three))
                    .show();
        }

        loadDataSuccess(object.getNextPage(), object.getList());

        // Jumps to the saved question by turning the 1-based number into a 0-based position, so
        // question 5 scrolls to position 4.
        if (mCurrentPosition > 0) {
            mViewPagerLayoutManager.scrollToPositionWithOffset(mCurrentPosition-1, 0);
        }
    }

    @Override
    public void getQuestionListFailure(int code, String msg) {
        // Shows the server message in the error layout, and tapping that layout retries.
        loadDataLayout.showError(msg);
    }

    @Override
    public void missionFinishedSuccess(ChapterFinishedModel.Object chapterFinishedModel, int position) {
        LogUtil.e("missionFinishedSuccess", "Auto");
        mMissionFinishedDialog = new MissionFinishedDialog(mActivity, new MissionFinishedDialog.Callback() {

            @Override
            public void returnMissionList() {
                /** 返回任务列表 */
                AppActivityManager.getInstance().killActivity(MissionPracticeActivity.class);
            }

            @Override
            public void returnGameLevelList() {
                // Event 1018 is posted only when the mission was unfinished on entry and the
                // returned star is not -1.
                if (!mMissionIsFinished) {
                    if (chapterFinishedModel.getInfo().getStar() != -1) {
                        EventBusUtils.post(new EventMessage<>(1018, null));
                    }
                }
                AppActivityManager.getInstance().killActivity(MissionPracticeActivity.class);
            }

            @Override
            public void redoMission() {
                /** 再次学习 */
                resetAdapter();
            }
        });
        mMissionFinishedDialog.gravity(Gravity.CENTER);
        mMissionFinishedDialog.animType(BaseDialog.AnimInType.CENTER);
        // Not cancelable, so the dialog closes only through one of its three callbacks.
        mMissionFinishedDialog.setCancelable(false);
        mMissionFinishedDialog.updateStatus(chapterFinishedModel);

        // The dialog appears after 1000 ms through mRunnable, and onDestroy removes that pending
        // post.
        mHandler = new Handler();
        mHandler.postDelayed(mRunnable, 1000);
    }

    @Override
    public void submitAnswerSingleSuccess() {
        // Finishing is requested only after an answer on the last loaded question; for example,
        // with 10 questions loaded it happens once mCurrentPosition is 10.
        if (mCurrentPosition == mAdapter.getmList().size()) {
            mvpPresenter.missionFinished(mMissionId, mCurrentPosition);
        }
    }

    private void resetAdapter() {
        // Resets the base class page token to "1" and returns to the first question before
        // requesting the list again.
        mNextPage = "1";
        mCurrentPosition = 1;
        mViewPagerLayoutManager.scrollToPositionWithOffset(mCurrentPosition-1, 0);
        sendRequest();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        int code = event.getCode();
        // Code 1008 must carry an AnswerModelItem, which is tagged with this mission's id before
        // it is submitted.
        if (code == 1008) {
            /** 提交单个答案 */
            AnswerModelItem answerModelItem = (AnswerModelItem) event.getData();
            answerModelItem.setMissionId(mMissionId);
            mvpPresenter.submitAnswerSingle(answerModelItem);
        } else if (code == 1010) {
            /** 触摸状态 */
            boolean touchState = (Boolean) event.getData();
            // While the inner view reports a touch, page scrolling is disabled, and it is enabled
            // again when the touch ends.
            mViewPagerLayoutManager.setScroll(!touchState);
        } else if (code == 1017) {
            // Code 1017 refreshes the unread badge on the customer-service icon from the current
            // unread count.
            if (ivCustomerServiceChat != null) {
                if (getmCustomerServiceUnreadNum() > 0) {
                    ivCustomerServiceChat.hiddenCorner();
                    ivCustomerServiceChat.setCornerText(String.valueOf(getmCustomerServiceUnreadNum()));
                } else {
                    ivCustomerServiceChat.hiddenCorner();
                }
            }
        }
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
    public void onPause() {
        super.onPause();
        // Pauses video whenever the screen is paused.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all videos and drops a dialog post that has not run yet.
        JzvdStd.releaseAllVideos();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the dialog only if missionFinishedSuccess has created it.
            if (mMissionFinishedDialog != null)
                mMissionFinishedDialog.show();
        }
    };
}
