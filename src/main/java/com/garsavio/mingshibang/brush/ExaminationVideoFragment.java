/*
 * Plays the explanation video for one question group in a fragment that draws its own title bar
 * over the player. newInstance puts the item into the arguments, and initData reads it back and
 * sets up the player with a proxied URL and a thumbnail. Each onResume shows the share icon only
 * for type 3 and restarts playback from the beginning, and each onPause pauses or releases the
 * player. The close icon finishes the host activity. The share icon opens a bottom dialog that
 * sends the item's share data to WeChat as a web page.
 */
package com.garsavio.mingshibang.brush;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garsavio.mingshibang.MSBApplication;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpFragment;
import com.garsavio.mingshibang.brush.mvp.model.QuestionGroupModelItem;
import com.garsavio.mingshibang.common.mvp.model.ShareModelItem;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.garsavio.mingshibang.weight.JZMediaIjk;
import com.garsavio.mingshibang.weight.ShareDialog;
import com.garsavio.mingshibang.wxapi.WxShareUtils;
import com.youcheng.publiclibrary.log.LogUtil;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

/**
 * 真题视频讲解
 */
public class ExaminationVideoFragment extends MvpFragment {
    @BindView(R.id.video_player)
    DYJzvdStd dyJzvdStd;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_right)
    ImageView ivTitleBarRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Set only in initData from the arguments. It stays null when there are no arguments or no
     * item under the key, which is why onResume checks it before reading the type.
     */
    private QuestionGroupModelItem mQuestionGroupModel;

    public static ExaminationVideoFragment newInstance(QuestionGroupModelItem mQuestionGroupModel) {
        ExaminationVideoFragment mExaminationVideoFragment = new ExaminationVideoFragment();

        Bundle bundle = new Bundle();
        // The key must match the one read in initData. putSerializable requires
        // QuestionGroupModelItem to be Serializable.
        bundle.putSerializable("question_group_model", mQuestionGroupModel);
        mExaminationVideoFragment.setArguments(bundle);

        return mExaminationVideoFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //初始化标题栏
        int statusBarHeight = UIUtil.getStatusBarHeight(mActivity.getWindow());
        // Copies the current width and height into FrameLayout params, so the title bar's parent
        // is expected to be a FrameLayout. The top margin equal to the status bar height moves the
        // bar below the status bar instead of under it.
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(rlTitleBar.getLayoutParams());
        mLayoutParams.setMargins(0, statusBarHeight, 0, 0);
        rlTitleBar.setLayoutParams(mLayoutParams);
        ivTitleBarRight.setVisibility(View.VISIBLE);
        ivTitleBarRight.setImageResource(R.mipmap.icon_examination_video_close);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_examination_video;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle mBundle =getArguments();
        if (mBundle != null) {
            QuestionGroupModelItem mQuestionGroupModelItem = (QuestionGroupModelItem) mBundle.getSerializable("question_group_model");
            mQuestionGroupModel = mQuestionGroupModelItem;
            if (mQuestionGroupModel != null) {
                //初始化播放器
                initVideoPlayer(mQuestionGroupModelItem);
                LogUtil.e("-------",mQuestionGroupModel.getType()+"----");
            }
        }

    }

    @OnClick({R.id.iv_title_bar_right,R.id.iv_share})
    public void onClick(View view) {
        // Both bound icons call this method, so the clicked view is matched against the fields to
        // decide the action.
        if (view.equals(ivTitleBarRight)) {
            //关闭当前视频播放
            AppActivityManager.getInstance().killActivity(mActivity);
        }else if (view.equals(ivShare)) {
            //视频分享
            if (mQuestionGroupModel.getShare() != null) {
                shareVideo(mQuestionGroupModel.getShare());
            }

        }

    }

    /**
     * 初始化视频播放器
     *
     * @param mQuestionGroupModelItem
     */
    private void initVideoPlayer(QuestionGroupModelItem mQuestionGroupModelItem) {
        // The tag is built from the original URL, not the proxied one.
        dyJzvdStd.setTag("Examination" + mQuestionGroupModelItem.getInfo().getUrl());
        String url = MSBApplication.getProxy(MSBApplication.getContext()).getProxyUrl(mQuestionGroupModelItem.getInfo().getUrl()); //如果有缓存就获取本地的，没有就获取远程
        JZDataSource dataSource = new JZDataSource(url);

        // Stops Android from saving and restoring this view's instance state.
        dyJzvdStd.setSaveEnabled(false);
        // This setting is static, so it applies to every Jzvd player in the process, not only this
        // one.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        // 修改封面ImageView的属性，这样就不会被切割
        dyJzvdStd.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The thumbnail is loaded from the original URL, while playback uses the proxied URL.
        GlideUtils.loadThumb(mActivity, mQuestionGroupModelItem.getInfo().getUrl(), dyJzvdStd.posterImageView);
        dyJzvdStd.setClipToOutline(true);
        // Binds the data source in normal, non-fullscreen mode and uses JZMediaIjk as the media
        // engine class.
        dyJzvdStd.setUp(dataSource, Jzvd.SCREEN_NORMAL, JZMediaIjk.class);

        // Of all the callbacks, only completion does anything. It calls startVideoAfterPreloading
        // again, the same call playVideos uses to start, so the video replays after it ends.
        dyJzvdStd.setSubListener(new DYJzvdStd.SubListener() {
            @Override
            public void setOnProgress(int curentProgress, long curentTime, long totalTime) {

            }

            @Override
            public void setOnStateAutoComplete() {
                dyJzvdStd.startVideoAfterPreloading();
            }

            @Override
            public void setOnError() {

            }

            @Override
            public void setOnPause() {

            }

            @Override
            public void setOnPlaying() {

            }

            @Override
            public void setOnPrepar() {

            }

            @Override
            public void setOnPreparing() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuestionGroupModel != null) {
            // The share icon is shown only for type 3. For any other type, or with no item, it
            // stays hidden.
            if (mQuestionGroupModel.getType()==3) {
                ivShare.setVisibility(View.VISIBLE);
            }else {
                ivShare.setVisibility(View.GONE);
            }
        }else {
            ivShare.setVisibility(View.GONE);
        }
        // A static flag that turns off saved playback progress for all players. Together with
        // seekToInAdvance = 0 in playVideos, each resume starts from the beginning.
        Jzvd.SAVE_PROGRESS = false;
        playVideos();
        LogUtil.e("--------","onResume");

    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e("--------","onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every onPause, so leaving the screen never leaves the video playing.
        pause();
        LogUtil.e("--------","onPause");
    }

    /**
     * 播放视频
     */
    public void playVideos() {
        if (dyJzvdStd != null) {
            // Pauses the current player before starting again. Setting seekToInAdvance to 0 makes
            // the start position the beginning of the video.
            JzvdStd.goOnPlayOnPause();
            dyJzvdStd.seekToInAdvance = 0;
            dyJzvdStd.startVideoAfterPreloading();
        }
    }

    /**
     * 视频分享
     * @param shareModelItem
     */
    private void shareVideo( ShareModelItem  shareModelItem) {
        // A new dialog is created on every share tap.
        ShareDialog mShareDialog = new ShareDialog(mActivity);
        mShareDialog.gravity(Gravity.BOTTOM);
        mShareDialog.animType(BaseDialog.AnimInType.BOTTOM);
        mShareDialog.setCancelable(true);

        mShareDialog.setTvShareWechatOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before sharing starts. The two options differ only in
                // the third argument passed to shareWeb: 1 here and 2 below.
                mShareDialog.dismiss();
                WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", 1, shareModelItem.getUrl(), shareModelItem.getTitle(), shareModelItem.getDescription(), shareModelItem.getImage());
            }
        });
        mShareDialog.setTvShareWechatFriendOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", 2, shareModelItem.getUrl(), shareModelItem.getTitle(), shareModelItem.getDescription(), shareModelItem.getImage());
            }
        });
        mShareDialog.show();
    }

    private void playOrPause(){
        if (dyJzvdStd == null)
            return;
        // The action depends on the player state: playing calls goOnPlayOnPause, paused calls
        // goOnPlayOnResume, preparing releases all players, and any other state starts playback.
        if (dyJzvdStd.state == Jzvd.STATE_PLAYING) {
            JzvdStd.goOnPlayOnPause();
        } else if (dyJzvdStd.state == Jzvd.STATE_PAUSE) {
            JzvdStd.goOnPlayOnResume();
        }else if (dyJzvdStd.state == Jzvd.STATE_PREPARING) {
            JzvdStd.releaseAllVideos();
        } else {
            dyJzvdStd.startVideoAfterPreloading();
        }
    }

    private void pause(){
        if (dyJzvdStd == null)
            return;
        // Only playing and preparing are acted on. In every other state the player is left as it is.
        if (dyJzvdStd.state == Jzvd.STATE_PLAYING) {
            JzvdStd.goOnPlayOnPause();
        }else if (dyJzvdStd.state == Jzvd.STATE_PREPARING) {
            // releaseAllVideos is static and releases every player, not only this fragment's.
            JzvdStd.releaseAllVideos();
        }
    }
}
