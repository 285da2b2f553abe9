package com.garsavio.mingshibang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

/** Moving through the app's screens as a person does. */
public final class Screens {

  private Screens() {
  }

  /** Taps the view id of from and lets the main thread run, as between two real taps. */
  public static void tap(Activity from, int id) {
    from.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The screen that from opened last, which must be a cls, started as Android starts it. */
  public static <T extends Activity> T next(Activity from, Class<T> cls) {
    return Robolectric.buildActivity(cls, opened(from, cls)).setup().get();
  }

  /** The intent of the screen that from opened last, which must be a cls. */
  public static Intent opened(Activity from, Class<? extends Activity> cls) {
    shadowOf(Looper.getMainLooper()).idle();
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
    return intent;
  }
}
