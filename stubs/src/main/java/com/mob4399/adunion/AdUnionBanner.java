// Stand-in for the ad SDK (com.mob4399.adunion.AdUnionBanner): the banner loads at once, on the
// main thread, as a plain coloured view with the word "AD".
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {

	public void loadBanner(final Activity activity, String posId, final OnAuBannerAdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				TextView banner = new TextView(activity);
				banner.setText("AD");
				banner.setGravity(Gravity.CENTER);
				banner.setTextColor(Color.WHITE);
				banner.setBackgroundColor(Color.DKGRAY);
				listener.onBannerLoaded(banner);
			}
		});
	}
}
