/*
 * Android entry point that sets three statics (the activity, a main-thread Handler and an SGUnity
 * with its ad adapter) before it builds the libGDX game view. It then stacks a bottom-anchored
 * container above that view. The Handler carries out requests named by AndroidPay's message codes,
 * and the activity forwards pause and resume to the SGUnity instance.
 */
package com.mivomex.fx;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.mivomex.desktop.DesktopAnalytics;
import com.mivomex.gdxgame.GMain;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.statistics.m4399ad;
import com.sg.brironor.unity.BuildConfig;
import com.sg.brironor.unity.SGUnity;

/**
 * The launcher activity: starts the channel's Unity with its ad adapter, then the game, with a
 * banner container over the game view. AndroidPay reaches the services through the statics.
 */
public class DSiisoia extends AndroidApplication {

	public static DSiisoia me;
	public static Handler handler;
	public static Unity unity;
	private FrameLayout blank;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		me = this;
		// Bound to the main looper, so messages sent from the game's render thread are handled on
		// the UI thread, where dialogs and finish() have to run.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case AndroidPay.EXIT:
					// The activity closes only when the exit callback fires; if exitGame never
					// calls exit(), the game stays open.
					unity.exitGame(new UnityExitCallback() {
						@Override
						public void exit() {
							finish();
						}
					});
					break;
				case AndroidPay.CHCEKINFO:
					// The OK button has no listener, so it only dismisses the dialog.
					new AlertDialog.Builder(DSiisoia.this)
							.setTitle(SGUnity.getAppName(DSiisoia.this))
							.setMessage("版本 " + BuildConfig.VERSION_NAME)
							.setPositiveButton("确定", null).show();
					break;
				default:
					break;
				}
			}
		};
		unity = new SGUnity(this, null);
		m4399ad ad = new m4399ad();
		ad.initAd(this);
		unity.setADAdapter(ad);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		FrameLayout layout = new FrameLayout(this);
		layout.addView(initializeForView(new GMain(new AndroidPay(), new DesktopAnalytics()), config));
		blank = new FrameLayout(this);
		// Added after the game view, so it is drawn over it: full width, as tall as its content,
		// pinned to the bottom centre.
		layout.addView(blank, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		setContentView(layout);
	}

	/** The banner container over the game view. */
	public ViewGroup getBlank() {
		return blank;
	}

	public void call(String phoneNo) {
		// ACTION_DIAL only opens the dialer with the number filled in; the user still places the
		// call.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo)));
	}

	@Override
	protected void onPause() {
		super.onPause();
		unity.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		unity.onResume();
	}
}
