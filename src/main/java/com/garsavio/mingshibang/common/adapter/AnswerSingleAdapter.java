/*
 * Renders the options of a single-choice question and colours them once an answer has been graded.
 * showRightAnswer records which option was picked and whether it was correct, and plays the
 * matching sound, but it does not refresh any rows. covert reads that state on the next bind,
 * together with each item's right and answered flags, to set the checkbox, background and result
 * icon.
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

    //是否正确
    private int mIsAnswerRight = -1;//0-正确 1-错误
    //选定答题的位置
    private int mAnswerPosition = -1;//没有选定

    //选项序号
    private String[] option = new String[]{"A. ", "B. ", "C. ", "D. ", "E. ", "F. ", "G. ", "H. ", "I. ", "J. ", "K. ", "L. "};

    public AnswerSingleAdapter(Context context, Collection<AnswerModelItem> list) {
        super(context, list);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_answer_single;
    }

    /**
     * Nothing here notifies the RecyclerView, so the caller must trigger a rebind, for example
     * with notifyDataSetChanged, for the new state to appear.
     */
    public void showRightAnswer(boolean isRight, int answerPosition) {
        mAnswerPosition = answerPosition;
        if (isRight) {
            mIsAnswerRight = 0;
            SoundManager.getInstance().playSoundSuccess();
        } else {
            mIsAnswerRight = 1;
            SoundManager.getInstance().playSoundFailure();
        }
    }

    @Override
    protected void covert(BaseViewHolder holder, AnswerModelItem data, int position) {

        // As with option in the multiple-choice rows, the position must stay below twelve or this
        // lookup throws.
        tvOption.setText(option[position]);
        tvContent.setText(data.getContent());

        // While no answer is recorded, the checkbox is left as the layout or an earlier bind set
        // it. Once one is recorded, only the option at mAnswerPosition is checked.
        if (mAnswerPosition != -1) {
            if (position == mAnswerPosition) {
                cbAnswer.setChecked(true);
            } else {
                cbAnswer.setChecked(false);
            }
        }

        // After a wrong answer, the right option is marked green even if it was not picked.
        // Example: with B right and C picked, B takes this branch and C falls through to the
        // isAnswer check below.
        if (mIsAnswerRight == 1 && data.isRight()) {
            llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_green_3eb983_bg_green_ecf9f3));
            ivAnswerStatus.setVisibility(View.VISIBLE);
            ivAnswerStatus.setImageResource(R.mipmap.icon_answer_right);
        } else if (data.isAnswer()) {
            if (data.isRight()) {
                llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_green_3eb983_bg_green_ecf9f3));
                ivAnswerStatus.setVisibility(View.VISIBLE);
                ivAnswerStatus.setImageResource(R.mipmap.icon_answer_right);
            } else {
                llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_red_e55864_bg_red_fdefef));
                ivAnswerStatus.setVisibility(View.VISIBLE);
                ivAnswerStatus.setImageResource(R.mipmap.icon_answer_error);
            }
        } else {
            // Neither the wrong-answer reveal nor the item's answered flag applies, so the row
            // returns to the neutral grey look. Both views are reset because row views are reused.
            ivAnswerStatus.setVisibility(View.INVISIBLE);
            llContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_purple_8d99bf_bg_grey_f2f8ff));
        }

    }

}
