/*
 * Shows the pet group and routes its two exits: back, to Fxb or Main depending on PlayData.isFXB,
 * and to the shop.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.hdms.Fxb;
import com.mivomex.gdxgame.gameLogic.uiGroup.ChongWuGroup;

/**
 * Pet screen. Goes back to Fxb while in the hdms mode, otherwise to Main.
 */
public class ChongWu extends GScreen {

    @Override
    public void init() {
        ChongWuGroup group = new ChongWuGroup() {
            @Override
            public void toLastScreen() {
                GTransition transition = GTransitionFade.init(0.2f);
                // The mode flag is read when the button is used, not when the screen opens.
                if (PlayData.isFXB) {
                    setScreen(new Fxb(), transition);
                } else {
                    setScreen(new Main(), transition);
                }
            }

            @Override
            public void toShop() {
                GTransition transition = GTransitionFade.init(0.2f);
                // Passing this screen as the shop's last screen makes the shop's close return to
                // this same instance rather than a new one.
                setScreen(new Shop(ChongWu.this), transition);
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
