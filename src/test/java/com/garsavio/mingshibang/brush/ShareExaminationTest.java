/*
 * Drives the exam-sharing flow end to end against the local server. A signed-in user's first exam
 * packet is fetched through the app's own Retrofit API and passed in as the serialized
 * "book_model" extra. The share screen is checked for its price, its share dialog and the text
 * shown after event 1009. Buying then goes through the buy screen's intent, a pay tap and a
 * server-side paid mark, after which the order list holds the packet, and event 1006 closes both
 * screens.
 */
package com.garsavio.mingshibang.brush;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.route;
import static com.garsavio.mingshibang.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.mine.mvp.model.HaveBuyCourseModelItem;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ShareExaminationTest {

  /**
   * Sharing offers WeChat and a share's answer shows the guide; buy opens the exam's buy screen,
   * whose pay orders it; a paid answer closes both.
   */
  @Test
  public void shareShowsTheGuideAndBuyOrdersTheExam() throws Exception {
    // Server start, sign-in and the stored login flag all come first, because the API calls and
    // screens below rely on all three.
    TestServer.start();
    TestServer.signIn("13800000005");
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
    ApiStores api = MyAppClient.retrofit().create(ApiStores.class);
    // Takes the first packet of the "e3" list. The price checks below expect 99 from it: bare on
    // the share screen and with ¥ on the buy screen.
    BookModelItem book = api.buyExaminationPacketList("e3").blockingFirst().getResult().getList().get(0);
    Bundle bundle = new Bundle();
    bundle.putSerializable("book_model", book);
    ShareExaminationActivity share = route(ShareExaminationActivity.class, "/app/share_examination", bundle, 2);
    assertEquals("99", text(share.getWindow().getDecorView(), R.id.tv_price));

    share.findViewById(R.id.ll_share).performClick();
    // getLatestDialog returns the dialog the share tap just opened, and the WeChat tap must
    // dismiss it.
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.tv_share_wechat).performClick();
    assertFalse(dialog.isShowing());
    // The guide shows only after this event is posted and the looper is let run.
    // FIND_VIEWS_WITH_TEXT collects views whose text contains the phrase, and exactly one must
    // match.
    EventBusUtils.post(new EventMessage(1009));
    idle(2);
    ArrayList<View> guide = new ArrayList<>();
    share.getWindow().getDecorView().findViewsWithText(guide, "分享成功，试卷已解锁", View.FIND_VIEWS_WITH_TEXT);
    assertEquals(1, guide.size());

    share.findViewById(R.id.fl_buy).performClick();
    // The buy screen is built from the intent that the buy tap started, so the packet reaches it
    // only through that intent's extras.
    BuyExaminationActivity buy = Robolectric.buildActivity(BuyExaminationActivity.class,
        nextIntent(BuyExaminationActivity.class, 2)).setup().get();
    assertEquals("¥99", text(buy.getWindow().getDecorView(), R.id.tv_price));
    buy.findViewById(R.id.bt_pay).performClick();
    // Marks this phone's pending order paid on the server before the order list is read back.
    ApiServer.paid("13800000005");
    HaveBuyCourseModelItem order = api.userOrderList("1").blockingFirst().getResult().getList().get(0);
    assertEquals("历年真题题库", order.getPacketName());
    assertEquals("99", order.getFinalPrice());

    // A single 1006 post must leave both screens finishing.
    EventBusUtils.post(new EventMessage(1006));
    assertTrue(buy.isFinishing() && share.isFinishing());
  }
}
