/*
 * Runs the phone-number login screen. initView builds a tappable agreement sentence and a watcher
 * that enables the verify-code button only at 11 characters. onClick checks the agreement checkbox
 * and StringUtils.isPhone before passing the trimmed number to mvpPresenter.getVerifyCode. The
 * LoginView callback getVerifyCodeSuccess then opens the code-entry route with the number in a
 * bundle. The remaining methods ask for SMS-read permission under request code 1007 and offer the
 * app settings screen when that permission is permanently refused.
 */
package com.garsavio.mingshibang.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.account.mvp.presenter.LoginPresenter;
import com.garsavio.mingshibang.account.mvp.view.LoginView;
import com.garsavio.mingshibang.base.MvpPermissionActivity;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/app/login")
public class LoginActivity extends MvpPermissionActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;//手机号输入框

    @BindView(R.id.bt_get_verify_code)
    Button btVerifyCode;//获取验证码

    @BindView(R.id.rl_cb_user_agreement)
    RelativeLayout rl_cb_user_agreement;// 同意用户协议布局

    @BindView(R.id.cb_user_agreement)
    CheckBox cbUserAgreement;//同意用户协议按钮

    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;//用户协议

    @BindView(R.id.button_tx_login)
    TextView tvTXLogin ;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 设置用户协议
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span offsets below index into this exact 25-character string: 《 sits at 12 and 》 at
        // 17, giving end-exclusive 12..18 for 《用户协议》, and 19..25 covers 《隐私政策》 up to the end, so
        // editing the sentence means recomputing both pairs.
        builder.append("我已详细阅读并同意名师帮《用户协议》与《隐私政策》");
        // 用户协议点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the route path that UserAgreementActivity registers with @Route.
                pushActivity("/app/user_agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling first, and the two calls after it
                // override the color and underline, so they must stay after it.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mActivity, R.color.blue_317EFF));
                ds.setUnderlineText(false);
            }
        }, 12, 18, 0);// 第2个参数是开始位置，第3个参数是结束位置
        // 隐私政策点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the route path that PrivacyPolicyActivity registers with @Route.
                pushActivity("/app/privacy_policy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mActivity, R.color.blue_317EFF));
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, 19, 25, 0);// 第2个参数是开始位置，第3个参数是结束位置

        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so neither
        // link would respond.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setText(builder, TextView.BufferType.SPANNABLE);
        // 设置点击用户协议文字背景色
        tvUserAgreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));

        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the raw, untrimmed length is checked, so a leading space plus ten digits
                // also enables the button; the real format check is StringUtils.isPhone in
                // onClick.
                if (s.length()==11) {
                    btVerifyCode.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                    // Clickability changes together with the colors, so a grey button also ignores
                    // taps and a blue one accepts them.
                    btVerifyCode.setClickable(true);
                    btVerifyCode.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.round_corner_8_blue_5192ff));
                } else {
                    btVerifyCode.setTextColor(ContextCompat.getColor(mActivity,R.color.white_40));
                    btVerifyCode.setClickable(false);
                    btVerifyCode.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.round_corner_8_grey_e2e5e9));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * All three bound views arrive here, and each branch compares against a bound field; this
     * works because the binding stores in each field the same View it attaches the listener to.
     */
    @OnClick({R.id.bt_get_verify_code, R.id.rl_cb_user_agreement, R.id.button_tx_login })
    public void onClick(View v) {
        if (v.equals(btVerifyCode)) {
            // The agreement must be accepted before the number is even read; the toast is the only
            // feedback and no request is made.
            if (!cbUserAgreement.isChecked()) {
                ToastUtils.showToast(mActivity, "请先阅读并同意协议");
            } else {
                if (etPhoneNumber != null) {
                    // Trimmed here, unlike the watcher's length check, so surrounding spaces do
                    // not fail isPhone.
                    String PhoneNumber = etPhoneNumber.getText().toString().trim();
                    if (!StringUtils.isPhone(PhoneNumber)) {
                        ToastUtils.showToast(mActivity, "手机号格式不正确");
                    } else {
                        mvpPresenter.getVerifyCode(PhoneNumber);
                    }
                }
            }
        } else if (v.equals(rl_cb_user_agreement)) {
            // A tap anywhere in the row flips the checkbox, so the whole row works as its hit
            // area.
            cbUserAgreement.setChecked(!cbUserAgreement.isChecked());
        } else if (v.equals(tvTXLogin)) {
            pushActivity("/app/login_TX_login" );
        }
    }

    /**
     * 设置沉浸式栏的view
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)// 设置标题栏全屏,使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.app_background)
                .statusBarDarkFont(true, 0.2f)// 设置状态栏字体颜色为黑色
                .init();
    }

    /**
     * The receiving screen must read the number under the same "phone_number" key.
     */
    @Override
    public void getVerifyCodeSuccess(String phoneNumber) {// 获取验证码成功
        Bundle bundle = new Bundle();
        bundle.putString("phone_number", phoneNumber);
        pushActivity("/app/input_verify_code", bundle);
    }

    // 动态获取申请读取短信权限
    @AfterPermissionGranted(1007)
    public void requestReadSMSPermission() {
        // Asks only when the permission is missing; 1007 must match the @AfterPermissionGranted
        // value so that EasyPermissions calls this method again once the user grants it.
        if (!EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.readSMSPermission)) {
            EasyPermissions.requestPermissions(
                    this,
                    mActivity.getResources().getString(R.string.app_name) + "需要读取短息权限，方便获取验证码",
                    1007,
                    AppPermissionUtils.readSMSPermission
            );
        }
    }

    //读取短信 权限 请求成功后
    @Override
    public void permissionGranted(int requestCode) {

    }

    @Override
    public void permissionDenied(int requestCode) {

    }

    @Override
    public void permissionPermanentRefused(int requestCode) {
        // Only request 1007 gets the settings dialog; other request codes are ignored.
        if (requestCode == 1007) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("提示")
                    .setRationale(mActivity.getResources().getString(R.string.app_name) + "需要读取短息权限，方便获取验证码,请打开app设置界面修改权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onActivityResultForAppSetting() {
        // 判断权限
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.readSMSPermission)) {
            // Runs after returning from the app settings screen. The SMS request is repeated only
            // when the SMS permission is held.
            requestReadSMSPermission(); // 动态获取申请读取短信权限
        }
    }
}
