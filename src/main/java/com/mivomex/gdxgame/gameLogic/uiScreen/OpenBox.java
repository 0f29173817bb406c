/*
 * Shows OpenBoxGroup2 for a box type and id and, when the group is done, fades back to the screen
 * passed in.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup2;

/**
 * Opens a box showing all its rewards at once, then goes back to the screen it came from.
 */
public class OpenBox extends GScreen {

    private OpenBoxGroup.BoxType type;
    private int id;
    /**
     * The screen to return to; callers pass themselves, so Rank comes back with its settlement
     * flag kept and shows the settlement again.
     */
    private GScreen last;

    public OpenBox(OpenBoxGroup.BoxType type, int id, GScreen last) {
        this.type = type;
        this.id = id;
        this.last = last;
    }

    @Override
    public void init() {
        OpenBoxGroup2 group = new OpenBoxGroup2(type, id) {
            @Override
            public void toLastScreen() {
                GTransition transition = GTransitionFade.init(0.2f);
                // The stored instance is reused, not rebuilt, so its fields survive the trip.
                setScreen(last, transition);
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
