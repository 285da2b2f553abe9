/*
 * Shows the user agreement page in a WebView below a title bar, using the same activity_webview
 * layout as the privacy screen. initView installs the clients and settings before initData sets
 * the title and back icon and loads the page. The back icon closes the screen through
 * AppActivityManager, and onDestroy clears the WebView cache.
 */
package com.garsavio.mingshibang.account;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpActivity;
import com.youcheng.publiclibrary.utils.AppActivityManager;

@Route(path = "/app/user_agreement")
public class UserAgreementActivity extends MvpActivity {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @BindView(R.id.web_view)
    WebView webView;// webView
    @Override
    public int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //设置WebViewClient
        webView.setWebChromeClient(new WebChromeClient());
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handle, SslError error) {
                handle.cancel(); // 证书错误时不加载页面
            }
        });
        //设置WebSettings
        webView.getSettings().setJavaScriptEnabled(true);
        // With JavaScript enabled just above, this lets the agreement page run scripts and keep
        // DOM storage.
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void initData() {
        super.initData();
        initTitleView();
        webView.loadUrl("https://www.app.example/help/agreement");
    }

    private void initTitleView(){// 初始化标题栏
        tvTitleBarTitle.setText("用户协议");
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left })
    public void onClick(View v) {
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against the field having already been set to null by the binding's unbind.
        if (webView != null) {
            webView.clearCache(true);//清除缓存
        }
    }
    /**
     * 设置沉浸式栏的view
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)// 设置标题栏全屏,使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)// 设置状态栏字体颜色为黑色
                .init();
    }



}
