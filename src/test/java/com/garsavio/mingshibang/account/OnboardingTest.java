package com.garsavio.mingshibang.account;

import static com.garsavio.mingshibang.Screens.next;
import static com.garsavio.mingshibang.Screens.opened;
import static com.garsavio.mingshibang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
    TextView row = (TextView) screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    row.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return row.getText().toString();
  }

  /** Exam, grade, course, then several areas; "完成" saves them with user/set and opens Home. */
  @Test
  public void chosenExamGradeCourseAndAreasAreSavedThenHomeOpens() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000000");
    ChooseSubjectActivity subject = Robolectric.setupActivity(ChooseSubjectActivity.class);
    assertEquals("教师招聘", pick(subject, 0));
    ChooseGradeActivity grade = next(subject, ChooseGradeActivity.class);
    assertEquals("幼儿园", pick(grade, 0));
    next(grade, ChooseAreaActivity.class);
    assertEquals("小学", pick(grade, 1));
    ChooseCourseActivity course = next(grade, ChooseCourseActivity.class);
    assertEquals("数学", pick(course, 1));
    ChooseAreaActivity area = next(course, ChooseAreaActivity.class);

    tap(area, R.id.tv_title_bar_right);
    assertEquals("请选择计划工作地点", ShadowToast.getTextOfLatestToast());
    pick(area, 0);
    pick(area, 2);
    pick(area, 1);
    pick(area, 1);
    assertFalse(AppSharedPreferencesUtils.getInstance().getIsLogin());
    tap(area, R.id.tv_title_bar_right);
    assertTrue(AppSharedPreferencesUtils.getInstance().getIsLogin());
    assertTrue(subject.isFinishing() && area.isFinishing());
    opened(area, HomeActivity.class);

    UserInfo user = MyAppClient.retrofit().create(ApiStores.class).userInfo().blockingFirst().getResult().getInfo();
    assertEquals(1, user.getClassId());
    assertEquals(2, user.getGradeId());
  }
}
