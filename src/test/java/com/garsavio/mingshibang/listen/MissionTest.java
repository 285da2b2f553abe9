/*
 * Tests the three mission screens: the video lesson, the knowledge point and the practice
 * questions, reached by the same taps a user makes. setUp signs in a member, makes the account
 * paid, then opens the first level's stage list and the first stage's mission list and keeps all
 * three lists. stageList and missionList reopen a screen so it reloads after progress changes.
 * missions() reads stage s11's missions back from the server through the app's client, so the
 * checks test what was saved, not only what is drawn.
 */
package com.garsavio.mingshibang.listen;

import static com.garsavio.mingshibang.Screens.fragment;
import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.next;
import static com.garsavio.mingshibang.Screens.row;
import static com.garsavio.mingshibang.Screens.shown;
import static com.garsavio.mingshibang.Screens.started;
import static com.garsavio.mingshibang.Screens.swipe;
import static com.garsavio.mingshibang.Screens.tap;
import static com.garsavio.mingshibang.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.home.Start;
import com.garsavio.mingshibang.listen.mvp.model.MissionModel;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.garsavio.mingshibang.weight.MissionFinishedDialog;
import com.garsavio.mingshibang.weight.VideoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.Jzvd;
import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MissionTest {

  /**
   * Lists kept from setUp: mLevels on the learning tab, mStages for level 1 and mMissions for its
   * first stage.
   */
  private HomeActivity mHome;
  private RecyclerView mLevels;
  private RecyclerView mStages;
  private RecyclerView mMissions;

  @Before
  public void setUp() throws Exception {
    Start.serve();
    mHome = Start.member("13800000301");
    // Gift before the lists open, so the first stage is unlocked and its tap opens the mission
    // list.
    ApiServer.gift("13800000301", "13800000302", "p1", 1);
    LearningFragment learning = fragment(mHome.getSupportFragmentManager(), LearningFragment.class);
    mLevels = fragment(learning.getChildFragmentManager(), NewLearningChildFragment.class)
        .getView().findViewById(R.id.recycler_view);
    mStages = stageList();
    mMissions = missionList();
  }

  /** The first level's stages, opened (again) from the learning tab. */
  private RecyclerView stageList() {
    tap(row(mLevels, 0), 1);
    return next(NewLevelListActivity.class, 1).findViewById(R.id.recycler_view);
  }

  /** The stage's mission list, opened (again) from the level list. */
  private RecyclerView missionList() {
    tap(row(mStages, 0), 1);
    return next(MissionListActivity.class, 1).findViewById(R.id.recycler_view);
  }

  private static MissionModel.Object missions() {
    // Blocks on the mission list call; list indexes follow the row order used in the tests (0
    // learn, 1 practice, 2 knowledge).
    return MyAppClient.retrofit().create(ApiStores.class).missionList("s11").blockingFirst().getResult();
  }

  /** mission-show/list: the videos one by one, the chapter saved and reopened, then the end card. */
  @Test
  public void learnTheVideosInOrder() {
    tap(row(mMissions, 0), 1);
    MissionLearnActivity learn = next(MissionLearnActivity.class, 1);
    RecyclerView videos = learn.findViewById(R.id.recycler_view);
    // The lesson has four pages: three videos followed by the end card.
    assertEquals(4, videos.getAdapter().getItemCount());
    DYJzvdStd first = row(videos, 0).findViewById(R.id.video_player);
    assertEquals(Jzvd.STATE_PREPARING, first.state);
    // Ending the first video by hand shows the hint to go on to the next one.
    first.onStateAutoComplete();
    assertEquals(View.VISIBLE, learn.findViewById(R.id.fl_next_video_hint).getVisibility());

    // Reaching page 2 saves progress: the mission's num becomes 2.
    swipe(videos, 2);
    assertEquals(2, missions().getList().get(0).getNum());
    learn.finish();
    // Reopened from a freshly loaded mission list, the lesson resumes at the saved page 2.
    tap(row(missionList(), 0), 1);
    learn = next(MissionLearnActivity.class, 1);
    videos = learn.findViewById(R.id.recycler_view);
    assertEquals(2, ((LinearLayoutManager) videos.getLayoutManager()).findFirstVisibleItemPosition());

    // The end card offers replay and next, and no stars are recorded: star stays -1.
    swipe(videos, 3);
    View card = row(videos, 3);
    assertEquals("任务完成！", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
    assertEquals(View.VISIBLE, card.findViewById(R.id.fl_replay).getVisibility());
    assertEquals(View.VISIBLE, card.findViewById(R.id.fl_next).getVisibility());
    assertEquals(-1, missions().getList().get(0).getStar());
  }

  /** mission-show/list: the text and its video; a rating is needed, then the mission is done. */
  @Test
  public void knowledgePointNeedsARating() {
    tap(row(mMissions, 2), 1);
    MissionKnowledgeActivity knowledge = next(MissionKnowledgeActivity.class, 1);
    assertEquals("教育的本质", ((TextView) knowledge.findViewById(R.id.tv_title)).getText().toString());
    assertTrue(((TextView) knowledge.findViewById(R.id.tv_description)).getText().toString().startsWith("教育是有目的地"));
    tap(knowledge.findViewById(R.id.fl_video), 1);
    // The video dialog is closed before going on.
    shown(VideoDialog.class).findViewById(R.id.iv_close).performClick();

    // Submitting without a self-rating only shows a toast.
    tap(knowledge.findViewById(R.id.bt_submit), 1);
    assertEquals("请自测评定", ShadowToast.getTextOfLatestToast());
    // Choosing rating row 1 saves the mission with 2 stars, which the server confirms.
    tap(row(knowledge.findViewById(R.id.recycler_view), 1), 1);
    tap(knowledge.findViewById(R.id.bt_submit), 1);
    assertNotNull(shown(MissionFinishedDialog.class));
    assertEquals(2, missions().getList().get(2).getStar());
  }

  /** Taps option of the question on page position of list. */
  static void pick(RecyclerView list, int position, int option) {
    // Taps an option row inside the rv_answer list of the question page at position.
    tap(row((RecyclerView) row(list, position).findViewById(R.id.rv_answer), option), 1);
  }

  /** mission-show/list: each answer is saved and judged; after the last one the finished dialog. */
  @Test
  public void practiseTheQuestions() {
    tap(row(mMissions, 1), 1);
    RecyclerView questions = next(MissionPracticeActivity.class, 1).findViewById(R.id.recycler_view);
    assertEquals(3, questions.getAdapter().getItemCount());
    // One answer of three does not finish the mission.
    pick(questions, 0, 1);
    assertNull(shown(MissionFinishedDialog.class));
    swipe(questions, 2);
    // The last question has to be scrolled into view before it is answered; after it, the finished
    // dialog appears and 1 star is saved.
    pick(questions, 2, 0);
    idle(1);
    assertNotNull(shown(MissionFinishedDialog.class));
    assertEquals(1, missions().getList().get(1).getStar());
  }

  /** A practice mission of one question, never opened before, is finished by answering it. */
  @Test
  public void oneQuestionMissionIsFinished() {
    // Finishing m1 to m3 with 2 stars unlocks the second stage, whose practice mission has a
    // single question.
    ApiStores api = MyAppClient.retrofit().create(ApiStores.class);
    for (String mission : new String[] {"m1", "m2", "m3"}) {
      api.missionFinished(LearningTest.json("{missionId:'" + mission + "',star:2}")).blockingFirst();
    }
    tap(row(stageList(), 1), 1);
    // The controller lets the mission list be resumed after the mission is done.
    ActivityController<MissionListActivity> missions = started(MissionListActivity.class, 1);
    RecyclerView list = missions.get().findViewById(R.id.recycler_view);
    tap(row(list, 1), 1);
    // Answering the only question ends the mission at once.
    pick(next(MissionPracticeActivity.class, 1).findViewById(R.id.recycler_view), 0, 2);
    idle(1);
    assertEquals("任务完成！", text(shown(MissionFinishedDialog.class).getWindow().getDecorView(), R.id.tv_title));
    // Resuming reloads the list, and the finished row now shows its stars.
    missions.pause().resume();
    idle(2);
    assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.rating_bar).getVisibility());
  }
}
