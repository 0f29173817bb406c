/*
 * Routes the task group's three callbacks, each through a 0.2 second fade: a new run, a box opened
 * in OpenBox, and Main.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.RenWuGroup;

/**
 * Daily task screen. "go" starts a run on the highest open level, as Main's start does; the
 * three-task box is a lv2 box.
 */
public class RenWu extends GScreen {

    @Override
    public void init() {
        RenWuGroup group = new RenWuGroup() {
            @Override
            public void go() {
                // Rank.init reads PlayData.mapObjId, so it is set before loading; a getRankOpen of
                // 11 starts level 9, one of 4 starts level 4.
                PlayData.mapObjId = Math.min(9, MyData.gameData.getRankOpen());
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new LoadingToRank(), transition);
            }

            @Override
            public void toOpenBox() {
                GTransition transition = GTransitionFade.init(0.2f);
                // The box id is fixed at 1, and OpenBox returns to this RenWu instance.
                setScreen(new OpenBox(OpenBoxGroup.BoxType.lv2, 1, RenWu.this), transition);
            }

            @Override
            public void toMain() {
                GTransition transition = GTransitionFade.init(0.2f);
                // A new Main is built here, not a stored one.
                setScreen(new Main(), transition);
            }
        };
        GStage.addToUILayer(GUILayer.map, group);
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {

    }

}
