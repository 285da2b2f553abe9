package com.youcheng.publiclibrary.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class StringUtils {

  /**
   * A mainland mobile number: eleven digits, starting with 1 and then 3 to 9.
   */
  private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

  private StringUtils() {
  }

  public static boolean isPhone(String phone) {
    return phone != null && PHONE.matcher(phone).matches();
  }

  /**
   * The MD5 of the UTF-8 bytes as 32 lower-case hex digits.
   */
  public static String md5(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
      StringBuilder builder = new StringBuilder();
      for (byte b : digest) {
        builder.append(String.format("%02x", b & 0xff));
      }
      return builder.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
