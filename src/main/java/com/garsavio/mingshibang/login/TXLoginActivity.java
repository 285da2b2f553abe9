/*
 * Drives carrier one-tap login for this screen through the RichAuth SDK. initView starts a
 * pre-login. If it succeeds, a worker thread builds the authorization page and opens it with
 * login. If it fails, the user gets a toast and is sent to the "/app/login" route. A token from
 * the SDK is paired with the carrier name that getContentView stored in the static CARRIER field
 * and handed to the presenter. TXLoginSuccess then routes the user by class id, either to
 * HomeActivity or to the "/app/miniapp" route.
 */
package com.garsavio.mingshibang.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.base.MvpActivity;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.login.mvp.presenter.TXLoginPresenter;
import com.garsavio.mingshibang.login.mvp.view.TXLoginView;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppConst;

import org.json.JSONObject;

/**
 * The Route path lets ARouter navigation open this activity by the string "/app/login_TX_login".
 */
@Route(path = "/app/login_TX_login")
public class TXLoginActivity extends MvpActivity<TXLoginPresenter> implements TXLoginView {


    private TextView mMainVersionsTv;
    private EditText mInputNumberEt;
    private Button mNumberVerifyBtn;
    private TextView mMainTokenTv;
    private Button mMainOpenLoginBtn;
    /**
     * Screen size copied from AppConst in initView; being static, every instance shares the latest
     * values, which set the button and privacy offsets in getToken.
     */
    private static int mScreenHeight;
    private static int mScreenWidth;
    /**
     * Carrier name sent with the token: getContentView writes "mobile", "unicom" or "telecom" and
     * onTokenSuccessResult reads it. Being static it outlives the activity, and an operator code
     * outside 1 to 3 leaves the value it already held, empty on first use.
     */
    private static String CARRIER = "";
    private static final int CHANNEL_INDEX = 1;


    @Override
    public int getContentViewId() {
        return R.layout.activity_tx_login_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Pre-login starts right after the base setup; its callbacks, not this method, carry the
        // flow on to getToken or to the fallback route.
        preLogin();
        mScreenHeight = AppConst.SCREEN_HEIGHT;
        mScreenWidth = AppConst.SCREEN_WIDTH;

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false)
                .statusBarColor(R.color.app_background)
                .statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Asks the SDK to prepare one-tap login. Success continues on a new thread with getToken.
     * Failure shows a prompt to enable the network or insert a SIM card and pushes the
     * "/app/login" route instead.
     */
    private void preLogin() {
        RichAuth.getInstance().preLogin(this, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                RichLogUtil.e("预登录成功");

                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        getToken();
                    }
                }.start();
            }

            @Override
            public void onPreLoginFailure(String msg) {
                RichLogUtil.e("预登录失败:" + msg);
                Toast.makeText(TXLoginActivity.this, "请开启网络或插入sim卡", Toast.LENGTH_SHORT).show();
                pushActivity("/app/login");
            }
        });
    }

    /**
     * Builds the custom content for the authorization page. The layout is inflated against a
     * full-screen RelativeLayout only to resolve its layout parameters, and attachToRoot is false,
     * so the returned view has no parent and can be handed to the builder. It also records the
     * carrier for the later token request and makes the other-way control close the page and push
     * "/app/login".
     */
    private View getContentView(Context context, int Layout) {
        // 自定义一个全屏的父布局
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(params);

        // 创建一个布局来容纳主内容
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout contentRelativeLayout = (RelativeLayout) inflater.inflate(Layout, relativeLayout, false);

        // 运营商类型：1移动 2联通 3电信
        switch (RichAuth.getInstance().getOperatorType(this)){
            case "2":
                CARRIER= "unicom";
                break;
            case "1":
                CARRIER= "mobile";
                break;
            case "3":
                CARRIER= "telecom";
                break;
        }
        contentRelativeLayout.findViewById(R.id.TX_login_other_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichAuth.getInstance().closeOauthPage();
                pushActivity("/app/login");
            }
        });

        return contentRelativeLayout;
    }

    /**
     * Runs on the worker thread started in preLogin. It configures the page, then calls login,
     * whose TokenCallback carries the outcome. Only onTokenSuccessResult continues the login; the
     * other callbacks log or show a toast.
     */
    private void getToken() {
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder(); // 创建授权页面全屏布局对象
        //top布局，在native图层
        builder.setAuthContentView(getContentView(this, R.layout.activity_txlogin));
        builder.setStatusBar(Color.TRANSPARENT, true);// 设置状态栏，这里代表跟随系统背景色、黑色字体
        builder.setFitsSystemWindows(true);// 设置状态栏沉浸式，默认为false
        builder.setNumberColor(Color.parseColor("#333333"));//设置手机号字体颜色
        builder.setNumberSize(18, true);// 设置手机号额外参数,true表示加粗
        builder.setNumberOffsetX(0);// 设置手机号相对于X轴偏移量 负数X轴偏左
        builder.setNumFieldOffsetY(250);// 设置手机号相对于Y轴偏移量
        builder.setLoginBtnBg(R.mipmap.txlogin_button_bg);// 设置验证按钮背景 selector文件或图片,selector文件：按下(图片/颜色)，默认(图片/颜色)
        builder.setLoginBtnText("一键登录");
        builder.setLoginBtnTextSize(16);// 设置验证按钮字符大小 sp
        builder.setLoginBtnTextBold(false);// 设置验证按钮字符粗体
        builder.setLoginBtnWidth(300);// 设置验证按钮长度 dp
        builder.setLoginBtnHight(50);// 设置验证按钮高度 dp
        builder.setLoginBtnTextColor(Color.WHITE);  // 设置验证按钮字符颜色


        // The offset scales with screen height: on a 1920-pixel-high screen this is 1920 / 5 =
        // 384.
        builder.setLogBtnOffsetY(mScreenHeight / 5);// 设置一键登录字体相对于Y轴偏移量
        builder.setLogBtnMarginLeft(30);// 设置验证按钮左边距离屏幕左边宽度 左负右正
        builder.setLogBtnMarginRight(30);// 设置验证按钮右边距离屏幕左边宽度 左负右正
        builder.setProtocolSelected(false);//协议是否选中，不选中则弹出提示，并且不会调用本机号码验证登录
        builder.setCheckTipText("请勾选同意服务条款");
        builder.setProtocol("用户协议", "https://app.example/help/agreement");//用户协议标题及用户协议链接
        builder.setSecondProtocol("名师帮隐私政策", "https://app.example/help/privacy");//第三方隐私链接及隐私名称
        builder.setPrivacyContentText("阅读并同意$$运营商条款$$和用户协议和名师帮隐私政策");///隐私协议内容描述 $$运营商条款$$ 特定符号不能改动
        builder.setPrivacyBookSymbol(true);// 设置协议是否加书名号 true 加上
        builder.setPrivacyAnimationBoolean(true);// 设置协议checkbox是否开启动画
        builder.setPrivacyColor(0xff317eff, 0xff999999);  // 设置两段颜色；第一段非点击区域颜色，第二段点击区域颜色

        // Also height-based: on the same 1920-pixel screen this is 1920 / 6 = 320.
        builder.setPrivacyOffsetY(mScreenHeight / 6);// 设置隐私一条协议，相对于y轴偏移量,默认span以下纬度
        builder.setPrivacyMarginLeft(20);// 设置隐私相对于屏幕左边底部偏移量，左负右正
        builder.setPrivacyMarginRight(30);// 设置隐私相对于屏幕左边底部偏移量，左负右正
        builder.setPrivacyTextSize(12);// 设置协议文字字体
        builder.setClauseBaseColor(0xff666666);  //设置协议前文字颜色
        builder.setClauseColor(0xff0085d0);   // 设置协议文字颜色
        builder.setIsGravityCenter(false);//默认false 勾选框和文字是否居中显示；false 视为勾选框位于第一行的左边；反之是居中
        builder.setCheckBoxLocation(1);// 设置勾选框位置 居左0 居右1
        builder.setCheckBoxImageWidth(18);// 复选框选中图片大小 dp
        builder.setCheckBoxImageheight(18);// 复选框选中图片大小 dp
        builder.setPrivacyNavBgColor(Color.BLUE);  // 隐私页面导航栏背景颜色
        builder.setPrivacyNavTextColor(Color.BLUE);// 隐私页面导航栏文字颜色
        builder.setPrivacyNavTextSize(15); // 隐私页面导航栏文字大小

        builder.setPrivacyNavReturnBackClauseLayoutResID(R.layout.title_layout); //协议页面标题栏自定义视图
        builder.setAutoClosAuthPage(true);//H5隐私协议和用户协议，点击s返回是否自动关闭授权页默认false
        builder.setAppLanguageType(0);  // 要显示语言切换布局 0中文  1英文 2跟随系统

        UIConfigBuild uiConfigBuild = builder.build();

        RichAuth.getInstance().login(this, new TokenCallback() {
            @Override
            public void onOtherLoginWayResult() {
                RichLogUtil.e("使用其他方式登录回调");
            }

            @Override
            public void onBackPressedListener() {
                RichLogUtil.e("返回按钮点击回调");
            }

            @Override
            public void onTokenSuccessResult(String token, String openID) {
                RichLogUtil.e("token:" + token);
                // The token goes out with the carrier captured when the page content was built;
                // openID is not passed on.
                getTXloginSuccess(token,CARRIER);
            }

            @Override
            public void onTokenFailureResult(String msg) {
                RichLogUtil.e("onTokenFailureResult" + msg);
                if (mMainTokenTv != null) {
                    mMainTokenTv.setText("token获取失败:" + msg);
                }
                Toast.makeText(TXLoginActivity.this, "登陆失败请检查网络", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onLoginClickStart(Context context, JSONObject jsonObject) {
                RichLogUtil.e("onLoginClickStart");

            }

            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                RichLogUtil.e("onLoginClickComplete");
            }

            /**
             * 设置授权页勾选框和登录按钮的监听
             */
            @Override
            public void onCheckboxChecked(Context context, JSONObject jsonObject) {
                RichLogUtil.e("设置授权页勾选框和登录按钮的监听事件");
                // Reminds the user to accept the agreements, which start unchecked because of
                // setProtocolSelected(false) above.
                Toast.makeText(TXLoginActivity.this, "请先阅读并同意协议", Toast.LENGTH_SHORT).show();
            }
        }, uiConfigBuild);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any authorization page still open whenever this activity returns to the
        // foreground, for example after coming back from another screen.
        RichAuth.getInstance().closeOauthPage();
    }

    @Override
    public void TXLoginSuccess(UserInfo userInfo) {
        // A class id of 1 completes login here. The shared Retrofit reference is cleared, the
        // login flag is saved, and HomeActivity is started with a bundle whose "show_miniapp" flag
        // is true. This activity is then finished through AppActivityManager. Any other class id
        // goes to the "/app/miniapp" route instead.
        if (userInfo.getClassId()==1){
            MyAppClient.mRetrofit = null;
            AppSharedPreferencesUtils.getInstance().setIsLogin(true);
            Intent mIntent = new Intent(TXLoginActivity.this, HomeActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putBoolean("show_miniapp",true);
            mIntent.putExtra("bundle", mBundle);
            startActivity(mIntent);
            AppActivityManager.getInstance().killActivity(TXLoginActivity.this);
        }else {
            pushActivity("/app/miniapp");
        }

    }

    @Override
    public void getTXloginSuccess(String token , String carrier) {
        // Clears the shared Retrofit reference before the presenter sends the token and carrier,
        // the same reset TXLoginSuccess does after a class-id-1 result.
        MyAppClient.mRetrofit = null;
        mvpPresenter.TXLogin(token,carrier);
    }

}
