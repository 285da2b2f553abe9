/*
 * Tests the past-exam screen, opened by its router path as the app opens it. The categories are
 * its tabs, and it pulls up for further pages, marks locked exams, opens questions or a buy
 * dialog, and sells a package with a coupon. setUp gives each test a fresh server, a signed-in
 * account with the login flag set, and the screen after two 2 s idles. The first idle lets
 * nextIntent see the start; the second lets the delayed list refresh run. items reads the
 * adapter's models for fields no view shows.
 */
package com.garsavio.mingshibang.brush;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.pullUp;
import static com.garsavio.mingshibang.Screens.route;
import static com.garsavio.mingshibang.Screens.scrolledRow;
import static com.garsavio.mingshibang.Screens.tap;
import static com.garsavio.mingshibang.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModelItem;
import com.garsavio.mingshibang.common.BuyCouponActivity;
import com.garsavio.mingshibang.mine.mvp.model.HaveBuyCourseModelItem;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.weight.BuyCourseDialog;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AllExaminationTest {

  /**
   * Built anew in setUp for each test.
   */
  private AllExaminationActivity mScreen;

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000002");
    // signIn saves the account but leaves this flag false, and the screens under test check it.
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
    mScreen = route(AllExaminationActivity.class, "/app/all_examination", null, 2);
    idle(2);
  }

  /**
   * The adapter must be a BaseRecyclerAdapter; T is not checked, so a wrong element type fails
   * only where an item is used.
   */
  @SuppressWarnings("unchecked")
  static <T> List<T> items(RecyclerView list) {
    return ((BaseRecyclerAdapter<T>) list.getAdapter()).getmList();
  }

  /**
   * The categories are the tabs; a tab shows its own exams, a page at a time as the list is pulled
   * up until the last, with their finished and lock marks, and another tab starts again from its
   * first page.
   */
  @Test
  public void categoriesAreTabsOfTheirExams() {
    SegmentTabLayout tabs = mScreen.findViewById(R.id.tab_layout);
    assertEquals(2, tabs.getTabCount());
    assertEquals("心理学", tabs.getTitleView(1).getText().toString());
    RecyclerView list = mScreen.recyclerView;
    View first = scrolledRow(list, 0);
    assertEquals("2012年真题", text(first, R.id.tv_title));
    assertEquals("未完成", text(first, R.id.tv_status));
    // Lock marks are read from the models: exam 0 is open and exam 2 locked, which the other tests
    // rely on.
    List<ExaminationModelItem> exams = items(list);
    assertFalse(exams.get(0).isLock());
    assertTrue(exams.get(2).isLock());
    assertEquals(10, list.getAdapter().getItemCount());
    // Scrolls to the last of the first 10 rows, so the pull that follows starts at the list's end
    // and loads the next page.
    scrolledRow(list, 9);
    pullUp(mScreen.refreshLayout, 2);
    // The second page adds 2 exams (10 + 2 = 12). A further pull adds none, because that page was
    // the last.
    assertEquals(12, list.getAdapter().getItemCount());
    assertEquals("2023年真题", text(scrolledRow(list, 11), R.id.tv_title));
    pullUp(mScreen.refreshLayout, 2);
    assertEquals(12, list.getAdapter().getItemCount());

    // getTitleView gives the title text; its grandparent is the tab view that takes the click.
    tap((View) tabs.getTitleView(1).getParent().getParent(), 2);
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("心理学真题", text(scrolledRow(list, 0), R.id.tv_title));
  }

  /** An open exam opens its questions; a locked one offers the packages to buy instead. */
  @Test
  public void openExamOpensQuestionsLockedOneOpensTheBuyDialog() {
    scrolledRow(mScreen.recyclerView, 0).performClick();
    // The opened screen's extras hold a nested Bundle under "bundle" with type, id and title.
    Bundle bundle = nextIntent(QuestionActivity.class, 2).getExtras().getBundle("bundle");
    assertEquals("all", bundle.getString("type"));
    assertEquals("e1", bundle.getString("id"));
    assertEquals("2012年真题", bundle.getString("title"));

    // Row 2 is the locked exam.
    tap(scrolledRow(mScreen.recyclerView, 2), 2);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof BuyCourseDialog && dialog.isShowing());
    // A locked exam starts no screen; only the dialog shows.
    assertNull(shadowOf(mScreen.getApplication()).getNextStartedActivity());
  }

  /**
   * A package is chosen, a coupon chosen, cleared and chosen again on the coupon screen; paying
   * orders the package, which stays locked while the order is unpaid; once paid, the order is listed
   * at its price less the coupon.
   */
  @Test
  public void buyingAPackageWithACoupon() {
    tap(scrolledRow(mScreen.recyclerView, 2), 2);
    BuyCourseDialog dialog = (BuyCourseDialog) ShadowDialog.getLatestDialog();
    RecyclerView packages = dialog.findViewById(R.id.recycler_view);
    // Before a package is chosen, the coupon row starts nothing.
    tap(dialog.getFlCoupon(), 2);
    assertNull(shadowOf(mScreen.getApplication()).getNextStartedActivity());
    tap(scrolledRow(packages, 0), 2);
    assertEquals("p3", dialog.getmSelectedBookModelItem().getId());

    dialog.getFlCoupon().performClick();
    Intent intent = nextIntent(BuyCouponActivity.class, 2);
    assertEquals("p3", intent.getExtras().getBundle("bundle").getString("package_id"));
    // Built from the intent already taken: nextIntent has consumed it from the started-activity
    // queue, so next() would not find it again.
    BuyCouponActivity coupons = Robolectric.buildActivity(BuyCouponActivity.class, intent).setup().get();
    idle(2);
    RecyclerView list = coupons.recyclerView;
    assertEquals(3, list.getAdapter().getItemCount());
    View special = scrolledRow(list, 1);
    assertEquals("真题专享券", text(special, R.id.tv_coupon_name));
    // A tap on the coupon screen updates the open dialog directly. Tapping the same coupon again
    // clears it, and a third tap chooses it again.
    special.performClick();
    assertEquals(2, dialog.getmSelectedCouponModelItem().getId());
    assertEquals("真题专享券", text(dialog.getWindow().getDecorView(), R.id.tv_coupon));
    scrolledRow(list, 1).performClick();
    assertNull(dialog.getmSelectedCouponModelItem());
    scrolledRow(list, 1).performClick();
    // The dialog holds the very model object from the coupon list, not a copy.
    assertSame(items(list).get(1), dialog.getmSelectedCouponModelItem());

    dialog.getBtPay().performClick();
    assertFalse(dialog.isShowing());
    ApiStores api = MyAppClient.retrofit().create(ApiStores.class);
    // Paying creates an order, but until the server marks it paid, exam 2 stays locked.
    assertTrue(api.examinationList("c1", "1").blockingFirst().getResult().getList().get(2).isLock());
    ApiServer.paid("13800000002");
    HaveBuyCourseModelItem order = api.userOrderList("1").blockingFirst().getResult().getList().get(0);
    assertEquals("历年真题题库", order.getPacketName());
    assertEquals("99", order.getTotalPrice());
    assertEquals("30", order.getMinus());
    // The 99 package less the 30 coupon gives 69.
    assertEquals("69", order.getFinalPrice());
  }
}
