/*
 * Binds a list of VideoModelItem rows for a mission-learning screen. Items of type 100 get the
 * finished layout and all other items get the video layout. For type-1 items, covert prepares a
 * DYJzvdStd player with a proxied URL and a poster thumbnail. It also registers a listener that
 * reports player state changes, with the row position, to the Callback given at construction. The
 * host can then track which row is playing or paused, and the player starts itself again when
 * playback completes.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.garsavio.mingshibang.MSBApplication;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.listen.mvp.model.VideoModelItem;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.garsavio.mingshibang.weight.JZMediaIjk;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class MissionLearnAdapter extends BaseRecyclerAdapter<VideoModelItem> {
    private String TAG = ListenAdapter.class.getName();
    private Callback mCallback;

    /**
     * View type returned for items of type 100; getContentView maps it to the finished layout.
     */
    private int CHAPTER_FINISHED = 100;
    private int SINGLE_ANSWER = -1;
    private int MORE_ANSWER = -2;


    public MissionLearnAdapter(Context context, Collection<VideoModelItem> list, Callback callback) {
        super(context, list);
        this.mCallback = callback;
        // SAVE_PROGRESS is a static flag on Jzvd, so turning it off here affects every player in
        // the process, not only this adapter's.
        Jzvd.SAVE_PROGRESS = false;
    }

    @Override
    protected int getContentView(int viewType) {
        if (viewType == CHAPTER_FINISHED) {
            return R.layout.list_item_mission_finished;
        } else {
            return R.layout.list_item_video;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 100 maps to CHAPTER_FINISHED, and every other type is returned unchanged. Any type
        // other than 100 therefore falls through getContentView to the video layout.
        if (getmList().get(position).getType() == 100) {
            return CHAPTER_FINISHED;
        }
        return getmList().get(position).getType();
    }

    @Override
    protected void covert(BaseViewHolder holder, VideoModelItem data, int position) {
        // Only type 1 gets a player; any other type, including 100, binds nothing here.
        if (data.getType() == 1) {
            DYJzvdStd videoplayer = holder.itemView.findViewById(R.id.video_player);
            // Tags the player with a prefix and the position, e.g. "Mission3" for position 3, so
            // the player of a given row can be found by tag.
            videoplayer.setTag("Mission" + position);
            //获取url
            String dataUrl = data.getInfo().getUrl();
            // Playback uses the URL returned by the application's proxy, while the thumbnail below
            // still loads from the raw URL.
            String proxyUrl = MSBApplication.getProxy(MSBApplication.getContext()).getProxyUrl(dataUrl);
            JZDataSource dataSource = new JZDataSource(proxyUrl);
            videoplayer.setSaveEnabled(false);
            // This is a static setting on Jzvd, so it applies to all players, not just this one.
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            videoplayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtils.loadThumb(mContext, data.getInfo().getUrl(), videoplayer.posterImageView);
            videoplayer.setClipToOutline(true);
            // setUp runs after the data source and poster are ready; it attaches the source in
            // normal (non-fullscreen) mode with the JZMediaIjk engine class.
            videoplayer.setUp(dataSource, Jzvd.SCREEN_NORMAL, JZMediaIjk.class);
            videoplayer.setSubListener(new DYJzvdStd.SubListener() {
                @Override
                public void setOnPrepar() {
                    Log.e(TAG, "setOnPrepar");
                    // The preparing, prepared, playing and error states all report videoStart for
                    // this row; only pause reports videoPause.
                    mCallback.videoStart(position);
                }


                @Override
                public void setOnPreparing() {
                    Log.e(TAG, "setOnPreparing");
                    mCallback.videoStart(position);
                }

                @Override
                public void setOnPlaying() {
                    Log.e(TAG, "setOnPlaying");
                    mCallback.videoStart(position);
                }

                @Override
                public void setOnPause() {
                    Log.e(TAG, "setOnPause");
                    mCallback.videoPause(position);
                }


                @Override
                public void setOnError() {
                    Log.e(TAG, "setOnError");
                    mCallback.videoStart(position);

                }

                @Override
                public void setOnStateAutoComplete() {
                    // On completion the same player is started again, so the video plays over.
                    videoplayer.startVideo();
                }

                @Override
                public void setOnProgress(int progress, long position, long duration) {

                }
            });

        }

    }

    /**
     * Implemented by the host; the int passed is the adapter position captured when the row was
     * bound.
     */
    public interface Callback {
        void videoStart(int position);

        void videoPause(int position);
    }
}
