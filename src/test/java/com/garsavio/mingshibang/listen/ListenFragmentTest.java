package com.garsavio.mingshibang.listen;

import static com.garsavio.mingshibang.Screens.fragment;
import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.nextIntent;
import static com.garsavio.mingshibang.Screens.row;
import static com.garsavio.mingshibang.Screens.shown;
import static com.garsavio.mingshibang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.home.Start;
import com.garsavio.mingshibang.login.TXLoginActivity;
import com.garsavio.mingshibang.weight.CustomerServiceDialog;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.garsavio.mingshibang.weight.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

@RunWith(RobolectricTestRunner.class)
public class ListenFragmentTest {

  private final List<ShadowMediaPlayer> mPlayers = new ArrayList<>();
  private HomeActivity mHome;
  private RecyclerView mFeed;

  @Before
  public void setUp() throws Exception {
    Start.serve();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(shadow));
    mHome = Start.visitor();
    mFeed = fragment(mHome.getSupportFragmentManager(), ListenFragment.class).getView().findViewById(R.id.recycler_view);
  }

  private int lastSound() {
    return mPlayers.get(mPlayers.size() - 1).getSourceResId();
  }

  /** What a device does for a shown video: it gives a surface, prepares the media, draws a frame. */
  static void render(DYJzvdStd player) throws InterruptedException {
    JZMediaInterface.SAVED_SURFACE = null;
    player.mediaInterface.onSurfaceTextureAvailable(new SurfaceTexture(false), 480, 800);
    for (int i = 0; i < 200 && player.state != Jzvd.STATE_PREPARED; i++) {
      Thread.sleep(10);
      idle(0);
    }
    shadowOf(((JZMediaSystem) player.mediaInterface).mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    idle(1);
  }

  /** chapter-show/visitor: videos, questions and the register card; a tap pauses and plays. */
  @Test
  public void feedVideosPauseAndPlayOnATapAndTheCardAsksToRegister() throws Exception {
    assertEquals(5, mFeed.getAdapter().getItemCount());
    View video = row(mFeed, 0);
    DYJzvdStd player = video.findViewById(R.id.video_player);
    assertEquals(Jzvd.STATE_PREPARING, player.state);
    render(player);
    assertEquals(Jzvd.STATE_PLAYING, player.state);
    tap(video, 1);
    assertEquals(Jzvd.STATE_PAUSE, player.state);
    tap(video, 1);
    assertEquals(Jzvd.STATE_PLAYING, player.state);

    View card = row(mFeed, 4);
    assertEquals("¥200", ((TextView) card.findViewById(R.id.tv_price)).getText().toString());
    tap(card.findViewById(R.id.bt_register), 1);
    nextIntent(TXLoginActivity.class, 1);
  }

  /** The hotline and, on a video page, the share sheet open as dialogs. */
  @Test
  public void serviceAndShareOpenTheirDialogs() {
    row(mFeed, 0);
    tap(mHome.findViewById(R.id.iv_customer_service), 1);
    assertNotNull(shown(CustomerServiceDialog.class));
    tap(mHome.findViewById(R.id.iv_share), 1);
    assertNotNull(shown(ShareDialog.class));
  }

  /** Answers a page's options by tapping the rows at rows; returns the "+1" animation right after. */
  private Animation answer(int position, int... rows) {
    idle(1);
    View question = row(mFeed, position);
    RecyclerView answers = question.findViewById(R.id.rv_answer);
    for (int row : rows) {
      row(answers, row).performClick();
    }
    View submit = question.findViewById(R.id.bt_submit);
    if (submit != null) {
      submit.performClick();
    }
    return mHome.findViewById(R.id.iv_add_one).getAnimation();
  }

  /** The mark a row of the answered question at position shows: its icon, or 0 for none. */
  private int mark(int position, int row) {
    ImageView status = row((RecyclerView) row(mFeed, position).findViewById(R.id.rv_answer), row).findViewById(R.id.iv_answer_status);
    return status.getVisibility() == View.VISIBLE ? shadowOf(status.getDrawable()).getCreatedFromResId() : 0;
  }

  /** Wrong single pick: the wrong sound, no "+1", the pick marked wrong and the right one right;
   * exactly the right options of a multiple choice: the right sound and "+1". */
  @Test
  public void wrongSingleAndRightMultipleChoice() {
    assertNull(answer(3, 0));
    assertEquals(R.raw.sound_fail, lastSound());
    assertEquals(R.mipmap.icon_answer_error, mark(3, 0));
    assertEquals(R.mipmap.icon_answer_right, mark(3, 1));
    assertEquals(0, mark(3, 2));

    assertNotNull(answer(1, 0, 1, 2));
    assertEquals(R.raw.sound_success, lastSound());
    assertEquals(View.GONE, row(mFeed, 1).findViewById(R.id.bt_submit).getVisibility());
  }

  /** A right single pick gets "+1"; a multiple choice missing a right option is wrong. */
  @Test
  public void rightSingleAndIncompleteMultipleChoice() {
    assertNotNull(answer(3, 1));
    assertEquals(R.raw.sound_success, lastSound());
    assertEquals(R.mipmap.icon_answer_right, mark(3, 1));

    assertNull(answer(1, 0));
    assertEquals(R.raw.sound_fail, lastSound());
    assertEquals(R.mipmap.icon_answer_right, mark(1, 2));
    assertEquals(R.mipmap.icon_answer_error, mark(1, 3));
  }
}
