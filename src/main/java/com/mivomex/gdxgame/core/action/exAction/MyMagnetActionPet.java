package com.mivomex.gdxgame.core.action.exAction;

import com.badlogic.gdx.math.Vector2;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;

/** Magnet pull while a pet carries the magnet: items fly to the pet. */
public class MyMagnetActionPet extends MyMagnetAction {

    @Override
    protected void target(Vector2 out) {
        out.set(Rank.pet.getX() + MyMap.runOverX, Rank.pet.getY());
    }
}
