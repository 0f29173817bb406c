package com.mivomex.gdxgame.core.charging;

import java.util.Map;

/**
 * Billing, ads and platform calls the game makes through GMain.payInter. AndroidPay implements it
 * on the phone.
 */
public interface PayInterface {

	void call(String phoneNo);

	void send(int id);

	void exit();

	void moreGame();

	void pause();

	void chcekinfo();

	void loadData();

	void login();

	Map<String, String> getSharedPreferences();

	void delete(String key);

	int getAB();

	int getValue();

	void showInterstitialAd(ShowAdCallBack back);

	void showViodelAd(ShowAdCallBack back, int adTag);

	void showBanner();

	boolean isAD();

	void setGDT(int gdt);

	void clearBanner();

	boolean isPopAd();

	boolean isItenet();

	void testShowInter(ShowAdCallBack back, byte type);
}
