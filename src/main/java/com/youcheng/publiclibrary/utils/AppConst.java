package com.youcheng.publiclibrary.utils;

/**
 * Values of the running install, filled by BaseApplication.onCreate. The screen size is in pixels.
 */
public class AppConst {

  public static int VERSION_CODE;

  public static int SCREEN_WIDTH;

  public static int SCREEN_HEIGHT;
}
