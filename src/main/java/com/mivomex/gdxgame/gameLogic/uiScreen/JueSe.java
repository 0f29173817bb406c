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
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;

/**
 * Role screen. It opens on the selected role unless JueSeGroup.groupParentOffX holds a saved
 * page, or the role tutorial waits for the choice of the role a box last unlocked, and goes back
 * to Fxb while in the hdms mode, otherwise to Main.
 */
public class JueSe extends GScreen {

    @Override
    public void init() {
        int id = MyData.gameData.getRoleSelectId();
        boolean guide = (!MyData.teach.isSelectRole() || MyData.teach.isShop() && !MyData.teach.isChoiceKuFei())
                && OpenBoxGroup.newRoleID >= 0 && OpenBoxGroup.newRoleID != id;
        JueSeGroup group = new JueSeGroup(guide ? OpenBoxGroup.newRoleID : id) {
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
        if (guide) {
            MyData.teach.teach(40, 640, 625, 0);
        }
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
