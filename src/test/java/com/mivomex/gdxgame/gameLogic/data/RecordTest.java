/*
 * Checks how the player's record is kept, starting each test from deleted record files and a fresh
 * start of the game. Helpers act out the player: restart pauses and starts again, so values must
 * come back from the record; settle marks the tutorial's first run as played; show and tap open a
 * dialog on the most layer and press one of its named actors. The tests then read MyData after a
 * restart to see which values survive it and which a new day resets.
 */
package com.mivomex.gdxgame.gameLogic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.GameData;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.RenWuGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.SignInGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.ZaiXian;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.Calendar;

/** The player's record through GMain on the headless backend, from a missing record on. */
public class RecordTest {

	@Before
	public void newPlayer() {
		// Gdx.files is needed by GRecord.getFile, and may still be null when this test runs before
		// the game has ever started.
		if (Gdx.files == null) {
			Gdx.files = new HeadlessFiles();
		}
		for (int i = 0; i < 3; i++) {
			// The three records, indices 0 to 2, are deleted so the start below reads no record.
			new File(GRecord.getFile(i).path()).delete();
		}
		TestGame.start();
	}

	/** The player leaves the game (pause) and starts it again. */
	static void restart() {
		// Pausing comes first, so the values read back by the next start are those the game kept
		// on leaving.
		TestGame.game.pause();
		TestGame.start();
	}

	/** The player is past the tutorial's first run: the game starts again on the main screen. */
	static void settle() {
		// The start after this flag is set takes the player past the tutorial's first run.
		MyData.teach.setPlayGame1(true);
		TestGame.start();
	}

	/** Shows a group above everything else, with the tutorial's overlay out of the way. */
	static void show(Group group) {
		MyData.teach.removeTeach();
		GStage.addToUILayer(GUILayer.most, group);
		// 60 frames let the dialog finish opening before it is tapped.
		TestGame.step(60);
	}

	static void tap(Group group, String name) {
		Actor actor = group.findActor(name);
		// The name is the assertion's message, so a missing actor is reported by name.
		assertNotNull(name, actor);
		TestGame.tap(actor);
		TestGame.step(1);
	}

	@Test
	public void aMissingRecordGivesTheFirstRunValues() {
		GameData data = MyData.gameData;
		assertEquals(0, data.getGold());
		assertEquals(0, data.getDiamond());
		// Whichever role is selected on a first run is already purchased.
		assertTrue(data.getRolePurchased()[data.getRoleSelectId()]);
		assertEquals(-1, data.getRoleSecondId());
		assertEquals(-1, data.getPetSelectId());
		assertEquals(0, data.getRankOpen());
		assertFalse(MyData.teach.isPlayGame1());
		assertEquals(0, SignInGroup.day);
		assertFalse(data.isTakeSignInReward());
		for (int i = 0; i < 3; i++) {
			assertNotNull(new Task(i).getT());
		}
		// A new record ranks at 10 and has a generated name longer than three characters.
		assertEquals(10, MyData.hdmsdata.getFxbRanking());
		assertTrue(MyData.hdmsdata.getName().length() > 3);
		assertNotNull(MyData.rangeData.get("s101a.png").area);
	}

	@Test
	public void goldSpentARoleLevelledAndATaskClaimedSurviveARestart() {
		settle();
		GameData data = MyData.gameData;
		// Task 0's progress is set to its target so that its reward can be claimed.
		MyData.teach.setTaskOpen(true);
		Task task = new Task(0);
		data.getTaskProgress()[0] = task.getTargetNum();
		// The navigation methods are left empty so taps change no screen.
		RenWuGroup tasks = new RenWuGroup() {
			@Override
			public void go() {
			}

			@Override
			public void toOpenBox() {
			}

			@Override
			public void toMain() {
			}
		};
		show(tasks);
		tap(tasks, "get");
		// The shop ad timer and the last ad time are set so the restart can show the timer is
		// restored, less little elapsed time.
		MyData.shopADTimes = 3600.0;
		data.setShopLastAdTime(3600L);

		// Role 3 starts with 12 fragments and 6000 more gold; the assertions show one level up
		// costs 5000 gold and 10 fragments, leaving 1000 plus the task reward and 2 fragments.
		data.getRolePurchased()[3] = true;
		data.getRoleFrag()[3] = 12;
		data.addGold(6000);
		JueSeGroup.groupParentOffX = 1;
		JueSeGroup role = new JueSeGroup(3) {
			@Override
			public void toShop() {
			}

			@Override
			public void toLastScreen() {
			}
		};
		show(role);
		tap(role, "up");

		assertEquals(1000 + task.getReward().getNum(), data.getGold());
		assertTrue(data.getIsGetTaskReward()[0]);

		restart();
		data = MyData.gameData;
		assertEquals(1000 + task.getReward().getNum(), data.getGold());
		assertEquals(1, data.getRoleLev()[3]);
		assertEquals(2, data.getRoleFrag()[3]);
		assertTrue(data.getIsGetTaskReward()[0]);
		assertTrue(MyData.shopADTimes > 3500);
	}

	/** The sign-in dialog, counting the rewards (0) and boxes (1) it opens. */
	static SignInGroup signIn(final int[] opened) {
		return new SignInGroup() {
			@Override
			public void toOpenSignInReward() {
				opened[0]++;
			}

			@Override
			public void toOpenSignInBox() {
				opened[1]++;
			}
		};
	}

	@Test
	public void aNewDayResetsTheDailyCountersAndMovesSignInOnTheSameDayDoesNot() {
		settle();
		GameData data = MyData.gameData;
		data.getRoleFrag()[2] = 1;
		final int[] opened = new int[2];
		SignInGroup signIn = signIn(opened);
		show(signIn);
		// Taking the day's reward opens the reward once.
		tap(signIn, "g");
		assertEquals(1, opened[0]);
		// Each daily counter is set so that restarts can show which ones reset.
		data.addBoxTimes();
		data.addTodayBoxNum();
		data.setDayGiftGet(true);
		data.setGetTaskBoxReward(true);
		MyData.hdmsdata.setTodayBox(2);

		// A restart on the same day keeps every daily counter and the sign-in taken.
		restart();
		data = MyData.gameData;
		assertEquals(0, data.getLandingDays());
		assertTrue(data.isTakeSignInReward());
		assertEquals(1, data.getBoxTimes());
		assertEquals(1, data.getTodayBoxNum());
		assertTrue(data.isDayGiftGet());
		assertTrue(data.isGetTaskBoxReward());
		assertEquals(2, MyData.hdmsdata.getTodayBox());

		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		// Calendar months count from 0, hence the + 1 for the record's date.
		data.setLandingDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1,
				yesterday.get(Calendar.DAY_OF_MONTH));
		restart();
		data = MyData.gameData;
		// Landing a day later counts one landing day, moves sign-in to day 1, and clears every
		// daily counter.
		assertEquals(1, data.getLandingDays());
		assertEquals(1, SignInGroup.day);
		assertFalse(data.isTakeSignInReward());
		assertTrue(data.isNextDay());
		assertEquals(0, data.getBoxTimes());
		assertEquals(0, data.getTodayBoxNum());
		assertFalse(data.isDayGiftGet());
		assertFalse(data.isGetTaskBoxReward());
		assertEquals(0, MyData.hdmsdata.getTodayBox());

		signIn = signIn(opened);
		show(signIn);
		tap(signIn, "g");
		// The second day's sign-in is the second reward taken, and this day opens a box as well;
		// opened is shared, so the first reward's count remains.
		assertEquals(2, data.getSignInRewardTimes());
		assertEquals(1, opened[1]);
	}

	@Test
	public void theTimersRunInTheEnginesFrame() {
		// 90 frames are 1.5 s: the shop ad timer falls from 1 to at most 0, the timer read into
		// xslb counts down 1.5 and the online time counts up 1.5.
		MyData.shopADTimes = 1;
		double xslb = MyData.xslbTimes;
		double online = ZaiXian.zaixianTime;
		TestGame.step(90);
		assertTrue(MyData.shopADTimes <= 0);
		assertEquals(xslb - 1.5, MyData.xslbTimes, 0.01);
		assertEquals(online + 1.5, ZaiXian.zaixianTime, 0.01);
	}
}
