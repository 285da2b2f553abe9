/*
 * Builds the pages of a ViewPager from a list of QuestionGroupModelItem: items of type 1 become a
 * question page, and every other type becomes a video page. On a question page, the HTML title
 * text responds only to touches that land on a clickable span. The answer list records the first
 * choice and ignores later taps. When the page content can scroll, a touch listener posts
 * code-1010 event messages telling the enclosing views whether to let this page's scroll view
 * handle the drag. The touch fields are shared by all pages of one adapter.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.brush.mvp.model.QuestionGroupModelItem;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.utils.MyTagHandler;
import com.garsavio.mingshibang.utils.URLImageParser;
import com.garsavio.mingshibang.weight.JZMediaIjk;
import com.garsavio.mingshibang.weight.MyJzvdStd;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import java.util.List;

public class QuestionFragmentChildPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<QuestionGroupModelItem> mList;
    private LayoutInflater mInflater;

    /**
     * Field initializers run before the constructor body whatever their place in the source, so
     * the values assigned here are not reset to the defaults written below.
     */
    public QuestionFragmentChildPagerAdapter(Context context, List<QuestionGroupModelItem> mList, int size, int position, int childPosition) {
        this.mContext = context;
        this.mList = mList;
        this.mInflater = LayoutInflater.from(context);
        mParentSize = size;
        mChildPosition = childPosition;
        mParentPosition = position;
    }

    /**
     * The same child position and parent size are shown on every question page of this adapter;
     * for example, childPosition 2 and size 10 give "3" and "/10".
     */
    private int mParentSize = 0;
    private int mChildPosition = 0;
    private int mParentPosition;


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }


    String TAG = QuestionFragmentChildPagerAdapter.class.getName();
    /**
     * These touch-tracking fields belong to the adapter, not to a page, so all question pages read
     * and write the same values.
     */
    boolean mIsBottom = false;
    float mLastTouchY;
    boolean mIsTop = false;

    /**
     * instantiateItem adds the root view and returns it as the page key, so removing that object
     * removes the page.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflate = null;
        Log.e(TAG, "instantiateItem");

        QuestionGroupModelItem info = mList.get(position);

        // Type 1 yields a question page; any other type falls to the video branch.
        if (info.getType() == 1) {
            inflate = mInflater.inflate(R.layout.pager_question_single, container, false);

            TextView mTvPosition = inflate.findViewById(R.id.tv_position);
            TextView mTvTotalCount = inflate.findViewById(R.id.tv_total_count);
            NestedScrollView scrollView = inflate.findViewById(R.id.scroll_view);
            LinearLayout mLlContent = inflate.findViewById(R.id.ll_content);
            TextView mTvTitle = inflate.findViewById(R.id.tv_title);
            URLImageParser p = new URLImageParser(mTvTitle, mContext);

            // The description HTML is turned into spans; images go through the URLImageParser
            // bound to the title view, and custom tags go through MyTagHandler.
            Spanned content = Html.fromHtml(info.getInfo().getDescription(), p, new MyTagHandler(mContext));
            mTvTitle.setText(content);

            TextView mTvQuestionType = inflate.findViewById(R.id.tv_question_type);
            mTvQuestionType.setText(info.getInfo().getAskTypeName());


            // 只响应标题中可点击的文字片段
            mTvTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View widget, MotionEvent event) {
                    boolean ret = false;
                    TextView view = (TextView) widget;
                    CharSequence text = view.getText();
                    Spannable stext = Spannable.Factory.getInstance().newSpannable(text);

                    int action = event.getAction();

                    // Both DOWN and UP are handled: returning true on DOWN over a link keeps the
                    // gesture with this listener, so the matching UP arrives and fires the click.
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                        Log.e(TAG, "ACTION_UP======");
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // The raw touch point is moved into text coordinates by removing padding
                        // and adding scroll, then mapped to a line and a character offset.
                        x -= view.getTotalPaddingLeft();
                        y -= view.getTotalPaddingTop();
                        x += view.getScrollX();
                        y += view.getScrollY();
                        Layout layout = view.getLayout();
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);
                        // A zero-width range at the touched offset finds any ClickableSpan
                        // covering that character; only the first match is used.
                        ClickableSpan[] link = stext.getSpans(off, off,
                                ClickableSpan.class);
                        if (link.length != 0) {
                            if (action == MotionEvent.ACTION_UP) {
                                link[0].onClick(view);
                            }
                            ret = true;
                        }
                    }
                    // Returning false for touches off a link lets the TextView handle them as
                    // usual.
                    return ret;

                }
            });


            mTvPosition.setText(String.valueOf(mChildPosition + 1));
            mTvTotalCount.setText("/" + mParentSize);
            // The scroll view's single child is the content whose measured height is compared for
            // the bottom check below.
            View childAt = scrollView.getChildAt(0);

            // The check is posted so it runs after layout, when the scroll range is known; the
            // listener is attached only if the content can scroll at that moment.
            scrollView.post(() -> {
                if (canScroll(scrollView)) {
                    // 通知外层是否拦截滑动：内容滚动到顶部或底部时交还给外层
                    scrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_CANCEL:
                                    Log.e(TAG, "ACTION_CANCEL");
                                    break;
                                // A press on scrollable content posts true right away, and the
                                // start Y is stored; later MOVE events compare against this DOWN
                                // position, not the previous move.
                                case MotionEvent.ACTION_DOWN:
                                    Log.e(TAG, "-------");
                                    if (canScroll(scrollView)) {
                                        EventBusUtils.post(new EventMessage<Boolean>(1010, true));
                                    }
                                    mLastTouchY = event.getRawY();
                                    break;
                                case MotionEvent.ACTION_UP:
                                    Log.e(TAG, "ACTION_UP");

                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    // Dragging down means raw Y has grown since the press; the top
                                    // is reached when scrollY is 0.
                                    if (event.getRawY() > mLastTouchY) {
                                        if (scrollView.getScrollY() == 0) {
                                            Log.e(TAG, "\u5411\u4e0b\u6ed1\u52a8\u5230\u8fbe\u9876\u90e8");
                                            mIsTop = true;
                                        } else {
                                            Log.e(TAG, "\u5411\u4e0b\u6ed1\u52a8\u5230\u672a\u8fbe\u9876\u90e8");
                                            mIsTop = false;

                                        }
                                    } else if (event.getRawY() < mLastTouchY) {
                                        // The bottom is reached when the visible window ends
                                        // exactly at the content height; for example, content
                                        // 1500, view 600 and scrollY 900 give 1500 == 900 + 600.
                                        if (childAt != null && childAt.getMeasuredHeight() == scrollView.getScrollY() + scrollView.getHeight()) {
                                            Log.e(TAG, "\u5411\u4e0a\u6ed1\u52a8\u5230\u8fbe\u5e95\u90e8");

                                            mIsBottom = true;
                                        } else {
                                            mIsBottom = false;
                                            Log.e(TAG, "\u5411\u4e0a\u6ed1\u52a8\u5230\u672a\u8fbe\u5e95\u90e8");

                                        }
                                    }
                                    if (canScroll(scrollView)) {
                                        // Because && binds tighter than ||, this reads (at top and
                                        // dragging down) or (at bottom and dragging up): only then
                                        // is false posted, and otherwise true.
                                        if (mIsTop && event.getRawY() > mLastTouchY || mIsBottom && event.getRawY() < mLastTouchY) {
                                            EventBusUtils.post(new EventMessage<Boolean>(1010, false));

                                        } else {
                                            EventBusUtils.post(new EventMessage<Boolean>(1010, true));

                                        }
                                    } else {
                                        EventBusUtils.post(new EventMessage<Boolean>(1010, false));

                                    }
                                    break;
                            }
                            // Returning false lets the NestedScrollView still perform its own
                            // scrolling.
                            return false;
                        }
                    });
                }
            });
            RecyclerView rvAnswer = inflate.findViewById(R.id.rv_answer);
            // Only ask type 1 shows the answer list; other types hide it.
            if (info.getInfo().getAskTypeId() == 1) {
                rvAnswer.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                manager.setSmoothScrollbarEnabled(false);
                rvAnswer.setLayoutManager(manager);
                ExaminationAnswerQuestionAdapter examinationAnswerQuestionAdapter = new ExaminationAnswerQuestionAdapter(mContext, info.getInfo().getAnswerList());
                rvAnswer.setAdapter(examinationAnswerQuestionAdapter);

                examinationAnswerQuestionAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(int answerPosition) {
                        AnswerModelItem answerModelItem = info.getInfo().getAnswerList().get(answerPosition);
                        // The question-level answered flag makes only the first tap count; later
                        // taps return without change.
                        if (info.getInfo().isAnswer()) {
                            return;
                        } else {
                            // The question and the chosen answer are marked before the redraw, so
                            // the rows drawn next show the recorded choice.
                            info.getInfo().setAnswer(true);
                            info.getInfo().getAnswerList().get(answerPosition).setAnswer(true);

                            examinationAnswerQuestionAdapter.showRightAnswer(answerModelItem.isRight(), answerPosition);
                            // All rows are refreshed, since showing the right answer can change
                            // rows other than the tapped one.
                            examinationAnswerQuestionAdapter.notifyItemRangeChanged(0, mList.get(position).getInfo().getAnswerList().size());
                            // The chosen answer item is posted as a code-1008 event message.
                            EventBusUtils.post(new EventMessage<AnswerModelItem>(1008, answerModelItem));

                        }

                    }
                });
            } else {
                rvAnswer.setVisibility(View.GONE);
            }

        } else {
            inflate = mInflater.inflate(R.layout.pager_video, container, false);

            MyJzvdStd mJzvdStd = inflate.findViewById(R.id.video_player);
            // The tag joins the parent position and the page position as text; parent 1 and page 2
            // give "Examination12".
            mJzvdStd.setTag("Examination"+mParentPosition+position);
            JZDataSource jzDataSource = new JZDataSource(mList.get(position).getInfo().getUrl());
            mJzvdStd.setSaveEnabled(false);
            // This call sets a display type through a static Jzvd method, so it affects more than
            // this one player.
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            GlideUtils.loadThumb(mContext, mList.get(position).getInfo().getUrl(), mJzvdStd.posterImageView);
            mJzvdStd.setClipToOutline(false);
            // The player is set up in normal screen mode with the JZMediaIjk engine, using the
            // item's URL as its data source.
            mJzvdStd.setUp(jzDataSource, Jzvd.SCREEN_NORMAL, JZMediaIjk.class);
            ImageButton mImageButton = inflate.findViewById(R.id.bt_play);


        }

        // The page root carries its position as an Integer tag.
        inflate.setTag(Integer.valueOf(position));
        container.addView(inflate);
        return inflate;
    }


    //判断是否可滚动
    public boolean canScroll(NestedScrollView scrollView) {
        // A direction of 1 tests scrolling down and -1 tests scrolling up, so true means the
        // content overflows in at least one direction.
        return scrollView.canScrollVertically(1) || scrollView.canScrollVertically(-1);
    }
}
