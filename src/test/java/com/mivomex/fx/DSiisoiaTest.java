/*
 * Starts the DSiisoia activity under Robolectric and checks the services it installs: the exit
 * path, a purchase that reports failure, and a rewarded video plus a banner.
 */
package com.mivomex.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.sg.brironor.unity.SGUnity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** DSiisoia starts on Robolectric with its pay, ad and exit services. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android", shadows = ShadowAndroidGraphics.class)
public class DSiisoiaTest {

	@Test
	public void startsWithAndroidPayAndExitsThroughUnity() {
		// setup drives the activity through its start-up lifecycle, so the static services are in
		// place afterwards.
		DSiisoia activity = Robolectric.buildActivity(DSiisoia.class).setup().get();
		assertEquals(activity, DSiisoia.me);
		assertTrue(DSiisoia.unity instanceof SGUnity);
		assertTrue(GMain.payInter instanceof AndroidPay);
		assertEquals("gdxgame", SGUnity.getAppName(activity));
		assertTrue(GMain.payInter.isPopAd());

		GMain.payInter.exit();
		// Idling the main looper runs any tasks queued on the main thread, which the finishing
		// check needs.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPurchaseAnswersUnpaid() {
		Robolectric.buildActivity(DSiisoia.class).setup();
		GMessage.isBuyIDSuccess = 10; // only sendFail clears it
		GMain.payInter.send(10);
		// Draining the main looper first lets any queued answer land before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-1, GMessage.isBuyIDSuccess);
	}

	@Test
	public void aVideoIsWatchedAndABannerComesAndGoes() {
		DSiisoia activity = Robolectric.buildActivity(DSiisoia.class).setup().get();
		// A one-element array lets the anonymous callback record success.
		final boolean[] watched = new boolean[1];
		GMain.payInter.showViodelAd(new ShowAdCallBack() {
			@Override
			public void success() {
				watched[0] = true;
			}

			@Override
			public void fail() {
			}

			@Override
			public void cancel() {
			}
		}, 1);
		GMain.payInter.showBanner();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(watched[0]);
		// The banner appears as one child of the activity's blank view, and clearBanner leaves
		// none.
		assertEquals(1, activity.getBlank().getChildCount());

		GMain.payInter.clearBanner();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, activity.getBlank().getChildCount());
	}
}
