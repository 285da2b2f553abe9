/*
 * Binds a chapter's course feed in which each VideoModelItem is a looping video (type 1), a
 * single- or multiple-choice question (type 2, split by the info type) or a finished marker (type
 * 100). Single-choice taps are handed to the Callback together with the inner AnswerSingleAdapter.
 * Multiple-choice selections are toggled here, then graded on submit and reported through the
 * Callback. The info's answered flag gates both paths: while it is set, taps do nothing.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.listen.mvp.model.VideoModelItem;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.weight.JZMediaIjk;
import com.garsavio.mingshibang.weight.JzvdStdTikTok;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class NewChapterCourseAdapter extends BaseRecyclerAdapter<VideoModelItem> {
    private String TAG = ListenAdapter.class.getName();
    private Callback mCallback;

    /**
     * CHAPTER_FINISHED matches item type 100. The two negative values are view types for question
     * rows, which keeps them apart from the positive item types passed through unchanged.
     */
    private int CHAPTER_FINISHED = 100;
    private int SINGLE_ANSWER = -1;
    private int MORE_ANSWER = -2;


    public NewChapterCourseAdapter(Context context, Collection<VideoModelItem> list, Callback callback) {
        super(context, list);
        this.mCallback = callback;
        // SAVE_PROGRESS is static on Jzvd, so this turns off saved progress for every player in
        // the process.
        Jzvd.SAVE_PROGRESS = false;
    }

    @Override
    protected int getContentView(int viewType) {
        // Maps the view types from getItemViewType to layouts; any unmatched type, such as 1, gets
        // the video layout.
        if (viewType == SINGLE_ANSWER) {
            return R.layout.list_item_question_single;
        } else if (viewType == MORE_ANSWER) {
            return R.layout.list_item_question_more;
        } else if (viewType == CHAPTER_FINISHED) {
            return R.layout.list_item_chapter_finished;
        }
        return R.layout.list_item_new_video;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 splits by info type: 1 yields SINGLE_ANSWER and any other info type yields
        // MORE_ANSWER. Other item types pass through unchanged, with 100 going to
        // CHAPTER_FINISHED.
        if (getmList().get(position).getType() == 2) {
            if (getmList().get(position).getInfo().getType() == 1) {
                return SINGLE_ANSWER;
            }
            return MORE_ANSWER;
        } else if (getmList().get(position).getType() == 100) {
            return CHAPTER_FINISHED;
        }
        return getmList().get(position).getType();
    }

    @Override
    protected void covert(BaseViewHolder holder, VideoModelItem data, int position) {
        if (data.getType() == 1) {
            JzvdStdTikTok videoplayer = holder.itemView.findViewById(R.id.video_player);
            // Tags the player with its row, e.g. "Home3" for position 3.
            videoplayer.setTag("Home" + position);
            //获取url
            JZDataSource dataSource = new JZDataSource(data.getInfo().getUrl());
            videoplayer.setSaveEnabled(false);
            // Looping is set on the data source before setUp, so the player repeats the video
            // itself.
            dataSource.looping = true;
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            videoplayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The poster thumbnail loads from the same URL as the video.
            GlideUtils.loadThumb(mContext,data.getInfo().getUrl(),videoplayer.posterImageView);
            videoplayer.setUp(dataSource, Jzvd.SCREEN_NORMAL, JZMediaIjk.class);
        } else if (data.getType() == 2) {
            if (data.getInfo().getType() == 1) {
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                tv_title.setText(data.getInfo().getTitle());
                NestedScrollView nsv_item = holder.itemView.findViewById(R.id.nsv_item);
                RecyclerView rvAnswer = holder.itemView.findViewById(R.id.rv_answer);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                linearLayoutManager.setSmoothScrollbarEnabled(false);
                rvAnswer.setLayoutManager(linearLayoutManager);
                // A new inner adapter is built on every bind, so selection state lives in the
                // AnswerModelItem objects, not in the adapter.
                AnswerSingleAdapter answerSingleAdapter = new AnswerSingleAdapter(mContext, data.getInfo().getAnswerList());
                rvAnswer.setAdapter(answerSingleAdapter);
                answerSingleAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Here position is the tapped answer's index in the answer list; it
                        // shadows the row position.
                        if (!data.getInfo().isAnswer()) {
                            mCallback.answerQuestionSingle(data, answerSingleAdapter, position);
                        }
                    }
                });
                // Resets the row's scroll to the top so a reused row does not keep the previous
                // offset.
                nsv_item.scrollTo(0, 0);
            } else if (data.getInfo().getType() == 2) {
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                tv_title.setText("【多选题】" + data.getInfo().getTitle());
                Button bt_submit = holder.itemView.findViewById(R.id.bt_submit);
                // Submit shows only while the question is unanswered, so rebinding after a submit
                // keeps it hidden.
                if (data.getInfo().isAnswer()) {
                    bt_submit.setVisibility(View.GONE);
                } else {
                    bt_submit.setVisibility(View.VISIBLE);
                }
                NestedScrollView nsv_item = holder.itemView.findViewById(R.id.nsv_item);
                RecyclerView rvAnswer = holder.itemView.findViewById(R.id.rv_answer);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                linearLayoutManager.setSmoothScrollbarEnabled(false);
                rvAnswer.setLayoutManager(linearLayoutManager);
                AnswerMoreAdapter answerMoreAdapter = new AnswerMoreAdapter(mContext, data.getInfo().getAnswerList());
                rvAnswer.setAdapter(answerMoreAdapter);
                answerMoreAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        if (!data.getInfo().isAnswer()) {
                            // Toggles the tapped option and redraws only that answer row; a null
                            // entry is ignored.
                            AnswerModelItem answerModelItem = data.getInfo().getAnswerList().get(pos);
                            if (answerModelItem != null) {
                                if (answerModelItem.isSelected()) {
                                    answerModelItem.setSelected(false);
                                } else {
                                    answerModelItem.setSelected(true);
                                }
                                answerMoreAdapter.notifyItemChanged(pos);
                            }
                        }
                    }
                });
                nsv_item.scrollTo(0, 0);
                bt_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The result stays right unless some option's selection differs from
                        // whether it is marked right. Only that case sets it to false.
                        boolean isRightAnswer = true;
                        // E.g. with A and C right, selecting exactly A and C keeps true; selecting
                        // A alone fails on C, and also selecting B fails on B.
                        for (AnswerModelItem answerModelItem : data.getInfo().getAnswerList()) {
                            if (answerModelItem.isSelected() != answerModelItem.isRight()) {
                                //有漏选项
                                isRightAnswer = false;
                            }
                        }
                        // Setting the answered flag makes the tap handler above ignore further
                        // toggles and keeps submit hidden on a rebind.
                        data.getInfo().setAnswer(true);
                        //弹出正确答案
                        bt_submit.setVisibility(View.GONE);
                        // The inner adapter shows the answers along with whether the attempt was
                        // right; then the host gets the question's ask id and the result.
                        answerMoreAdapter.showAnswer(true, isRightAnswer);
                        mCallback.answerQuestionMore(data.getInfo().getAskId(), isRightAnswer);
                    }
                });
            }
        }

    }

    /**
     * Implemented by the host. Single-choice grading happens there, while multiple-choice results
     * arrive already graded.
     */
    public interface Callback {
        void answerQuestionSingle(VideoModelItem data, AnswerSingleAdapter adapter, int position);

        void answerQuestionMore(String id, boolean rightAnswer);
    }
}
