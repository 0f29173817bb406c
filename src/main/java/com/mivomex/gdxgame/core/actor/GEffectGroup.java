/*
 * Returns particle children to their pools before super.free removes the group and clears what
 * remains.
 */
package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mivomex.gdxgame.core.exSprite.particle.GParticleSprite;

/** Holds particle effects; free() hands each effect back to its pool. */
public class GEffectGroup extends GGroupEx {

    @Override
    public void free() {
        // begin() gives a snapshot, so the loop is unaffected if a child's free() changes the
        // children.
        Actor[] children = getChildren().begin();
        for (int i = 0, n = getChildren().size; i < n; i++) {
            if (children[i] instanceof GParticleSprite) {
                ((GParticleSprite) children[i]).free();
            }
        }
        getChildren().end();
        super.free();
    }
}
