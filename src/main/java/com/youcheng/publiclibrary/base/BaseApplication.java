/*
 * Stores the instance at startup, copies the installed version code and the display size into
 * static fields of AppConst, and registers lifecycle callbacks that add each created activity to
 * AppActivityManager and remove it when it is destroyed. The callbacks are registered in the
 * application's onCreate, which runs before any activity is created, so every activity passes
 * through addActivity.
 */
package com.youcheng.publiclibrary.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppConst;

/**
 * Keeps the running application reachable through getInstance, fills AppConst with the
 * installed version code and the screen size in pixels, and keeps AppActivityManager's list of
 * the screens that are alive.
 */
public class BaseApplication extends Application {

  /**
   * Set once in onCreate and never cleared.
   */
  private static BaseApplication sInstance;

  /**
   * Null until onCreate has run.
   */
  public static BaseApplication getInstance() {
    return sInstance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    sInstance = this;
    try {
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      // This is the integer version code, not the version name.
      AppConst.VERSION_CODE = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // If the package lookup fails, the version code falls back to 0.
      AppConst.VERSION_CODE = 0;
    }
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // The size is read only once at startup, so these fields do not follow later rotation or
    // display changes.
    AppConst.SCREEN_WIDTH = metrics.widthPixels;
    AppConst.SCREEN_HEIGHT = metrics.heightPixels;
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppActivityManager.getInstance().addActivity(activity);
      }

      @Override
      public void onActivityStarted(Activity activity) {
      }

      @Override
      public void onActivityResumed(Activity activity) {
      }

      @Override
      public void onActivityPaused(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        // Removing the activity on destroy keeps finished activities out of the list.
        AppActivityManager.getInstance().removeActivity(activity);
      }
    });
  }
}
