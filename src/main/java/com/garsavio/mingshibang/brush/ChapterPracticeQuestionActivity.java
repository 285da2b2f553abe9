/*
 * Runs a chapter practice session. initData reads the paper id, title, question total and saved
 * question number from the intent's nested bundle and requests the first page through the
 * presenter. Each loaded page goes to loadDataSuccess, and the layout manager then jumps to
 * mCurrentPosition, which the page listener keeps in step with the visible question and reports as
 * saved progress or as completion. A completion response wires the completion page's next and
 * replay buttons, and both reload through resetAdapter. Event-bus messages submit single answers,
 * lock paging while a question scrolls, and update the unread badge on the customer-service icon.
 */
package com.garsavio.mingshibang.brush;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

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
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModelItem;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModelItem;
import com.garsavio.mingshibang.brush.mvp.presenter.ChapterPracticeQuestionPresenter;
import com.garsavio.mingshibang.brush.mvp.view.ChapterPracticeQuestionView;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.weight.LoopViewPager;
import com.garsavio.mingshibang.weight.layoutmanager.OnViewPagerListener;
import com.garsavio.mingshibang.weight.layoutmanager.ViewPagerLayoutManager;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.widget.CornerImageView;

import java.util.ArrayList;

/**
 * Pages one question at a time vertically. After the last page of questions, a type-100 item is
 * added as a completion page. initData turns the saved 1-based question number into the list
 * index that the first load scrolls to.
 */
@Route(path = "/app/chapter_practice_question")
public class ChapterPracticeQuestionActivity extends MvpListActivity<ChapterPracticeQuestionPresenter, QuestionModelItem> implements ChapterPracticeQuestionView {

    /**
     * Kept beside the base mAdapter so the title and total can be set on it. requireAdapter
     * creates it, and every use is null-checked.
     */
    private QuestionAdapter mQuestionAdapter;
    /**
     * Created in initLinearLayoutManager. initListener dereferences it, so it relies on that
     * method having run first.
     */
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    /**
     * Paper being practised. It is sent with every question request, attached to each submitted
     * answer, and replaced by the next paper's id when the completion page's next button is
     * clicked.
     */
    private String mPaperId;
    private String TAG = ChapterPracticeQuestionActivity.class.getName();
    /**
     * 0-based index of the current page. onPageSelected compares against it to skip repeated
     * selections, and it is the scroll target after every load.
     */
    private int mCurrentPosition = 0;
    @BindView(R.id.iv_customer_service_chat)
    CornerImageView ivCustomerServiceChat;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initListener();
        // Keeps up to three scrolled-off question pages cached, so paging back to a nearby
        // question reuses its view without binding it again.
        recyclerView.setItemViewCacheSize(3);
    }

    @Override
    public LinearLayoutManager initLinearLayoutManager(int mOrientation) {
        mViewPagerLayoutManager = new ViewPagerLayoutManager(mActivity, OrientationHelper.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter<QuestionModelItem> requireAdapter() {
        // The adapter starts empty; loadDataSuccess fills it.
        mQuestionAdapter = new QuestionAdapter(mActivity, this, new ArrayList<>());
        return mQuestionAdapter;
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request. The page fetched depends only on mNextPage,
        // which resetAdapter sets back to "1".
        mvpPresenter.getChapterPracticeQuestion(mPaperId, mNextPage);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getChapterPracticeQuestion(mPaperId, mNextPage);
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments are expected inside a bundle stored under "bundle". Without it, no request is
        // sent and the screen stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Bundle bundle = extras.getBundle("bundle");
            if (bundle != null) {
                String title = bundle.getString("title");
                mPaperId = bundle.getString("id");
                int totalCount = bundle.getInt("total_count", 0);
                // "num" is the 1-based number stored by chapterPracticeSaveProgress: a saved 5
                // is index 4. A 0 stays 0.
                mCurrentPosition = bundle.getInt("num", 0);
                if (mCurrentPosition > 0) {
                    mCurrentPosition--;
                }
                if (mQuestionAdapter != null) {
                    mQuestionAdapter.setTitle(title);
                    mQuestionAdapter.setPageSize(totalCount);
                }
                // First load. It runs after the adapter's title and total are set, so the first
                // bind can already use them.
                sendRequest();
            }
        }

    }

    private void sendRequest() {
        // Shows the loading state before the request. getQuestionListSuccess or
        // getQuestionListFailure replaces it.
        loadDataLayout.showLoading();
        mvpPresenter.getChapterPracticeQuestion(mPaperId, mNextPage);
    }

    private void initListener() {
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // onPageSelected returns early when the position equals mCurrentPosition. So if
                // the restored page is already the completion item, completion must be reported
                // here. A list that does not reach mCurrentPosition yet reports nothing.
                if (mCurrentPosition >= mAdapter.getmList().size()) {
                    return;
                }
                int type = mAdapter.getmList().get(mCurrentPosition).getType();
                if (type == 100) {
                    mvpPresenter.chapterPracticeFinished(mPaperId, mCurrentPosition);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // A page that leaves the screen gets its carousel reset to the first item, and any
                // playing video is paused.
                View viewByPosition = mViewPagerLayoutManager.findViewByPosition(position);
                if (viewByPosition != null) {
                    LoopViewPager loopViewPager = viewByPosition.findViewById(R.id.looper_view_pager);
                    if (loopViewPager != null) {
                        loopViewPager.setCurrentItem(0);
                        Log.e(TAG, "onPageRelease" + position);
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
                        Log.e(TAG, "onPageSelected" + position);
                    }
                }

                // Trace: with mCurrentPosition 2, selecting page 3 sets it to 3 and saves progress
                // 4. Selecting page 3 again sends nothing.
                if (mCurrentPosition == position) {
                    return;
                }
                mCurrentPosition = position;
                // Type 100 is the completion item appended in getQuestionListSuccess. The position
                // is passed on so that chapterPracticeFinishedSuccess can find that page's view.
                int type = mAdapter.getmList().get(position).getType();
                if (type == 100) {
                    mvpPresenter.chapterPracticeFinished(mPaperId, position);
                } else {
                    // Progress is saved 1-based (index 4 is saved as 5); initData undoes this on
                    // reload.
                    mvpPresenter.chapterPracticeSaveProgress(mPaperId, position + 1);
                }
            }
        });
    }

    @OnClick({R.id.load_data_layout, R.id.iv_customer_service_chat})
    public void onClick(View view) {

        // A click on the load-data layout, such as on its error state, sends the request again.
        if (view.equals(loadDataLayout)) {
            sendRequest();
        } else if (view.equals(ivCustomerServiceChat)) {
            // 点击客服
            MessageManagerUtils.startCustomerServiceChat(mActivity);
        }
    }

    @Override
    public void getQuestionListSuccess(QuestionModel.Object object) {
        loadDataLayout.showSuccess();
        // Pull-to-refresh is switched off once questions arrive, so later pages come only through
        // load-more.
        refreshLayout.setEnableRefresh(false);
        if (object.getList().size() > 0) {
            NewbieGuide.with(this)
                    .setLabel("ChapterPracticeAction")
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_examination_action_one))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_examination_action_two))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_examination_action_three))
                    .show();
        }
        // An empty next page means this is the last page of questions, so the completion item goes
        // at the end. Example: a single page of 20 questions with no next page gives 21 items,
        // with completion at index 20.
        if (TextUtils.isEmpty(object.getNextPage())) {
            QuestionModelItem questionModelItem = new QuestionModelItem();
            questionModelItem.setType(100);
            object.getList().add(questionModelItem);
        }
        loadDataSuccess(object.getNextPage(), object.getList());
        // Runs after every load. After a restore it lands on the saved question; after
        // resetAdapter it lands on 0.
        mViewPagerLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0);
    }

    @Override
    public void getQuestionListFailure(int errorCode, String msg) {
        loadDataLayout.showError(msg);
    }

    @Override
    public void chapterPracticeFinishedSuccess(ChapterFinishedModel.Object object, final int position) {
        ChapterFinishedModelItem chapterFinishedModelItem = object.getInfo();
        final String nextPaperId = chapterFinishedModelItem.getNextId();
        // The completion page may have scrolled away before the response arrives. Then
        // findViewByPosition returns null and no buttons are wired.
        View viewByPosition = mViewPagerLayoutManager.findViewByPosition(position);
        if (viewByPosition != null) {
            FrameLayout flNext = viewByPosition.findViewById(R.id.fl_next);
            FrameLayout flReplay = viewByPosition.findViewById(R.id.fl_replay);

            // An empty next id hides the next button, leaving only replay.
            if (!TextUtils.isEmpty(nextPaperId)) {
                flNext.setVisibility(View.VISIBLE);
            } else {
                flNext.setVisibility(View.GONE);
            }
            flNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches to the next paper and sets its title and total before the reload,
                    // so the new pages show them.
                    mPaperId = nextPaperId;
                    if (mQuestionAdapter != null) {
                        mQuestionAdapter.setTitle(chapterFinishedModelItem.getNextName());
                        mQuestionAdapter.setPageSize(chapterFinishedModelItem.getNextAskTotal());
                    }
                    resetAdapter();
                }
            });
            flReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetAdapter();// 重头开始做题
                }
            });
        }
    }

    private void resetAdapter() {
        // Restarts at page "1" and question 0. The scroll runs before the request, and
        // getQuestionListSuccess scrolls to 0 again once data arrives.
        mNextPage = "1";
        mCurrentPosition = 0;
        mViewPagerLayoutManager.scrollToPositionWithOffset(0, 0);
        sendRequest();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_question;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.getCode()) {
            case 1008:
                // Code 1008 carries one answered question. The current paper id is stamped on it
                // before it is submitted.
                AnswerModelItem answerModelItem = (AnswerModelItem) message.getData();
                answerModelItem.setExaminationId(mPaperId);
                mvpPresenter.submitAnswerSingle(answerModelItem);
                break;
            case 1010:
                boolean questionScrolling = (boolean) message.getData();
                // Code 1010: while a question scrolls its own text, paging between questions is
                // disabled.
                mViewPagerLayoutManager.setScroll(!questionScrolling);
                break;
            case 1017:
                // Code 1017 updates the unread badge on the customer-service icon from
                // getmCustomerServiceUnreadNum.
                if (ivCustomerServiceChat != null) {
                    if (getmCustomerServiceUnreadNum() > 0) {
                        ivCustomerServiceChat.hiddenCorner();
                        ivCustomerServiceChat.setCornerText(String.valueOf(getmCustomerServiceUnreadNum()));
                    } else {
                        ivCustomerServiceChat.hiddenCorner();
                    }
                }
                break;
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
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player when the screen leaves the foreground.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player when the activity is destroyed.
        JzvdStd.releaseAllVideos();
    }
}
