/*
 * Binds the stage rows of a level, each showing a title and one of four states: current, to be
 * relearned, locked, or finished with stars. Like MissionListAdapter, covert writes to view fields
 * that NewLevelListAdapter_ViewBinding fills, not to views taken from the holder, so binding must
 * happen first.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.willy.ratingbar.ScaleRatingBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.listen.mvp.model.StageModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class NewLevelListAdapter extends BaseRecyclerAdapter<StageModelItem> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rating_bar)
    ScaleRatingBar ratingBar;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_background)
    ImageView ivBackGround;
    @BindView(R.id.iv_enter)
    ImageView iv_enter;
    @BindView(R.id.iv_right_arrow)
    ImageView iv_right_arrow;
    @BindView(R.id.iv_new_enter)
    TextView iv_new_enter;

    private String levelTitle;

    public NewLevelListAdapter(Context context, Collection<StageModelItem> list,String levelTitle) {
        super(context, list);
        this.levelTitle = levelTitle;
    }

    @Override
    protected void covert(BaseViewHolder holder, StageModelItem data, int position) {
        String name;
        // A locked stage shows levelTitle followed by its 1-based index, so position 2 shows levelTitle +
        // "3". Unlocked stages show their own name.
        if (data.isLock()) {
            name = levelTitle + String.valueOf(position+1);
            tvName.setText(name);
        }else{
            name = data.getName();
            tvName.setText(name);
        }

        // The checks run in order, so a stage flagged current takes this branch even if it is also
        // locked or has stars. A non-current stage always lands in exactly one of the three later
        // branches.
        if (data.isCurrent()) {//查看是否是当前需要学习的课程
            ratingBar.setVisibility(View.GONE);
            // The rating is set even though the bar is hidden.
            ratingBar.setRating(data.getStar());
            iv_right_arrow.setVisibility(View.GONE);
            iv_enter.setVisibility(View.VISIBLE);
            iv_new_enter.setVisibility(View.VISIBLE);
        } else if (!data.isLock() && data.getStar() == -1) {//查看是否是需要重新学习的课程
            ratingBar.setVisibility(View.GONE);
            ratingBar.setRating(data.getStar());
            iv_right_arrow.setVisibility(View.VISIBLE);
            iv_enter.setVisibility(View.GONE);
            iv_new_enter.setVisibility(View.GONE);
        } else if (data.isLock()) {//查看是否是处于锁定状态
            ratingBar.setVisibility(View.GONE);
            iv_right_arrow.setVisibility(View.GONE);
            iv_enter.setVisibility(View.GONE);
            iv_new_enter.setVisibility(View.GONE);
        } else if (!data.isLock() && data.getStar() != -1) {//是已经完成学习的内容
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(data.getStar());
            iv_right_arrow.setVisibility(View.GONE);
            iv_enter.setVisibility(View.GONE);
            iv_new_enter.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentView(int viewType) {
        // Every row uses this one layout.
        return R.layout.list_item_new_level;
    }

}
