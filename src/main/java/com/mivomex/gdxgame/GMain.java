/*
 * Runs the libGDX lifecycle: create makes the stage the input processor, takes over the back key,
 * loads saved data and queues every asset. render steps the loader about 16 ms a frame, and on the
 * frame it finishes it fetches the font, starts music and opens the first screen; every frame it
 * then clears, updates the screen and draws the stage. Services passed to the constructor are kept
 * in statics so any class can reach them.
 */
package com.mivomex.gdxgame;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.mivomex.gdxgame.core.assets.GAssetsManager;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.charging.AnalyticsInterface;
import com.mivomex.gdxgame.core.charging.PayInterface;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.uiGroup.QuitGame;
import com.mivomex.gdxgame.gameLogic.uiScreen.LoadingToRank;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;

/**
 * The game: sets up the stage, loads every asset, then runs the current screen and the stage
 * each frame. The launcher hands in the platform's billing/ad and analytics services.
 */
public class GMain implements ApplicationListener {
	public static PayInterface payInter;
	public static AnalyticsInterface tkInterface;
	public static boolean isDebug;
	private boolean isLoaded;

	/**
	 * Stored statically, so a second GMain replaces the services for every caller.
	 */
	public GMain(PayInterface payInter, AnalyticsInterface tkInterface) {
		GMain.payInter = payInter;
		GMain.tkInterface = tkInterface;
	}

	@Override
	public void create() {
		GStage.init();
		Gdx.input.setInputProcessor(GStage.getStage());
		// Without catching BACK, Android would handle the key itself; caught, it reaches the stage
		// listener below.
		Gdx.input.setCatchKey(Keys.BACK, true);
		GStage.getStage().addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode != Keys.BACK) {
					return false;
				}
				GStage.addToUILayer(GUILayer.top, new QuitGame());
				return true;
			}
		});
		payInter.loadData();
		MyData.init();
		// Must precede MyAssets.loadAll, since queuing an asset uses the AssetManager created
		// here.
		GAssetsManager.init();
		MyAssets.loadAll();
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		MyData.update(delta);
		// isLoaded is tested first, so the loader stops being polled after the one frame in which
		// it reports completion, and this block runs once.
		if (!isLoaded && GAssetsManager.update()) {
			isLoaded = true;
			MyAssets.font = GAssetsManager.getBitmapFont("font.fnt");
			if (MyData.gameData.isMusic()) {
				GSound.playMusic(true);
			}
			// a new player starts in the tutorial's first run, before the main screen
			GScreen.toScreen(MyData.teach.isPlayGame1() ? new Main() : new LoadingToRank(), null);
		}
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		GScreen.update(delta);
		GStage.render(delta);
	}

	@Override
	public void resize(int width, int height) {
		GStage.resize(width, height);
	}

	@Override
	public void pause() {
		payInter.pause();
		// libGDX also calls pause before dispose, so data is saved both when the app goes to the
		// background and when it quits.
		MyData.save();
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		GScreen.disposeScreen();
		GStage.dispose();
		GAssetsManager.dispose();
	}
}
