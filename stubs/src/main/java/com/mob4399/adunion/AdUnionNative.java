// Stand-in for the ad SDK (com.mob4399.adunion.AdUnionNative): the native ad loads at once, on
// the main thread, as a plain coloured view with the word "AD", and is seen; destroying it closes it.
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.model.NativeAdSize;

public class AdUnionNative {
	private final AuNativeAdListener listener;

	public AdUnionNative(final Activity activity, String posId, final NativeAdSize size,
			final AuNativeAdListener listener) {
		this.listener = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				TextView view = new TextView(activity);
				view.setText("AD");
				view.setGravity(Gravity.CENTER);
				view.setTextColor(Color.WHITE);
				view.setBackgroundColor(Color.DKGRAY);
				view.setMinimumWidth(size.width);
				view.setMinimumHeight(size.height);
				listener.onNativeAdLoaded(view);
				listener.onNativeAdExposure();
			}
		});
	}

	public void onAdDestroy() {
		listener.onNativeAdClosed();
	}
}
