/*
 * Binds the area options to the same row layout that ChooseAdapter uses, showing each area's name.
 * Each row is marked selected whenever its area's choose flag is set, so several rows can show
 * selected at once.
 */
package com.garsavio.mingshibang.account.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.account.mvp.model.ChooseAreaModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

/**
 * 地区选项; every ticked area shows selected.
 */
public class ChooseAreaAdapter extends BaseRecyclerAdapter<ChooseAreaModelItem> {

    public ChooseAreaAdapter(Context context, Collection<ChooseAreaModelItem> list) {
        super(context, list);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_choose;
    }

    @Override
    protected void covert(BaseViewHolder holder, ChooseAreaModelItem data, int position) {
        // Both states are written on every bind, so a reused row drops the selection left over
        // from its previous area.
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        tvName.setText(data.getName());
        tvName.setSelected(data.isChoose());
    }
}
