/*
 * Shows a modal confirmation dialog: a dim overlay plus a centred panel holding the constructor's
 * message and yes and no buttons. The subclass must supply the yes action and may override the no
 * action. The overlay fades in to 0.7 alpha while the panel scales in. Yes runs its callback and
 * removes the dialog at once. No fades and shrinks the panel first, and removes the dialog when
 * that animation ends.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;

/**
 * 通用弹出框
 */
public abstract class secondConfig extends GGroupEx {


    public secondConfig(String s) {
        init(s);
    }

    public void init(String s) {
        //基础
        final MyImage mengban = new MyImage(584);
        // The touchable overlay catches taps, so nothing behind the dialog receives them while it
        // is open.
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));

        final Group group = new Group();
        //底图
        MyImage base = new MyImage(542, 640, 360, 4);

        //按钮
        MyImgButton yes = new MyImgButton(540, 760, 450, "yes", 4);
        MyImgButton no = new MyImgButton(539, 520, 450, "no", 4);

        //文本显示
        Label label = new Label(s, new Label.LabelStyle(MyAssets.font, new Color(1, 1, 1,
                1)));
        // Centres the label on x = 640 using the width it measured from its text at construction;
        // for example, a 200-wide label starts at 540.
        label.setPosition((640) - (label.getWidth()/2), 285);

        //add
        yes.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Yes skips the closing animation: after the callback the dialog is detached, and
                // clear drops its children and actions.
                secondConfig.this.yes();
                secondConfig.this.remove();
                secondConfig.this.clear();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        no.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The buttons take no more taps while the dialog closes.
                group.setTouchable(Touchable.disabled);
                mengban.addAction(Actions.alpha(0, 0.3f));
                // no() runs as the closing animation starts, before the dialog is removed.
                secondConfig.this.no();
                // Runs only when the shrink ends, because it follows scaleAction in the sequence;
                // the fade runs alongside it in parallel.
                Action removeAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        group.setVisible(false);
                        secondConfig.this.remove();
                       secondConfig.this.clear();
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
        group.addActor(label);
        group.addActor(yes);
        group.addActor(no);
        group.setOrigin(640, 360);
        group.setScale(0);
        // The panel scales in from zero about its centre (640, 360) over the same 0.3 s as the
        // overlay fade-in.
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        addActor(mengban);
        addActor(group);
    }

    public abstract void yes();

    /**
     * Does nothing by default, so a subclass overrides it only when cancelling needs extra work.
     */
    public void no() {

    }
}
