/*
 * Lists exam items as rows that show each item's name in a single title view, using one row layout
 * for all items.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class WrongExaminationAdapter extends BaseRecyclerAdapter<ExaminationModelItem> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public WrongExaminationAdapter(Context context, Collection<ExaminationModelItem> mList) {
        super(context, mList);
    }

    @Override
    protected void covert(BaseViewHolder holder, ExaminationModelItem item, int position) {
        // tvTitle is the adapter field set by WrongExaminationAdapter_ViewBinding, not a view
        // taken from holder.
        tvTitle.setText(item.getName());
    }

    @Override
    protected int getContentView(int ViewType) {
        return R.layout.list_item_wrong_question;
    }
}
