/*
 * Shows a vertical feed of video and question pages, one page per screen, paged by a
 * ViewPagerLayoutManager. On start a saved non-empty video list fills the feed and restores the
 * last viewed position; otherwise a refresh asks the presenter for data. Each page change goes
 * through onPageSelected and then slidingLogic. slidingLogic shows or hides sharing, saves the
 * index and either plays the page's video or makes an inner scroll view share vertical drags with
 * the pager. Presenter results come back through getVideoSuccess and the answer callbacks, and a
 * correct answer plays a rising, fading "+1" image; mCurrentPosition is the state all of these
 * share.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.base.MvpListFragment;
import com.garsavio.mingshibang.common.mvp.model.ShareModelItem;
import com.garsavio.mingshibang.common.mvp.model.VideoModel;
import com.garsavio.mingshibang.common.mvp.presenter.MainPresenter;
import com.garsavio.mingshibang.common.mvp.view.MainView;
import com.garsavio.mingshibang.listen.adapter.AnswerSingleAdapter;
import com.garsavio.mingshibang.listen.adapter.ListenAdapter;
import com.garsavio.mingshibang.listen.mvp.model.VideoModelItem;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.utils.SoundManager;
import com.garsavio.mingshibang.weight.CustomerServiceDialog;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.garsavio.mingshibang.weight.ShareDialog;
import com.garsavio.mingshibang.weight.layoutmanager.OnViewPagerListener;
import com.garsavio.mingshibang.weight.layoutmanager.ViewPagerLayoutManager;
import com.garsavio.mingshibang.wxapi.WXPayUtils;
import com.garsavio.mingshibang.wxapi.WxShareUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.widget.GradientRoundProgress;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ListenFragment extends MvpListFragment<MainPresenter, VideoModelItem> implements MainView, ListenAdapter.Callback {
    String TAG = ListenFragment.class.getName();
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.grp_avatar_progress)
    GradientRoundProgress grpAvatarProgress;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_pull_up)
    ImageView ivPullUp;
    @BindView(R.id.iv_add_one)
    ImageView ivAddOne;
    ViewPagerLayoutManager mViewPagerLayoutManager;
    /**
     * Adapter position of the page on screen; onPageSelected compares against it to skip repeat
     * selections, and lifecycle and click handlers use it to find the page to pause.
     */
    private int mCurrentPosition = 0;//当前视频索引
    private long touchTime = 0;//滑动时间
    /**
     * Only ever cleared here, in getPayParamsFailure.
     */
    private BookModelItem mCourseModelItem = null;//课程参数信息
    private ShareModelItem mShareModelItem = null;//分享参数信息
    /**
     * Built once in initAlphaAnimation and restarted on ivAddOne for every correct answer.
     */
    private AnimationSet mAnimationSet;

    

    public static ListenFragment newInstance() {
        return new ListenFragment();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // initListener below needs mViewPagerLayoutManager, which is assigned in
        // initLinearLayoutManager.
        super.initView(savedInstanceState);
        VideoModel.Object video = AppSharedPreferencesUtils.getInstance().getVideoList();
        // A saved non-empty list is replayed through getVideoSuccess as a fresh load, so the feed
        // can show before any network call.
        if (video != null && video.getList().size() > 0) {
            VideoModel.Object videoListInfo = AppSharedPreferencesUtils.getInstance().getVideoList();
            getVideoSuccess(videoListInfo, false);
            // Picks the item whose stored index equals the saved video index, e.g. saved index 3
            // gives mCurrentPosition 3; with no match it stays 0.
            for (int i = 0; i < video.getList().size(); i++) {
                if (video.getList().get(i).getIndex() == AppSharedPreferencesUtils.getInstance().getVideoIndex()) {
                    mCurrentPosition = video.getList().get(i).getIndex();
                }
            }
        } else {
            // Nothing saved, so a refresh is started to fetch the list instead.
            refreshLayout.autoRefresh();
        }

        initListener();
        initAlphaAnimation();
    }


    private void initAlphaAnimation() {
        // Over 2 seconds the image rises 100 pixels while fading from opaque to transparent; only
        // the fade keeps its end state, so the image stays invisible until the listener hides it.
        Animation translateAnimation = new TranslateAnimation(0,0,0,-100);
        translateAnimation.setDuration(2000);
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);
        // false lets each child animation keep its own interpolator rather than a shared one.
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


    @Override
    public void initData() {
        super.initData();
        // Posting waits until the list view has been laid out, so the restored page can be
        // scrolled to with no offset.
        recyclerView.post(() -> mViewPagerLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0));
    }


    @OnClick({R.id.iv_customer_service, R.id.iv_share})
    public void onClick(View view) {
        if (view.equals(ivCustomerService)) {
            // The page view is null when that position is not laid out, and then there is nothing
            // to pause.
            View pageView = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
            if (pageView != null) {
                mvpPresenter.pause(pageView);
            }
            CustomerServiceDialog customerServiceDialog = new CustomerServiceDialog(mActivity);
            customerServiceDialog.gravity(Gravity.CENTER);
            customerServiceDialog.animType(BaseDialog.AnimInType.CENTER);
            customerServiceDialog.setCancelable(true);
            customerServiceDialog.show();
        } else if (view.equals(ivShare)) {
            // Share data exists only while a type 1 page is showing (set in slidingLogic), so the
            // button does nothing otherwise.
            if (mShareModelItem != null) {
                View pageView = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
                if (pageView != null) {
                    mvpPresenter.pause(pageView);
                }
                shareVideo(mShareModelItem);
            }
        }
    }

    /**
     * EasyPermissions calls this method again after request 1004 is granted, so that second pass
     * reaches the call branch.
     */
    @AfterPermissionGranted(1004)
    public void requestCallPhonePermission() {
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.callPhonePermission)) {
            AppPermissionUtils.callPhone(mActivity, "12300000000");
        } else {
            EasyPermissions.requestPermissions(ListenFragment.this, "这个应用程序需要访问电话权限，这样就可以拨打电话了。", 1004, AppPermissionUtils.callPhonePermission);
        }
    }


    /**
     * Applies the page at position: share visibility, saved index, then playback or scroll
     * handling by type. position must index the adapter list.
     */
    private void slidingLogic(int position) {
        if (mAdapter.getmList() != null && mAdapter.getmList().size() > 0) {
            VideoModelItem videoModelItem = mAdapter.getmList().get(position);
            if (videoModelItem.getType() == 1) {
                mShareModelItem = videoModelItem.getShare();
                ivShare.setVisibility(View.VISIBLE);
            } else {
                mShareModelItem = null;
                ivShare.setVisibility(View.INVISIBLE);
            }

            // Saved before the view lookup, so the index is kept even when the page is not laid
            // out yet.
            AppSharedPreferencesUtils.getInstance().setVideoIndex(videoModelItem.getIndex());
            View itemView = mViewPagerLayoutManager.findViewByPosition(position);
            if (itemView == null) {
                return;
            }
            if (videoModelItem.getType() == 1) {
                // Type 1 pages play their video after the next layout pass.
                recyclerView.post(() -> mvpPresenter.playVideos(itemView));
            } else if (videoModelItem.getType() == 20||videoModelItem.getType() == 2) {
                // Types 2 and 20 carry no video, so any video that is still playing is paused.
                JzvdStd.goOnPlayOnPause();//暂停和视频无关
                final NestedScrollView nestedScrollView = itemView.findViewById(R.id.nsv_item);
                // Posted so the scroll view has measured its child before canScroll and heights
                // are read.
                nestedScrollView.post(() -> {
                    View childItem = nestedScrollView.getChildAt(0);
                    if (isCanScroll(nestedScrollView)) {//内容是否可以滑动
                        // While the inner content can scroll, paging stays off until a drag
                        // reaches its top or bottom edge.
                        mViewPagerLayoutManager.setScroll(false);
                        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN://手指按下
                                        // The raw Y is stored only on press, so each move is
                                        // compared with the press point, not with the previous
                                        // move.
                                        mLastTouchY = event.getRawY();
                                        break;
                                    case MotionEvent.ACTION_MOVE://手指移动时
                                        float touchY = event.getRawY();
                                        if (touchY > mLastTouchY) {//手指向下滑动
                                            if (nestedScrollView.getScrollY() == 0) {
                                                Log.e(TAG, "向下滑动到达顶部");
                                                mIsTop = true;
                                            } else {
                                                Log.e(TAG, "向下滑动到未达顶部");
                                                mIsTop = false;
                                            }
                                        } else if (touchY < mLastTouchY) {//手指向上滑动
                                            // Bottom is reached when the child's height equals
                                            // scroll offset plus visible height, e.g. 2000 = 1200
                                            // + 800.
                                            if (childItem != null && childItem.getMeasuredHeight() == (nestedScrollView.getScrollY() + nestedScrollView.getHeight())) {
                                                Log.e(TAG, "向上滑动到达底部");
                                                mIsBottom = true;
                                            } else {
                                                mIsBottom = false;
                                                Log.e(TAG, "向上滑动到未达底部");
                                            }
                                        }
                                        // Paging is turned on only for a downward drag at the top
                                        // or an upward drag at the bottom; any other move keeps
                                        // the drag inside the scroll view.
                                        if ((mIsTop && touchY > mLastTouchY) || (mIsBottom && touchY < mLastTouchY)) {
                                            mViewPagerLayoutManager.setScroll(true);
                                        } else {
                                            mViewPagerLayoutManager.setScroll(false);
                                        }
                                        break;
                                }
                                // Returning false leaves the event to the NestedScrollView, so it
                                // still scrolls normally.
                                return false;
                            }
                        });
                    }
                });
            } else {
                JzvdStd.goOnPlayOnPause();
            }

        }
    }

    /**
     * Shared by the touch listeners of all question pages; the flags keep their last value between
     * moves.
     */
    float mLastTouchY;
    boolean mIsBottom = false;
    boolean mIsTop = false;

    private void initListener() {
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Applies the first shown page, so its video starts without waiting for a
                // selection.
                slidingLogic(mCurrentPosition);
                Log.e("-------", "111111");
            }


            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e("-------", "2222222==" + position);
                // Guards against a released position that lies past the current list size.
                if (position < mAdapter.getmList().size()) {
                    View pageView = mViewPagerLayoutManager.findViewByPosition(position);
                    if (mAdapter.getmList().get(position).getType() == 1) {
                        if (pageView != null) {
                            DYJzvdStd videoPlayer = pageView.findViewById(R.id.video_player);
                            if (null != videoPlayer) {
                                // Playing pauses playback and preparing releases every player. Any
                                // other state leaves the player untouched.
                                if (videoPlayer.state == Jzvd.STATE_PLAYING) {
                                    JzvdStd.goOnPlayOnPause();
                                } else if (videoPlayer.state == Jzvd.STATE_PREPARING) {
                                    JzvdStd.releaseAllVideos();//释放所有视频
                                }
                            }
                        }

                    }
                }
            }


            @Override
            public void onPageSelected(int position, boolean bottom) {
                Log.e("-------", "33333333==" + position);
                // The pull-up hint shown on first launch is removed at the first page change.
                if (ivPullUp.getVisibility() == View.VISIBLE) {
                    ivPullUp.clearAnimation();
                    ivPullUp.setVisibility(View.GONE);
                }
                // Pull-to-refresh is allowed only on the first page, where a downward drag cannot
                // mean going back a page.
                if (position == 0) {//顶部就刷新
                    refreshLayout.setEnableRefresh(true);
                } else {//其他位置屏蔽刷新
                    refreshLayout.setEnableRefresh(false);
                }
                VideoModelItem videoModelItem = mAdapter.getmList().get(position);
                // Re-selecting the current page, e.g. after the restore scroll, does not replay
                // it.
                if (mCurrentPosition == position) {
                    return;
                }
                mCurrentPosition = position;
                slidingLogic(mCurrentPosition);
                // A type 20 page turns off loading more; other pages ask for the next batch when
                // the manager reports the bottom.
                if (videoModelItem.getType() == 20) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableAutoLoadMore(false);
                } else {
                    if (bottom) {
                        Log.e(TAG, "isBottom");
                        mvpPresenter.getVideoList(true);
                    }
                }
            }
        });
    }


    public boolean isCanScroll(NestedScrollView nestedScrollView) {
        // 1 tests scrolling down and -1 scrolling up; either direction counts.
        return nestedScrollView.canScrollVertically(1) || nestedScrollView.canScrollVertically(-1);
    }

    @Override
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        // The orientation argument is ignored; paging is always vertical, and the manager is kept
        // for page lookups.
        mViewPagerLayoutManager = new ViewPagerLayoutManager(mActivity, OrientationHelper.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter<VideoModelItem> requireAdapter() {
        // Passing this as callback sends answer events from the pages back to this fragment.
        return new ListenAdapter(mActivity, new ArrayList<>(), this);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getVideoList(false);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getVideoList(true);
    }


    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // A tap toggles playback of the tapped page when that page is laid out.
        View pageView = mViewPagerLayoutManager.findViewByPosition(position);
        if (pageView != null) {
            mvpPresenter.playOrPause(pageView);
        }
    }


    @Override
    public void loadDataSuccess(String nextPage, List<VideoModelItem> videoModelItemList) {
        super.loadDataSuccess(nextPage, videoModelItemList);
    }

    @Override
    public void submitAnswerSingleSuccess(VideoModelItem videoModelItem, AnswerSingleAdapter mAnswerSingleAdapter, int position) {
        // Marks both the question and the chosen answer as answered, then redraws every answer row
        // so all options show the result.
        videoModelItem.getInfo().setAnswer(true);
        videoModelItem.getInfo().getAnswerList().get(position).setAnswer(true);
        mAnswerSingleAdapter.showRightAnswer(videoModelItem.getInfo().getAnswerList().get(position).isRight(), position);
        mAnswerSingleAdapter.notifyItemRangeChanged(0, videoModelItem.getInfo().getAnswerList().size());

        if (videoModelItem.getInfo().getAnswerList().get(position).isRight()) {
            ivAddOne.startAnimation(mAnimationSet);
        }
    }

    @Override
    public void answerQuestionSingle(VideoModelItem videoModelItem, AnswerSingleAdapter mAnswerSingleAdapter, int position) {
        mvpPresenter.submitAnswerSingle(videoModelItem, mAnswerSingleAdapter, position);
    }


    @Override
    public void answerQuestionMore(String questionId, boolean isRight) {
        // Sound and "+1" feedback come from the local isRight before the result is sent to the
        // presenter.
        if (isRight) {
            ivAddOne.startAnimation(mAnimationSet);
            SoundManager.getInstance().playSoundSuccess();
        } else {
            SoundManager.getInstance().playSoundFailure();
        }
        mvpPresenter.submitAnswerMore(questionId, isRight);
    }

    @Override
    public void submitAnswerMoreSuccess() {

    }

    /**
     * 分享
     */
    private void shareVideo(ShareModelItem shareModelItem) {
        // The two share options differ only in the integer scene argument, 1 or 2; each closes the
        // dialog before sharing.
        ShareDialog shareDialog = new ShareDialog(mActivity);
        shareDialog.gravity(Gravity.BOTTOM);
        shareDialog.animType(BaseDialog.AnimInType.BOTTOM);
        shareDialog.setCancelable(true);
        shareDialog.setTvShareWechatOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                WxShareUtils.shareWeb(mActivity, "WX_APP_ID_PLACEHOLDER", 1, shareModelItem.getUrl(), shareModelItem.getTitle(), shareModelItem.getDescription(), shareModelItem.getImage());
            }
        });
        shareDialog.setTvShareWechatFriendOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                WxShareUtils.shareWeb(mActivity, "WX_APP_ID_PLACEHOLDER", 2, shareModelItem.getUrl(), shareModelItem.getTitle(), shareModelItem.getDescription(), shareModelItem.getImage());
            }
        });
        shareDialog.show();
    }


    @Override
    public void register() {
        pushActivity("/app/login_TX_login");
    }


    /**
     * 获取支付参数成功
     */
    @Override
    public void getPayParamsSuccess(PayModel.Object payModel) {
        // The payment request uses the server's fields as they are, plus the fixed package value,
        // and is launched with the payment's app id.
        new WXPayUtils.WXPayBuilder().setAppId(payModel.getAppId())
                .setPartnerId(payModel.getPartnerId())
                .setPrepayId(payModel.getPrepayId())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(payModel.getNonceStr())
                .setTimeStamp(payModel.getTimeStamp())
                .setSign(payModel.getSign())
                .build()
                .toWXPayNotSign(mActivity, payModel.getAppId());
    }


    /**
     * 获取支付参数失败
     */
    @Override
    public void getPayParamsFailure(int code, String msg) {
        mCourseModelItem = null;
    }

    @Override
    public void getVideoSuccess(VideoModel.Object data, boolean isLoadMore) {
        // The shaking pull-up hint appears only on the first load ever, and the flag is cleared at
        // once.
        if (AppSharedPreferencesUtils.getInstance().isFirst()) {
            ivPullUp.setVisibility(View.VISIBLE);
            Animation shakeY = AnimationUtils.loadAnimation(mActivity, R.anim.shake_y);
            ivPullUp.startAnimation(shakeY);
            AppSharedPreferencesUtils.getInstance().setIsFirst(false);
        }

        // Learning progress is shown and saved only for a logged-in user.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            grpAvatarProgress.setProgress(data.getPercentage());
            AppSharedPreferencesUtils.getInstance().setUserLearningProgress(data.getPercentage());
        }
        if (data.getList() != null) {
            // Rewrites each item's index to its list position, e.g. three items become 0, 1 and 2;
            // initView and slidingLogic rely on these indexes.
            for (int i = 0; i < data.getList().size(); i++) {
                data.getList().get(i).setIndex(i);
            }
        }
        // Only non-empty lists of logged-in users are cached, so an empty reply never replaces a
        // saved feed.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin() && data.getList() != null && data.getList().size() > 0) {
            AppSharedPreferencesUtils.getInstance().saveVideoList(data);
        }
        loadDataSuccess(isLoadMore, data.getList());
    }

    @Override
    public void getVideoFailure(int code, String msg, boolean isLoadMore) {
        // A failed load-more turns load-more back on; both refresh and load-more indicators are
        // then stopped before the error is shown.
        if (isLoadMore) {
            refreshLayout.setEnableLoadMore(true);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadDataLayout.showError(msg);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
        // Only a video page (type 1) is paused; question pages have nothing playing.
        if (mAdapter.getmList().size() > 0 && mAdapter.getmList().get(mCurrentPosition).getType() == 1) {
            View pageView = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
            if (pageView != null) {
                mvpPresenter.pause(pageView);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
        if (mAdapter.getmList().size() > 0 && mAdapter.getmList().get(mCurrentPosition).getType() == 1) {
            View pageView = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
            if (pageView != null) {
                mvpPresenter.pause(pageView);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // Avatar and progress are reloaded each time the fragment resumes, to pick up login
        // changes made elsewhere.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            grpAvatarProgress.setProgress(AppSharedPreferencesUtils.getInstance().getUserLearningProgress());
            GlideUtils.loadUserAvatar(mActivity, LoginAccountInfo.getInstance().load().getAvatar(), ivUserAvatar);
        } else {
            GlideUtils.loadUserAvatar(mActivity, "", ivUserAvatar);
        }
    }

}
