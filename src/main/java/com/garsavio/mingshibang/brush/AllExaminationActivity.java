/*
 * Shows past exam papers by category and handles buying the locked ones. A first request with
 * parent "0" returns the categories, which become segment tabs. The first category's exams are
 * then loaded into the paged list, and switching tabs, refreshing or resuming reloads that list.
 * Tapping a locked exam fetches purchase packages into a bottom dialog, where one package is
 * picked and an optional coupon arrives by event. Paying sends the choice to the presenter, and
 * the payment parameters that come back start a WeChat payment.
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
import com.garsavio.mingshibang.brush.adapter.AllExaminationAdapter;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModel;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModelItem;
import com.garsavio.mingshibang.brush.mvp.presenter.AllExaminationPresenter;
import com.garsavio.mingshibang.brush.mvp.view.AllExaminationView;
import com.garsavio.mingshibang.common.mvp.model.CouponModelItem;
import com.garsavio.mingshibang.listen.adapter.BuyPackageAdapter;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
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

@Route(path = "/app/all_examination")
public class AllExaminationActivity extends MvpListActivity<AllExaminationPresenter, ExaminationModelItem> implements AllExaminationView {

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
     * Categories from the parent-"0" response; tab positions index into this list.
     */
    private List<ExaminationModelItem> mParentList;
    /**
     * Category whose exams are listed; "0" asks the presenter for the category list itself.
     */
    private String mParentId = "0";

    /**
     * The purchase dialog currently built, kept so coupon events can reach it; null until the
     * first locked exam is tapped.
     */
    private BuyCourseDialog mBuyCourseDialog = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();

        tableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs reloads the list for that category from its first page.
                // mParentList must already be filled by getExaminationListSuccess.
                mParentId = mParentList.get(position).getId();
                mNextPage = "1";
                mvpPresenter.getExaminationList(mParentId, mNextPage);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setText("历年真题");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    /**
     * One handler for all three bound clicks, told apart by comparing the clicked view.
     */
    @OnClick({R.id.load_data_layout, R.id.iv_title_bar_left, R.id.iv_customer_service_chat})
    public void onClick(View v) {
        // Tapping the load-state layout, such as its error view, starts a pull-to-refresh.
        if (v.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        } else if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (v.equals(ivCustomerServiceChat)) {
            MessageManagerUtils.startCustomerServiceChat(mActivity);
        }
    }

    @Override
    public BaseRecyclerAdapter<ExaminationModelItem> requireAdapter() {
        // The adapter starts empty and is filled by loadDataSuccess.
        return new AllExaminationAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request; the page sent is whatever mNextPage holds
        // when the call is made.
        mvpPresenter.getExaminationList(mParentId, mNextPage);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getExaminationList(mParentId, mNextPage);
    }

    @Override
    public void getExaminationListSuccess(String parentId, ExaminationModel.Object modelObj) {
        // An empty or "0" parent marks this response as the category list that builds the tabs.
        // Any other parent carries a page of exams for the current category.
        if (TextUtils.isEmpty(parentId) || parentId.equals("0")) {
            mParentList = modelObj.getList();

            // Window width in pixels divided by density gives dp; 40 dp is taken off and the rest
            // is split evenly among the tabs. Example: 1080 px at density 3.0 is 360 dp, minus 40
            // gives 320, and 4 categories make each tab 80 dp wide.
            float itemWidth = (UIUtil.getWindowWidth(mActivity) / UIUtil.getWindowDensity(mActivity) - 40) / modelObj.getList().size();
            tableLayout.setTabWidth(itemWidth);

            List<String> strings = new ArrayList<>();
            for (ExaminationModelItem item: modelObj.getList()) {
                strings.add(item.getName());
            }

            tableLayout.setTabData(strings.toArray(new String[0]));

            // The first category becomes current and its exams are requested, so the list fills
            // without a tab tap.
            mParentId = mParentList.get(0).getId();
            mvpPresenter.getExaminationList(mParentId, mNextPage);
        } else {
            // Exam pages go to the base list handling together with the next page the server
            // reports.
            loadDataSuccess(modelObj.getNextPage(), modelObj.getList());
        }
    }

    @Override
    public void getBuyPackageListSuccess(BuyPackageModel.Object modelObj) {
        // A new dialog is built for each package response, replacing any earlier one in
        // mBuyCourseDialog.
        mBuyCourseDialog = new BuyCourseDialog(mActivity);
        mBuyCourseDialog.gravity(Gravity.BOTTOM);
        mBuyCourseDialog.animType(BaseDialog.AnimInType.BOTTOM);
        mBuyCourseDialog.setCancelable(true);
        mBuyCourseDialog.getTvTitle().setText("购买");

        mBuyCourseDialog.setData(modelObj.getList());

        BuyPackageAdapter buyPackageAdapter = mBuyCourseDialog.getmBuyPackageAdapter();
        if (buyPackageAdapter != null) {
            // Keeps a single selection: tapping a package selects it and clears every other one,
            // and tapping the one already selected changes nothing.
            buyPackageAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    BookModelItem bookModelItem = buyPackageAdapter.getmList().get(position);
                    if (bookModelItem == null) {
                        return;
                    }

                    if (bookModelItem.isSelected()) {
                        return;
                    }

                    for (BookModelItem item: buyPackageAdapter.getmList()) {
                        if (item.getId().equals(bookModelItem.getId())) {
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
                // A coupon can only be chosen once the dialog holds a selected package; the coupon
                // screen gets that package's id and the current coupon id, or 0 when there is
                // none.
                if (mBuyCourseDialog.getmSelectedBookModelItem() == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("package_id", mBuyCourseDialog.getmSelectedBookModelItem().getId());
                bundle.putInt("coupon_id", mBuyCourseDialog.getmSelectedCouponModelItem() == null ? 0 : mBuyCourseDialog.getmSelectedCouponModelItem().getId());
                pushActivity("/app/buy_coupon", bundle);
            }
        });

        mBuyCourseDialog.getBtPay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package to buy is the first selected item in the adapter list. With a
                // selection, its id, product id and coupon id (as text, "0" when no coupon) go to
                // buyCourse. The dialog is dismissed whether or not anything was bought.
                if (buyPackageAdapter != null) {

                    BookModelItem selectedBookModelItem = null;
                    for (BookModelItem bookModelItem : buyPackageAdapter.getmList()) {
                        if (bookModelItem.isSelected()) {
                            selectedBookModelItem = bookModelItem;
                            break;
                        }
                    }

                    if (selectedBookModelItem != null) {

                        int couponId = mBuyCourseDialog.getmSelectedCouponModelItem() == null ? 0 : mBuyCourseDialog.getmSelectedCouponModelItem().getId();

                        mvpPresenter.buyCourse(selectedBookModelItem.getId(), selectedBookModelItem.getProductId(), String.valueOf(couponId));
                    }
                }

                mBuyCourseDialog.dismiss();
            }
        });
        mBuyCourseDialog.show();
    }

    @Override
    public void getBuyPackageListFailure(int code, String msg) {
        ToastUtils.showToast(mActivity, msg);
    }


    @Override
    public void getPayParamsSuccess(PayModel.Object modelObj) {
        // Copies the server's payment fields into the builder unchanged; "Sign=WXPay" is the fixed
        // package value the WeChat Pay app API expects.
        WXPayUtils.WXPayBuilder wxPayBuilder = new WXPayUtils.WXPayBuilder()
                .setAppId(modelObj.getAppId())
                .setPartnerId(modelObj.getPartnerId())
                .setPrepayId(modelObj.getPrepayId())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(modelObj.getNonceStr())
                .setTimeStamp(modelObj.getTimeStamp())
                .setSign(modelObj.getSign());

        wxPayBuilder.build().toWXPayNotSign(mActivity, modelObj.getAppId());
    }

    @Override
    public void getPayParamsFailure(int code, String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);

        // A locked exam opens the purchase flow for its packages. An unlocked one opens the
        // question screen in "all" mode with its name and id.
        ExaminationModelItem examinationModelItem = mAdapter.getmList().get(position);
        if (examinationModelItem == null) {
            return;
        }

        if (examinationModelItem.isLock()) {
            mvpPresenter.buyExaminationPackageList(examinationModelItem.getId());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", examinationModelItem.getName());
            bundle.putString("id", examinationModelItem.getId());
            bundle.putString("type", "all");
            pushActivity("/app/question", bundle);
        }
    }

    @Override
    public void requestFailure(int code, String msg) {
        super.requestFailure(code, msg);

        // The error message is shown in the load-state layout after the base class has handled the
        // failure.
        loadDataLayout.showError(msg);
    }


    @Override
    protected boolean isShowNoMoreData() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);

        switch (msg.getCode()) {
            // coupon selected
            case 1012: {
                // Event 1012 carries the coupon chosen on the coupon screen. It is stored in the
                // dialog only if a dialog has been built.
                CouponModelItem couponModelItem = (CouponModelItem) msg.getData();
                if (mBuyCourseDialog != null) {
                    mBuyCourseDialog.setmSelectedCouponModelItem(couponModelItem);
                }
                break;
            }
            // customer service unread count changed
            case 1017: {
                // The null check skips the update once the views have been unbound.
                if (ivCustomerServiceChat != null) {
                    long mCustomerServiceUnreadNum = getmCustomerServiceUnreadNum();
                    // With unread messages, the corner is hidden and then given the count as text;
                    // with none, it is only hidden.
                    if (mCustomerServiceUnreadNum > 0) {
                        ivCustomerServiceChat.hiddenCorner();
                        ivCustomerServiceChat.setCornerText(String.valueOf(mCustomerServiceUnreadNum));
                    } else {
                        ivCustomerServiceChat.hiddenCorner();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, but only for a logged-in user. It loads the
        // current category's first page again.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            mNextPage = "1";
            mvpPresenter.getExaminationList(mParentId, mNextPage);
        }
    }

    @Override
    public int getContentViewId() {
        // The layout must contain the title bar, tab layout, chat icon and the list views the base
        // class binds.
        return R.layout.activity_brush_question;
    }

    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons; fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
