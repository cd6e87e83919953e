// Stand-in written for this project: the roulette SDK module's BuildConfig (see BuzzRoulette).
package com.zenvitec.buzzroulette;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.buzzroulette";
  public static final String BUILD_TYPE = "release";
}
