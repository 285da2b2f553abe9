/*
 * Fills each row of the class member list from a ClassMemberModelItem. Members whose sys value is
 * 2 show only an avatar and nickname, with rank and activity hidden. All other members show a
 * medal image for ranks 1 to 3 or the rank number, plus the activity text. The logged-in user's
 * own row gets highlight colours. The view fields are assigned by ClassMemberAdapter_ViewBinding.
 */
package com.garsavio.mingshibang.theclass.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.theclass.mvp.model.ClassMemberModelItem;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class ClassMemberAdapter extends BaseRecyclerAdapter<ClassMemberModelItem> {

    /**
     * Captured once when the adapter is built and compared with each member's user id in covert.
     */
    private String mUsrId = LoginAccountInfo.getInstance().load().getId();

    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_member_avatar)
    RoundedImageView ivMemberAvatar;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_active)
    TextView tvActive;


    public ClassMemberAdapter(Context context, Collection<ClassMemberModelItem> datas) {
        super(context, datas);
    }

    @Override
    protected void covert(BaseViewHolder viewHolder, ClassMemberModelItem itemData, int position) {

        // A sys value of 2 hides all three rank and activity views; text colours are left as they
        // were.
        if (itemData.getSys() == 2) {
            GlideUtils.loadUserAvatar(mContext, itemData.getAvatar(), ivMemberAvatar);
            tvMemberName.setText(itemData.getNickname());

            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.GONE);
            tvActive.setVisibility(View.GONE);
        } else {
            // Both rank views get an explicit visibility in every branch. A rank outside 1 to 3
            // falls through to the text number.
            if (itemData.getRank() == 1) {
                tvRank.setVisibility(View.GONE);
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.mipmap.icon_rank_one);
            } else if (itemData.getRank() == 2) {
                tvRank.setVisibility(View.GONE);
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.mipmap.icon_rank_two);
            } else if (itemData.getRank() == 3) {
                tvRank.setVisibility(View.GONE);
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.mipmap.icon_rank_three);
            } else {
                tvRank.setVisibility(View.VISIBLE);
                ivRank.setVisibility(View.GONE);
            }

            int activeColor;
            int rankColor;
            // The member's user id must be non-null. A match gives a red rank and yellow activity
            // text; anyone else gets black and blue.
            if (itemData.getUserId().equals(mUsrId)) {
                activeColor = R.color.yellow_F5A623;
                rankColor = R.color.red_D0021B;
            } else {
                activeColor = R.color.blue_5192FF;
                rankColor = R.color.black_333333;
            }
            tvRank.setTextColor(ContextCompat.getColor(mContext, rankColor));
            tvActive.setTextColor(ContextCompat.getColor(mContext, activeColor));
            GlideUtils.loadUserAvatar(mContext, itemData.getAvatar(), ivMemberAvatar);
            tvMemberName.setText(itemData.getNickname());
            tvRank.setText(String.valueOf(itemData.getRank()));
            // Shown again explicitly because the sys == 2 branch sets it to GONE.
            tvActive.setVisibility(View.VISIBLE);
            tvActive.setText(itemData.getLively());
        }

    }

    @Override
    protected int getContentView(int position) {
        // Every position uses the same row layout.
        return R.layout.list_item_class_member;
    }


}
