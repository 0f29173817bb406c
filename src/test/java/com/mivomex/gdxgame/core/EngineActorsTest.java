/*
 * Exercises the engine's actors and actions by starting the game headless once for the class and
 * stepping frames through TestGame. Each test builds actors and checks anchored positions, the
 * glyphs a number sprite draws, when an action ends, pool reuse and the timing of a loading
 * skeleton. The draw helper stands in for a Batch with a dynamic proxy, so glyph regions and their
 * x can be read back without rendering. Tests that put actors on a GStage layer remove them at the
 * end, so later tests find the layers as before.
 */
package com.mivomex.gdxgame.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyPoolImage;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.uiGroup.LoadGroup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The engine's actors and actions, through GMain on the headless backend. */
public class EngineActorsTest {

    @BeforeClass
    public static void startGame() {
        // Starting the game is followed by the inert screen from EngineCoreTest, so that the
        // game's own screens clear no layer while these tests run.
        TestGame.start();
        EngineCoreTest.quietScreen();
    }

    /** Draws one actor into a batch that keeps each region drawn and its x. */
    private static List<Object[]> draw(Actor actor) {
        List<Object[]> drawn = new ArrayList<>();
        // Only draw calls whose first argument is a TextureRegion are recorded, as the region and
        // args[1], its x; every other Batch call does nothing and returns null.
        Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] {Batch.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("draw") && args[0] instanceof TextureRegion) {
                        drawn.add(new Object[] {args[0], args[1]});
                    }
                    return null;
                });
        // A parent alpha of 1 leaves the actor's own colour unchanged.
        actor.draw(batch, 1);
        return drawn;
    }

    @Test
    public void anchorsPutTheirPointOfTheImageAtTheGivenPosition() {
        // The last argument picks the anchor; the assertions below show 0 placing the bottom-left
        // corner, 2 the bottom-right, 3 the top-right and 4 the centre at the given point.
        MyImage left = new MyImage(586, 0, 0, 0);
        MyImage right = new MyImage(586, 1280, 0, 2);
        MyImage corner = new MyImage(414, 1260, 700, 3);
        MyImage panel = new MyImage(542, 640, 360, 4);
        assertEquals(0, left.getX(), 0);
        assertEquals(0, left.getY(), 0);
        assertEquals(1280, right.getX() + right.getWidth(), 0);
        assertEquals(0, right.getY(), 0);
        assertEquals(1260, corner.getX() + corner.getWidth(), 0);
        assertEquals(700, corner.getY() + corner.getHeight(), 0);
        assertEquals(640, panel.getX() + panel.getWidth() / 2, 0);
        assertEquals(360, panel.getY() + panel.getHeight() / 2, 0);

        // SettlementGroup: "score" ends and "/next" starts at the same point
        GNumSprite score = new GNumSprite(546, "1234", "/", -3, 7);
        // Anchor 7 on score puts its right end at x and anchor 1 on next puts its left end there,
        // so both meet at 640.
        GNumSprite next = new GNumSprite(546, "/5000", "/", -3, 1);
        score.setPosition(640, 668);
        next.setPosition(640, 668);
        // The strip of image 546 is cut into 11 equal glyph widths.
        float glyph = MyAssetsTools.getRegion(546).getRegionWidth() / 11f;
        List<Object[]> scoreGlyphs = draw(score);
        // The first glyph starts one full number width left of 640, and the fourth and last starts
        // one glyph left of it, so the text ends exactly at 640.
        assertEquals(640 - score.getNumImageWidth(), (float) scoreGlyphs.get(0)[1], 0.01f);
        assertEquals(640 - glyph, (float) scoreGlyphs.get(3)[1], 0.01f);
        assertEquals(640, (float) draw(next).get(0)[1], 0.01f);
    }

    @Test
    public void numbersShowTheirDigitsAndRunToTheTarget() {
        int[] target = {1000};
        // act calls runNum with target[0] after each frame's update, so writing a new value into
        // the array retargets the count.
        GNumSprite gold = new GNumSprite(253, 750, -3, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum(target[0]);
            }
        };
        GStage.addToUILayer(GUILayer.ui, gold);
        TextureRegion strip = MyAssetsTools.getRegion(253);
        // Image 253 holds ten equal glyphs, so a digit d sits d glyph widths from the strip's left
        // edge.
        int glyph = strip.getRegionWidth() / 10;
        assertEquals("750", gold.getNumStr());
        // Spacing -3 overlaps neighbours: three glyphs with two gaps give 3 * glyph - 6.
        assertEquals(3 * glyph - 2 * 3, gold.getNumImageWidth(), 0);
        List<Object[]> drawn = draw(gold);
        assertEquals(3, drawn.size());
        // The middle glyph of "750" is taken from offset 5 * glyph in the strip.
        assertEquals(strip.getRegionX() + 5 * glyph, ((TextureRegion) drawn.get(1)[0]).getRegionX());

        int last = 750;
        // Over 60 frames the shown value must never fall or pass 1000, and by the end it must
        // reach it.
        for (int frame = 0; frame < 60; frame++) {
            TestGame.step(1);
            int shown = Integer.parseInt(gold.getNumStr());
            assertTrue(shown >= last && shown <= 1000);
            last = shown;
        }
        assertEquals("1000", gold.getNumStr());
        // "1000" is drawn as four glyph regions.
        assertEquals(4, draw(gold).size());

        // A lower target is reached too: within 60 frames the count goes from 1000 to 5.
        target[0] = 5;
        TestGame.step(60);
        assertEquals("5", gold.getNumStr());
        gold.remove();
    }

    @Test
    public void aSimpleActionRunsUntilItReturnsTrue() {
        Actor actor = new Actor();
        int[] calls = {0};
        boolean[] next = {false};
        // The action returns true on its third call; only then does the sequence move on to the
        // run action.
        Action action = GSimpleAction.simpleAction((delta, owner) -> {
            assertSame(actor, owner);
            return ++calls[0] == 3;
        });
        actor.addAction(Actions.sequence(action, Actions.run(() -> next[0] = true)));
        GStage.addToUILayer(GUILayer.ui, actor);
        TestGame.step(10);
        assertEquals(3, calls[0]);
        assertTrue(next[0]);
        // A finished sequence is taken off the actor.
        assertEquals(0, actor.getActions().size);
        actor.remove();
    }

    @Test
    public void aFreedPoolImageLeavesItsGroupAndComesBackClean() {
        GGroupEx map = new GGroupEx();
        // The area and the magnet flag are set here so the test can see that a pooled image drops
        // them once freed.
        MyPoolImage coin = MyPoolImage.getInstance(MyAssetsTools.getRegion(369), 500, 300, 0, 2, 10);
        coin.setCheckArea(new float[] {1, 2, 3, 4});
        coin.setAddMagnetAction(true);
        map.addActor(coin);
        // free takes the image out of its group before returning it to the pool.
        coin.free();
        assertEquals(0, map.getChildren().size);

        // With one image freed, the pool hands back that same object, detached and with its magnet
        // flag cleared.
        MyPoolImage again = MyPoolImage.getInstance();
        assertSame(coin, again);
        assertNull(again.getParent());
        assertTrue(!again.isAddMagnetAction());
        again.setTextureRegion(MyAssetsTools.getRegion(414));
        // init recomputes the area from the new region, giving 0, 0, width, height instead of the
        // 1, 2, 3, 4 set before freeing.
        again.init(10, 20, 0, 2);
        float[] area = again.getArea();
        assertEquals(0, area[0], 0);
        assertEquals(0, area[1], 0);
        assertEquals(again.getWidth(), area[2], 0);
        assertEquals(again.getHeight(), area[3], 0);
    }

    @Test
    public void theLoadingSkeletonCompletesItsAnimationsAndTurnsOnce() {
        // the skeleton stands at the actor's position
        SpineActor spine = new SpineActor(42);
        // After one frame the root bone's world position must equal the actor's position.
        spine.setPosition(640, 300);
        GStage.addToUILayer(GUILayer.top, spine);
        TestGame.step(1);
        assertEquals(640, spine.getSkeleton().getRootBone().getWorldX(), 0.01f);
        assertEquals(300, spine.getSkeleton().getRootBone().getWorldY(), 0.01f);
        spine.remove();
        // The duration is read from the skeleton data, which stays available after the actor is
        // removed.
        float loading3 = spine.getSkeleton().getData().findAnimation(State.loading3.toString()).getDuration();

        int[] turns = {0};
        // Overriding toTurn counts the turns instead of changing screen.
        LoadGroup load = new LoadGroup() {
            @Override
            public void toTurn() {
                turns[0]++;
            }
        };
        GStage.addToUILayer(GUILayer.top, load);
        // changeTO3 takes effect only once loading1 has completed and loading2 plays
        for (int frame = 0; frame < 600 && !load.isChangeTO3; frame++) {
            // changeTO3 is called again each frame until it takes, capped at 600 frames.
            TestGame.step(1);
            load.changeTO3();
        }
        assertTrue(load.isChangeTO3);
        // toTurn waits for loading3 to complete, not for loading2 to end
        TestGame.step((int) (loading3 / TestGame.DELTA) - 1);
        assertEquals(0, turns[0]);
        // Three more frames pass the animation's end, giving exactly one turn.
        TestGame.step(3);
        assertEquals(1, turns[0]);
        // Ten frames later the count is still one.
        TestGame.step(10);
        assertEquals(1, turns[0]);
        load.remove();
    }
}
