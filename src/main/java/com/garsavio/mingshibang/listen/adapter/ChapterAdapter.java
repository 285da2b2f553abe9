/*
 * Shows course chapters with a name, a free-trial badge, a percentage, a lock or play icon and a
 * progress bar. The percentage drives three things: the text colour, the bar and the visibility of
 * the in-progress label. The view fields are filled by the companion binding class.
 */
package com.garsavio.mingshibang.listen.adapter;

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

public class ChapterAdapter extends BaseRecyclerAdapter<ChapterModelItem> {

    @BindView(R.id.iv_trial_class)
    ImageView ivTrialClass;
    @BindView(R.id.tv_complete) TextView tvComplete;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb_learning)
    ProgressBar pbLearning;

    public ChapterAdapter(Context context, Collection<ChapterModelItem> collection) {
        super(context, collection);
    }

    @Override
    protected void covert(BaseViewHolder holder, ChapterModelItem data, int position) {
        tvName.setText(data.getName());

        if (data.isFree()) {
            ivTrialClass.setVisibility(View.VISIBLE);
        } else {
            ivTrialClass.setVisibility(View.GONE);
        }

        // Only a partly finished chapter (1 to 99) gets dark text, while 0 and 100 both get grey.
        // For example, 40 shows a dark "40 %" and 100 shows a grey "100 %".
        if (data.getPercentage() > 0 && data.getPercentage() < 100) {
            tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
        } else {
            tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.grey_999999));
        }

        tvProgress.setText(data.getPercentage() + " %");
        // The icon goes at the right end of the progress text, and the left, top and bottom
        // drawables are cleared.
        if (data.isIsLock()) {
            tvProgress.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_chapter_item_lock), null);
        } else {
            tvProgress.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_chapter_item_play), null);
        }

        pbLearning.setProgress(data.getPercentage());

        // For values from 0 to 100, the label is shown exactly when the text is dark. A negative
        // value takes the grey branch above but still shows the label here, because it is neither
        // 0 nor 100.
        if (data.getPercentage() == 0 || data.getPercentage() == 100) {
            tvComplete.setVisibility(View.GONE);
        } else {
            tvComplete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_chapter;
    }
}
