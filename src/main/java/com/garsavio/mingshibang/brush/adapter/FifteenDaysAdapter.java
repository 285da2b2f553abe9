/*
 * Fills each chapter row with its name, percentage, lock state and progress bar, choosing colour,
 * icon and a label's visibility from the item's percentage. The row views are adapter fields
 * filled by FifteenDaysAdapter_ViewBinding, and covert writes into those fields rather than
 * looking views up through holder. getContentView supplies the single row layout used for every
 * item.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.listen.mvp.model.ChapterModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class FifteenDaysAdapter extends BaseRecyclerAdapter<ChapterModelItem> {

    @BindView(R.id.iv_trial_class)
    ImageView ivTrialClass;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb_learning)
    ProgressBar pbLearning;

    public FifteenDaysAdapter(Context context, Collection<ChapterModelItem> mList) {
        super(context, mList);
    }

    @Override
    protected void covert(BaseViewHolder holder, ChapterModelItem item, int position) {
        tvName.setText(item.getName());
        // Only a partly done chapter gets the dark text colour: 45 gives dark, while 0 and 100
        // both fall to grey.
        if (item.getPercentage() > 0 && item.getPercentage() < 100) {
            tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
        } else {
            tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.grey_999999));
        }
        tvProgress.setText(item.getPercentage() + " %");
        //是否上锁
        if (item.isIsLock()) {
            // The lock icon or the forward arrow goes on the right side of the percentage text;
            // the other three sides are cleared with null.
            tvProgress.setCompoundDrawablesWithIntrinsicBounds(null, null
                    , ContextCompat.getDrawable(mContext, R.mipmap.icon_chapter_item_lock), null);

        } else {
            tvProgress.setCompoundDrawablesWithIntrinsicBounds(null, null
                    , ContextCompat.getDrawable(mContext, R.mipmap.icon_light_grey_forward), null);

        }
        pbLearning.setProgress(item.getPercentage());
        //是否完成
        if (item.getPercentage() == 0 || item.getPercentage() == 100) {
            // The label shows only for 1 to 99, the same range that gets the dark colour; at 0 and
            // 100 it is set to GONE, so it takes no space.
            tvComplete.setVisibility(View.GONE);
        } else {
            tvComplete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentView(int ViewType) {
        return R.layout.list_item_chapter;
    }
}
