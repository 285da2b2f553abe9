/*
 * Tests the chat screen against the IM SDK's hooks. Before each test the server starts and 0010
 * signs in to the app and to the IM with its old conversations cleared. open then starts a chat
 * through MessageManagerUtils as the app does and builds ChatActivity from the intent that was
 * started. The tests cover sending and receiving in a group, the title bar's right action for a
 * group versus a one-to-one chat, and the @ mention round trip through member selection.
 */
package com.garsavio.mingshibang.theclass;

import static com.garsavio.mingshibang.Screens.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.common.ReportActivity;
import com.garsavio.mingshibang.theclass.utils.MessageManagerUtils;
import com.tencent.imsdk.IMServerHooks;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

  /**
   * The last chat opened; open sets it so a test can read the intents it started for a result.
   */
  private ChatActivity mChat;

  /** Signs user in to the IM stand-in, without the conversations that earlier tests left it. */
  static void signInToIm(UserInfo user) {
    TIMManager.getInstance().login(user.getId());
    // Clears after login the conversations earlier tests left in the same process, so each test's
    // message list starts empty.
    for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
      TIMManager.getInstance().deleteConversation(conversation.getType(), conversation.getPeer());
    }
  }

  @Before
  public void signIn() throws Exception {
    TestServer.start();
    signInToIm(TestServer.signIn("13800000010"));
  }

  /** Opens the conversation as the class list and the class detail do. */
  private ChatLayout open(String id, boolean group, String title) {
    ConversationInfo conversation = new ConversationInfo();
    conversation.setId(id);
    conversation.setGroup(group);
    conversation.setTitle(title);
    Application app = RuntimeEnvironment.getApplication();
    MessageManagerUtils.startChatActivity(app, conversation);
    // startChatActivity starts from the application context, so the next intent is read from the
    // application's shadow.
    mChat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    return mChat.findViewById(R.id.chat_layout);
  }

  private static String message(MessageLayout list, int index) {
    // Skips the header rows, so index 0 is the first message; getExtra holds its text.
    return ((MessageInfo) list.getItemAtPosition(list.getHeaderViewsCount() + index)).getExtra().toString();
  }

  @Test
  public void messagesAreSentAndShown() {
    ChatLayout chat = open("group1", true, "三年二班");
    ((EditText) chat.getInputLayout().getChildAt(0)).setText("老师好");
    // The input layout's first child is the text field and its second the send button.
    chat.getInputLayout().getChildAt(1).performClick();
    IMServerHooks.receiveMessage("20001", "李老师", "group1", "同学们好");

    MessageLayout list = chat.getMessageLayout();
    // One message sent and one received, header rows excluded.
    assertEquals(2, list.getCount() - list.getHeaderViewsCount());
    assertEquals("老师好", message(list, 0));
    assertEquals("同学们好", message(list, 1));
  }

  /** A class's group chat leads to the user's class detail; a one-to-one chat to the report. */
  @Test
  public void groupAndOneToOneChatsHaveTheirOwnTitleAction() {
    UserInfo user = LoginAccountInfo.getInstance().load();
    // Saving group 7 as the user's class makes group7 the user's own class chat, which shows the
    // right icon.
    user.setGroupId(7);
    LoginAccountInfo.getInstance().save(user);
    TitleBarLayout bar = open("group7", true, "三年二班").getTitleBar();
    assertEquals(View.VISIBLE, bar.getRightIcon().getVisibility());
    bar.getRightIcon().performClick();
    // class_id is the saved group id 7 as a string.
    assertEquals("7", nextIntent(ClassDetailActivity.class, 0).getBundleExtra("bundle").getString("class_id"));

    bar = open("20001", false, "李老师").getTitleBar();
    // A one-to-one chat hides the icon and offers a text action instead.
    assertEquals(View.GONE, bar.getRightIcon().getVisibility());
    assertEquals("举报", bar.getRightTitle().getText().toString());
    bar.getRightTitle().performClick();
    nextIntent(ReportActivity.class, 0);
  }

  /** "@" in a group chat opens the member selection; the chosen names go into the input. */
  @Test
  public void mentionPutsTheChosenMembersIntoTheInput() {
    // Received before opening, so the group has 李老师 as a member to choose.
    IMServerHooks.receiveMessage("20001", "李老师", "group1", "同学们好");
    EditText input = (EditText) open("group1", true, "三年二班").getInputLayout().getChildAt(0);
    // Typing @ with the cursor after it starts the member selection for a result.
    input.setText("@");
    input.setSelection(1);

    Intent pick = shadowOf(mChat).getNextStartedActivityForResult().intent;
    StartGroupMemberSelectActivity select = Robolectric.buildActivity(StartGroupMemberSelectActivity.class, pick).setup().get();
    // The root's first child is the title bar and its second the member list, as the casts below
    // take them.
    ViewGroup root = (ViewGroup) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
    ((ListView) root.getChildAt(1)).setItemChecked(0, true);
    ((TitleBarLayout) root.getChildAt(0)).getRightTitle().performClick();
    // Result code 3 is delivered with the selection screen's own result intent.
    shadowOf(mChat).receiveResult(pick, 3, shadowOf(select).getResultIntent());

    // The chosen name goes after the @ with a trailing space.
    assertEquals("@李老师 ", input.getText().toString());
  }
}
