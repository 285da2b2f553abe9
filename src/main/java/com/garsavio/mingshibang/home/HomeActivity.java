/*
 * Home screen that hosts the tab pages in a CustomViewPager and reacts to presenter callbacks for
 * gift status, coupons, updates, IM sign-in and user info. initData reads the launch options and
 * then asks whether the forecast page is enabled. The success or failure callback for that request
 * calls updateFragments, which builds the page list, selects the listen tab, and requests coupons
 * and an update check. Tab radio buttons map to pager indexes in onRadioCheck, and those indexes
 * must match the page order built in updateFragments, while onClick sends guests to login. Login
 * state from AppSharedPreferencesUtils is checked at each step. The shared LoginAccountInfo flags
 * mIsSprint and mShowSprint are read or written as tabs change.
 */
package com.garsavio.mingshibang.home;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.base.MvpActivity;
import com.garsavio.mingshibang.brush.BrushFragment;
import com.garsavio.mingshibang.common.adapter.CommonFragmentPagerAdapter;
import com.garsavio.mingshibang.common.mvp.model.GetCouponModel;
import com.garsavio.mingshibang.common.mvp.model.GetStatusModel;
import com.garsavio.mingshibang.common.mvp.model.SystemVersionModel;
import com.garsavio.mingshibang.home.mvp.presenter.HomePresenter;
import com.garsavio.mingshibang.home.mvp.view.HomeView;
import com.garsavio.mingshibang.listen.LearningFragment;
import com.garsavio.mingshibang.listen.ListenFragment;
import com.garsavio.mingshibang.listen.NewForecastFragemnt;
import com.garsavio.mingshibang.mine.MineFragment;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.utils.AppUpdateManager;
import com.garsavio.mingshibang.utils.GlideUtils;
import com.garsavio.mingshibang.weight.CustomSingleButtonDialog;
import com.garsavio.mingshibang.weight.GetCouponDialog;
import com.garsavio.mingshibang.weight.GetFailureDialog;
import com.garsavio.mingshibang.weight.GetSuccessDialog;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.CornerImageView;
import com.youcheng.publiclibrary.widget.CustomViewPager;
import com.youcheng.publiclibrary.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends MvpActivity<HomePresenter> implements HomeView {

    /**
     * These view fields are filled by HomeActivity_ViewBinding, so they are null before binding
     * and again after unbind.
     */
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    @BindView(R.id.rg_tabs)
    RadioGroup rgs;
    @BindView(R.id.tab_rb_listen)
    RadioButton rbTabListen;
    @BindView(R.id.tab_rb_forecast)
    RadioButton rbTabForecast;
    @BindView(R.id.tab_rb_brush)
    RadioButton rbTabBrush;
    @BindView(R.id.tab_rb_mine)
    RadioButton rbTabMine;
    /**
     * The chat icon's corner badge shows the customer-service unread count, and its visibility
     * follows login state.
     */
    @BindView(R.id.iv_customer_service_chat)
    CornerImageView ivCustomerServiceChat;

    /**
     * Tab切换Fragments集合
     */
    private List<Fragment> mFragmentList;

    /**
     * 第一次按下按钮的时间
     */
    private long touchTime = 0;
    /**
     * 设置退出间隔时间
     **/
    private long waitTime = 2000;

    /**
     * 保存启动参数(是否从聊天界面启动)
     */
    private ConversationInfo mConversationInfo = null;

    /**
     * Returning true opts the activity into event-bus delivery, which arrives in onReceiveEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Only a logged-in user has a gift status to check, and the result lands in
        // getStatusSuccess.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            mvpPresenter.getStatus();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Launch options sit in a nested Bundle under the key "bundle". Without it, no chat is
        // queued and no mini-app page opens.
        if (getIntent().getExtras() != null) {
            Bundle bundleExtra = getIntent().getExtras().getBundle("bundle");
            if (bundleExtra != null) {
                if ("chat".equals(bundleExtra.getString("from_type"))) {
                    // The conversation is only stored here. mTUIKitLoginSuccess opens it later and
                    // then clears it, so it opens once.
                    mConversationInfo = (ConversationInfo) bundleExtra.getSerializable("conversation_info");
                }

                boolean showMiniapp = bundleExtra.getBoolean("show_miniapp");
                if (showMiniapp) {
                    Bundle miniappBundle = new Bundle();
                    // The mini-app page is pushed with an empty Bundle, so no data travels with
                    // it.
                    pushActivity("/app/miniapp", miniappBundle);
                }
            }
        }

        // The IM sign-in opens the kept chat, so it starts after the launch options are read.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            mvpPresenter.getUserInfo();
        }

        // This runs for guests too. Its success or failure callback is what builds the pages, so
        // the pager has no adapter until the result returns.
        mvpPresenter.getShowSprint();
    }

    /**
     * 添加Fragment
     */
    private void updateFragments(Boolean showSprint) {
        // A new list and adapter are made on each call, replacing any earlier pages. The order is
        // fixed: listen or learning at 0, forecast at 1 when shown, then brush and mine.
        // onRadioCheck's indexes depend on this order. Example: with showSprint false, brush is
        // index 1 and mine is index 2.
        mFragmentList = new ArrayList<>();
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            mFragmentList.add(LearningFragment.newInstance());
        } else {
            mFragmentList.add(ListenFragment.newInstance());
        }
        if (showSprint) {
            mFragmentList.add(new NewForecastFragemnt());
        }
        mFragmentList.add(BrushFragment.newInstance());
        mFragmentList.add(MineFragment.newInstance());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches onResume, and
        // the other pages stay at most started.
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // A limit of 3 keeps every page alive, since there are at most four pages, or three
        // without forecast.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScroll(false);

        // Both branches select the listen tab. Only the coupon request differs: member coupons for
        // logged-in users, visitor coupons otherwise.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            rbTabListen.setChecked(true);
            mvpPresenter.showCoupon();
        } else {
            rbTabListen.setChecked(true);
            mvpPresenter.showVisitorCoupon();
        }

        // The update check runs on every call to updateFragments, after the pages are in place.
        mvpPresenter.appUpdate();
    }

    @OnClick({R.id.tab_rb_forecast, R.id.tab_rb_brush, R.id.tab_rb_mine, R.id.iv_customer_service_chat})
    public void onClick(View view) {

        // mIsSprint becomes true only when the forecast tab is clicked. A click on brush, mine or
        // the chat icon clears it.
        if (view.equals(rbTabForecast)) {
            LoginAccountInfo.getInstance().mIsSprint = true;
        } else {
            LoginAccountInfo.getInstance().mIsSprint = false;
        }
        // Guests cannot stay on forecast, brush or mine. All three are unchecked and listen is
        // re-checked, which sends the pager back to page 0 through onRadioCheck, and then login
        // opens.
        if (view.equals(rbTabBrush) || view.equals(rbTabMine) || view.equals(rbTabForecast)) {
            if (!AppSharedPreferencesUtils.getInstance().getIsLogin()) {
                rbTabBrush.setChecked(false);
                rbTabForecast.setChecked(false);
                rbTabMine.setChecked(false);
                rbTabListen.setChecked(true);
                pushActivity("/app/login_TX_login");
            }
        } else if (view.equals(ivCustomerServiceChat)) {
            //打开客服聊天界面(在线客服)
            MessageManagerUtils.startCustomerServiceChat(mActivity);
        }
    }

    @OnCheckedChanged({R.id.tab_rb_listen, R.id.tab_rb_forecast, R.id.tab_rb_brush, R.id.tab_rb_mine})
    public void onRadioCheck(CompoundButton button, boolean isChecked) {
        // Each tab acts only when it becomes checked. The button that loses its check also fires
        // this listener, with isChecked false, and is ignored.
        if (button.equals(rbTabListen)) {
            if (isChecked) {
                LoginAccountInfo.getInstance().mIsSprint = false;
                viewPager.setCurrentItem(0);
            }
        } else if (button.equals(rbTabForecast)) {
            if (isChecked) {
                LoginAccountInfo.getInstance().mIsSprint = true;
                viewPager.setCurrentItem(1);
            }
        } else if (button.equals(rbTabBrush)) {
            if (isChecked) {
                LoginAccountInfo.getInstance().mIsSprint = false;
                // When mShowSprint is true, brush and mine shift one index right to make room for
                // the forecast page. Example: true gives brush 2 and mine 3, while false gives
                // brush 1 and mine 2, matching the list built in updateFragments.
                if (LoginAccountInfo.getInstance().mShowSprint) {
                    viewPager.setCurrentItem(2);
                } else {
                    viewPager.setCurrentItem(1);
                }
            }
        } else if (button.equals(rbTabMine)) {
            if (isChecked) {
                LoginAccountInfo.getInstance().mIsSprint = false;
                if (LoginAccountInfo.getInstance().mShowSprint) {
                    viewPager.setCurrentItem(3);
                } else {
                    viewPager.setCurrentItem(2);
                }
            }
        }
        // This runs on every check change, unchecks included, so the chat icon tracks login state
        // whenever tabs change.
        isShowCustomerService();
    }

    /**
     * 是否显示在线客服
     */
    public void isShowCustomerService() {
        // The icon is visible only for logged-in users. GONE also removes it from the layout for
        // guests.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            ivCustomerServiceChat.setVisibility(View.VISIBLE);
        } else {
            ivCustomerServiceChat.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkAppUpdateSuccess(SystemVersionModel.Object checkObject) {
        // Comparing versions and prompting the user are left to AppUpdateManager.
        new AppUpdateManager(mActivity).checkUpdateInfo(checkObject);
    }

    @Override
    public void getStatusSuccess(GetStatusModel.Object object) {
        // The status picks the dialog: 0 shows nothing, 1 a gift-received dialog, and 2 a
        // gift-missed dialog with a buy button. Any other value also shows nothing.
        if (object.getStatus() == 0) {
            //状态为0,不显示弹框
        } else if (object.getStatus() == 1) {
            BookModelItem bookModelItem = object.getInfo();
            //领取成功弹框
            GetSuccessDialog successDialog = new GetSuccessDialog(mActivity);
            successDialog.gravity(Gravity.CENTER);
            successDialog.animType(BaseDialog.AnimInType.CENTER);
            successDialog.setCancelable(true);
            // Without a BookModelItem, the dialog still shows, with only its layout defaults.
            if (bookModelItem != null) {
                GlideUtils.loadCourseCover(mActivity, bookModelItem.getCover(), successDialog.getIvCourse());
                successDialog.getTvCourseName().setText(bookModelItem.getName());
                successDialog.getTvCourseDescription().setText(bookModelItem.getDescription());
                successDialog.getTvPrice().setText("¥" + bookModelItem.getSalePrice());
                successDialog.getTvOriginalPrice().setText("¥" + bookModelItem.getMarketPrice());
                // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags strikes through the
                // market price while keeping the other flags set.
                successDialog.getTvOriginalPrice().getPaint().setFlags(successDialog.getTvOriginalPrice().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                successDialog.getTvContent().setText("恭喜你获得好友“" + bookModelItem.getFromUser().getNickname() + "”赠送的“" + bookModelItem.getName() + "”！赶快开始学习吧！");
            }
            successDialog.show();
        } else if (object.getStatus() == 2) {
            BookModelItem bookModelItem = object.getInfo();
            //领取失败弹框
            GetFailureDialog failureDialog = new GetFailureDialog(mActivity);
            failureDialog.gravity(Gravity.CENTER);
            failureDialog.animType(BaseDialog.AnimInType.CENTER);
            failureDialog.setCancelable(true);
            // The buy button passes the same bookModelItem to the buy screen under the key
            // "course_model".
            failureDialog.setBtBuyOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("course_model", bookModelItem);
                    pushActivity("/app/buy_course", mBundle);
                }
            });
            if (bookModelItem != null) {
                GlideUtils.loadCourseCover(mActivity, bookModelItem.getCover(), failureDialog.getIvCourse());
                failureDialog.getTvCourseName().setText(bookModelItem.getName());
                failureDialog.getTvCourseDescription().setText(bookModelItem.getDescription());
                failureDialog.getTvPrice().setText("¥" + bookModelItem.getSalePrice());
                failureDialog.getTvOriginalPrice().setText("¥" + bookModelItem.getMarketPrice());
                failureDialog.getTvOriginalPrice().getPaint().setFlags(failureDialog.getTvOriginalPrice().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                failureDialog.getTvContent().setText("你来晚了，好友““" + bookModelItem.getFromUser().getNickname() + "”赠送的“" + bookModelItem.getName() + "”，已被其他人抢光了！ 您可以免费体验部分课程！");
            }
            failureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            failureDialog.show();
        }
    }

    @Override
    public void getCouponSuccess(GetCouponModel.Object couponObject) {
        // The coupon dialog appears only when there is at least one coupon. A null object, a null
        // list or an empty list shows nothing.
        if (couponObject != null && couponObject.getList() != null && couponObject.getList().size() > 0) {
            //领券弹框
            GetCouponDialog couponDialog = new GetCouponDialog(mActivity);
            couponDialog.gravity(Gravity.CENTER);
            couponDialog.animType(BaseDialog.AnimInType.CENTER);
            couponDialog.setCancelable(true);
            GlideUtils.loadCourseCover(mActivity, couponObject.getBanner(), couponDialog.getRivPicture());
            couponDialog.setData(couponObject.getList());
            couponDialog.show();
        }
    }

    @Override
    public void mTUIKitLoginSuccess() {
        // The push token, profile update, queued chat and unread count all wait for this callback,
        // which marks IM sign-in as complete.
        mvpPresenter.prepareThirdPushToken(mActivity);

        MessageManagerUtils.updateProfile();

        //启动参数(是否从聊天界面启动)
        if (mConversationInfo != null) {
            MessageManagerUtils.startChatActivity(mActivity, mConversationInfo);
            // Clearing the conversation after opening it stops a later sign-in from reopening the
            // same chat.
            mConversationInfo = null;
        }

        //客服未读消息
        updateCustomerServiceUnReadCount();
    }

    @Override
    public void getShowSprintSuccess() {
        // The forecast tab is shown only when its page exists, which keeps the radio buttons and
        // page indexes in step.
        rbTabForecast.setVisibility(View.VISIBLE);
        updateFragments(true);
    }

    @Override
    public void getShowSprintFailure() {
        rbTabForecast.setVisibility(View.GONE);
        updateFragments(false);
    }

    @Override
    public void getUserInfoFailure() {
        // The dialog cannot be cancelled, so the user can only leave it through the logout path
        // below.
        CustomSingleButtonDialog customDialog = new CustomSingleButtonDialog(mActivity);
        customDialog.animType(BaseDialog.AnimInType.CENTER);
        customDialog.gravity(Gravity.CENTER);
        customDialog.setCancelable(false);
        customDialog.setTitle("提示");
        customDialog.setContent("用户信息失效，请重新登录！");
        customDialog.setBtOkOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // Teardown runs in this order: IM logout, stored preferences, the account
                // singleton, every activity, then the MyAppClient.mRetrofit field. Login opens
                // only after all of that is cleared.
                MessageManagerUtils.logout();
                AppSharedPreferencesUtils.getInstance().clear();
                LoginAccountInfo.getInstance().logout();
                AppActivityManager.getInstance().killAllActivity();

                MyAppClient.mRetrofit = null;

                pushActivity("/app/login_TX_login");
            }
        });
        customDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Conversation data stays while the app is in use and is torn down with the home screen.
        ConversationManagerKit.getInstance().destroyConversation();
        // Clearing MyAppClient.mRetrofit drops the shared client together with the home screen.
        MyAppClient.mRetrofit = null;

        // Cancels the version-check tasks registered for this activity.
        AllenVersionChecker.getInstance().cancelAllMission(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exiting takes two back presses within waitTime (2000 ms). Example: touchTime starts at
        // 0, so a press at 10000 ms shows the toast and stores 10000. A press at 11500 (1500 <
        // 2000) then exits, while one at 12500 would show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - touchTime >= waitTime) {
                ToastUtils.showToast(this, "再按一次退出");
                touchTime = currentTime;
            } else {
                AppActivityManager.getInstance().killAllActivity();
                AppActivityManager.getInstance().AppExit(this);
            }
            // Returning true consumes the back key, so this key press never reaches onBackPressed.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReceiveEvent(EventMessage eventMsg) {
        super.onReceiveEvent(eventMsg);
        // Codes other than these three are ignored here, after the superclass call has seen them.
        switch (eventMsg.getCode()) {
            case 1013:
                //切换首页Tab
                int pager = (int) eventMsg.getData();
                // The data must be an Integer. 0 checks the listen tab and any other value checks
                // brush, and onRadioCheck then moves the pager.
                if (pager == 0) {
                    rbTabListen.setChecked(true);
                } else {
                    rbTabBrush.setChecked(true);
                }
                break;
            case 1007:
                //取消订单
                mvpPresenter.orderCancel();
                break;
            case 1017:
                //客服未读消息
                if (ivCustomerServiceChat != null) {
                    if (getmCustomerServiceUnreadNum() > 0) {
                        ivCustomerServiceChat.hiddenCorner();
                        ivCustomerServiceChat.setCornerText(String.valueOf(getmCustomerServiceUnreadNum()));
                    } else {
                        ivCustomerServiceChat.hiddenCorner();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // The unread badge is refreshed on every resume, as well as on event 1017, using the same
        // getmCustomerServiceUnreadNum count.
        super.onResume();

        //客服未读消息
        if (getmCustomerServiceUnreadNum() > 0) {
            ivCustomerServiceChat.hiddenCorner();
            ivCustomerServiceChat.setCornerText(String.valueOf(getmCustomerServiceUnreadNum()));
        } else {
            ivCustomerServiceChat.hiddenCorner();
        }
    }

}
