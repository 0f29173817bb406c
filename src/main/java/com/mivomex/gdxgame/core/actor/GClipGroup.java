package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Draws its children only inside a rectangle given in its parent's coordinates (stage coordinates
 * for an untransformed parent), so the window moves with the parent.
 */
public class GClipGroup extends Group {
    private Rectangle clip;
    private final Rectangle scissors = new Rectangle();

    public void setClip(float x, float y, float w, float h) {
        clip = new Rectangle(x, y, w, h);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (clip == null || getStage() == null) {
            super.draw(batch, parentAlpha);
            return;
        }
        Viewport v = getStage().getViewport();
        ScissorStack.calculateScissors(v.getCamera(), v.getScreenX(), v.getScreenY(), v.getScreenWidth(),
                v.getScreenHeight(), batch.getTransformMatrix(), clip, scissors);
        batch.flush();
        if (ScissorStack.pushScissors(scissors)) {
            super.draw(batch, parentAlpha);
            batch.flush();
            ScissorStack.popScissors();
        }
    }
}
