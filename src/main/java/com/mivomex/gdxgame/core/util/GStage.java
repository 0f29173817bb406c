package com.mivomex.gdxgame.core.util;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.mivomex.gdxgame.core.actor.GGroupEx;

/**
 * The one stage: 1280x720 virtual pixels with y pointing down. Game layers lie under the UI
 * layers, and each layer can be paused on its own.
 */
public class GStage {
	public static final int WIDTH = 1280;
	public static final int HEIGHT = 720;

	private static Stage stage;
	private static OrthographicCamera camera;
	private static GGroupEx[] gameLayers;
	private static GGroupEx[] uiLayers;
	private static float delta;

	public static void init() {
		camera = new OrthographicCamera();
		camera.setToOrtho(true, WIDTH, HEIGHT);
		stage = new Stage(new StretchViewport(WIDTH, HEIGHT, camera));
		gameLayers = new GGroupEx[GGameLayer.values().length];
		for (int i = 0; i < gameLayers.length; i++) {
			gameLayers[i] = new GGroupEx();
			stage.addActor(gameLayers[i]);
		}
		uiLayers = new GGroupEx[GUILayer.values().length];
		for (int i = 0; i < uiLayers.length; i++) {
			uiLayers[i] = new GGroupEx();
			stage.addActor(uiLayers[i]);
		}
	}

	public static Stage getStage() {
		return stage;
	}

	public static OrthographicCamera getCamera() {
		return camera;
	}

	/** Delta of the frame being acted. */
	public static float getDelta() {
		return delta;
	}

	public static GGroupEx getGameLayer(GGameLayer layer) {
		return gameLayers[layer.ordinal()];
	}

	public static GGroupEx getUILayer(GUILayer layer) {
		return uiLayers[layer.ordinal()];
	}

	public static void addToGameLayer(GGameLayer layer, Actor actor) {
		getGameLayer(layer).addActor(actor);
	}

	public static void addToUILayer(GUILayer layer, Actor actor) {
		getUILayer(layer).addActor(actor);
	}

	/** Empties the layers a screen builds on, the tutorial's guide on GUILayer.most too. */
	public static void clearLayers() {
		for (GGroupEx layer : gameLayers) {
			layer.clearChildren();
		}
		for (GUILayer layer : GUILayer.values()) {
			getUILayer(layer).clearChildren();
		}
	}

	public static void render(float delta) {
		GStage.delta = delta;
		stage.act(delta);
		stage.draw();
	}

	public static void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	public static void dispose() {
		stage.dispose();
	}
}
