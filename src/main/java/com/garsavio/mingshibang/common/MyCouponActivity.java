/*
 * Lists coupons for a package id read from a nested "bundle" extra and requests the first page by
 * triggering a refresh once the id is stored. Refresh and load-more send the same request, and
 * each delivered page goes to loadDataSuccess unchanged. Row taps do nothing beyond the base
 * class. Instead the adapter calls immediateUse, which posts an EventMessage with code 1013 and a
 * 0 or 1 payload chosen by the coupon's product id, then closes the screen.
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
import com.garsavio.mingshibang.common.adapter.MyCouponAdapter;
import com.garsavio.mingshibang.common.mvp.model.CouponModel;
import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.garsavio.mingshibang.common.mvp.presenter.CouponPresenter;
import com.garsavio.mingshibang.common.mvp.view.CouponView;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

@Route(path = "/app/my_coupon")
public class MyCouponActivity extends MvpListActivity<CouponPresenter, CouponModelItem> implements CouponView, MyCouponAdapter.Callback{

    private String mPackageId;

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
            }
        }

        // Called after the package id is stored, so the first request already carries it.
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
        // Passing this activity as the callback lets the adapter invoke immediateUse.
        return new MyCouponAdapter(mActivity, new ArrayList<>(), this);
    }

    @Override
    public void onRefresh() {
        // The page sent comes only from mNextPage, which this class never sets.
        mvpPresenter.getCouponList(mPackageId, mNextPage);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getCouponList(mPackageId, mNextPage);
    }

    private void initTitleView() {
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setText("优惠券");
    }

    @Override
    public void getCouponListSuccess(CouponModel.Object couponModel) {
        // No preselection and no hint row are added, unlike BuyCouponActivity.
        loadDataSuccess(couponModel.getNextPage(), couponModel.getList());
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void immediateUse(CouponModelItem couponModelItem) {
        // A null coupon posts nothing and leaves the screen open.
        if (couponModelItem != null){
            // Example: product id 0 or 1 posts payload 0, and product id 2 posts payload 1.
            if (couponModelItem.getProductId() == 0 || couponModelItem.getProductId() == 1){
                EventBusUtils.post(new EventMessage<>(1013, 0));
            }else {
                EventBusUtils.post(new EventMessage<>(1013, 1));
            }
            AppActivityManager.getInstance().killActivity(this);
        }
    }
}
