// Stand-in for the ad SDK (com.mob4399.adunion.listener): rewarded video events.
package com.mob4399.adunion.listener;

public interface OnAuVideoAdListener {
	void onVideoAdComplete();

	void onVideoAdClicked();

	void onVideoAdShow();

	void onVideoAdLoaded();

	void onVideoAdFailed(String message);

	void onVideoAdClosed();
}
