/*
 * Serializes any object to a JSON string through one shared Gson instance.
 */
package com.youcheng.publiclibrary.utils;

import com.google.gson.Gson;

/**
 * JSON of request bodies.
 */
public class GsonUtils {

  private static final Gson GSON = new Gson();

  private GsonUtils() {
  }

  public static String toJson(Object object) {
    return GSON.toJson(object);
  }
}
