package com.garsavio.mingshibang.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavio.mingshibang.TestServer;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The start of the jobs: the server stand-in with replies handed to the main looper, as
 * on a device, a media player that knows every source (each a minute long), and Home for a member
 * or a visitor.
 */
public final class Start {

  private Start() {
  }

  public static void serve() throws Exception {
    TestServer.start();
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    LoginAccountInfo.getInstance().mIsSprint = false;
    LoginAccountInfo.getInstance().mShowSprint = false;
    LoginAccountInfo.getInstance().mCurrentPosition = 0;
  }

  /** Signs phone in as the sign-in screens do, then opens Home. */
  public static HomeActivity member(String phone) {
    signIn(phone);
    return home();
  }

  public static void signIn(String phone) {
    TestServer.signIn(phone);
    AppSharedPreferencesUtils.getInstance().setIsLogin(true);
  }

  public static HomeActivity visitor() {
    AppSharedPreferencesUtils.getInstance().setIsLogin(false);
    return home();
  }

  public static HomeActivity home() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    idle();
    return home;
  }

  /** Lets a second pass, so the list screens' refresh animations run and start their requests. */
  public static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /** Taps view and lets what it posted run. */
  public static void tap(View view) {
    view.performClick();
    idle();
  }

  /** The screen that was started last, built from its intent; it must be of type screen. */
  public static <T extends Activity> T next(Class<T> screen) {
    Intent intent = nextIntent(screen);
    T activity = Robolectric.buildActivity(screen, intent).setup().get();
    idle();
    return activity;
  }

  public static Intent nextIntent(Class<?> screen) {
    idle();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /** The fragment of type kind that manager holds, or null. */
  public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> kind) {
    for (Fragment f : manager.getFragments()) {
      if (kind.isInstance(f)) {
        return kind.cast(f);
      }
    }
    return null;
  }

  /** The row at position of list, laid out as the screen shows it. */
  public static View row(RecyclerView list, int position) {
    View shown = list.getLayoutManager().findViewByPosition(position);
    if (shown != null && !list.isLayoutRequested()) {
      return shown;
    }
    int width = list.getWidth() > 0 ? list.getWidth() : 480;
    int height = list.getHeight() > 0 ? list.getHeight() : 800;
    list.scrollToPosition(position);
    list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, width, height);
    return list.getLayoutManager().findViewByPosition(position);
  }

  /** The dialog of type kind that shows now. */
  public static <T extends Dialog> T shown(Class<T> kind) {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (kind.isInstance(dialog) && dialog.isShowing()) {
        return kind.cast(dialog);
      }
    }
    return null;
  }
}
