/*
 * Checks Home's practice tab end to end on a fresh server with a signed-in account. Home is set up
 * and idled, and what it started by itself is discarded. The tab is then tapped and each of its
 * three rows is clicked; every click's intent is read with nextIntent. Finally the daily intent is
 * used to build its question screen.
 */
package com.garsavio.mingshibang.brush;

import static com.garsavio.mingshibang.Screens.fragment;
import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.scrolledRow;
import static com.garsavio.mingshibang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrushFragmentTest {

  /** Home's practice tab: its rows open past exams, daily practice and the wrong-answer book. */
  @Test
  public void practiceTabRowsOpenTheirScreens() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000007");
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    idle(2);
    // Each call removes one queued start; the loop ends at the first null, so later nextIntent
    // calls see only starts caused by taps.
    while (shadowOf(home).getNextStartedActivity() != null) {
      // Leaves aside what Home opened by itself.
    }
    tap(home.findViewById(R.id.tab_rb_brush), 2);
    // fragment throws an AssertionError if Home's manager holds no BrushFragment.
    RecyclerView rows = fragment(home.getSupportFragmentManager(), BrushFragment.class).getView().findViewById(R.id.recycler_view);
    assertEquals(3, rows.getAdapter().getItemCount());
    scrolledRow(rows, 0).performClick();
    nextIntent(AllExaminationActivity.class, 2);
    String[][] questions = {{"每日一练", "daily"}, {"错题库", "error"}};
    Intent[] intents = new Intent[2];
    // Row 0 is past exams, so daily practice and the wrong-answer book are rows 1 and 2, matching
    // questions[0] and questions[1].
    for (int i = 0; i < 2; i++) {
      scrolledRow(rows, i + 1).performClick();
      intents[i] = nextIntent(QuestionActivity.class, 2);
      Bundle bundle = intents[i].getExtras().getBundle("bundle");
      assertEquals(questions[i][0], bundle.getString("title"));
      assertEquals("0", bundle.getString("id"));
      assertEquals(questions[i][1], bundle.getString("type"));
    }
    // The daily type asks examination-ask-daily/list for the day's questions.
    QuestionActivity daily = Robolectric.buildActivity(QuestionActivity.class, intents[0]).setup().get();
    idle(2);
    // Two questions for the day, one row each.
    assertEquals(2, daily.recyclerView.getAdapter().getItemCount());
  }
}
