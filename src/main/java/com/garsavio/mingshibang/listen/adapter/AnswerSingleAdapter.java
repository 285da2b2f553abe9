/*
 * Shows a single-choice option list. showRightAnswer stores the chosen position and whether it was
 * right, then plays a success or failure sound. covert checks the chosen row and colors each row
 * from that stored result and the item's own answered and right marks. The stored state shows only
 * when rows are next bound.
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
import com.garsavio.mingshibang.utils.SoundManager;
import com.garsavio.mingshibang.weight.FocusRelativeLayout;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class AnswerSingleAdapter extends BaseRecyclerAdapter<AnswerModelItem> {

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
     * Only the value 1 changes covert's coloring; 0 and -1 fall through to each item's own marks.
     */
    private int mAnswerResult = -1;// -1 未作答，0 答对，1 答错
    /**
     * At -1, covert leaves every check box as the row view already had it.
     */
    private int mAnswerPosition = -1;
    private String[] option = {"A. ", "B. ", "C. ", "D. ", "E. ", "F. ", "G. ", "H. ", "I. ", "J. ", "K. ", "L. "};


    public AnswerSingleAdapter(Context mContext, Collection<AnswerModelItem> mList) {
        super(mContext, mList);
    }

    /**
     * 适配器回答问题
     *
     * @param isAnswerRight  答案是否正确
     * @param selectPosition 选中的位置
     */
    public void showRightAnswer(boolean isAnswerRight, int selectPosition) {
        // The position is stored whatever the result, so the chosen row is checked in both cases.
        mAnswerPosition = selectPosition;
        if (isAnswerRight) {
            mAnswerResult = 0;
            SoundManager.getInstance().playSoundSuccess();
        } else {
            mAnswerResult = 1;
            SoundManager.getInstance().playSoundFailure();
        }
    }


    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_answer_single;
    }

    @Override
    protected void covert(BaseViewHolder holder, AnswerModelItem data, int position) {
        tvOption.setText(option[position]);
        tvContent.setText(data.getContent());
        // Example: with position 2 stored, row C is checked and every other row is unchecked.
        if (mAnswerPosition != -1) {
            if (position == mAnswerPosition) {
                cbAnswer.setChecked(true);
            } else {
                cbAnswer.setChecked(false);
            }
        }

        // When the stored result is wrong, this check comes before the item's own answered mark,
        // so the right option shows green even if it was not chosen.
        if (mAnswerResult == 1 && data.isRight()) {// 答错时标出正确答案
            llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_green_3eb983_bg_green_ecf9f3));
            ivAnswerStatus.setVisibility(View.VISIBLE);
            ivAnswerStatus.setImageResource(R.mipmap.icon_answer_right);
        } else {
            // Otherwise an answered item is green or red by its right mark; for example, after a
            // correct result (0) the chosen right item is green.
            if (data.isAnswer()) {// 用户已经作答
                if (data.isRight()) {
                    llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_green_3eb983_bg_green_ecf9f3));
                    ivAnswerStatus.setVisibility(View.VISIBLE);
                    ivAnswerStatus.setImageResource(R.mipmap.icon_answer_right);
                } else {
                    llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_red_e55864_bg_red_fdefef));
                    ivAnswerStatus.setVisibility(View.VISIBLE);
                    ivAnswerStatus.setImageResource(R.mipmap.icon_answer_error);
                }
            } else {// 初始状态
                ivAnswerStatus.setVisibility(View.INVISIBLE);
                // Unanswered rows get the neutral background with the status icon hidden.
                llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_purple_d4dbf4_bg_grey_fafcff));
            }
        }
    }

}
