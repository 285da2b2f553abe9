/*
 * Exercises the mine tab inside Home. mineTab starts the server, signs in, sets the login flag
 * Home reads, opens Home, taps the mine tab and then looks up the fragment. The first test checks
 * the header and that each link starts its screen. The second walks the settings dialog through a
 * cancel-account notice, a cancelled sign-out and a confirmed one. The confirmed sign-out clears
 * the account store, the login flag and the IM user, finishes Home and opens carrier sign-in.
 */
package com.garsavio.mingshibang.mine;

import static com.garsavio.mingshibang.Screens.fragment;
import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.account.PrivacyPolicyActivity;
import com.garsavio.mingshibang.account.UserAgreementActivity;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.common.MyCouponActivity;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.login.TXLoginActivity;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

  /** Home, signed in as phone, on the mine tab. */
  static MineFragment mineTab(String phone) throws Exception {
    TestServer.start();
    TestServer.signIn(phone);
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    // The fragment is looked up only after the tab is tapped, since the tap is what shows it.
    tap(home.findViewById(R.id.tab_rb_mine), 2);
    return fragment(home.getSupportFragmentManager(), MineFragment.class);
  }

  /** user/mine fills the header; each link opens its screen, edit through the settings dialog. */
  @Test
  public void mineTabShowsTheUserAndOpensItsScreens() throws Exception {
    MineFragment mine = mineTab("13800000090");
    assertEquals("用户0090", mine.tvUserName.getText().toString());
    // A fresh account shows activity 0.
    assertEquals("0", mine.tvActive.getText().toString());
    // Compared with the stored account rather than a literal, so the check holds for whatever rank
    // the server assigns.
    assertEquals(LoginAccountInfo.getInstance().load().getRank(), mine.tvRank.getText().toString());

    mine.tvCoupon.performClick();
    // The coupon link passes package_id as the string 0 inside the bundle extra.
    assertEquals("0", nextIntent(MyCouponActivity.class, 2).getBundleExtra("bundle").getString("package_id"));
    mine.tvHaveBuyCourse.performClick();
    // Each link is clicked and the intent it started is taken, one link at a time in this order.
    nextIntent(HaveBuyCourseActivity.class, 2);
    mine.llUserData.performClick();
    nextIntent(AccountSettingActivity.class, 2);
    mine.tvUserAgreement.performClick();
    nextIntent(UserAgreementActivity.class, 2);
    mine.tvPrivacyPolicy.performClick();
    nextIntent(PrivacyPolicyActivity.class, 2);
    tap(mine.ivSwitch, 2);
    // The notification switch starts a system settings action rather than an app screen, so it is
    // read from the application's shadow.
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

    mine.ivTitleBarRight.performClick();
    Dialog setting = ShadowDialog.getLatestDialog();
    setting.findViewById(R.id.tv_edit_data).performClick();
    // The settings dialog closes before the account settings screen opens.
    assertFalse(setting.isShowing());
    nextIntent(AccountSettingActivity.class, 2);
  }

  /** Cancelling the account only informs; signing out asks, then clears everything. */
  @Test
  public void signOutAsksThenClearsTheAccountAndOpensCarrierSignIn() throws Exception {
    MineFragment mine = mineTab("13800000091");
    HomeActivity home = (HomeActivity) mine.getActivity();
    mine.ivTitleBarRight.performClick();
    // Cancelling the account only shows a notice; after OK the account is still there, which the
    // sign-out steps below rely on.
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_account).performClick();
    Dialog notice = ShadowDialog.getLatestDialog();
    assertTrue(notice.isShowing());
    notice.findViewById(R.id.bt_ok).performClick();
    assertFalse(notice.isShowing());
    idle(2);

    mine.ivTitleBarRight.performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_log_out).performClick();
    Dialog ask = ShadowDialog.getLatestDialog();
    // Cancel in the sign-out question keeps the stored account.
    ask.findViewById(R.id.bt_cancel).performClick();
    assertFalse(ask.isShowing());
    assertNotNull(LoginAccountInfo.getInstance().load());
    idle(2);

    mine.ivTitleBarRight.performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_log_out).performClick();
    // OK in the same question clears the account store, the login flag and the IM login, finishes
    // Home and starts carrier sign-in.
    ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
    assertNull(LoginAccountInfo.getInstance().load());
    assertFalse(AppSharedPreferencesUtils.getInstance().getIsLogin());
    assertNull(TIMManager.getInstance().getLoginUser());
    assertTrue(home.isFinishing());
    nextIntent(TXLoginActivity.class, 2);
  }
}
