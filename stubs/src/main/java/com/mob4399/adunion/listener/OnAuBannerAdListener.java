// Stand-in for the ad SDK (com.mob4399.adunion.listener): banner events.
package com.mob4399.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
	void onBannerLoaded(View view);

	void onBannerFailed(String message);

	void onBannerClosed();

	void onBannerClicked();
}
