/*
 * Opens the feedback screen the way a user reaches it, from Home's customer-service button, and
 * submits twice on the same screen. Whitespace-only text gets the prompt toast and the screen
 * stays open. Real text gets the success toast and the screen finishes.
 */
package com.garsavio.mingshibang.mine;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

  /** Home's customer-service button opens feedback; blank text is refused, any other accepted. */
  @Test
  public void blankFeedbackIsRefusedAndOtherFeedbackAccepted() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000098");
    // Home reads this login flag when it starts.
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    home.findViewById(R.id.iv_customer_service_chat).performClick();
    // Built from the intent Home started, so the screen gets the same extras as in the app.
    FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, nextIntent(FeedbackActivity.class, 2)).setup().get();

    // Three spaces count as blank, so the check trims the text before testing it for empty.
    feedback.etContent.setText("   ");
    feedback.btSubmit.performClick();
    assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
    assertFalse(feedback.isFinishing());
    // Lets pending work settle before the second submit reuses the same activity.
    idle(2);

    feedback.etContent.setText("视频无法播放");
    feedback.btSubmit.performClick();
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    assertTrue(feedback.isFinishing());
  }
}
