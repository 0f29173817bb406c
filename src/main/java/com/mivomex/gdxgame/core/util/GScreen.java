package com.mivomex.gdxgame.core.util;

import com.mivomex.gdxgame.core.transitions.GTransition;

/**
 * A screen builds its UI into the GStage layers in init() and is run once a frame. Changing
 * screens disposes the old one, clears the layers and inits the next.
 */
public abstract class GScreen {
	private static GScreen screen;
	private static GScreen nextScreen;
	private static GTransition transition;

	public abstract void init();

	public abstract void run();

	public abstract void dispose();

	public void setScreen(GScreen next, GTransition transition) {
		toScreen(next, transition);
	}

	/** Changes to next on a coming frame, half way through the transition (null: at once). */
	public static void toScreen(GScreen next, GTransition transition) {
		nextScreen = next;
		GScreen.transition = transition;
	}

	/** Disposes the current screen and drops a pending change, as the game closes. */
	public static void disposeScreen() {
		if (screen != null) {
			screen.dispose();
		}
		screen = null;
		nextScreen = null;
		transition = null;
	}

	/** Called by GMain once a frame before the stage acts. */
	public static void update(float delta) {
		if (transition != null && transition.act(delta)) {
			transition = null;
		}
		if (nextScreen != null && (transition == null || !transition.isCovering())) {
			GScreen next = nextScreen;
			nextScreen = null;
			if (screen != null) {
				screen.dispose();
			}
			GStage.clearLayers();
			screen = next;
			screen.init();
		}
		if (screen != null) {
			screen.run();
		}
	}
}
