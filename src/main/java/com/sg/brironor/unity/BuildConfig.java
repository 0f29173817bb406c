package com.sg.brironor.unity;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sg.brironor.unity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "x4399";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String MAIN_ACTIVITY = "com.mivomex.fx.DSiisoia";
  public static final String NATIVE_POS_ID = "4502";
 
  public static final String RWDVd_POS_ID = "4473";
  public static final String gamekey = "YOUR_GAME_KEY";
  public static final String INTERSTITIAL_POS_ID = "4475";
  public static final String BANNER_POS_ID = "4474";
  public static final String  SPLASH_ID= "4476";
  
}
