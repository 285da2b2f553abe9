/*
 * Lists practice chapters grouped under top-level categories shown as segmented tabs, and sells
 * access to locked chapters. A request with parent id "0" returns the categories, which become the
 * tabs. The first tab's chapters are then fetched and paged through the shared list base class.
 * Tapping an unlocked chapter opens its questions, while a locked one fetches purchase packages
 * and opens a bottom dialog. In that dialog the user picks one package and an optional coupon,
 * which arrives by event 1012, and payment then goes through WeChat. onResume reloads for
 * logged-in users so that unlocked chapters show after a purchase.
 */
package com.garsavio.mingshibang.brush;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.brush.adapter.ChapterPracticeAdapter;
import com.garsavio.mingshibang.brush.mvp.presenter.ChapterPracticePresenter;
import com.garsavio.mingshibang.brush.mvp.view.ChapterPracticeView;
import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.garsavio.mingshibang.listen.adapter.BuyPackageAdapter;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.ChapterModel;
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
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.CornerImageView;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节练习
 */
@Route(path = "/app/chapter_practice")
public class ChapterPracticeActivity extends MvpListActivity<ChapterPracticePresenter, ChapterModelItem> implements ChapterPracticeView {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tab_layout)
    SegmentTabLayout tableLayout;
    @BindView(R.id.iv_customer_service_chat)
    CornerImageView ivCustomerServiceChat;

    /**
     * "0", or an empty value, makes getChapterPracticeListSuccess treat the response as the
     * category list. Any other value is the category whose chapters are being paged.
     */
    private String mParentId = "0";
    /**
     * Holds the categories in tab order, so a tab position indexes straight into it.
     */
    private List<ChapterModelItem> mParentList;
    /**
     * Replaced on every package-list response, and read later by the coupon event so the chosen
     * coupon reaches the open dialog.
     */
    private BuyCourseDialog mBuyCourseDialog = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        tableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab selection loads the chapters under that tab's parent from the first page.
                mParentId = mParentList.get(position).getId();
                mNextPage = "1";
                mvpPresenter.getChapterList(mParentId, mNextPage);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setText("章节练习");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    @OnClick({R.id.load_data_layout, R.id.iv_title_bar_left, R.id.iv_customer_service_chat})
    public void onClick(View view) {
        // loadDataLayout displays request errors, and tapping it re-runs the list refresh.
        if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        } else if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(ivCustomerServiceChat)) {
            MessageManagerUtils.startCustomerServiceChat(mActivity);
        }
    }

    /**
     * 获取章节练习数据列表成功
     */
    @Override
    public void getChapterPracticeListSuccess(String parentId, ChapterModel.Object object) {
        // The parent id that comes back with the response decides whether it holds categories or
        // chapters.
        if (TextUtils.isEmpty(parentId) || parentId.equals("0")) {
            mParentList = object.getList();
            // When there are no categories, the tabs keep their old data and no chapter request is
            // made.
            if (mParentList.isEmpty()) {
                return;
            }
            // Converts the window width from pixels to density-independent units. A 1080 px screen
            // at density 3 gives 360, and with 4 categories each tab is (360 - 40) / 4 = 80 wide.
            float windowsWidth = UIUtil.getWindowWidth(mActivity) / UIUtil.getWindowDensity(mActivity);
            tableLayout.setTabWidth((windowsWidth - 40) / object.getList().size());
            List<String> list = new ArrayList<>();
            for (ChapterModelItem chapterModelItem : object.getList()) {
                list.add(chapterModelItem.getName());
            }
            tableLayout.setTabData(list.toArray(new String[0]));
            // Selects the first category and loads its chapters, using whatever mNextPage holds at
            // that point (onResume sets it to "1").
            mParentId = mParentList.get(0).getId();
            mvpPresenter.getChapterList(mParentId, mNextPage);
        } else {
            // Chapter pages go to the base class, which appends or replaces rows and keeps the
            // next page number.
            loadDataSuccess(object.getNextPage(), object.getList());
        }
    }

    /**
     * 获取购买章节练习套餐列表成功
     */
    @Override
    public void getBuyPackageListSuccess(BuyPackageModel.Object object) {
        // A new dialog is built for each response, so choices from an earlier dialog do not carry
        // over.
        mBuyCourseDialog = new BuyCourseDialog(mActivity);
        mBuyCourseDialog.gravity(Gravity.BOTTOM);
        mBuyCourseDialog.animType(BaseDialog.AnimInType.BOTTOM);
        mBuyCourseDialog.setCancelable(true);
        mBuyCourseDialog.getTvTitle().setText("购买");
        mBuyCourseDialog.setData(object.getList());
        final BuyPackageAdapter buyPackageAdapter = mBuyCourseDialog.getmBuyPackageAdapter();
        if (buyPackageAdapter != null) {
            // Keeps exactly one package selected by matching ids. Tapping the package that is
            // already selected changes nothing and does not redraw.
            buyPackageAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    BookModelItem bookModelItem = buyPackageAdapter.getmList().get(position);
                    if (bookModelItem != null && !bookModelItem.isSelected()) {
                        for (BookModelItem item : buyPackageAdapter.getmList()) {
                            if (item.getId().equals(bookModelItem.getId())) {
                                item.setSelected(true);
                            } else {
                                item.setSelected(false);
                            }
                        }
                        buyPackageAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        mBuyCourseDialog.getFlCoupon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon page opens only after a package is chosen. It receives that package
                // id and the current coupon id, or 0 when there is none, so it can mark the
                // existing choice.
                if (mBuyCourseDialog.getmSelectedBookModelItem() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_id", mBuyCourseDialog.getmSelectedBookModelItem().getId());
                    bundle.putInt("coupon_id", mBuyCourseDialog.getmSelectedCouponModelItem() != null ?
                            mBuyCourseDialog.getmSelectedCouponModelItem().getId() : 0);
                    pushActivity("/app/buy_coupon", bundle);
                }
            }
        });
        mBuyCourseDialog.getBtPay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyPackageAdapter != null) {
                    BookModelItem bookModelItem = null;
                    // The first selected package is used. Because the item-click handler keeps at
                    // most one selected, this is the user's choice.
                    for (BookModelItem item : buyPackageAdapter.getmList()) {
                        if (item.isSelected()) {
                            bookModelItem = item;
                            break;
                        }
                    }
                    if (bookModelItem != null) {
                        // No coupon is sent as "0", because the id is always converted to a
                        // string.
                        int couponId = mBuyCourseDialog.getmSelectedCouponModelItem() != null ?
                                mBuyCourseDialog.getmSelectedCouponModelItem().getId() : 0;
                        mvpPresenter.buyCourse(bookModelItem.getId(), bookModelItem.getProductId(), String.valueOf(couponId));
                    }
                }
                // The dialog closes whether or not a purchase request was sent.
                mBuyCourseDialog.dismiss();
            }
        });
        mBuyCourseDialog.show();
    }

    /**
     * 获取购买课程章节套餐列表失败
     */
    @Override
    public void getBuyPackageListFailure(int code, String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    /**
     * 获取支付参数成功
     */
    @Override
    public void getPayParamsSuccess(PayModel.Object object) {
        // Fills the WeChat Pay request from the returned fields, with the fixed package value
        // "Sign=WXPay", and launches it under the returned app id.
        new WXPayUtils.WXPayBuilder()
                .setAppId(object.getAppId())
                .setPartnerId(object.getPartnerId())
                .setPrepayId(object.getPrepayId())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(object.getNonceStr())
                .setTimeStamp(object.getTimeStamp())
                .setSign(object.getSign())
                .build()
                .toWXPayNotSign(mActivity, object.getAppId());
    }

    @Override
    public void getPayParamsFailure(int code, String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    /**
     * 请求失败
     */
    @Override
    public void requestFailure(int code, String msg) {
        super.requestFailure(code, msg);
        // Shows the message in the load layout, where a tap retries the request through onClick.
        loadDataLayout.showError(msg);
    }

    @Override
    public BaseRecyclerAdapter<ChapterModelItem> requireAdapter() {
        return new ChapterPracticeAdapter(mActivity, new ArrayList<ChapterModelItem>());
    }

    /**
     * Refresh and load-more send the same request for the current category. They differ only in
     * the mNextPage value at the time of the call.
     */
    @Override
    public void onRefresh() {
        mvpPresenter.getChapterList(mParentId, mNextPage);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getChapterList(mParentId, mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Uses the adapter's current list, so the position refers to rows of the category now
        // shown.
        ChapterModelItem chapterModelItem = mAdapter.getmList().get(position);
        if (chapterModelItem != null) {
            // Chapters are locked unless bought. The locked branch requests purchase packages for
            // this chapter instead of opening its questions.
            if (!chapterModelItem.isIsLock()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", chapterModelItem.getName());
                bundle.putString("id", chapterModelItem.getId());
                bundle.putInt("total_count", chapterModelItem.getAskTotal());
                bundle.putInt("num", chapterModelItem.getNum());
                pushActivity("/app/chapter_practice_question", bundle);
            } else {
                mvpPresenter.buyChapterPackageList(chapterModelItem.getId());
            }
        }
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.getCode()) {
            case 1012:
                //优惠券改变
                CouponModelItem couponModelItem = (CouponModelItem) message.getData();
                if (mBuyCourseDialog != null) {
                    mBuyCourseDialog.setmSelectedCouponModelItem(couponModelItem);
                }
                break;
            case 1017:
                //客服未读消息数改变
                if (ivCustomerServiceChat != null) {
                    // Both branches call hiddenCorner, and only a positive unread count also sets
                    // the corner text, for example 3 becomes "3".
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
        // Reloads each time the page returns, such as after a purchase, but only for a logged-in
        // user, from the first page. On first display mParentId is still "0", so this fetches the
        // tabs.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            mNextPage = "1";
            mvpPresenter.getChapterList(mParentId, mNextPage);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chapter_practice;
    }

    /**
     * 是否需要显示 暂无更多数据
     */
    @Override
    protected boolean isShowNoMoreData() {
        // Makes the list show its no-more-data footer when paging reaches the end.
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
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
