package com.mivomex.gdxgame.core.charging;

/**
 * Outcome of an ad shown through PayInterface.
 */
public interface ShowAdCallBack {

	void success();

	void fail();

	void cancel();
}
