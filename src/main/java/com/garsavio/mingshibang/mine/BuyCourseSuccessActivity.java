/*
 * Shows the details of a purchased course and lets the user share it. initView sets up the title
 * bar and hands the scroll content to loadDataLayout. initData reads instance_id and produce_id
 * from a nested "bundle" extra, then asks the presenter for product info after switching to the
 * loading state. The presenter replies through getProduceInfoSuccess, which stores the course
 * model and fills the views, or through requestFailure, which shows the error. shareCourse later
 * reads that stored model, so sharing does nothing until a successful reply has arrived.
 */
package com.garsavio.mingshibang.mine;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpActivity;
import com.garsavio.mingshibang.common.mvp.model.ShareModelItem;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.ProduceInfoModel;
import com.garsavio.mingshibang.mine.mvp.presenter.BuyCourseSuccessPresenter;
import com.garsavio.mingshibang.mine.mvp.view.BuyCourseSuccessView;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.weight.ShareDialog;
import com.garsavio.mingshibang.wxapi.WxShareUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

/**
 * 购买课程成功界面
 *
 */
@Route(path = "/app/buy_course_success")
public class BuyCourseSuccessActivity extends MvpActivity<BuyCourseSuccessPresenter> implements BuyCourseSuccessView {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.sv_content)
    ScrollView svContent;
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
    @BindView(R.id.bt_share)
    Button btShare;
    @BindView(R.id.iv_share_one)
    ImageView ivShareOne;
    @BindView(R.id.iv_share_two)
    ImageView ivShareTwo;

    /**
     * Stays an empty string when the nested bundle is absent, and no request is sent then. If the
     * bundle exists but lacks the key, bundle.getString returns null and this becomes null.
     */
    private String mInstanceId = "";//课程实例id
    private String mProduceId = "";//产品id
    /**
     * Set only from the presenter's reply, so it is null before that reply or when the reply
     * carried no result. shareCourse checks it before building a dialog.
     */
    private BookModelItem mCourseModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitleView();

        // Gives loadDataLayout the scroll view, whose visibility its later showLoading,
        // showSuccess and showError calls govern.
        loadDataLayout.setBindView(svContent);
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setText("购买成功");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    @Override
    public void initData() {
        super.initData();
        // The ids come inside a Bundle stored under the key "bundle", not as top-level extras. If
        // either level is missing, no request is made and the loading state is never shown.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mInstanceId = bundle.getString("instance_id");
                mProduceId = bundle.getString("produce_id");
                sendRequest();
            }
        }
    }

    private void sendRequest() {
        // The loading state comes first so that either reply callback can replace it with content
        // or an error.
        loadDataLayout.showLoading();
        mvpPresenter.getProduceInfo(mInstanceId, mProduceId);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_share, R.id.iv_share_one, R.id.iv_share_two})
    public void onClick(View view) {
        // The three share controls all lead to the same shareCourse call, and the back arrow
        // closes the screen through AppActivityManager.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btShare)) {
            shareCourse();
        } else if (view.equals(ivShareOne)) {
            shareCourse();
        } else if (view.equals(ivShareTwo)) {
            shareCourse();
        }
    }

    /**
     * Each tap builds a new dialog, but only when the course and its share data are present. A tap
     * before a successful reply, or on a course without share data, is silently ignored.
     */
    private void shareCourse() {
        if (mCourseModel != null && mCourseModel.getShare() != null) {
            ShareModelItem shareModelItem = mCourseModel.getShare();
            final ShareDialog shareDialog = new ShareDialog(mActivity);
            shareDialog.gravity(Gravity.BOTTOM);
            shareDialog.animType(BaseDialog.AnimInType.BOTTOM);
            shareDialog.setCancelable(true);
            shareDialog.setTvShareWechatOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before sharing starts, so it does not stay open over
                    // the share flow.
                    shareDialog.dismiss();
                    // The WeChat option passes 1 as the third argument and the friend option
                    // passes 2; the two calls are otherwise identical and send the same URL,
                    // title, description and image.
                    WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", 1, shareModelItem.getUrl(), shareModelItem.getTitle(), shareModelItem.getDescription(), shareModelItem.getImage());
                }
            });
            shareDialog.setTvShareWechatFriendOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareDialog.dismiss();
                    WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", 2, shareModelItem.getUrl(), shareModelItem.getTitle(), shareModelItem.getDescription(), shareModelItem.getImage());
                }
            });
            shareDialog.show();


        }
    }

    @Override
    protected void initImmersionBar() {
        // A white status bar with darkened icons matches the white title bar set in initTitleView.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_buy_course_success;
    }

    @Override
    public void getProduceInfoSuccess(ProduceInfoModel model) {
        // Switches to content before the null check, so a reply with no result still shows the
        // content area with the layout's default text.
        loadDataLayout.showSuccess();
        mCourseModel = model.getResult();
        if (mCourseModel != null) {
            GlideUtils.loadCourseCover(mActivity, mCourseModel.getCover(), ivCourse);
            tvCourseName.setText(mCourseModel.getName());
            tvCourseDescription.setText(mCourseModel.getDescription());
            // Prices are shown as returned, prefixed with the yuan sign; a sale price of 99
            // becomes "¥99".
            tvPrice.setText("¥" + mCourseModel.getSalePrice());
            tvOriginalPrice.setText("¥" + mCourseModel.getMarketPrice());
            // The strike-through bit is ORed into the existing paint flags so the other flags stay
            // set, and it marks the market price as the crossed-out original.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public void requestFailure(int errorCode, String errorMes) {
        super.requestFailure(errorCode, errorMes);
        // After the base class handles the failure, the server's message replaces the loading
        // state.
        loadDataLayout.showError(errorMes);
    }
}
