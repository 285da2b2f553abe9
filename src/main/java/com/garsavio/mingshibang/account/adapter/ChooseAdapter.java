/*
 * Binds the subject, grade and course options to one row layout, showing each option's name and
 * whether it is chosen.
 */
package com.garsavio.mingshibang.account.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.account.mvp.model.ChooseModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

/**
 * 考试类别、学段、学科的选项; the chosen one shows selected.
 */
public class ChooseAdapter extends BaseRecyclerAdapter<ChooseModelItem> {

    public ChooseAdapter(Context context, Collection<ChooseModelItem> list) {
        super(context, list);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_choose;
    }

    @Override
    protected void covert(BaseViewHolder holder, ChooseModelItem data, int position) {
        // setSelected is set to both true and false, so a recycled row does not keep the selected
        // look of the option it showed before.
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        tvName.setText(data.getName());
        tvName.setSelected(data.isChoose());
    }
}
