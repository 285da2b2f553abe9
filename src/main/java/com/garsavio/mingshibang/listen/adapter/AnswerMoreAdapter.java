/*
 * Shows a multiple-choice option list in which each row has a letter label, option text and a
 * check box. Before answers are revealed, selected rows are blue and the others grey. After
 * showAnswer turns revealing on, rows are colored by correctness. The two flags are shared by all
 * rows, and showAnswer rebinds every item so that covert reads the new flags together with each
 * item's selected and right marks.
 */
package com.garsavio.mingshibang.listen.adapter;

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

    /**
     * False shows selection only; true switches covert to correctness colors.
     */
    private boolean mIsShowAnswer = false;// 是否已经作答
    /**
     * Whether the whole answer was correct; this decides how rows that are not right are colored.
     */
    private boolean mIsAnswerRight = false;// 是否答对
    /**
     * Row labels by position; with twelve entries, a list of more than twelve options goes past
     * the array.
     */
    private String[] option = {"A. ", "B. ", "C. ", "D. ", "E. ", "F. ", "G. ", "H. ", "I. ", "J. ", "K. ", "L. "};


    public AnswerMoreAdapter(Context mContext, Collection<AnswerModelItem> mList) {
        super(mContext, mList);
    }

    /**
     * 适配器回答问题
     *
     * @param isShowAnswer 是否显示答案
     * @param isAnswerRight 答案是否正确
     */
    public void showAnswer(boolean isShowAnswer, boolean isAnswerRight) {
        mIsShowAnswer = isShowAnswer;
        mIsAnswerRight = isAnswerRight;
        // Rebinds every row, so the new flags take effect at once.
        notifyItemRangeChanged(0, getmList().size());
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_answer_more;
    }

    @Override
    protected void covert(BaseViewHolder holder, AnswerModelItem data, int position) {
        tvOption.setText(option[position]);
        tvContent.setText(data.getContent());

        if (!mIsShowAnswer) {// 用户未答题
            if (data.isSelected()) {// 用户选择了当前答案
                cbAnswer.setChecked(true);
                llContent.setBackground(ContextCompat.getDrawable(mContext,
                        R.drawable.round_corner_4_blue_669af1_bg_blue_ebf5ff));
            } else {
                cbAnswer.setChecked(false);
                llContent.setBackground(ContextCompat.getDrawable(mContext,
                        R.drawable.round_corner_4_purple_8d99bf_bg_grey_f2f8ff));
            }
            ivAnswerStatus.setVisibility(View.INVISIBLE);

        } else {// 用户已经答题
            if (data.isSelected()) {
                cbAnswer.setChecked(true);
            } else {
                cbAnswer.setChecked(false);
            }
            // For a wrong answer, every row that is not right turns red with the error icon,
            // whether it was selected or not. Right rows turn green in the next check.
            if (!mIsAnswerRight && !data.isRight()) {// 答错的题
                llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_red_e55864_bg_red_fdefef));
                ivAnswerStatus.setVisibility(View.VISIBLE);
                ivAnswerStatus.setImageResource(R.mipmap.icon_answer_error);
            }
            // Right rows are green in either case. For a correct answer, other rows return to
            // neutral grey with the icon hidden. Example: answer correct and row B not right gives
            // grey, with no icon.
            if (data.isRight()) {
                llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_green_3eb983_bg_green_ecf9f3));
                ivAnswerStatus.setVisibility(View.VISIBLE);
                ivAnswerStatus.setImageResource(R.mipmap.icon_answer_right);
            } else if (mIsAnswerRight) {
                llContent.setBackground(ContextCompat.getDrawable(mContext,
                        R.drawable.round_corner_4_purple_8d99bf_bg_grey_f2f8ff));
                ivAnswerStatus.setVisibility(View.INVISIBLE);
            }
        }
    }

}
