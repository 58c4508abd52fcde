package com.galrafen.yun;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.seeeasyf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zSeef";
  public static final int VERSION_CODE = 200345;
  public static final String VERSION_NAME = "2.0.34";
  public static final String AUTH_SECRET = "";
  public static final boolean overseasVersion = true;
}
