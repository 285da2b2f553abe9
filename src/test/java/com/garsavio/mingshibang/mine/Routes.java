package com.garsavio.mingshibang.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Opens screens the way the app does, through ARouter, for the tests of the mine issue. */
public final class Routes {

  private Routes() {
  }

  /** Pushes path with bundle as the code does and builds the screen that ARouter starts. */
  public static <T extends Activity> T route(Class<T> screen, String path, Bundle bundle) {
    ARouter.getInstance().build(path).withBundle("bundle", bundle).navigation(RuntimeEnvironment.getApplication());
    return Robolectric.buildActivity(screen, next(screen)).setup().get();
  }

  /** The screen started last, which must be of class screen. */
  public static Intent next(Class<?> screen) {
    idle();
    Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /** Runs the main thread for two seconds: the list screens' automatic refresh starts after a delay. */
  public static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
  }
}
