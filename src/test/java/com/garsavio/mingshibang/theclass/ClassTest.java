/*
 * Covers creating a class and its detail screen. While registered on the event bus, the test
 * object collects every posted code in mEvents through onEvent. The first test creates a class
 * through the screen and checks the stored group id, the detail intent's extras, that the create
 * screen finishes and that 1014 was posted. The second creates a class through the API, opens its
 * detail and follows invite, report and return-to-class.
 */
package com.garsavio.mingshibang.theclass;

import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.route;
import static com.garsavio.mingshibang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.common.ReportActivity;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.weight.ShareDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class ClassTest {

  /**
   * Filled only while registered, between register and unregister in the first test.
   */
  private final List<Integer> mEvents = new ArrayList<>();

  @Subscribe
  public void onEvent(EventMessage event) {
    mEvents.add(event.getCode());
  }

  /** group/create, then the class is the user's, its detail opens with action 1 and 1014 is posted. */
  @Test
  public void createdClassIsKeptAndItsDetailOpens() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000020");
    // Registered before the screen opens, so the code posted on create is caught.
    EventBusUtils.register(this);
    CreateClassActivity create = route(CreateClassActivity.class, "/app/create_class", new Bundle(), 0);

    create.etClassName.setText("三年二班");
    // 三年二班 is 4 characters against a limit of 12.
    assertEquals("4/12", create.tvTextNumber.getText().toString());
    tap(create.btCreate, 0);

    // The new class's id 1 is saved as the local account's group id.
    assertEquals(1, LoginAccountInfo.getInstance().load().getGroupId());
    Bundle detail = nextIntent(ClassDetailActivity.class, 0).getBundleExtra("bundle");
    assertEquals("1", detail.getString("class_id"));
    assertEquals("三年二班", detail.getString("class_name"));
    assertEquals(1, detail.getInt("action"));
    assertTrue(create.isFinishing());
    assertTrue(mEvents.contains(1014));
    EventBusUtils.unregister(this);
  }

  /** group/view: the class, its monitor and members; invite shares, 返回班级 opens the class chat. */
  @Test
  public void classDetailShowsTheClassAndLeadsOn() throws Exception {
    TestServer.start();
    UserInfo user = TestServer.signIn("13800000021");
    MyAppClient.retrofit().create(ApiStores.class).createClass(
        RequestBody.create(MediaType.parse("application/json"), "{\"name\":\"三年二班\"}")).blockingFirst();
    Bundle bundle = new Bundle();
    bundle.putString("class_id", "1");
    // class_name is empty, so the title shown must come from group/view rather than from the
    // extras.
    bundle.putString("class_name", "");
    bundle.putInt("action", 1);
    ClassDetailActivity detail = route(ClassDetailActivity.class, "/app/class_detail", bundle, 0);

    assertEquals("三年二班", detail.tvTitleBarTitle.getText().toString());
    assertEquals(user.getNickname(), detail.tvMonitorName.getText().toString());
    // The creator, as monitor, has rank 1.
    assertEquals("1", detail.tvRank.getText().toString());
    // The class's only member is its creator.
    assertEquals(1, detail.recyclerView.getAdapter().getItemCount());
    assertEquals("邀请好友 ¥10", detail.tvInviteFriend.getText().toString());
    assertEquals(View.VISIBLE, detail.flBottom.getVisibility());

    tap(detail.flInviteFriend, 0);
    assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());

    tap(detail.tvTitleBarRight, 0);
    nextIntent(ReportActivity.class, 0);

    tap(detail.tvReturnClass, 0);
    ChatInfo chat = (ChatInfo) nextIntent(ChatActivity.class, 0).getSerializableExtra("chatInfo");
    // The chat id is group followed by class id 1.
    assertEquals("group1", chat.getId());
    assertEquals(2, chat.getType());
    assertEquals("三年二班", chat.getChatName());
    assertTrue(detail.isFinishing());
  }
}
