/*
 * Exercises Home through the shared Start helper. It checks which pages and tabs a member or a
 * visitor gets, and the dialogs Home raises from server replies (coupons, gift status, version
 * update). It also checks the back key and payment-cancel handling. Each test begins with
 * Start.serve, which resets the shared account flags. Tests that change the static
 * AppConst.VERSION_CODE rely on tearDown to restore it. The page helper taps a tab and reads the
 * pager's current item, so tab-to-page mapping is checked as indexes.
 */
package com.garsavio.mingshibang.home;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.shown;
import static com.garsavio.mingshibang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.brush.BrushFragment;
import com.garsavio.mingshibang.common.mvp.model.SystemVersionModel;
import com.garsavio.mingshibang.listen.LearningFragment;
import com.garsavio.mingshibang.listen.ListenFragment;
import com.garsavio.mingshibang.listen.NewForecastFragemnt;
import com.garsavio.mingshibang.login.TXLoginActivity;
import com.garsavio.mingshibang.mine.BuyCourseActivity;
import com.garsavio.mingshibang.mine.MineFragment;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppUpdateManager;
import com.garsavio.mingshibang.weight.BaseDialog;
import com.garsavio.mingshibang.weight.GetCouponDialog;
import com.garsavio.mingshibang.weight.GetFailureDialog;
import com.garsavio.mingshibang.weight.GetSuccessDialog;
import com.google.gson.Gson;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppConst;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  /**
   * Captured when the test instance is created, before any test writes the static field.
   */
  private final int mVersionCode = AppConst.VERSION_CODE;

  @Before
  public void setUp() throws Exception {
    Start.serve();
  }

  @After
  public void tearDown() {
    // Restores the version code so that a test which lowers it to raise the update dialog does not
    // leave later tests seeing an update.
    AppConst.VERSION_CODE = mVersionCode;
  }

  private static int page(HomeActivity home, int tab) {
    // The tap's page change is read back from the pager, so the result is the index the tab maps
    // to.
    tap(home.findViewById(tab), 1);
    return ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem();
  }

  /** A member: the coupons shown once, four pages in tab order, tabs and 1013 pick the page. */
  @Test
  public void memberPagesFollowTabsAndEvents() {
    HomeActivity home = Start.member("13800000101");
    // Home raises the coupon dialog on opening, and two coupons come back for this new member.
    assertEquals(2, shown(GetCouponDialog.class).getmGetCouponAdapter().getItemCount());
    FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter();
    assertEquals(4, pages.getCount());
    assertTrue(pages.getItem(0) instanceof LearningFragment);
    assertTrue(pages.getItem(1) instanceof NewForecastFragemnt);
    assertTrue(pages.getItem(2) instanceof BrushFragment);
    assertTrue(pages.getItem(3) instanceof MineFragment);

    // Tabs map to pager indexes: Brush 2, Mine 3, Forecast 1, with Listen at 0.
    assertEquals(2, page(home, R.id.tab_rb_brush));
    assertEquals(3, page(home, R.id.tab_rb_mine));
    assertEquals(1, page(home, R.id.tab_rb_forecast));
    // Event 1013 carries a tab number. 0 moves the pager to page 0, while 1 checks Brush and moves
    // to page 2, so the number is not a pager index.
    EventBusUtils.post(new EventMessage<>(1013, 0));
    assertEquals(0, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    EventBusUtils.post(new EventMessage<>(1013, 1));
    assertTrue(((RadioButton) home.findViewById(R.id.tab_rb_brush)).isChecked());
    assertEquals(2, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
  }

  /**
   * When sprint/show-sprint can't be had, there is no forecast page and the tabs shift down, even
   * after a Home that had it.
   */
  @Test
  public void withoutTheForecastPageBrushAndMineMoveUp() {
    // Opening Home once as a member first shows the next Home drops the forecast page even after a
    // Home that had it. ApiServer.stop leaves sprint/show-sprint unreachable.
    Start.member("13800000102");
    ApiServer.stop();
    HomeActivity home = Start.home();
    assertEquals(View.GONE, home.findViewById(R.id.tab_rb_forecast).getVisibility());
    assertEquals(3, ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount());
    // With forecast gone, Brush and Mine shift down to indexes 1 and 2.
    assertEquals(1, page(home, R.id.tab_rb_brush));
    assertEquals(2, page(home, R.id.tab_rb_mine));
  }

  /** A visitor: the feed page, the new-user coupons, and the other tabs send to sign-in. */
  @Test
  public void visitorSeesTheFeedAndOtherTabsAskToSignIn() {
    HomeActivity home = Start.visitor();
    FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter();
    assertTrue(pages.getItem(0) instanceof ListenFragment);
    assertEquals(2, shown(GetCouponDialog.class).getmGetCouponAdapter().getItemCount());
    assertEquals(View.GONE, home.findViewById(R.id.iv_customer_service_chat).getVisibility());
    // Each guarded tab leaves the pager on page 0, keeps Listen checked, and starts sign-in.
    for (int tab : new int[] {R.id.tab_rb_brush, R.id.tab_rb_forecast, R.id.tab_rb_mine}) {
      assertEquals(0, page(home, tab));
      assertTrue(((RadioButton) home.findViewById(R.id.tab_rb_listen)).isChecked());
      nextIntent(TXLoginActivity.class, 1);
    }
  }

  /** user/from: a received gift shows the course and the friend; a missed one offers to buy it. */
  @Test
  public void giftStatusPicksTheDialog() {
    Start.signIn("13800000103");
    // The last argument picks the outcome: 1 here gives the success dialog, and 2 below gives the
    // failure one.
    ApiServer.gift("13800000103", "13800000104", "p1", 1);
    Start.home();
    GetSuccessDialog success = shown(GetSuccessDialog.class);
    assertEquals("闯关学习全年班", success.getTvCourseName().getText().toString());
    // The friend is named as 用户 plus the last four digits of the other phone, here 0104.
    assertTrue(success.getTvContent().getText().toString().contains("用户0104"));

    Start.signIn("13800000105");
    ApiServer.gift("13800000105", "13800000104", "p1", 2);
    Start.home();
    GetFailureDialog failure = shown(GetFailureDialog.class);
    tap(failure.findViewById(R.id.bt_buy), 1);
    // The failure dialog's buy button passes the gifted packet p1 on as course_model inside the
    // "bundle" extra.
    Bundle bundle = nextIntent(BuyCourseActivity.class, 1).getBundleExtra("bundle");
    assertEquals("p1", ((BookModelItem) bundle.getSerializable("course_model")).getId());
  }

  /** sys-version/update: a newer version offers an update that state 1 lets the user put off. */
  @Test
  public void newerVersionOffersAnUpdateThatCanBePutOff() {
    // Lowering the code to 33 makes the server's version count as newer; tearDown puts the real
    // code back.
    AppConst.VERSION_CODE = 33;
    HomeActivity home = Start.visitor();
    BaseDialog dialog = shown(BaseDialog.class);
    assertEquals("最新版本：1.34.0221", ((TextView) dialog.findViewById(R.id.tv_version_name)).getText().toString());
    assertEquals("新版本大小：21.5M", ((TextView) dialog.findViewById(R.id.tv_version_size)).getText().toString());
    // State 1 shows a cancel button, and tapping it closes only the dialog.
    tap(dialog.findViewById(R.id.versionchecklib_version_dialog_cancel), 1);
    assertFalse(dialog.isShowing());
    assertFalse(home.isFinishing());
  }

  /** State 2 can't be put off: no cancel, back is kept, and leaving the update closes the app. */
  @Test
  public void forcedUpdateCantBePutOff() {
    AppConst.VERSION_CODE = 33;
    HomeActivity home = Start.visitor();
    // The dialog from Home's own check is dismissed so that the forced one raised next is the
    // dialog found.
    shown(BaseDialog.class).dismiss();
    // Built by hand so a state-2 reply reaches checkUpdateInfo directly, without the server.
    SystemVersionModel.Object forced = new Gson().fromJson("{state:2,info:{versionCode:34,versionName:'2',"
        + "updateUrl:'u',strSize:'1',content:'c'}}", SystemVersionModel.Object.class);
    new AppUpdateManager(home).checkUpdateInfo(forced);
    BaseDialog dialog = shown(BaseDialog.class);
    assertEquals(View.GONE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
    // A back key sent straight to the dialog must leave it showing.
    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertTrue(dialog.isShowing());
    // Commit on a forced update ends with Home finishing once the looper has run.
    tap(dialog.findViewById(R.id.versionchecklib_version_dialog_commit), 1);
    idle(1);
    assertTrue(home.isFinishing());
  }

  /** Event 1007 (the payment was cancelled) cancels the unpaid order, which no payment then marks paid. */
  @Test
  public void cancelledPaymentCancelsTheOrder() {
    HomeActivity home = Start.member("13800000106");
    ApiStores api = MyAppClient.retrofit().create(ApiStores.class);
    tap(home.findViewById(R.id.btn_pay), 1);
    com.garsavio.mingshibang.weight.BuyCourseDialog buy = shown(com.garsavio.mingshibang.weight.BuyCourseDialog.class);
    buy.getmBuyPackageAdapter().getmList().get(0).setSelected(true);
    tap(buy.getBtPay(), 1);
    // 1007 is posted before the server's paid mark, so the order is already cancelled when the
    // mark comes and the paid list stays empty.
    EventBusUtils.post(new EventMessage<>(1007, null));
    idle(1);
    ApiServer.paid("13800000106");
    assertEquals(0, api.userOrderList("1").blockingFirst().getResult().getList().size());
  }

  /** Back shows a hint and stays; a second back within 2 s leaves the app. */
  @Test
  public void twoBacksWithinTwoSecondsLeave() {
    HomeActivity home = Start.visitor();
    // The same event is sent twice with no time passing, well inside the 2 s window.
    KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
    assertFalse(home.isFinishing());
    home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    assertTrue(home.isFinishing());
  }
}
