/*
 * Requires at least one of six reasons to be ticked before moving on. initData seeds a map with
 * keys 1 to 6 set to false, and each checkbox change writes its current state under its own key.
 * On submit, if any key is true, it opens the report result route and closes this screen.
 * Otherwise it shows a toast asking for a reason.
 */
package com.garsavio.mingshibang.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpActivity;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报界面
 */
@Route(path = "/app/report")
public class ReportActivity extends MvpActivity {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.cb_one)
    CheckBox cbOne;
    @BindView(R.id.cb_two)
    CheckBox cbTwo;
    @BindView(R.id.cb_three)
    CheckBox cbThree;
    @BindView(R.id.cb_four)
    CheckBox cbFour;
    @BindView(R.id.cb_five)
    CheckBox cbFive;
    @BindView(R.id.cb_six)
    CheckBox cbSix;
    @BindView(R.id.bt_report)
    Button btReport;

    /**
     * Maps checkbox number to checked state; it holds all six keys from initData on, so later puts
     * only overwrite.
     */
    private HashMap<Integer, Boolean> mResultHashMap;

    @Override
    public int getContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    @Override
    public void initData() {
        super.initData();
        mResultHashMap = new HashMap<>();
        mResultHashMap.put(1, false);
        mResultHashMap.put(2, false);
        mResultHashMap.put(3, false);
        mResultHashMap.put(4, false);
        mResultHashMap.put(5, false);
        mResultHashMap.put(6, false);
    }


    private void initTitleView() {
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_black);
        tvTitleBarTitle.setText("举报");
    }

    @OnCheckedChanged({R.id.cb_one, R.id.cb_two, R.id.cb_three, R.id.cb_four, R.id.cb_five, R.id.cb_six})
    public void onRadioCheck(CompoundButton compoundButton, boolean isChecked) {
        // Stores the box's own isChecked value, which equals the isChecked argument; a button that
        // matches none of the six leaves the map untouched.
        if (compoundButton.equals(cbOne)) {
            mResultHashMap.put(1, cbOne.isChecked());
        }else if (compoundButton.equals(cbTwo)){
            mResultHashMap.put(2, cbTwo.isChecked());
        }else if (compoundButton.equals(cbThree)){
            mResultHashMap.put(3, cbThree.isChecked());
        }else if (compoundButton.equals(cbFour)) {
            mResultHashMap.put(4, cbFour.isChecked());
        }else if (compoundButton.equals(cbFive)){
            mResultHashMap.put(5, cbFive.isChecked());
        }else if (compoundButton.equals(cbSix)){
            mResultHashMap.put(6, cbSix.isChecked());
        }
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_report})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btReport)) {
            // Map order does not matter: the first true entry is enough, and the action taken does
            // not depend on which reason it is.
            for (Map.Entry<Integer, Boolean> entry : mResultHashMap.entrySet()) {
                if (entry.getValue()) {
                    // Example: with only box 4 checked, the loop reaches key 4, opens the result
                    // route and closes this screen.
                    pushActivity("/app/report_result");
                    AppActivityManager.getInstance().killActivity(this);
                    // Returning here skips the toast below, which is reached only when no entry is
                    // true.
                    return;
                }
            }
            // Example: checking box 3 and then unchecking it leaves key 3 false, so with nothing
            // else checked this toast shows.
            ToastUtils.showToast(mActivity, "请选择举报原因");
        }
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
