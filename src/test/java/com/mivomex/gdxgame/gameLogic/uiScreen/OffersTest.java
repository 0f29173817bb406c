/*
 * Presses each paid offer's buy button and checks that no purchase goes through: isBuyIDSuccess
 * stays -1, gold and diamonds stay 0, and roles 4, 9 and 10 and pet 1 stay unbought. The
 * main-screen gifts are reached through buyOnMain. The role and pet packs are reached by paging
 * JueSe and ChongWu and touching under the page.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.find;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.startSettled;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.stepTo;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.tap;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

import org.junit.Test;

/** The paid offers, which the billing stand-in answers unpaid: nothing is granted. */
public class OffersTest {

    /**
     * Waits 30 frames for the purchase answer before reading the record; the expected zero gold
     * and diamonds rely on a new settled record holding none.
     */
    private static void assertNothingGranted() {
        TestGame.step(30);
        assertEquals(-1, GMessage.isBuyIDSuccess);
        assertEquals(0, MyData.gameData.getGold());
        assertEquals(0, MyData.gameData.getDiamond());
        for (int role : new int[] {4, 9, 10}) {
            assertFalse(MyData.gameData.getRolePurchased()[role]);
        }
        assertFalse(MyData.gameData.getPetPurchased()[1]);
    }

    /** Taps a gift on the main screen and the buy button of the offer it shows. */
    private static void buyOnMain(String gift) {
        tap(find(GUILayer.map, gift));
        TestGame.step(30);
        // The offer panel is taken as the top layer's last child, the one the gift tap has just
        // added.
        Group offer = (Group) GStage.getUILayer(GUILayer.top).getChildren().peek();
        tap(offer.findActor("buy"));
    }

    /**
     * After each refused buy, that offer's own flag stays false and Main remains the screen.
     */
    @Test
    public void theDailyGiftNewbiePackAndDiscountBoxGrantNothing() {
        startSettled(() -> MyData.gameData.setNextDay(true));
        buyOnMain("mrxg");
        assertNothingGranted();
        assertFalse(MyData.gameData.isGetMrxg());
        buyOnMain("xslb");
        assertNothingGranted();
        assertFalse(MyData.gameData.isGetXSLB());
        buyOnMain("ZKBX");
        assertNothingGranted();
        assertFalse(MyData.gameData.isZKBX());
        assertTrue(TestGame.screen() instanceof Main);
    }

    /** The role pack's and the pet pack's buy button sits under the page shown. */
    @Test
    public void theRoleAndPetPacksGrantNothing() {
        startSettled();
        tap(find(GUILayer.bottom, "js"));
        stepTo(JueSe.class);
        // Nine right arrows page through roles 1 to 9, and the pack's buy point is touched only on
        // pages 4 and 9.
        for (int role = 1; role <= 9; role++) {
            tap(TestGame.find("right"));
            TestGame.step(30);
            if (role == 4 || role == 9) {
                touch(640, 625);
                assertNothingGranted();
            }
        }
        tap(TestGame.find("x"));
        stepTo(Main.class);
        tap(find(GUILayer.bottom, "pet"));
        stepTo(ChongWu.class);
        tap(TestGame.find("right"));
        TestGame.step(30);
        touch(640, 625);
        assertNothingGranted();
        assertTrue(TestGame.screen() instanceof ChongWu);
    }
}
