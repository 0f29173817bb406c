/*
 * Drives the world map World through stage input and checks where a tap on a level card leads.
 * openLevel seeds open levels with their gifts taken, so a card tap shows the CheckpointEx strip.
 * The strip's go button starts LoadingToRank with PlayData.mapObjId set to the centred level. When
 * level 1's gift is not marked, its card opens OpenBox instead, and only the first time.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.openBox;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.startSettled;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.stepTo;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.stepUntil;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.tap;
import static com.mivomex.gdxgame.gameLogic.uiScreen.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.GameData;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.uiGroup.CheckpointEx;

import org.junit.Test;

/** The world map, opened from the level sign on the main screen. */
public class WorldTest {

    private static void openWorld() {
        touch(1110, 360);
        stepTo(World.class);
    }

    /** Levels 0 to open are open with their gifts taken; the card of level id opens its strip. */
    private static CheckpointEx openLevel(int open, int id) {
        startSettled(() -> {
            MyData.gameData.setRankOpen(open);
            // Marks levels 0 to open inclusive, so openLevel(9, 0) marks ten gifts and a tap on an
            // open card shows the strip rather than a gift box.
            for (int i = 0; i <= open; i++) {
                MyData.gameData.getRankOpenGift()[i] = true;
            }
        });
        openWorld();
        tap(TestGame.find("button" + id));
        TestGame.step(10);
        return TestGame.find(CheckpointEx.class);
    }

    @Test
    public void anOpenLevelIsPickedAndRun() {
        CheckpointEx checkpoint = openLevel(2, 2);
        tap(checkpoint.findActor("go"));
        stepUntil(() -> TestGame.screen() instanceof LoadingToRank);
        assertEquals(2, PlayData.mapObjId);
    }

    @Test
    public void theLevelStripStopsOnALevelAfterAWobblyTapOrAQuickSecondArrow() {
        CheckpointEx checkpoint = openLevel(9, 0);
        // A 10-pixel drag, from x 640 to 650, is the wobbly tap: after 30 frames ex0 must be back
        // at centre x 640, within half a pixel.
        GStage.getStage().touchDown(640, 300, 0, 0);
        GStage.getStage().touchDragged(650, 300, 0);
        GStage.getStage().touchUp(650, 300, 0, 0);
        TestGame.step(30);
        assertEquals(640, centreX(checkpoint.findActor("ex0")), 0.5f);
        // the second arrow comes while the strip still slides
        tap(checkpoint.findActor("right"));
        TestGame.step(5);
        tap(checkpoint.findActor("right"));
        TestGame.step(30);
        assertEquals(640, centreX(checkpoint.findActor("ex2")), 0.5f);
        tap(checkpoint.findActor("go"));
        stepUntil(() -> TestGame.screen() instanceof LoadingToRank);
        assertEquals(2, PlayData.mapObjId);
    }

    @Test
    public void aLevelGiftIsClaimedOnce() {
        startSettled(() -> MyData.gameData.setRankOpen(1));
        openWorld();
        tap(TestGame.find("button1"));
        stepTo(OpenBox.class);
        // Reads save slot 0 into a fresh GameData, so the flag is checked as stored and not only
        // in MyData.
        GameData record = new GameData();
        GRecord.readRecord(0, record);
        assertTrue(record.getRankOpenGift()[1]);
        assertTrue(openBox() instanceof World);
        assertTrue(MyData.gameData.getGold() >= 100);
        // The same card now shows the strip rather than a second box.
        tap(TestGame.find("button1"));
        TestGame.step(10);
        assertTrue(TestGame.find(CheckpointEx.class) != null);
    }

    /**
     * Maps the local point (width/2, 0) through the actor's parents, giving its middle in stage x
     * wherever the strip has moved it.
     */
    private static float centreX(Actor actor) {
        return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, 0)).x;
    }
}
