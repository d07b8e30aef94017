package com.torrania.master.cards.clash.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.torrania.master.cards.clash.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2025;
  public static final String VERSION_NAME = "2.025";
}
