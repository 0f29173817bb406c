package com.sg.brironor.statistics;

/**
 * The ad ids m4399ad uses, copied from com.sg.brironor.unity.BuildConfig when the ads start.
 */
public class Constants {
	public static String APP_ID;
	public static String MAIN_ACTIVITY;
	public static String SPLASH_POS_ID;
	public static String INTERSTITIAL_POS_ID;
	public static String BANNER_POS_ID;
	public static String RWDVd_POS_ID;
	public static String NATIVE_POS_ID;
}
