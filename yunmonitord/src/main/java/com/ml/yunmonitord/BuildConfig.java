package com.ml.yunmonitord;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixvanor.seeeasyf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zSeef";
  public static final int VERSION_CODE = 200295;
  public static final String VERSION_NAME = "2.0.29";
  public static final String BUILD_COUNTRY = "CHINA";
}
