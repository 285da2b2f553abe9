/*
 * Shows one row per purchased course package, filling text views with the package name, the book
 * name and three price figures from each HaveBuyCourseModelItem; the row layout comes from
 * getContentView, and HaveBuyCourseAdapter_ViewBinding sets the views on the adapter's fields.
 */
package com.garsavio.mingshibang.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.mine.mvp.model.HaveBuyCourseModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class HaveBuyCourseAdapter extends BaseRecyclerAdapter<HaveBuyCourseModelItem> {

    @BindView(R.id.tv_chapter_name)
    TextView tvChapterName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    public HaveBuyCourseAdapter(Context context, Collection<HaveBuyCourseModelItem> collection) {
        super(context, collection);
    }

    @Override
    protected void covert(BaseViewHolder holder, HaveBuyCourseModelItem data, int position) {
        // Every bind overwrites all five texts, so nothing from a row shown earlier in the same
        // views is left behind.
        tvChapterName.setText(data.getPacketName());
        tvCourseName.setText(data.getBookName());
        // The three prices are turned to text with String.valueOf and shown with no currency sign,
        // unlike the ¥ prefix used in MinCourseAdapter.
        tvTotalMoney.setText(String.valueOf(data.getTotalPrice()));
        tvCoupon.setText(String.valueOf(data.getMinus()));
        tvPay.setText(String.valueOf(data.getFinalPrice()));
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_have_buy_course;
    }
}
