/*
 * Shows one course package passed in through the intent and starts a WXPay payment for it.
 * initData reads a BookModelItem from the course_model entry of the bundle extra and fills in the
 * cover, banner, name, description and both prices. The pay button asks the presenter to buy that
 * course, and getPayParamsSuccess turns the returned parameters into a request built with
 * WXPayUtils. The two outline images depend on the stored grade id. The screen also listens on the
 * event bus and closes itself on event code 1006.
 */
package com.garsavio.mingshibang.mine;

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
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.base.MvpActivity;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.mine.mvp.presenter.BuyCoursePresenter;
import com.garsavio.mingshibang.mine.mvp.view.BuyCourseView;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.wxapi.WXPayUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;

@Route(path = "/app/buy_course")
public class BuyCourseActivity extends MvpActivity<BuyCoursePresenter> implements BuyCourseView {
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
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_course_outline_one)
    ImageView ivCourseOutLineOne;
    @BindView(R.id.iv_course_outline_two)
    ImageView ivCourseOutLineTwo;
    //课程实体
    private BookModelItem mCourseModel;

    @Override
    public int getContentViewId() {
        return R.layout.activity_buy_courese;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        int gradeId = LoginAccountInfo.getInstance().load().getGradeId();
        // A grade id of 0 keeps whatever images the layout sets. An id of 1 or 2 picks the
        // kindergarten or primary-school pair, and any other value, negatives included, picks the
        // middle-school pair.
        if (gradeId == 0) {
        } else if (gradeId == 1) {
            ivCourseOutLineOne.setImageResource(R.mipmap.icon_kindergarten_one);
            ivCourseOutLineTwo.setImageResource(R.mipmap.icon_kindergarten_two);
        } else if (gradeId == 2) {
            ivCourseOutLineOne.setImageResource(R.mipmap.icon_primary_school_one);
            ivCourseOutLineTwo.setImageResource(R.mipmap.icon_primary_school_two);
        } else {
            ivCourseOutLineOne.setImageResource(R.mipmap.icon_middle_school_one);
            ivCourseOutLineTwo.setImageResource(R.mipmap.icon_middle_school_two);
        }
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setText("购买课程包");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_pay})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btPay) && mCourseModel != null) {
            mvpPresenter.buyCourse(mCourseModel);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Each level of the extras is checked before use, so a missing extras bundle, inner bundle
        // or course_model entry leaves mCourseModel null and the views as the layout sets them.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mCourseModel = (BookModelItem) bundle.getSerializable("course_model");
                if (mCourseModel != null) {
                    GlideUtils.loadThumb(mActivity, mCourseModel.getBanner(), ivPicture);
                    GlideUtils.loadCourseCover(mActivity, mCourseModel.getCover(), ivCourse);
                    tvCourseName.setText(mCourseModel.getName());
                    tvCourseDescription.setText(mCourseModel.getDescription());
                    // Both prices are shown as their plain string form after a ¥ sign, with no
                    // formatting added here.
                    tvPrice.setText("¥" + mCourseModel.getSalePrice());
                    tvOriginalPrice.setText("¥" + mCourseModel.getMarketPrice());
                    // Strike-through is added to the paint's existing flags.
                    tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        }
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
    public void getPayParamsSuccess(PayModel.Object params) {
        // Every field of the presenter's pay parameters is copied into the builder, except the
        // package value, which is the fixed string Sign=WXPay and does not come from the server.
        WXPayUtils.WXPayBuilder wxPayBuilder = new WXPayUtils.WXPayBuilder()
                .setAppId(params.getAppId())
                .setPartnerId(params.getPartnerId())
                .setPrepayId(params.getPrepayId())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(params.getNonceStr())
                .setTimeStamp(params.getTimeStamp())
                .setSign(params.getSign());
        // The built request is handed to toWXPayNotSign together with the same app id that went
        // into the builder.
        wxPayBuilder.build().toWXPayNotSign(mActivity, params.getAppId());
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true opts this screen into event bus delivery, which onReceiveEvent depends
        // on.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // The base handling runs first. Event code 1006 then closes the screen, and it is the only
        // code this class acts on.
        if (eventMessage.getCode() == 1006) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }
}
