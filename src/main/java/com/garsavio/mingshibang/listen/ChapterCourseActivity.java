/*
 * Plays a chapter's course items as a vertical, one-page-at-a-time list. Each page is a video
 * (type 1), a scrollable page (type 2), or a chapter-end placeholder (type 100) that is appended
 * locally. The presenter loads items into the list adapter in pages. The pager listener's
 * onPageSelected drives playback through slidingLogic, saves progress, requests the next page when
 * the bottom is reached and reports chapter completion. A vertical seek bar built from the slider
 * list lets the user jump between courses, and its progress follows mPage. mCurrentPosition is the
 * shared page index read by the pager listener, the seek bar, the click handlers and the lifecycle
 * pauses.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.common.mvp.model.ShareModelItem;
import com.garsavio.mingshibang.listen.adapter.AnswerSingleAdapter;
import com.garsavio.mingshibang.listen.adapter.ChapterCourseAdapter;
import com.garsavio.mingshibang.listen.mvp.model.ChapterCourseModel;
import com.garsavio.mingshibang.listen.mvp.model.ChapterProgressModelItem;
import com.garsavio.mingshibang.listen.mvp.model.VideoModelItem;
import com.garsavio.mingshibang.listen.mvp.presenter.ChapterCoursePresenter;
import com.garsavio.mingshibang.listen.mvp.view.ChapterCourseView;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.utils.SoundManager;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.garsavio.mingshibang.weight.ShareDialog;
import com.garsavio.mingshibang.weight.layoutmanager.OnViewPagerListener;
import com.garsavio.mingshibang.weight.layoutmanager.ViewPagerLayoutManager;
import com.garsavio.mingshibang.wxapi.WxShareUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.log.LogUtil;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.CornerImageView;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @ClassName ChapterCourseActivity
 * @Description 课程列表
 */
@Route(path = "/app/chapter_course")
public class ChapterCourseActivity extends MvpListActivity<ChapterCoursePresenter, VideoModelItem> implements ChapterCourseView, ChapterCourseAdapter.Callback {

    String TAG = ChapterCourseActivity.class.getName();

    /**
     * Paging layout manager created in initLinearLayoutManager. Every lookup of an on-screen page
     * view and every programmatic scroll in this class goes through it.
     */
    ViewPagerLayoutManager mViewPagerLayoutManager;

    /**
     * Chapter whose items are requested. It is replaced by the next chapter's id when the user
     * taps the next-chapter button on the end page.
     */
    private String mChapterId = "0";

    /**
     * Adapter index of the page currently on screen. It is updated by page selection, the resume
     * jump and seek-bar drags, and reset to 0 by resetAdapter.
     */
    private int mCurrentPosition = 0;

    private AnimationSet mAnimationSet;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_customer_service_chat)
    CornerImageView ivCustomerServiceChat;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_add_one)
    ImageView ivAddOne;
    @BindView(R.id.iv_pull_up)
    ImageView ivPullUp;

    //进度条
    @BindView(R.id.sb_course_progress)
    VerticalRangeSeekBar sbCourseProgress;

    @BindView(R.id.iv_seek_bar_mask)
    ImageView ivSeekBarMask;

    /**
     * Zero-based slider index of the course being studied. It comes from the launch bundle's
     * 1-based "page" and is later rebuilt from each selected video's page number.
     */
    private int mPage;
    /**
     * Keeps the resume jump in getChapterCourseSuccess to the first successful load, so later
     * load-more responses do not scroll the user back.
     */
    private boolean mInitialPageApplied = false;

    /**
     * Top of the seek bar range, one less than the slider count. The bar is reversed, so progress
     * mMax - mPage marks course mPage.
     */
    private int mMax;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The animation and listener set-up below run after super.initView, because they use the
        // bound views and the layout manager it is expected to create.
        super.initView(savedInstanceState);
        initAlphaAnimation();
        initListener();
        // Keeps up to five off-screen pages cached so that paging back and forth does not rebind
        // them each time.
        recyclerView.setItemViewCacheSize(5);
    }


    @Override
    public void initData() {
        super.initData();
        // With no extras or no nested "bundle", the chapter id stays "0" and mPage stays 0, so
        // nothing is resumed.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mChapterId = bundle.getString("chapter_id");

                //判断是否是课程的继续学习，有的话跳转到上次的进度
                mPage = bundle.getInt("page", 0);
                // Turns the 1-based page into an index. For example, page 3 becomes 2 and later
                // selects slider entry 2; page 1 becomes 0, which the mPage > 0 check treats as
                // "no resume".
                if (mPage > 0) {
                    mPage = mPage - 1;
                }
            }
        }
        // First load passes an empty page token and true, the same flag resetAdapter uses. Refresh
        // and load-more pass false instead.
        mvpPresenter.getChapterCourseList(mChapterId, "", true);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_chapter_course;
    }


    @Override
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        mViewPagerLayoutManager = new ViewPagerLayoutManager(
                mActivity, ViewPagerLayoutManager.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service_chat, R.id.iv_share})
    public void onClick(View view) {
        // Each branch matches the clicked view against a bound field. Chat and share pause the
        // current page's video first, so it does not keep playing behind the next screen.
        if (view.equals(ivBack)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(ivCustomerServiceChat)) {
            //跳转客服会话
            View videoView = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
            if (videoView != null) {
                mvpPresenter.pause(videoView);
            }
            MessageManagerUtils.startCustomerServiceChat(mActivity);
        } else if (view.equals(ivShare)) {
            // The share item exists only while a video page is selected; slidingLogic clears it
            // and hides the button on other pages.
            if (mShareModelItem != null) {
                //暂停视频播放
                View videoView = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
                if (videoView != null) {
                    mvpPresenter.pause(videoView);
                }
                shareVideo(mShareModelItem);
            }
        }
    }


    @Override
    public BaseRecyclerAdapter<VideoModelItem> requireAdapter() {
        return new ChapterCourseAdapter(mActivity, new ArrayList<>(), this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request with an empty page token; paging during
        // swipes is handled by onPageSelected with mNextPage instead.
        mvpPresenter.getChapterCourseList(mChapterId, "", false);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        mvpPresenter.getChapterCourseList(mChapterId, "", false);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void answerQuestionSingle(VideoModelItem videoModelItem, AnswerSingleAdapter answerSingleAdapter, int position) {
        mvpPresenter.submitAnswerSingle(videoModelItem, answerSingleAdapter, position);
    }

    @Override
    public void answerQuestionMore(String askId, boolean isRight) {
        // Plays the +1 animation and the success sound only for a right answer, plays the failure
        // sound otherwise, and submits the result in both cases.
        if (isRight) {
            ivAddOne.startAnimation(mAnimationSet);
            SoundManager.getInstance().playSoundSuccess();
        } else {
            SoundManager.getInstance().playSoundFailure();
        }

        mvpPresenter.submitAnswerMore(askId, isRight);
    }


    @Override
    public void submitAnswerMoreSuccess() {

    }


    /**
     * 视频暂停 当前页显示拖动条
     */
    @Override
    public void videoPause(int position) {
        // The bar appears only in multi-course mode and only when the paused page is the current
        // one. A pause reported for another page hides it.
        if (sbCourseProgress != null && mIsMoreCourse) {
            if (position == mCurrentPosition) {
                sbCourseProgress.setVisibility(View.VISIBLE);
            } else {
                sbCourseProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 视频开始播放 隐藏拖动条
     */
    @Override
    public void videoStart(int position) {
        if (sbCourseProgress != null) {
            sbCourseProgress.setVisibility(View.GONE);
        }

    }


    /**
     * 课程列表 数据获取成功
     */
    @Override
    public void getChapterCourseSuccess(ChapterCourseModel.Object item) {
        //第一次播放视频时，加载抖动动画，提示上滑切换下个课程
        if (AppSharedPreferencesUtils.getInstance().isFirst()) {
            // Shows the swipe-up hint once per install: the flag is cleared right away, and
            // onPageSelected hides the hint on the first page change.
            ivPullUp.setVisibility(View.VISIBLE);
            Animation shake = AnimationUtils.loadAnimation(mActivity, R.anim.shake_y);//加载动画资源文件
            ivPullUp.startAnimation(shake); //给组件播放动画效果
            AppSharedPreferencesUtils.getInstance().setIsFirst(false);
        }

        //nextPage的主要作用是判断是否为最后一个视频 添加本章结束占位
        if (TextUtils.isEmpty(item.getNextPage())) {
            VideoModelItem videoModelItem = new VideoModelItem();
            videoModelItem.setType(100);
            item.getList().add(videoModelItem);
        }

        // Hands the token and items to the base list logic, which appends them to the adapter and
        // keeps the token in mNextPage for later requests.
        loadDataSuccess(item.getNextPage(), item.getList());

        //如果是继续学习，跳转上次学习位置
        if (mPage > 0 && !mInitialPageApplied && item.getSliderList() != null) {
            // An out-of-range saved index falls back to the first slider entry. For example, mPage
            // 7 with 5 entries becomes 0.
            if (mPage >= item.getSliderList().size()) {
                mPage = 0;
            }
            // Slider num values are 1-based list positions, so num 4 scrolls to adapter index 3.
            mCurrentPosition = item.getSliderList().get(mPage).getNum() - 1;
            mViewPagerLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0);
        }
        mInitialPageApplied = true;


        //多课程下才显示拖动条
        if (item.getSliderList() != null) {
            // The seek bar is used only when there are more than two slider entries. With two or
            // fewer, mIsMoreCourse stays false and videoPause never shows it.
            if (item.getSliderList().size() > 2) {
                mIsMoreCourse = true;
                initSeekBarListener(item.getSliderList());
            } else {
                mIsMoreCourse = false;
            }
        } else {
            mIsMoreCourse = false;
        }
    }

    /**
     * 课程列表 数据获取失败
     */
    @Override
    public void getChapterCourseFailure(int code, String message) {
        // The error layout replaces the page only when nothing has loaded yet; otherwise the
        // loaded pages stay visible.
        if (mAdapter.getmList().size() == 0) {
            loadDataLayout.showError(message);
        }
        // Re-enables load-more, which onPageSelected turns off before it requests the next page.
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * 题目提交 提交单题成功
     */
    @Override
    public void submitAnswerSingleSuccess(VideoModelItem videoModelItem, AnswerSingleAdapter answerSingleAdapter, int position) {
        // Marks the question answered and the chosen option selected. It then shows whether that
        // option is right and redraws every option row so all of them reflect the answered state.
        videoModelItem.getInfo().setAnswer(true);
        videoModelItem.getInfo().getAnswerList().get(position).setAnswer(true);
        answerSingleAdapter.showRightAnswer(videoModelItem.getInfo().getAnswerList().get(position).isRight(), position);
        answerSingleAdapter.notifyItemRangeChanged(0, videoModelItem.getInfo().getAnswerList().size());
        if (videoModelItem.getInfo().getAnswerList().get(position).isRight()) {
            ivAddOne.startAnimation(mAnimationSet);
        }
    }

    /**
     * 本章播放完毕
     */
    @Override
    public void chapterFinishedSuccess(ChapterFinishedModel.Object item, int position) {
        // An empty next id means there is no following chapter, so only replay is offered.
        String nextChapterId = item.getInfo().getNextId();

        // The end page may have been scrolled away before the response arrived; then
        // findViewByPosition returns null and no buttons are wired.
        View view = mViewPagerLayoutManager.findViewByPosition(position);
        if (view != null) {
            FrameLayout fl_next = view.findViewById(R.id.fl_next);
            FrameLayout fl_replay = view.findViewById(R.id.fl_replay);
            if (!TextUtils.isEmpty(nextChapterId)) {
                fl_next.setVisibility(View.VISIBLE);
            } else {
                fl_next.setVisibility(View.GONE);
            }

            fl_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches to the next chapter before resetAdapter, so the reload requests the
                    // new chapter from its first page.
                    mChapterId = nextChapterId;
                    resetAdapter();
                }
            });

            fl_replay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetAdapter();
                }
            });

        }
    }

    /**
     * 刷新页面
     */
    private void resetAdapter() {
        // Restarts paging at token "1" with page and position cleared. Releasing all videos stops
        // playback before the list scrolls back to the top and reloads. mInitialPageApplied stays
        // true, so no resume jump happens.
        mNextPage = "1";
        mPage=0;
        mCurrentPosition = 0;
        JzvdStd.releaseAllVideos();
        mViewPagerLayoutManager.scrollToPositionWithOffset(0, 0);
        mvpPresenter.getChapterCourseList(mChapterId, mNextPage, true);
    }

    /**
     * 列表 页面选中监听
     */
    private void initListener() {
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                // Runs the selection logic for the first page once the layout is ready, because
                // onPageSelected returns early when the position has not changed.
                slidingLogic(mCurrentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                sbCourseProgress.setVisibility(View.GONE);
                // The bounds check skips releases for positions the adapter no longer holds. Only
                // video pages are handled: a playing video is paused, and one still preparing is
                // released.
                if (position < mAdapter.getmList().size()) {
                    View view = mViewPagerLayoutManager.findViewByPosition(position);
                    if (mAdapter.getmList().get(position).getType() == 1) {
                        if (view != null) {
                            DYJzvdStd jzvdStd = view.findViewById(R.id.video_player);
                            if (jzvdStd != null) {
                                if (jzvdStd.state == Jzvd.STATE_PLAYING) {
                                    JzvdStd.goOnPlayOnPause();
                                } else if (jzvdStd.state == Jzvd.STATE_PREPARING) {
                                    JzvdStd.releaseAllVideos();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (ivPullUp.getVisibility() == View.VISIBLE) {
                    ivPullUp.clearAnimation();
                    ivPullUp.setVisibility(View.GONE);
                }

                // The item is read before the early return. The return skips repeat selections of
                // the same page, so progress is not saved twice.
                VideoModelItem videoModelItem = mAdapter.getmList().get(position);
                if (mCurrentPosition == position) return;
                mCurrentPosition = position;
                slidingLogic(position);

                //视频切换时发送请求，记录即时学习进度
                if (videoModelItem.getType() == 1) {
                    // Saves the video's 1-based page and moves the seek bar to match. For example,
                    // page 2 with mMax 4 gives mPage 1 and progress 3.
                    mvpPresenter.chapterSaveProgress(mChapterId, videoModelItem.getInfo().getPage());
                    mPage = videoModelItem.getInfo().getPage() - 1;
                    if (sbCourseProgress != null) {
                        //根据page设置进度
                        Log.e(TAG, String.valueOf(mPage));
                        sbCourseProgress.setProgress(mMax - mPage);
                    }
                }

                //滑动到底部并且nextPage不为空，继续请求数据
                if (isBottom && !TextUtils.isEmpty(mNextPage)) {
                    Log.e(TAG, "isBottom");
                    refreshLayout.setEnableLoadMore(false);
                    mvpPresenter.getChapterCourseList(mChapterId, mNextPage, false);
                }

                //到达本章结尾，调用本章完成接口
                if (videoModelItem.getType() == 100) {
                    mvpPresenter.chapterFinished(mChapterId, position);
                }
            }
        });

    }

    private ShareModelItem mShareModelItem = null;

    /**
     * Set by the type-2 touch listener when a drag reaches the scroll view's top or bottom, so
     * paging can take over from that edge.
     */
    boolean mIsBottom = false;
    boolean mIsTop = false;

    float mLastTouchY;

    /**
     * True only while the slider list has more than two entries; it allows videoPause to show the
     * seek bar.
     */
    private boolean mIsMoreCourse = false;

    /**
     * 切换页面逻辑处理
     */
    private void slidingLogic(int position) {
        // Sets the share button and back icon for the page type, then plays a video page, or
        // pauses video for other pages.
        if (mAdapter.getmList() != null && mAdapter.getmList().size() > 0) {
            VideoModelItem videoModelItem = mAdapter.getmList().get(position);
            if (videoModelItem.getType() == 1) {
                mShareModelItem = videoModelItem.getShare();
                ivShare.setVisibility(View.VISIBLE);
                ivBack.setImageResource(R.mipmap.icon_back_white);
            } else {
                mShareModelItem = null;
                ivShare.setVisibility(View.INVISIBLE);
                ivBack.setImageResource(R.mipmap.icon_back_black);
            }
            View itemView = mViewPagerLayoutManager.findViewByPosition(position);
            if (itemView != null) {
                if (videoModelItem.getType() == 1) {
                    // Playback is posted so it starts after the pending layout pass has attached
                    // the item view.
                    recyclerView.post(()-> mvpPresenter.playVideos(itemView));
                } else if (videoModelItem.getType() == 2) {
                    // A type-2 page pauses any video, then decides after layout whether its own
                    // scroll view or the pager should take vertical drags.
                    JzvdStd.goOnPlayOnPause();
                    NestedScrollView nestedScrollView = itemView.findViewById(R.id.nsv_item);
                    nestedScrollView.post(() -> {
                        // 控制滑动
                        //获取内容View
                        View contentView = nestedScrollView.getChildAt(0);
                        //判断ScrollView的内容是否高于View本身，超过则可以滑动
                        boolean nestedScrollViewIsCanScroll = UIUtil.nestedScrollViewIsCanScroll(nestedScrollView);
                        //当可以滑动时，禁止列表的滑动，不可滑动列表打开，以便用户划到底部
                        if (nestedScrollViewIsCanScroll) {
                            // Paging stays off while the inner content can scroll, so a drag
                            // scrolls the text first.
                            mViewPagerLayoutManager.setScroll(false);
                            nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            mLastTouchY = event.getRawY();
                                            break;

                                        case MotionEvent.ACTION_MOVE:
                                            float y = event.getRawY();
                                            // A finger moving down means scrolling toward the top,
                                            // where getScrollY() == 0. Moving up reaches the
                                            // bottom when scrollY plus the view height equals the
                                            // content's measured height.
                                            if (y > mLastTouchY) {
                                                //向下滑动
                                                if (nestedScrollView.getScrollY() == 0) {
                                                    Log.e(TAG, "向下滑动到达顶部");
                                                    mIsTop = true;
                                                } else {
                                                    Log.e(TAG, "向下滑动到未达顶部");
                                                    mIsTop = false;
                                                }
                                            } else if (y < mLastTouchY) {
                                                //向上滑动
                                                if (contentView != null && contentView.getMeasuredHeight() == nestedScrollView.getScrollY() + nestedScrollView.getHeight()) {
                                                    Log.e(TAG, "向上滑动到达底部");
                                                    mIsBottom = true;
                                                } else {
                                                    mIsBottom = false;
                                                    Log.e(TAG, "向上滑动到未达底部");
                                                }
                                            }

                                            // Paging is re-enabled only for a drag that continues
                                            // past the reached edge: down at the top or up at the
                                            // bottom. Any other move keeps the pager locked.
                                            if (mIsTop == true && y > mLastTouchY || mIsBottom == true && y < mLastTouchY) {
                                                mViewPagerLayoutManager.setScroll(true);
                                            } else {
                                                mViewPagerLayoutManager.setScroll(false);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    // Returning false leaves the event to the scroll view, so it
                                    // keeps scrolling its content normally.
                                    return false;
                                }
                            });
                        }
                    });
                } else {
                    // Chapter-end and other non-video pages pause any playing video.
                    JzvdStd.goOnPlayOnPause();
                }
            }
        }
    }

    /**
     * 初始化渐变动画
     */
    private void initAlphaAnimation() {
        // The +1 badge rises 100 px and fades from opaque to clear over 2000 ms. The listener
        // shows the badge at the start and hides it at the end.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -100);
        translateAnimation.setDuration(2000);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);

        // With false, each child animation keeps its own interpolator instead of sharing the
        // set's.
        mAnimationSet = new AnimationSet(false);
        mAnimationSet.addAnimation(translateAnimation);
        mAnimationSet.addAnimation(alphaAnimation);

        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivAddOne.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivAddOne.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 分享功能
     */
    private void shareVideo(ShareModelItem shareModelItem) {
        // A bottom-anchored, cancelable dialog with two share buttons. Both dismiss the dialog and
        // send the same link, title, description and image, differing only in the scene argument.
        ShareDialog shareDialog = new ShareDialog(mActivity);
        shareDialog.gravity(Gravity.BOTTOM);
        shareDialog.animType(BaseDialog.AnimInType.BOTTOM);
        shareDialog.setCancelable(true);
        shareDialog.setTvShareWechatOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                WxShareUtils.shareWeb(mActivity, "YOUR_WX_APP_ID", 1,
                        shareModelItem.getUrl(), shareModelItem.getTitle(), shareModelItem.getDescription(), shareModelItem.getImage());
            }
        });
        shareDialog.setTvShareWechatFriendOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                WxShareUtils.shareWeb(mActivity, "YOUR_WX_APP_ID", 2,
                        shareModelItem.getUrl(), shareModelItem.getTitle(), shareModelItem.getDescription(), shareModelItem.getImage());
            }
        });
        shareDialog.show();
    }


    /**
     * 进度条数据及轨迹跟随
     */
    private void initSeekBarListener(List<ChapterProgressModelItem> chapterProgressModelItemList) {

        // An empty or null slider list leaves the seek bar unchanged.
        if (chapterProgressModelItemList == null || chapterProgressModelItemList.size() <= 0)
            return;

        // Reverses the caller's list in place, so index 0 is the last course and the top of the
        // vertical bar maps to the first course. For example, with 5 entries, progress 4 matches
        // course 0.
        Collections.reverse(chapterProgressModelItemList);

        mMax = chapterProgressModelItemList.size() - 1;
        //设置拖动条进度范围
        sbCourseProgress.setRange(0, mMax, 1);

        //指示器数值按整数显示
        sbCourseProgress.setIndicatorTextDecimalFormat("0");
        //每个课程一个刻度
        sbCourseProgress.setSteps(mMax);

        // Starts the bar at the course being studied; for example, mPage 0 with mMax 4 gives
        // progress 4.
        sbCourseProgress.setProgress(mMax - mPage);
        sbCourseProgress.setOnRangeChangedListener(new OnRangeChangedListener() {

            // Last rounded bar value from a user drag. onStopTrackingTouch uses it to pick the
            // slider entry to jump to.
            int index;

            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Only user drags update the indicator; programmatic setProgress calls skip it.
                // The rounded bar value indexes the reversed list, so the label names the course
                // at that mark.
                if (isFromUser) {
                    LogUtil.e("909090909", String.valueOf(min) + "--", sbCourseProgress.getMinInterval());
                    ivSeekBarMask.setVisibility(View.VISIBLE);
                    sbCourseProgress
                            .setIndicatorText(chapterProgressModelItemList.get(Math.round(min)).getName());
                    index = Math.round(min);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                ivSeekBarMask.setVisibility(View.GONE);

                // Jumps to the selected entry's 1-based num position and saves progress only if
                // that position is already loaded in the adapter.
                mCurrentPosition = chapterProgressModelItemList.get(index).getNum() - 1;
                LogUtil.e("797979797979", index + "--" + chapterProgressModelItemList.get(index).getNum());
                mViewPagerLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0);

                if (mCurrentPosition < mAdapter.getmList().size()) {
                    VideoModelItem videoModelItem = mAdapter.getmList().get(mCurrentPosition);
                    mvpPresenter.chapterSaveProgress(mChapterId, videoModelItem.getInfo().getPage());
                }
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
        // Guards get(mCurrentPosition) while the list does not reach it yet.
        if (mCurrentPosition < mAdapter.getmList().size()) {
            if (mAdapter.getmList().get(mCurrentPosition).getType() == 1) {
                View videoView = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
                if (videoView != null) {
                    mvpPresenter.pause(videoView);
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Pauses the current video when the activity leaves the foreground. The size check keeps
        // the get from running past the loaded list, for example while nothing has loaded yet.
        super.onPause();
        Log.e(TAG, "onPause");
        if (mCurrentPosition < mAdapter.getmList().size()) {
            if (mAdapter.getmList().get(mCurrentPosition).getType() == 1) {
                View videoView = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
                if (videoView != null) {
                    mvpPresenter.pause(videoView);
                }
            }
        }
    }


    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);

        // Updates the customer-service icon's unread corner when an event with this code arrives,
        // using the unread count kept by the base activity.
        if (event.getCode() == 1017) {
            if (ivCustomerServiceChat != null) {
                if (getmCustomerServiceUnreadNum() > 0) {
                    //未读消息
                    ivCustomerServiceChat.hiddenCorner();
                    ivCustomerServiceChat.setCornerText(String.valueOf(getmCustomerServiceUnreadNum()));
                } else {
                    ivCustomerServiceChat.hiddenCorner();
                }
            }
        }
    }


}
