/*
 * Shows the shop group and routes its three exits; it keeps the screen it came from so close can
 * return there.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.ShopGroup;

/**
 * Shop screen. Boxes open in OpenBox, which comes back here; the close button goes back to the
 * screen the shop was opened from.
 */
public class Shop extends GScreen {

    /**
     * The screen close returns to; a box trip comes back to this same Shop, so last is kept across
     * it.
     */
    private GScreen last;

    public Shop(GScreen last) {
        this.last = last;
    }

    @Override
    public void init() {
        ShopGroup group = new ShopGroup() {
            @Override
            public void toOpenBox(OpenBoxGroup.BoxType type, int num) {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new OpenBox(type, num, Shop.this), transition);
            }

            @Override
            public void toJueSe() {
                GTransition transition = GTransitionFade.init(0.2f);
                // A new JueSe is built, and its back goes to Fxb or Main, not to this shop.
                setScreen(new JueSe(), transition);
            }

            @Override
            public void toLastScreen() {
                GTransition transition = GTransitionFade.init(0.2f);
                // Reuses the stored instance, as OpenBox does for this one.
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
