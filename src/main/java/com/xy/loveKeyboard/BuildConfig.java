package com.xy.loveKeyboard;

/**
 * Compile-time constants. Code that tests DEBUG gets the value inlined and cannot switch it at
 * runtime.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xy.loveKeyboard";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 1000;
  public static final String VERSION_NAME = "1.0.0";
}
