/*
 * Builds the "我的" (mine) screen: it shows the logged-in user, the current course package, the two
 * share slots and the notification switch, and it routes taps to navigation, sharing, purchase or
 * logout. initView sets up static views, and initData asks MinePresenter for data. The presenter
 * answers through getMineInfoSuccess, which stores the course in mBookModelItem and sets up the
 * course card and share list. The purchase button and shareCourse read that field, so they do
 * nothing until the data has arrived. onResume refreshes the user and notification state on every
 * return, and onReceiveEvent can switch the course card into its shared state later.
 */
package com.garsavio.mingshibang.mine;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.base.MvpActivity;
import com.garsavio.mingshibang.mine.adapter.ShareUserAdapter;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.MineModel;
import com.garsavio.mingshibang.mine.mvp.presenter.MinePresenter;
import com.garsavio.mingshibang.mine.mvp.view.MineView;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.weight.CustomDialog;
import com.garsavio.mingshibang.weight.ShareDialog;
import com.garsavio.mingshibang.wxapi.WxShareUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.CircleImageView;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的     界面
 */
@Route(path = "/app/mine")
public class MineActivity extends MvpActivity<MinePresenter> implements MineView {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_right)
    ImageView ivTitleBarRight;
    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.iv_course_mark)
    ImageView ivCourseMark;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.ll_course_share)
    LinearLayout llCourseShare;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_course_new_user)
    TextView tvCourseNewUser;
    @BindView(R.id.tv_course_buy)
    TextView tvCourseBuy;
    @BindView(R.id.tv_course_recommend)
    TextView tvCourseRecommend;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rv_share)
    RecyclerView rvShare;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.bt_exit)
    Button btExit;
    /**
     * Course package from the last getMineInfoSuccess; it stays null until then, which is why the
     * buy branch in onClick and shareCourse both check it before use.
     */
    private BookModelItem mBookModelItem;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true opts this screen into event delivery, which the code 1006 branch of
        // onReceiveEvent depends on.
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        // Characters 4 to 6 (end exclusive) cover "免费", so only that word is coloured orange and
        // enlarged.
        SpannableString spannableString = new SpannableString("可将课程免费分享给2位好友，一起轻松学习！");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7000")), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A factor of about 4/3 means 12sp text draws at 16sp, for example.
        spannableString.setSpan(new RelativeSizeSpan(1.3333334f), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCourseRecommend.setText(spannableString);
        initShareUserRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        // Fire-and-forget request; the result returns asynchronously through getMineInfoSuccess,
        // so no course data is available yet when this returns.
        mvpPresenter.getMineInfo();
    }

    /**
     * 初始化 title bar 布局
     */
    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_white);
        tvTitleBarTitle.setText("我的");
        tvTitleBarTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.blue_5192FF));
        ivTitleBarRight.setImageResource(R.mipmap.icon_setting);
    }

    /**
     * 初始化 分享流转用户 列表
     */
    private void initShareUserRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        // A horizontal layout places the fixed two share slots built in getMineInfoSuccess side by
        // side.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShare.setLayoutManager(linearLayoutManager);
    }

    /**
     * 刷新状态栏
     */
    @Override
    protected void initImmersionBar() {
        // The status bar uses the same blue as the title bar in initTitleView, with light icons
        // (dark font off) so they stay readable on it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.blue_5192FF)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @OnClick({
            R.id.iv_title_bar_left, R.id.iv_title_bar_right, R.id.tv_share,
            R.id.tv_course_buy, R.id.iv_switch, R.id.tv_user_agreement,
            R.id.bt_exit
    })
    public void onClick(View v) {
        // Each id listed in @OnClick ends up in exactly one branch, matched by view identity
        // against the bound fields.
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (v.equals(ivTitleBarRight)) {
            pushActivity("/app/setting");
        } else if (v.equals(tvShare)) {
            shareCourse();
        } else if (v.equals(ivSwitch)) {
            // After the user comes back from the settings screen, onResume reloads the switch
            // icon, so this branch does not update it itself.
            UIUtil.gotoSet(mActivity);
        } else if (v.equals(tvUserAgreement)) {
            pushActivity("/app/user_agreement");
        } else if (v.equals(tvCourseBuy)) {
            // 确认购买课程
            if (mBookModelItem != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_model", mBookModelItem);
                pushActivity("/app/buy_course", bundle);
            }
        } else if (v.equals(btExit)) {
            CustomDialog customDialog = new CustomDialog(mActivity);
            customDialog.setTitle("确定退出登录?");
            customDialog.setNegativeTitle("取消");
            customDialog.setPositiveTitle("确定");
            customDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                }
            });
            customDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    // Preferences and login state are cleared and every activity is finished
                    // before the login route is pushed, so the new login screen starts without the
                    // old session.
                    AppSharedPreferencesUtils.getInstance().clear();
                    LoginAccountInfo.getInstance().logout();
                    AppActivityManager.getInstance().killAllActivity();
                    pushActivity("/app/login");
                }
            });
            customDialog.show();
        }
    }


    @Override
    public void getMineInfoSuccess(MineModel.Object object) {
        // 当前课程，判断是否处于流转中
        mBookModelItem = object.getBookPackage();
        // Channel 0 shows the buy button and hides the share row. Channel 1 shows the share row
        // and the new-user label. Any other value shows the new-user label but keeps the share row
        // hidden.
        if (mBookModelItem.getChannel() == 0) {
            llCourse.setVisibility(View.VISIBLE);
            llCourseShare.setVisibility(View.GONE);
            ivCourseMark.setImageResource(R.mipmap.icon_mine_course_new_user);
            tvCourseNewUser.setVisibility(View.GONE);
            tvCourseBuy.setVisibility(View.VISIBLE);
        } else if (mBookModelItem.getChannel() == 1) {
            llCourse.setVisibility(View.VISIBLE);
            llCourseShare.setVisibility(View.VISIBLE);
            ivCourseMark.setImageResource(R.mipmap.icon_mine_course_open);
            tvCourseNewUser.setVisibility(View.VISIBLE);
            tvCourseBuy.setVisibility(View.GONE);
        } else {
            llCourse.setVisibility(View.VISIBLE);
            llCourseShare.setVisibility(View.GONE);
            ivCourseMark.setImageResource(R.mipmap.icon_mine_course_open);
            tvCourseNewUser.setVisibility(View.VISIBLE);
            tvCourseBuy.setVisibility(View.GONE);
        }
        GlideUtils.loadCourseCover(mActivity, mBookModelItem.getCover(), ivCourse);
        tvCourseName.setText(mBookModelItem.getName());
        tvOriginalPrice.setText("¥" + mBookModelItem.getMarketPrice());
        // OR-ing keeps the existing paint flags and adds the strike-through; because OR is
        // idempotent, repeated calls do not toggle the effect.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.setText("¥" + mBookModelItem.getSalePrice());
        // 初始化分享用户列表
        if (object.getBookPackage().getAcceptUserList() != null) {
            List<UserInfo> userInfos = new ArrayList<>();
            // 列表固定展示两位
            userInfos.add(new UserInfo());
            userInfos.add(new UserInfo());
            // 优先展示 分享记录中已接收过的用户头像，其他位置的头像展示默认的
            if (object.getBookPackage().getAcceptUserList().size() > 0) {
                // The loop stops at whichever list is shorter. One accepted user fills slot 0 and
                // leaves slot 1 empty; three accepted users fill both slots and the third is
                // ignored.
                for (int i = 0; i < object.getBookPackage().getAcceptUserList().size() && i < userInfos.size(); i++) {
                    userInfos.get(i).setAvatar(object.getBookPackage().getAcceptUserList().get(i).getAvatar());
                }
            }
            // When the accept list is null this block is skipped, so no adapter is set and the
            // share row stays empty.
            ShareUserAdapter shareUserAdapter = new ShareUserAdapter(mActivity, userInfos);
            rvShare.setAdapter(shareUserAdapter);
            // 分享列表中有空点位，点击打开分享 流程
            shareUserAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    UserInfo userInfo = shareUserAdapter.getmList().get(position);
                    // Only slots without an avatar start sharing; taps on slots that already show
                    // an accepted user do nothing.
                    if (userInfo != null && TextUtils.isEmpty(userInfo.getAvatar())) {
                        shareCourse();
                    }
                }
            });
        }
    }

    /**
     * 进行分享
     */
    private void shareCourse() {
        // Without loaded course data there is nothing to share, so the dialog is not shown at all.
        if (mBookModelItem != null) {
            ShareDialog shareDialog = new ShareDialog(mActivity);
            shareDialog.gravity(Gravity.BOTTOM);
            shareDialog.animType(BaseDialog.AnimInType.BOTTOM);
            shareDialog.setCancelable(true);

            shareDialog.setTvShareWechatOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                    // The WeChat option passes 1 and the friend option passes 2; apart from that
                    // the two calls share the same URL, title, description and cover from
                    // mBookModelItem.
                    WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", 1, mBookModelItem.getShareUrl(),
                            mBookModelItem.getName(), mBookModelItem.getDescription(), mBookModelItem.getCover());
                }
            });
            shareDialog.setTvShareWechatFriendOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                    WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", 2, mBookModelItem.getShareUrl(),
                            mBookModelItem.getName(), mBookModelItem.getDescription(), mBookModelItem.getCover());
                }
            });
            shareDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so that profile changes made on other screens show up here.
        UserInfo userInfo = LoginAccountInfo.getInstance().load();
        GlideUtils.loadUserAvatar(mActivity, userInfo.getAvatar(), ivUserAvatar);
        tvUserName.setText(userInfo.getNickname());
        // 根据返回到 app，重新判断通知是否开启
        if (UIUtil.isNotificationEnabled(mActivity)) {
            ivSwitch.setImageResource(R.mipmap.icon_push_open);
        } else {
            ivSwitch.setImageResource(R.mipmap.icon_push_close);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Code 1006 puts the course card into the same visible state as channel 1 without
        // reloading mBookModelItem.
        if (eventMessage.getCode() == 1006) {
            llCourse.setVisibility(View.VISIBLE);
            llCourseShare.setVisibility(View.VISIBLE);
            ivCourseMark.setImageResource(R.mipmap.icon_mine_course_open);
            tvCourseNewUser.setVisibility(View.VISIBLE);
            tvCourseBuy.setVisibility(View.GONE);
        }
    }
}
