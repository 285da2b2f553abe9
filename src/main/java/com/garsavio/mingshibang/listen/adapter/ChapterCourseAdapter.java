/*
 * Drives a mixed feed of course items: video players, single-choice and multiple-choice questions,
 * and a chapter-finished row. getItemViewType maps each item's type, and for questions its info
 * type, to a view type, getContentView maps that to a layout, and covert wires up the views.
 * Player state changes and answer events go to the Callback given at construction. The host grades
 * single-choice answers, while multiple-choice toggling and grading happen here and only the
 * result is reported. Each question's answered flag is shared state: once it is set, clicks on its
 * answer rows are ignored.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.garsavio.mingshibang.MSBApplication;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.listen.mvp.model.VideoModelItem;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.garsavio.mingshibang.weight.JZMediaIjk;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class ChapterCourseAdapter extends BaseRecyclerAdapter<VideoModelItem> {

    /**
     * Log tag for the player state messages below.
     */
    private String TAG = ListenAdapter.class.getName();
    private Callback mCallback;
    /**
     * This value serves both as an item type and as its own view type, so an item whose type is
     * 100 maps to the finished layout.
     */
    private int CHAPTER_FINISHED = 100;
    /**
     * The question view types are negative so they cannot collide with item types that
     * getItemViewType returns unchanged, such as 1 for video.
     */
    private int SINGLE_ANSWER = -1;
    private int MORE_ANSWER = -2;

    public ChapterCourseAdapter(Context context, Collection<VideoModelItem> collection, Callback callback) {
        super(context, collection);
        this.mCallback = callback;
        // This is a static flag of the player library, so setting it in the constructor changes it
        // for every Jzvd player, not only those in this list.
        Jzvd.SAVE_PROGRESS = false;
    }

    @Override
    protected int getContentView(int viewType) {
        // Any other view type, including 1 for video and any unknown type, falls through to the
        // video layout.
        if (viewType == SINGLE_ANSWER) {
            return R.layout.list_item_question_single;
        } else if (viewType == MORE_ANSWER) {
            return R.layout.list_item_question_more;
        } else if (viewType == CHAPTER_FINISHED){
            return R.layout.list_item_chapter_finished;
        } else {
            return R.layout.list_item_video;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For type 2, info type 1 gives SINGLE_ANSWER and every other info type gives MORE_ANSWER.
        // For example, type 2 with info type 2 yields -2 and the multiple-choice layout. All other
        // item types are returned unchanged.
        if (getmList().get(position).getType() == 2) {
            if (getmList().get(position).getInfo().getType() == 1) {
                return SINGLE_ANSWER;
            } else {
                return MORE_ANSWER;
            }
        } else if (getmList().get(position).getType() == CHAPTER_FINISHED){
            return CHAPTER_FINISHED;
        } else {
            return getmList().get(position).getType();
        }
    }

    @Override
    protected void covert(BaseViewHolder holder, VideoModelItem data, int position) {

        //视频
        if (data.getType() == 1) {
            // Views are looked up on this holder's item view, because the layout differs by view
            // type.
            DYJzvdStd dyJzvdStd = holder.itemView.findViewById(R.id.video_player);
            // The player for position 3, for example, carries the tag "Home3".
            dyJzvdStd.setTag("Home" + position);

            // The player loads the address returned by the application's proxy, while the poster
            // thumbnail below still loads from the raw URL.
            String proxyUrl = MSBApplication.getProxy(MSBApplication.getContext()).getProxyUrl(data.getInfo().getUrl());

            JZDataSource jzDataSource = new JZDataSource(proxyUrl);
            dyJzvdStd.setSaveEnabled(false);
            // This is a static setting, applied again for all players each time a video row binds.
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            dyJzvdStd.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            GlideUtils.loadThumb(mContext, data.getInfo().getUrl(), dyJzvdStd.posterImageView);
            dyJzvdStd.setClipToOutline(true);

            // setUp binds the proxied source to a normal-screen player that uses JZMediaIjk as its
            // media class, after the poster and clipping are configured.
            dyJzvdStd.setUp(jzDataSource , Jzvd.SCREEN_NORMAL, JZMediaIjk.class);
            // Each bind installs a new listener that captures this row's position. Preparing,
            // prepared, playing and error report videoStart, pause reports videoPause, and
            // progress updates are ignored.
            dyJzvdStd.setSubListener(new DYJzvdStd.SubListener() {
                @Override
                public void setOnPrepar() {
                    Log.e(TAG, "setOnPrepar");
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
                public void setOnProgress(int progress, long position, long duration) {

                }

                @Override
                public void setOnError() {
                    Log.e(TAG, "setOnError");
                    mCallback.videoStart(position);
                }

                // When playback completes, startVideo is called on the same player again, so the
                // video plays once more.
                @Override
                public void setOnStateAutoComplete() {
                    //完成
                    dyJzvdStd.startVideo();
                }
            });
        } else if (data.getType() == 2) {

            //题的types字段 1.单选题 2.多选题，

            //题
            if (data.getInfo().getType() == 1) {

                // For a single-choice question, a click is forwarded with the item, the answer
                // adapter and the clicked row index, and the host does the grading. Nothing is
                // toggled here.
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText(data.getInfo().getTitle());

                NestedScrollView nestedScrollView = holder.itemView.findViewById(R.id.nsv_item);
                RecyclerView rvAnswer = holder.itemView.findViewById(R.id.rv_answer);
                // A new layout manager and a new answer adapter are created on every bind,
                // replacing whatever these views held before.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                linearLayoutManager.setSmoothScrollbarEnabled(false);
                rvAnswer.setLayoutManager(linearLayoutManager);

                AnswerSingleAdapter answerAdapter = new AnswerSingleAdapter(mContext, data.getInfo().getAnswerList());
                rvAnswer.setAdapter(answerAdapter);
                answerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The inner position is the answer row index, not the feed position. After
                        // the question is marked answered, further clicks are dropped.
                        if (!data.getInfo().isAnswer()) {
                            mCallback.answerQuestionSingle(data, answerAdapter, position);
                        }
                    }
                });

                // Resets the scroll offset so the card opens at the top of this question.
                nestedScrollView.scrollTo(0,0);

            } else if (data.getInfo().getType() == 2) {

                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText("【多选题】" + data.getInfo().getTitle());

                Button btSubmit = holder.itemView.findViewById(R.id.bt_submit);
                // The submit button is visible only while the question is unanswered, so rebinding
                // an answered question keeps it hidden.
                if (data.getInfo().isAnswer()) {
                    btSubmit.setVisibility(View.GONE);
                } else {
                    btSubmit.setVisibility(View.VISIBLE);
                }

                NestedScrollView nestedScrollView = holder.itemView.findViewById(R.id.nsv_item);
                RecyclerView rvAnswer = holder.itemView.findViewById(R.id.rv_answer);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                linearLayoutManager.setSmoothScrollbarEnabled(false);
                rvAnswer.setLayoutManager(linearLayoutManager);

                AnswerMoreAdapter answerAdapter = new AnswerMoreAdapter(mContext, data.getInfo().getAnswerList());
                rvAnswer.setAdapter(answerAdapter);
                answerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        if (!data.getInfo().isAnswer()) {

                            // The null check covers null entries in the answer list, not an index
                            // outside it.
                            AnswerModelItem item = data.getInfo().getAnswerList().get(position);

                            if (item != null) {
                                // Toggles the selection and redraws only that row. Nothing is
                                // reported until submit.
                                if (item.isSelected()) {
                                    item.setSelected(false);
                                } else {
                                    item.setSelected(true);
                                }

                                answerAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                });

                nestedScrollView.scrollTo(0,0);

                btSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The answer counts as right only if every row's selected flag matches its
                        // right flag. For example, with correct options A and C, choosing A and C
                        // is right, but choosing only A, or A, B and C, is wrong. An empty answer
                        // list counts as right.
                        boolean isRight = true;
                        for (AnswerModelItem item : data.getInfo().getAnswerList()) {
                            if (item.isSelected() != item.isRight()) {
                                isRight = false;
                            }
                        }

                        // Marking the question answered before reporting blocks further toggles
                        // and keeps the button hidden on rebind. The callback receives only the
                        // ask ID and the result.
                        data.getInfo().setAnswer(true);
                        btSubmit.setVisibility(View.GONE);

                        answerAdapter.showAnswer(true, isRight);
                        mCallback.answerQuestionMore(data.getInfo().getAskId(), isRight);

                    }
                });

            }

        }
    }

    /**
     * Implemented by the host to receive player state changes and answer events from the rows.
     */
    public interface Callback {
        void videoStart(int position);

        void videoPause(int position);

        void answerQuestionSingle(VideoModelItem item, AnswerSingleAdapter singleAdapter, int position);

        void answerQuestionMore(String id, boolean isRight);
    }

}
