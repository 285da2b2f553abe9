/*
 * Opens carrier one-tap login on demand and reports the outcome with toasts. A tap on the
 * open-login button starts a RichAuth pre-login. On success, a worker thread waits 200 ms and
 * calls getToken, which builds the authorization page configuration and calls login. The token
 * callbacks then show the token or the failure message. onResume closes any authorization page
 * left open when the activity returns.
 */
package com.garsavio.mingshibang.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.garsavio.mingshibang.R;

import org.json.JSONObject;

public class txloginMainActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mMainVersionsTv;
    private EditText mInputNumberEt;
    private Button mNumberVerifyBtn;
    private TextView mMainTokenTv;
    private Button mMainOpenLoginBtn;
    private static final int CHANNEL_INDEX = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txlogin_main);
        initView();
    }

    /**
     * Only the open-login button is looked up; if activity_txlogin_main lacks it, findViewById
     * returns null and setOnClickListener throws.
     */
    private void initView() {
        mMainOpenLoginBtn = findViewById(R.id.mian_open_login_btn);
        mMainOpenLoginBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from other views are ignored. Each tap on the button starts a fresh pre-login.
        if (v.getId() == R.id.mian_open_login_btn) {
            preLogin();
        }
    }

    /**
     * Success shows a toast and continues on a new thread that sleeps 200 ms before getToken, so
     * the pause never blocks the UI thread. Failure shows the SDK's message in a toast and goes no
     * further.
     */
    private void preLogin() {
        RichAuth.getInstance().preLogin(this, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                RichLogUtil.e("预登录成功");
                Toast.makeText(txloginMainActivity.this, "预登录成功", Toast.LENGTH_SHORT).show();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        SystemClock.sleep(200);
                        getToken();
                    }
                }.start();
            }

            @Override
            public void onPreLoginFailure(String msg) {
                RichLogUtil.e("预登录失败:" + msg);
                Toast.makeText(txloginMainActivity.this, "预登录失败：" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a custom page body. The layout is inflated against a full-screen RelativeLayout only
     * to resolve its layout parameters, and attachToRoot is false, so the returned view has no
     * parent. The return image and the other-way control both just close the authorization page,
     * and the state text names the carrier providing phone authentication.
     */
    private View getContentView(Context context, int Layout) {
        // 自定义一个全屏的父布局
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(params);

        // 创建一个布局来容纳主内容
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout contentRelativeLayout = (RelativeLayout) inflater.inflate(Layout, relativeLayout, false);

        // The layout must hold cmcc_ouath_navi_return, cmcc_ouath_state_text and
        // cmcc_ouath_other_way. If any is missing, findViewById returns null and the following
        // listener or setText call throws.
        ImageView titleImage = contentRelativeLayout.findViewById(R.id.cmcc_ouath_navi_return);
        titleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });
        TextView textView = contentRelativeLayout.findViewById(R.id.cmcc_ouath_state_text);
        // 运营商类型：1移动 2联通 3电信
        switch (RichAuth.getInstance().getOperatorType(this)){
            case "2":
                textView.setText("手机认证服务由中国联通提供");
                break;
            case "1":
                textView.setText("手机认证服务由中国移动提供");
                break;
            case "3":
                textView.setText("手机认证服务由中国电信提供");
                break;
        }
        contentRelativeLayout.findViewById(R.id.cmcc_ouath_other_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });

        return contentRelativeLayout;
    }

    /**
     * Called from the worker thread started in preLogin. It shapes the page through builder
     * settings with fixed offsets rather than screen-based ones, then calls login and receives the
     * outcome on the TokenCallback.
     */
    private void getToken() {
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder(); // 创建授权页面全屏布局对象
        builder.setStatusBar(Color.TRANSPARENT, true);// 设置状态栏，这里代表跟随系统背景色、黑色字体
        builder.setFitsSystemWindows(true);// 设置状态栏沉浸式，默认为false
        builder.setNumberColor(Color.RED);//设置手机号字体颜色
        builder.setNumberSize(25, true);// 设置手机号额外参数,true表示加粗
        builder.setNumberOffsetX(0);// 设置手机号相对于X轴偏移量 负数X轴偏左
        builder.setNumFieldOffsetY(80);// 设置手机号相对于Y轴偏移量
        builder.setLoginBtnBg(R.drawable.selector_button_cucc);// 设置验证按钮背景 selector文件或图片,selector文件：按下(图片/颜色)，默认(图片/颜色)
        builder.setLoginBtnText("本机号码一键登录");
        builder.setLoginBtnTextSize(15);// 设置验证按钮字符大小 sp
        builder.setLoginBtnTextBold(false);// 设置验证按钮字符粗体
        builder.setLoginBtnWidth(300);// 设置验证按钮长度 dp
        builder.setLoginBtnHight(30);// 设置验证按钮高度 dp
        builder.setLoginBtnTextColor(Color.BLACK);  // 设置验证按钮字符颜色
        // A fixed offset of 380, not derived from screen height, so the button keeps this same
        // offset on every screen size.
        builder.setLogBtnOffsetY(380);// 设置一键登录字体相对于Y轴偏移量
        builder.setLogBtnMarginLeft(30);// 设置验证按钮左边距离屏幕左边宽度 左负右正
        builder.setLogBtnMarginRight(30);// 设置验证按钮右边距离屏幕左边宽度 左负右正
        builder.setProtocolSelected(false);//协议是否选中，不选中则弹出提示，并且不会调用本机号码验证登录
        builder.setCheckTipText("请勾选同意服务条款");
        builder.setProtocol("统一认证","https://www.baidu.com/");//用户协议标题及用户协议链接
        builder.setSecondProtocol("腾讯sdk","https://www.baidu.com/");//第三方隐私链接及隐私名称
        builder.setPrivacyContentText("阅读并同意$$运营商条款$$统一认证、腾讯sdk");///隐私协议内容描述 $$运营商条款$$ 特定符号不能改动
        builder.setPrivacyBookSymbol(true);// 设置协议是否加书名号 true 加上
        builder.setPrivacyAnimationBoolean(true);// 设置协议checkbox是否开启动画
        builder.setPrivacyColor(0xff0085d0,0xff666666);  // 设置两段颜色；第一段非点击区域颜色，第二段点击区域颜色

        builder.setPrivacyOffsetY(30);// 设置隐私一条协议，相对于y轴偏移量
        builder.setPrivacyOffsetY_B(35);// 设置隐私二条协议，相对于y轴偏移量.隐私一、二共同用 setPrivacyOffsetY_B 设置
        builder.setPrivacyMarginLeft(20);// 设置隐私相对于屏幕左边底部偏移量，左负右正
        builder.setPrivacyMarginRight(30);// 设置隐私相对于屏幕左边底部偏移量，左负右正
        builder.setPrivacyTextSize(12);// 设置协议文字字体
        builder.setClauseBaseColor(0xff666666);  //设置协议前文字颜色
        builder.setClauseColor(0xff0085d0);   // 设置协议文字颜色
        builder.setIsGravityCenter(false);//默认false 勾选框和文字是否居中显示；false 视为勾选框位于第一行的左边；反之是居中
        // The checkbox sits on the left (0) at 12 dp square, and starts unchecked because of
        // setProtocolSelected(false) above.
        builder.setCheckBoxLocation(0);// 设置勾选框位置 居左0 居右1
        builder.setCheckBoxImageWidth(12);// 复选框选中图片大小 dp
        builder.setCheckBoxImageheight(12);// 复选框选中图片大小 dp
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
                Toast.makeText(txloginMainActivity.this, "其他登录方式", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBackPressedListener() {
                RichLogUtil.e("返回按钮点击回调");
            }

            @Override
            public void onTokenSuccessResult(String token, String openID) {
                RichLogUtil.e("token:" + token);
                // On success the token is only shown, in two toasts, and goes nowhere else.
                Toast.makeText(txloginMainActivity.this, "token获取成功:" + token, Toast.LENGTH_SHORT).show();
                Toast.makeText(txloginMainActivity.this, "token11111111111:" + token, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTokenFailureResult(String msg) {
                RichLogUtil.e("onTokenFailureResult" + msg);
                if (mMainTokenTv != null) {
                    mMainTokenTv.setText("token获取失败:" + msg);
                }
                Toast.makeText(txloginMainActivity.this, "获取失败:" + msg, Toast.LENGTH_SHORT).show();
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
                // Only logs, so the user gets no toast from this callback.
                RichLogUtil.e("设置授权页勾选框和登录按钮的监听事件");
            }
        }, uiConfigBuild);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any authorization page still open whenever this activity returns to the
        // foreground.
        RichAuth.getInstance().closeOauthPage();
    }
}
