package com.belderel.appmybox;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.onoapps.rotho";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 3973;

  public static final String VERSION_NAME = "4.3.1";

  public static final String API = "${backend.url}";
}
