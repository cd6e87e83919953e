package com.zenvitec.lib.endpoint;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.lib.endpoint";
  public static final String BUILD_TYPE = "release";

  public static final String AUTH_URL = "https://auth.adsdk.example";
  public static final String BASE_URL = "https://screen.adsdk.example";
  public static final String INQUIRY_URL = "https://ad.adsdk.example/offerwall/inquiry";
  public static final String OFFERWALL_URL = "https://ad.adsdk.example/offerwall";
  public static final String LOTTERY_URL = "https://lotterysvc.adsdk.example";
  public static final String POINT_URL = "https://pointsvc.adsdk.example";
  public static final int VERSION_CODE = 20403;
  public static final String VERSION_NAME = "2.7.1";
}
