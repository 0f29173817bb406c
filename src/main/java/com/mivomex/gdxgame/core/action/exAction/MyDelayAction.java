package com.mivomex.gdxgame.core.action.exAction;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

/** A delay of random length between min and max seconds, rolled again on each restart. */
public class MyDelayAction extends DelayAction {
    private float min, max;
    private int decimals;

    /** The length is rounded to the given number of decimals. */
    public static Action delay(int decimals, float min, float max) {
        MyDelayAction action = new MyDelayAction();
        action.decimals = decimals;
        action.min = min;
        action.max = max;
        action.roll();
        return action;
    }

    private void roll() {
        float scale = (float) Math.pow(10, decimals);
        setDuration(Math.round(MathUtils.random(min, max) * scale) / scale);
    }

    @Override
    public void restart() {
        super.restart();
        roll();
    }
}
