// Stand-in for the publisher's pay framework (com.sg.brironor.pay): the base of an ad network's
// adapter. Unity.setADAdapter registers one and routes showAd/dismissAd to it.
package com.sg.brironor.pay;

import java.util.Map;

public abstract class UnityADAdapter {
	/** The Unity the adapter is registered with. */
	public Object unity;

	public abstract void initAd(Object activity);

	public abstract long getAdClickTimeMillis();

	public abstract long getAdcurrentTimeMillis();

	public abstract void showAd(int adType, Map<String, Object> params, UnityAdCallback callback);

	public abstract int getAdShowTime();

	public abstract boolean isClickMore();

	public abstract void dismissAd(int adType);

	public abstract void destroyAd();
}
