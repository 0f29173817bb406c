// Stand-in for the publisher's pay framework (com.sg.brironor.pay): the channel's settings, read from
// the asset sgpay/config.properties. There is no operator SIM billing here (getSimId is -1).
package com.sg.brironor.pay;

import java.util.Properties;

public class SGPay {
	Properties configs;

	public SGPay(Unity unity, UnityInitCallback callback) {
		configs = Unity.readAsset(unity.activity, "sgpay/config.properties");
	}

	public String getConfig(String key) {
		return configs.getProperty(key);
	}

	public void init() {
	}

	/** No more-games page here. */
	public void moreGame() {
	}

	public int getSimId() {
		return -1;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void resetPay() {
	}

	public void prePay(int payModel, int[] arrays) {
	}
}
