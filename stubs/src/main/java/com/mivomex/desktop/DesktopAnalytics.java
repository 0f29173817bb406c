/*
 * Each call prints one line and keeps nothing; properties print in Map.toString form.
 */
package com.mivomex.desktop;

import com.mivomex.gdxgame.core.charging.AnalyticsInterface;

import java.util.Map;

/**
 * Stands in for the phone's analytics service: prints each event to standard output.
 */
public class DesktopAnalytics implements AnalyticsInterface {

	@Override
	public void event(String eventId, Map<String, Object> properties) {
		System.out.println("[analytics] event " + eventId + " " + properties);
	}

	@Override
	public void onBegin(String mission) {
		System.out.println("[analytics] begin " + mission);
	}

	@Override
	public void onCompleted(String mission) {
		System.out.println("[analytics] completed " + mission);
	}

	@Override
	public void onReward(String reason, double amount) {
		System.out.println("[analytics] reward " + reason + " " + amount);
	}

	@Override
	public void onPurchase(String item, int number, double price) {
		System.out.println("[analytics] purchase " + item + " x" + number + " " + price);
	}
}
