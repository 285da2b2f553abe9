/*
 * Shows the signed-in user's avatar, nickname and stored learning percentage, and picks a pair of
 * course outline images from the account's grade id. The screen is reached through the router path
 * /app/learning_progress. Its views are filled once in initView from LoginAccountInfo and
 * AppSharedPreferencesUtils, so values that change while it stays open are not redrawn. The back
 * arrow is its one click target and closes the screen through AppActivityManager.
 */
package com.garsavio.mingshibang.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.CircleImageView;

@Route(path = "/app/learning_progress")
public class LearningProgressActivity extends MvpActivity {

    /**
     * LearningProgressActivity_ViewBinding fills these fields, and each lookup there is required,
     * so every id must exist in activity_learning_progress with a matching widget class.
     */
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tv_learning_progress)
    TextView tvLearningProgress;
    @BindView(R.id.pb_learning)
    ProgressBar pbLearning;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_course_outline_one)
    ImageView ivCourseOutLineOne;
    @BindView(R.id.iv_course_outline_two)
    ImageView ivCourseOutLineTwo;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @Override
    public int getContentViewId() {
        return R.layout.activity_learning_progress;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        UserInfo userInfo = LoginAccountInfo.getInstance().load();
        GlideUtils.loadUserAvatar(mActivity,userInfo.getAvatar(),ivUserAvatar);
        tvUserName.setText(userInfo.getNickname());
        // One stored value feeds both the label and the bar: a stored 45 shows as "45%" and sets
        // the bar's progress to 45.
        tvLearningProgress.setText(AppSharedPreferencesUtils.getInstance().getUserLearningProgress()+"%");
        pbLearning.setProgress(AppSharedPreferencesUtils.getInstance().getUserLearningProgress());
        // Grade id 0 keeps whatever images the layout declares. 1 selects the kindergarten pair
        // and 2 the primary school pair. Every other value, for example 3 or -1, falls through to
        // the middle school pair.
        int gradeId = LoginAccountInfo.getInstance().load().getGradeId();
        if (gradeId != 0){
            // 显示对应学科学习课程思维导图
            if (gradeId == 1){
                ivCourseOutLineOne.setImageResource(R.mipmap.icon_kindergarten_one);
                ivCourseOutLineTwo.setImageResource(R.mipmap.icon_kindergarten_two);
            }else if (gradeId == 2){
                ivCourseOutLineOne.setImageResource(R.mipmap.icon_primary_school_one);
                ivCourseOutLineTwo.setImageResource(R.mipmap.icon_primary_school_two);
            }else {
                ivCourseOutLineOne.setImageResource(R.mipmap.icon_middle_school_one);
                ivCourseOutLineTwo.setImageResource(R.mipmap.icon_middle_school_two);
            }
        }
    }
    /**
     * Turns the shared title bar white on blue and sets the back icon. The blue matches the status
     * bar color in initImmersionBar, so the two read as one strip.
     */
    private void initTitleView(){
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_white);
        tvTitleBarTitle.setText("学习进度");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.blue_5192FF));
    }

    @OnClick({R.id.iv_title_bar_left})
    public void onClick(View view) {
        // Matches by view identity against the bound field; any other view passed in is ignored.
        if (view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    protected void initImmersionBar() {
        // Keeps the layout content below the status bar and tints the bar with the same blue as
        // the title bar set in initTitleView.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.blue_5192FF)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

}
