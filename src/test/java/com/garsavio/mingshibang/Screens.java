package com.garsavio.mingshibang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Moving through the app's screens as a person does. A move lets the main thread run for the
 * seconds given: 0 runs only what is due now; list screens start their refresh after a delay.
 */
public final class Screens {

  private Screens() {
  }

  /** Runs the main thread for seconds, and what falls due in them. */
  public static void idle(int seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  /** Taps view, then lets the main thread run. */
  public static void tap(View view, int seconds) {
    view.performClick();
    idle(seconds);
  }

  /** The intent of the screen started last, after the main thread has run; it must be of class screen. */
  public static Intent nextIntent(Class<?> screen, int seconds) {
    idle(seconds);
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    return intent;
  }

  /** That screen, started as Android starts it; the main thread then runs as long again. */
  public static <T extends Activity> T next(Class<T> screen, int seconds) {
    return started(screen, seconds).get();
  }

  /** As next, with the controller that takes the screen through its lifecycle (pause().resume() to come back to it). */
  public static <T extends Activity> ActivityController<T> started(Class<T> screen, int seconds) {
    ActivityController<T> controller = Robolectric.buildActivity(screen, nextIntent(screen, seconds)).setup();
    idle(seconds);
    return controller;
  }

  /** Pushes path with bundle as the code does and builds the screen that ARouter starts, as nextIntent finds it. */
  public static <T extends Activity> T route(Class<T> screen, String path, Bundle bundle, int seconds) {
    ARouter.getInstance().build(path).withBundle("bundle", bundle).navigation(RuntimeEnvironment.getApplication());
    return Robolectric.buildActivity(screen, nextIntent(screen, seconds)).setup().get();
  }

  /** The fragment of type kind that manager holds. */
  public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> kind) {
    for (Fragment f : manager.getFragments()) {
      if (kind.isInstance(f)) {
        return kind.cast(f);
      }
    }
    throw new AssertionError("no " + kind.getSimpleName());
  }

  /** The row at position of list, laid out as the screen shows it, with no time passing. */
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

  /** The row at position of list once the list has scrolled there and the main thread ran 2 s. */
  public static View scrolledRow(RecyclerView list, int position) {
    list.scrollToPosition(position);
    idle(2);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Swipes list page by page to the page at position, as a finger does, each coming to rest. */
  public static void swipe(RecyclerView list, int position) {
    LinearLayoutManager pages = (LinearLayoutManager) list.getLayoutManager();
    for (int page = pages.findFirstVisibleItemPosition() + 1; page <= position; page++) {
      list.smoothScrollToPosition(page);
      idle(1);
    }
  }

  /** Drags layout up by half its height from near its bottom, as a finger does, lets go, and lets the main thread run. */
  public static void pullUp(View layout, int seconds) {
    long time = SystemClock.uptimeMillis();
    float x = layout.getWidth() / 2f;
    float y = layout.getHeight() - 10;
    layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int step = 1; step <= 10; step++) {
      y -= layout.getHeight() / 20f;
      layout.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 176, MotionEvent.ACTION_UP, x, y, 0));
    idle(seconds);
  }

  public static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /** The dialog of type kind that shows now, or null. */
  public static <T extends Dialog> T shown(Class<T> kind) {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (kind.isInstance(dialog) && dialog.isShowing()) {
        return kind.cast(dialog);
      }
    }
    return null;
  }
}
