/*
 * Lets the user type the SMS code sent to the number passed in under phone_number, and signs in
 * with it. The sign-in button hands the number and the trimmed code to InputVerifyCodePresenter,
 * which saves the account and then calls verifySMSCodeSuccess. Failures fall through to the base
 * class's toast. On success the tracked screens are closed, and either home or the exam choice
 * opens, depending on classId.
 */
package com.garsavio.mingshibang.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.account.mvp.presenter.InputVerifyCodePresenter;
import com.garsavio.mingshibang.account.mvp.view.InputVerifyCodeView;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.base.MvpActivity;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;

/**
 * 输入验证码: checks the code sent to phone_number and signs the account in. Like the other sign-in
 * ends, classId 1 goes home and any other account goes through the onboarding first.
 */
@Route(path = "/app/input_verify_code")
public class InputVerifyCodeActivity extends MvpActivity<InputVerifyCodePresenter> implements InputVerifyCodeView {

    private String mPhoneNumber;

    @Override
    public int getContentViewId() {
        return R.layout.activity_input_verify_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Null when the screen was opened without a bundle.
        mPhoneNumber = bundle == null ? null : bundle.getString("phone_number");
        ((TextView) findViewById(R.id.tv_title_bar_title)).setText("输入验证码");
        ((TextView) findViewById(R.id.tv_phone_number)).setText("验证码已发送至 " + mPhoneNumber);
        ImageView ivTitleBarLeft = findViewById(R.id.iv_title_bar_left);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        ivTitleBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppActivityManager.getInstance().killActivity(InputVerifyCodeActivity.this);
            }
        });
        final EditText etVerifyCode = findViewById(R.id.et_verify_code);
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text at click time and trims the spaces around it; an empty code is
                // still sent.
                mvpPresenter.verifySMSCode(mPhoneNumber, etVerifyCode.getText().toString().trim());
            }
        });
    }

    @Override
    public void verifySMSCodeSuccess(UserInfo userInfo) {
        // Clears the Retrofit instance held in MyAppClient once the new account has been saved.
        MyAppClient.mRetrofit = null;
        Intent intent;
        // classId 1 means the account has finished onboarding. It is marked signed in and sent
        // home with show_miniapp false in the "bundle" extra. Any other account starts onboarding
        // at the exam choice, and the login flag is not set yet.
        if (userInfo.getClassId() == 1) {
            AppSharedPreferencesUtils.getInstance().setIsLogin(true);
            intent = new Intent(this, HomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_miniapp", false);
            intent.putExtra("bundle", bundle);
        } else {
            intent = new Intent(this, ChooseSubjectActivity.class);
        }
        // Closes the screens AppActivityManager tracks before the next screen starts.
        AppActivityManager.getInstance().killAllActivity();
        startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.app_background)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
