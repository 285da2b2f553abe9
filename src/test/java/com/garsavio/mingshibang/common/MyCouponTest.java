/*
 * Checks the coupon list opened on top of a signed-in Home: the new user's two coupons, their
 * amounts, and a validity end 30 days out. Each coupon's use button must close the list and check
 * the Home tab that matches it. The loop opens a fresh list for each row because a use tap
 * finishes the screen.
 */
package com.garsavio.mingshibang.common;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.route;
import static com.garsavio.mingshibang.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class MyCouponTest {

  /**
   * user-coupon/list shows the new user's coupons, valid for 30 days; "use" turns Home to the
   * coupon's tab.
   */
  @Test
  public void usingACouponSwitchesHomeToItsTab() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000093");
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
    // Home stays alive across the loop and the use taps act on this instance's tabs. Tapping Mine
    // first means any tab found checked later was moved there by the coupon.
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    home.findViewById(R.id.tab_rb_mine).performClick();
    Bundle bundle = new Bundle();
    bundle.putString("package_id", "0");

    // Runs row 1 and then row 0. Row 1 holds the 30 coupon and leads to Brush; row 0 holds the 20
    // coupon and leads to Listen.
    for (int row = 1; row >= 0; row--) {
      MyCouponActivity coupons = route(MyCouponActivity.class, "/app/my_coupon", bundle, 2);
      idle(2);
      assertEquals(2, coupons.recyclerView.getAdapter().getItemCount());
      TextView money = coupons.recyclerView.getLayoutManager().findViewByPosition(row).findViewById(R.id.tv_coupon_money);
      assertEquals(row == 0 ? "20" : "30", money.getText().toString());
      String until = text(coupons.recyclerView.getLayoutManager().findViewByPosition(row), R.id.tv_coupon_validity);
      // The shown end time is parsed at minute precision. It minus now must equal 30 days
      // (2,592,000,000 ms) within two minutes, which absorbs the dropped seconds and the test's
      // own run time.
      assertEquals(30 * 86400000L, new SimpleDateFormat("有效期至 yyyy-MM-dd HH:mm").parse(until).getTime()
          - System.currentTimeMillis(), 120000);
      coupons.recyclerView.getLayoutManager().findViewByPosition(row).findViewById(R.id.tv_use).performClick();
      assertTrue(coupons.isFinishing());
      int tab = row == 0 ? R.id.tab_rb_listen : R.id.tab_rb_brush;
      assertTrue(((RadioButton) home.findViewById(tab)).isChecked());
    }
  }
}
