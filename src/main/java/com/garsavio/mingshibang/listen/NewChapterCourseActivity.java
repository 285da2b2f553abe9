/*
 * Shows a chapter's course items as full-screen vertical pages, one per swipe, and plays the video
 * on whichever page settles. initData reads the chapter id and page from the launching intent and
 * asks the presenter for the list. Refresh and load-more ask again with the current page token,
 * and each success passes the items and next-page token to the list base class. The layout
 * manager's page callbacks drive playback through the presenter, mCurrentPosition records which
 * page is playing, and pausing the activity releases all videos.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.common.mvp.model.ShareModelItem;
import com.garsavio.mingshibang.listen.adapter.AnswerSingleAdapter;
import com.garsavio.mingshibang.listen.adapter.NewChapterCourseAdapter;
import com.garsavio.mingshibang.listen.mvp.model.ChapterCourseModel;
import com.garsavio.mingshibang.listen.mvp.model.VideoModelItem;
import com.garsavio.mingshibang.listen.mvp.presenter.NewChapterCoursePresenter;
import com.garsavio.mingshibang.listen.mvp.view.NewChapterCourseView;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.weight.ShareDialog;
import com.garsavio.mingshibang.weight.layoutmanager.OnViewPagerListener;
import com.garsavio.mingshibang.weight.layoutmanager.ViewPagerLayoutManager;
import com.garsavio.mingshibang.wxapi.WxShareUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.CornerImageView;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;

/**
 * 听课页面
 */
@Route(path = "/app/new_chapter_course")
public class NewChapterCourseActivity extends MvpListActivity<NewChapterCoursePresenter, VideoModelItem> implements NewChapterCourseView, NewChapterCourseAdapter.Callback {

    private String TAG = ChapterCourseActivity.class.getName();
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private String mChapterId = "0";
    /**
     * Index of the page whose video was last started; the page callbacks compare against it to
     * skip repeat selections and to decide which release stops playback.
     */
    private int mCurrentPosition = 0;

    /**
     * 分享
     **/
    private ShareModelItem mShareModelItem = null;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_customer_service_chat)
    CornerImageView ivCustomerServiceChat;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.iv_pull_up)
    ImageView ivPullUp;

    @BindView(R.id.iv_add_one)
    ImageView ivAddOne;

    /**
     * 位移、透明动画
     */
    private AnimationSet mAnimationSet;

    @Override
    public int getContentViewId() {
        return R.layout.activity_chapter_course;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void initView(Bundle bundle) {
        // initListener dereferences mViewPagerLayoutManager, which only initLinearLayoutManager
        // assigns, so this order assumes the list setup has already called that method.
        super.initView(bundle);
        initAlphaAnimation();
        initListener();
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            // The arguments sit in a nested bundle under the key "bundle". If the extras or that
            // bundle is absent, mChapterId keeps "0" and mNextPage keeps its inherited value. If
            // the nested bundle exists but lacks a key, getString returns null and overwrites the
            // default.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mChapterId = bundle.getString("chapter_id");
                mNextPage = bundle.getString("page");
            }
        }
        mvpPresenter.getChapterCourseList(mChapterId, mNextPage, true);
    }

    @Override
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        // The requested orientation is ignored and the list always pages vertically; the manager
        // is kept so the page callbacks and resetAdapter can use it.
        mViewPagerLayoutManager = new ViewPagerLayoutManager(mActivity, RecyclerView.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service_chat, R.id.iv_share})
    public void onClick(View view) {
        // Comparing against the bound fields decides which icon was tapped; back closes this
        // activity through the app's activity manager.
        if (view.equals(ivBack)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(ivCustomerServiceChat)) {
        } else if (view.equals(ivShare)) {
            //分享
        }
    }

    @Override
    public BaseRecyclerAdapter<VideoModelItem> requireAdapter() {
        return new NewChapterCourseAdapter(mActivity, new ArrayList<>(), this);
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request: the current mNextPage with false as the
        // third argument, where initData and resetAdapter pass true.
        mvpPresenter.getChapterCourseList(mChapterId, mNextPage, false);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getChapterCourseList(mChapterId, mNextPage, false);
    }

    @Override
    public void getChapterCourseSuccess(ChapterCourseModel.Object object) {
        //判断是否显示上拉动画
        if (AppSharedPreferencesUtils.getInstance().isFirst()) {
            ivPullUp.setVisibility(View.VISIBLE);
            Animation shake = AnimationUtils.loadAnimation(mActivity, R.anim.shake_y);
            ivPullUp.startAnimation(shake);
            AppSharedPreferencesUtils.getInstance().setIsFirst(false);
        }
        //添加最后item
        if (TextUtils.isEmpty(object.getNextPage())) {
            VideoModelItem videoModelItem = new VideoModelItem();
            videoModelItem.setType(100);
            object.getList().add(videoModelItem);
        }
        loadDataSuccess(object.getNextPage(), object.getList());
    }

    @Override
    public void getChapterCourseFailure(int code, String error) {

    }

    /**
     * 答题单选
     *
     * @param model
     * @param mAnswerSingleAdapter
     * @param position
     */
    @Override
    public void answerQuestionSingle(VideoModelItem model, AnswerSingleAdapter mAnswerSingleAdapter, int position) {

    }

    /**
     * 答题多选
     *
     * @param askId
     */
    @Override
    public void answerQuestionMore(String askId, boolean isRight) {

    }

    /**
     * 重置
     */
    private void resetAdapter() {
        // Rewinds to page "1", scrolls back to the top and reloads with true. mCurrentPosition
        // returns to 0 so that it matches the scroll target.
        mNextPage = "1";
        mCurrentPosition = 0;
        mViewPagerLayoutManager.scrollToPositionWithOffset(0, 0);
        mvpPresenter.getChapterCourseList(mChapterId, mNextPage, true);
    }

    private void initListener() {
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // When the first layout completes, page 0 starts playing. Since mCurrentPosition
                // is already 0, a later onPageSelected(0) returns early and does not start it
                // twice.
                mvpPresenter.autoPlayVideo(0, recyclerView);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only releasing the page that is currently playing stops video. A release for
                // another page, for example the old page 0 after mCurrentPosition became 1, leaves
                // the new video running.
                if (mCurrentPosition == position) {
                    JzvdStd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (mCurrentPosition == position) {
                    return;
                }
                //开启视频播放
                mvpPresenter.autoPlayVideo(position, recyclerView);
                // The position is recorded after autoPlayVideo. A swipe from 2 to 3 starts page 3
                // and then records 3, so a repeated selection of 3 does nothing.
                mCurrentPosition = position;
            }
        });
    }

    private float mLastTouchY;
    private boolean mIsBottom = false;
    private boolean mIsTop = false;

    private void initAlphaAnimation() {
        // 位移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -100);
        // 设置动画播放时间
        translateAnimation.setDuration(2000);
        // 透明动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);

        mAnimationSet = new AnimationSet(false);
        mAnimationSet.addAnimation(translateAnimation);
        mAnimationSet.addAnimation(alphaAnimation);
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始
                ivAddOne.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // 动画重复
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束
                ivAddOne.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 分享视频
     *
     * @param shareModelItem
     */
    private void shareVideo(ShareModelItem shareModelItem) {
        ShareDialog shareDialog = new ShareDialog(mActivity);
        shareDialog.gravity(Gravity.BOTTOM);
        shareDialog.animType(BaseDialog.AnimInType.BOTTOM);
        shareDialog.setCancelable(true);
        shareDialog.setTvShareWechatOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the dialog before sharing. The two differ only in the
                // scene argument, 1 or 2, passed with the same url, title, description and image.
                shareDialog.dismiss();
                WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", 1, shareModelItem.getUrl(), shareModelItem.getTitle(), shareModelItem.getDescription(), shareModelItem.getImage());

            }
        });
        shareDialog.setTvShareWechatFriendOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", 2, shareModelItem.getUrl(), shareModelItem.getTitle(), shareModelItem.getDescription(), shareModelItem.getImage());
            }
        });
        shareDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // All videos are released when the activity pauses, so playback does not continue behind
        // another screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Only events with code 1017 update the chat icon, and the null check covers events that
        // arrive while the view is not bound. A positive unread count is written as the corner
        // text.
        if (message.getCode() == 1017 && ivCustomerServiceChat != null) {
            if (getmCustomerServiceUnreadNum() > 0) {
                ivCustomerServiceChat.hiddenCorner();
                ivCustomerServiceChat.setCornerText(String.valueOf(getmCustomerServiceUnreadNum()));
            } else {
                ivCustomerServiceChat.hiddenCorner();
            }
        }
    }
}
