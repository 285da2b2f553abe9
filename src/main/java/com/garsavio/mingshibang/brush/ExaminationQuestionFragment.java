/*
 * Shows one exam question as a page: initData reads the question from the fragment arguments,
 * renders its HTML description and analysis with an image parser, and fills the type, the position
 * and the title bar. For ask-type id 1 it builds a choice list where only the first tap marks the
 * question answered and posts event 1008 with the chosen answer. The fragment also handles touches
 * on the NestedScrollView, posting event 1010 with true while the content can still scroll in the
 * drag direction and false at an edge or when it cannot scroll. onResume installs that touch
 * handling, and htmlImageLoadSuccess installs it again after images load and change the content
 * height.
 */
package com.garsavio.mingshibang.brush;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpFragment;
import com.garsavio.mingshibang.brush.adapter.ExaminationAnswerQuestionAdapter;
import com.garsavio.mingshibang.brush.mvp.model.QuestionGroupModelItem;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.utils.MyTagHandler;
import com.garsavio.mingshibang.utils.URLImageParser;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.UIUtil;

/**
 * Implements URLImageParser.Callback so the parsers built in initData for the title and the
 * analysis report each loaded image to htmlImageLoadSuccess.
 */
public class ExaminationQuestionFragment extends MvpFragment implements URLImageParser.Callback {
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_right)
    ImageView ivTitleBarRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_answer)
    RecyclerView recyclerView;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.ll_analysis)
    LinearLayout llAnalysis;
    //------------------------------------------------------------------------ Log
    String TAG = ExaminationQuestionFragment.class.getName();

    //------------------------------------------------------------------------ Variable
    float mLastTouchY;
    /**
     * Edge flags written by ACTION_MOVE; both start true, so until a drag has been measured the
     * view counts as being at both top and bottom.
     */
    boolean mIsTop = true;
    boolean mIsBottom = true;
    /**
     * Read from the arguments in initData; its answered flag is set on the first tap and read
     * again in onResume.
     */
    private QuestionGroupModelItem mQuestionGroupModel;
    /**
     * Created only for ask-type id 1; for other types it stays null, which is why onResume checks
     * it.
     */
    private ExaminationAnswerQuestionAdapter mExaminationAnswerQuestionAdapter;
    public ExaminationQuestionFragment() {
    }


    /**
     * Stores the values under the keys initData reads back; childPosition is zero-based and shown
     * plus one, so size 10 and childPosition 2 display "3" and "/10".
     */
    public static ExaminationQuestionFragment newInstance(QuestionGroupModelItem questionGroupModelItem,
                                                          int size, int childPosition, String title) {
        ExaminationQuestionFragment sFragment = new ExaminationQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question_group_model", questionGroupModelItem);
        bundle.putInt("parent_size", size);
        bundle.putInt("child_position", childPosition);
        bundle.putString("title", title);
        sFragment.setArguments(bundle);
        return sFragment;
    }


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.pager_question_single;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        super.initView(saveInstanceState);
        ivTitleBarRight.setVisibility(View.VISIBLE);
        ivTitleBarRight.setImageResource(R.mipmap.icon_examination_question_close);
        // With nested scrolling off, the list and the analysis text scroll as part of the outer
        // NestedScrollView and do not take drags themselves.
        recyclerView.setNestedScrollingEnabled(false);
        tvAnalysis.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments nothing is filled in, not even the title bar.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mQuestionGroupModel = (QuestionGroupModelItem) bundle.getSerializable("question_group_model");
            if (mQuestionGroupModel != null) {
                // Both parsers get the question's num, which htmlImageLoadSuccess compares with
                // the num each loaded image reports.
                URLImageParser imageParser = new URLImageParser(tvTitle, mActivity, this, mQuestionGroupModel.getInfo().getNum());
                Spanned markup = Html.fromHtml(mQuestionGroupModel.getInfo().getDescription(), imageParser, new MyTagHandler(mActivity));
                tvTitle.setText(markup);

                URLImageParser imageParserAnalysis = new URLImageParser(tvAnalysis, mActivity, this, mQuestionGroupModel.getInfo().getNum());
                Spanned markupAnalysis = Html.fromHtml(mQuestionGroupModel.getInfo().getAnalysis(), imageParserAnalysis, new MyTagHandler(mActivity));
                tvAnalysis.setText(markupAnalysis);
                tvQuestionType.setText(mQuestionGroupModel.getInfo().getAskTypeName());
                Log.e(TAG, "mQuestionGroupModel: " + mQuestionGroupModel.getInfo().getDescription());
                // A question already answered, for example when the page is rebuilt, shows its
                // analysis at once; otherwise the text is GONE while its container is only
                // INVISIBLE and keeps its space.
                if (mQuestionGroupModel.getInfo().isAnswer()) {
                    tvAnalysis.setVisibility(View.VISIBLE);
                    llAnalysis.setVisibility(View.VISIBLE);
                } else {
                    tvAnalysis.setVisibility(View.GONE);
                    llAnalysis.setVisibility(View.INVISIBLE);
                }
                updateAnswerList(mQuestionGroupModel);
            }
            // Missing keys fall back to 0 and "", so a bare bundle shows "1" and "/0".
            int size = bundle.getInt("parent_size", 0);
            int childPosition = bundle.getInt("child_position", 0);
            String title = bundle.getString("title", "");
            tvTitleBarTitle.setText(title);
            tvPosition.setText(String.valueOf(childPosition+1));
            tvTotalCount.setText("/" + size);
        }
    }


    @OnClick({R.id.iv_title_bar_right})
    public void onClick(View view) {
        if (view.equals(ivTitleBarRight)) {
            // The close icon ends the hosting activity through the app's activity manager.
            AppActivityManager.getInstance().killActivity(mActivity);
        }
    }

    /**
     * 更新选项列表
     *
     * @param questionGroupModelItem 当前题目
     */
    private void updateAnswerList(QuestionGroupModelItem questionGroupModelItem) {
        // Only ask-type id 1 gets a choice list; every other type hides the list and creates no
        // adapter.
        if (questionGroupModelItem.getInfo().getAskTypeId() == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            // Vertical scrolling is switched off on the list itself, so drags over the choices
            // move the enclosing NestedScrollView.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mLayoutManager.setSmoothScrollbarEnabled(false);
            recyclerView.setLayoutManager(mLayoutManager);
            mExaminationAnswerQuestionAdapter = new ExaminationAnswerQuestionAdapter(mActivity, questionGroupModelItem.getInfo().getAnswerList());
            recyclerView.setAdapter(mExaminationAnswerQuestionAdapter);
            mExaminationAnswerQuestionAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The analysis is revealed on every tap, also after the question has been
                    // answered.
                    tvAnalysis.setVisibility(View.VISIBLE);
                    llAnalysis.setVisibility(View.VISIBLE);
                    AnswerModelItem answerModelItem = questionGroupModelItem.getInfo().getAnswerList().get(position);
                    //判断是不是做过题了
                    if (!questionGroupModelItem.getInfo().isAnswer()) {
                        questionGroupModelItem.getInfo().setAnswer(true);
                        questionGroupModelItem.getInfo().getAnswerList().get(position).setAnswer(true);
                        mExaminationAnswerQuestionAdapter.showRightAnswer(answerModelItem.isRight(), position);
                        mExaminationAnswerQuestionAdapter.notifyDataSetChanged();
                        EventBusUtils.post(new EventMessage(1008, answerModelItem));
                    }
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 解决嵌套滚动冲突问题
     */
    private void nestedScrollViewListener() {
        // The first child is read once, outside the posted task, for the bottom test: the view is
        // at its bottom when the child's measured height equals scrollY plus its own height, e.g.
        // 1500 = 700 + 800.
        View childAt = nestedScrollView.getChildAt(0);
        Log.e(TAG, "Count" + nestedScrollView.getChildCount());
        //post用法让ScrollView里面的子控件显示出来后，再尝试做移动操作有用
        nestedScrollView.post(() -> {
            Log.e(TAG, "isScroll" + String.valueOf(UIUtil.nestedScrollViewIsCanScroll(nestedScrollView)));
            // The listener is attached only if the content can scroll when this deferred check
            // runs; otherwise no listener is set and any one set earlier stays in place.
            if (UIUtil.nestedScrollViewIsCanScroll(nestedScrollView)) {
                nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            //手指接触屏幕时候
                            case MotionEvent.ACTION_DOWN:
                                // A new touch posts 1010 true when the content can scroll, then
                                // records the raw screen Y as the reference point for the drag
                                // direction.
                                if (UIUtil.nestedScrollViewIsCanScroll(nestedScrollView)) {
                                    EventBusUtils.post(new EventMessage(1010, true));
                                }

                                mLastTouchY = event.getRawY();
                                break;
                            //手指拖动的时候
                            case MotionEvent.ACTION_MOVE:
                                // mLastTouchY is set only on ACTION_DOWN, so each move is compared
                                // with where the finger first touched, not with the previous move
                                // event.
                                float y = event.getRawY();
                                // A larger Y means the finger moves down, pulling the content
                                // toward its top.
                                if (y > mLastTouchY) {
                                    //向下滑动
                                    if (nestedScrollView.getScrollY() == 0) {
                                        Log.e(TAG, "向下滑动到达顶部");
                                        //到达顶部
                                        nestedScrollView.setSmoothScrollingEnabled(false);
                                        // At scrollY 0 smooth and nested scrolling are switched
                                        // off and the top flag is set; away from the top both are
                                        // switched back on.
                                        nestedScrollView.setNestedScrollingEnabled(false);
                                        mIsTop = true;
                                    } else {
                                        Log.e(TAG, "向下滑动到未达顶部");
                                        nestedScrollView.setSmoothScrollingEnabled(true);
                                        nestedScrollView.setNestedScrollingEnabled(true);
                                        mIsTop = false;
                                    }
                                } else if (y < mLastTouchY) {
                                    //向上滑动
                                    if (childAt != null && childAt.getMeasuredHeight() == nestedScrollView.getScrollY() + nestedScrollView.getHeight()) {
                                        Log.e(TAG, "向上滑动到达底部");
                                        nestedScrollView.setSmoothScrollingEnabled(false);
                                        nestedScrollView.setNestedScrollingEnabled(false);
                                        //到达底部
                                        mIsBottom = true;
                                    } else {
                                        mIsBottom = false;
                                        nestedScrollView.setSmoothScrollingEnabled(true);
                                        nestedScrollView.setNestedScrollingEnabled(true);
                                        Log.e(TAG, "向上滑动到未达底部");
                                    }
                                }
                                // If the content can scroll, false is posted when the drag pushes
                                // past an edge, otherwise true. For example, at scrollY 0 with the
                                // finger moving from 300 to 340, mIsTop is true and y is greater,
                                // so false is posted. If y equals the touch-down Y, neither flag
                                // changes and true is posted. If the content cannot scroll, false
                                // is always posted.
                                if (UIUtil.nestedScrollViewIsCanScroll(nestedScrollView)) {
                                    //向下滑动到达顶部或向上滑动到达底部
                                    if ((mIsTop && y > mLastTouchY) || (mIsBottom && y < mLastTouchY)) {
                                        EventBusUtils.post(new EventMessage(1010, false));
                                    } else {
                                        EventBusUtils.post(new EventMessage(1010, true));
                                    }
                                } else {
                                    EventBusUtils.post(new EventMessage(1010, false));
                                }

                                break;
                            case MotionEvent.ACTION_UP:
                                Log.e(TAG, "ACTION_UP");
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                Log.e(TAG, "ACTION_CANCEL");
                                break;
                        }
                        // Returning false lets the NestedScrollView still handle every event
                        // itself.
                        return false;
                    }
                });
            }
        });
    }


    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.getCode()) {

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Uses vStatusBar as the status-bar placeholder with dark status-bar text and keyboard
        // handling off; this runs on each resume.
        ImmersionBar.with(this)
                .statusBarView(vStatusBar)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.3f)
                .init();
        // The touch handling is checked again on every resume, because whether the content can
        // scroll may have changed.
        nestedScrollViewListener();
        // After an answer has been given, coming back to the page lets the adapter refresh how it
        // shows the answer.
        if (mQuestionGroupModel != null && mQuestionGroupModel.getInfo().isAnswer()) {
            if (mExaminationAnswerQuestionAdapter != null) {
                mExaminationAnswerQuestionAdapter.updateAnswerStatus();
            }
        }
    }

    /**
     * html图片加载回调函数
     */
    @Override
    public void htmlImageLoadSuccess(int num) {
        // Every loaded image posts 1010 false; the touch handling is checked again only when the
        // reported num equals this question's num, the value both parsers were created with.
        EventBusUtils.post(new EventMessage(1010, false));
        Log.e("htmlImageLoadSuccess", num + "-----" + mQuestionGroupModel.getInfo().getNum());
        //到最后一个再监听
        if (mQuestionGroupModel.getInfo().getNum() == num) {
            nestedScrollViewListener();
        }
    }
}
