// Stand-in for the ad SDK (com.mob4399.adunion.listener): interstitial events.
package com.mob4399.adunion.listener;

public interface OnAuInterstitialAdListener {
	void onInterstitialLoaded();

	void onInterstitialLoadFailed(String message);

	void onInterstitialClosed();

	void onInterstitialClicked();
}
