/*
 * Fills a list that mixes videos, quiz questions and a register prompt, picking the row layout
 * from each item's type. getItemViewType turns item type 2 into one of two negative codes by the
 * question's own type and passes other types through. getContentView maps codes to layouts: 10 is
 * the register row and anything unmatched is the video row. covert fills the row for the item's
 * type and reports answers and register taps through the Callback given at construction. Answer
 * state is kept on the item's info, so a rebound row shows what was already answered or selected.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.garsavio.mingshibang.weight.JZMediaIjk;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class ListenAdapter extends BaseRecyclerAdapter<VideoModelItem> {

    private String TAG = ListenAdapter.class.getName();

    /**
     * Called without a null check on answer taps, submit and register taps, so it must be
     * non-null.
     */
    private Callback mCallback;
    /**
     * These two codes are negative, so they differ from the item types 1, 2 and 10 that this
     * adapter handles.
     */
    private int SINGLE_ANSWER = -1;
    private int MORE_ANSWER = -2;

    public ListenAdapter(Context context, Collection<VideoModelItem> lists, Callback callback) {
        super(context, lists);
        this.mCallback = callback;
        // SAVE_PROGRESS is a static Jzvd setting, so turning off saved playback position affects
        // every player, not only this adapter's.
        Jzvd.SAVE_PROGRESS = false;
    }

    @Override
    protected int getContentView(int type) {
        // For example, a type-2 item whose question type is 1 arrives as -1 and gets the
        // single-choice layout. A type-1 video item matches nothing here and gets the video
        // layout.
        if (type == SINGLE_ANSWER) {
            return R.layout.list_item_question_single;
        } else if (type == MORE_ANSWER) {
            return R.layout.list_item_question_more;
        } else if(type == 10) {
            return R.layout.list_item_register_login;
        } else {
            return R.layout.list_item_video;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only type-2 items are split. Question type 1 gives SINGLE_ANSWER and any other value
        // gives MORE_ANSWER.
        if (getmList().get(position).getType() == 2) {
            if (getmList().get(position).getInfo().getType() == 1) {
                return SINGLE_ANSWER;
            } else {
                return MORE_ANSWER;
            }
        } else {
            return getmList().get(position).getType();
        }
    }

    @Override
    protected void covert(BaseViewHolder holder, VideoModelItem data, int position) {
        if (data.getType() == 1) {
            //视频
            DYJzvdStd jzvdStd = holder.itemView.findViewById(R.id.video_player);
            // Tags the player with its position, e.g. Home3 for the row at position 3.
            jzvdStd.setTag("Home"+position);
            JZDataSource jzDataSource = new JZDataSource(data.getInfo().getUrl());
            jzvdStd.setSaveEnabled(false);
            // This display type is also a static Jzvd setting and applies to all players.
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The poster thumbnail is loaded from the same URL as the video.
            GlideUtils.loadThumb(mContext,data.getInfo().getUrl(), jzvdStd.posterImageView);
            jzvdStd.setUp(jzDataSource, Jzvd.SCREEN_NORMAL, JZMediaIjk.class);
            jzvdStd.setSubListener(new DYJzvdStd.SubListener() {
                @Override
                public void setOnPrepar() {
                    Log.e(TAG, "setOnPrepar");
                }

                @Override
                public void setOnPreparing() {
                    Log.e(TAG, "setOnPreparing");
                }

                @Override
                public void setOnStateAutoComplete() {
                    // Restarting when playback completes makes the video loop.
                    jzvdStd.startVideo();
                }

                @Override
                public void setOnPause() {

                }

                @Override
                public void setOnPlaying() {

                }

                @Override
                public void setOnProgress(int curTime, long seekTime, long totalTime) {

                }

                @Override
                public void setOnError() {

                }
            });
        } else if (data.getType() == 2) {
            //习题
            if (data.getInfo().getType() == 1) {
                //单选
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText(data.getInfo().getTitle());
                NestedScrollView nsvItem = holder.itemView.findViewById(R.id.nsv_item);
                RecyclerView rvAnswer = holder.itemView.findViewById(R.id.rv_answer);
                // A new layout manager and answer adapter are built on every bind, so the options
                // list always shows this item's answers.
                LinearLayoutManager singleLinearLayoutManage = new LinearLayoutManager(mContext);
                singleLinearLayoutManage.setOrientation(RecyclerView.VERTICAL);
                singleLinearLayoutManage.setSmoothScrollbarEnabled(false);
                rvAnswer.setLayoutManager(singleLinearLayoutManage);
                AnswerSingleAdapter answerSingleAdapter = new AnswerSingleAdapter(mContext, data.getInfo().getAnswerList());
                rvAnswer.setAdapter(answerSingleAdapter);
                answerSingleAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(int newPosition) {
                        // Taps are ignored once the question is marked answered. Otherwise the
                        // callback receives the item, the answer adapter and the tapped index.
                        if (!data.getInfo().isAnswer()) {
                            mCallback.answerQuestionSingle(data, answerSingleAdapter, newPosition);
                        }
                    }
                });
                // Resets the scroll so a recycled row starts at the top of the question.
                nsvItem.scrollTo(0,0);
            } else if (data.getInfo().getType() == 2) {
                //多选
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText("【多选题】" + data.getInfo().getTitle());
                Button btSubmit = holder.itemView.findViewById(R.id.bt_submit);
                // An already answered question hides its submit button, so rebinding does not
                // offer a second submit.
                if (data.getInfo().isAnswer()) {
                    btSubmit.setVisibility(View.GONE);
                } else {
                    btSubmit.setVisibility(View.VISIBLE);
                }
                NestedScrollView nsvItem = holder.itemView.findViewById(R.id.nsv_item);
                RecyclerView rvAnswer = holder.itemView.findViewById(R.id.rv_answer);
                LinearLayoutManager moreLinearLayoutManager = new LinearLayoutManager(mContext);
                moreLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                moreLinearLayoutManager.setSmoothScrollbarEnabled(false);
                rvAnswer.setLayoutManager(moreLinearLayoutManager);
                AnswerMoreAdapter answerMoreAdapter = new AnswerMoreAdapter(mContext, data.getInfo().getAnswerList());
                rvAnswer.setAdapter(answerMoreAdapter);
                answerMoreAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(int newPosition) {
                        if (!data.getInfo().isAnswer()) {
                            // Toggles the option's selected flag on the model itself, so the
                            // choice survives rebinding, then redraws only that option.
                            AnswerModelItem answerItem = data.getInfo().getAnswerList().get(newPosition);
                            if (answerItem != null) {
                                if (answerItem.isSelected()) {
                                    answerItem.setSelected(false);
                                } else {
                                    answerItem.setSelected(true);
                                }
                                answerMoreAdapter.notifyItemChanged(newPosition);
                            }
                        }
                    }
                });
                nsvItem.scrollTo(0,0);
                btSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The answer is right only if every option's selection equals its
                        // correctness flag. For example, with correctness right, right, wrong and
                        // selection yes, no, no, the second option differs, so isRight is false.
                        boolean isRight = true;
                        for (AnswerModelItem answerItem : data.getInfo().getAnswerList()) {
                            if (answerItem.isSelected() != answerItem.isRight()) {
                                isRight = false;
                            }
                        }
                        // Marking the question answered first also blocks further option toggles
                        // in the click listener above.
                        data.getInfo().setAnswer(true);
                        btSubmit.setVisibility(View.GONE);
                        answerMoreAdapter.showAnswer(true, isRight);
                        // The result is reported by question id, not by item, unlike the
                        // single-choice callback.
                        mCallback.answerQuestionMore(data.getInfo().getAskId(), isRight);
                    }
                });
            }
        } else if(data.getType() == 10) {
            TextView tvPrice = holder.itemView.findViewById(R.id.tv_price);
            // Shows the saved amount after a yuan sign and strikes it through by adding the strike
            // flag to the paint's existing flags.
            tvPrice.setText("¥" + data.getInfo().getSaveMoney());
            TextPaint tp = tvPrice.getPaint();
            //中划线
            tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            FrameLayout flRegisiter = holder.itemView.findViewById(R.id.fl_register);
            // The frame and the button both send the same register call.
            flRegisiter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.register();
                }
            });
            Button btnRegister = holder.itemView.findViewById(R.id.bt_register);
            btnRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.register();
                }
            });
        }
    }


    /**
     * Events this adapter sends out: a single-choice tap with the item, its answer adapter and the
     * option index; a multiple-choice result by question id and correctness; and a register tap.
     */
    public interface Callback {
        void answerQuestionSingle(VideoModelItem item, AnswerSingleAdapter answerSingleAdapter, int position);

        void answerQuestionMore(String askId, boolean isRight);

        void register();

    }
}
