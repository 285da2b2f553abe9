/*
 * Fills a vertical feed of mixed rows: looping videos, single- and multiple-choice questions, a
 * register prompt and a course offer. getItemViewType turns each item's type, and for questions
 * its info type, into a view type. getContentView maps that view type to a layout, and covert
 * fills the views and wires the clicks. Actions handled outside the list go to the Callback given
 * to the constructor, while a multiple-choice answer is graded here before it is reported.
 * Question rows build a fresh option adapter on every bind.
 */
package com.garsavio.mingshibang.common.adapter;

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
import com.garsavio.mingshibang.common.mvp.model.VideoModelItem;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.garsavio.mingshibang.weight.JZMediaIjk;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class MainAdapter extends BaseRecyclerAdapter<VideoModelItem> {

    private String TAG = MainAdapter.class.getName();

    /**
     * Receives user actions from the rows. The single-choice call gets the question item, its
     * option adapter and the clicked option index. The multiple-choice call gets only the question
     * id and the grading result.
     */
    public interface Callback {
        void shareVideo(VideoModelItem data, int position);

        void answerQuestionSingle(VideoModelItem data, AnswerSingleAdapter adapter, int position);

        void answerQuestionMore(String questionId, boolean isRightAnswer);

        void register();

        void buyCourse(VideoModelItem mTitle, int position);
    }

    private Callback mCallback;
    //单选题、多选题的视图类型
    private int SINGLE_ANSWER = -1;
    private int MORE_ANSWER = -2;

    public MainAdapter(Context context, Collection<VideoModelItem> list, Callback callback) {
        super(context, list);
        mCallback = callback;
        // SAVE_PROGRESS is a static Jzvd setting, so this turns off saved playback positions for
        // every player in the process, not only this adapter's rows.
        Jzvd.SAVE_PROGRESS = false;
    }

    @Override
    protected int getContentView(int viewType) {
        if (viewType == SINGLE_ANSWER) {
            return R.layout.list_item_question_single;
        } else if (viewType == MORE_ANSWER) {
            return R.layout.list_item_question_more;
        } else if (viewType == 10) {
            return R.layout.list_item_register_login;
        } else if (viewType == 20) {
            return R.layout.list_item_buy_course;
        } else {
            return R.layout.list_item_video;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item of type 2 with info type 1 gives -1, and with info type 2 or any other
        // it gives -2. An item of type 10 gives 10, so non-question types pass through unchanged.
        return getmList().get(position).getType() == 2 ? getmList().get(position).getInfo().getType() == 1 ? SINGLE_ANSWER : MORE_ANSWER : getmList().get(position).getType();
    }

    @Override
    protected void covert(BaseViewHolder holder, VideoModelItem data, int position) {
        // Branches on the raw item type, not the view type. A question whose info type is neither
        // 1 nor 2 gets the multiple-choice layout, but nothing in it is filled.
        if (data.getType() == 1) {
            //视频

            final DYJzvdStd dyJzvdStd = (DYJzvdStd) holder.itemView.findViewById(R.id.video_player);
            JZDataSource source = new JZDataSource(data.getInfo().getUrl());
            dyJzvdStd.setSaveEnabled(false);
            // This is also a static setting, so it applies to all Jzvd players, not only this
            // row's.
            Jzvd.setVideoImageDisplayType(0);
            GlideUtils.loadThumb(mContext, data.getInfo().getUrl(), dyJzvdStd.thumbImageView);
            //圆角
            dyJzvdStd.setClipToOutline(true);
            // Prepares the player for this item's URL in normal, non-full-screen mode, with
            // JZMediaIjk as the media class.
            dyJzvdStd.setUp(source, Jzvd.SCREEN_NORMAL, JZMediaIjk.class);
            dyJzvdStd.setSubListener(new DYJzvdStd.SubListener() {
                @Override
                public void setOnPrepar() {
                    Log.e(TAG, "setOnPrepar");
                }

                @Override
                public void setOnProgress(int curr, long secProgress, long duration) {
                }

                @Override
                public void setOnPause() {
                }

                @Override
                public void setOnPreparing() {
                    Log.e(TAG, "setOnPreparing");
                }

                @Override
                public void setOnError() {
                }

                @Override
                public void setOnStateAutoComplete() {
                    // Restarting on completion makes each video loop.
                    dyJzvdStd.startVideo();
                }

                @Override
                public void setOnPlaying() {
                }
            });
            TextView tvShare = (TextView) holder.itemView.findViewById(R.id.tv_share);
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data and position are the ones captured at this bind.
                    mCallback.shareVideo(data, position);
                }
            });
        } else if (data.getType() == 2) {
            //答题
            if (data.getInfo().getType() == 1) {//单选题
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText(data.getInfo().getTitle());

                final NestedScrollView nestedScrollView = (NestedScrollView) holder.itemView.findViewById(R.id.nsv_item);

                RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_answer);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                layoutManager.setSmoothScrollbarEnabled(false);
                recyclerView.setLayoutManager(layoutManager);
                // A new option adapter is created on each bind, so its grading state starts unset
                // every time the row is rebound.
                final AnswerSingleAdapter answerSingleAdapter = new AnswerSingleAdapter(mContext, data.getInfo().getAnswerList());
                recyclerView.setAdapter(answerSingleAdapter);
                answerSingleAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position here is the option index and shadows the outer row
                        // position. Once the question is marked answered, clicks are ignored.
                        if (!data.getInfo().isAnswer()) {
                            mCallback.answerQuestionSingle(data, answerSingleAdapter, position);
                        }

                    }
                });

                // Scrolls back to the top so a reused row view does not keep the offset of the
                // item it showed before.
                nestedScrollView.scrollTo(0, 0);

            } else if (data.getInfo().getType() == 2) {//多选题
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText("【多选题】" + data.getInfo().getTitle());

                final FrameLayout flSubmit = (FrameLayout) holder.itemView.findViewById(R.id.fl_submit);

                final Button btSubmit = (Button) holder.itemView.findViewById(R.id.bt_submit);
                // A question already answered shows no submit area, so rebinding it after
                // submission does not offer it again.
                if (data.getInfo().isAnswer()) {
                    flSubmit.setVisibility(View.GONE);
                    btSubmit.setVisibility(View.GONE);
                } else {
                    flSubmit.setVisibility(View.VISIBLE);
                    btSubmit.setVisibility(View.VISIBLE);
                }

                final NestedScrollView nestedScrollView = (NestedScrollView) holder.itemView.findViewById(R.id.nsv_item);

                RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_answer);

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                layoutManager.setSmoothScrollbarEnabled(false);
                recyclerView.setLayoutManager(layoutManager);
                final AnswerMoreAdapter answerMoreAdapter = new AnswerMoreAdapter(mContext, data.getInfo().getAnswerList());
                recyclerView.setAdapter(answerMoreAdapter);
                answerMoreAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (!data.getInfo().isAnswer()) {
                            // The toggle is stored on the item itself, which is what the submit
                            // loop below reads.
                            AnswerModelItem answerModelItem = data.getInfo().getAnswerList().get(position);
                            if (answerModelItem != null) {
                                //选中清除
                                if (answerModelItem.isSelected()) {
                                    answerModelItem.setSelected(false);
                                } else {
                                    //选中状态
                                    answerModelItem.setSelected(true);
                                }
                                // Only the clicked option is rebound.
                                answerMoreAdapter.notifyItemChanged(position);
                            }
                        }


                    }
                });

                nestedScrollView.scrollTo(0, 0);

                btSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Stays true only if the selected options are exactly the correct ones.
                        // Example: with A and B correct, picking only A, or A, B and C, gives
                        // false. An empty list gives true.
                        boolean isRight = true;

                        for (AnswerModelItem answerModelItem : data.getInfo().getAnswerList()) {
                            if (answerModelItem.isSelected() != answerModelItem.isRight()) {
                                isRight = false;
                            }
                        }

                        // Setting answered here makes the option click handler above ignore
                        // further taps, and hides the submit area on later binds.
                        data.getInfo().setAnswer(true);
                        flSubmit.setVisibility(View.GONE);
                        // Reveals the grading in the option list before the result is reported
                        // through the callback.
                        answerMoreAdapter.showAnswer(true, isRight);

                        //提交答题结果
                        mCallback.answerQuestionMore(data.getInfo().getAskId(), isRight);
                    }
                });
            }
        } else if (data.getType() == 10) {

            TextView tvPrice = (TextView) holder.itemView.findViewById(R.id.tv_price);
            // Shows the saved amount, prefixed with ¥.
            tvPrice.setText("¥" + data.getInfo().getSaveMoney());

            TextPaint tp1 = tvPrice.getPaint();
            // Strike-through is added to the paint's existing flags.
            tp1.setFlags(tp1.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            Button btRegisterNow = (Button) holder.itemView.findViewById(R.id.bt_register);
            btRegisterNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.register();
                }
            });
        }else if (data.getType() == 20) {
            //购买课程
            ImageView iv = (ImageView) holder.itemView.findViewById(R.id.iv_picture);
            // The banner goes through the thumbnail loader, while the cover below uses the
            // separate course-cover loader.
            GlideUtils.loadThumb(mContext, data.getInfo().getBanner(), iv);
            ImageView ivCourse = (ImageView) holder.itemView.findViewById(R.id.iv_course);
            GlideUtils.loadCourseCover(mContext,data.getInfo().getCover(),ivCourse);

            TextView tvCourseName = (TextView) holder.itemView.findViewById(R.id.tv_course_name);
            tvCourseName.setText(data.getInfo().getName());

            TextView tvPrice = (TextView) holder.itemView.findViewById(R.id.tv_price);
            tvPrice.setText("¥" + data.getInfo().getSalePrice());

            TextView tvOriginalPrice = (TextView) holder.itemView.findViewById(R.id.tv_original_price);
            // Only the market price is struck through; the sale price in tv_price keeps its plain
            // paint.
            tvOriginalPrice.setText("¥" + data.getInfo().getMarketPrice());
            TextPaint tp1 = tvOriginalPrice.getPaint();
            // Strike-through is added to the paint's existing flags.
            tp1.setFlags(tp1.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            Button btPay = holder.itemView.findViewById(R.id.bt_pay);
            btPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole item together with its row position as captured at bind
                    // time.
                    mCallback.buyCourse(data,position);
                }
            });
        }
    }
}
