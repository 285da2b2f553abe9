/*
 * Answers past-exam questions on the question screen, each opened by routing with a title, id and
 * type bundle. page scrolls to a row and finds the fragment whose view sits in that row's pager.
 * current finds the resumed page in row 0's pager. background reads which drawable resource an
 * option shows. Every media player created during a test is collected, so the last one tells which
 * sound the latest answer played.
 */
package com.garsavio.mingshibang.brush;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.route;
import static com.garsavio.mingshibang.Screens.scrolledRow;
import static com.garsavio.mingshibang.Screens.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.base.MvpListActivity;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.weight.LoopViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

  /**
   * Filled by the create listener set in setUp; its last entry belongs to the latest answer.
   */
  private final List<ShadowMediaPlayer> mPlayers = new ArrayList<>();
  private ApiStores mApi;

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000003");
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
    mApi = MyAppClient.retrofit().create(ApiStores.class);
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(shadow));
  }

  /**
   * Type "all" with an exam id opens that exam; type "error" with id "0" opens the wrong-answer
   * book.
   */
  static QuestionActivity open(String id, String type) {
    Bundle bundle = new Bundle();
    bundle.putString("title", "真题");
    bundle.putString("id", id);
    bundle.putString("type", type);
    QuestionActivity screen = route(QuestionActivity.class, "/app/question", bundle, 2);
    idle(2);
    return screen;
  }

  /** The page of the question in row position of the list, of class type. */
  static View page(MvpListActivity<?, ?> screen, int position, Class<? extends Fragment> type) {
    // Scrolling first lays out the row, so its pager and fragments exist. Row n's pager has view
    // id n + 1, which is how a page is matched to its row.
    scrolledRow(screen.recyclerView, position);
    for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment) && fragment.getView() != null
          && ((View) fragment.getView().getParent()).getId() == position + 1) {
        return fragment.getView();
      }
    }
    throw new AssertionError("no page " + position);
  }

  /** The page shown in the first row. */
  static Fragment current(QuestionActivity screen) {
    for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
      // Among the fragments whose view sits in row 0's pager (id 1), the resumed one is taken as
      // the page on show.
      if (fragment.isResumed() && fragment.getView() != null
          && ((View) fragment.getView().getParent()).getId() == 1) {
        return fragment;
      }
    }
    throw new AssertionError("no page shown");
  }

  /**
   * Reads the resource id Robolectric records for a drawable loaded from resources.
   */
  static int background(View option) {
    return shadowOf(option.findViewById(R.id.tv_option).getBackground()).getCreatedFromResId();
  }

  /**
   * A wrong option is marked wrong beside the right one, a right one right; each plays its sound,
   * shows the analysis and is saved, and the wrong one then stands in the wrong-answer book.
   */
  @Test
  public void answersAreJudgedSavedAndWrongOnesBooked() {
    QuestionActivity screen = open("e1", "all");
    View first = page(screen, 0, ExaminationQuestionFragment.class);
    assertEquals(View.INVISIBLE, first.findViewById(R.id.ll_analysis).getVisibility());
    RecyclerView options = first.findViewById(R.id.rv_answer);
    // Option 0 is wrong: it turns red, right option 1 is shown beside it, and option 2 turns grey.
    scrolledRow(options, 0).performClick();
    assertEquals(R.drawable.round_ring_error, background(scrolledRow(options, 0)));
    assertEquals(R.drawable.round_ring_right, background(scrolledRow(options, 1)));
    assertEquals(R.drawable.round_ring_grey, background(scrolledRow(options, 2)));
    assertEquals(View.VISIBLE, first.findViewById(R.id.ll_analysis).getVisibility());
    assertEquals(R.raw.sound_fail, mPlayers.get(mPlayers.size() - 1).getSourceResId());
    scrolledRow(options, 1).performClick();
    // A second tap after answering leaves the first verdict in place.
    assertEquals(R.drawable.round_ring_error, background(scrolledRow(options, 0)));

    RecyclerView second = page(screen, 1, ExaminationQuestionFragment.class).findViewById(R.id.rv_answer);
    scrolledRow(second, 1).performClick();
    assertEquals(R.drawable.round_ring_right, background(scrolledRow(second, 1)));
    assertEquals(R.drawable.round_ring_grey, background(scrolledRow(second, 0)));
    assertEquals(R.raw.sound_success, mPlayers.get(mPlayers.size() - 1).getSourceResId());

    // Only question 1 was answered wrongly, so the book holds that one question.
    QuestionActivity book = open("0", "error");
    assertEquals(1, book.recyclerView.getAdapter().getItemCount());
    TextView stem = page(book, 0, ExaminationQuestionFragment.class).findViewById(R.id.tv_title);
    assertTrue(stem.getText().toString().contains("学而不思"));
  }

  /**
   * The question comes first and its explanation video after it, where it plays; paging down to
   * the last question marks the exam finished.
   */
  @Test
  public void videoPlaysAndTheLastPageFinishesTheExam() {
    QuestionActivity screen = open("e1", "all");
    // Id 1 is row 0's pager, as page and current assume.
    LoopViewPager pages = scrolledRow(screen.recyclerView, 0).findViewById(1);
    assertTrue(current(screen) instanceof ExaminationQuestionFragment);
    pages.setCurrentItem(1);
    // Runs only what is due now, so the video page resumes and starts its player.
    idle(0);
    Jzvd player = current(screen).getView().findViewById(R.id.video_player);
    assertTrue(player.state == Jzvd.STATE_PREPARING || player.state == Jzvd.STATE_PLAYING);

    // Row 2 is the exam's last question, and reaching it marks exam e1 finished on the server.
    swipe(screen.recyclerView, 2);
    assertTrue(mApi.examinationList("c1", "1").blockingFirst().getResult().getList().get(0).isFinished());
  }
}
