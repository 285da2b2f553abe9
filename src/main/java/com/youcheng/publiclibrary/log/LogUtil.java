package com.youcheng.publiclibrary.log;

import android.util.Log;

/**
 * Log lines under a tag. The tagless form logs under TAG; extra values are appended to the message
 * separated by spaces.
 */
public class LogUtil {

  private static final String TAG = "LogUtil";

  private LogUtil() {
  }

  public static void d(String tag, String msg) {
    Log.d(tag, String.valueOf(msg));
  }

  public static void i(String tag, String msg) {
    Log.i(tag, String.valueOf(msg));
  }

  public static void e(String msg) {
    Log.e(TAG, String.valueOf(msg));
  }

  public static void e(String tag, String msg, Object... values) {
    StringBuilder builder = new StringBuilder(String.valueOf(msg));
    for (Object value : values) {
      builder.append(' ').append(value);
    }
    Log.e(tag, builder.toString());
  }
}
