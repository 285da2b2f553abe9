/*
 * Binds job postings to rows of a RecyclerView list. The base adapter inflates list_item_position
 * for each row and calls covert with each PositionModelItem, which fills in the logo, title,
 * company, a one-line summary and the salary. Views are reached through the ButterKnife fields
 * declared here, which PositionAdapter_ViewBinding fills in.
 */
package com.garsavio.mingshibang.position.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.position.mvp.model.PositionModelItem;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class PositionAdapter extends BaseRecyclerAdapter<PositionModelItem> {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_salary)
    TextView tvSalary;

    public PositionAdapter(Context context, Collection<PositionModelItem> data) {
        super(context, data);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_position;
    }

    @Override
    protected void covert(BaseViewHolder holder, PositionModelItem item, int position) {
        // The company logo value and the ImageView are passed to GlideUtils.loadUserAvatar
        // together with the adapter's context.
        GlideUtils.loadUserAvatar(mContext, item.getCompany().getLogo(), ivLogo);
        tvPosition.setText(item.getName());
        tvCompanyName.setText(item.getCompany().getName());
        // Joins region, work-year and education with " | ", e.g. "Hangzhou | 3-5 years |
        // Bachelor". A null part shows as the word null, because of string concatenation.
        tvDescription.setText(item.getRegionName() + " | " + item.getWorkYearName() + " | " + item.getEducationName());
        tvSalary.setText(item.getSalaryRange());
        // Applied items get the posted icon to the right of the title. The else branch clears it,
        // so a reused row cannot keep the icon from an earlier applied item.
        if (item.isApplied()) {
            tvPosition.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_position_posted), null);
        } else {
            tvPosition.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
