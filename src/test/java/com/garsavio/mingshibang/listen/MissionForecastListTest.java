/*
 * Tests the recite mission list of one stage, opened directly by route with a stage bundle through
 * ChapterCourseTest.open. An unpaid account gets an empty list and a toast. After a gift, the same
 * bundle gives one mission row and a countdown. setUp routes RxJava's computation scheduler to a
 * TestScheduler, so the countdown moves only when the test advances it. tearDown removes that
 * handler so later tests get the default scheduler again.
 */
package com.garsavio.mingshibang.listen;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.row;
import static com.garsavio.mingshibang.Screens.tap;
import static com.garsavio.mingshibang.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.home.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MissionForecastListTest {

  /**
   * Virtual clock: only advanceTimeBy moves timers that run on the computation scheduler.
   */
  private final TestScheduler mClock = new TestScheduler();

  @Before
  public void setUp() throws Exception {
    Start.serve();
    Start.signIn("13800001103");
    // Set before any screen opens, so the countdown started by the activity picks up the virtual
    // clock.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mClock);
  }

  @After
  public void tearDown() {
    // A null handler restores RxJava's default computation scheduler.
    RxJavaPlugins.setComputationSchedulerHandler(null);
  }

  /**
   * mission-recite/list: refused to an unpaid account; to a paying one the stage's missions and the
   * time left to recite them, and a row opens one.
   */
  @Test
  public void reciteMissionsShowTheirRowsAndCountDown() {
    // The same bundle is used for the unpaid and the paid opening.
    Bundle bundle = new Bundle();
    bundle.putString("stage_id", "s13");
    bundle.putString("title", "教育目的");
    // Unpaid: the list stays empty and the buy-first toast is shown.
    assertEquals(0, ChapterCourseTest.open(MissionForecastListActivity.class, "/app/mission_forecast_list", bundle)
        .getAdapter().getItemCount());
    assertEquals("购买后才能学习", ShadowToast.getTextOfLatestToast());
    ApiServer.gift("13800001103", "13800001104", "p1", 1);
    RecyclerView missions = ChapterCourseTest.open(MissionForecastListActivity.class,
        "/app/mission_forecast_list", bundle);
    View screen = missions.getRootView();
    assertEquals(1, missions.getAdapter().getItemCount());
    assertEquals("学知识", text(row(missions, 0), R.id.tv_name));

    // After one virtual second, minutes read 29 and seconds either 58 or 59.
    assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_countdown).getVisibility());
    mClock.advanceTimeBy(1, TimeUnit.SECONDS);
    idle(1);
    assertEquals("29", text(screen, R.id.tv_minute));
    assertTrue(text(screen, R.id.tv_second).matches("5[89]"));

    tap(row(missions, 0), 1);
    Bundle mission = nextIntent(MissionKnowledgeActivity.class, 1).getBundleExtra("bundle");
    // The single row opens the knowledge screen for mission m6.
    assertEquals("m6", mission.getString("mission_id"));
  }
}
