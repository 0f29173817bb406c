/*
 * Shows the world map group and routes its callbacks: Main, a level card laid over the map, and
 * boxes opened in OpenBox that return to this same World.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.uiGroup.CheckpointEx;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.WorldGroup;

/**
 * World map. A card shows the CheckpointEx pager over the map; its "go" has set
 * PlayData.mapObjId before toRank.
 */
public class World extends GScreen {

    @Override
    public void init() {
        WorldGroup group = new WorldGroup() {
            @Override
            public void toMain() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new Main(), transition);
            }

            @Override
            public void toRankPoint(int point) {
                // A new card is added to the top UI layer on each call, built for the point the
                // group passes.
                GStage.addToUILayer(GUILayer.top, new CheckpointEx(point) {
                    @Override
                    public void toMain() {
                        GTransition transition = GTransitionFade.init(0.2f);
                        // Both the map and the card leave for a new Main.
                        setScreen(new Main(), transition);
                    }

                    @Override
                    public void toRank() {
                        GTransition transition = GTransitionFade.init(0.2f);
                        // Rank.init reads PlayData.mapObjId, which this callback leaves as it is.
                        setScreen(new LoadingToRank(), transition);
                    }
                });
            }

            @Override
            public void toOpenBox(OpenBoxGroup.BoxType type, int num) {
                GTransition transition = GTransitionFade.init(0.2f);
                // OpenBox fades back to this World instance rather than a new one.
                setScreen(new OpenBox(type, num, World.this), transition);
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
