/*
 * Binds chapter rows with a name, a percentage label, a progress bar and a completion tag. The
 * percentage decides the label colour and whether the tag is visible, and the lock flag decides
 * the icon at the end of the label.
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

public class ChapterPracticeAdapter extends BaseRecyclerAdapter<ChapterModelItem>{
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

    public ChapterPracticeAdapter(Context context, Collection<ChapterModelItem> list) {
        super(context, list);
    }

    @Override
    protected void covert(BaseViewHolder holder, ChapterModelItem baseModelItem, int position) {
        tvName.setText(baseModelItem.getName());
        // Only progress strictly between 0 and 100 gets the dark text. Exactly 0 or 100 is shown
        // grey.
        if (baseModelItem.getPercentage()>0 && baseModelItem.getPercentage()<100){
            tvProgress.setTextColor(ContextCompat.getColor(mContext,R.color.black_333333));
        }else {
            tvProgress.setTextColor(ContextCompat.getColor(mContext,R.color.grey_999999));
        }
        // For example, a percentage of 45 shows "45 %" in black with the tag visible and the bar
        // at 45. A percentage of 100 shows "100 %" in grey with the tag hidden.
        tvProgress.setText(baseModelItem.getPercentage()+" %");
        if (baseModelItem.isIsLock()){
            // The lock or forward icon is drawn at the right end of the progress label, using the
            // drawable's own size.
            tvProgress.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mContext,R.mipmap.icon_chapter_item_lock),null);

        }else {
            tvProgress.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mContext,R.mipmap.icon_light_grey_forward),null);
        }
        pbLearning.setProgress(baseModelItem.getPercentage());
        // The completion tag is shown only for partial progress, matching the dark-text range
        // above.
        if (baseModelItem.getPercentage() == 0 || baseModelItem.getPercentage() == 100){
            tvComplete.setVisibility(View.GONE);
        }else {
            tvComplete.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_chapter;
    }
}
