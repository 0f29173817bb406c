package com.mivomex.gdxgame.core.charging;

/**
 * Channel switches. PayInterface.loadData sets most of them from the publisher's configs.
 */
public class GameSpecial {
	public static boolean startgame;
	public static boolean inGame;
	public static boolean bestirAd;
	public static boolean kbz1;
	public static int priceBlur;
	public static boolean isParent;
	public static boolean isTest;
	public static boolean isHuaWei;
	public static boolean messOrAd;
}
