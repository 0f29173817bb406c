package com.mivomex.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.mivomex.gdxgame.core.assets.GAssetsManager;

/**
 * One particle effect file and a pool of its running copies.
 */
public class GParticleSystem {
	private final ParticleEffectPool pool;

	/** path: the .px file under the assets folder; its images lie beside it. */
	public GParticleSystem(String path) {
		ParticleEffect prototype = GAssetsManager.get(path, ParticleEffect.class);
		prototype.flipY();
		pool = new ParticleEffectPool(prototype, 2, 64);
	}

	/** Starts a copy of the effect at x, y in parent. */
	public GParticleSprite create(float x, float y, Group parent) {
		ParticleEffectPool.PooledEffect effect = pool.obtain();
		effect.setFlip(false, true);
		effect.start();
		GParticleSprite sprite = new GParticleSprite(effect);
		sprite.setPosition(x, y);
		parent.addActor(sprite);
		return sprite;
	}
}
