/*
 * Binds coupon items into a list with two row layouts: items flagged as hints get a hint layout,
 * and all others get a coupon row with a checkbox showing selection. getItemViewType maps each
 * item to -1 or 0, getContentView turns that type into a layout, and covert fills in only type 0
 * rows, so hint rows show their layout with no data bound here.
 */
package com.garsavio.mingshibang.common.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;

/**
 * 优惠券
 **/

public class BuyCouponAdapter extends BaseRecyclerAdapter<CouponModelItem> {
    /**
     * Prints the coupon amount with at most two decimals and no trailing zeros, for example 10.0
     * as "10", 12.5 as "12.5" and 3.456 as "3.46".
     */
    private NumberFormat nf = new DecimalFormat("#.##");

    public BuyCouponAdapter(Context context, Collection<CouponModelItem> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item, not the position, so hint items can sit anywhere in the
        // list and still get the hint layout.
        if (getmList().get(position).isHint()) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    protected void covert(BaseViewHolder holder, final CouponModelItem data, int position) {
        // The type is recomputed from the position, and the switch has no case for -1, so hint
        // rows skip binding entirely.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                TextView tv_coupon_money = (TextView) holder.itemView.findViewById(R.id.tv_coupon_money);
                TextView tv_coupon_type = (TextView) holder.itemView.findViewById(R.id.tv_coupon_type);
                TextView tv_coupon_name = (TextView) holder.itemView.findViewById(R.id.tv_coupon_name);
                TextView tv_coupon_description = (TextView) holder.itemView.findViewById(R.id.tv_coupon_description);
                TextView tv_coupon_validity = (TextView) holder.itemView.findViewById(R.id.tv_coupon_validity);
                TextView tv_coupon_hint = (TextView) holder.itemView.findViewById(R.id.tv_coupon_hint);
                CheckBox cb_status = (CheckBox) holder.itemView.findViewById(R.id.cb_status);

                tv_coupon_money.setText(nf.format(data.getMinus()));
                tv_coupon_type.setText(data.getTypeName());
                tv_coupon_name.setText(data.getName());
                tv_coupon_description.setText(data.getProductName());
                // A date that fails to convert is logged and its text cleared, so the rest of the row still binds.
                try {
                    tv_coupon_validity.setText("有效期至 " + DateUtils.stampToStrDate(data.getAsOfDate(), "yyyy-MM-dd HH:mm"));
                } catch (Exception e) {
                    tv_coupon_validity.setText("");
                    e.printStackTrace();
                }
                tv_coupon_hint.setText(data.getDescription());

                // Both states are set explicitly so a row reused for a new item never keeps the
                // previous item's check state.
                if (data.isSelected()) {
                    cb_status.setChecked(true);
                } else {
                    cb_status.setChecked(false);
                }
                break;
        }
    }

    @Override
    protected int getContentView(int viewType) {
        // Any type other than -1 falls through to the coupon row layout.
        if (viewType == -1) {
            return R.layout.list_item_coupon_hint;
        }
        return R.layout.list_item_buy_coupon;
    }
}
