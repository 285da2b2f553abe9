package com.garsavio.mingshibang.brush;

import static com.garsavio.mingshibang.brush.AllExaminationTest.row;
import static com.garsavio.mingshibang.brush.AllExaminationTest.text;
import static com.garsavio.mingshibang.brush.QuestionTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.listen.mvp.model.ChapterModelItem;
import com.garsavio.mingshibang.mine.Routes;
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

import java.time.Duration;

/** Chapter practice, the fifteen days and daily practice: question lists of their own. */
@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeTest {

  private ApiStores mApi;

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000004");
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
    mApi = MyAppClient.retrofit().create(ApiStores.class);
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
  }

  /** Pages down to position, a page at a time as a finger does. */
  static void scrollTo(MvpListActivity<?, ?> screen, int position) {
    RecyclerView list = screen.recyclerView;
    for (int page = list.getChildAdapterPosition(list.getChildAt(0)) + 1; page <= position; page++) {
      list.smoothScrollToPosition(page);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
  }

  /** The finished page of screen, which is the row after the questions. */
  static View finishedPage(MvpListActivity<?, ?> screen, int position) {
    scrollTo(screen, position);
    return row(screen.recyclerView, position);
  }

  /**
   * Papers of the tab's category with lock and progress; an open one is answered, its progress
   * saved, and its finished page offers the next paper and a redo.
   */
  @Test
  public void chapterPracticeSavesProgressAndFinishes() {
    ChapterPracticeActivity chapters = Routes.route(ChapterPracticeActivity.class, "/app/chapter_practice", null);
    Routes.idle();
    assertEquals("教育学", ((SegmentTabLayout) chapters.findViewById(R.id.tab_layout)).getTitleView(0).getText());
    assertEquals("0 %", text(row(chapters.recyclerView, 0), R.id.tv_progress));
    row(chapters.recyclerView, 1).performClick();
    Routes.idle();
    assertTrue(ShadowDialog.getLatestDialog() instanceof BuyCourseDialog);

    row(chapters.recyclerView, 0).performClick();
    Intent intent = Routes.next(ChapterPracticeQuestionActivity.class);
    assertEquals(3, intent.getExtras().getBundle("bundle").getInt("total_count"));
    ChapterPracticeQuestionActivity questions = Robolectric.buildActivity(ChapterPracticeQuestionActivity.class, intent).setup().get();
    Routes.idle();
    assertEquals(4, questions.recyclerView.getAdapter().getItemCount());
    row(page(questions, 0, ExaminationQuestionFragment.class).findViewById(R.id.rv_answer), 0).performClick();
    assertEquals(1, mApi.errorExaminationQuestionList("0").blockingFirst().getResult().getList().size());
    scrollTo(questions, 1);
    ChapterModelItem paper = mApi.chapterPracticeList("pc1", "1").blockingFirst().getResult().getList().get(0);
    assertEquals(2, paper.getNum());

    View finished = finishedPage(questions, 3);
    assertEquals(View.VISIBLE, finished.findViewById(R.id.fl_next).getVisibility());
    assertEquals(100, mApi.chapterPracticeList("pc1", "1").blockingFirst().getResult().getList().get(0).getPercentage());
    finished.findViewById(R.id.fl_replay).performClick();
    Routes.idle();
    assertEquals(0, questions.recyclerView.getChildAdapterPosition(questions.recyclerView.getChildAt(0)));
    finishedPage(questions, 3).findViewById(R.id.fl_next).performClick();
    Routes.idle();
    assertEquals(View.VISIBLE, questions.loadDataLayout.getVisibility());
  }

  /** Days of the type with lock; an open day is answered to its "today done" page. */
  @Test
  public void fifteenDaysRunToTheTodayDonePage() {
    Bundle bundle = new Bundle();
    bundle.putInt("type", 1);
    bundle.putString("title", "15天刷题");
    FifteenDaysActivity days = Routes.route(FifteenDaysActivity.class, "/app/fifteen_days", bundle);
    Routes.idle();
    assertEquals(3, days.recyclerView.getAdapter().getItemCount());
    row(days.recyclerView, 2).performClick();
    Routes.idle();
    assertTrue(ShadowDialog.getLatestDialog() instanceof BuyCourseDialog);

    row(days.recyclerView, 0).performClick();
    Intent intent = Routes.next(FifteenDaysQuestionActivity.class);
    FifteenDaysQuestionActivity questions = Robolectric.buildActivity(FifteenDaysQuestionActivity.class, intent).setup().get();
    Routes.idle();
    scrollTo(questions, 1);
    assertEquals(2, mApi.fifteenDaysList(1, "1").blockingFirst().getResult().getList().get(0).getNum());
    View done = finishedPage(questions, 2);
    assertEquals("今天已学习完毕~", text(done, R.id.tv_hint));
    assertEquals("下一天", text(done, R.id.tv_next));
    assertEquals(View.VISIBLE, done.findViewById(R.id.fl_next).getVisibility());
    assertEquals(100, mApi.fifteenDaysList(1, "1").blockingFirst().getResult().getList().get(0).getPercentage());
  }

  /** The day's questions, each on a page of its own. */
  @Test
  public void dailyPracticeShowsTheDaysQuestions() {
    DailyPracticeActivity daily = Routes.route(DailyPracticeActivity.class, "/app/daily_practice", null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(2, daily.recyclerView.getAdapter().getItemCount());
    View first = page(daily, 0, ExaminationQuestionFragment.class);
    assertEquals(4, ((RecyclerView) first.findViewById(R.id.rv_answer)).getAdapter().getItemCount());
  }
}
