/*
 * Built only through absorb, which fixes the end point and a 0.3 s duration; begin records where
 * the actor is at the start, and update moves it in a straight line there while adding one full
 * turn.
 */
package com.mivomex.gdxgame.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/** Spins the actor one turn while moving it to a point. */
public class MyDegreeAction extends TemporalAction {
    private static final float DURATION = 0.3f;
    private float startX, startY, startRotation;
    private float endX, endY;

    public static Action absorb(float x, float y) {
        MyDegreeAction action = new MyDegreeAction();
        action.endX = x;
        action.endY = y;
        action.setDuration(DURATION);
        return action;
    }

    @Override
    protected void begin() {
        startX = getActor().getX();
        startY = getActor().getY();
        startRotation = getActor().getRotation();
    }

    @Override
    protected void update(float percent) {
        // At percent 0.5 from (0, 0) to (100, 40): position (50, 20), rotation start + 180.
        getActor().setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
        getActor().setRotation(startRotation + 360 * percent);
    }
}
