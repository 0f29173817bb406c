package com.mivomex.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Affine2;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A running particle effect on the stage. It returns to its pool when freed or when it has
 * finished.
 */
public class GParticleSprite extends Actor {
	private ParticleEffectPool.PooledEffect effect;
	private boolean isTransform;
	private final Affine2 worldTransform = new Affine2();
	private final Matrix4 transform = new Matrix4();
	private final Matrix4 oldTransform = new Matrix4();

	GParticleSprite(ParticleEffectPool.PooledEffect effect) {
		this.effect = effect;
	}

	/** Whether particles already emitted move along with the sprite. */
	public void setAttached(boolean attached) {
		for (ParticleEmitter emitter : effect.getEmitters()) {
			emitter.setAttached(attached);
		}
	}

	/** Whether the sprite's rotation and scale apply to the effect. */
	public void setTransform(boolean isTransform) {
		this.isTransform = isTransform;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (effect == null) {
			return;
		}
		if (isTransform) {
			effect.setPosition(0, 0);
		} else {
			effect.setPosition(getX(), getY());
		}
		effect.update(delta);
		if (effect.isComplete()) {
			free();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (effect == null) {
			return;
		}
		if (isTransform) {
			worldTransform.setToTrnRotScl(getX() + getOriginX(), getY() + getOriginY(), getRotation(), getScaleX(), getScaleY());
			worldTransform.translate(-getOriginX(), -getOriginY());
			oldTransform.set(batch.getTransformMatrix());
			transform.set(worldTransform);
			batch.setTransformMatrix(transform.mulLeft(oldTransform));
			effect.draw(batch);
			batch.setTransformMatrix(oldTransform);
		} else {
			effect.draw(batch);
		}
	}

	/** Stops the effect, returns it to the pool and removes the sprite. */
	public void free() {
		remove();
		clearActions();
		if (effect != null) {
			effect.free();
			effect = null;
		}
	}
}
