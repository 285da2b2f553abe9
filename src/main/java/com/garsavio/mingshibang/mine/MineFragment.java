/*
 * Builds the profile tab. It has a title bar with a settings button, the user's avatar, name,
 * activity and rank figures, and entries that route to coupons, purchased courses, agreements and
 * settings. onResume refreshes the account fields and the notification icon from stored data each
 * time the tab comes back. When the stored login flag is set, it also asks MinePresenter for
 * profile figures, which come back through getMineInfoSuccess. A single onClick serves every
 * clickable view by comparing the tapped view with the bound fields.
 */
package com.garsavio.mingshibang.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.base.MvpFragment;
import com.garsavio.mingshibang.mine.mvp.model.MineModel;
import com.garsavio.mingshibang.mine.mvp.presenter.MinePresenter;
import com.garsavio.mingshibang.mine.mvp.view.MineView;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.weight.CustomDialog;
import com.garsavio.mingshibang.weight.CustomSingleButtonDialog;
import com.garsavio.mingshibang.weight.SettingDialog;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

public class MineFragment extends MvpFragment<MinePresenter> implements MineView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_right)
    ImageView ivTitleBarRight;
    @BindView(R.id.iv_user_avatar)
    RoundedImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_have_buy_course)
    TextView tvHaveBuyCourse;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.ll_user_data)
    LinearLayout llUserData;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.v_status_bar)
    View vStatusBar;

    /**
     * Takes no arguments; the content is read from stored account state in onResume.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the placeholder view to the status bar height, so the blue title bar below it is
        // not drawn under the system icons.
        ImmersionBar.setStatusBarView(mActivity, vStatusBar);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * The left icon stays as the layout has it; only the title, the colors and the settings icon
     * on the right are set here.
     */
    private void initTitleView() {
        tvTitleBarTitle.setText("我的");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.blue_5192FF));
        ivTitleBarRight.setImageResource(R.mipmap.icon_setting);
    }

    @OnClick({R.id.iv_title_bar_right,R.id.tv_coupon, R.id.tv_have_buy_course, R.id.iv_switch,
            R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.ll_user_data})
    public void onClick(View view) {
        // Each branch compares against a bound field. A view missing from the annotation's id list
        // never reaches this method.
        if (view.equals(ivTitleBarRight)){
            // 设置弹框
            SettingDialog settingDialog = new SettingDialog(mActivity);
            settingDialog.gravity(Gravity.BOTTOM);
            settingDialog.animType(BaseDialog.AnimInType.BOTTOM);
            settingDialog.setCancelable(true);
            settingDialog.setTvEditDataOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    settingDialog.dismiss();
                    pushActivity("/app/setting");
                }
            });
            settingDialog.setTvLogOutOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    settingDialog.dismiss();
                    // 退出登录
                    CustomDialog customDialog = new CustomDialog(mActivity);
                    customDialog.setTitle("确定退出登录?");
                    customDialog.setNegativeTitle("取消");
                    customDialog.setPositiveTitle("确定");
                    customDialog.setOnNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 退出聊天室
                            customDialog.dismiss();
                            // Teardown runs in this order: chat logout, then stored preferences
                            // and account data are wiped, every open activity is finished, and the
                            // shared static Retrofit reference is dropped. Only then is the login
                            // route pushed, so none of the old session remains in these stores
                            // when it opens.
                            MessageManagerUtils.logout();
                            // 清除账号信息
                            AppSharedPreferencesUtils.getInstance().clear();
                            LoginAccountInfo.getInstance().logout();
                            AppActivityManager.getInstance().killAllActivity();
                            MyAppClient.mRetrofit = null;
                            pushActivity("/app/login_TX_login");
                        }
                    });
                    customDialog.show();
                }
            });
            settingDialog.setTvCancelAccountOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    settingDialog.dismiss();
                    // 弹框提示
                    CustomSingleButtonDialog dialog = new CustomSingleButtonDialog(mActivity);
                    dialog.animType(BaseDialog.AnimInType.CENTER);
                    dialog.gravity(Gravity.CENTER);
                    dialog.setCancelable(true);
                    dialog.show();
                }
            });
            settingDialog.setTvCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    settingDialog.dismiss();
                }
            });
            settingDialog.show();
        }else if (view.equals(ivSwitch)) {
            // 跳转到系统设置界面
            UIUtil.gotoSet(mActivity);
        } else if (view.equals(tvCoupon)) {
            // 跳转到我的优惠券
            Bundle bundle = new Bundle();
            // package_id goes in as the string "0", not a number, so the receiving screen has to
            // read it with getString.
            bundle.putString("package_id", "0");
            pushActivity("/app/my_coupon", bundle);
        } else if (view.equals(tvHaveBuyCourse)) {
            // 跳转到已购课程
            pushActivity("/app/have_buy_course");
        } else if (view.equals(tvUserAgreement)) {
            // 跳转到用户协议
            pushActivity("/app/user_agreement");
        } else if (view.equals(tvPrivacyPolicy)) {
            // 跳转到隐私政策
            pushActivity("/app/privacy_policy");
        }else if (view.equals(llUserData)){
            // 跳转到设置界面
            pushActivity("/app/setting");
        }
    }

    @Override
    public void getMineInfoSuccess(MineModel.Object object) {
        // Fills only the activity and rank labels from the returned user. The avatar and name come
        // from stored account data in onResume instead.
        tvActive.setText(object.getUser().getLively());
        tvRank.setText(object.getUser().getRank());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so account changes saved while another screen was open show
        // when the user returns.
        UserInfo userInfo = LoginAccountInfo.getInstance().load();
        // A visitor has no account: a tap on this tab resumes it for a moment before Home sends
        // the visitor to sign in.
        if (userInfo != null) {
            GlideUtils.loadUserAvatar(mActivity, userInfo.getAvatar(), ivUserAvatar);
            tvUserName.setText(userInfo.getNickname());
        }
        // 判断是否打开通知消息
        if (UIUtil.isNotificationEnabled(mActivity)) {
            ivSwitch.setImageResource(R.mipmap.icon_push_open);
        } else {
            ivSwitch.setImageResource(R.mipmap.icon_push_close);
        }
        // 获取个人信息
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()){
            mvpPresenter.getMineInfo();
        }
    }
}
