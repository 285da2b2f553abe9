/*
 * Checks the WeChat entry points: that the manifest declares them where WeChat looks, how the
 * entry screen answers a share and a mini-program launch, and how the mini-program offer screen
 * routes and stores its flag. signInWithClass saves a minimal account whose classId picks the
 * route, with a nonzero id leading to Home and 0 leading to the subject choice. Event codes are
 * collected through onEvent while the test is registered on the bus.
 */
package com.garsavio.mingshibang.wxapi;

import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.account.ChooseSubjectActivity;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.home.HomeActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

  /**
   * Event codes in posting order; only the share test registers, so other tests leave it empty.
   */
  private final List<Integer> mEvents = new ArrayList<>();

  @Subscribe
  public void onEvent(EventMessage event) {
    mEvents.add(event.getCode());
  }

  @Before
  public void setUp() throws Exception {
    // Each test starts TestServer fresh before it saves an account.
    TestServer.start();
  }

  /** Signed in with the given class (exam) chosen or not. */
  private static void signInWithClass(int classId) {
    // Only id and classId are set; the screens tested here read classId to choose between Home and
    // the subject choice.
    LoginAccountInfo.getInstance().save(new Gson().fromJson("{\"id\":\"10001\",\"classId\":" + classId + "}", UserInfo.class));
  }

  /** WeChat starts its callbacks by these names: the entry screen and the registering receiver. */
  @Test
  public void manifestDeclaresTheCallbacksWhereWeChatLooksForThem() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    ActivityInfo entry = app.getPackageManager().getActivityInfo(
        new ComponentName(app, "com.garsavio.mingshibang.wxapi.WXEntryActivity"), 0);
    // WeChat starts the entry screen from outside the app, so the activity has to be exported.
    assertTrue(entry.exported);
    List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
        new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), PackageManager.GET_RESOLVED_FILTER);
    // The first receiver for WeChat's refresh action must be AppRegister, and calling it with an
    // empty intent must not throw.
    assertEquals(AppRegister.class.getName(), receivers.get(0).activityInfo.name);
    new AppRegister().onReceive(app, new Intent());
  }

  /** A share's answer toasts and posts 1009; the mini program's goes Home or to the subjects. */
  @Test
  public void answersOfShareAndMiniProgram() {
    EventBusUtils.register(this);
    SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
    WXEntryActivity entry = Robolectric.setupActivity(WXEntryActivity.class);
    entry.onResp(shared);
    assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    assertEquals(1009, (int) mEvents.get(0));
    // The entry screen closes itself after handling the share answer.
    assertTrue(entry.isFinishing());
    EventBusUtils.unregister(this);

    signInWithClass(1);
    Robolectric.setupActivity(WXEntryActivity.class).onResp(new WXLaunchMiniProgram.Resp());
    // getBoolean defaults to true here, so assertFalse passes only if Home was sent an explicit
    // false for show_miniapp.
    assertFalse(nextIntent(HomeActivity.class, 2).getBundleExtra("bundle").getBoolean("show_miniapp", true));
    signInWithClass(0);
    Robolectric.setupActivity(WXEntryActivity.class).onResp(new WXLaunchMiniProgram.Resp());
    nextIntent(ChooseSubjectActivity.class, 2);
  }

  /** Skip opens Home or the subject choice by classId and closes; both choices stop the offer. */
  @Test
  public void miniProgramOfferSkipsByClassIdOrClaims() {
    signInWithClass(1);
    WXLaunchMiniProgramActivity offer = route(WXLaunchMiniProgramActivity.class, "/app/miniapp", null, 2);
    offer.findViewById(com.garsavio.mingshibang.R.id.button_tg).performClick();
    nextIntent(HomeActivity.class, 2);
    assertTrue(offer.isFinishing());
    // The default is true, so this passes only if skipping stored false.
    assertFalse(offer.getSharedPreferences("showapp", Context.MODE_PRIVATE).getBoolean("is_show_miniapp", true));

    signInWithClass(0);
    offer = route(WXLaunchMiniProgramActivity.class, "/app/miniapp", null, 2);
    offer.findViewById(com.garsavio.mingshibang.R.id.button_tg).performClick();
    nextIntent(ChooseSubjectActivity.class, 2);

    offer = route(WXLaunchMiniProgramActivity.class, "/app/miniapp", null, 2);
    // Resets the flag to true first, so the next check proves that claiming writes false as well
    // and is not just reading what skip left behind.
    offer.getSharedPreferences("showapp", Context.MODE_PRIVATE).edit().putBoolean("is_show_miniapp", true).apply();
    offer.findViewById(com.garsavio.mingshibang.R.id.button_lq).performClick();
    assertFalse(offer.getSharedPreferences("showapp", Context.MODE_PRIVATE).getBoolean("is_show_miniapp", true));
  }
}
