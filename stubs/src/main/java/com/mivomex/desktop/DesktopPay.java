package com.mivomex.desktop;

import com.badlogic.gdx.Gdx;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.PayInterface;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the phone's billing and ad services (AndroidPay with the publisher's pay and ad
 * SDKs) on the desktop: every purchase answers unpaid, every ad plays through and reports it was
 * watched, the configs are absent, and nothing goes to the network.
 */
public class DesktopPay implements PayInterface {

	private void watched(final ShowAdCallBack back) {
		System.out.println("[ad] shown and watched");
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (back != null) {
					back.success();
				}
			}
		});
	}

	@Override
	public void call(String phoneNo) {
		System.out.println("[call] " + phoneNo);
	}

	@Override
	public void send(int id) {
		System.out.println("[pay] item " + id + ": unpaid");
		GMessage.sendFail(id);
	}

	@Override
	public void exit() {
		Gdx.app.exit();
	}

	@Override
	public void moreGame() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void chcekinfo() {
	}

	@Override
	public void loadData() {
		// What AndroidPay.loadData leaves when no config is present.
		GameSpecial.startgame = true;
		GameSpecial.inGame = false;
		GameSpecial.bestirAd = false;
		GameSpecial.priceBlur = 0;
	}

	@Override
	public void login() {
	}

	@Override
	public Map<String, String> getSharedPreferences() {
		return new HashMap<String, String>();
	}

	@Override
	public void delete(String key) {
	}

	@Override
	public int getAB() {
		return GameSpecial.isParent ? 0 : 4;
	}

	@Override
	public int getValue() {
		return 0;
	}

	@Override
	public void showInterstitialAd(ShowAdCallBack back) {
		watched(back);
	}

	@Override
	public void showViodelAd(ShowAdCallBack back, int adTag) {
		watched(back);
	}

	@Override
	public void showBanner() {
	}

	@Override
	public boolean isAD() {
		return true;
	}

	@Override
	public void setGDT(int gdt) {
	}

	@Override
	public void clearBanner() {
	}

	@Override
	public boolean isPopAd() {
		return isAD() && getValue() == 2;
	}

	@Override
	public boolean isItenet() {
		return true;
	}

	@Override
	public void testShowInter(ShowAdCallBack back, byte type) {
		watched(back);
	}
}
