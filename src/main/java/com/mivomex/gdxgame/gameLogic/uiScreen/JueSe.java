package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.hdms.Fxb;
import com.mivomex.gdxgame.gameLogic.hdms.FxbTeachRole;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;

/**
 * Role screen. It opens on the selected role unless JueSeGroup.groupPartentOffX holds a saved
 * page, and goes back to Fxb while in the hdms mode, otherwise to Main.
 */
public class JueSe extends GScreen {

    @Override
    public void init() {
        JueSeGroup group = new JueSeGroup(MyData.gameData.getRoleSelectId()) {
            @Override
            public void toShop() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new Shop(JueSe.this), transition);
            }

            @Override
            public void toLastScreen() {
                GTransition transition = GTransitionFade.init(0.2f);
                if (PlayData.isFXB) {
                    setScreen(new Fxb(), transition);
                } else {
                    setScreen(new Main(), transition);
                }
            }
        };
        GStage.addToUILayer(GUILayer.map, group);
        // The first visit from Fxb explains that up to four roles can go.
        if (PlayData.isFXB && !MyData.hdmsdata.isTeachFXB()) {
            GStage.addToUILayer(GUILayer.top, new FxbTeachRole());
        }
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {

    }

}
