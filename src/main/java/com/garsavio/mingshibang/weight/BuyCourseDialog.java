package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.garsavio.mingshibang.listen.adapter.BuyPackageAdapter;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.List;

/**
 * Bottom sheet for buying a package: the packages of setData, a coupon row and a pay button. The
 * screen that opens it wires the rows, the coupon row and the pay button. The package selected in
 * the list is kept here through the adapter's callback, and the coupon chosen on the coupon screen
 * is handed in through setmSelectedCouponModelItem.
 */
public class BuyCourseDialog extends BaseDialog implements BuyPackageAdapter.Callback {

    private TextView tvTitle;
    private RecyclerView recyclerView;
    private FrameLayout flCoupon;
    private TextView tvCoupon;
    private Button btPay;
    private BuyPackageAdapter mBuyPackageAdapter;
    private BookModelItem mSelectedBookModelItem;
    private CouponModelItem mSelectedCouponModelItem;

    public BuyCourseDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_buy_course);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        flCoupon = findViewById(R.id.fl_coupon);
        tvCoupon = findViewById(R.id.tv_coupon);
        btPay = findViewById(R.id.bt_pay);
        setmSelectedCouponModelItem(null);
    }

    /**
     * Builds a new adapter over the packages, with none selected.
     */
    public void setData(List<BookModelItem> bookModelItemList) {
        mSelectedBookModelItem = null;
        mBuyPackageAdapter = new BuyPackageAdapter(getContext(), bookModelItemList, this);
        recyclerView.setAdapter(mBuyPackageAdapter);
    }

    /**
     * Called whenever a selected row is bound. A coupon chosen for another package is dropped.
     */
    @Override
    public void selectedBuyPackage(BookModelItem data) {
        if (mSelectedBookModelItem != null && mSelectedBookModelItem != data) {
            setmSelectedCouponModelItem(null);
        }
        mSelectedBookModelItem = data;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public View getFlCoupon() {
        return flCoupon;
    }

    public View getBtPay() {
        return btPay;
    }

    public BuyPackageAdapter getmBuyPackageAdapter() {
        return mBuyPackageAdapter;
    }

    public BookModelItem getmSelectedBookModelItem() {
        return mSelectedBookModelItem;
    }

    public CouponModelItem getmSelectedCouponModelItem() {
        return mSelectedCouponModelItem;
    }

    /**
     * null clears the coupon; the row then asks for one.
     */
    public void setmSelectedCouponModelItem(CouponModelItem couponModelItem) {
        mSelectedCouponModelItem = couponModelItem;
        tvCoupon.setText(couponModelItem == null ? "选择优惠券" : couponModelItem.getName());
    }
}
