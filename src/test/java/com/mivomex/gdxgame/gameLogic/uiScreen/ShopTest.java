/*
 * Buys boxes and packs in the shop and checks the gold, diamonds, fragments and counters each
 * purchase leaves. Buttons are found by a depth-first index among the bx2 actors, and boxes are
 * opened with openBox, which must return to Shop. press is used for packs because it calls the
 * listeners without needing a screen position.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.find;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.openBox;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.press;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.startSettled;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.stepTo;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;

import org.junit.Test;

/**
 * The shop, opened from the main screen's box button. Its buy buttons are all named "bx2": the
 * gold box, the 100, 200 and 500 diamond boxes, the three diamond packs, the three gold packs.
 */
public class ShopTest {

    private static void openShop() {
        tap(find(GUILayer.bottom, "bx"));
        stepTo(Shop.class);
    }

    /**
     * The gold box takes all 20000 gold and counts one box; its contents then give at least 100
     * gold back.
     */
    @Test
    public void aBoxIsBoughtWithGoldOpenedAndTheShopComesBack() {
        startSettled(() -> MyData.gameData.addGold(20000));
        openShop();
        tap(Screens.find("bx2", 0));
        stepTo(OpenBox.class);
        assertEquals(0, MyData.gameData.getGold());
        assertEquals(1, MyData.gameData.getBoxTimes());
        assertTrue(openBox() instanceof Shop);
        assertTrue(MyData.gameData.getGold() >= 100);
    }

    /**
     * With the free first box already taken, the 100 diamonds all pay for the box, so the 5 to 15
     * that remain come from its contents.
     */
    @Test
    public void aBoxIsBoughtWithDiamonds() {
        startSettled(() -> {
            MyData.gameData.setGetFirstBox(true);
            MyData.gameData.addDiam(100);
        });
        openShop();
        tap(Screens.find("bx2", 1));
        stepTo(OpenBox.class);
        assertTrue(openBox() instanceof Shop);
        assertTrue(MyData.gameData.getDiamond() >= 5 && MyData.gameData.getDiamond() <= 15);
    }

    /**
     * On a new record, index 1 is the free first box, whose fixed contents are 15 diamonds, 3888
     * gold and 20 fragments of role 3.
     */
    @Test
    public void theFirstRareBoxIsFreeWithItsFixedRewards() {
        startSettled();
        openShop();
        tap(Screens.find("bx2", 1));
        stepTo(OpenBox.class);
        assertTrue(openBox() instanceof Shop);
        assertEquals(15, MyData.gameData.getDiamond());
        assertEquals(3888, MyData.gameData.getGold());
        assertEquals(20, MyData.gameData.getRoleFrag()[3]);
        assertTrue(MyData.gameData.isGetFirstBox());
    }

    @Test
    public void theAdBoxOpensAfterAnAdAndThenWaitsAnHour() {
        startSettled(() -> MyData.gameData.getTaskID()[0] = Task.task.box.getId());
        GameSpecial.bestirAd = true;
        openShop();
        Actor adBox = Screens.find("bx1", 0);
        // The button's stage place is kept so it can be touched again after the box screen has
        // come and gone.
        Vector2 place = adBox.localToStageCoordinates(new Vector2(adBox.getWidth() / 2, adBox.getHeight() / 2));
        tap(adBox);
        // a second tap while the box screen fades in gives no second box
        tap(adBox);
        stepTo(OpenBox.class);
        // One task step and a timer near 3600 show that the two taps gave only one ad box.
        assertEquals(1, MyData.gameData.getTaskProgress()[0]);
        assertEquals(3600, MyData.shopADTimes, 1);
        assertTrue(openBox() instanceof Shop);
        GScreen shop = TestGame.screen();
        Screens.touch(Math.round(place.x), Math.round(place.y));
        TestGame.step(60);
        // Touching the ad box during the wait opens nothing, and the timer has already counted
        // down.
        assertTrue(TestGame.screen() == shop);
        assertTrue(MyData.shopADTimes < 3600);
    }

    @Test
    public void goldIsBoughtWithDiamonds() {
        startSettled(() -> MyData.gameData.addDiam(300));
        openShop();
        // Index 8 is the second gold pack, which trades 300 - 60 = 240 diamonds for 24000 gold.
        press(Screens.find("bx2", 8));
        assertEquals(60, MyData.gameData.getDiamond());
        assertEquals(24000, MyData.gameData.getGold());
    }

    @Test
    public void aDiamondPackAnsweredUnpaidGrantsNothing() {
        startSettled();
        openShop();
        press(Screens.find("bx2", 5));
        TestGame.step(10);
        assertEquals(0, MyData.gameData.getDiamond());
        assertEquals(-1, GMessage.isBuyIDSuccess);
        assertFalse(MyData.gameData.isScfb2());
        assertTrue(TestGame.screen() instanceof Shop);
    }
}
