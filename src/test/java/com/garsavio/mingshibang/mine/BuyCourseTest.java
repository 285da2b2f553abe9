/*
 * Follows buying a course end to end against the test server. The first test makes a gift between
 * two signed-in accounts and opens Home, whose dialog offers buying, then follows the buy button
 * to the purchase screen. It shows that pressing pay alone leaves the account without access until
 * the server marks the order paid, and that the bought-courses list then shows the order with its
 * amounts. The second test fills the purchase-success screen from product data and checks that the
 * share dialog closes after a share choice.
 */
package com.garsavio.mingshibang.mine;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.route;
import static com.garsavio.mingshibang.Screens.tap;
import static com.garsavio.mingshibang.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BuyCourseTest {

  /**
   * A gift others took: Home's dialog leads to buying; the order (order-item/create) goes to WeChat,
   * which this machine lacks, so it stays unpaid. Once paid it is listed with its prices
   * (order-item/list) and the account's locked stages open; an order still unpaid is not.
   */
  @Test
  public void courseFromTheGiftFailureIsListedOncePaid() throws Exception {
    TestServer.start();
    // 0094 signs in last and is the account the later checks read: its vip id changes once
    // ApiServer.paid is called for 0094.
    TestServer.signIn("13800000095");
    TestServer.signIn("13800000094");
    // Sets up the gift that Home reports in a dialog when it opens.
    ApiServer.gift("13800000094", "13800000095", "p1", 2);
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
    Robolectric.setupActivity(HomeActivity.class);
    // Clicks bt_buy in whichever shown dialog has one, so the test does not depend on how many
    // dialogs Home shows or in what order.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      View buy = dialog.findViewById(R.id.bt_buy);
      if (buy != null) {
        buy.performClick();
      }
    }
    // Built from the intent Home started, so the purchase screen gets the same extras as in the
    // app.
    BuyCourseActivity buy = Robolectric.buildActivity(BuyCourseActivity.class, nextIntent(BuyCourseActivity.class, 2)).setup().get();
    assertEquals("闯关学习全年班", buy.tvCourseName.getText().toString());
    assertEquals("¥199", buy.tvPrice.getText().toString());
    tap(buy.btPay, 1);
    // Pay does not complete here: the screen stays open and the vip id stays 0.
    assertFalse(buy.isFinishing());
    assertEquals(0, LoginAccountInfo.getInstance().load().getVipId());
    ApiStores api = MyAppClient.retrofit().create(ApiStores.class);
    // While unpaid, the server answers the stage list with this message, so the test reads getInfo
    // instead of a list.
    assertEquals("购买后才能学习", api.missionList("s11").blockingFirst().getInfo());
    // Marks 0094's order paid on the server; only after this do vip id 1 and the three missions of
    // s11 appear.
    ApiServer.paid("13800000094");
    assertEquals(1, api.userInfo().blockingFirst().getResult().getInfo().getVipId());
    assertEquals(3, api.missionList("s11").blockingFirst().getResult().getList().size());
    tap(buy.btPay, 1);

    // The orders screen opens after the payment, so its list holds the paid order.
    HaveBuyCourseActivity orders = route(HaveBuyCourseActivity.class, "/app/have_buy_course", null, 2);
    idle(2);
    assertEquals(1, orders.recyclerView.getAdapter().getItemCount());
    View row = orders.recyclerView.getLayoutManager().findViewByPosition(0);
    assertEquals("闯关学习全年班", text(row, R.id.tv_chapter_name));
    // Joins the three amounts with spaces, so one assertion checks total 199, coupon 0 and paid
    // 199 together.
    assertEquals("199 0 199", text(row, R.id.tv_total_money) + " " + text(row, R.id.tv_coupon) + " " + text(row, R.id.tv_pay));
  }

  /** product/view fills the success page; sharing goes through the share dialog. */
  @Test
  public void successPageShowsTheProductAndShares() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000096");
    Bundle bundle = new Bundle();
    // The success screen reads these two keys as written, produce_id included.
    bundle.putString("instance_id", "102");
    bundle.putString("produce_id", "1");
    BuyCourseSuccessActivity success = route(BuyCourseSuccessActivity.class, "/app/buy_course_success", bundle, 2);
    assertEquals("闯关学习半年班", success.tvCourseName.getText().toString());
    assertEquals("¥259", success.tvOriginalPrice.getText().toString());
    success.ivShareTwo.performClick();
    Dialog share = ShadowDialog.getLatestDialog();
    share.findViewById(R.id.tv_share_wechat_friend).performClick();
    // Choosing a share target dismisses the dialog.
    assertFalse(share.isShowing());
  }
}
