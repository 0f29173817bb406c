package com.mivomex.gdxgame.core.action.exAction;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;

/**
 * Magnet pull: moves a map item (map coordinates) toward the centre of the role's collision box,
 * faster the longer it flies, until the item is collected and freed.
 */
public class MyMagnetAction extends Action {
    private static final float START_SPEED = 600, ACCELERATION = 4000;
    private float speed = START_SPEED;
    private final Vector2 way = new Vector2();

    /** Target in map coordinates. */
    protected void target(Vector2 out) {
        float[] area = Rank.role.getRoleCollision().getArea();
        out.set(area[0] + area[2] / 2f + MyMap.runOverX, area[1] + area[3] / 2f);
    }

    @Override
    public boolean act(float delta) {
        Actor actor = getActor();
        target(way);
        way.sub(actor.getX() + actor.getWidth() / 2f, actor.getY() + actor.getHeight() / 2f);
        speed += ACCELERATION * delta;
        way.limit(speed * delta);
        actor.moveBy(way.x, way.y);
        return false;
    }

    @Override
    public void restart() {
        speed = START_SPEED;
    }
}
