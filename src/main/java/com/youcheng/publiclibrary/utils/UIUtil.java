package com.youcheng.publiclibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;

public class UIUtil {

  private UIUtil() {
  }

  public static int dip2px(Context context, float dp) {
    return (int) (dp * getWindowDensity(context) + 0.5f);
  }

  /**
   * The width of the display in pixels.
   */
  public static int getWindowWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * Pixels per dp.
   */
  public static float getWindowDensity(Context context) {
    return context.getResources().getDisplayMetrics().density;
  }

  /**
   * The system's status bar height in pixels, 0 where the system names none.
   */
  public static int getStatusBarHeight(Window window) {
    Resources resources = window.getContext().getResources();
    int id = resources.getIdentifier("status_bar_height", "dimen", "android");
    return id > 0 ? resources.getDimensionPixelSize(id) : 0;
  }

  /**
   * True when the scroll view's content is taller than the room it has, so it can scroll.
   */
  public static boolean nestedScrollViewIsCanScroll(NestedScrollView scrollView) {
    View content = scrollView.getChildAt(0);
    if (content == null) {
      return false;
    }
    int room = scrollView.getHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom();
    return content.getHeight() > room;
  }

  public static boolean isNotificationEnabled(Context context) {
    return NotificationManagerCompat.from(context).areNotificationsEnabled();
  }

  /**
   * Opens the system page of this app's notification settings, or its details page before
   * Android 8.
   */
  public static void gotoSet(Context context) {
    Intent intent;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
      intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    } else {
      intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.fromParts("package", context.getPackageName(), null));
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
