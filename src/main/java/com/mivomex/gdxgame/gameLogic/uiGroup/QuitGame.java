/*
 * Shows an exit confirmation dialog over a dimmed overlay. A static flag lets only the first
 * instance build its contents, and removing a dialog clears the flag. "Yes" ends the process at
 * once. "No" clears the flag, then fades and shrinks the panel before detaching it.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;

public class QuitGame extends GGroupEx {
    /**
     * Shared by all instances. It is true from the moment a dialog builds its contents until it is
     * removed, or until its "no" button is tapped.
     */
    public static boolean isQuit=false;

    /**
     * Clears the flag whenever this group is removed, so a later QuitGame can build its dialog
     * again.
     */
    @Override
    public boolean remove() {
        isQuit=false;
        return super.remove();
    }

    /**
     * While another dialog holds the flag, init() is skipped and this instance stays an empty
     * group.
     */
    public QuitGame() {
        // only one quit dialog at a time
        if(!isQuit) {
            isQuit=true;
            init();
        }
    }

    public void init() {
        MyImage mengban = new MyImage(584);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));
        Group group = new Group();
        MyImage base = new MyImage(542, 640, 360, 4);

        MyImage tile=new MyImage(541,640,285,4);
        MyImgButton yes = new MyImgButton(540, 640 + 120, 450, "yes", 4);
        MyImgButton no = new MyImgButton(539, 640 - 120, 450, "no", 4);

        yes.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Exits the JVM straight away, with no closing animation.
                System.exit(0);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        no.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The flag is cleared at the tap, before the 0.3 second close animation ends, so a
                // new dialog can already be built during it.
                isQuit = false;
                mengban.addAction(Actions.alpha(0, 0.3f));
                Action removeAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        group.setVisible(false);
                        // The flag was cleared at the tap and may belong to a newer dialog by now,
                        // so the plain Group remove() is used.
                        QuitGame.super.remove();
                        clear();
                        return true;
                    }
                });
                Action scaleAction = Actions.scaleTo(0.1f, 0.1f, 0.3f, Interpolation.swingOut);
                Action fadeAction = Actions.alpha(0, 0.3f);
                group.addAction(Actions.parallel(fadeAction, Actions.sequence(scaleAction, removeAction)));
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });

        group.addActor(base);
        group.addActor(tile);
        group.addActor(yes);
        group.addActor(no);

        group.setOrigin(640, 360);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

        addActor(mengban);
        addActor(group);
    }

}
