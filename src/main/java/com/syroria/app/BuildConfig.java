package com.syroria.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syroria.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "guanwang";
  public static final int VERSION_CODE = 396;
  public static final String VERSION_NAME = "3.5.2.69";
  public static final String PACKAGE_NAME_ARM64 = "com.syroria.app.arm64";
}
