package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A group that can be paused (its act is skipped) and freed. */
public class GGroupEx extends Group {
    private boolean pause;

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    @Override
    public void act(float delta) {
        if (!pause) {
            super.act(delta);
        }
    }

    public void setAlpha(float alpha) {
        getColor().a = alpha;
    }

    /** Removes the group from its parent and drops its children, actions and listeners. */
    public void free() {
        remove();
        clear();
    }
}
