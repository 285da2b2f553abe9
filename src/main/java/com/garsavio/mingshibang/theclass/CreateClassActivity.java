/*
 * Collects a class name, shows a live character count, and sends the trimmed name to
 * CreateClassPresenter when the create button is pressed. On a successful reply with a non-empty
 * id and name, it saves the id as the group id in the stored user info and opens the class detail
 * screen. It then closes itself and posts event 1014, so ClassFragment hides its create banner and
 * rebuilds its conversation list.
 */
package com.garsavio.mingshibang.theclass;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.base.MvpActivity;
import com.garsavio.mingshibang.theclass.mvp.model.CreateClassModel;
import com.garsavio.mingshibang.theclass.mvp.presenter.CreateClassPresenter;
import com.garsavio.mingshibang.theclass.mvp.view.CreateClassView;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;

/**
 * 描述：创建班级
 */
@Route(path = "/app/create_class")
public class CreateClassActivity extends MvpActivity<CreateClassPresenter> implements CreateClassView {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.et_class_name)
    EditText etClassName;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.bt_create)
    Button btCreate;

    @Override
    public int getContentViewId() {
        return R.layout.activity_create_class;
    }

    @Override
    protected void initImmersionBar() {
        // fitsSystemWindows keeps the content below a white status bar, with dark icons darkened
        // 0.2 where dark icons are not available.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();

        etClassName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the untrimmed length against 12; typing "三年一班" gives "4/12". The counter
                // only displays the length and does not limit input.
                tvTextNumber.setText(s.length() + "/12");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTitleView() {
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setText("创建班级");
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_create})
    public void onClick(View view) {
        // The activity is closed through AppActivityManager instead of finish(), so the manager's
        // own tracking is updated.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btCreate)) {
            // Trimming means a name of only spaces counts as empty and gets the prompt instead of
            // a request.
            String className = etClassName.getText().toString().trim();
            if (TextUtils.isEmpty(className)) {
                ToastUtils.showToast(mActivity, "请输入班级名称");
                return;
            }
            mvpPresenter.createClass(className);
        }
    }

    @Override
    public void createClassSuccess(CreateClassModel.Object object) {
        // The reply is used only when both id and name are non-empty; otherwise nothing happens
        // and the screen stays open.
        if (!TextUtils.isEmpty(object.getId()) && !TextUtils.isEmpty(object.getName())) {
            Bundle bundle = new Bundle();
            bundle.putString("class_id", object.getId());
            bundle.putString("class_name", object.getName());
            // Only this path adds action 1; list taps in ClassFragment send the same two keys
            // without it.
            bundle.putInt("action", 1);

            UserInfo mUserInfo = LoginAccountInfo.getInstance().load();
            // The class id must be a decimal integer string, or parseInt throws before anything is
            // saved or opened.
            mUserInfo.setGroupId(Integer.parseInt(object.getId()));
            LoginAccountInfo.getInstance().save(mUserInfo);
            // The detail screen is pushed before this activity is closed, and the event is posted
            // last, after the new group id has been saved.
            pushActivity("/app/class_detail", bundle);

            AppActivityManager.getInstance().killActivity(this);
            EventBusUtils.post(new EventMessage<>(1014));
        }
    }

}
