package com.peltanix.zdap;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.peltanix.zdap";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_public";
  public static final int VERSION_CODE = 328;
  public static final String VERSION_NAME = "3.2.3";
}
