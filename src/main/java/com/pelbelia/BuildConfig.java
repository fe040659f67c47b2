package com.pelbelia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelbelia";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK_PLACEHOLDER";
  public static final String UTSVersion = "43443230304338";
  public static final int VERSION_CODE = 337;
  public static final String VERSION_NAME = "337";
}
