package com.mivomex.gdxgame.core.transitions;

import com.mivomex.gdxgame.core.util.GStage;

/**
 * Fades the stage to black and back in over the given seconds.
 */
public class GTransitionFade extends GTransition {

	private GTransitionFade(float duration) {
		super(duration);
	}

	public static GTransition init(float duration) {
		return new GTransitionFade(duration);
	}

	@Override
	protected void update(float percent) {
		GStage.getStage().getRoot().getColor().a = Math.abs(1 - percent * 2);
	}
}
