/*
 * 学习关卡列表的子关卡: shows the sub-stages of a learning stage list as rows, one layout for all items.
 * Each item gets one of four looks: in progress, open but not yet tried, locked, or open and
 * already rated with stars. The base adapter takes the layout from getContentView and calls covert
 * per item. covert reads views only from the @BindView fields, never from the holder, so those
 * fields must be bound to the row being shown before covert runs.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.content.Context;
import android.graphics.Color;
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

/**
 * 学习关卡列表的子关卡
 *
 * */
public class LearningForecastChildAdapter extends BaseRecyclerAdapter<StageModelItem> {


    /**
     * These fields are filled by LearningForecastChildAdapter_ViewBinding from a row view, and
     * each lookup is required, so the row layout must hold every id below.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rating_bar)
    ScaleRatingBar ratingBar;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_left_dot)
    ImageView ivLeftDot;
    @BindView(R.id.iv_recite)
    ImageView iv_recite;
    @BindView(R.id.iv_lock)
    ImageView iv_lock;
    @BindView(R.id.iv_enter)
    ImageView iv_enter;
    @BindView(R.id.iv_right_arrow)
    ImageView iv_right_arrow;
    @BindView(R.id.iv_line_top)
    ImageView iv_line_top;
    @BindView(R.id.iv_line_bottom)
    ImageView iv_line_bottom;
    @BindView(R.id.tv_right_arrow)
    TextView tv_right_arrow;

    public LearningForecastChildAdapter(Context context, Collection<StageModelItem> list) {
        super(context, list);
    }

    @Override
    protected int getContentView(int type) {
        return R.layout.list_item_learning_forecast_child;
    }

    @Override
    protected void covert(BaseViewHolder holder, StageModelItem data, int position) {

        // The first row hides its top connector so the chain starts at its dot. Every other row
        // sets it visible again, undoing a hide left on a recycled view.
        if (position == 0) {
            iv_line_top.setVisibility(View.GONE);
        }else {
            iv_line_top.setVisibility(View.VISIBLE);
        }

        tvName.setText(data.getName());
        tvTitle.setText(data.getNote());
        // The title colour is reset on every bind, so a reused view never keeps an earlier colour.
        tvTitle.setTextColor(Color.parseColor("#4F4F4F"));

        // The recite marker follows the item's flag both ways, again so recycled rows don't carry
        // it over.
        if(data.isRecite()) {
            iv_recite.setVisibility(View.VISIBLE);
        } else {
            iv_recite.setVisibility(View.GONE);
        }

        // Branches are tested in order, so the current stage wins over lock and star. For example,
        // an item with isCurrent true and star 2 shows the enter icon and hides the rating bar.
        if (data.isCurrent()) { // 正在进行中
            ivBackground.setImageResource(R.mipmap.icon_stage_sprint_background_active);
            ratingBar.setVisibility(View.GONE);
            ratingBar.setRating(data.getStar());
            iv_line_top.setImageResource(R.mipmap.icon_stage_line_active);
            iv_line_bottom.setImageResource(R.mipmap.icon_stage_line_inactive);
            ivLeftDot.setImageResource(R.mipmap.icon_stage_left_dot_active);
            iv_lock.setVisibility(View.GONE);
            iv_right_arrow.setVisibility(View.GONE);
            tv_right_arrow.setVisibility(View.GONE);
            iv_enter.setVisibility(View.VISIBLE);
        } else if(!data.isLock() && data.getStar() == -1) { // 可进入
            ivBackground.setImageResource(R.mipmap.icon_stage_sprint_background);
            ratingBar.setVisibility(View.GONE);
            iv_line_top.setImageResource(R.mipmap.icon_stage_line_active);
            iv_line_bottom.setImageResource(R.mipmap.icon_stage_line_active);
            ratingBar.setRating(data.getStar());
            ivLeftDot.setImageResource(R.mipmap.icon_stage_left_dot_active);
            iv_lock.setVisibility(View.GONE);
            iv_right_arrow.setVisibility(View.VISIBLE);
            tv_right_arrow.setVisibility(View.VISIBLE);
            iv_enter.setVisibility(View.GONE);
        } else if(data.isLock()) { // 不可进入
            tvName.setTextColor(Color.parseColor("#333333"));
            ivBackground.setImageResource(R.mipmap.icon_stage_sprint_background);
            ratingBar.setVisibility(View.GONE);
            iv_line_top.setImageResource(R.mipmap.icon_stage_line_inactive);
            iv_line_bottom.setImageResource(R.mipmap.icon_stage_line_inactive);
            ivLeftDot.setImageResource(R.mipmap.icon_stage_left_dot_inactive);
            iv_lock.setVisibility(View.VISIBLE);
            iv_right_arrow.setVisibility(View.GONE);
            tv_right_arrow.setVisibility(View.GONE);
            iv_enter.setVisibility(View.GONE);
        } else if(!data.isLock() && data.getStar() >= 0) { // 可进入，已挑战
            tvName.setTextColor(Color.parseColor("#333333"));
            ivBackground.setImageResource(R.mipmap.icon_stage_sprint_background_active);
            ratingBar.setVisibility(View.VISIBLE);
            iv_line_top.setImageResource(R.mipmap.icon_stage_line_active);
            iv_line_bottom.setImageResource(R.mipmap.icon_stage_line_active);
            ratingBar.setRating(data.getStar());
            ivLeftDot.setImageResource(R.mipmap.icon_stage_left_dot_active);
            iv_lock.setVisibility(View.GONE);
            iv_right_arrow.setVisibility(View.GONE);
            tv_right_arrow.setVisibility(View.GONE);
            iv_enter.setVisibility(View.GONE);
        }


    }

}
