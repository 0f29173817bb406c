package com.mivomex.gdxgame.core.charging;

import com.mivomex.gdxgame.GMain;

/**
 * Purchases. The result lands in isBuyIDSuccess, which the screens poll and reset to -1.
 */
public class GMessage {
	/** Pay id of the last purchase that went through, or -1 for none. */
	public static int isBuyIDSuccess = -1;

	public static void send(int payId) {
		GMain.payInter.send(payId);
	}

	public static void sendSuccess(int payId) {
		isBuyIDSuccess = payId;
	}

	public static void sendFail(int payId) {
		isBuyIDSuccess = -1;
	}
}
