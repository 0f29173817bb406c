// Stand-in for the ad SDK (com.mob4399.adunion.AdUnionVideo): the video loads; once shown it
// plays to the end and is closed, each step posted to the main thread as a network's answer would be.
package com.mob4399.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

public class AdUnionVideo {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final OnAuVideoAdListener listener;

	public AdUnionVideo(Activity activity, String posId, final OnAuVideoAdListener listener) {
		this.listener = listener;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onVideoAdLoaded();
			}
		});
	}

	public void show() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onVideoAdShow();
				listener.onVideoAdComplete();
				listener.onVideoAdClosed();
			}
		});
	}
}
