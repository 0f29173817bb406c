/*
 * Callbacks for free-form events with properties, mission begin and completion, rewards with an
 * amount, and purchases with count and price.
 */
package com.mivomex.gdxgame.core.charging;

import java.util.Map;

/**
 * Game analytics reached through GMain.tkInterface.
 */
public interface AnalyticsInterface {

	void event(String eventId, Map<String, Object> properties);

	void onBegin(String mission);

	void onCompleted(String mission);

	void onReward(String reason, double amount);

	void onPurchase(String item, int number, double price);
}
