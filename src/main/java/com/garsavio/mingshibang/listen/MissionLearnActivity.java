/*
 * Shows a mission's learning content as a vertical list that pages one screen at a time, fetched
 * through the presenter and drawn by MissionLearnAdapter. The ViewPagerLayoutManager listener
 * drives playback: selecting a page updates mCurrentPosition, runs slidingLogic to start or pause
 * the player and toggle sharing, and saves study progress. On the appended end page the listener
 * asks the presenter to finish the mission. The presenter reports back through
 * getChapterCourseSuccess, which may jump to a requested page and set up the vertical seek bar for
 * chapter jumps, and through missionFinishedSuccess, which shows the result in a dialog or on the
 * end page. mCurrentPosition, mPage and mMax are shared by the listener, the seek bar and the
 * completion logic, so a change to one must keep the others in step.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.common.mvp.model.ShareModelItem;
import com.garsavio.mingshibang.listen.adapter.MissionLearnAdapter;
import com.garsavio.mingshibang.listen.mvp.model.ChapterCourseModel;
import com.garsavio.mingshibang.listen.mvp.model.ChapterProgressModelItem;
import com.garsavio.mingshibang.listen.mvp.model.VideoModelItem;
import com.garsavio.mingshibang.listen.mvp.presenter.MissionDetailPresenter;
import com.garsavio.mingshibang.listen.mvp.view.MissionDetailView;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.garsavio.mingshibang.weight.MissionFinishedDialog;
import com.garsavio.mingshibang.weight.ShareDialog;
import com.garsavio.mingshibang.weight.layoutmanager.OnViewPagerListener;
import com.garsavio.mingshibang.weight.layoutmanager.ViewPagerLayoutManager;
import com.garsavio.mingshibang.wxapi.WxShareUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.log.LogUtil;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.CornerImageView;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/app/mission_learn")
public class MissionLearnActivity extends MvpListActivity<MissionDetailPresenter, VideoModelItem> implements MissionDetailView, MissionLearnAdapter.Callback {
    private String TAG = MissionLearnActivity.class.getName();
    @BindView(R.id.iv_share)
    ImageView ivShare;//分享按钮
    @BindView(R.id.iv_add_one)
    ImageView ivAddOne;
    @BindView(R.id.iv_pull_up)
    ImageView ivPullUp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_next_video_hint)
    FrameLayout fl_next_video_hint;
    @BindView(R.id.iv_seek_bar_mask)
    ImageView ivSeekBarMask;

    /**
     * Sent with every list, progress and finish request; it stays "0" only if the launching intent
     * carries no "bundle" extra.
     */
    private String mMissionId = "0";
    private int mMissionType = 0;
    private boolean mMissionIsFinished = false;
    private String mMissionName = "";
    /**
     * Adapter position of the page on screen. Every pause, play, share and finish decision reads
     * it, and the page listener, the seek bar, the initial jump and resetAdapter write it.
     */
    private int mCurrentPosition = 0;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private ShareModelItem mShareModelItem = null;
    @BindView(R.id.iv_customer_service_chat)
    CornerImageView ivCustomerServiceChat;
    /**
     * Zero-based index into the slider (chapter) list. Progress saves send mPage + 1, and the seek
     * bar shows mMax - mPage because it works on the reversed slider list.
     */
    private int mPage;
    /**
     * Set after the first successful load, so the requested start page is applied only once and
     * later load-more results do not scroll the list again.
     */
    private boolean mInitialPageApplied = false;
    /**
     * True only when the last response had more than two slider entries. videoPause then reveals
     * the chapter seek bar.
     */
    private boolean mIsMoreCourse = false;

    @BindView(R.id.sb_course_progress)
    VerticalRangeSeekBar sbCourseProgress;
    /**
     * Highest seek bar value, equal to the slider count minus one. For example, four chapters give
     * a range of 0 to 3.
     */
    private int mMax;

    @Override
    public int getContentViewId() {
        return R.layout.activity_chapter_course;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initListener dereferences mViewPagerLayoutManager, which only initLinearLayoutManager
        // assigns, so the call must come after the base class has created the layout manager.
        initListener();
        // Keeps up to five off-screen pages cached, so paging back to a nearby video reuses its
        // view and player without rebinding.
        recyclerView.setItemViewCacheSize(5);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mMissionId = bundle.getString("mission_id");
                mMissionType = bundle.getInt("mission_type");
                mMissionName = bundle.getString("mission_name");
                mMissionIsFinished = bundle.getBoolean("mission_is_finished");
                // The incoming page is one-based and is turned into the zero-based mPage. Page 3
                // becomes 2, while 0 or 1 both end up as 0, which means no initial jump.
                mPage = bundle.getInt("page", 0);
                if (mPage > 0) {
                    mPage = mPage - 1;
                }
            }
        }
        mvpPresenter.getMissionLearnList(mMissionId, mMissionType, true);
    }


    @OnClick({R.id.iv_customer_service_chat, R.id.iv_back, R.id.iv_share})
    public void onClick(View view) {
        // Before opening customer service or the share sheet, the current page's video is paused
        // so it does not keep playing behind the new screen. The page view can be null if it is
        // not laid out, and then nothing is paused.
        if (view.equals(ivBack)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(ivCustomerServiceChat)) {//客服
            View pageView = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
            if (pageView != null) {
                mvpPresenter.pause(pageView);
            }

            MessageManagerUtils.startCustomerServiceChat(mActivity);
        } else if (view.equals(ivShare)) {//分享
            // mShareModelItem is only non-null while a type 1 page is current (see slidingLogic),
            // so the share icon does nothing on other pages.
            if (mShareModelItem != null) {
                View pageView = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
                if (pageView != null) {
                    mvpPresenter.pause(pageView);
                }

                shareVideo(mShareModelItem);
            }
        }
    }

    @Override
    public BaseRecyclerAdapter<VideoModelItem> requireAdapter() {
        return new MissionLearnAdapter(mActivity, new ArrayList<>(), this);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getMissionLearnList(mMissionId, mMissionType, false);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getMissionLearnList(mMissionId, mMissionType, false);
    }


    /**
     * The orientation argument is ignored. A vertical paging manager is always built, and the
     * reference is kept because most of the class locates pages through it.
     */
    @Override
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        mViewPagerLayoutManager = new ViewPagerLayoutManager(mActivity, LinearLayoutManager.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @Override
    public void videoPause(int position) {
        // The chapter seek bar appears only while the paused video is the current page and there
        // are enough chapters to jump between. Pausing any other page hides it.
        if (sbCourseProgress != null && mIsMoreCourse) {
            if (position == mCurrentPosition) {
                sbCourseProgress.setVisibility(View.VISIBLE);
            } else {
                sbCourseProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void videoStart(int position) {
        if (sbCourseProgress != null) {
            sbCourseProgress.setVisibility(View.GONE);
        }
    }


    @Override
    public void getChapterCourseSuccess(ChapterCourseModel.Object object) {
        // An empty next page means this response is the last one, so a sentinel item of type 100
        // is appended. Selecting that page triggers mission completion, and the size - 2 checks
        // elsewhere treat the item just before it as the last video.
        if (TextUtils.isEmpty(object.getNextPage())) {
            VideoModelItem videoModelItem = new VideoModelItem();
            videoModelItem.setType(100);
            object.getList().add(videoModelItem);
        }

        loadDataSuccess(object.getNextPage(), object.getList());

        // The jump must read the slider list before initSeekBarListener reverses it in place. For
        // example, with mPage 1 and sliderList.get(1).getNum() equal to 5, the list scrolls to
        // position 4. An out-of-range mPage falls back to the first chapter.
        if (mPage > 0 && !mInitialPageApplied && object.getSliderList() != null) {
            if (mPage >= object.getSliderList().size()) {
                mPage = 0;
            }

            mCurrentPosition = object.getSliderList().get(mPage).getNum() - 1;
            mViewPagerLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0);
        }
        mInitialPageApplied = true;

        if (object.getSliderList() != null) {
            if (object.getSliderList().size() > 2) {
                mIsMoreCourse = true;
                initSeekBarListener(object.getSliderList());
            } else {
                mIsMoreCourse = false;
            }
        } else {
            mIsMoreCourse = false;
        }

    }

    @Override
    public void getChapterCourseFailure(int code, String message) {
        // An error screen replaces the list only when nothing has been loaded yet. If pages are
        // already shown, a failed refresh or load-more leaves them visible and re-enables
        // load-more so the user can retry.
        if (mAdapter.getmList().size() == 0) {
            loadDataLayout.showError(message);
        }

        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void missionFinishedSuccess(ChapterFinishedModel.Object object, int position) {
        // Position -1 is what the end-of-playback paths pass to missionFinished, and it shows the
        // result as a non-cancelable centered dialog. Any other position is the sentinel page,
        // whose own view is filled in instead.
        if (position == -1) {
            LogUtil.e("missionFinishedSuccess", "Auto");
            MissionFinishedDialog missionFinishedDialog = new MissionFinishedDialog(mActivity, new MissionFinishedDialog.Callback() {

                @Override
                public void returnMissionList() {
                    AppActivityManager.getInstance().killActivity(MissionLearnActivity.class);
                }

                @Override
                public void returnGameLevelList() {
                    // Event 1018 is posted only when this mission was not already finished on
                    // entry and the result is not the -1 trophy outcome. The same rule holds for
                    // the end page's continue button.
                    if (!mMissionIsFinished) {
                        if (object.getInfo().getStar() != -1) {
                            EventBusUtils.post(new EventMessage<>(1018, null));
                        }
                    }

                    AppActivityManager.getInstance().killActivity(MissionLearnActivity.class);
                }

                @Override
                public void redoMission() {
                    resetAdapter();
                }
            });
            missionFinishedDialog.gravity(Gravity.CENTER);
            missionFinishedDialog.animType(BaseDialog.AnimInType.CENTER);
            missionFinishedDialog.setCancelable(false);
            missionFinishedDialog.updateStatus(object);
            missionFinishedDialog.show();
        } else {
            // star selects the layout. -1 shows a single trophy, and 0 to 3 fill that many of the
            // three stars. For example, 2 fills left and center and leaves right empty. Any other
            // value leaves the star images as the layout set them.
            int star = object.getInfo().getStar();
            View view = mViewPagerLayoutManager.findViewByPosition(position);
            // If the end page has already been recycled or is not laid out, the result is silently
            // not shown.
            if (view != null) {
                FrameLayout flNext = view.findViewById(R.id.fl_next);
                FrameLayout flReplay = view.findViewById(R.id.fl_replay);

                TextView tvReplay = view.findViewById(R.id.tv_replay);
                TextView tvNext = view.findViewById(R.id.tv_next);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvContent = view.findViewById(R.id.tv_content);

                ImageView ivStarLeft = view.findViewById(R.id.iv_star_left);
                ImageView ivStarCenter = view.findViewById(R.id.iv_star_center);
                ImageView ivStarRight = view.findViewById(R.id.iv_star_right);

                ImageView ivClose = view.findViewById(R.id.iv_close);

                if (star == -1) {
                    tvTitle.setText("任务完成！");
                    tvReplay.setText("重做任务");
                    tvNext.setText("继续");
                    ivStarLeft.setVisibility(View.INVISIBLE);
                    ivStarCenter.setVisibility(View.VISIBLE);
                    ivStarCenter.setImageResource(R.mipmap.icon_mission_finished_trophy);
                    ivStarRight.setVisibility(View.INVISIBLE);

                    flReplay.setVisibility(View.VISIBLE);
                    flNext.setVisibility(View.VISIBLE);

                    flReplay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetAdapter();
                        }
                    });

                    flNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppActivityManager.getInstance().killActivity(MissionLearnActivity.class);
                        }
                    });
                } else {
                    tvTitle.setText("恭喜过关！");
                    tvReplay.setText("重做本关");
                    tvNext.setText("继续");

                    if (star == 0) {
                        ivStarLeft.setImageResource(R.mipmap.icon_mission_finished_unselected_star);
                        ivStarCenter.setImageResource(R.mipmap.icon_mission_finished_unselected_star);
                        ivStarRight.setImageResource(R.mipmap.icon_mission_finished_unselected_star);
                    } else if (star == 1) {
                        ivStarLeft.setImageResource(R.mipmap.icon_mission_finished_selected_star);
                        ivStarCenter.setImageResource(R.mipmap.icon_mission_finished_unselected_star);
                        ivStarRight.setImageResource(R.mipmap.icon_mission_finished_unselected_star);
                    } else if (star == 2) {
                        ivStarLeft.setImageResource(R.mipmap.icon_mission_finished_selected_star);
                        ivStarCenter.setImageResource(R.mipmap.icon_mission_finished_selected_star);
                        ivStarRight.setImageResource(R.mipmap.icon_mission_finished_unselected_star);
                    } else if (star == 3) {
                        ivStarLeft.setImageResource(R.mipmap.icon_mission_finished_selected_star);
                        ivStarCenter.setImageResource(R.mipmap.icon_mission_finished_selected_star);
                        ivStarRight.setImageResource(R.mipmap.icon_mission_finished_selected_star);
                    }

                    flReplay.setVisibility(View.VISIBLE);
                    flNext.setVisibility(View.VISIBLE);

                    flReplay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetAdapter();
                        }
                    });

                    flNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!mMissionIsFinished) {
                                if (object.getInfo().getStar() != -1) {
                                    EventBusUtils.post(new EventMessage<>(1018, null));
                                }
                            }

                            AppActivityManager.getInstance().killActivity(MissionLearnActivity.class);
                        }
                    });
                }

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppActivityManager.getInstance().killActivity(MissionLearnActivity.class);
                    }
                });
            }
        }
    }

    @Override
    public void lastVideoPlayFinish() {
        // Passes -1 instead of a page position so the result comes back as the dialog.
        mvpPresenter.missionFinished(mMissionId, -1);
    }

    @Override
    public void playNext() {
        Log.e("KONG", "mCurrentPosition: " + mCurrentPosition);
        // size - 2 is the index of the last real item when the type 100 sentinel closes the list.
        // For example, with five videos plus the sentinel (size 6), positions 0 to 3 show the
        // swipe-up hint or resume, and position 4 finishes the mission.
        if (mCurrentPosition < mAdapter.getmList().size() - 2) {//处理自动播放下一条视频
            // The swipe-up hint with its bouncing arrow is used while LoginAccountInfo's counter
            // is below 5. Otherwise the current page's video is played again through the
            // presenter.
            if (LoginAccountInfo.getInstance().mCurrentPosition < 5) {
                fl_next_video_hint.setVisibility(View.VISIBLE);
                ivPullUp.setVisibility(View.VISIBLE);

                AnimationSet animSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.arrow_up_down);
                ivPullUp.startAnimation(animSet);
            } else {
                View view = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
                mvpPresenter.playVideos(view);
            }
        } else {
            fl_next_video_hint.setVisibility(View.GONE);
            ivPullUp.setVisibility(View.GONE);

            // Hides any leftover swipe hint before the finish dialog appears.
            mvpPresenter.missionFinished(mMissionId, -1);
        }
    }

    @Override
    public void dealVideoPlayEnd() {
        // Uses the same last-real-item boundary as playNext. Before the end, the current player is
        // paused and the chapter bar hidden. At the last video the mission is finished with the -1
        // dialog path.
        if (mCurrentPosition < mAdapter.getmList().size() - 2) {
            JzvdStd.goOnPlayOnPause();
            sbCourseProgress.setVisibility(View.GONE);
            if (mCurrentPosition < mAdapter.getmList().size()) {
                View view = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
                if (mAdapter.getmList().get(mCurrentPosition).getType() == 1 && view != null) {
                    DYJzvdStd videoView = view.findViewById(R.id.video_player);
                    if (videoView != null) {
                        // The player's state decides the action: playing and auto-complete go through
                        // goOnPlayOnPause, and preparing releases every player.
                        if (videoView.state == Jzvd.STATE_PLAYING) {
                            JzvdStd.goOnPlayOnPause();
                        } else if (videoView.state == Jzvd.STATE_PREPARING) {
                            JzvdStd.releaseAllVideos();
                        } else if (videoView.state == Jzvd.STATE_AUTO_COMPLETE) {
                            JzvdStd.goOnPlayOnPause();
                        }
                    }
                }
            }
        } else {
            fl_next_video_hint.setVisibility(View.GONE);
            ivPullUp.setVisibility(View.GONE);

            mvpPresenter.missionFinished(mMissionId, -1);
        }
    }

    private void resetAdapter() {
        // Resets paging and position and releases every player before reloading, so no stale video
        // keeps playing while the list is rebuilt from the first page. mInitialPageApplied stays
        // true, and with mPage 0 no initial jump happens anyway.
        mNextPage = "1";
        mPage = 0;
        mCurrentPosition = 0;
        JzvdStd.releaseAllVideos();
        mViewPagerLayoutManager.scrollToPositionWithOffset(0, 0);
        mvpPresenter.getMissionLearnList(mMissionId, mMissionType, true);
    }

    private void initListener() {
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                Log.e("KONG", "onInitComplete");
                // Runs once the first page is laid out, so the first video starts and progress is
                // saved for the starting chapter. For example, mPage 2 is saved as page 3.
                slidingLogic(mCurrentPosition);

                if (mAdapter.getmList() != null && mAdapter.getmList().size() > 0) {
                    mvpPresenter.missionSaveProgress(mMissionId, mPage + 1);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e("KONG", "onPageRelease..." + isNext + " " + position);
                // A page leaving the screen pauses playback and hides the chapter bar first. The
                // state checks below then act on the player in the released page's view, if it is
                // still attached.
                JzvdStd.goOnPlayOnPause();
                sbCourseProgress.setVisibility(View.GONE);
                if (position < mAdapter.getmList().size()) {
                    View view = mViewPagerLayoutManager.findViewByPosition(position);
                    if (mAdapter.getmList().get(position).getType() == 1 && view != null) {
                        DYJzvdStd videoView = view.findViewById(R.id.video_player);
                        if (videoView != null) {
                            // This follows the same state handling as dealVideoPlayEnd: playing
                            // and auto-complete pause, and preparing releases all players.
                            if (videoView.state == Jzvd.STATE_PLAYING) {
                                JzvdStd.goOnPlayOnPause();
                            } else if (videoView.state == Jzvd.STATE_PREPARING) {
                                JzvdStd.releaseAllVideos();
                            } else if (videoView.state == Jzvd.STATE_AUTO_COMPLETE) {
                                JzvdStd.goOnPlayOnPause();
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e("KONG", "onPageSelected..." + position + " " + isBottom);
                // Any swipe dismisses the swipe-up hint and stops its animation.
                if (ivPullUp.getVisibility() == View.VISIBLE) {
                    fl_next_video_hint.setVisibility(View.GONE);
                    ivPullUp.clearAnimation();
                    ivPullUp.setVisibility(View.GONE);
                }

                VideoModelItem videoModelItem = mAdapter.getmList().get(position);
                // Reselecting the same position does nothing, so the initial jump or
                // onInitComplete is not followed by a second play and progress save.
                if (mCurrentPosition == position) {
                    return;
                }

                mCurrentPosition = position;
                slidingLogic(position);

                if (videoModelItem.getType() == 1) {//保存当前学习进度
                    // The item's page number is both saved and mirrored into mPage and the seek
                    // bar. For example, with mMax 3 and page 2, mPage becomes 1 and the bar shows
                    // 2.
                    mvpPresenter.missionSaveProgress(mMissionId, videoModelItem.getInfo().getPage());
                    mPage = videoModelItem.getInfo().getPage() - 1;
                    if (sbCourseProgress != null) {
                        Log.e(TAG, String.valueOf(mPage));
                        sbCourseProgress.setProgress(mMax - mPage);
                    }
                }

                // Reaching the type 100 sentinel page completes the mission, and the result is
                // drawn onto this page's view.
                if (videoModelItem.getType() == 100) {
                    mvpPresenter.missionFinished(mMissionId, position);
                }
            }
        });

    }

    private void slidingLogic(int position) {
        if (mAdapter.getmList() != null && mAdapter.getmList().size() > 0) {
            VideoModelItem videoModelItem = mAdapter.getmList().get(position);
            if (videoModelItem.getType() == 1) {
                // Sharing follows the current item. Only type 1 items provide share data and show
                // the share icon, while other pages clear it so onClick ignores the icon.
                mShareModelItem = videoModelItem.getShare();
                ivShare.setVisibility(View.VISIBLE);
                ivBack.setImageResource(R.mipmap.icon_back_white);
            } else {
                mShareModelItem = null;
                ivShare.setVisibility(View.INVISIBLE);
                ivBack.setImageResource(R.mipmap.icon_back_white);
            }

            View view = mViewPagerLayoutManager.findViewByPosition(position);
            if (view != null) {
                if (videoModelItem.getType() == 1) {
                    // Playback is posted to the RecyclerView so it runs after the current layout
                    // pass, when the page's player view is attached.
                    recyclerView.post(() -> {
                        mvpPresenter.playVideos(view);
                    });

                    mvpPresenter.setVideoProgressListener(view);

                    if (position + 2 == mAdapter.getmList().size()) {
                        mvpPresenter.setVideoProgressListener(view);
                    }
                } else {
                    // Non-video pages pause whatever player is active.
                    JzvdStd.goOnPlayOnPause();
                }
            }
        }
    }

    private void shareVideo(ShareModelItem shareModelItem) {
        // The dialog captures the share data passed in here, so swiping while it is open does not
        // change what is shared. Each button dismisses the dialog before starting the share, and
        // the two buttons differ only in the scene number passed to shareWeb.
        ShareDialog shareDialog = new ShareDialog(mActivity);
        shareDialog.gravity(Gravity.BOTTOM);
        shareDialog.animType(BaseDialog.AnimInType.BOTTOM);
        shareDialog.setCancelable(true);
        shareDialog.setTvShareWechatOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                WxShareUtils.shareWeb(mActivity,
                        "YOUR_WX_APP_ID",
                        1,
                        shareModelItem.getUrl(),
                        shareModelItem.getTitle(),
                        shareModelItem.getDescription(),
                        shareModelItem.getImage());
            }
        });
        shareDialog.setTvShareWechatFriendOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                WxShareUtils.shareWeb(mActivity,
                        "YOUR_WX_APP_ID",
                        2,
                        shareModelItem.getUrl(),
                        shareModelItem.getTitle(),
                        shareModelItem.getDescription(),
                        shareModelItem.getImage());
            }
        });
        shareDialog.show();
    }

    private void initSeekBarListener(List<ChapterProgressModelItem> list) {
        if (list != null && list.size() > 0) {
            // Reverses the caller's list in place so the bottom of the vertical bar maps to the
            // first chapter. That is why positions are shown as mMax - mPage. For example, with
            // four chapters and mPage 1, the bar shows 2, and reversed index 2 is original chapter
            // 1.
            Collections.reverse(list);

            mMax = list.size() - 1;
            sbCourseProgress.setRange(0, mMax, 1);//设置最大值最小值、滑动的间隔最小值
            sbCourseProgress.setIndicatorTextDecimalFormat("0");//设置指示text的显示格式
            sbCourseProgress.setSteps(mMax);//设置滑动跳转
            sbCourseProgress.setProgress(mMax - mPage);//设置seekBar的数值
            sbCourseProgress.setOnRangeChangedListener(new OnRangeChangedListener() {

                // Holds the last chapter index the user dragged to. If a drag stops without any
                // user range change, it keeps its earlier value, which starts at 0, the last
                // chapter after reversal.
                int index;

                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    // Programmatic setProgress calls are ignored. While dragging, a mask is shown
                    // and the indicator names the chapter nearest the thumb. For example, a value
                    // of 1.6 rounds to index 2.
                    if (isFromUser) {
                        LogUtil.e("909090909", String.valueOf(leftValue) + "--", sbCourseProgress.getMinInterval());
                        ivSeekBarMask.setVisibility(View.VISIBLE);
                        sbCourseProgress.setIndicatorText(list.get(Math.round(leftValue)).getName());
                        index = Math.round(leftValue);
                    }
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                    ivSeekBarMask.setVisibility(View.GONE);
                    // On release, the list jumps to that chapter's first item. For example, if num
                    // is 7, position 6 is scrolled to, and the page listener then plays it and
                    // saves progress.
                    mCurrentPosition = list.get(index).getNum() - 1;
                    LogUtil.e("797979797979", index + "--" + list.get(index).getNum());
                    mViewPagerLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0);
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.e(TAG, "onStop");
        // The guard checks that the list reaches the current position and that the current item is
        // a video before pausing. onPause does the same.
        if (mCurrentPosition < mAdapter.getmList().size() && mAdapter.getmList().get(mCurrentPosition).getType() == 1) {
            View view = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
            if (view != null) {
                mvpPresenter.pause(view);
            }
        }
    }

    @Override
    public void onPause() {
        // onPause comes first when the activity leaves the foreground, so the current video stops
        // at once. The repeat in onStop then has no further effect on an already paused player.
        super.onPause();

        Log.e(TAG, "onPause");
        if (mCurrentPosition < mAdapter.getmList().size() && mAdapter.getmList().get(mCurrentPosition).getType() == 1) {
            View view = mViewPagerLayoutManager.findViewByPosition(mCurrentPosition);
            if (view != null) {
                mvpPresenter.pause(view);
            }
        }
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);

        // Only event 1017 is handled here: the chat icon's corner badge is refreshed from the
        // inherited unread customer service count. Other codes go only to the base handler.
        if (message.getCode() == 1017) {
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
}
