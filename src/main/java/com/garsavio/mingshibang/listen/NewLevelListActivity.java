/*
 * Shows the stages under one parent item as a list and lets an account that is not a member buy a
 * package through WeChat Pay. initData reads the parent id, level, title and score from the
 * intent's nested "bundle" and asks the presenter for the stage list, whose result reaches
 * getStageParentListSuccess and the list base class. A tap on the lock button or the pay bar
 * fetches packages. getBuyPackageListSuccess then builds a bottom dialog whose pay button calls
 * buyCourse, and the pay parameters come back to getPayParamsSuccess. A coupon picked on another
 * screen returns through the event bus and is stored in the shared dialog field.
 */
package com.garsavio.mingshibang.listen;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.garsavio.mingshibang.listen.adapter.BuyPackageAdapter;
import com.garsavio.mingshibang.listen.adapter.NewLevelListAdapter;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModelItem;
import com.garsavio.mingshibang.listen.mvp.presenter.NewLevelListPresenter;
import com.garsavio.mingshibang.listen.mvp.view.NewLevelListView;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.weight.BuyCourseDialog;
import com.garsavio.mingshibang.wxapi.WXPayUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;

/**
 * Reached through this router path; callers pass their extras inside a Bundle stored under the key
 * "bundle".
 */
@Route(path = "/app/level_list")
public class NewLevelListActivity extends MvpListActivity<NewLevelListPresenter, StageModelItem>
        implements NewLevelListView {
    /**
     * Parent id sent with every stage-list request; it stays null when the launch bundle is
     * missing.
     */
    private String mParentId;

    /**
     * Level sent with every stage-list request; the value "3" hides the pay bar, the same as a
     * member account does.
     */
    private String mLevel;
    /**
     * Title and score are joined in the title bar, e.g. title "A" and score "90" show as "A（90分）";
     * the title is also handed to the list adapter.
     */
    private String mTitle;
    private String mScore;

    /**
     * Most recent package dialog; kept so a coupon event can update it and its own listeners can
     * read its selection. Null until packages have loaded once.
     */
    private BuyCourseDialog mBuyCourseDialog = null;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title_bar_left_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    /**
     * Pay bar, shown only when the account is not a member and the level is not "3".
     */
    @BindView(R.id.bt_new_pay_gb)
    LinearLayout isNewPay;
    @BindView(R.id.bt_lock)
    Button btLock;

    /**
     * Runs from requireAdapter and again on each onResume, so it re-reads the extras, redraws the
     * title and sends a stage request each time a bundle is present.
     */
    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mParentId = bundle.getString("parent_id");
                mLevel = bundle.getString("level");
                mTitle = bundle.getString("title");
                mScore = bundle.getString("score");

                initTitleView();
                sendRequest();
            }
        }
        // A VIP id of 1 counts as a member.
        if (LoginAccountInfo.getInstance().load().getVipId() == 1 || mLevel.equals("3")) {
            //会员 隐藏
            isNewPay.setVisibility(View.GONE);
        } else {
            //非会员 显示
            isNewPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading state first so the success or error callback replaces it.
     */
    private void sendRequest() {
        loadDataLayout.showLoading();
        mvpPresenter.getStageParentList(mParentId, mLevel);
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setVisibility(View.VISIBLE);
        tvTitleBarTitle.setText(mTitle + "（" + mScore + "分）");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    /**
     * A grid with a single column, which lays the stages out as a vertical list.
     */
    @Override
    public LinearLayoutManager initLinearLayoutManager(int orientation) {
        return new GridLayoutManager(mActivity, 1);
    }

    @Override
    public int getContentViewId() {
        return R.layout.new_level_list;
    }

    /**
     * Back closes this activity through the shared activity manager; the lock button and the pay
     * bar both start the purchase flow by requesting the package list.
     */
    @OnClick({R.id.iv_title_bar_left, R.id.bt_new_pay_gb, R.id.bt_lock})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btLock) || view.equals(isNewPay)) {
            mvpPresenter.buyMissionPackageList();
        }
    }

    @Override
    public void getStageParentListSuccess(StageModel.Object object) {
        loadDataSuccess("", object.getList());
    }

    /**
     * Builds a new dialog on each call, replacing mBuyCourseDialog, and makes it slide in from the
     * bottom and cancelable. It fills the dialog with packages, then wires three handlers: item
     * taps for single selection, the coupon row and the pay button.
     */
    @Override
    public void getBuyPackageListSuccess(BuyPackageModel.Object object) {
        //弹出选择包对话框
        mBuyCourseDialog = new BuyCourseDialog(mActivity);
        mBuyCourseDialog.gravity(Gravity.BOTTOM);
        mBuyCourseDialog.animType(BaseDialog.AnimInType.BOTTOM);
        mBuyCourseDialog.setCancelable(true);
        mBuyCourseDialog.setData(object.getList());

        BuyPackageAdapter buyPackageAdapter = mBuyCourseDialog.getmBuyPackageAdapter();
        if (buyPackageAdapter != null) {
            // Keeps at most one package selected: tapping an unselected item marks it and clears
            // the others, and tapping the selected item changes nothing. E.g. ids a, b, c with a
            // selected, tap c: a false, b false, c true.
            buyPackageAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    BookModelItem bookModelItem = buyPackageAdapter.getmList().get(position);
                    if (bookModelItem != null) {
                        if (!bookModelItem.isSelected()) {
                            //选中
                            for (BookModelItem modelItem : buyPackageAdapter.getmList()) {
                                // Matching is by id, so items that share an id end up selected
                                // together.
                                if (modelItem.getId().equals(bookModelItem.getId())) {
                                    modelItem.setSelected(true);
                                } else {
                                    modelItem.setSelected(false);
                                }
                            }
                            buyPackageAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        // Opens the coupon list only once a package is selected, passing the package id and the
        // current coupon id, or 0 when no coupon is set.
        mBuyCourseDialog.getFlCoupon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBuyCourseDialog.getmSelectedBookModelItem() != null) {
                    //跳转优惠券列表
                    Bundle bundle = new Bundle();
                    bundle.putString("package_id", mBuyCourseDialog.getmSelectedBookModelItem().getId());
                    bundle.putInt("coupon_id", mBuyCourseDialog.getmSelectedCouponModelItem() != null
                            ? mBuyCourseDialog.getmSelectedCouponModelItem().getId() : 0);
                    pushActivity("/app/buy_coupon", bundle);
                }
            }
        });

        // Pays with the first selected package in list order and the coupon id as a string, "0"
        // when no coupon is set. The dialog is dismissed whether or not a request was sent.
        mBuyCourseDialog.getBtPay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buyPackageAdapter != null) {
                    //获取选中的数据
                    BookModelItem bookModelItem = null;
                    for (BookModelItem modelItem : buyPackageAdapter.getmList()) {
                        if (modelItem.isSelected()) {
                            bookModelItem = modelItem;
                            break;
                        }
                    }
                    //购买支付
                    if (bookModelItem != null) {
                        int couponId = mBuyCourseDialog.getmSelectedCouponModelItem() != null
                                ? mBuyCourseDialog.getmSelectedCouponModelItem().getId() : 0;
                        mvpPresenter.buyCourse(bookModelItem.getId(), bookModelItem.getProductId(), String.valueOf(couponId));
                    }
                }
                mBuyCourseDialog.dismiss();
            }
        });
        mBuyCourseDialog.show();
    }

    @Override
    public void getBuyPackageListFailure(int apiCode, String errorMsg) {
        ToastUtils.showToast(mActivity, errorMsg);
    }

    /**
     * Passes the server-issued order fields, including its sign, into the WeChat pay builder and
     * starts payment with the returned app id.
     */
    @Override
    public void getPayParamsSuccess(PayModel.Object object) {
        WXPayUtils.WXPayBuilder payBuilder = new WXPayUtils.WXPayBuilder();
        payBuilder.setAppId(object.getAppId())
                .setPartnerId(object.getPartnerId())
                .setPrepayId(object.getPrepayId())
                .setPackageValue("Sign=WXPay")  // 固定值
                .setNonceStr(object.getNonceStr())
                .setTimeStamp(object.getTimeStamp())
                .setSign(object.getSign())
                .build()
                .toWXPayNotSign(mActivity, object.getAppId());
    }

    @Override
    public void getPayParamsFailure(int apiCode, String errorMsg) {
        ToastUtils.showToast(mActivity, errorMsg);
    }

    /**
     * initData runs first so mTitle is loaded before the adapter receives it; the adapter starts
     * with an empty list.
     */
    @Override
    public BaseRecyclerAdapter<StageModelItem> requireAdapter() {
        initData();
        return new NewLevelListAdapter(mActivity, new ArrayList<>(), mTitle);
    }

    /**
     * After the base class handles the failure, the load layout shows the error text.
     */
    @Override
    public void requestFailure(int apiCode, String errorMsg) {
        super.requestFailure(apiCode, errorMsg);
        loadDataLayout.showError(errorMsg);
    }

    /**
     * Refresh and load-more send the same request with the same parent id and level; no page value
     * is passed from here.
     */
    @Override
    public void onRefresh() {
        mvpPresenter.getStageParentList(mParentId, mLevel);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getStageParentList(mParentId, mLevel);
    }

    /**
     * Opens the mission list for an unlocked stage and stores the tapped position in the shared
     * account info; taps on locked stages do nothing.
     */
    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        StageModelItem stageModelItem = mAdapter.getmList().get(position);
        if (stageModelItem != null) {
            if (!stageModelItem.isLock()) {
                //跳转列表
                Bundle bundle = new Bundle();
                bundle.putString("stage_id", stageModelItem.getId());
                bundle.putString("title", stageModelItem.getName());

                LoginAccountInfo.getInstance().mCurrentPosition = position;

                pushActivity("/app/mission_list", bundle);
            }
        }
    }

    /**
     * initData has already sent one request when a bundle is present. This then requests again
     * directly if the list has items, or triggers the refresh layout's auto refresh when it is
     * empty.
     */
    @Override
    public void onResume() {
        super.onResume();

        initData();

        if (mAdapter.getmList().size() > 0) {
            mvpPresenter.getStageParentList(mParentId, mLevel);
        } else {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * A message with code 1012 carries a CouponModelItem, which is stored in the dialog so the
     * next payment uses its id. It is ignored while no dialog exists.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        if (message.getCode() == 1012) {
            CouponModelItem modelItem = (CouponModelItem) message.getData();
            if (mBuyCourseDialog != null) {
                mBuyCourseDialog.setmSelectedCouponModelItem(modelItem);
            }
        }
    }

    /**
     * White status bar with dark icons; content is laid out below the bar.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected boolean isShowNoMoreData() {
        return true;
    }

    /**
     * Registers for the event bus so coupon messages reach onReceiveEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
