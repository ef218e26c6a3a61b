package com.zalmenex.japa;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalmenex.japa";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 54;
  public static final String VERSION_NAME = "2.0.1.4";
  public static final String PLACES_KEY_1 = "YOUR_PLACES_KEY_PART_1";
  public static final String PLACES_KEY_2 = "YOUR_PLACES_KEY_PART_2";
  public static final String PLACES_KEY_3 = "YOUR_PLACES_KEY_PART_3";
  public static final String PLACES_KEY_4 = "YOUR_PLACES_KEY_PART_4";
  public static final String BASE_URL = "https://api.example/japa/v1/";
  public static final String cio_cdp_key = "YOUR_CIO_CDP_KEY";
  public static final String cio_site_id = "YOUR_CIO_SITE_ID";
}
