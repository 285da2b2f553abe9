/*
 * Follows the forecast tab from Home for a signed-in phone. It checks the tab's buy button and
 * package dialog, and the sprint/list papers under a single tab. It then opens a paper's sprint
 * screen, whose answers are read back from the server's wrong-answer list and sprint list.
 * Finally, Home is paused and resumed to check the paper list keeps its count. api and papers
 * build fresh Retrofit calls, so each check sees the current server state.
 */
package com.garsavio.mingshibang.listen;

import static com.garsavio.mingshibang.Screens.fragment;
import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.next;
import static com.garsavio.mingshibang.Screens.row;
import static com.garsavio.mingshibang.Screens.shown;
import static com.garsavio.mingshibang.Screens.swipe;
import static com.garsavio.mingshibang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModelItem;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.home.Start;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.weight.BuyCourseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForecastTest {

  /** sprint/list tabs and papers; a paper opens its sprint, which saves the answers (a wrong one
   * then stands in the wrong-answer book) and is finished on its last page; back on the tab, each
   * paper shows once. */
  @Test
  public void sprintPaperIsAnsweredToTheEnd() throws Exception {
    Start.serve();
    Start.signIn("13800000401");
    // The controller is kept so that Home can later be paused and resumed.
    ActivityController<HomeActivity> screen = Start.homeScreen();
    HomeActivity home = screen.get();
    tap(home.findViewById(R.id.tab_rb_forecast), 1);
    NewForecastFragemnt forecast = fragment(home.getSupportFragmentManager(), NewForecastFragemnt.class);
    View buy = forecast.getView().findViewById(R.id.bt_new_pay_gb);
    assertEquals(View.VISIBLE, buy.getVisibility());
    tap(buy, 1);
    BuyCourseDialog packages = shown(BuyCourseDialog.class);
    assertTrue(packages.getmBuyPackageAdapter().getItemCount() > 0);
    // Dismissed after only its non-empty adapter is checked, so it does not cover the later steps.
    packages.dismiss();
    RecyclerView papers = forecast.getView().findViewById(R.id.recycler_view);
    assertEquals(2, papers.getAdapter().getItemCount());

    assertEquals(1, ((SegmentTabLayout) forecast.getView().findViewById(R.id.tab_layout)).getTabCount());

    tap(row(papers, 0), 1);
    SprintActivity sprint = next(SprintActivity.class, 1);
    // The paper's id and the "all" type reach the sprint screen in the "bundle" extra.
    assertEquals("sp1", sprint.getIntent().getBundleExtra("bundle").getString("id"));
    assertEquals("all", sprint.getIntent().getBundleExtra("bundle").getString("type"));
    RecyclerView questions = sprint.findViewById(R.id.recycler_view);
    assertEquals(2, questions.getAdapter().getItemCount());
    // Picks option 0 of question 0; the wrong-answer list for "0" then holds one question.
    MissionTest.pick(questions, 0, 0);
    assertEquals(1, api().errorExaminationQuestionList("0").blockingFirst().getResult().getList().size());
    assertFalse(papers().get(0).isFinished());
    // The paper counts as finished only once its last page, index 1 of 2, is reached.
    swipe(questions, 1);
    assertTrue(papers().get(0).isFinished());
    // Paused and resumed so the forecast page goes through resume again; the paper count must stay
    // at two rather than grow.
    screen.pause().resume();
    idle(1);
    assertEquals(2, papers.getAdapter().getItemCount());
  }

  private static ApiStores api() {
    return MyAppClient.retrofit().create(ApiStores.class);
  }

  private static List<ExaminationModelItem> papers() {
    // First page of the papers listed for sc1.
    return api().sprintList("sc1", "1").blockingFirst().getResult().getList();
  }
}
