/*
 * Checks two account screens reached by routing, after setUp starts the test server and signs in
 * 0097. The mine screen is filled from the server with the user name and a course not yet bought,
 * whose buy link passes the course model to the purchase screen. After event 1006 is posted, the
 * buy link hides and the share row shows. The progress screen reads the stored learning progress
 * and shows it both as percent text and as the bar value.
 */
package com.garsavio.mingshibang.mine;

import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.route;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000097");
  }

  /** user/mine's course is not bought yet: buy opens it; a payment (1006) shows it opened. */
  @Test
  public void olderMineScreenOffersTheCourseUntilPaid() {
    MineActivity mine = route(MineActivity.class, "/app/mine", null, 2);
    // Across these tests the server names a new account 用户 plus the phone's last four digits.
    assertEquals("用户0097", mine.tvUserName.getText().toString());
    assertEquals("闯关学习全年班", mine.tvCourseName.getText().toString());
    assertEquals(View.VISIBLE, mine.tvCourseBuy.getVisibility());
    mine.tvCourseBuy.performClick();
    // The course travels as a serializable BookModelItem under course_model, inside the bundle
    // extra. 101 is the instance the server reports for user/mine.
    BookModelItem course = (BookModelItem) nextIntent(BuyCourseActivity.class, 2).getBundleExtra("bundle").getSerializable("course_model");
    assertEquals("101", course.getInstanceId());

    // Posted straight on the bus with no payment; the change is visible on the very next line.
    EventBusUtils.post(new EventMessage(1006));
    assertEquals(View.GONE, mine.tvCourseBuy.getVisibility());
    assertEquals(View.VISIBLE, mine.llCourseShare.getVisibility());
  }

  /** The stored progress shows as text and bar. */
  @Test
  public void learningProgressShowsTheStoredProgress() {
    // Stored before routing, because the screen reads the value as it opens.
    AppSharedPreferencesUtils.getInstance().setUserLearningProgress(45);
    LearningProgressActivity progress = route(LearningProgressActivity.class, "/app/learning_progress", null, 2);
    assertEquals("45%", progress.tvLearningProgress.getText().toString());
    assertEquals(45, progress.pbLearning.getProgress());
    assertEquals("用户0097", progress.tvUserName.getText().toString());
  }
}
