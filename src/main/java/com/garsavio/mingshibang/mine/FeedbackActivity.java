/*
 * Collects written feedback on a screen with a text box and a submit button. On submit, blank or
 * whitespace-only input shows a prompt and keeps the screen open. Otherwise a success toast
 * appears and the screen closes. The entered text is read only for this emptiness check.
 */
package com.garsavio.mingshibang.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.youcheng.publiclibrary.utils.ToastUtils;

/**
 * 问题反馈界面
 *
 */
@Route(path = "/app/feedback")
public class FeedbackActivity extends MvpActivity {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitleView();

    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText("问题反馈");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_333333));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_submit})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btSubmit)) {
            // Trimming makes whitespace-only input count as empty; for example, "   " shows the
            // prompt instead of submitting.
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                ToastUtils.showToast(mActivity, "请输入反馈内容");
            } else {
                ToastUtils.showToast(mActivity, "提交成功");
                // Closes the screen right after the success toast.
                AppActivityManager.getInstance().killActivity(this);
            }
        }

    }

    @Override
    protected void initImmersionBar() {
        // A white status bar with darkened icons matches the white title bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
