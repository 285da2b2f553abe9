/*
 * Robolectric tests of the learning tab and the screens it leads to: stage tabs with level rows,
 * then a level's stage list, then a stage's mission list. setUp starts the server and signs in a
 * member, and levels() walks that home activity's fragment tree to the first page's list. Each
 * step is a row tap, then next or nextIntent picks up the screen it started. ApiServer.gift and
 * missionFinished change the account on the server, so they must run before the tap that loads the
 * list they should affect. Reopening a list re-reads the server, which is how the tests see new
 * lock and star states.
 */
package com.garsavio.mingshibang.listen;

import static com.garsavio.mingshibang.Screens.fragment;
import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.next;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.row;
import static com.garsavio.mingshibang.Screens.shown;
import static com.garsavio.mingshibang.Screens.started;
import static com.garsavio.mingshibang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.brush.AllExaminationActivity;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.home.Start;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.weight.BuyCourseDialog;
import com.garsavio.mingshibang.wxapi.WXLaunchMiniProgramActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LearningTest {

  /**
   * Home screen of the signed-in member; every fragment lookup starts from its support fragment
   * manager.
   */
  private HomeActivity mHome;

  @Before
  public void setUp() throws Exception {
    // Each test gets a freshly served server and a member home screen; the gift calls below name
    // this same phone number.
    Start.serve();
    mHome = Start.member("13800000201");
  }

  private RecyclerView levels() {
    // Looks up the learning tab fragment, then the child page fragment inside it, and returns that
    // page's list. The lookup is repeated on every call, so callers get the list as it is now.
    LearningFragment learning = fragment(mHome.getSupportFragmentManager(), LearningFragment.class);
    NewLearningChildFragment first = fragment(learning.getChildFragmentManager(), NewLearningChildFragment.class);
    return first.getView().findViewById(R.id.recycler_view);
  }

  /** Taps the first level card and opens the level list it asks for. */
  private NewLevelListActivity levelList() {
    // The first level row opens a NewLevelListActivity, which is returned for its stage list.
    tap(row(levels(), 0), 1);
    return next(NewLevelListActivity.class, 1);
  }

  private static View mark(View row, int id) {
    return row.findViewById(id);
  }

  /** stage/list: a tab per stage with its levels; materials, exams and a level open their screens. */
  @Test
  public void learningTabShowsStagesAndLevels() {
    ViewPager stages = fragment(mHome.getSupportFragmentManager(), LearningFragment.class).getView().findViewById(R.id.view_pager);
    // Two stage tabs; the second tab's title is checked.
    assertEquals(2, stages.getAdapter().getCount());
    assertEquals("心理学", stages.getAdapter().getPageTitle(1));
    RecyclerView levels = levels();
    // Three level rows: row 0's title joins its point count and score, and row 2 shows the
    // iv_ciyao_free badge.
    assertEquals(3, levels.getAdapter().getItemCount());
    assertEquals("2个知识点 | 掌握可得40分", ((TextView) row(levels, 0).findViewById(R.id.tv_title)).getText().toString());
    assertEquals(View.VISIBLE, row(levels, 2).findViewById(R.id.iv_ciyao_free).getVisibility());

    // nextIntent only checks which screen the material and exam buttons asked for.
    tap(mHome.findViewById(R.id.btn_material), 1);
    nextIntent(WXLaunchMiniProgramActivity.class, 1);
    tap(mHome.findViewById(R.id.btn_exam), 1);
    nextIntent(AllExaminationActivity.class, 1);
    tap(row(levels, 0), 1);
    // The level row sends its data in the "bundle" extra; its score "40" matches the 40 in the row
    // title above.
    Bundle level = nextIntent(NewLevelListActivity.class, 1).getBundleExtra("bundle");
    assertEquals("s1", level.getString("parent_id"));
    assertEquals("1", level.getString("level"));
    assertEquals("40", level.getString("score"));
  }

  /** Unpaid, level 1's stages are locked and the free level 3's stage opens; paid, the current one to
   * enter, a locked one that a tap doesn't open, each stage once, also when the list is back from a
   * mission list; the buy bar offers the packages. */
  @Test
  public void levelListOpensOnlyUnlockedStages() {
    // Unpaid, tapping the first stage of level 1 starts no screen.
    tap(row(levelList().<RecyclerView>findViewById(R.id.recycler_view), 0), 1);
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    // Level 3 is the free one, so its first stage opens the mission list for stage s14 even while
    // unpaid.
    tap(row(levels(), 2), 1);
    tap(row(next(NewLevelListActivity.class, 1).<RecyclerView>findViewById(R.id.recycler_view), 0), 1);
    assertEquals("s14", nextIntent(MissionListActivity.class, 1).getBundleExtra("bundle").getString("stage_id"));
    // Makes the account paid; the level list opened next loads with that state.
    ApiServer.gift("13800000201", "13800000202", "p1", 1);
    tap(row(levels(), 0), 1);
    // started hands back the controller so the screen can later be paused and resumed.
    ActivityController<NewLevelListActivity> screen = started(NewLevelListActivity.class, 1);
    NewLevelListActivity list = screen.get();
    assertEquals("核心考点（40分）", ((TextView) list.findViewById(R.id.tv_title_bar_left_title)).getText().toString());
    RecyclerView stages = list.findViewById(R.id.recycler_view);
    assertEquals(2, stages.getAdapter().getItemCount());
    // Row 1 is the locked stage; the tap on it must start nothing.
    View locked = row(stages, 1);
    assertEquals("核心考点2", ((TextView) locked.findViewById(R.id.tv_name)).getText().toString());
    tap(locked, 1);
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    tap(row(stages, 0), 1);
    Bundle stage = nextIntent(MissionListActivity.class, 1).getBundleExtra("bundle");
    assertEquals("s11", stage.getString("stage_id"));
    // Pause and resume act as a return from the mission list; the count stays 2, so reloading does
    // not add rows twice.
    screen.pause().resume();
    idle(1);
    assertEquals(2, stages.getAdapter().getItemCount());
    // The buy bar button opens BuyCourseDialog with at least one package.
    tap(list.findViewById(R.id.bt_new_pay_gb), 1);
    assertTrue(shown(BuyCourseDialog.class).getmBuyPackageAdapter().getItemCount() > 0);
  }

  /** Lock and star display: current shows the enter mark, locked none, a finished one its stars. */
  @Test
  public void stagesShowStarsCurrentMarkOrLock() {
    // Paid first, so the list below shows the current and locked marks rather than the unpaid
    // lock.
    ApiServer.gift("13800000201", "13800000202", "p1", 1);
    RecyclerView stages = levelList().findViewById(R.id.recycler_view);
    // Current stage: the new-enter mark is shown and there are no stars. Locked stage: all four
    // marks are gone.
    assertEquals(View.VISIBLE, mark(row(stages, 0), R.id.iv_new_enter).getVisibility());
    assertEquals(View.GONE, mark(row(stages, 0), R.id.rating_bar).getVisibility());
    for (int id : new int[] {R.id.iv_new_enter, R.id.iv_enter, R.id.iv_right_arrow, R.id.rating_bar}) {
      assertEquals(View.GONE, mark(row(stages, 1), id).getVisibility());
    }

    // Finishes m1 to m3 with 2 stars through the app's own client; blockingFirst waits for each
    // reply, so the progress is saved before the list reloads.
    ApiStores api = MyAppClient.retrofit().create(ApiStores.class);
    for (String mission : new String[] {"m1", "m2", "m3"}) {
      api.missionFinished(json("{missionId:'" + mission + "',star:2}")).blockingFirst();
    }
    // After reopening, stage 0 shows its stars and stage 1 becomes the current one.
    stages = levelList().findViewById(R.id.recycler_view);
    assertEquals(View.VISIBLE, mark(row(stages, 0), R.id.rating_bar).getVisibility());
    assertEquals(View.GONE, mark(row(stages, 0), R.id.iv_new_enter).getVisibility());
    assertEquals(View.VISIBLE, mark(row(stages, 1), R.id.iv_new_enter).getVisibility());
  }

  /**
   * Wraps a string as an application/json request body; MissionTest reuses it.
   */
  static RequestBody json(String json) {
    return RequestBody.create(MediaType.parse("application/json"), json);
  }

  /** mission/list: each type opens its screen with the mission's extras. */
  @Test
  public void missionTypesOpenTheirScreens() {
    ApiServer.gift("13800000201", "13800000202", "p1", 1);
    tap(row(levelList().<RecyclerView>findViewById(R.id.recycler_view), 0), 1);
    MissionListActivity missions = next(MissionListActivity.class, 1);
    RecyclerView list = missions.findViewById(R.id.recycler_view);
    // The first stage holds three missions, one of each type, in rows 0 to 2.
    assertEquals(3, list.getAdapter().getItemCount());

    tap(row(list, 0), 1);
    // A learn mission opens at page 0 with its mission_id.
    Bundle learn = nextIntent(MissionLearnActivity.class, 1).getBundleExtra("bundle");
    assertEquals("m1", learn.getString("mission_id"));
    assertEquals(0, learn.getInt("page"));
    tap(row(list, 1), 1);
    // A practice mission carries its question count and its mission_type.
    Bundle practice = nextIntent(MissionPracticeActivity.class, 1).getBundleExtra("bundle");
    assertEquals(3, practice.getInt("total_count"));
    assertEquals(2, practice.getInt("mission_type"));
    tap(row(list, 2), 1);
    Bundle knowledge = nextIntent(MissionKnowledgeActivity.class, 1).getBundleExtra("bundle");
    assertEquals("学知识", knowledge.getString("mission_name"));
  }
}
