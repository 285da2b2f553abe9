/*
 * Lists knowledge points for a mission, each row showing a name, a star rating and a checked state
 * taken from the item's selected flag. There is one row layout. covert writes only through the
 * @BindView fields, which MissionKnowledgeAdapter_ViewBinding fills, so they must be bound to the
 * current row first. Checkbox state and row background are set in both branches on every bind, so
 * a recycled row never keeps another item's look.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.willy.ratingbar.ScaleRatingBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.listen.mvp.model.MissionKnowledgeModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class MissionKnowledgeAdapter extends BaseRecyclerAdapter<MissionKnowledgeModelItem> {

    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.cb_title)
    CheckBox cbTitle;
    @BindView(R.id.rating_bar)
    ScaleRatingBar ratingBar;

    public MissionKnowledgeAdapter(Context context, Collection<MissionKnowledgeModelItem> list) {
        super(context, list);
    }

    @Override
    protected int getContentView(int type) {
        return R.layout.list_item_mission_knowledge;
    }

    @Override
    protected void covert(BaseViewHolder holder, MissionKnowledgeModelItem data, int position) {
        cbTitle.setText(data.getName());
        ratingBar.setRating(data.getStar());
        // The checkbox only mirrors the model flag here. A selected item gets the green-bordered
        // background and any other item gets the blue-bordered one.
        if (data.isSelected()) {
            //选中
            cbTitle.setChecked(true);
            rlItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_green_3eb983_bg_green_ecf9f3));
        } else {
            //未选中
            cbTitle.setChecked(false);
            rlItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_4_blue_d4dbf4_bg_transparent));
        }

    }

}
