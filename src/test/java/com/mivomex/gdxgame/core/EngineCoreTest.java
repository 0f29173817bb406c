/*
 * Checks the rules the engine keeps under every screen: asset lookup by index and name, pausing
 * one layer, fading screen changes and the purchase result. The game starts headless once and is
 * given an inert Screen, which EngineActorsTest reuses through quietScreen. Screen counts its
 * init, run and dispose calls and puts its actor on the UI layer in init, so a test can see when a
 * screen is set up, stepped and dropped. Tests step TestGame frames and read state afterwards.
 */
package com.mivomex.gdxgame.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.assets.GAssetsManager;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GGameLayer;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;

import org.junit.BeforeClass;
import org.junit.Test;

/** The engine rules under every screen, through GMain on the headless backend. */
public class EngineCoreTest {

	@BeforeClass
	public static void startGame() {
		TestGame.start();
		quietScreen();
	}

	/** Puts a screen on that changes nothing, so that the game's screens clear no layer meanwhile. */
	static void quietScreen() {
		// With a null transition the swap happens on the next frame, which is why one step
		// follows.
		GScreen.toScreen(new Screen(), null);
		TestGame.step(1);
	}

	@Test
	public void imagesAndParticlesAreFoundByIndexAndByName() {
		// A progress of 100 means every asset has finished loading.
		assertEquals(100, GAssetsManager.getProgress(), 0);
		assertTrue(MyAssets.font.isFlipped());
		assertTrue(GAssetsManager.isLoaded("font.fnt"));
		// one image inside a pack row, one standing alone after the last row
		for (int index : new int[] { 271, 584 }) {
			TextureRegion region = MyAssetsTools.getRegion(index);
			assertTrue(region.isFlipY());
			assertTrue(region.getRegionWidth() > 0);
			// Asking twice gives the same region object, and the name maps back to the same index.
			assertSame(region, MyAssetsTools.getRegion(index));
			assertEquals(index, MyAssetsTools.getPakIndex(MyAssetsTools.getImageName(index)));
		}
		// A name that is in no pack gives -1.
		assertEquals(-1, MyAssetsTools.getPakIndex("none.png"));
		// A particle is found by index or by file name as the same object; an unknown name gives
		// null.
		assertSame(MyParticleTools.getGAp(4), MyParticleTools.getGAp("getcoin.px"));
		assertNull(MyParticleTools.getGAp("rock.px"));
		assertNotNull(MyParticleTools.getUIp(16).create(640, 75, GStage.getUILayer(GUILayer.most)));
	}

	@Test
	public void aPausedLayerStandsStillWhileTheOthersRun() {
		Actor inGame = new Actor();
		Actor inUI = new Actor();
		inGame.addAction(Actions.moveBy(100, 0, 1));
		inUI.addAction(Actions.moveBy(100, 0, 1));
		GStage.addToGameLayer(GGameLayer.map, inGame);
		GStage.addToUILayer(GUILayer.ui, inUI);
		// Pausing only the map game layer stops its actors' actions, while the UI layer keeps
		// running.
		GStage.getGameLayer(GGameLayer.map).setPause(true);
		TestGame.step(30);
		assertEquals(0, inGame.getX(), 0);
		// 30 frames are half of the one-second move, so the UI actor is near 50 while the paused
		// actor stays at 0.
		assertEquals(50, inUI.getX(), 1);
		GStage.getGameLayer(GGameLayer.map).setPause(false);
		TestGame.step(30);
		// Once unpaused, the game actor starts moving from where it stopped and covers half the
		// distance in 30 frames.
		assertEquals(50, inGame.getX(), 1);
		// The top game layer lies below the bottom UI layer, so every UI layer draws over the
		// game.
		assertTrue(GStage.getGameLayer(GGameLayer.top).getZIndex() < GStage.getUILayer(GUILayer.bottom).getZIndex());
	}

	static class Screen extends GScreen {
		/**
		 * Counters read by the screen-change test.
		 */
		int inits, runs, disposes;
		final Actor actor = new Actor();

		@Override
		public void init() {
			inits++;
			GStage.addToUILayer(GUILayer.ui, actor);
		}

		@Override
		public void run() {
			runs++;
		}

		@Override
		public void dispose() {
			disposes++;
		}
	}

	@Test
	public void aScreenChangeFadesOutSwapsHalfWayAndFadesIn() {
		Screen first = new Screen();
		Screen second = new Screen();
		GScreen.toScreen(first, null);
		TestGame.step(1);
		assertEquals(1, first.inits);
		Actor hint = new Actor();
		GStage.addToUILayer(GUILayer.most, hint);

		// A 0.2 s fade is about 12 frames; after 3 the root is still fading out and neither screen
		// has been swapped.
		first.setScreen(second, GTransitionFade.init(0.2f));
		TestGame.step(3);
		assertEquals(0, second.inits);
		assertEquals(0, first.disposes);
		assertTrue(GStage.getStage().getRoot().getColor().a < 1);
		// By frame 7 the halfway point has passed: the first screen is disposed, the second set
		// up, and the UI layers emptied, including the most layer.
		TestGame.step(4);
		assertEquals(1, first.disposes);
		assertEquals(1, second.inits);
		assertSame(second, TestGame.screen());
		assertNull(first.actor.getParent());
		assertNull(hint.getParent());
		// Six more frames finish the fade-in, bringing the root alpha back to 1.
		TestGame.step(6);
		assertEquals(1, GStage.getStage().getRoot().getColor().a, 0);
		// Once on, the screen's run is called once per frame, and init is not called again.
		int runs = second.runs;
		TestGame.step(2);
		assertEquals(runs + 2, second.runs);
		assertEquals(1, second.inits);
	}

	@Test
	public void aPurchaseResultReachesIsBuyIDSuccess() {
		// 7 marks that the value was overwritten by the answer.
		GMessage.isBuyIDSuccess = 7;
		// the desktop billing answers unpaid
		GMessage.send(4);
		TestGame.step(1);
		// The unpaid answer arrives after a frame and sets -1.
		assertEquals(-1, GMessage.isBuyIDSuccess);
		GMessage.sendSuccess(4);
		assertEquals(4, GMessage.isBuyIDSuccess);
		// Put back to -1 so that other tests start from no purchase.
		GMessage.isBuyIDSuccess = -1;
	}
}
