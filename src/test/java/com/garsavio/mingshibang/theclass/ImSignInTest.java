/*
 * Drives Home and its presenter against TestServer to check the IM side of signing in: signing in
 * to IM, choosing the vendor push config, opening a chat kept in the launch bundle, the
 * customer-service unread badge, and what happens when the IM signature is missing. startHome sets
 * the login flag before building Home, because Home reads it while starting. started then pops
 * Robolectric's queue of started activities until it finds the screen a test expects. The IM and
 * push classes are checked through their static singletons after each step.
 */
package com.garsavio.mingshibang.theclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.brush.AllExaminationActivity;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.home.mvp.presenter.HomePresenter;
import com.garsavio.mingshibang.login.TXLoginActivity;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.garsavio.mingshibang.theclass.utils.PrivateConstants;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.weight.CustomSingleButtonDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.IMServerHooks;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.youcheng.publiclibrary.widget.CornerImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImSignInTest {

  /**
   * Home reads the login flag during setup, so it has to be written first; with false, Home does
   * not sign in to IM by itself, which lets a test drive the presenter by hand.
   */
  static HomeActivity startHome(boolean signedIn, Bundle launch) {
    AppSharedPreferencesUtils.getInstance().setIsLogin(signedIn);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
    // The launch bundle rides under the "bundle" extra, and setup() takes Home through create,
    // start and resume, so anything Home does on launch has happened before this returns.
    return Robolectric.buildActivity(HomeActivity.class, launch == null ? intent : intent.putExtra("bundle", launch)).setup().get();
  }

  /** The next screen started of the given class, skipping the others Home opened. */
  static Intent started(Class<?> screen) {
    Application app = RuntimeEnvironment.getApplication();
    // Each call consumes an intent from the queue, so intents skipped here are gone, and a second
    // call for the same class needs a second launch.
    for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
      if (intent.getComponent().getClassName().equals(screen.getName())) {
        return intent;
      }
    }
    // Reached once the queue runs dry with no intent for the class.
    throw new AssertionError(screen.getName() + " not started");
  }

  /**
   * Home for a signed-in user: user/view, the IM sign-in, then the vendor push token (here the
   * OPPO push service is installed), the IM profile and the chat that a notification launched.
   */
  @Test
  public void homeSignsInToImAndOpensTheKeptChat() throws Exception {
    TestServer.start();
    UserInfo user = TestServer.signIn("13800000040");
    // Installing a package named com.heytap.mcs makes the Heytap push stub report push as
    // supported, which is why the OPPO business id is expected in the offline push config below.
    PackageInfo oppoPush = new PackageInfo();
    oppoPush.packageName = "com.heytap.mcs";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(oppoPush);
    // The conversation travels as a serializable extra under "conversation_info", and from_type
    // "chat" marks the launch as one that should open it; its id 20001 must come back out in the
    // ChatInfo handed to ChatActivity.
    ConversationInfo kept = new ConversationInfo();
    kept.setId("20001");
    kept.setTitle("李老师");
    Bundle launch = new Bundle();
    launch.putString("from_type", "chat");
    launch.putSerializable("conversation_info", kept);
    startHome(true, launch);

    assertEquals(user.getId(), TIMManager.getInstance().getLoginUser());
    V2TIMOfflinePushConfig push = V2TIMManager.getOfflinePushManager().getOfflinePushConfig();
    assertEquals(PrivateConstants.OPPO_PUSH_BUZID, push.getBusinessID());
    assertEquals(user.getNickname(), TIMFriendshipManager.getInstance().getSelfNickName());
    ChatInfo chat = (ChatInfo) started(ChatActivity.class).getSerializableExtra("chatInfo");
    assertEquals("20001", chat.getId());
    assertEquals(1, chat.getType());
  }

  /** The unread count on screen's customer-service icon, or null while it shows none. */
  private static String badge(Activity screen) {
    CornerImageView icon = screen.findViewById(R.id.iv_customer_service_chat);
    // A hidden corner gives null even if an old count is still stored in the text field, so
    // assertNull checks that the badge is hidden rather than that the text was cleared.
    return ReflectionHelpers.<Boolean>getField(icon, "mShowCorner") ? ReflectionHelpers.<String>getField(icon, "mCornerText") : null;
  }

  /** In the foreground a customer-service message raises the badge on Home and on the past-exam list; reading the chat clears it. */
  @Test
  public void customerServiceBadgeFollowsTheUnreadCount() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000042");
    HomeActivity home = startHome(true, null);
    AllExaminationActivity exams = Robolectric.buildActivity(AllExaminationActivity.class).setup().get();
    // Both screens are live when the message from conversation 800 arrives, so each badge is
    // expected to read "1".
    IMServerHooks.receiveMessage("800", "客服", "", "您好");
    assertEquals("1", badge(home));
    assertEquals("1", badge(exams));

    ConversationInfo service = new ConversationInfo();
    service.setId("800");
    MessageManagerUtils.startChatActivity(home, service);
    // startChatActivity only queues the intent; the chat runs, and marks the conversation read,
    // only once the test builds ChatActivity from that intent.
    Robolectric.buildActivity(ChatActivity.class, started(ChatActivity.class)).setup();
    assertNull(badge(home));
    assertNull(badge(exams));
  }

  /**
   * Without an IM signature the IM refuses (6206) and user/view is asked again, which brings one;
   * when user/view refuses the account, the re-login dialog signs everything out.
   */
  @Test
  public void missingImSignatureIsFetchedAgainElseReLogin() throws Exception {
    TestServer.start();
    UserInfo user = TestServer.signIn("13800000041");
    HomeActivity home = startHome(false, null);
    Gson gson = new Gson();
    // Working on the JSON tree removes just the signature, so the saved user keeps every other
    // field from the server.
    JsonObject unsigned = gson.toJsonTree(user).getAsJsonObject();
    unsigned.remove("imSign");
    LoginAccountInfo.getInstance().save(gson.fromJson(unsigned, UserInfo.class));
    HomePresenter presenter = new HomePresenter();
    presenter.attachView(home);

    // The first sign-in has no signature; the test then expects the refetched one to have been
    // saved and the IM login to have gone through with it.
    presenter.TUIKitLogin();
    assertEquals(user.getImSign(), LoginAccountInfo.getInstance().load().getImSign());
    assertEquals(user.getId(), TIMManager.getInstance().getLoginUser());

    // Replaces the account with an id the server never signed in, so user/view is expected to
    // refuse it.
    LoginAccountInfo.getInstance().save(gson.fromJson("{\"id\":\"99999\"}", UserInfo.class));
    presenter.TUIKitLogin();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof CustomSingleButtonDialog);
    // Clicking OK must undo everything: IM user, saved account and login flag all cleared, and the
    // login screen started; started throws if it was not.
    dialog.findViewById(R.id.bt_ok).performClick();
    assertNull(TIMManager.getInstance().getLoginUser());
    assertNull(LoginAccountInfo.getInstance().load());
    assertFalse(AppSharedPreferencesUtils.getInstance().getIsLogin());
    started(TXLoginActivity.class);
  }
}
