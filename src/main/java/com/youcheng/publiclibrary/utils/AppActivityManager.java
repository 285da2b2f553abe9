package com.youcheng.publiclibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, oldest first. Screens join when created and leave when destroyed; killing
 * one finishes it.
 */
public class AppActivityManager {

  private static AppActivityManager sInstance;

  private final List<Activity> mActivityList = new ArrayList<>();

  private AppActivityManager() {
  }

  public static synchronized AppActivityManager getInstance() {
    if (sInstance == null) {
      sInstance = new AppActivityManager();
    }
    return sInstance;
  }

  /**
   * Adding a screen that is already kept does nothing.
   */
  public void addActivity(Activity activity) {
    if (activity != null && !mActivityList.contains(activity)) {
      mActivityList.add(activity);
    }
  }

  /**
   * Forgets the screen without finishing it.
   */
  public void removeActivity(Activity activity) {
    mActivityList.remove(activity);
  }

  public void killActivity(Activity activity) {
    if (activity != null) {
      mActivityList.remove(activity);
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }

  /**
   * Finishes every kept screen of this class.
   */
  public void killActivity(Class<?> cls) {
    for (Activity activity : new ArrayList<>(mActivityList)) {
      if (activity.getClass().equals(cls)) {
        killActivity(activity);
      }
    }
  }

  /**
   * The oldest kept screen of this class, or null.
   */
  public Activity getActivity(Class<?> cls) {
    for (Activity activity : mActivityList) {
      if (activity.getClass().equals(cls)) {
        return activity;
      }
    }
    return null;
  }

  public void killAllActivity() {
    for (Activity activity : new ArrayList<>(mActivityList)) {
      killActivity(activity);
    }
    mActivityList.clear();
  }

  /**
   * Finishes every screen and ends the app's process.
   */
  public void AppExit(Context context) {
    killAllActivity();
    Process.killProcess(Process.myPid());
  }
}
