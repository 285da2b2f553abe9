/*
 * Each test routes to a list screen, checks lock marks (a locked row opens the buy dialog), opens
 * an open row, and answers or swipes through its questions. mApi then reads progress back from the
 * server. setUp gives each test a fresh server and a signed-in account with the login flag set. It
 * also gives every media player a 1000 ms clip with no preparation delay, so answer sounds can
 * play. finishedPage swipes a question list page by page to a row and returns that row.
 */
package com.garsavio.mingshibang.brush;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.route;
import static com.garsavio.mingshibang.Screens.scrolledRow;
import static com.garsavio.mingshibang.Screens.swipe;
import static com.garsavio.mingshibang.Screens.tap;
import static com.garsavio.mingshibang.Screens.text;
import static com.garsavio.mingshibang.brush.QuestionTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.listen.mvp.model.ChapterModelItem;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.weight.BuyCourseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Chapter practice, the fifteen days and daily practice: question lists of their own. */
@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeTest {

  /**
   * Made after signIn, which clears the cached Retrofit, so this client is built with the saved
   * account.
   */
  private ApiStores mApi;

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000004");
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
    mApi = MyAppClient.retrofit().create(ApiStores.class);
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
  }

  /** The finished page of screen, which is the row after the questions. */
  static View finishedPage(MvpListActivity<?, ?> screen, int position) {
    // swipe moves forward only from the first visible row; a position at or before it swipes
    // nothing.
    swipe(screen.recyclerView, position);
    return scrolledRow(screen.recyclerView, position);
  }

  /**
   * Papers of the tab's category with lock and progress; an open one is answered, its progress
   * saved, and its finished page offers the next paper and a redo.
   */
  @Test
  public void chapterPracticeSavesProgressAndFinishes() {
    ChapterPracticeActivity chapters = route(ChapterPracticeActivity.class, "/app/chapter_practice", null, 2);
    idle(2);
    assertEquals("教育学", ((SegmentTabLayout) chapters.findViewById(R.id.tab_layout)).getTitleView(0).getText());
    assertEquals("0 %", text(scrolledRow(chapters.recyclerView, 0), R.id.tv_progress));
    tap(scrolledRow(chapters.recyclerView, 1), 2);
    assertTrue(ShadowDialog.getLatestDialog() instanceof BuyCourseDialog);

    scrolledRow(chapters.recyclerView, 0).performClick();
    Intent intent = nextIntent(ChapterPracticeQuestionActivity.class, 2);
    // Three questions arrive as four rows: the last row is the finished page.
    assertEquals(3, intent.getExtras().getBundle("bundle").getInt("total_count"));
    ChapterPracticeQuestionActivity questions = Robolectric.buildActivity(ChapterPracticeQuestionActivity.class, intent).setup().get();
    idle(2);
    assertEquals(4, questions.recyclerView.getAdapter().getItemCount());
    // Option 0 of question 1 is a wrong answer, so the server's wrong-answer list grows to one.
    scrolledRow(page(questions, 0, ExaminationQuestionFragment.class).findViewById(R.id.rv_answer), 0).performClick();
    assertEquals(1, mApi.errorExaminationQuestionList("0").blockingFirst().getResult().getList().size());
    swipe(questions.recyclerView, 1);
    ChapterModelItem paper = mApi.chapterPracticeList("pc1", "1").blockingFirst().getResult().getList().get(0);
    // Moving on to question 2 saves a progress count of 2 for the paper.
    assertEquals(2, paper.getNum());

    // Row 3, after the three questions; reaching it sets the paper to 100 percent.
    View finished = finishedPage(questions, 3);
    assertEquals(View.VISIBLE, finished.findViewById(R.id.fl_next).getVisibility());
    assertEquals(100, mApi.chapterPracticeList("pc1", "1").blockingFirst().getResult().getList().get(0).getPercentage());
    tap(finished.findViewById(R.id.fl_replay), 2);
    // Redo brings the list back to its first row.
    assertEquals(0, questions.recyclerView.getChildAdapterPosition(questions.recyclerView.getChildAt(0)));
    tap(finishedPage(questions, 3).findViewById(R.id.fl_next), 2);
    assertEquals(View.VISIBLE, questions.loadDataLayout.getVisibility());
  }

  /** Days of the type with lock; an open day is answered to its "today done" page. */
  @Test
  public void fifteenDaysRunToTheTodayDonePage() {
    // type 1 is the value later passed to fifteenDaysList to read the same days back.
    Bundle bundle = new Bundle();
    bundle.putInt("type", 1);
    bundle.putString("title", "15天刷题");
    FifteenDaysActivity days = route(FifteenDaysActivity.class, "/app/fifteen_days", bundle, 2);
    idle(2);
    assertEquals(3, days.recyclerView.getAdapter().getItemCount());
    tap(scrolledRow(days.recyclerView, 2), 2);
    assertTrue(ShadowDialog.getLatestDialog() instanceof BuyCourseDialog);

    scrolledRow(days.recyclerView, 0).performClick();
    Intent intent = nextIntent(FifteenDaysQuestionActivity.class, 2);
    FifteenDaysQuestionActivity questions = Robolectric.buildActivity(FifteenDaysQuestionActivity.class, intent).setup().get();
    idle(2);
    swipe(questions.recyclerView, 1);
    assertEquals(2, mApi.fifteenDaysList(1, "1").blockingFirst().getResult().getList().get(0).getNum());
    // The day holds two questions, so row 2 is its done page.
    View done = finishedPage(questions, 2);
    assertEquals("今天已学习完毕~", text(done, R.id.tv_hint));
    assertEquals("下一天", text(done, R.id.tv_next));
    assertEquals(View.VISIBLE, done.findViewById(R.id.fl_next).getVisibility());
    assertEquals(100, mApi.fifteenDaysList(1, "1").blockingFirst().getResult().getList().get(0).getPercentage());
  }

  /** The day's questions, each on a page of its own. */
  @Test
  public void dailyPracticeShowsTheDaysQuestions() {
    DailyPracticeActivity daily = route(DailyPracticeActivity.class, "/app/daily_practice", null, 2);
    idle(2);
    assertEquals(2, daily.recyclerView.getAdapter().getItemCount());
    View first = page(daily, 0, ExaminationQuestionFragment.class);
    // The first daily question offers four options.
    assertEquals(4, ((RecyclerView) first.findViewById(R.id.rv_answer)).getAdapter().getItemCount());
  }
}
