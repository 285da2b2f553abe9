/*
 * Draws single-choice answer options, each with a letter and its content, and marks them once an
 * answer is known. showRightAnswer records whether the pick was right and plays a matching sound.
 * updateAnswerStatus marks the answer as wrong and redraws every row. covert then colours each
 * option from that result and the item's right and picked flags.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.utils.SoundManager;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class ExaminationAnswerQuestionAdapter extends BaseRecyclerAdapter<AnswerModelItem> {
    private String TAG = ExaminationAnswerQuestionAdapter.class.getName();

    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_answer_status)
    ImageView ivAnswerStatus;

    /**
     * Answer state read by covert: -1 means no result yet, 0 means the pick was right, and 1 means
     * it was wrong.
     */
    private int mAnswerResult = -1;
    private int mAnswerPosition = -1;
    /**
     * Maps a row position to its letter, from A at position 0 to L at position 11.
     */
    private String[] option = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L"};

    public ExaminationAnswerQuestionAdapter(Context mContext, Collection<AnswerModelItem> modelItemCollection) {
        super(mContext, modelItemCollection);
    }

    /**
     * Records the result and plays the success or failure sound, but does not redraw. Rows pick up
     * the new state the next time they are bound.
     */
    public void showRightAnswer(boolean isRightAnswer, int position) {
        mAnswerPosition = position;
        if (isRightAnswer) {
            mAnswerResult = 0;
            SoundManager.getInstance().playSoundSuccess();
        } else {
            mAnswerResult = 1;
            SoundManager.getInstance().playSoundFailure();
        }
    }

    /**
     * Sets the wrong-answer state and rebinds all rows, so the right option is marked even when
     * the user did not pick it.
     */
    public void updateAnswerStatus() {
        mAnswerResult = 1;
        notifyDataSetChanged();
    }

    @Override
    protected void covert(BaseViewHolder baseViewHolder, AnswerModelItem baseModelItem, int position) {
        tvOption.setText(option[position]);
        tvContent.setText(baseModelItem.getContent());
        // The status icon is hidden on every bind, and nothing in this adapter shows it again.
        ivAnswerStatus.setVisibility(View.INVISIBLE);

        // The order of these checks matters. After a wrong answer, the right option gets the right
        // ring before the picked check is made. For example, if B is picked and A is right, A
        // shows the right ring, B shows the error ring and the other options stay grey. After a
        // right pick (result 0), the picked option gets the right ring through the next branch.
        if (mAnswerResult == 1 && baseModelItem.isRight()) {
            //如果答案错误，标出正确选项
            tvOption.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_ring_right));
            tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (baseModelItem.isAnswer()) {
            //用户选中的选项
            tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            if (baseModelItem.isRight()) {
                tvOption.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_ring_right));
            } else {
                tvOption.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_ring_error));
            }
        } else {
            //未选中的选项
            tvOption.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_ring_grey));
            tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
        }
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_examination_answer_single;
    }
}
