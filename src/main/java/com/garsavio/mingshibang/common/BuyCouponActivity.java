/*
 * Lists coupons for a package id and lets the user pick at most one. The package id and an
 * optional preselected coupon id come from a nested "bundle" extra; initData stores them and then
 * triggers a refresh, and refresh and load-more both request pages with that package id. When a
 * coupon id was passed, each delivered page is re-marked so that only that coupon is selected. A
 * trailing hint row is then added before the page goes to loadDataSuccess. Tapping a coupon
 * toggles it, clears every other row and posts a BuySelectedCouponEvent with code 1012 carrying
 * the chosen coupon, or null after a deselect.
 */
package com.garsavio.mingshibang.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.common.adapter.BuyCouponAdapter;
import com.garsavio.mingshibang.common.mvp.model.CouponModel;
import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.garsavio.mingshibang.common.mvp.presenter.CouponPresenter;
import com.garsavio.mingshibang.common.mvp.view.CouponView;
import com.garsavio.mingshibang.event.BuySelectedCouponEvent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/buy_coupon")
public class BuyCouponActivity extends MvpListActivity<CouponPresenter, CouponModelItem> implements CouponView {

    private String mPackageId;
    /**
     * Coupon to show as selected when pages arrive; 0 means none was passed, and the selection
     * flags are then kept as received.
     */
    private int mCouponId = 0;

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mPackageId = bundle.getString("package_id");
                mCouponId = bundle.getInt("coupon_id", 0);
            }
        }

        // Runs after the ids are read, so the first getCouponList call already carries the passed
        // package id.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_title_bar_left})
    public void onClick(View view){
        if (view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public BaseRecyclerAdapter<CouponModelItem> requireAdapter() {
        return new BuyCouponAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request; only mNextPage, which this class never
        // sets, decides the page.
        mvpPresenter.getCouponList(mPackageId, mNextPage);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getCouponList(mPackageId, mNextPage);
    }

    private void initTitleView() {
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setText("优惠金额");
    }

    @Override
    public void getCouponListSuccess(CouponModel.Object couponModel) {
        // Example: with mCouponId 5 and item ids 3, 5, 7, only the second item ends up selected;
        // with 0 the flags are left as received.
        if (mCouponId != 0){
            for (CouponModelItem couponModelItem : couponModel.getList()){
                if (couponModelItem.getId() == mCouponId){
                    couponModelItem.setSelected(true);
                }else {
                    couponModelItem.setSelected(false);
                }
            }
        }
        List<CouponModelItem> couponModelItemList = couponModel.getList();
        // Appends the hint row to the delivered list itself; onItemClick ignores taps on it.
        couponModelItemList.add(new CouponModelItem(true));
        loadDataSuccess(couponModel.getNextPage(), couponModelItemList);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        CouponModelItem couponModelItem = (CouponModelItem) mAdapter.getmList().get(position);
        // Taps on the hint row or on a null entry change nothing and post no event.
        if (couponModelItem == null || couponModelItem.isHint()){
            return;
        }
        CouponModelItem selectedCoupon = null;
        for (CouponModelItem couponModelItems : mAdapter.getmList()){
            // Reference comparison: only the tapped object toggles, so tapping the already
            // selected coupon deselects it and the event carries null.
            if (couponModelItems == couponModelItem){
                couponModelItems.setSelected(!couponModelItem.isSelected());
                if (couponModelItems.isSelected()){
                    selectedCoupon = couponModelItems;
                }
                EventBusUtils.post(new BuySelectedCouponEvent(1012, selectedCoupon));
            }else {
                couponModelItems.setSelected(false);
            }
        }
        // Any row may have changed, so the whole list is redrawn.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

}
