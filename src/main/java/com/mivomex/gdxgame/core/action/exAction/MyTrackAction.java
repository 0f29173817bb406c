package com.mivomex.gdxgame.core.action.exAction;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Moves the actor toward the centre of a target actor at a fixed speed; done on arrival. */
public class MyTrackAction extends Action {
    private final Actor target;
    private final int speed;
    private final Vector2 way = new Vector2();

    private MyTrackAction(Actor target, int speed) {
        this.target = target;
        this.speed = speed;
    }

    /** speed in pixels per second. */
    public static Action absorb(Actor target, int speed) {
        return new MyTrackAction(target, speed);
    }

    @Override
    public boolean act(float delta) {
        Actor actor = getActor();
        way.set(target.getX() + target.getWidth() / 2f - actor.getX(),
                target.getY() + target.getHeight() / 2f - actor.getY());
        float step = speed * delta;
        if (way.len() <= step) {
            actor.moveBy(way.x, way.y);
            return true;
        }
        way.setLength(step);
        actor.moveBy(way.x, way.y);
        return false;
    }
}
