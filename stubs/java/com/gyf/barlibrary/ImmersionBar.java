// Stands in for the old status-bar library (com.gyf.barlibrary 2.x): hands each call the app makes
// on to the served com.gyf.immersionbar.ImmersionBar (3.x), which does the work.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

public class ImmersionBar {
  private final com.gyf.immersionbar.ImmersionBar bar;

  private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
    this.bar = bar;
  }

  public static ImmersionBar with(Activity activity) {
    return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
  }

  public static ImmersionBar with(Fragment fragment) {
    return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment));
  }

  public static ImmersionBar with(Activity activity, Dialog dialog) {
    return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity, dialog));
  }

  public static void setStatusBarView(Activity activity, View view) {
    com.gyf.immersionbar.ImmersionBar.setStatusBarView(activity, view);
  }

  public ImmersionBar statusBarView(View view) {
    bar.statusBarView(view);
    return this;
  }

  public ImmersionBar keyboardEnable(boolean enable) {
    bar.keyboardEnable(enable);
    return this;
  }

  public ImmersionBar statusBarDarkFont(boolean dark) {
    bar.statusBarDarkFont(dark);
    return this;
  }

  public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
    bar.statusBarDarkFont(dark, alpha);
    return this;
  }

  public ImmersionBar fitsSystemWindows(boolean fits) {
    bar.fitsSystemWindows(fits);
    return this;
  }

  public ImmersionBar statusBarColor(int colorRes) {
    bar.statusBarColor(colorRes);
    return this;
  }

  public ImmersionBar transparentStatusBar() {
    bar.transparentStatusBar();
    return this;
  }

  public ImmersionBar fullScreen(boolean full) {
    bar.fullScreen(full);
    return this;
  }

  public ImmersionBar navigationBarColor(int colorRes) {
    bar.navigationBarColor(colorRes);
    return this;
  }

  public ImmersionBar navigationBarDarkIcon(boolean dark) {
    bar.navigationBarDarkIcon(dark);
    return this;
  }

  /**
   * The stub BarHide has only FLAG_HIDE_NAVIGATION_BAR, unlike the library's, which also offers
   * hiding the status bar, hiding both bars and showing them.
   */
  public ImmersionBar hideBar(BarHide hide) {
    bar.hideBar(hide.served());
    return this;
  }

  public void init() {
    bar.init();
  }
}
