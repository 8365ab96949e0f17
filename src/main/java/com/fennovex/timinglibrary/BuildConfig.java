package com.fennovex.timinglibrary;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.fennovex.timinglibrary";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";

  // Environment
  public static final String API_PRE_BASE_URL = "https://apipre.racing.example/";
  public static final String STATIC_PRE_BASE_URL = "https://staticpre.racing.example/";
  public static final String API_DEV_BASE_URL = "https://apidev.racing.example/";
  public static final String STATIC_DEV_BASE_URL = "https://staticpre.racing.example/";
  public static final String API_PRODUCTION_BASE_URL = "https://api.racing.example/";
  public static final String STATIC_PRODUCTION_BASE_URL = "https://static.racing.example/";

  public static final String API_BASE_URL = "https://api.racing.example/";
  public static final String STATIC_BASE_URL = "https://static.racing.example/";
}
