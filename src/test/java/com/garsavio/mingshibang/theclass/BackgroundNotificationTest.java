/*
 * Checks what happens when IM messages arrive while the app is in the background. Launcher is a
 * content provider registered under a launcher authority, and it records the badge count the app
 * sends through call. The first test moves a screen to the background and back, comparing
 * foreground state, notifications, their tap intent and the badge. The second keeps Home alive and
 * stops it, then checks one notification per sender, each with its own tap target, one of which
 * opens the class chat with the message shown.
 */
package com.garsavio.mingshibang.theclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.common.SplashActivity;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.tencent.imsdk.IMServerHooks;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class BackgroundNotificationTest {

  /** The Huawei launcher's badge, as the app sets it. */
  public static class Launcher extends ContentProvider {
    /**
     * Stays -1 until the app calls; each call overwrites it.
     */
    int mBadge = -1;

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
      // Every call counts as a badge update, whatever the method name, and extras must not be
      // null.
      mBadge = extras.getInt("badgenumber");
      return null;
    }

    /**
     * Only call matters; the other provider methods return neutral values.
     */
    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      return null;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /**
   * Taken from the Robolectric application each time, so it is the manager the app posts to.
   */
  private static NotificationManager notifications() {
    return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
  }

  /**
   * In the background a message from another member becomes a notification that opens the app
   * at the chat, and the unread count goes to the badge; back in the foreground neither happens.
   */
  @Test
  public void backgroundMessagesNotifyAndCountUntilTheAppReturns() throws Exception {
    TestServer.start();
    ChatTest.signInToIm(TestServer.signIn("13800000030"));
    // The device brand is set so the app takes the badge path that calls the provider registered
    // next.
    ShadowBuild.setBrand("HUAWEI");
    Launcher launcher = Robolectric.setupContentProvider(Launcher.class, "com.huawei.android.launcher.settings");
    NotificationManager notifications = notifications();
    // The screen only serves to be started and stopped, which switches the app between foreground
    // and background.
    ActivityController<CreateClassActivity> screen = Robolectric.buildActivity(CreateClassActivity.class).setup();
    assertTrue(V2TIMManager.getOfflinePushManager().isForeground());

    // Pause then stop puts the app in the background, and the push manager's foreground flag
    // follows.
    screen.pause().stop();
    assertFalse(V2TIMManager.getOfflinePushManager().isForeground());
    // Sender id, sender name, an empty group (a one-to-one message here, where the second test
    // passes group1) and the text.
    IMServerHooks.receiveMessage("20031", "李老师", "", "在吗");

    List<Notification> shown = shadowOf(notifications).getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("李老师", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    // The text joins the sender name and the message with a colon.
    assertEquals("李老师:在吗", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // getSavedIntent unwraps the pending intent: a tap starts at the splash screen, with the chat
    // target carried in the bundle.
    Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    Bundle bundle = tap.getBundleExtra("bundle");
    assertEquals("chat", bundle.getString("from_type"));
    assertEquals("20031", ((ConversationInfo) bundle.getSerializable("conversation_info")).getId());
    // One unread message gives a badge of 1.
    assertEquals(1, launcher.mBadge);

    screen.start();
    assertTrue(V2TIMManager.getOfflinePushManager().isForeground());
    // In the foreground the second message adds no notification and leaves the badge at 1.
    IMServerHooks.receiveMessage("20032", "王同学", "", "你好");
    assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    assertEquals(1, launcher.mBadge);
  }

  /**
   * With Home alive, a class's message in the background notifies under the class's name and opens
   * its chat; a customer-service notification shown before it still opens the service chat.
   */
  @Test
  public void withHomeAliveTheNotificationOpensTheClassChat() throws Exception {
    TestServer.start();
    UserInfo user = TestServer.signIn("13800000031");
    // The class is created through the API first, so the group's name is known when the class
    // message arrives.
    MyAppClient.retrofit().create(ApiStores.class).createClass(
        RequestBody.create(MediaType.parse("application/json"), "{\"name\":\"三年二班\"}")).blockingFirst();
    ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
    ChatTest.signInToIm(user);

    home.pause().stop();
    IMServerHooks.receiveMessage("800", "客服", "", "您好");
    IMServerHooks.receiveMessage("20001", "李老师", "group1", "同学们好");
    // Notifications are tagged by sender id with id 0, so each sender gets its own and the class
    // message does not replace the service one.
    Notification service = shadowOf(notifications()).getNotification("800", 0);
    Intent serviceTap = shadowOf(service.contentIntent).getSavedIntent();
    // The service notification's bundle carries a chatInfo directly, not the conversation_info the
    // splash route used in the first test.
    assertEquals("800", ((ChatInfo) serviceTap.getBundleExtra("bundle").getSerializable("chatInfo")).getId());
    Notification shown = shadowOf(notifications()).getNotification("20001", 0);
    // The title is the class name, not the sender's name.
    assertEquals("三年二班", shown.extras.getString(Notification.EXTRA_TITLE));
    Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
    // The tap intent builds ChatActivity directly, as a tap would start it.
    ChatLayout chat = Robolectric.buildActivity(ChatActivity.class, tap).setup().get().findViewById(R.id.chat_layout);
    assertEquals("同学们好", ((MessageInfo) chat.getMessageLayout().getItemAtPosition(1)).getExtra());
  }
}
