/*
 * Fills each row of the class ranking list from a ClassModelItem: a medal image or rank number,
 * the class avatar and name, its activity text, and the group manager's avatar and name. The view
 * fields are assigned by ClassAdapter_ViewBinding, and covert expects them to be set before it
 * runs. When the group manager's user id matches the logged-in user's id, the manager name and
 * class name get highlight colours instead of the default black.
 */
package com.garsavio.mingshibang.theclass.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.theclass.mvp.model.ClassModelItem;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.widget.CircleImageView;

import java.util.Collection;

public class ClassAdapter extends BaseRecyclerAdapter<ClassModelItem> {

    /**
     * Read once when the adapter is built, so a later change of logged-in account is not seen by
     * rows bound afterwards.
     */
    private String mUsrId = LoginAccountInfo.getInstance().load().getId();

    /**
     * These fields are assigned by ClassAdapter_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_class_avatar)
    ImageView ivClassAvatar;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.iv_monitor_avatar)
    CircleImageView ivMonitorAvatar;
    @BindView(R.id.tv_monitor_name)
    TextView tvMonitorName;
    @BindView(R.id.tv_active)
    TextView tvActive;



    public ClassAdapter(Context context, Collection<ClassModelItem> datas) {
        super(context, datas);
    }

    @Override
    protected int getContentView(int i) {
        // Every position uses the same row layout, so the list has a single view type.
        return R.layout.list_item_class;
    }

    @Override
    protected void covert(BaseViewHolder viewHolder, ClassModelItem itemData, int position) {
        // Ranks 1 to 3 swap the number for a medal image. Every branch sets both views'
        // visibility, so what shows depends only on this item's rank.
        if (itemData.getRank() == 1) {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.icon_rank_one);
        } else if(itemData.getRank() == 2){
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.icon_rank_two);
        } else if (itemData.getRank() == 3) {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.icon_rank_three);
        } else {
            // Any other rank, including 0 or a negative value, shows as plain text; that text is
            // set further down for all ranks.
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
        }
        // Both colours start at the default on every bind and change only for the logged-in user's
        // own class.
        int monitorNameColor =  R.color.black_333333;
        int classNameColor =  R.color.black_333333;
        // With no group manager, the manager avatar and name are cleared.
        if (itemData.getGroupManager() != null){
            // The manager's user id must be non-null here, because equals is called on it.
            if (itemData.getGroupManager().getUserId().equals(mUsrId)){
                monitorNameColor = R.color.red_D0021B;
                classNameColor = R.color.yellow_F5A623;
            }
            GlideUtils.loadUserAvatar(mContext,itemData.getGroupManager().getAvatar(),ivMonitorAvatar);
            tvMonitorName.setText(itemData.getGroupManager().getNickname());
        } else {
            ivMonitorAvatar.setImageDrawable(null);
            tvMonitorName.setText("");
        }
        // Colours are applied after the branch so rows with and without a manager both get one.
        tvClassName.setTextColor(ContextCompat.getColor(mContext,classNameColor));
        tvMonitorName.setTextColor(ContextCompat.getColor(mContext,monitorNameColor));
        // Set for every rank, even when tvRank is hidden, e.g. rank 2 writes "2" into a gone view.
        tvRank.setText(String.valueOf(itemData.getRank()));
        GlideUtils.loadUserAvatar(mContext,itemData.getAvatar(),ivClassAvatar);
        tvClassName.setText(itemData.getName());
        tvActive.setText(itemData.getLively());
    }
}
