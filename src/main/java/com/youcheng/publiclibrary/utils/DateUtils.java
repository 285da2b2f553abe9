package com.youcheng.publiclibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the server's time stamps, in seconds since 1970, into text.
 */
public class DateUtils {

  private DateUtils() {
  }

  /**
   * For example 1609459200 with "yyyy-MM-dd HH:mm" gives "2021-01-01 08:00" in China time.
   */
  public static String stampToStrDate(long stamp, String pattern) {
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(stamp * 1000L));
  }
}
