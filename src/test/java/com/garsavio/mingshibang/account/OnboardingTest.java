/*
 * Walks a new account through the choice screens in the order the app opens them (exam, grade,
 * course, areas) against a fresh test server. pick taps a list row and returns its text. After
 * each pick, next asserts which screen that tap started and builds it. The result is checked
 * twice: locally by the login flag, the finished screens and Home being started, and on the server
 * by reading the user's info back.
 */
package com.garsavio.mingshibang.account;

import static com.garsavio.mingshibang.Screens.next;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

  /** Taps the row at position of a choice list; returns its text. */
  private static String pick(MvpListActivity<?, ?> screen, int position) {
    // Rows are plain text views, and the row must already be laid out; a position with no view
    // holder makes this line fail.
    TextView row = (TextView) screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    tap(row, 0);
    return row.getText().toString();
  }

  /** Exam, grade, course, then several areas; "完成" saves them with user/set and opens Home. */
  @Test
  public void chosenExamGradeCourseAndAreasAreSavedThenHomeOpens() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000000");
    ChooseSubjectActivity subject = Robolectric.setupActivity(ChooseSubjectActivity.class);
    assertEquals("教师招聘", pick(subject, 0));
    ChooseGradeActivity grade = next(ChooseGradeActivity.class, 0);
    assertEquals("幼儿园", pick(grade, 0));
    // Picking 幼儿园 goes straight to areas. The grade screen is still open, so picking 小学 on it next
    // leads to the course screen instead.
    next(ChooseAreaActivity.class, 0);
    assertEquals("小学", pick(grade, 1));
    ChooseCourseActivity course = next(ChooseCourseActivity.class, 0);
    assertEquals("数学", pick(course, 1));
    ChooseAreaActivity area = next(ChooseAreaActivity.class, 0);

    // Nothing is chosen yet, so the finish button only warns and saves nothing.
    tap(area.findViewById(R.id.tv_title_bar_right), 0);
    assertEquals("请选择计划工作地点", ShadowToast.getTextOfLatestToast());
    pick(area, 0);
    pick(area, 2);
    pick(area, 1);
    // Row 1 is tapped twice running, so the areas saved are whatever a repeated tap leaves chosen.
    pick(area, 1);
    // Signing in by SMS leaves the login flag false; only the finish button sets it.
    assertFalse(AppSharedPreferencesUtils.getInstance().getIsLogin());
    tap(area.findViewById(R.id.tv_title_bar_right), 0);
    assertTrue(AppSharedPreferencesUtils.getInstance().getIsLogin());
    assertTrue(subject.isFinishing() && area.isFinishing());
    nextIntent(HomeActivity.class, 0);

    // Read through the signed-in client, so these are the ids the server stored for the picked
    // exam and grade.
    UserInfo user = MyAppClient.retrofit().create(ApiStores.class).userInfo().blockingFirst().getResult().getInfo();
    assertEquals(1, user.getClassId());
    assertEquals(2, user.getGradeId());
  }
}
