package com.mivomex.gdxgame.gameLogic.uiScreen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup2;

import java.util.function.BooleanSupplier;

/** Drives GMain from the main screen for the screen tests. */
final class Screens {

    /**
     * Starts GMain on new records, lets setUp change the record, and starts GMain again on it; the
     * main screen is then showing.
     */
    static void start(Runnable setUp) {
        if (Gdx.files == null) {
            TestGame.start();
        }
        for (int i = 0; i < 3; i++) {
            GRecord.getFile(i).delete();
        }
        // No run left over from another test is settled into the new record.
        PlayData.rankGold = 0;
        PlayData.rankStar = 0;
        TestGame.start();
        setUp.run();
        MyData.save();
        Main.isPopGift = true;
        Main.isPopZkbx = true;
        JueSeGroup.groupParentOffX = 1;
        // A new process has not bought the first box: no earlier test's purchase carries over.
        OpenBoxGroup2.buyFirstBox = false;
        OpenBoxGroup.newRoleID = -1;
        PlayData.isFXB = false;
        TestGame.start();
        stepUntil(() -> TestGame.screen() instanceof Main);
        TestGame.step(10);
    }

    /**
     * The same for a player past the tutorial who has seen the day's popups (the activity mode's
     * opening, the sign-in, the role sale).
     */
    static void startSettled(Runnable setUp) {
        start(() -> {
            MyData.teach.setTeachOver();
            MyData.hdmsdata.setTeachFXBOpen(true);
            MyData.hdmsdata.setTeachReady(true);
            MyData.gameData.setTakeSignInReward(true);
            setUp.run();
        });
    }

    static void startSettled() {
        startSettled(() -> {
        });
    }

    static void stepUntil(BooleanSupplier condition) {
        for (int i = 0; i < 5000 && !condition.getAsBoolean(); i++) {
            TestGame.step(1);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Steps until the screen is of this class, and a few frames more for its fade. */
    static void stepTo(Class<? extends GScreen> type) {
        stepUntil(() -> type.isInstance(TestGame.screen()));
        TestGame.step(20);
    }

    /** Touches the screen at x, y. */
    static void touch(int x, int y) {
        GStage.getStage().touchDown(x, y, 0, 0);
        GStage.getStage().touchUp(x, y, 0, 0);
    }

    /** Taps the actor at the place it has on the screen, and runs a frame. */
    static void tap(Actor actor) {
        assertNotNull(actor);
        Vector2 centre = GStage.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        touch(Math.round(centre.x), Math.round(centre.y));
        TestGame.step(1);
    }

    /** Presses an actor through its own listeners: for buttons scrolled off the screen. */
    static void press(Actor actor) {
        assertNotNull(actor);
        for (EventListener listener : actor.getListeners()) {
            if (listener instanceof InputListener) {
                ((InputListener) listener).touchDown(null, 0, 0, 0, 0);
                ((InputListener) listener).touchUp(null, 0, 0, 0, 0);
            }
        }
        TestGame.step(1);
    }

    /** The actor of this name on one UI layer. */
    static <T extends Actor> T find(GUILayer layer, String name) {
        return GStage.getUILayer(layer).findActor(name);
    }

    /** The n-th actor (from 0, depth first) of this name on the stage. */
    static Actor find(String name, int n) {
        int[] left = {n};
        return find(GStage.getStage().getRoot(), name, left);
    }

    private static Actor find(Group group, String name, int[] left) {
        for (Actor actor : group.getChildren()) {
            if (name.equals(actor.getName()) && left[0]-- == 0) {
                return actor;
            }
            if (actor instanceof Group) {
                Actor found = find((Group) actor, name, left);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a label or a number with this text is on the stage. */
    static boolean shows(String text) {
        return shows(GStage.getStage().getRoot(), text);
    }

    private static boolean shows(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label && text.contentEquals(((Label) actor).getText())
                    || actor instanceof GNumSprite && text.equals(((GNumSprite) actor).getNumStr())
                    || actor instanceof Group && shows((Group) actor, text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps through a box screen until it goes back, and returns to the screen it went to. */
    static GScreen openBox() {
        GScreen box = TestGame.screen();
        for (int i = 0; i < 40 && TestGame.screen() == box; i++) {
            touch(640, 360);
            TestGame.step(40);
        }
        assertNotSame(box, TestGame.screen());
        TestGame.step(20);
        return TestGame.screen();
    }
}
