/*
 * Renders one row per option of a multiple-choice question and switches the rows between a plain
 * selection view and a graded view. The option list, with each item's selected and right flags,
 * comes from the caller. showAnswer stores the grading state in two adapter-wide flags and rebinds
 * every row. covert then picks the checkbox, background and status icon for each row from those
 * flags and the item. Until showAnswer is called, rows only mirror selection.
 */
package com.garsavio.mingshibang.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.weight.FocusRelativeLayout;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class AnswerMoreAdapter extends BaseRecyclerAdapter<AnswerModelItem> {

    @BindView(R.id.cb_answer)
    CheckBox cbAnswer;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_content)
    FocusRelativeLayout rlContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_answer_status)
    ImageView ivAnswerStatus;

    //是否展示正确答案
    private boolean mIsShowAnswer = false;
    /**
     * Whether the whole submission was correct. covert reads it only while mIsShowAnswer is true;
     * there a false value marks every non-right option red.
     */
    private boolean mIsAnswerRight = false;

    //选项序号
    private String[] option = new String[]{"A. ", "B. ", "C. ", "D. ", "E. ", "F. ", "G. ", "H. ", "I. ", "J. ", "K. ", "L. "};

    public AnswerMoreAdapter(Context context, Collection<AnswerModelItem> list) {
        super(context, list);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_answer_more;
    }

    public void showAnswer(boolean isShowAnswer, boolean isAnswerRight) {
        mIsShowAnswer = isShowAnswer;
        mIsAnswerRight = isAnswerRight;
        // Rebinds every row, because the two flags change the look of all options and not just the
        // clicked one.
        notifyItemRangeChanged(0, getmList().size());
    }

    @Override
    protected void covert(BaseViewHolder holder, AnswerModelItem data, int position) {

        // The position indexes the twelve prefixes in option, so a list longer than twelve options
        // would throw ArrayIndexOutOfBoundsException here.
        tvOption.setText(option[position]);
        tvContent.setText(data.getContent());

        if (!mIsShowAnswer) {//隐藏答案
            // Before grading, the checkbox and the green or grey background only follow the item's
            // selected flag.
            if (data.isSelected()) {
                cbAnswer.setChecked(true);
                llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_green_3eb983_bg_green_ecf9f3));
            } else {
                cbAnswer.setChecked(false);
                llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_purple_8d99bf_bg_grey_f2f8ff));
            }

            ivAnswerStatus.setVisibility(View.INVISIBLE);
        } else {//展示答案
            //选中
            if (data.isSelected()) {
                cbAnswer.setChecked(true);
            } else {
                cbAnswer.setChecked(false);
            }

            //答错时显示错误答案
            if (!mIsAnswerRight) {
                //识别错误的答案
                if (!data.isRight()) {
                    // Example: with A and B right and A and C picked, C and D both reach this red
                    // branch, picked or not. A and B are turned green further down.
                    llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_red_e55864_bg_red_fdefef));
                    ivAnswerStatus.setVisibility(View.VISIBLE);
                    ivAnswerStatus.setImageResource(R.mipmap.icon_answer_error);
                }
            } else if (!data.isRight()) {
                // When the submission is right, every wrong option is unselected, so it goes back
                // to the neutral grey look with no icon.
                llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_purple_8d99bf_bg_grey_f2f8ff));
                ivAnswerStatus.setVisibility(View.INVISIBLE);
            }

            //显示正确答案
            if (data.isRight()) {
                // This runs after the wrong-answer branch, so in graded mode a right option is
                // always shown green with the tick icon, whether or not it was picked.
                llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_green_3eb983_bg_green_ecf9f3));
                ivAnswerStatus.setVisibility(View.VISIBLE);
                ivAnswerStatus.setImageResource(R.mipmap.icon_answer_right);
            }
        }
    }

}
