/*
 * Shows the launch screen and decides where to go next. initData first reads an optional nested
 * "bundle" extra and keeps the conversation info when its from_type is "chat". If the privacy
 * policy was already accepted, then after two seconds it opens HomeActivity for a logged-in user
 * or TXLoginActivity otherwise, and closes itself. HomeActivity gets the chat data and a stored
 * mini-app flag. Otherwise a non-cancellable policy dialog decides: declining closes all
 * activities, while accepting stores the choice, starts the OAID and analytics setup, then
 * navigates the same way.
 */
package com.garsavio.mingshibang.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.garsavio.mingshibang.MSBApplication;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpActivity;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.login.TXLoginActivity;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.utils.GetOaidUtils;
import com.garsavio.mingshibang.weight.PrivacyPolicyDialog;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

/**
 * 启动页Page
 */
@Route(path = "/app/splash")
public class SplashActivity extends MvpActivity {
    /**
     * Empty until initData reads from_type; only the value "chat" changes what is forwarded.
     */
    private String mFromType = "";
    private ConversationInfo mConversationInfo;
    /**
     * Read only in the delayed task, after it has been overwritten from shared preferences, so the
     * initial true is never used.
     */
    private Boolean is_show_mini_app=true;
    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registers with AppActivityManager, the same manager that is later asked to kill
        // SplashActivity by class or to kill every activity.
        AppActivityManager.getInstance().addActivity(this);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            Bundle bundle = extras.getBundle("bundle");
            if (bundle != null) {
                // A missing from_type gives null, which simply fails the later "chat" comparisons.
                mFromType = bundle.getString("from_type");
                if("chat".equals(mFromType)){
                    // Read only for chat launches, so mConversationInfo stays null otherwise.
                    mConversationInfo = (ConversationInfo) bundle.getSerializable("conversation_info");
                }
            }
        }
        if (AppSharedPreferencesUtils.getInstance().getIsAgreePrivacyPolicy()) {
            // A Handler created on this thread runs the navigation 2000 ms later, which holds the
            // splash on screen for two seconds.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    SharedPreferences sharedPreferences=getSharedPreferences("showapp", Context.MODE_PRIVATE);
                    // A missing key counts as false, so HomeActivity gets show_miniapp false
                    // unless the "showapp" preferences say otherwise.
                    is_show_mini_app=sharedPreferences.getBoolean("is_show_miniapp",false);
                    //用户已经登录，则跳转到app主页面，否则跳转至登录页面
                    if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
                        //跳转到主页面
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        Bundle bundle = new Bundle();
                        // For example, a chat launch forwards from_type "chat" plus the
                        // conversation, while any other launch sends only show_miniapp.
                        if ("chat".equals(mFromType)) {
                            bundle.putString("from_type", mFromType);
                            bundle.putSerializable("conversation_info", mConversationInfo);
                        }
                        //是否展示小程序标识
                        bundle.putBoolean("show_miniapp",is_show_mini_app);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        //跳转到登录页面
                        startActivity(new Intent(SplashActivity.this, TXLoginActivity.class));
                    }
                    // Runs after either startActivity call, so the splash does not stay behind the
                    // next screen.
                    AppActivityManager.getInstance().killActivity(SplashActivity.class);
                }
            }, 2000);
        } else {
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(mActivity);
            privacyPolicyDialog.animType(BaseDialog.AnimInType.CENTER);
            privacyPolicyDialog.gravity(Gravity.CENTER);
            // Not cancellable, so the dialog can only be left through its buttons.
            privacyPolicyDialog.setCancelable(false);
            privacyPolicyDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes every activity registered with the manager.
                    AppActivityManager.getInstance().killAllActivity();
                }
            });
            privacyPolicyDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyPolicyDialog.dismiss();
                    // Stored first so later launches take the delayed branch instead of showing
                    // the dialog again.
                    AppSharedPreferencesUtils.getInstance().setIsAgreePrivacyPolicy(true);
                    // On this path the SDK setup runs only after consent; the delayed branch does
                    // none of it.
                    GetOaidUtils.getInstance().initOaidSdk(SplashActivity.this);
                    // 友盟统计初始化
                    UMConfigure.init(SplashActivity.this, "YOUR_UMENG_APPKEY", AnalyticsConfig.getChannel(MSBApplication.getContext()), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
                    UMConfigure.setLogEnabled(false);
                    //设置页面统计
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                    //用户已经登录，则跳转到app主页面，否则跳转至登录页面
                    if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
                        //跳转到主页面
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        Bundle bundle = new Bundle();
                        // Here the bundle is attached only for chat launches, and show_miniapp is
                        // then always true rather than read from preferences.
                        if ("chat".equals(mFromType)) {
                            bundle.putString("from_type", mFromType);
                            bundle.putSerializable("conversation_info", mConversationInfo);
                            bundle.putBoolean("show_miniapp",true);
                            intent.putExtra("bundle", bundle);
                        }
                        startActivity(intent);
                        AppActivityManager.getInstance().killActivity(SplashActivity.class);
                    } else {
                        //跳转到登录页面
                        Intent intent = new Intent(SplashActivity.this, TXLoginActivity.class);
                        startActivity(intent);
                        AppActivityManager.getInstance().killActivity(SplashActivity.class);
                    }
                }
            });
            privacyPolicyDialog.setOnTvUserAgreementListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the agreement route; the dialog is not dismissed here.
                    pushActivity("/app/user_agreement");
                }
            });
            privacyPolicyDialog.setOnTvPrivacyPolicy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pushActivity("/app/privacy_policy");
                }
            });
            privacyPolicyDialog.show();
        }
    }

    /**
     * 禁用返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this returns false without reaching super, which skips the superclass
        // back handling on the splash; all other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
