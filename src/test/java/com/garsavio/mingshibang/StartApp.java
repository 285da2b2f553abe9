package com.garsavio.mingshibang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a person does, from its launcher, against the server stand-in on this machine,
 * and prints what the first screen shows. Run by the README's start command,
 * mvn -q test -Dtest=StartApp (not one of the tests: its name ends in no "Test").
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void startFromLauncher() throws Exception {
    System.out.println("Server stand-in: " + TestServer.start());
    Context app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Started " + app.getString(R.string.app_name) + " at " + launcher.getName() + "; it shows:");
    print(screen.getWindow().getDecorView(), "  ");
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("  and over it a dialog:");
      print(dialog.getWindow().getDecorView(), "    ");
    }
  }

  private static void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      String text = ((TextView) view).getText().toString();
      System.out.println(indent + (view instanceof Button ? "[" + text + "]" : text));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent);
      }
    }
  }
}
