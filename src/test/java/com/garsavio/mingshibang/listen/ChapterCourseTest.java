/*
 * Checks the two chapter course screens against chapter ch1 for one signed-in phone. Pages load
 * from chapter-show/list, and answers and the reached page are saved to the server. A reopened
 * chapter resumes at its saved page, and the finished chapter's next button loads the following
 * chapter. Each step's server state is read back through the app's own Retrofit API via fresh
 * calls.
 */
package com.garsavio.mingshibang.listen;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.route;
import static com.garsavio.mingshibang.Screens.row;
import static com.garsavio.mingshibang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.home.Start;
import com.garsavio.mingshibang.listen.mvp.model.ChapterModelItem;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.weight.JzvdStdTikTok;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jzvd.Jzvd;
import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ChapterCourseTest {

  private static final String PHONE = "13800001101";

  @Before
  public void setUp() throws Exception {
    Start.serve();
    Start.signIn(PHONE);
  }

  /** Pushes route with the chapter (and the page to go on from) as the code does. */
  static RecyclerView open(Class<? extends Activity> screen, String route, Bundle bundle) {
    // Returns the pager's recycler once a second has passed for its list request.
    RecyclerView pages = route(screen, route, bundle, 1).findViewById(R.id.recycler_view);
    idle(1);
    return pages;
  }

  private static Bundle chapter(String id) {
    Bundle bundle = new Bundle();
    bundle.putString("chapter_id", id);
    return bundle;
  }

  private static void swipe(RecyclerView pages, int position) {
    pages.smoothScrollToPosition(position);
    // Idled twice so that both the scroll and the work following a settled page get time to run.
    idle(1);
    idle(1);
  }

  private static ApiStores api() {
    return MyAppClient.retrofit().create(ApiStores.class);
  }

  private static ChapterModelItem ch1() {
    // Reads the first chapter of packet b1 fresh each time, so getNum and getPercentage show what
    // the screen last saved.
    return api().userChapterList("b1", "1").blockingFirst().getResult().getList().get(0);
  }

  /** chapter-show/list: an answer and the progress saved, the chapter finished, then the next one. */
  @Test
  public void chapterCourseSavesAnswersProgressAndGoesOnToTheNextChapter() {
    RecyclerView pages = open(ChapterCourseActivity.class, "/app/chapter_course", chapter("ch1"));
    assertEquals(4, pages.getAdapter().getItemCount());
    swipe(pages, 1);
    // Taps the second answer on page 1, after which the server reports that question as answered.
    tap(row(row(pages, 1).findViewById(R.id.rv_answer), 1), 1);
    assertTrue(api().chapterCourseList("ch1", "").blockingFirst().getResult().getList().get(1)
        .getInfo().isAnswer());
    swipe(pages, 2);
    // Reaching page 2 saves 2 as the chapter's num.
    assertEquals(2, ch1().getNum());

    Bundle goOn = chapter("ch1");
    // The saved num goes back in as "page", and the reopened list starts there.
    goOn.putInt("page", ch1().getNum());
    RecyclerView again = open(ChapterCourseActivity.class, "/app/chapter_course", goOn);
    assertEquals(2, ((LinearLayoutManager) again.getLayoutManager()).findFirstVisibleItemPosition());
    swipe(again, 3);
    // Reaching page 3, the last of four, gives 100 percent and shows the next button.
    assertEquals(100, ch1().getPercentage());
    View card = row(again, 3);
    assertEquals(View.VISIBLE, card.findViewById(R.id.fl_next).getVisibility());
    // Packet p6 is gifted to the phone before next is tapped. After the tap, the list holds the
    // next chapter's three pages, the first of them a video.
    ApiServer.gift(PHONE, "13800001102", "p6", 1);
    tap(card.findViewById(R.id.fl_next), 1);
    assertEquals(3, again.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, row(again, 0).findViewById(R.id.video_player).getVisibility());
  }

  /** chapter-show/list in the other version: videos and questions as pages, the first one playing. */
  @Test
  public void newChapterCourseShowsTheChapterPages() {
    RecyclerView pages = open(NewChapterCourseActivity.class, "/app/new_chapter_course", chapter("ch1"));
    assertEquals(4, pages.getAdapter().getItemCount());
    JzvdStdTikTok first = row(pages, 0).findViewById(R.id.video_player);
    // The first page's player starts on load, so it is already preparing.
    assertEquals(Jzvd.STATE_PREPARING, first.state);
    swipe(pages, 1);
    TextView question = row(pages, 1).findViewById(R.id.tv_title);
    assertEquals("我国第一部教育专著是", question.getText().toString());
  }
}
