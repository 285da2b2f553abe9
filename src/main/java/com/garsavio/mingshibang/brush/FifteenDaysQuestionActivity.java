/*
 * Shows the questions for one id as a vertical, one-item-per-screen pager over the base list
 * activity's RecyclerView, loading pages through the presenter. When a response has no next page,
 * a type-101 item is appended. Landing on that item reports the set as finished, and landing on
 * any other page saves progress. A successful finish call wires Next and Replay buttons on that
 * item, and both reset paging and reload. mCurrentPosition is shared by initData, the pager
 * listener and the load callbacks. It restores the start page after each load and keeps the same
 * selection from being reported twice. Event-bus messages submit answers, toggle pager scrolling
 * and refresh the unread badge.
 */
package com.garsavio.mingshibang.brush;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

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
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModelItem;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModelItem;
import com.garsavio.mingshibang.brush.mvp.presenter.FifteenDaysQuestionPresenter;
import com.garsavio.mingshibang.brush.mvp.view.FifteenDaysQuestionView;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.weight.LoopViewPager;
import com.garsavio.mingshibang.weight.layoutmanager.OnViewPagerListener;
import com.garsavio.mingshibang.weight.layoutmanager.ViewPagerLayoutManager;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.widget.CornerImageView;

import java.util.ArrayList;

@Route(path = "/app/fifteen_days_question")
public class FifteenDaysQuestionActivity extends MvpListActivity<FifteenDaysQuestionPresenter, QuestionModelItem> implements FifteenDaysQuestionView {

    /**
     * initListener dereferences this, so initLinearLayoutManager must already have run by the time
     * initView reaches initListener.
     */
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    @BindView(R.id.iv_customer_service_chat)
    CornerImageView ivCustomerServiceChat;
    private QuestionAdapter mQuestionAdapter;
    private String TAG = FifteenDaysQuestionActivity.class.getName();

    private String mGuaranteeId;
    /**
     * Zero-based index of the current page; the bundle's "num" is one-based and is converted in
     * initData.
     */
    private int mCurrentPosition = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initListener();

        // Keeps up to three off-screen item views cached so they can return without a rebind.
        recyclerView.setItemViewCacheSize(3);
    }

    @Override
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        // The orientation argument is ignored; paging is always vertical.
        mViewPagerLayoutManager = new ViewPagerLayoutManager(mActivity, RecyclerView.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter<QuestionModelItem> requireAdapter() {
        mQuestionAdapter = new QuestionAdapter(mActivity, this, new ArrayList<>());
        return mQuestionAdapter;
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more both fetch page mNextPage; this class changes it only in
        // resetAdapter, where it is set back to "1".
        mvpPresenter.getQuestionList(mGuaranteeId, mNextPage);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getQuestionList(mGuaranteeId, mNextPage);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                String title = bundle.getString("title");
                mGuaranteeId = bundle.getString("id");
                int totalCount = bundle.getInt("total_count", 0);
                mCurrentPosition = bundle.getInt("num", 0);
                // Clamps and converts to zero-based: num 5 with total 20 gives index 4, num 25
                // with total 20 gives 0, and num 0 stays 0.
                if (mCurrentPosition > totalCount) {
                    mCurrentPosition = 0;
                }
                if (mCurrentPosition > 0) {
                    mCurrentPosition--;
                }
                if (mQuestionAdapter != null) {
                    mQuestionAdapter.setTitle(title);
                    mQuestionAdapter.setPageSize(totalCount);
                }
                // The first request is only sent when the intent carries the "bundle" extra;
                // without it nothing is loaded.
                sendRequest();
            }
        }
    }

    private void sendRequest() {
        loadDataLayout.showLoading();
        mvpPresenter.getQuestionList(mGuaranteeId, mNextPage);
    }

    private void initListener() {
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // The bounds check avoids an index error when fewer items than mCurrentPosition
                // are loaded. If the first page shown is already the finish item, the finish call
                // is made here, because onPageSelected returns early for the unchanged position.
                if (mCurrentPosition < mAdapter.getmList().size()
                        && mAdapter.getmList().get(mCurrentPosition).getType() == 101) {
                    mvpPresenter.fifteenDaysFinished(mGuaranteeId, mCurrentPosition);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // findViewByPosition returns null when that position is not laid out, so the pager
                // reset is skipped then.
                View itemView = mViewPagerLayoutManager.findViewByPosition(position);
                if (itemView != null) {
                    LoopViewPager loopViewPager = itemView.findViewById(R.id.looper_view_pager);
                    if (loopViewPager != null) {
                        loopViewPager.setCurrentItem(0);
                    }
                }
                // Pauses any playing video when its page leaves the screen.
                JzvdStd.goOnPlayOnPause();
            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                View itemView = mViewPagerLayoutManager.findViewByPosition(position);
                if (itemView != null) {
                    LoopViewPager loopViewPager = itemView.findViewById(R.id.looper_view_pager);
                    if (loopViewPager != null) {
                        loopViewPager.setCurrentItem(0);
                    }
                }
                // Ignores reselection of the current page, so progress is not saved again after a
                // scroll that only restores the position.
                if (mCurrentPosition == position) {
                    return;
                }
                mCurrentPosition = position;
                if (mAdapter.getmList().get(position).getType() == 101) {
                    mvpPresenter.fifteenDaysFinished(mGuaranteeId, position);
                } else {
                    // Progress is saved one-based. Position 4 is stored as 5, which matches how
                    // initData decrements "num".
                    mvpPresenter.fifteenDaysSaveProgress(mGuaranteeId, position + 1);
                }
            }
        });
    }

    @OnClick({R.id.load_data_layout, R.id.iv_customer_service_chat})
    public void onClick(View view) {
        // Views are matched against the bound fields, because this handler serves both clickable
        // views.
        if (view.equals(loadDataLayout)) {
            sendRequest();
        } else if (view.equals(ivCustomerServiceChat)) {
            MessageManagerUtils.startCustomerServiceChat(mActivity);
        }
    }

    @Override
    public void getQuestionListSuccess(QuestionModel.Object object) {
        loadDataLayout.showSuccess();
        // Pull-to-refresh is turned off after the first successful load.
        refreshLayout.setEnableRefresh(false);

        if (object.getList().size() > 0) {
            NewbieGuide.with(this)
                    .setLabel("FifteenDaysAction")
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_examination_action_one))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_examination_action_two))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_examination_action_three))
                    .show();
        }

        // Last page: append the "finished" item
        if (TextUtils.isEmpty(object.getNextPage())) {
            // TextUtils.isEmpty is true for null as well as "". The marker item is added to this
            // response's list before loadDataSuccess, so it sits after the last question.
            QuestionModelItem finishedModelItem = new QuestionModelItem();
            finishedModelItem.setType(101);
            object.getList().add(finishedModelItem);
        }
        loadDataSuccess(object.getNextPage(), object.getList());
        // Scrolls back to mCurrentPosition after every load, including the start page taken from
        // the intent.
        mViewPagerLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0);
    }

    @Override
    public void getQuestionListFailure(int code, String msg) {
        loadDataLayout.showError(msg);
    }

    @Override
    public void fifteenDaysFinishedSuccess(ChapterFinishedModel.Object object, int position) {
        ChapterFinishedModelItem chapterFinishedModelItem = object.getInfo();
        String nextGuaranteeId = chapterFinishedModelItem.getNextId();
        // The Next and Replay buttons live in the finish item's view. If that view is not laid
        // out, no buttons are wired.
        View itemView = mViewPagerLayoutManager.findViewByPosition(position);
        if (itemView != null) {
            FrameLayout framelayoutNext = itemView.findViewById(R.id.fl_next);
            FrameLayout framelayoutReplay = itemView.findViewById(R.id.fl_replay);
            // An empty next id hides Next, but its listener is still attached below.
            if (!TextUtils.isEmpty(nextGuaranteeId)) {
                framelayoutNext.setVisibility(View.VISIBLE);
            } else {
                framelayoutNext.setVisibility(View.GONE);
            }
            framelayoutNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches to the next set: id, title and page size are replaced before
                    // resetAdapter reloads from page one.
                    mGuaranteeId = nextGuaranteeId;
                    if (mQuestionAdapter != null) {
                        mQuestionAdapter.setTitle(chapterFinishedModelItem.getNextName());
                        mQuestionAdapter.setPageSize(chapterFinishedModelItem.getNextAskTotal());
                    }
                    resetAdapter();
                }
            });

            framelayoutReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetAdapter();
                }
            });
        }

    }

    /**
     * Restarts paging at page "1" and position 0, then shows the loading state and fetches again.
     */
    private void resetAdapter() {
        mNextPage = "1";
        mCurrentPosition = 0;
        mViewPagerLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0);
        sendRequest();
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.getCode()) {
            case 1008:
                // Code 1008 carries an answer; it is tagged with the current id before submission.
                AnswerModelItem answerModelItem = (AnswerModelItem) message.getData();
                answerModelItem.setExaminationId(mGuaranteeId);
                mvpPresenter.submitAnswerSingle(answerModelItem);
                break;
            case 1010:
                // Code 1010 reports whether the question content is scrolling; paging is disabled
                // while it is.
                boolean questionScrolling = (boolean) message.getData();
                mViewPagerLayoutManager.setScroll(!questionScrolling);
                break;
            case 1017:
                if (ivCustomerServiceChat != null) {
                    // The corner text is set to the unread count only when it is positive.
                    if (getmCustomerServiceUnreadNum() > 0) {
                        ivCustomerServiceChat.hiddenCorner();
                        ivCustomerServiceChat.setCornerText(String.valueOf(getmCustomerServiceUnreadNum()));
                    } else {
                        ivCustomerServiceChat.hiddenCorner();
                    }
                }
                break;
            default:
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
    public void onPause() {
        super.onPause();
        // Pauses video when the screen leaves the foreground, as page release does.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all video players when the activity is destroyed.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_question;
    }


    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true opts this screen into the event messages handled in onReceiveEvent.
        return true;
    }
}
