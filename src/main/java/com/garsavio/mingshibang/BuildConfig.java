package com.garsavio.mingshibang;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garsavio.mingshibang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 34;
  public static final String VERSION_NAME = "1.34.0221";
}
