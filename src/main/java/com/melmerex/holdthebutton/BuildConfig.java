package com.melmerex.holdthebutton;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melmerex.holdthebutton";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.1";
  public static final String FIREBASE_ADS_APP_ID="ca-app-pub-0000000000000000~0000000000";
  public static final String GAME_OVER_INTERSTITIAL_ID="ca-app-pub-0000000000000000/0000000000";
}
