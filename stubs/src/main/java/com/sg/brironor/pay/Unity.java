// Stand-in for the publisher's pay framework (com.sg.brironor.pay): the base of a channel's Unity.
// Pay items come from the asset sgpay/payinfo.properties; showAd/dismissAd go to the registered
// UnityADAdapter; the operator billing, sign-in and pause page are not here (a payment answers unpaid).
package com.sg.brironor.pay;

import android.app.Activity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public abstract class Unity {
	protected Activity activity;
	protected HashMap<Integer, PayInfo> payInfos = new HashMap<Integer, PayInfo>();
	UnityADAdapter adAdapter;

	public Unity(Activity activity, UnityInitCallback callback) {
		this.activity = activity;
		Properties items = readAsset(activity, "sgpay/payinfo.properties");
		for (String id : items.stringPropertyNames()) {
			String[] item = items.getProperty(id).split(",");
			payInfos.put(Integer.parseInt(id), new PayInfo(item[0], Integer.parseInt(item[1].trim())));
		}
	}

	static Properties readAsset(Activity activity, String name) {
		Properties properties = new Properties();
		try (InputStream in = activity.getAssets().open(name)) {
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return properties;
	}

	public abstract String getName();

	public abstract String getConfig(String key);

	public abstract void init();

	public abstract void pay(int model, int index, UnityPayCallback callback);

	public abstract void moreGame();

	public abstract void exitGame(UnityExitCallback callback);

	public abstract boolean exitGameShow();

	public abstract int getSimID();

	public abstract void onPause();

	public abstract void onResume();

	public abstract void resetPay();

	public abstract void prePay(int payModel, int[] arrays);

	/** The field of the BuildConfig class in the given package, or null. */
	public String getBuildConfig(String packageName, String field) {
		try {
			return String.valueOf(Class.forName(packageName + ".BuildConfig").getField(field).get(null));
		} catch (Exception e) {
			return null;
		}
	}

	public PayInfo getPayInfos(int index) {
		return payInfos.get(index);
	}

	/** The operator billing: there is none here, so every payment answers unpaid. */
	protected void defaultPay(SGPay sgPay, int index, UnityPayCallback callback) {
		callback.payFail(index, "unpaid");
	}

	protected void defaultExit(SGPay sgPay, UnityExitCallback callback) {
		callback.exit();
	}

	/** No sign-in service here. */
	public void login(Object callback) {
	}

	/** No pause page here. */
	public void pause() {
	}

	public void setADAdapter(UnityADAdapter adapter) {
		adapter.unity = this;
		adAdapter = adapter;
	}

	/** The registered adapter's name, or "none". */
	public String getAdName() {
		return adAdapter == null ? "none" : adAdapter.getClass().getSimpleName();
	}

	public void showAd(int adType, Map<String, Object> params, UnityAdCallback callback) {
		if (adAdapter != null) {
			adAdapter.showAd(adType, params, callback);
		} else if (callback != null) {
			callback.failed("no ad");
		}
	}

	public void dismissAd(int adType) {
		if (adAdapter != null) {
			adAdapter.dismissAd(adType);
		}
	}
}
