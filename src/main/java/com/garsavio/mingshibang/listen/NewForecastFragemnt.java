/*
 * Shows a pre-exam question list split into segment tabs, and sells access through a bottom
 * purchase dialog. The first getSprintList call uses parent "0", and its result becomes the tab
 * bar. getSprintListSuccess then switches mParentId to the first tab's id and asks again, and that
 * answer, like those for later tab changes, fills the list. The buy entry and the lock button
 * request the package list, and its success builds a BuyCourseDialog. A coupon chosen on another
 * screen comes back as event 1012 into that dialog. The pay button calls buyCourse, and pay
 * parameters from getPayParamsSuccess go to WeChat pay.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.base.MvpListFragment;
import com.garsavio.mingshibang.brush.adapter.AllExaminationAdapter;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModel;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModelItem;
import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.garsavio.mingshibang.listen.adapter.BuyPackageAdapter;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.presenter.NewForecastPresenter;
import com.garsavio.mingshibang.listen.mvp.view.NewForecastView;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.weight.BuyCourseDialog;
import com.garsavio.mingshibang.wxapi.WXPayUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class NewForecastFragemnt extends MvpListFragment<NewForecastPresenter, ExaminationModelItem> implements NewForecastView {
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tab_layout)
    SegmentTabLayout tableLayout;
    @BindView(R.id.bt_new_pay_gb)
    LinearLayout isNewPay;
    @BindView(R.id.bt_lock)
    Button btLock;

    /**
     * Starts at "0" so the first request returns the top-level tabs rather than the items of a
     * tab; getSprintListSuccess replaces it with a real tab id.
     */
    private String mParentId = "0";
    /**
     * Tab items from the parent "0" response; tab positions index into this list, and it stays
     * null until that response arrives.
     */
    private List<ExaminationModelItem> mParentList;
    /**
     * The most recent purchase dialog; each package-list success replaces it, and onReceiveEvent
     * writes the chosen coupon into it.
     */
    private BuyCourseDialog mBuyCourseDialog = null;


    @Override
    protected boolean isRegisteredEventBus() {
        // Registration is needed for onReceiveEvent to get the coupon event 1012.
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragemnt_forecast_question;
    }

    @Override
    protected boolean isShowNoMoreData() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets ImmersionBar fit the vStatusBar placeholder to the system status bar, so the title
        // bar is not drawn under it.
        ImmersionBar.setStatusBarView(mActivity, vStatusBar);
    }

    @Override
    public void initData() {
        super.initData();
        // onResume calls initData again, so the buy entry is shown or hidden again for the current
        // account on every return. It stays hidden only for vipId 1; a visitor, who has no
        // account, sees it too.
        UserInfo userInfo = LoginAccountInfo.getInstance().load();
        if (userInfo != null && userInfo.getVipId() == 1) {
            isNewPay.setVisibility(View.GONE);
        } else {
            isNewPay.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();

        tableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs were built from mParentList in the same order, so the tab position is also
                // the index of its item.
                mParentId = mParentList.get(position).getId();
                mvpPresenter.getSprintList(mParentId, mNextPage);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    //初始化 title
    private void initTitleView() {
        tvTitleBarTitle.setText("考前押题");
    }

    //设置点击监听事件
    @OnClick({R.id.load_data_layout, R.id.bt_new_pay_gb, R.id.bt_lock})
    public void onClick(View view) {
        // The status layout shows the error set in requestFailure; tapping it restarts loading
        // through the refresh layout.
        if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        } else if (view.equals(isNewPay) || view.equals(btLock)){
            // Both entries only request the package list with "1"; the dialog opens later, in
            // getBuyPackageListSuccess.
            mvpPresenter.buyExaminationPackageList("1");
        }
    }

    @Override
    public BaseRecyclerAdapter<ExaminationModelItem> requireAdapter() {
        return new AllExaminationAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request for the current tab; paging relies on the
        // inherited mNextPage, which loadDataSuccess receives from each response.
        mvpPresenter.getSprintList(mParentId, mNextPage);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getSprintList(mParentId, mNextPage);
    }


    @Override
    public void getSprintListSuccess(String parent, ExaminationModel.Object data) {
        loadDataLayout.showSuccess();

        // Any parent other than empty or "0" is a tab id, so its items go into the list along with
        // the response's next page.
        if (!TextUtils.isEmpty(parent) && !parent.equals("0")) {
            loadDataSuccess(data.getNextPage(), data.getList());
        } else {
            //父级为空或为 0 时，返回的是顶部标签
            mParentList = data.getList();
            // Dividing the pixel width by the density gives density-independent units; 40 of them
            // are reserved and the rest is split evenly. Example: 1080 px at density 3 gives 360,
            // minus 40 leaves 320, so four tabs get 80 each.
            float itemWidth = (UIUtil.getWindowWidth(mActivity) / UIUtil.getWindowDensity(mActivity) - 40) / data.getList().size();
            tableLayout.setTabWidth(itemWidth);

            List<String> tabTitles = new ArrayList<>();
            for (ExaminationModelItem i : data.getList()) {
                tabTitles.add(i.getName());
            }
            // Titles are added in list order, which keeps tab positions matching mParentList
            // indexes.
            tableLayout.setTabData(tabTitles.toArray(new String[0]));
            // Takes the first tab as selected and asks for its items at once, so one parent-"0"
            // response always triggers a second request.
            mParentId = mParentList.get(0).getId();
            mvpPresenter.getSprintList(mParentId, mNextPage);
        }
    }

    @Override
    public void getBuyPackageListSuccess(BuyPackageModel.Object object) {
        // A new dialog is built for every successful package list, replacing the previous
        // reference.
        mBuyCourseDialog = new BuyCourseDialog(mActivity);
        mBuyCourseDialog.gravity(Gravity.BOTTOM);
        mBuyCourseDialog.animType(BaseDialog.AnimInType.BOTTOM);
        mBuyCourseDialog.setCancelable(true);
        mBuyCourseDialog.setData(object.getList());

        BuyPackageAdapter buyPackageAdapter = mBuyCourseDialog.getmBuyPackageAdapter();
        // With no adapter, package selection gets no listener; the coupon and pay listeners below
        // are still set.
        if (buyPackageAdapter != null) {
            buyPackageAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int selectedPosition) {
                    BookModelItem selectedItem = buyPackageAdapter.getmList().get(selectedPosition);
                    // Tapping the package that is already selected changes nothing and skips the
                    // redraw.
                    if (selectedItem == null || selectedItem.isSelected()) return;
                    for (BookModelItem item : buyPackageAdapter.getmList()) {
                        // Selection is by id, so every item sharing the tapped id becomes selected
                        // and all others are cleared.
                        if (item.getId().equals(selectedItem.getId())) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                    }
                    buyPackageAdapter.notifyDataSetChanged();
                }
            });
        }
        mBuyCourseDialog.getFlCoupon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon screen opens only once the dialog has a selected package; with no
                // coupon chosen yet, coupon_id is sent as 0.
                if (mBuyCourseDialog.getmSelectedBookModelItem() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_id", mBuyCourseDialog.getmSelectedBookModelItem().getId());
                    bundle.putInt("coupon_id", mBuyCourseDialog.getmSelectedCouponModelItem() != null ? mBuyCourseDialog.getmSelectedCouponModelItem().getId() : 0);
                    pushActivity("/app/buy_coupon", bundle);
                }
            }
        });
        mBuyCourseDialog.getBtPay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyPackageAdapter != null) {
                    BookModelItem selectedItem = null;
                    // Pays for the first selected package found; coupon id 0 means no coupon.
                    for (BookModelItem item : buyPackageAdapter.getmList()) {
                        if (item.isSelected()) {
                            selectedItem = item;
                            break;
                        }
                    }
                    if (selectedItem != null) {
                        int couponId = mBuyCourseDialog.getmSelectedCouponModelItem() != null ? mBuyCourseDialog.getmSelectedCouponModelItem().getId() : 0;
                        mvpPresenter.buyCourse(selectedItem.getId(), selectedItem.getProductId(), String.valueOf(couponId));
                    }
                }
                // The dialog closes whether or not a purchase request was sent.
                mBuyCourseDialog.dismiss();
            }
        });
        mBuyCourseDialog.show();
    }

    @Override
    public void getBuyPackageListFailure(int errorCode, String errorMsg) {
        ToastUtils.showToast(mActivity, errorMsg);
    }

    @Override
    public void getPayParamsSuccess(PayModel.Object data) {
        // Builds the WeChat app-pay request from the server's fields, using the sign exactly as
        // returned; "Sign=WXPay" is the fixed package value that WeChat's app payment expects.
        new WXPayUtils.WXPayBuilder()
                .setAppId(data.getAppId())
                .setPartnerId(data.getPartnerId())
                .setPrepayId(data.getPrepayId())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(data.getNonceStr())
                .setTimeStamp(data.getTimeStamp())
                .setSign(data.getSign())
                .build()
                .toWXPayNotSign(mActivity, data.getAppId());
    }

    @Override
    public void getPayParamsFailure(int errorCode, String errorMsg) {
        ToastUtils.showToast(mActivity, errorMsg);
    }

    @Override
    public void onItemClick(int mCurrentPosition) {
        super.onItemClick(mCurrentPosition);
        // Reads from the adapter's list, so the position matches what is on screen; a null item
        // opens nothing.
        ExaminationModelItem mExaminationModelItem = mAdapter.getmList().get(mCurrentPosition);
        if (mExaminationModelItem != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", mExaminationModelItem.getName());
            bundle.putString("id", mExaminationModelItem.getId());
            // Opens the sprint screen for this item, always with type "all".
            bundle.putString("type", "all");
            pushActivity("/app/sprint", bundle);
        }
    }

    @Override
    public void requestFailure(int errorCode, String errorMsg) {
        super.requestFailure(errorCode, errorMsg);
        // Besides the base handling, shows the message in the status layout, where a tap calls
        // onClick to reload.
        loadDataLayout.showError(errorMsg);
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.getCode()) {
            case 1012:
                // Event 1012 carries the coupon chosen on the coupon screen; it is ignored if no
                // dialog was ever built.
                CouponModelItem modelItem = (CouponModelItem) message.getData();
                if (mBuyCourseDialog != null) { mBuyCourseDialog.setmSelectedCouponModelItem(modelItem); }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        // Re-applies the dark status-bar text on each resume.
        ImmersionBar.with(this).statusBarView(vStatusBar).keyboardEnable(false).statusBarDarkFont(true, 0.3f).init();
        // Reloads the current tab only when logged in; if no tab response came yet, mParentId is
        // still "0" and the tabs are requested again.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            mvpPresenter.getSprintList(mParentId, mNextPage);
        }
    }

}
