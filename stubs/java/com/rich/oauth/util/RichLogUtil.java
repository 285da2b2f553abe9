// Stands in for the carrier one-click sign-in SDK's log helper (com.rich.oauth): writes to logcat.
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {
  private static final String TAG = "RichAuth";

  public static void e(String msg) {
    Log.e(TAG, msg);
  }
}
