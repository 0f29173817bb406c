package com.mivomex.gdxgame.gameLogic.hdms;

import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiScreen.ChongWu;
import com.mivomex.gdxgame.gameLogic.uiScreen.JueSe;
import com.mivomex.gdxgame.gameLogic.uiScreen.LoadingToRank;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenBox;
import com.mivomex.gdxgame.gameLogic.uiScreen.Shop;

/**
 * The hdms mode's cup screen. PlayData.isFXB stays set while the player is in the mode (its
 * role, pet and shop screens and its runs) and is cleared on going back to Hdms.
 */
public class Fxb extends GScreen {

    /**
     * Session score needed for places 1 to 9; a lower score is place 10. Places 1-3 win two
     * coupons and 4-7 one (FxbRankingEx.couponNum), in step with the coupon box's score bands.
     */
    private static final int[] RANKINGSCORE = {40000, 35000, 30000, 25000, 20000, 15000, 10000, 5000, 2000};

    /**
     * The place 1..10 a session score earns.
     */
    public static int getFxbRanking(int score) {
        int ranking = 1;
        while (ranking <= RANKINGSCORE.length && score < RANKINGSCORE[ranking - 1]) {
            ranking++;
        }
        return ranking;
    }

    @Override
    public void init() {
        PlayData.isFXB = true;
        FxbGroup group = new FxbGroup() {
            @Override
            public void toPet() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new ChongWu(), transition);
            }

            @Override
            public void toRole() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new JueSe(), transition);
            }

            @Override
            public void toShop() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new Shop(Fxb.this), transition);
            }

            @Override
            public void toHDMS() {
                PlayData.isFXB = false;
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new Hdms(), transition);
            }

            @Override
            public void toRanking() {
                // Nothing in FxbGroup calls this: the ranking shows after a run
                // (SettlementGroup.toFxbRanking).
            }

            @Override
            public void toOpenBox(OpenBoxGroup.BoxType type, int num) {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new OpenBox(type, num, Fxb.this), transition);
            }

            @Override
            public void toRank() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new LoadingToRank(), transition);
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
