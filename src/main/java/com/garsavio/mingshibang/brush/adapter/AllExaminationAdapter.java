/*
 * Binds each examination row: the title, a finished or unfinished status label with its own
 * colours, and a lock or arrow icon. The views are fields on the adapter, filled by its binding,
 * and covert writes into them for each item.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class AllExaminationAdapter extends BaseRecyclerAdapter<ExaminationModelItem>{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_lock)
    ImageView ivLock;

    public AllExaminationAdapter(Context context, Collection<ExaminationModelItem> list) {
        super(context, list);
    }

    /**
     * Every branch sets the text, colour, background and icon, so nothing from a previously bound
     * item carries over. A finished item shows grey "已完成" on white; an unfinished one shows blue
     * "未完成" on a rounded light-blue background.
     */
    @Override
    protected void covert(BaseViewHolder holder, ExaminationModelItem baseModelItem, int position) {
        tvTitle.setText(baseModelItem.getName());
        if (baseModelItem.isFinished()){
            tvStatus.setText("已完成");
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.color.white));
        }else {
            tvStatus.setText("未完成");
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.blue_5192FF));
            tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.round_corner_10_bg_blue_eef4ff));
        }
        // A locked item shows the lock icon in place of the arrow.
        if (baseModelItem.isLock()){
            ivLock.setImageResource(R.mipmap.icon_examination_item_lock);
        } else {
            ivLock.setImageResource(R.mipmap.icon_new_examination_arrow);
        }
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_all_examination;
    }
}
