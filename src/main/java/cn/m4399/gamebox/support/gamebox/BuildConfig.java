package cn.m4399.gamebox.support.gamebox;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.m4399.gamebox.support.gamebox";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.1.11";
  public static final int VERSION_CODE = 12;
}
