package com.mivomex.gdxgame.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyPoolImage;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.mapData.GameMap;
import com.mivomex.gdxgame.core.mapData.MapObj;
import com.mivomex.gdxgame.core.spineActor.SpinePet;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.GameData;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.uiGroup.SettlementGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.ShiYongBaoJingZhag;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenReward;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * A run through GMain on the headless backend, started from the main screen's start button by a
 * player at the tutorial's last run, with no pet and no second role. The segments are laid out
 * alike (the tutorial's first map aside): coins worth 30 stars at x 400-720, a gold coin worth 2
 * at 760, a magnet at 1000 (a box in the box caves) and an obstacle at 1500.
 */
public class PlaySceneTest {

	@Before
	public void startRun() {
		if (Gdx.files == null) {
			TestGame.start();
		}
		// past the tutorial's first run, so that GMain starts on the main screen: the tutorial's
		// record is written, the others are new
		MyData.teach.setTeachOver();
		MyData.teach.setStartGame(false);
		newRecords(0, 2);
		ShiYongBaoJingZhag.syTimes = 0;
		TestGame.start();
		MyUItools.setALLRun();
		MyData.teach.setTeachOver();
		// the tutorial's last run, which begins with a set segment rather than a random one
		MyData.teach.setStartGame(false);
		MyData.gameData.setRoleSecondId(-1);
		MyData.gameData.setPetSelectId(-1);
		stepUntil(() -> TestGame.screen() instanceof Main);
		// The main screen may open its day's popups and guide over the button: the guide is put
		// away and the button pressed directly.
		MyData.teach.removeTeach();
		press(TestGame.find("start"));
		stepUntil(() -> TestGame.screen() instanceof Rank);
		TestGame.step(60);
	}

	@Test
	public void theStartButtonLoadsARunThatRunsOnTheFloor() {
		float runOverX = MyMap.runOverX;
		TestGame.step(60);
		assertTrue(MyMap.runOverX > runOverX + 300);
		assertEquals(645, Rank.role.getY(), 0.01f);
		assertFalse(Rank.role.isDead());
	}

	@Test
	public void aTouchOnTheRightJumpsAndHoldingTheLeftSquats() {
		float standing = Rank.role.getRoleCollision().getArea()[3];
		touch(960, 400);
		TestGame.step(15);
		assertTrue(Rank.role.getY() < 500);
		stepUntil(() -> Rank.role.getY() == 645);

		GStage.getStage().touchDown(320, 400, 0, 0);
		TestGame.step(3);
		assertTrue(Rank.role.getRoleCollision().getArea()[3] < standing);
		GStage.getStage().touchUp(320, 400, 0, 0);
		TestGame.step(3);
		assertEquals(standing, Rank.role.getRoleCollision().getArea()[3], 0.01f);
	}

	@Test
	public void coinsRaiseTheScoreAndTheGold() {
		stepUntil(() -> MyMap.runOverX > 700);
		assertEquals(30, PlayData.rankStar);
		assertEquals(2, PlayData.rankGold);
	}

	@Test
	public void theMagnetIsTakenAndPullsTheCoinsAhead() {
		stepUntil(() -> GameItem.itemTime_magnet > 0);
		assertNull(Rank.rankMap.getMap().getMapSpineEx().findActor("s204a"));
		jumpTheObstacle();
		stepUntil(() -> pulledCoin() != null);
		MyPoolImage coin = pulledCoin();
		int stars = PlayData.rankStar;
		stepUntil(() -> coin.getParent() == null);
		assertTrue(PlayData.rankStar > stars);
	}

	@Test
	public void anObstacleKillsAndDiamondsBuyARevive() {
		stepUntil(() -> Rank.role.isDead());
		assertTrue(MyMap.runOverX < 1500);
		Revive revive = waitForRevive();
		assertTrue(MyUItools.isPause);
		MyData.gameData.addDiam(100);
		// the support offer comes first; closing it shows the diamond price
		tap(revive.findActor("x"));
		TestGame.step(30);
		tap(revive.findActor("fuhuo"));
		TestGame.step(60);
		assertEquals(80, MyData.gameData.getDiamond());
		assertFalse(Rank.role.isDead());
		assertFalse(MyUItools.isPause);
		float runOverX = MyMap.runOverX;
		TestGame.step(30);
		assertTrue(MyMap.runOverX > runOverX);
	}

	@Test
	public void anAdBuysARevive() {
		GameSpecial.bestirAd = true;
		stepUntil(() -> Rank.role.isDead());
		Revive revive = waitForRevive();
		tap(revive.findActor("x"));
		TestGame.step(30);
		tap(revive.findActor("fuhuoD"));
		TestGame.step(60);
		assertFalse(Rank.role.isDead());
		assertTrue(Revive.isADBirth);
	}

	@Test
	public void aSpeedItemsFloatingFloorEndsWithIt() {
		// as a speed item's pickup does
		Rank.gameItem.eat_power(5);
		TestGame.step(6 * 60);
		assertEquals(0, GameItem.itemTime_futi, 0);
	}

	@Test
	public void theShieldPetOfRole9PlaysItsOwnClipAndShields() {
		giveUp();
		MyData.gameData.setRoleSelectId(9);
		MyData.gameData.setPetSelectId(3);
		MyData.gameData.addDiam(10000);
		GScreen settlement = TestGame.screen();
		press(TestGame.find(SettlementGroup.class).findActor("x"));
		stepUntil(() -> TestGame.screen() instanceof Rank && TestGame.screen() != settlement && Rank.pet != null);
		// the pet's skill comes 17 s into the run; diamonds revive the role until then
		for (int i = 0; i < 3000 && !SpinePet.SKILL2.equals(Rank.pet.getAnimationName()); i++) {
			if (TestGame.find(Revive.class) != null) {
				Revive revive = waitForRevive();
				if (!Revive.isVipFreeBirth) {
					tap(revive.findActor("x"));
					TestGame.step(30);
				}
				tap(revive.findActor("fuhuo"));
				TestGame.step(60);
			}
			TestGame.step(1);
		}
		assertEquals(9, PlayData.playingRoleID);
		assertEquals(SpinePet.SKILL2, Rank.pet.getAnimationName());
		assertTrue(GameItem.isShiled);
	}

	@Test
	public void aSecondRoleTakesOverAfterTheFirstDeath() {
		MyData.gameData.setRoleSecondId(1);
		Actor first = Rank.role;
		stepUntil(() -> Rank.role.isDead());
		stepUntil(() -> Rank.role != first);
		TestGame.step(120);
		assertEquals(1, PlayData.playingRoleID);
		assertFalse(Rank.role.isDead());
		assertNull(TestGame.find(Revive.class));
	}

	@Test
	public void pauseStopsTheRunAndGoOnResumesIt() {
		tap(findButton(RankUI.uIbutton, 439));
		TestGame.step(20);
		assertTrue(MyUItools.isPause);
		float runOverX = MyMap.runOverX;
		TestGame.step(30);
		assertEquals(runOverX, MyMap.runOverX, 0);
		tap(TestGame.find("goon"));
		stepUntil(() -> !MyUItools.isPause);
		TestGame.step(10);
		assertTrue(MyMap.runOverX > runOverX);
	}

	@Test
	public void theSettlementShowsTheRunAndLeadsHomeWithTheGold() {
		long gold = MyData.gameData.getGold();
		giveUp();
		SettlementGroup settlement = TestGame.find(SettlementGroup.class);
		// stars and gold both came: the gold still waits 1.3 s before it counts up
		TestGame.step(60);
		assertEquals(String.valueOf(gold), numberAt(settlement, 170, 50));
		TestGame.step(200);
		assertEquals(String.valueOf(gold + 2), numberAt(settlement, 170, 50));
		assertTrue(shows(settlement, "30"));
		assertTrue(shows(settlement, "2"));
		// the settlement may open its popups over the buttons, so they are pressed directly
		press(settlement.findActor("main"));
		stepUntil(() -> TestGame.screen() instanceof Main);
		GameData record = new GameData();
		GRecord.readRecord(0, record);
		assertEquals(gold + 2, record.getGold());
	}

	@Test
	public void theSettlementLeadsToAReplay() {
		int mapObjId = PlayData.mapObjId;
		giveUp();
		TestGame.step(60);
		GScreen settlement = TestGame.screen();
		press(TestGame.find(SettlementGroup.class).findActor("x"));
		stepUntil(() -> TestGame.screen() instanceof Rank && TestGame.screen() != settlement);
		assertEquals(mapObjId, PlayData.mapObjId);
		assertEquals(0, PlayData.rankStar);
	}

	@Test
	public void theThirdStartOffersARoleOnTrial() {
		giveUp();
		ShiYongBaoJingZhag.syTimes = 2;
		press(TestGame.find(SettlementGroup.class).findActor("x"));
		TestGame.step(30);
		tap(TestGame.find(ShiYongBaoJingZhag.class).findActor("start"));
		stepUntil(() -> TestGame.screen() instanceof Rank && PlayData.playingRoleID != -1);
		assertTrue(Rank.syRoleID == 4 || Rank.syRoleID == 9);
		assertEquals(Rank.syRoleID, PlayData.playingRoleID);
	}

	@Test
	public void theBoxOfTheFirstCaveIsOpenedFromTheSettlement() {
		// the next segment, the first cave, holds a box
		jumpTheObstacle();
		stepUntil(() -> PlayData.boxNum == 1);
		stepUntil(() -> Rank.role.isDead());
		waitForRevive();
		giveUp();
		openTheSettlementBox();
		stepUntil(() -> TestGame.find("main") != null);
		assertTrue(PlayData.isSettlementOpenBox);
	}

	@Test
	public void everySegmentMyMapChoosesHasAFloorAllAlong() throws Exception {
		for (String list : new String[] { "BOXMAP", "CAVEMAP", "CAVENOBOXMAP", "FIRSTMAP", "EASYMAP",
				"EASYANDNORMAL", "NORMALANDHARD", "FXBMAP" }) {
			Field field = MyMap.class.getDeclaredField(list);
			field.setAccessible(true);
			for (int id : (int[]) field.get(null)) {
				GameMap map = new GameMap(id);
				float floorEnd = 0;
				float x = 0;
				for (MapObj obj : map.vec) {
					assertTrue(obj.getX() >= x);
					x = obj.getX();
					if (obj.getImgIndex() == 336 || obj.getImgIndex() == 394) {
						assertTrue("gap in map " + id, obj.getX() <= floorEnd);
						floorEnd = obj.getX() + 256;
					}
				}
				assertTrue(floorEnd >= map.getMapWidth());
			}
		}
	}

	@Test
	public void aNewPlayerFollowsTheTutorialRunThroughItsBoxToTheMainScreen() {
		newRecords(0, 1, 2);
		TestGame.start();
		stepUntil(() -> TestGame.screen() instanceof Rank);
		RankTeachPlay1 teach = TestGame.find(RankTeachPlay1.class);
		assertNotNull(teach);
		// each prompt pauses the run until the player does what it shows: a jump is a tap on the
		// right, a squat (image 457) is held on the left for a second and a half; the run goes on
		// to a death
		int jumps = 0;
		int squats = 0;
		for (int i = 0; i < 20000 && TestGame.find(Revive.class) == null; i++) {
			TestGame.step(1);
			if (MyUItools.isPause && teach.hasChildren()) {
				if (shows(teach, 457)) {
					squats++;
					GStage.getStage().touchDown(320, 400, 0, 0);
					TestGame.step(90);
					GStage.getStage().touchUp(320, 400, 0, 0);
				} else {
					jumps++;
					touch(960, 400);
				}
			}
		}
		assertEquals(3, jumps);
		assertEquals(2, squats);
		assertEquals(1, PlayData.boxNum);
		giveUp();
		openTheSettlementBox();
		// the box gave the role of the tutorial, which ends its first run; a level unlocked by the
		// run may cover the settlement (pointing at the next run), so home is pressed directly
		stepUntil(() -> TestGame.find("main") != null);
		press(TestGame.find("main"));
		stepUntil(() -> TestGame.screen() instanceof Main);
		assertTrue(MyData.teach.isPlayGame1());
	}

	/** Ends what is left of the last run, as a new start would find it, and deletes these records. */
	private static void newRecords(int... ids) {
		PlayData.reset();
		for (int id : ids) {
			new File(GRecord.getFile(id).path()).delete();
		}
	}

	/** Whether the group holds the image of this index. */
	private static boolean shows(Group group, int imgIndex) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof MyImage && ((MyImage) actor).getTextureRegion() == MyAssetsTools.getRegion(imgIndex)
					|| actor instanceof Group && shows((Group) actor, imgIndex)) {
				return true;
			}
		}
		return false;
	}

	/** Jumps the first segment's obstacle. */
	private static void jumpTheObstacle() {
		stepUntil(() -> 1500 - MyMap.runOverX - right(Rank.role.getRoleCollision().getArea()) < 80);
		touch(960, 400);
		stepUntil(() -> MyMap.runOverX > 1600);
		assertFalse(Rank.role.isDead());
	}

	private static MyPoolImage pulledCoin() {
		for (Actor actor : Rank.rankMap.getMap().getMapImgEx().getChildren()) {
			if (actor instanceof MyPoolImage && ((MyPoolImage) actor).isAddMagnetAction()) {
				return (MyPoolImage) actor;
			}
		}
		return null;
	}

	private static float right(float[] area) {
		return area[0] + area[2];
	}

	/** Ends the run from the revive offer: close the offer, then give up. */
	private static void giveUp() {
		if (TestGame.find(Revive.class) == null) {
			stepUntil(() -> Rank.role.isDead());
			waitForRevive();
		}
		Revive revive = TestGame.find(Revive.class);
		tap(revive.findActor("x"));
		TestGame.step(30);
		tap(revive.findActor("x"));
		TestGame.step(30);
		tap(revive.findActor("yes"));
		stepUntil(() -> TestGame.find(SettlementGroup.class) != null);
	}

	/** Each tap shows a reward; after the last the settlement comes back, its box opened. */
	private static void openTheSettlementBox() {
		stepUntil(() -> TestGame.screen() instanceof OpenReward);
		for (int i = 0; i < 20 && !(TestGame.screen() instanceof Rank); i++) {
			TestGame.step(60);
			touch(640, 360);
		}
	}

	private static Revive waitForRevive() {
		stepUntil(() -> TestGame.find(Revive.class) != null);
		TestGame.step(30);
		return TestGame.find(Revive.class);
	}

	private static boolean shows(Group group, String number) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof GNumSprite && number.equals(((GNumSprite) actor).getNumStr())
					|| actor instanceof Group && shows((Group) actor, number)) {
				return true;
			}
		}
		return false;
	}

	/** The number shown at x, y. */
	private static String numberAt(Group group, float x, float y) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof GNumSprite && actor.getX() == x && actor.getY() == y) {
				return ((GNumSprite) actor).getNumStr();
			}
			String number = actor instanceof Group ? numberAt((Group) actor, x, y) : null;
			if (number != null) {
				return number;
			}
		}
		return null;
	}

	private static MyImgButton findButton(Group group, int imgIndex) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof MyImgButton && ((MyImgButton) actor).getTextureRegion() == MyAssetsTools.getRegion(imgIndex)) {
				return (MyImgButton) actor;
			}
		}
		return null;
	}

	private static void stepUntil(BooleanSupplier condition) {
		for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
			TestGame.step(1);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Touches the screen at x, y (a run zooms the stage, the UI keeps its place on the screen). */
	private static void touch(int x, int y) {
		GStage.getStage().touchDown(x, y, 0, 0);
		GStage.getStage().touchUp(x, y, 0, 0);
	}

	/** Taps an actor through the stage at the place it has on the screen. */
	private static void tap(Actor actor) {
		assertNotNull(actor);
		Vector2 centre = GStage.getStage().stageToScreenCoordinates(
				actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		touch(Math.round(centre.x), Math.round(centre.y));
	}

	/** Presses a button through its own listeners. */
	private static void press(Actor actor) {
		assertNotNull(actor);
		for (EventListener listener : actor.getListeners()) {
			if (listener instanceof InputListener) {
				((InputListener) listener).touchDown(null, 0, 0, 0, 0);
				((InputListener) listener).touchUp(null, 0, 0, 0, 0);
			}
		}
	}
}
