/*
 * Shows one purchasable item and starts a WeChat payment for it. initData reads a serializable
 * BookModelItem from the nested "bundle" extra and fills the cover, name, description and prices.
 * The pay button hands that item to the presenter. getPayParamsSuccess takes the returned payment
 * fields and passes them to WXPayUtils. The page closes itself on the back arrow or when event
 * code 1006 arrives over the event bus.
 */
package com.garsavio.mingshibang.brush;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpActivity;
import com.garsavio.mingshibang.brush.mvp.presenter.BuyExaminationPresenter;
import com.garsavio.mingshibang.brush.mvp.view.BuyExaminationView;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.wxapi.WXPayUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;

/**
 * 购买考试
 */
@Route(path = "/app/buy_examination")
public class BuyExaminationActivity extends MvpActivity<BuyExaminationPresenter> implements BuyExaminationView {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_description)
    TextView tvCourseDescription;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;

    /**
     * Stays null when the intent carries no item, and then the pay button does nothing.
     */
    private BookModelItem mBookModelItem = null;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        // The title starts empty and is replaced with the item name in initData once an item is
        // found.
        tvTitleBarTitle.setText("");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    @Override
    public void initData() {
        super.initData();
        // Each level (extras, nested bundle, item) is checked for null, so a missing value leaves
        // the page showing only its blank layout.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mBookModelItem = (BookModelItem) bundle.getSerializable("book_model");
                if (mBookModelItem != null) {
                    GlideUtils.loadCourseCover(mActivity, mBookModelItem.getCover(), ivCourse);
                    tvCourseName.setText(mBookModelItem.getName());
                    tvCourseDescription.setText(mBookModelItem.getDescription());
                    // Prices are shown as received, only prefixed with the yuan sign, so an item
                    // with sale price 99 shows "¥99".
                    tvPrice.setText("¥" + mBookModelItem.getSalePrice());
                    tvOriginalPrice.setText("¥" + mBookModelItem.getMarketPrice());
                    // ORs the strike-through bit into the existing paint flags so that the other
                    // flags are kept while the market price is crossed out.
                    tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvTitleBarTitle.setText(mBookModelItem.getName());
                }
            }
        }
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_pay})
    public void onClick(View view) {
        // One handler serves both bound views and tells them apart by comparing against the bound
        // fields.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btPay)) {
            if (mBookModelItem != null) {
                mvpPresenter.buyCourse(mBookModelItem);
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_buy_examination;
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

    /**
     * 获取支付参数成功
     */
    @Override
    public void getPayParamsSuccess(PayModel.Object object) {
        // "Sign=WXPay" is the fixed package value used by WeChat Pay app payments. The other
        // fields are copied unchanged from the payment object, and the app id is passed again when
        // the request is launched.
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

    /**
     * The base handler runs first, and then this page reacts only to code 1006.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // 收到该事件时关闭页面
        if (message.getCode() == 1006) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }
}
