/*
 * Lists the user's own coupons, using a hint layout for items flagged as hints and a coupon row
 * otherwise. Coupon rows show amount, type, name, product, expiry and description, and their use
 * button passes the bound item to the Callback given at construction. Hint rows get no data bound
 * in covert because the switch handles only type 0.
 */
package com.garsavio.mingshibang.common.adapter;

import android.content.Context;
import android.view.View;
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

public class MyCouponAdapter extends BaseRecyclerAdapter<CouponModelItem> {
    /**
     * Prints amounts with up to two decimals and trailing zeros dropped, for example 8.50 as "8.5"
     * and 20.0 as "20".
     */
    private NumberFormat nf = new DecimalFormat("#.##");
    /**
     * Called on every use-button click without a null check, so it must be non-null whenever
     * coupon rows can be tapped.
     */
    private MyCouponAdapter.Callback mCallback;

    public MyCouponAdapter(Context context, Collection<CouponModelItem> data, MyCouponAdapter.Callback callback) {
        super(context, data);
        this.mCallback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Hint items map to -1, which selects the hint layout; every other item maps to 0.
        if (getmList().get(position).isHint()) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    protected void covert(BaseViewHolder holder,final CouponModelItem data, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                TextView tv_coupon_money = (TextView) holder.itemView.findViewById(R.id.tv_coupon_money);
                TextView tv_coupon_type = (TextView) holder.itemView.findViewById(R.id.tv_coupon_type);
                TextView tv_coupon_name = (TextView) holder.itemView.findViewById(R.id.tv_coupon_name);
                TextView tv_coupon_description = (TextView) holder.itemView.findViewById(R.id.tv_coupon_description);
                TextView tv_coupon_validity = (TextView) holder.itemView.findViewById(R.id.tv_coupon_validity);
                TextView tv_coupon_hint = (TextView) holder.itemView.findViewById(R.id.tv_coupon_hint);
                TextView tv_use = (TextView) holder.itemView.findViewById(R.id.tv_use);
                tv_coupon_money.setText(nf.format(data.getMinus()));
                tv_coupon_type.setText(data.getTypeName());
                tv_coupon_name.setText(data.getName());
                tv_coupon_description.setText(data.getProductName());
                // A date that fails to convert clears the validity text, so the rest of the row still binds.
                try {
                    tv_coupon_validity.setText("有效期至 " + DateUtils.stampToStrDate(data.getAsOfDate(), "yyyy-MM-dd HH:mm"));
                }catch (Exception e){
                    tv_coupon_validity.setText("");
                    e.printStackTrace();
                }
                tv_coupon_hint.setText(data.getDescription());
                // A fresh listener is set on each bind, capturing this row's item, so a reused row
                // always forwards the coupon it currently shows.
                tv_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.immediateUse(data);
                    }
                });
                break;
        }
    }

    @Override
    protected int getContentView(int viewType) {
        // Only -1 picks the hint layout; every other type gets the coupon row with the use button.
        if (viewType == -1) {
            return R.layout.list_item_coupon_hint;
        }
        return R.layout.list_item_my_coupon;
    }

    /**
     * Implemented by the screen that owns the list to act on the coupon whose use button was
     * tapped.
     */
    public interface Callback {
        void immediateUse(CouponModelItem data);
    }
}
