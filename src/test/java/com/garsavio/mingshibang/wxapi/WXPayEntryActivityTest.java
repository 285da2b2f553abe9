/*
 * Checks how the WeChat pay callback screen handles the three answers it can get: each answer
 * should toast, post an event code and finish the screen, and only success marks the account VIP.
 * The test registers itself on the event bus so that onEvent collects the posted codes in order.
 */
package com.garsavio.mingshibang.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

  /**
   * Codes in the order they were posted, so the final check tests both count and order.
   */
  private final List<Integer> mEvents = new ArrayList<>();

  @Subscribe
  public void onEvent(EventMessage event) {
    mEvents.add(event.getCode());
  }

  private WXPayEntryActivity answer(int errCode) {
    // create() is enough: onResp is then called directly with a hand-made answer.
    WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
    PayResp resp = new PayResp();
    resp.errCode = errCode;
    screen.onResp(resp);
    assertTrue(screen.isFinishing());
    return screen;
  }

  /** Cancel and error post 1007 and leave the account unpaid; success posts 1006 and marks it VIP. */
  @Test
  public void payAnswersBranch() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000006");
    EventBusUtils.register(this);
    answer(-2);
    assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
    answer(-1);
    assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    // Checked after both failures, so neither cancel nor error may change the VIP id.
    assertEquals(0, LoginAccountInfo.getInstance().load().getVipId());
    answer(0);
    assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    assertEquals(1, LoginAccountInfo.getInstance().load().getVipId());
    assertEquals("[1007, 1007, 1006]", mEvents.toString());
    EventBusUtils.unregister(this);
  }
}
