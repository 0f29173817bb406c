// Stand-in for the ad SDK (com.mob4399.adunion.AdUnionInterstitial): the ad loads, and once
// shown it is closed, each step posted to the main thread as a network's answer would be.
package com.mob4399.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final OnAuInterstitialAdListener listener;

	public AdUnionInterstitial(Activity activity, String posId, final OnAuInterstitialAdListener listener) {
		this.listener = listener;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onInterstitialLoaded();
			}
		});
	}

	public void show() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onInterstitialClosed();
			}
		});
	}
}
