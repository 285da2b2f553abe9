/*
 * Shows the screen confirming that a report was sent: initView styles the title bar with a white
 * background, a black back arrow and the title text, and tapping that arrow asks
 * AppActivityManager to close this activity.
 */
package com.garsavio.mingshibang.common;

import android.os.Bundle;
import android.view.View;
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
import com.youcheng.publiclibrary.utils.AppActivityManager;

/**
 * 举报成功界面
 */
@Route(path = "/app/report_result")
public class ReportResultActivity extends MvpActivity {
    /**
     * Filled in by ReportResultActivity_ViewBinding from the layout that getContentViewId names;
     * set to null again by its unbind().
     */
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    private void initTitleView() {
        // The white bar matches the white status bar set in initImmersionBar, and the black arrow
        // keeps contrast on it.
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setText("举报成功");
    }

    /**
     * 监听点击
     */
    @OnClick({R.id.iv_title_bar_left})
    public void onClick(View view) {
        // Only the back arrow is wired to this method, so the check only filters out any other
        // view passed in.
        if   (view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_report_result;
    }

    /**
     * 沉浸式状态栏
     */
    @Override
    protected void initImmersionBar() {
        // Dark status bar icons stay visible on the white bar, and fitsSystemWindows keeps the
        // content below the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .init();
    }
}
