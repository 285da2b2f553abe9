/*
 * Plays one video URL in a full-screen dialog. The constructor makes the status bar transparent,
 * hides the navigation bar, loads a poster thumbnail, sets up the player with the IJK media class
 * and starts it. Closing through the close icon or the back key releases the players before
 * dismissing.
 */
package com.garsavio.mingshibang.weight;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

public class VideoDialog extends BaseDialog {

    private String TAG = VideoDialog.class.getName();

    public VideoDialog(Context context, String url) {
        super(context);
        setContentView(R.layout.dialog_video);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cast throws ClassCastException unless the dialog is built from an Activity context.
        ImmersionBar.with((Activity) context,this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        // This static flag applies to every player in the process, not only to the one in this
        // dialog.
        Jzvd.SAVE_PROGRESS = false;
        DYJzvdStd dyJzvdStd = findViewById(R.id.video_player);
        dyJzvdStd.setTag("MissionVideo");
        JZDataSource source = new JZDataSource(url);
        dyJzvdStd.setSaveEnabled(false);
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        dyJzvdStd.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The poster is loaded from the same URL as the video and scaled to fit inside the view
        // without cropping.
        GlideUtils.loadThumb(getContext(), url, dyJzvdStd.posterImageView);
        dyJzvdStd.setUp(source, Jzvd.SCREEN_NORMAL, JZMediaIjk.class);
        dyJzvdStd.startVideoAfterPreloading();

        // Only completion is acted on, and restarting there makes the video loop, while the other
        // callbacks just log or do nothing.
        dyJzvdStd.setSubListener(new DYJzvdStd.SubListener() {
            @Override
            public void setOnStateAutoComplete() {
                dyJzvdStd.startVideo();
            }

            @Override
            public void setOnPrepar() {
                Log.e(TAG, "setOnPrepar");

            }

            @Override
            public void setOnPreparing() {
                Log.e(TAG, "setOnPreparing");

            }

            @Override
            public void setOnError() {

            }
            @Override
            public void setOnProgress(int progress, long position, long duration) {

            }

            @Override
            public void setOnPause() {

            }

            @Override
            public void setOnPlaying() {

            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The release is static and stops all players, not just this dialog's one.
                JzvdStd.releaseAllVideos();
                dismiss();
            }
        });
    }

    /**
     * Runs the superclass back handling first, then releases and dismisses just as the close icon
     * does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        JzvdStd.releaseAllVideos();
        dismiss();
    }
}
