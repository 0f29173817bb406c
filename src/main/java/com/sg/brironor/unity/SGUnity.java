/*
 * Implements the Unity payment interface for the 4399 single-player operate center. It delegates
 * config, lifecycle and default payment to an SGPay instance. The constructor sets up the operate
 * center with a game key read from BuildConfig and the app label. pay either calls the 4399
 * recharge directly or goes through defaultPay, and with the "pay2" option a failed or cancelled
 * default payment falls back to 4399. Recharge results arrive in the listener, which reports them
 * with the payIndex and callback saved by the latest pay call.
 */
package com.sg.brironor.unity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.sg.brironor.pay.PayInfo;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;

public class SGUnity extends Unity{
	SingleOperateCenter mOpeCenter;
	int payIndex;
	protected static final String TAG = "4399"; // Log tag
	private SGPay sgPay;
	Activity activity;
	public SGUnity(Activity activity,UnityInitCallback ucallback) {
		super(activity,ucallback);
		sgPay = new SGPay(this, ucallback);
		this.activity = activity;
		// initSDK reads the activity field, so it must run after the assignment above.
		initSDK();
	}
	
	
	private void initSDK() {

		// The game key is read by package and field name; the app name comes from the label
		// resource.
		String gamekey = getBuildConfig("com.sg.brironor.unity", "gamekey");
		String name =  getAppName(activity);
		showTest("gamekey:"+gamekey+"   name:"+name);
		   mOpeCenter = SingleOperateCenter.getInstance();
	        new OperateCenterConfig.Builder(activity)
	                .setDebugEnabled(false)
	                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
	                .setSupportExcess(true)
	                .setGameKey(gamekey)
	                .setGameName(name)
	                .build();
	        // 初始化时也可以直接监听单机充值事件
	        SingleOperateCenter.SingleRechargeListener singleRechargeListener = new SingleOperateCenter.SingleRechargeListener() {
				
				@Override
				public void onRechargeFinished(boolean success, String msg) {
	                Log.d(TAG, "Pay: [" + success + ", " + msg + "]");
				}
				
				 @Override
	                public boolean notifyDeliverGoods(boolean shouldDeliverGoods, RechargeOrder order) {
	                    boolean success;
	                    if (shouldDeliverGoods) {
	                        Log.d(TAG, "单机充值发放物品, [" + order + "]");
	                        if (callback!=null) {
	                        	callback.paySuccess(payIndex);
							}
	                        success = true;
	                    } else {
	                        Log.d(TAG, "单机充值查询到的订单状态不正常，建议不要发放物品");
	                        if (callback!=null) {
	                        	callback.payFail(payIndex, "error");
							}
	                        success = false;
	                    }
	                    return success;
	                }
			};
				mOpeCenter.init(activity, singleRechargeListener); 
	}

	
	public void showTest(String msg){
		System.err.println("SGUnity_4399:"+msg);
	}
	
	/**
	 * Returns null if the label cannot be resolved, for example when labelRes is 0 because the
	 * label is a literal string.
	 */
	public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
	
	@Override
	public String getName() {
		return "m4399";
	}


	@Override
	public String getConfig(String key) {
		
		return sgPay.getConfig(key);
	}

	@Override
	public void init() {
		
		sgPay.init();
	}

	@Override
	public void pay(int model,final int index, final UnityPayCallback callback) {
		payIndex = index;
		this.callback = callback;
		if (model==99) {
			String modeStr = sgPay.getConfig("value");
			if (modeStr!=null) {
				model = Integer.parseInt(modeStr);
			}else{
				model = 1;
			}
		}
		int simID = getSimID();
		if (simID==-1) {
			model = 2;
		}
		if (model==2) {
			pay4399(index,callback);
		}else{
			// The wrapper passes success through and sends failure or cancellation to the 4399
			// recharge.
			UnityPayCallback call = new UnityPayCallback() {
				@Override
				public void paySuccess(int index) {
					callback.paySuccess(index);
				}
				
				@Override
				public void payFail(int index, String error) {
					pay4399(index, callback);
				}
				
				@Override
				public void payCancel(int index) {
					pay4399(index, callback);
				}
			};
			boolean pay2 = "1".equals(getConfig("pay2"));
			PayInfo info = getPayInfos(index);
			// The wrapper is used only when "pay2" is "1" and the item price is not 1.
			pay2 = pay2 && info.price!=1;
			defaultPay(sgPay,index, pay2?call:callback);
		}
	}
	UnityPayCallback callback;
	/**
	 * The price is converted to a whole amount by integer division: 650 gives 6, and anything
	 * below 100 gives 1.
	 */
	public void pay4399(final int index, final UnityPayCallback callback) {
		PayInfo info = payInfos.get(index);
		int price = info.price / 100;
		if (info.price<100) {
			price = 1 ;
		}
		String jiage = price+"";
		mOpeCenter.setSupportExcess(true);
        mOpeCenter.recharge(activity, jiage, info.name);
		System.err.println("m4399:"+index+ "     name:"+ info.name +"     price:"+price);
	}
		
	@Override
	public void moreGame() {
		sgPay.moreGame(); 
	}


	@Override
	public void exitGame(final UnityExitCallback callback) {
		defaultExit(sgPay, callback);
	}


	@Override
	public boolean exitGameShow() {
		return true;
	} 


	/**
	 * A return of -1 makes pay use the 4399 recharge.
	 */
	@Override
	public int getSimID() {
		return sgPay.getSimId();
	}
	@Override
	public void onPause() {
		sgPay.onPause();
	}


	@Override
	public void onResume() {
		sgPay.onResume();
	}


	@Override
	public void resetPay() {
		sgPay.resetPay();
	}
	
	
	@Override
	public void prePay(int payModel, int[] arrays) {
		sgPay.prePay(payModel, arrays);
	}
}
