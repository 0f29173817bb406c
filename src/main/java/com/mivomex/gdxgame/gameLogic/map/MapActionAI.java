package com.mivomex.gdxgame.gameLogic.map;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.Bone;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.MyPoolImage;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;

/**
 * The actions that bring map objects to life. Map objects carry map x, so an object's screen x
 * is its x less MyMap.runOverX.
 */
public class MapActionAI {

    /** Ends once the actor's screen x is at most x. */
    private static Action reach(final Actor actor, final float x) {
        return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor a) {
                return actor.getX() - MyMap.runOverX <= x;
            }
        });
    }

    /** Ends once the actor is delay px or less beyond the screen's right edge. */
    public static Action getAI_delayAction(Actor actor, int delay) {
        return reach(actor, GStage.WIDTH + delay);
    }

    /** When the role reaches it, the view zooms to show h of the screen's 720 height. */
    public static void addAIMapSizeAction(final float h, MyPoolImage img) {
        img.addAction(Actions.sequence(reach(img, Rank.role.getX()), Actions.run(new Runnable() {
            @Override
            public void run() {
                MapSize.setGameZoom(h / GStage.HEIGHT);
            }
        })));
    }

    /** When the role reaches it, the background changes to the map's present scenery. */
    public static void addAIChangeObjAction(float h, MyPoolImage img) {
        img.addAction(Actions.sequence(reach(img, Rank.role.getX()), Actions.run(new Runnable() {
            @Override
            public void run() {
                Rank.rankMap.refreshBg();
            }
        })));
    }

    /**
     * Once on screen (offx px before it, if offx is above 0) the actor goes to and fro for ever,
     * actionNum px at actionSpeed px a frame: type 1 up and down, other types left and right.
     */
    public static void AddAIaction(final Actor actor, final int type, final float actionNum, final float actionSpeed, float offx) {
        Action move = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            float moved;
            int way = 1;

            @Override
            public boolean run(float delta, Actor a) {
                if (type == 1) {
                    actor.moveBy(0, way * actionSpeed);
                } else {
                    actor.moveBy(way * actionSpeed, 0);
                }
                moved += actionSpeed;
                if (moved >= actionNum) {
                    moved = 0;
                    way = -way;
                }
                return false;
            }
        });
        actor.addAction(Actions.sequence(getAI_delayAction(actor, (int) offx), move));
    }

    /**
     * Keeps the actor on a coin formation's bone, offset by where the actor stood from the bone's
     * first place; bone y points up, so it is negated.
     */
    public static void addAISpineAtion(final Bone bone, final Actor actor, float startLen, float initX, float initY) {
        final float x = actor.getX() - initX, y = actor.getY() - initY;
        actor.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
            @Override
            public void run() {
                actor.setPosition(bone.getX() + x, -bone.getY() + y);
            }
        })));
    }
}
