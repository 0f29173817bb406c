/*
 * Checks main-screen features on a settled record: the settings switches and activation code, the
 * sign-in and online rewards, the ad gift and the quit dialog. The reward tests claim through
 * OpenReward or OpenBox, and openBox taps through until Main returns, after which gold and the
 * record's flags are read. Static switches such as Gdx.input and GameSpecial.bestirAd are changed
 * inside tests, so their order against screen building matters.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.find;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.openBox;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.shows;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.startSettled;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.stepTo;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.stepUntil;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.uiGroup.QuitGame;
import com.mivomex.gdxgame.gameLogic.uiGroup.SettingGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.SignInGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.ZaiXian;

import org.junit.Test;

/** Settings, the daily rewards and quitting, on the main screen. */
public class MainTest {

    /**
     * Each tap flips its switch, so the first pair turns both off and the second pair turns them
     * back on; the 30 frames let the settings panel open first.
     */
    @Test
    public void musicAndSoundAreSwitchedOffAndOn() {
        startSettled();
        tap(find(GUILayer.bottom, "set"));
        TestGame.step(30);
        tap(TestGame.find("music"));
        tap(TestGame.find("sound"));
        assertFalse(MyData.gameData.isMusic());
        assertFalse(MyData.gameData.isSound());
        tap(TestGame.find("music"));
        tap(TestGame.find("sound"));
        assertTrue(MyData.gameData.isMusic());
        assertTrue(MyData.gameData.isSound());
    }

    /**
     * The mocked text input answers the code prompt at once. The real Gdx.input is put back in
     * finally, so a failing tap cannot leave later tests typing the code.
     */
    @Test
    public void anActivationCodeIsRefused() {
        startSettled();
        Input input = Gdx.input;
        // The phone's keyboard, typing a code.
        Gdx.input = new MockInput() {
            @Override
            public void getTextInput(TextInputListener listener, String title, String text, String hint) {
                listener.input("8G3K2M7Q");
            }
        };
        try {
            tap(find(GUILayer.bottom, "set"));
            TestGame.step(30);
            tap(TestGame.find("jihuoma"));
        } finally {
            Gdx.input = input;
        }
        TestGame.step(5);
        // A refused code must show this message, grant no diamonds, mark none of the 25 gift
        // groups and leave the settings panel open.
        assertTrue(shows("激活码不正确"));
        assertEquals(0, MyData.gameData.getDiamond());
        for (int group = 0; group < 25; group++) {
            assertFalse(MyData.gameData.isGiftGet(group));
        }
        assertTrue(TestGame.find(SettingGroup.class) != null);
    }

    /**
     * Clearing the taken flag brings the sign-in panel back on a settled record. Its g button pays
     * 5000 gold through OpenReward, counts one sign-in and closes the panel.
     */
    @Test
    public void theDaySignInRewardIsClaimed() {
        startSettled(() -> {
            MyData.gameData.setTakeSignInReward(false);
            MyData.gameData.getRoleFrag()[2] = 1;
        });
        TestGame.step(30);
        tap(TestGame.find(SignInGroup.class).findActor("g"));
        stepTo(OpenReward.class);
        assertTrue(openBox() instanceof Main);
        assertEquals(5000, MyData.gameData.getGold());
        assertEquals(1, MyData.gameData.getSignInRewardTimes());
        assertNull(TestGame.find(SignInGroup.class));
    }

    /**
     * The get1 button stays hidden for the first 20 frames and shows after 60 * 60 more. Claiming
     * it pays 1000 gold, sets the first online flag and restarts the timer below 60.
     */
    @Test
    public void theFirstOnlineRewardComesAfterAMinute() {
        startSettled();
        tap(find(GUILayer.top, "buy"));
        TestGame.step(20);
        assertFalse(TestGame.find("get1").isVisible());
        TestGame.step(60 * 60);
        assertTrue(TestGame.find("get1").isVisible());
        tap(TestGame.find("get1"));
        stepTo(OpenReward.class);
        assertTrue(openBox() instanceof Main);
        assertEquals(1000, MyData.gameData.getGold());
        assertTrue(MyData.gameData.isGetZXJL1());
        assertTrue(ZaiXian.zaixianTime < 60);
    }

    @Test
    public void theDailyAdGiftOpensABoxOnce() {
        startSettled();
        // The ad config turns the gift on; the main screen is built again with it.
        GameSpecial.bestirAd = true;
        GScreen.toScreen(new Main(), null);
        stepTo(Main.class);
        tap(find(GUILayer.map, "gift"));
        stepTo(OpenBox.class);
        assertTrue(openBox() instanceof Main);
        assertTrue(MyData.gameData.isDayGiftGet());
        assertTrue(MyData.gameData.getGold() >= 100);
        assertNull(find(GUILayer.map, "gift"));
    }

    /**
     * The back key is sent to the stage directly; pressing no closes the dialog and Main stays the
     * screen.
     */
    @Test
    public void theBackKeyAsksWhetherToQuit() {
        startSettled();
        GStage.getStage().keyDown(Keys.BACK);
        TestGame.step(30);
        QuitGame quit = TestGame.find(QuitGame.class);
        assertTrue(quit.findActor("yes") != null);
        tap(quit.findActor("no"));
        stepUntil(() -> TestGame.find(QuitGame.class) == null);
        assertTrue(TestGame.screen() instanceof Main);
    }
}
