// Stand-in for the ad SDK (com.mob4399.adunion.listener): native ad events.
package com.mob4399.adunion.listener;

import android.view.View;

public interface AuNativeAdListener {
	void onNativeAdLoaded(View view);

	void onNativeAdExposure();

	void onNativeAdError(String message);

	void onNativeAdClosed();

	void onNativeAdClicked();
}
