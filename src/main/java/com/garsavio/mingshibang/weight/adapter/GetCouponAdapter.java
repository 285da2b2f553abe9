/*
 * Renders each coupon as a list row. The base adapter inflates the single row layout and calls
 * covert for each item, which writes the amount, type, name, product, expiry and hint into text
 * views. Those views are fields on the adapter rather than on the holder, and the companion binder
 * class fills them.
 */
package com.garsavio.mingshibang.weight.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;

public class GetCouponAdapter extends BaseRecyclerAdapter<CouponModelItem> {

    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_description)
    TextView tvCouponDescription;
    @BindView(R.id.tv_coupon_validity)
    TextView tvCouponValidity;
    @BindView(R.id.tv_coupon_hint)
    TextView tvCouponHint;


    /**
     * Formats with at most two decimals and no trailing zeros, so 12.50 shows as 12.5 and 10.0 as
     * 10.
     */
    private NumberFormat nf = new DecimalFormat("#.##");

    public GetCouponAdapter(Context context, Collection<CouponModelItem> datas) {
        super(context, datas);
    }

    @Override
    protected void covert(BaseViewHolder holder, CouponModelItem data, int position) {

        tvCouponMoney.setText(nf.format(data.getMinus()));
        tvCouponType.setText(data.getTypeName());
        tvCouponName.setText(data.getName());
        tvCouponDescription.setText(data.getProductName());
        // If the timestamp conversion throws, the stack trace is printed and the view keeps
        // whatever text it had before.
        try {
            tvCouponValidity.setText("有效期至 "+ DateUtils.stampToStrDate(data.getAsOfDate(), "yyyy-MM-dd HH:mm"));
        }catch (Exception e){
            e.printStackTrace();
        }
        tvCouponHint.setText(data.getDescription());
    }

    /**
     * Every item uses this one layout, whatever its view type.
     */
    @Override
    protected int getContentView(int type) {
        return R.layout.list_item_get_coupon;
    }
}
