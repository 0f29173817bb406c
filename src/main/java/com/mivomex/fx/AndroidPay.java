/*
 * Connects the game's PayInterface to the Android side: purchases, ads, config flags and
 * lost-order storage all go through DSiisoia.unity, DSiisoia.me and DSiisoia.handler. Purchases,
 * pause and toasts are posted to DSiisoia.handler, while exit and chcekinfo just send message
 * codes defined here. Ad display maps the SDK's failed, close and click callbacks onto
 * ShowAdCallBack fail, cancel and success. Interstitial and test ads are deferred through a
 * short-lived scene2d Actor on the UI layer. Config readers turn string values into GameSpecial
 * flags and integers, with fixed defaults when a key is missing.
 */
package com.mivomex.fx;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.Toast;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction.GActInterface;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.PayInterface;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityPayCallback;

import java.util.HashMap;
import java.util.Map;

public class AndroidPay implements PayInterface {

	/**
	 * Message codes sent with sendEmptyMessage to DSiisoia.handler, which decides what each code
	 * does.
	 */
	public static final int EXIT = 1;
	public static final int CHCEKINFO = 2;
	public static final int TESTAD = 3;

	@Override
	public void call(String phoneNo) {
		DSiisoia.me.call(phoneNo);
	}

	@Override
	public void send(final int id) {
		// Posted so the purchase starts on the thread that owns DSiisoia.handler rather than the
		// caller's thread; GMessage later receives the same item id.
		DSiisoia.handler.post(new Runnable() {
			@Override
			public void run() {
				// The pay model is fixed at 99 (SGUnity then reads the "value" config) and only the
				// item id varies. A cancel is reported exactly like a failure, so callers only ever
				// see success or fail.
				DSiisoia.unity.pay(99, id, new UnityPayCallback() {
					@Override
					public void paySuccess(final int price) {
						GMessage.sendSuccess(id);
					}

					@Override
					public void payFail(final int price, String message) {
						GMessage.sendFail(id);
					}

					@Override
					public void payCancel(final int price) {
						GMessage.sendFail(id);
					}
				});
			}
		});

	}

	@Override
	public void exit() {
		DSiisoia.handler.sendEmptyMessage(EXIT);
	}

	@Override
	public void moreGame() {
		DSiisoia.unity.moreGame();
	}

	@Override
	public void pause() {
		DSiisoia.handler.post(new Runnable() {
			@Override
			public void run() {
				DSiisoia.unity.pause();
			}
		});
	}

	@Override
	public void chcekinfo() {
		DSiisoia.handler.sendEmptyMessage(CHCEKINFO);
	}

	@Override
	public void loadData() {
		// startgame is the inverted case: it is true when the config is missing or equals "0",
		// whereas inGame and bestirAd are true only for "1" and false when missing.
		if (DSiisoia.unity.getConfig("startgame") != null) {
			GameSpecial.startgame = DSiisoia.unity.getConfig("startgame")
					.equals("0");
		} else {
			GameSpecial.startgame = true;
		}

		if (DSiisoia.unity.getConfig("inGame") != null) {
			GameSpecial.inGame = DSiisoia.unity.getConfig("inGame").equals(
					"1");
		} else {
			GameSpecial.inGame = false;
		}

		if (DSiisoia.unity.getConfig("bestirAd") != null) {
			GameSpecial.bestirAd = DSiisoia.unity.getConfig("bestirAd")
					.equals("1");
		} else {
			GameSpecial.bestirAd = false;
		}

		if (DSiisoia.unity.getConfig("blur") != null) {
			// A non-numeric "blur" value makes parseInt throw NumberFormatException; a missing key
			// gives 0.
			GameSpecial.priceBlur = Integer.parseInt(DSiisoia.unity
					.getConfig("blur"));
		} else {
			GameSpecial.priceBlur = 0;
		}

		// Unlike the other flags, kbz1 keeps its previous value when the key is missing.
		if (DSiisoia.unity.getConfig("kbz1") != null) {
			GameSpecial.kbz1 = DSiisoia.unity.getConfig("kbz1").equals("1");
		}

	}

	@Override
	public void login() {
		DSiisoia.unity.login(null);
	}

	@Override
	public Map<String, String> getSharedPreferences() {
		SharedPreferences spf = DSiisoia.me.getSharedPreferences(
				"lost_order", Context.MODE_PRIVATE);
		// Unchecked cast: entries are only typed as String here, so a non-string value stored
		// under "lost_order" would fail later, when a caller uses it as a String.
		Map<String, String> all = (Map<String, String>) spf.getAll();
		return all;
	}

	@Override
	public void delete(String key) {
		SharedPreferences spf = DSiisoia.me.getSharedPreferences(
				"lost_order", Context.MODE_PRIVATE);
		// commit writes synchronously, so the entry is gone from storage before delete returns.
		spf.edit().remove(key).commit();
		return;
	}

	@Override
	public int getAB() {
		String abConfig = DSiisoia.unity.getConfig("ab");
		int ab;
		// A missing "ab" config gives 4; isParent overrides whatever was parsed, so a parent-mode
		// game always gets 0.
		if (abConfig != null) {
			ab = Integer.parseInt(abConfig);
		} else {
			ab = 4;
		}
		if (GameSpecial.isParent) {
			ab = 0;
		}
		return ab;
	}

	@Override
	public int getValue() {
		int tag = 0;
		String valueConfig = DSiisoia.unity.getConfig("value");
		// A missing "value" gives 0; isPopAd compares this result against 2.
		if (valueConfig != null) {
			tag = Integer.parseInt(valueConfig);
		}

		return tag;
	}

	@Override
	public void showInterstitialAd(final ShowAdCallBack back) {
		final HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("activity", DSiisoia.me);
		map.put("container", DSiisoia.me);
		map.put("rect", new float[] { 0f, 0f, 0f, 0f });	//广告尺寸
		map.put("gdt", gdt);
		// Only click is reported as success; close reports cancel, an SDK failure reports fail,
		// and completed reports nothing, so a finished ad that is never clicked or closed gives
		// the caller no callback.
		UnityAdCallback adCallBack = new UnityAdCallback() {
			@Override
			public void failed(String message) {
				// call back when occurred exception
				if (null != back) {
					back.fail();
				}
			}

			@Override
			public void completed() {
			}

			@Override
			public void close() {
				if (null != back) {
					back.cancel();
				}
			}

			@Override
			public void click() {
				if (null != back) {
					back.success();
				}
			}
		};

		// Runs on the first act after the 0.5 s delay; removing the actor and returning true makes
		// the ad request fire exactly once.
		Action action = GSimpleAction.simpleAction(new GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				System.out.println("-showAd-");
				DSiisoia.unity.showAd(1, map,
						adCallBack);
				actor.remove();
				return true;
			}
		});

		Actor actor = new Actor();
		actor.addAction(Actions.sequence(Actions.delay(0.5F), action));
		// The actor must be on the stage for its actions to be ticked at all.
		GStage.addToUILayer(GUILayer.most, actor);
	}

	@Override
	public void showViodelAd(final ShowAdCallBack back, int adtag) {
		final HashMap<String, Object> AdMap = new HashMap<String, Object>();
		AdMap.put("activity", DSiisoia.me);
		AdMap.put("container", DSiisoia.me);
		AdMap.put("rect", new float[] { 0f, 0f, 0f, 0f });	//广告尺寸
		AdMap.put("gdt", gdt);
		int adType = 2; // 0为横幅   2为视频
		String ad;
		// adtag 0 to 3 selects the video placement key stored under "video"; any other value
		// stores null.
		switch (adtag) {
		case 0:
			ad = "guoguan";
			break;
		case 1:
			ad = "shop";
			break;
		case 2:
			ad = "fuhuo";
			break;
		case 3:
			ad = "lucky";
			break;
		default:
			ad = null;
			break;
		}
		AdMap.put("video", ad);
		UnityAdCallback Adcallback;
		// adType is fixed at 2 just above, so the video callback built here is the one passed to
		// showAd.
		switch (adType) {
		case 2://视频
			Adcallback = new UnityAdCallback() {
				@Override
				public void failed(String message) {
					// call back when occurred exception
					if (null != back) {
						back.fail();
					}
				}

				@Override
				public void completed() {
				}

				@Override
				public void close() {
					if (null != back) {
						back.cancel();
					}
				}

				@Override
				public void click() {
					if (null != back) {
						back.success();
					}
				}
			};
			break;
		default:
			Adcallback = null;
			break;

		}
		DSiisoia.unity.showAd(adType, AdMap, Adcallback);
	}

	public void showAdArg(final String arg) {
		DSiisoia.handler.post(new Runnable() {
			@Override
			public void run() {
				// A Toast must be shown from a thread with a Looper, which is why the text is
				// posted to DSiisoia.handler.
				Toast.makeText(DSiisoia.me, "广告:" + arg, Toast.LENGTH_LONG)
						.show();
			}
		});
	}

	@Override
	public void showBanner() {
		// The banner uses ad type 0 with DSiisoia.me.getBlank() as its container and no callback;
		// clearBanner dismisses the same type 0.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("activity", DSiisoia.me);
		map.put("container", DSiisoia.me.getBlank());
		DSiisoia.unity.showAd(0, map, null);
	}

	public boolean isVideo() {
		boolean isVideo = false;
		String adName = DSiisoia.unity.getAdName();
		// True only when the ad name equals the single name compared below; null and "none" give
		// false.
		if (adName != null && !adName.equals("none")) {
			if (adName.equals("mi_jinshan")) {
				isVideo = true;
			}
		}
		return isVideo;
	}

	@Override
	public boolean isAD() {

		boolean isReturn = false;

		// Both values default to 0 when their config key is missing; the local gdt shadows the gdt
		// field, which is not read in this method.
		int ad360 = 0;

		if (DSiisoia.unity.getConfig("ad360") != null) {
			ad360 = Integer.parseInt(DSiisoia.unity.getConfig("ad360"));
		}

		int gdt = 0;

		if (DSiisoia.unity.getConfig("gdt") != null) {
			gdt = Integer.parseInt(DSiisoia.unity.getConfig("gdt"));
		}

		// 搜狗渠道特殊处理
		if (DSiisoia.unity.getName().equals("sougou2")) {
			// Within that channel branch, either config being 1 returns true at once; otherwise
			// the ad-name checks below still run.
			if (ad360 == 1 || gdt == 1) {
				return true;
			}
		}

		String adName = DSiisoia.unity.getAdName();
		if (adName != null && !adName.equals("none")) {

			// For these three names ad360 is replaced by the "gdt" config value; "gdt_gdt3" also
			// contains "_gdt", so it runs the next block as well.
			if (adName.equals("gdt") || adName.equals("gdt3")
					|| adName.equals("gdt_gdt3")) {
				if (DSiisoia.unity.getConfig("gdt") != null) {
					ad360 = Integer
							.parseInt(DSiisoia.unity.getConfig("gdt"));
				}
			}

			// Worked case: a name ending in "_gdt" with gdt "0" and ad360 "1" fails the first
			// check, re-reads ad360 as 1 and returns true at the end; with gdt "1" it returns true
			// immediately.
			if (adName.contains("_gdt")) {
				if (DSiisoia.unity.getConfig("gdt") != null) {
					ad360 = Integer
							.parseInt(DSiisoia.unity.getConfig("gdt"));
					if (ad360 == 1) {
						return true;
					}
				}
				if (DSiisoia.unity.getConfig("ad360") != null) {
					ad360 = Integer.parseInt(DSiisoia.unity
							.getConfig("ad360"));
				}
			}

			if (ad360 == 1) {
				isReturn = true;
			}

		}

		return isReturn;

	}

	/**
	 * Put as the "gdt" entry in each interstitial and video ad map when that map is built, so
	 * setGDT only affects ad calls made after it.
	 */
	public int gdt = 1;

	@Override
	public void setGDT(int gdt) {
		this.gdt = gdt;
	}

	@Override
	public void clearBanner() {
		DSiisoia.unity.dismissAd(0);
	}

	@Override
	public boolean isPopAd() {
		System.out.println(isAD() + "=====isAd");
		// A pop-up ad needs both isAD() true and a "value" config of 2.
		return isAD() && getValue() == 2;
	}

	@Override
	public boolean isItenet() {
		return isNetworkConnected(DSiisoia.me);
	}

	public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any non-null active network counts as connected, without checking its connection
            // state; a null context gives false.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Created with this object, so it posts to the Looper of the thread that constructed
	 * AndroidPay; testAD builds its dialog there.
	 */
	Handler testAdHandler = new Handler();

	@Override
	public void testShowInter(ShowAdCallBack back, byte type) {
		// Type 0 waits 0.6 s before the dialog; any other type shows it on the next act.
		float delayTime = type == 0 ? 0.6F : 0;
		Action action = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Hands off from the actor's act to testAdHandler, since the AlertDialog has to be
				// built on a Looper thread.
				testAdHandler.post(new Runnable() {

					@Override
					public void run() {
						testAD(back, type);
					}
				});
				actor.remove();
				return true;
			}
		});
		Actor actor = new Actor();
		actor.addAction(Actions.sequence(Actions.delay(delayTime), action));
		GStage.addToUILayer(GUILayer.most, actor);
	}

	public void testAD(ShowAdCallBack back, byte type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(DSiisoia.me);
		// Not cancelable, so back-press and outside taps cannot close it; only the two buttons end
		// it, giving success or cancel.
		builder.setCancelable(false);
		String name;
		if (type == 0) {
			name = "点击下载";
			builder.setMessage("插屏广告插屏广告插屏广告插屏广告插屏广告插屏广告");
		} else {
			name = "观看结束";
			builder.setMessage("视频广告视频广告视频广告视频广告视频广告视频广告");
		}

		builder.setTitle("");
		builder.setPositiveButton(name,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (null != back) {
							back.success();
						}
					}
				});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (null != back) {
					back.cancel();
				}
			}
		});
		builder.create().show();
	}
}
