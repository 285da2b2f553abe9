/*
 * Binds each entry in the brush menu list. It sets an icon resource, a title and a description
 * from a BrushModelItem into views held as adapter fields.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.brush.mvp.model.BrushModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class BrushAdapter extends BaseRecyclerAdapter<BrushModelItem> {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    public BrushAdapter(Context mContext, Collection<BrushModelItem> modelItemCollection) {
        super(mContext, modelItemCollection);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_brush;
    }

    @Override
    protected void covert(BaseViewHolder baseViewHolder, BrushModelItem baseModelItem, int position) {
        // getIcon must return a drawable resource id, because it is passed straight to
        // setImageResource.
        ivIcon.setImageResource(baseModelItem.getIcon());
        tvTitle.setText(baseModelItem.getTitle());
        tvDescription.setText(baseModelItem.getDescription());
    }
}
