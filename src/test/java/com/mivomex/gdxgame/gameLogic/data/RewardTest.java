/*
 * Checks rewards and activation codes on a new player, whose records RecordTest deletes before
 * each test and whose game it starts again. One test adds each kind of reward and checks where it
 * lands, that fragments survive a restart, and which roles and pets the draws can give. The other
 * feeds a code and an empty answer into the activation prompt through a mocked input, then
 * compares the record file, the diamonds, the gift flags and the top layer with what they were.
 */
package com.mivomex.gdxgame.gameLogic.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.tools.GSecretUtil;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.GameData;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.data.game.Reward.rewardType;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.uiGroup.JiHuoMa;

import org.junit.Before;
import org.junit.Test;

import java.io.File;

/** Rewards and activation codes through GMain on the headless backend. */
public class RewardTest {

	@Before
	public void newPlayer() {
		// Deletes records 0 to 2 and starts the game again.
		new RecordTest().newPlayer();
	}

	@Test
	public void eachRewardKindLandsWhereItBelongs() {
		GameData data = MyData.gameData;
		new Reward(rewardType.Gold, 100).addReward();
		new Reward(rewardType.Diamond, 7).addReward();
		new Reward(rewardType.coupon, 3).addReward();
		// A role reward gives 5 fragments of role 2, and a pet reward names pet 1.
		new Reward(Reward.getRole(2), 5).addReward();
		new Reward(Reward.getPet(1), 1).addReward();
		assertEquals(100, data.getGold());
		assertEquals(7, data.getDiamond());
		assertEquals(3, MyData.hdmsdata.getCoupon());
		assertEquals(5, data.getRoleFrag()[2]);
		// a new role or pet is unlocked by the box that shows it, not by the reward
		assertFalse(data.getRolePurchased()[2]);
		assertFalse(data.getPetPurchased()[1]);

		// The fragments must still be there after the restart.
		RecordTest.restart();
		assertEquals(5, MyData.gameData.getRoleFrag()[2]);

		// a box's second and third role fragments are never the ones drawn before it
		for (int i = 0; i < 50; i++) {
			// Draws are random, so 50 tries check that neither excluded role comes back.
			assertNotEquals(rewardType.role1, Reward.getRoleReward(rewardType.role1.getID(), rewardType.role2.getID()));
			assertNotEquals(rewardType.role2, Reward.getRoleReward(rewardType.role1.getID(), rewardType.role2.getID()));
		}
		// With all four pets purchased, getPet has none left to give and returns null.
		for (int i = 0; i < 4; i++) {
			MyData.gameData.getPetPurchased()[i] = true;
		}
		assertNull(Reward.getPet(-1));
	}

	@Test
	public void anActivationCodeAndAnEmptyFieldAreRefusedWithoutChangingTheRecord() {
		// The record bytes and the top layer's child count are taken before any input, to compare
		// afterwards.
		byte[] record = GRecord.getFile(0).readBytes();
		int top = GStage.getUILayer(GUILayer.top).getChildren().size;
		// The real input is put back in finally, so later tests are unaffected even if initKey
		// throws.
		Input input = Gdx.input;
		try {
			for (final String code : new String[] { "8M3K-2Q7X-9PLA", "" }) {
				// This mock answers the text prompt at once with the current code.
				Gdx.input = new MockInput() {
					@Override
					public void getTextInput(TextInputListener listener, String title, String text, String hint) {
						listener.input(code);
					}
				};
				JiHuoMa.initKey();
			}
		} finally {
			Gdx.input = input;
		}
		// One frame lets any answer to the codes take effect before the checks.
		TestGame.step(1);
		assertArrayEquals(record, GRecord.getFile(0).readBytes());
		assertEquals(0, MyData.gameData.getDiamond());
		// None of gift groups 0 to 24 may be marked as taken.
		for (int group = 0; group < 25; group++) {
			assertFalse(GSecretUtil.isGiftGet(group));
		}
		assertEquals(top, GStage.getUILayer(GUILayer.top).getChildren().size);
	}
}
