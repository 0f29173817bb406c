package com.mivomex.gdxgame.core.transitions;

/**
 * A change between two screens. The old screen is swapped for the new one half way through.
 */
public abstract class GTransition {
	protected final float duration;
	private float time;

	protected GTransition(float duration) {
		this.duration = duration;
	}

	/** Advances by delta and returns true once the transition has ended. */
	public boolean act(float delta) {
		time = Math.min(time + delta, duration);
		update(duration > 0 ? time / duration : 1);
		return time >= duration;
	}

	/** True while the old screen is still being covered. */
	public boolean isCovering() {
		return time < duration / 2;
	}

	/** Shows the transition at percent (0 to 1) of its length. */
	protected abstract void update(float percent);
}
