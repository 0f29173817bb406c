/*
 * Plays the activity mode through the real screens: each test starts a settled record, walks from
 * Main to Fxb by fixed touches, then drives matchmaking, a match or the coupon box, checking
 * PlayData.isFXB and the saved counters along the way. Touches reach the stage without advancing
 * any frames, so every step waits until the expected screen or actor appears.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.openBox;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.startSettled;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.stepTo;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.stepUntil;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.tap;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.hdms.Fxb;
import com.mivomex.gdxgame.gameLogic.hdms.FxbRankingEx;
import com.mivomex.gdxgame.gameLogic.hdms.FxbSearch;
import com.mivomex.gdxgame.gameLogic.hdms.Hdms;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;
import com.mivomex.gdxgame.gameLogic.playScene.RankUI;

import org.junit.Test;

/** The activity mode, entered from its sign on the main screen. */
public class FxbTest {

    /** Main, then Hdms, then Fxb. */
    private static void enter() {
        // These are fixed screen points, so moving the sign or button breaks entry; stepTo waits
        // for each screen and 20 frames of its fade before the next touch.
        touch(1100, 530);
        stepTo(Hdms.class);
        touch(360, 260);
        stepTo(Fxb.class);
    }

    /** The ready panel's button: matchmaking, then the start of a match. */
    private static void pressStart() {
        touch(950, 637);
        TestGame.step(1);
    }

    /**
     * Leaving through x back to Hdms clears isFXB, and Screens.start also resets it, so every test
     * begins outside the mode.
     */
    @Test
    public void theModeIsEnteredAMatchIsFoundAndItIsLeft() {
        startSettled();
        enter();
        assertTrue(PlayData.isFXB);
        pressStart();
        assertTrue(TestGame.find(FxbSearch.class) != null);
        stepUntil(() -> TestGame.find(FxbSearch.class) == null);
        assertTrue(MyData.fxbTimes > 290);
        assertEquals(10, MyData.hdmsdata.getFxbRanking());
        tap(TestGame.find("x"));
        stepTo(Hdms.class);
        assertFalse(PlayData.isFXB);
    }

    /**
     * With rank 1 open, the first press finds a match and the second loads map 1. The run is left
     * by its out button and its box is opened, and the ranking's x then returns to Fxb still
     * inside the mode.
     */
    @Test
    public void aMatchRunEndsInItsBoxAndTheRanking() {
        startSettled(() -> MyData.gameData.setRankOpen(1));
        enter();
        pressStart();
        stepUntil(() -> TestGame.find(FxbSearch.class) == null);
        pressStart();
        stepUntil(() -> TestGame.screen() instanceof LoadingToRank);
        assertEquals(1, PlayData.mapObjId);
        stepUntil(() -> TestGame.screen() instanceof Rank && RankUI.uIbutton != null);
        TestGame.step(60);
        // The out button is looked up only after this touch and 20 frames; tap fails if it is not
        // there yet.
        touch(1210, 60);
        TestGame.step(20);
        tap(TestGame.find("out"));
        stepTo(OpenReward.class);
        assertTrue(openBox() instanceof Rank);
        touch(640, 360);
        TestGame.step(30);
        FxbRankingEx ranking = TestGame.find(FxbRankingEx.class);
        assertEquals(0, MyData.fxbTimes, 0);
        tap(ranking.findActor("x"));
        stepTo(Fxb.class);
        assertTrue(PlayData.isFXB);
    }

    /**
     * Spends ten of the twelve coupons, so 12 - 10 = 2 remain and one box is counted for the day;
     * that box gives at least 20000 gold.
     */
    @Test
    public void tenCouponsOpenALegendaryBox() {
        startSettled(() -> MyData.hdmsdata.setCoupon(12));
        enter();
        touch(496, 630);
        // a second tap while the box screen fades in finds too few coupons
        touch(496, 630);
        stepTo(OpenBox.class);
        assertEquals(2, MyData.hdmsdata.getCoupon());
        assertEquals(1, MyData.hdmsdata.getTodayBox());
        assertTrue(openBox() instanceof Fxb);
        assertTrue(MyData.gameData.getGold() >= 20000);
    }
}
