/*
 * Shows a paged list of chapters for the fifteen-day practice of one type. An unlocked chapter
 * opens its question screen. A locked chapter triggers a request for purchase packages, which
 * appear in a bottom dialog where the user picks a package, optionally chooses a coupon on another
 * screen, and pays. The chosen coupon comes back as event 1012. The presenter then returns WeChat
 * payment parameters, which are handed to WXPayUtils. Resume, pull to refresh and load more all
 * fetch the list with mType and the base class's mNextPage. Event 1017 updates the unread badge on
 * the chat icon.
 */
package com.garsavio.mingshibang.brush;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.brush.adapter.FifteenDaysAdapter;
import com.garsavio.mingshibang.brush.mvp.model.FifteenDaysModel;
import com.garsavio.mingshibang.brush.mvp.presenter.FifteenDaysPresenter;
import com.garsavio.mingshibang.brush.mvp.view.FifteenDaysView;
import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.garsavio.mingshibang.listen.adapter.BuyPackageAdapter;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.ChapterModelItem;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.weight.BuyCourseDialog;
import com.garsavio.mingshibang.wxapi.WXPayUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.CornerImageView;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 15天刷题
 */
@Route(path = "/app/fifteen_days")
public class FifteenDaysActivity extends MvpListActivity<FifteenDaysPresenter, ChapterModelItem> implements FifteenDaysView {
    /**
     * Read from the launch bundle and defaults to 0 when absent. It is sent with every list
     * request.
     */
    private int mType;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.iv_customer_service_chat)
    CornerImageView ivCustomerServiceChat;

    /**
     * Stays null until the first package list arrives and is replaced on each later one. Event
     * 1012 updates the coupon only when a dialog exists.
     */
    private BuyCourseDialog mBuyCourseDialog = null;
    private String mTitle = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            // The values sit in a nested Bundle stored under "bundle" in the intent extras, not
            // directly in the extras.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mType = bundle.getInt("type", 0);
                // getString returns null when the key is absent, so the title can become null
                // here.
                mTitle = bundle.getString("title");
                tvTitleBarTitle.setText(mTitle);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        // Uses a white status bar with dark icons to match the white title bar set in
        // initTitleView.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_fifteen_days;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true is what lets onReceiveEvent get the coupon and unread-count events.
        return true;
    }

    @Override
    protected boolean isShowNoMoreData() {
        return true;
    }

    @OnClick({R.id.load_data_layout,R.id.iv_title_bar_left,R.id.iv_customer_service_chat})
    public void onClick(View view) {
        // loadDataLayout comes from the base class. Tapping it starts a refresh, which calls
        // onRefresh.
        if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh(); // 点击重新加载
        }else  if (view.equals(ivTitleBarLeft)) { // 返回
            AppActivityManager.getInstance().killActivity(this);
        }else if (view.equals(ivCustomerServiceChat)){ //客服聊天
            MessageManagerUtils.startCustomerServiceChat(mActivity);
        }
    }

    @Override
    public BaseRecyclerAdapter<ChapterModelItem> requireAdapter() {
        return new FifteenDaysAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void getFifteenDaysListSuccess(FifteenDaysModel.Object mObject) {
        // Hands the server's next page and list to the base class, which handles paging and the
        // end-of-data footer.
        loadDataSuccess(mObject.getNextPage(), mObject.getList()); //请求数据成功
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The position is an index into the adapter's list.
        ChapterModelItem chapterModelItem = mAdapter.getmList().get(position);
        if (chapterModelItem != null) {
            // An unlocked chapter opens its question screen with its name, id, total question
            // count and num. A locked chapter asks for the packages that unlock it instead.
            if (!chapterModelItem.isIsLock()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", chapterModelItem.getName());
                bundle.putString("id", chapterModelItem.getId());
                bundle.putInt("total_count",chapterModelItem.getAskTotal());
                bundle.putInt("num",chapterModelItem.getNum());
                pushActivity("/app/fifteen_days_question", bundle);
            }else {
                //获取课程包列表
                mvpPresenter.buyFifteenDaysPackageList(chapterModelItem.getId());
            }

        }
    }

    @Override
    public void getBuyPackageListSuccess(BuyPackageModel.Object mObject) {
        //购买课程包列表
        mBuyCourseDialog = new BuyCourseDialog(mActivity);
        mBuyCourseDialog.gravity(Gravity.BOTTOM);
        mBuyCourseDialog.animType(BaseDialog.AnimInType.BOTTOM);
        mBuyCourseDialog.setCancelable(true);
        mBuyCourseDialog.getTvTitle().setText("购买");
        // Fills the dialog with the packages. Selection state lives on the BookModelItem objects
        // themselves.
        mBuyCourseDialog.setData(mObject.getList());
        BuyPackageAdapter buyPackageAdapter = mBuyCourseDialog.getmBuyPackageAdapter();
        if (buyPackageAdapter != null) {
            // Keeps a single selection. Tapping an unselected item marks only that id as selected,
            // and tapping the already selected item changes nothing. For example, with A selected
            // among A, B and C, tapping C leaves A false, B false and C true.
            buyPackageAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int p) {
                    BookModelItem bookModelItem = buyPackageAdapter.getmList().get(p);
                    if (bookModelItem != null && !bookModelItem.isSelected()) {
                        for (BookModelItem r: buyPackageAdapter.getmList()) {
                            if (r.getId().equals(bookModelItem.getId())) {
                                r.setSelected(true);
                            }else {
                                r.setSelected(false);
                            }
                        }
                        buyPackageAdapter.notifyDataSetChanged();

                    }
                }
            });
        }

        // The coupon screen opens only when the dialog has a selected package. It receives the
        // package id and the current coupon id, or 0 when none is chosen.
        mBuyCourseDialog.getFlCoupon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuyCourseDialog.getmSelectedBookModelItem() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_id", mBuyCourseDialog.getmSelectedBookModelItem().getId());
                    bundle.putInt("coupon_id",mBuyCourseDialog.getmSelectedCouponModelItem() != null ? mBuyCourseDialog.getmSelectedCouponModelItem().getId() : 0);
                    pushActivity("/app/buy_coupon", bundle);
                }
            }
        });

        // Takes the first selected item from the adapter list. It sends the coupon id as a string,
        // "0" when no coupon is set. The dialog is dismissed whether or not an order is placed.
        mBuyCourseDialog.getBtPay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyPackageAdapter != null) {
                    BookModelItem mBookModelItem = null;
                    Iterator<BookModelItem> iterator = buyPackageAdapter.getmList().iterator();
                    while (iterator.hasNext()) {
                        BookModelItem item = iterator.next();
                        if (item.isSelected()) {
                            mBookModelItem = item;
                            break;
                        }
                    }

                    if (mBookModelItem != null) {
                        int couponId = mBuyCourseDialog.getmSelectedCouponModelItem() != null ? mBuyCourseDialog.getmSelectedCouponModelItem().getId() : 0;
                        mvpPresenter.buyCourse(mBookModelItem.getId(), mBookModelItem.getProductId(), String.valueOf(couponId)); //下单
                    }
                }
                mBuyCourseDialog.dismiss();

            }
        });
        mBuyCourseDialog.show();
    }

    @Override
    public void getBuyPackageListFailure(int code, String message) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void getPayParamsSuccess(PayModel.Object mPayModelItem) {
        WXPayUtils.WXPayBuilder mWXPayBuilder = new WXPayUtils.WXPayBuilder();
        // Builds the WeChat Pay request from the server's parameters. "Sign=WXPay" is the fixed
        // package value for the WeChat app payment call.
        mWXPayBuilder.setAppId(mPayModelItem.getAppId())
                .setPartnerId(mPayModelItem.getPartnerId())
                .setPrepayId(mPayModelItem.getPrepayId())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(mPayModelItem.getNonceStr())
                .setTimeStamp(mPayModelItem.getTimeStamp())
                .setSign(mPayModelItem.getSign())
                .build()
                .toWXPayNotSign(mActivity, mPayModelItem.getAppId());
    }

    @Override
    public void getPayParamsFailure(int code, String message) {
        ToastUtils.showToast(mActivity, message);
    }


    @Override
    public void onRefresh() {
        // Refresh and load more make the same request. Which page comes back depends only on
        // mNextPage, which the base class maintains.
        mvpPresenter.getFifteenDaysList(mType, mNextPage);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getFifteenDaysList(mType, mNextPage);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.getCode()) {
            // The coupon chosen on the coupon screen is stored in the open dialog, where both the
            // coupon button and the pay button read it.
            case 1012: //选中优惠券
                CouponModelItem mCouponModelItem = (CouponModelItem) event.getData();
                if (mBuyCourseDialog != null) {
                    mBuyCourseDialog.setmSelectedCouponModelItem(mCouponModelItem);
                }
                break;
            case 1017: //刷新客服未读消息数量
                if (ivCustomerServiceChat != null) {
                    // When the count is above zero, the badge text is set to that number, so a
                    // count of 3 shows "3".
                    if (getmCustomerServiceUnreadNum() > 0) {
                        ivCustomerServiceChat.hiddenCorner();
                        ivCustomerServiceChat.setCornerText(String.valueOf(getmCustomerServiceUnreadNum()));
                    } else {
                        ivCustomerServiceChat.hiddenCorner();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again from its first page on every resume, but only for a
        // logged-in user.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            // Resetting mNextPage to "1" makes each resume reload from the first page.
            mNextPage = "1";
            mvpPresenter.getFifteenDaysList(mType, mNextPage);
        }
    }
}
