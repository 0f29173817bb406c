/*
 * Connects the Unity ad interface to the 4399 ad union SDK for banner, interstitial, rewarded
 * video and native ads. initAd stores the Activity, creates a main-thread Handler and copies ad
 * position IDs from the unity package's BuildConfig into Constants by reflection. showAd and
 * dismissAd post their work to that Handler, so initAd must run first. Each SDK listener reports
 * to the UnityAdCallback passed to showAd. The isClick flag is shared by the interstitial and
 * video paths, and every click callback increments adClickTime, which getAdShowTime and
 * isClickMore read.
 */
package com.sg.brironor.statistics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionNative;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;
import com.mob4399.adunion.model.NativeAdSize;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.pay.UnityAdCallback;

import java.util.Map;

public class m4399ad extends UnityADAdapter {
	
	AdUnionInterstitial adUnionInterstitial;
	AlertDialog alertDialog;
	private LinearLayout containerLayout;
 
	private Activity activity;
	private AdUnionNative nativeAd;

	static int height, width;
	FrameLayout mBannerContainer, nativeAdContainer;
	FrameLayout.LayoutParams layoutParams;
	String appId = "111";
	boolean isCallBack;
	
	AdUnionVideo videoAd;
	private Handler handler;
	
	/**
	 * The Handler is created before the reflection block, so it exists even if a lookup fails. The
	 * fields are read in order, and the first missing one throws, which leaves every later
	 * Constants value unset; the exception is only printed.
	 */
	private void init(Context context) {
		handler = new Handler(Looper.getMainLooper());
		try {
			Class<?> buildConfig = Class.forName("com.sg.brironor.unity.BuildConfig");
			Constants.APP_ID = (String)buildConfig.getField("APP_ID").get(null); 
			Constants.MAIN_ACTIVITY = (String)buildConfig.getField("MAIN_ACTIVITY").get(null);

			Constants.SPLASH_POS_ID = (String)buildConfig.getField("SPLASH_ID").get(null); 
			
			Constants.INTERSTITIAL_POS_ID = (String)buildConfig.getField("INTERSTITIAL_POS_ID").get(null); 
			Constants.BANNER_POS_ID = (String)buildConfig.getField("BANNER_POS_ID").get(null); 
			Constants.RWDVd_POS_ID = (String)buildConfig.getField("RWDVd_POS_ID").get(null); 
			Constants.NATIVE_POS_ID = (String)buildConfig.getField("NATIVE_POS_ID").get(null); 

			showTest("APP_ID:"+Constants.APP_ID+"     "+"SPLASH_POS_ID:"+Constants.SPLASH_POS_ID+"  INTERSTITIAL_POS_ID："+Constants.INTERSTITIAL_POS_ID+"   RWDVd_POS_ID:"+Constants.RWDVd_POS_ID+
					"   MAIN_ACTIVITY:"+Constants.MAIN_ACTIVITY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	boolean isOne;
	int loadCount;
	/**
	 * isOne and loadCount are reset on each call, so completed fires at most once per request.
	 * With load callbacks 1, 2 and 3, only the second calls completed.
	 */
	private void showInterstitialAd(final UnityAdCallback callback) {
		showTest("INTERSTITIAL_POS_ID:"+Constants.INTERSTITIAL_POS_ID);
		 isOne =true;
		 loadCount=0;
		adUnionInterstitial = new AdUnionInterstitial(activity, Constants.INTERSTITIAL_POS_ID, new OnAuInterstitialAdListener() {

			@Override
			public void onInterstitialLoaded() {
				 
				loadCount++;
				showTest("onInterstitialLoaded:"+loadCount);
				
				// completion is reported once, starting from the second load callback
				if (loadCount>1) {
					if (isOne) {
						callback.completed();
						isOne = false;
					}
					
				}

			}

			@Override
			public void onInterstitialLoadFailed(String message) {
				showTest("onInterstitialLoadFailed:"+message);
				// Unlike a banner failure, an interstitial load failure is passed to the callback.
				callback.failed(message);
			}

			@Override
			public void onInterstitialClosed() {
		 
				showTest("onInterstitialClosed");
				// isClick is cleared by showAd, so a close counts as failed only if this ad, or a
				// video since the last showAd, was clicked.
				if(isClick){
					callback.failed("failed");
				}else{
					callback.close();
				}
			}

			@Override
			public void onInterstitialClicked() {
				
				showTest("onInterstitialClicked");
				callback.click();
				isClick = true;
				adClickTime++;
			}
		});

		// show() is called right after construction without waiting for onInterstitialLoaded.
		if (adUnionInterstitial != null) {
			showTest("adUnionInterstitial.show();");
			adUnionInterstitial.show();
		}

	}

	
	  /**
	   * Rounds half up: 54 dp at density 2.625 gives 141.75 + 0.5 = 142.25, truncated to 142 px.
	   */
	  private int dp2px(Context context, float dpValue) {
	        float scale = context.getResources().getDisplayMetrics().density;
	        return (int) (dpValue * scale + 0.5f);
	    }
	 
	private void showBanner(ViewGroup ad_container, final UnityAdCallback callback) {
		// This call only posts the removal of the old container's banner. When reached from
		// showAd's handler task, it is removed after this method returns.
		dismissAd(0);
		// The container must be a FrameLayout whose layout params are FrameLayout.LayoutParams, or
		// these casts throw ClassCastException.
		layoutParams = (FrameLayout.LayoutParams) ad_container.getLayoutParams();
		mBannerContainer = (FrameLayout) ad_container;
		mBannerContainer.setLayoutParams(layoutParams);
		
		AdUnionBanner adUnionBanner = new AdUnionBanner();
		adUnionBanner.loadBanner(activity, Constants.BANNER_POS_ID, new OnAuBannerAdListener() {

			@Override
			public void onBannerLoaded(View view) {
				showTest("onBannerLoaded");
			 
				// A View can have only one parent, so the SDK view is detached before addView.
				if (view.getParent() != null) {
					((ViewGroup) view.getParent()).removeView(view);
				}

				showTest("mBannerContainer.addView(arg0);");
				mBannerContainer.addView(view);

				// Changes the height on the params object the container already holds, fixing the
				// banner slot at 54 dp.
				layoutParams.height = dp2px(activity, 54);

			}

			@Override
			public void onBannerFailed(String message) {
				// Failures are only logged; the callback gets neither failed nor close.
				showTest("onBannerFailed:"+message);
				
			}

			@Override
			public void onBannerClosed() {
				showTest("onBannerClosed");
				callback.close();
			}

			@Override
			public void onBannerClicked() {
				showTest("onBannerClicked");
				adClickTime++;
			}
		});

	}
	
	 
	
	boolean isClick;
	/**
	 * Uses the Activity passed in, not the field set by initAd. Here isClick means the video was
	 * completed or clicked.
	 */
	protected void showVideoAd(Activity activity,  final UnityAdCallback callback) {
		isClick = false;
		videoAd = new AdUnionVideo(activity, Constants.RWDVd_POS_ID, new OnAuVideoAdListener() {

			@Override
			public void onVideoAdComplete() {

				
				showTest("onVideoAdComplete");
				callback.completed();
				isClick = true;
			}

			@Override
			public void onVideoAdClicked() {
				 
				showTest("onVideoAdClicked");
				isClick = true;
				adClickTime++;
			}

			@Override
			public void onVideoAdShow() {
				showTest("onVideoAdShow");
			}

			@Override
			public void onVideoAdLoaded() {
				showTest("onVideoAdLoaded");
				if (videoAd != null) {
					showTest("videoAd.show();");
					// The video is shown only once the load callback arrives.
					videoAd.show();

				}
			}

			@Override
			public void onVideoAdFailed(String message) {
				showTest("onVideoAdFailed:"+message);
				callback.failed(message);
			}

			@Override
			public void onVideoAdClosed() {
				showTest("onVideoAdClosed");
				// A close after completion or a click reports click; otherwise it reports close.
				if(isClick){
					callback.click();
				}else{
					callback.close();
				}
				
				// Clearing the reference stops a later onVideoAdLoaded from showing this finished
				// ad.
				videoAd = null;
			}
		});

	}

	@SuppressLint("NewApi")
	private void showNativeAd(final UnityAdCallback callback) {
		alertDialog = new AlertDialog.Builder(activity).create();
	 	nativeAd = new AdUnionNative(activity, Constants.NATIVE_POS_ID, new NativeAdSize(200, 200),
				new AuNativeAdListener() {

					@Override
					public void onNativeAdLoaded(View view) {
						showTest("onNativeAdLoaded:"+view.getWidth()+"    "+"arg0:"+view.getHeight()); 
						if (view != null) {
							alertDialog.setView(view);
							alertDialog.show();
							Window window = alertDialog.getWindow();
							WindowManager.LayoutParams lp = window.getAttributes();
							window.setAttributes(lp);
							window.setGravity(Gravity.BOTTOM);

						}
					}

					@Override
					public void onNativeAdExposure() {
						showTest("onNativeAdExposure");
					}

					@Override
					public void onNativeAdError(String message) {
						showTest("onNativeAdError:"+message);
					}

					@Override
					public void onNativeAdClosed() {
						showTest("onNativeAdClosed"); 
						// Closing the ad also removes the dialog that holds it.
						if (alertDialog != null) {
							alertDialog.cancel();
							alertDialog.dismiss();
						}
						 
					}

					@Override
					public void onNativeAdClicked() {
						showTest("onNativeAdClicked");
						adClickTime++;
					}
				});

	}

	private void destroy() {
	}

	/**
	 * All diagnostics go to standard error with a fixed prefix.
	 */
	public static void showTest(String msg) {
		System.err.println("m4399AD:" + msg);

	}

	@Override
	public void initAd(Object unityActivity) {
		// The object passed from Unity must be an Activity, or this cast throws.
		activity = (Activity) unityActivity;
		init(activity);
	}

	long clickTimeMillis;
	@Override
	public long getAdClickTimeMillis() {
		return clickTimeMillis;
	}
	
	public void IntervalInit() {

	}
	
	/**
	 * Set to the current time only when an interstitial is requested.
	 */
	long lastTime=0;
	@Override
	public long getAdcurrentTimeMillis() {
		 
		return lastTime;
	}
	/**
	 * Counts clicks on all four ad types and is returned by getAdShowTime.
	 */
	int adClickTime;

    @Override
    public void showAd(final int adType, final Map<String,Object> params, final UnityAdCallback callback) {

		// Cleared on the caller's thread before the posted task runs.
		isClick = false;
    	
		handler.post(new Runnable() {
			
			@Override
			public void run() { 
		    	
		        switch (adType) {
		        
		        case 0:
		        	// Banner requests need a "container" entry holding the FrameLayout to fill.
		        	ViewGroup ad_container = (ViewGroup) params.get("container");
		        	showBanner(ad_container,callback); 
		        	
					break;

		        case 1:
		        	lastTime = System.currentTimeMillis();
		        	  
					showInterstitialAd(callback);
					break;

				case 2:
					
					// Video requests carry their own Activity under the "activity" key.
					Activity activity = (Activity) params.get("activity");
					showVideoAd(activity, callback);
					
					break;

				case 3:
					showNativeAd(callback);
					break;
					 

				default:
					break;
				}
			}
		});
    }

	public void showNative() {
		 

	}
	
	@Override
	public int getAdShowTime() {
		 
		return adClickTime;
	}
	
    /**
     * The click limit comes from the "smskey" config value. With "3" and 3 clicks it returns true.
     * A null or "0" value always returns false. A non-numeric value throws NumberFormatException.
     */
    @Override
	public boolean isClickMore() {
		 
		int time;
		if (((Unity)unity).getConfig("smskey")==null) {
			time = 0;
		} else {
			time = Integer.parseInt(((Unity)unity).getConfig("smskey")); 
		}
		showTest("showGdt time:" + time + "     getAdShowTime():" + getAdShowTime());
		if (time > 0 ) {
			if (adClickTime >= time) {
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}


    @Override
	public void dismissAd(final int adType) {
    	// The container is taken at the call: the removal clears the banner shown before it, not
    	// one shown since in another container.
    	final FrameLayout bannerContainer = mBannerContainer;
    	 handler.post(new Runnable() {
			
			@Override
			public void run() {
		        try {
		            switch (adType) {
		 
		        	// Type 0 clears the container captured above; type 3 releases the native ad.
		        	// The dialog is left to onNativeAdClosed.
		        	case 0:
		                if (bannerContainer != null) {
		                	bannerContainer.removeAllViews();
		                }
						break;
					
					case 3:
						if (nativeAd != null) {
							nativeAd.onAdDestroy();
						}
						break;
					
					default:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	@Override
	public void destroyAd() {
		
		destroy();
		
	}
	
}
