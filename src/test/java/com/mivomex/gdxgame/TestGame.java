package com.mivomex.gdxgame;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.mivomex.desktop.DesktopAnalytics;
import com.mivomex.desktop.DesktopPay;
import com.mivomex.gdxgame.core.assets.GAssetsManager;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Runs the real GMain on libGDX's headless backend, on the test thread, one frame per step with a
 * fixed delta. GL is a stand-in that creates shaders and reports them compiled, and does nothing
 * else.
 */
public class TestGame {
	public static final float DELTA = 1 / 60f;
	private static HeadlessApplication app;
	public static GMain game;

	/** Starts a new GMain (closing the last one) and steps it until its assets are loaded. */
	public static GMain start() {
		if (app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			app = new HeadlessApplication(new ApplicationAdapter() {
			}, config);
			final GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
					(proxy, method, args) -> {
						if (method.getName().equals("glGetShaderiv") || method.getName().equals("glGetProgramiv")) {
							((IntBuffer) args[2]).put(0, 1);
						}
						Class<?> type = method.getReturnType();
						if (type == int.class) {
							return method.getName().startsWith("glCreate") ? 1 : 0;
						}
						return type == boolean.class ? false : type == String.class ? "" : null;
					});
			Gdx.gl = Gdx.gl20 = gl;
			final Graphics graphics = Gdx.graphics;
			Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(),
					new Class<?>[] { Graphics.class }, (proxy, method, args) -> {
						switch (method.getName()) {
						case "getDeltaTime":
							return DELTA;
						case "getWidth":
						case "getBackBufferWidth":
							return GStage.WIDTH;
						case "getHeight":
						case "getBackBufferHeight":
							return GStage.HEIGHT;
						case "getGL20":
							return gl;
						default:
							return method.invoke(graphics, args);
						}
					});
		}
		if (game != null) {
			game.dispose();
		}
		// a run's statics outlive a GMain here, unlike the process on a phone: no run is carried over
		PlayData.rankGold = PlayData.rankStar = PlayData.boxNum = PlayData.deathTimes = PlayData.fXBcoupon = 0;
		PlayData.isPlaying = PlayData.isFXB = PlayData.toRevive = PlayData.vipBirth = PlayData.teachDead = false;
		PlayData.isSettlementOpenBox = PlayData.isFXBSettlementBox = MyUItools.isPause = false;
		PlayData.playingRoleID = Rank.syRoleID = -1;
		game = new GMain(new DesktopPay(), new DesktopAnalytics());
		game.create();
		game.resize(GStage.WIDTH, GStage.HEIGHT);
		for (int i = 0; i < 100000 && GAssetsManager.getProgress() < 100; i++) {
			step(1);
		}
		step(1);
		return game;
	}

	/** Runs frames: posted runnables, then GMain.render. */
	public static void step(int frames) {
		for (int i = 0; i < frames; i++) {
			app.executeRunnables();
			game.render();
		}
	}

	/** The screen GScreen runs (its private field). */
	public static GScreen screen() {
		try {
			Field screen = GScreen.class.getDeclaredField("screen");
			screen.setAccessible(true);
			return (GScreen) screen.get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Touches down and up through the stage at the actor's centre. */
	public static void tap(Actor actor) {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		GStage.getStage().touchDown(Math.round(centre.x), Math.round(centre.y), 0, 0);
		GStage.getStage().touchUp(Math.round(centre.x), Math.round(centre.y), 0, 0);
	}

	/** The actor of this name on the stage, or null. */
	public static <T extends Actor> T find(String name) {
		return GStage.getStage().getRoot().findActor(name);
	}

	/** The first actor of this class on the stage (depth first), or null. */
	public static <T extends Actor> T find(Class<T> type) {
		return find(GStage.getStage().getRoot(), type);
	}

	private static <T extends Actor> T find(Group group, Class<T> type) {
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) {
				return type.cast(actor);
			}
			if (actor instanceof Group) {
				T found = find((Group) actor, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
