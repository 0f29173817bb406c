/*
 * Shows a modal naming dialog over a dimmed overlay. On creation it sets the stored name to a
 * fixed default and shows that name in a label. It then scales the panel in from its center. The
 * confirm button fades and shrinks the panel, and only when that animation ends does it call the
 * abstract turn() and remove the dialog.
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
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public abstract class Naming extends Group {
    public Naming() {
        init();
    }

    public  void init() {
        // The name is overwritten on every construction, so the label always starts from this
        // default, not from a name saved earlier.
        MyData.hdmsdata.setName("多多");
        MyImage mengban = new MyImage(584);
        // The touchable overlay sits under the panel and catches taps, so actors behind the dialog
        // cannot be hit while it is open.
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));
        Group group = new Group();
        group.setOrigin(640, 360);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1,1,0.3f, Interpolation.swingOut));

        MyImage base = new MyImage(542, 640, 360, 4);

        // The setname button only plays a sound: its touchUp is empty.
        MyImgButton setname = new MyImgButton(155, 640, 310, "setname",4);
        setname.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });

        MyImgButton sure=new MyImgButton(189,640,360+88,"sure",4);
        sure.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The overlay fades by itself, while the panel fades and scales to 0.1 in
                // parallel. The removal step follows the scale, so it runs about 0.3 seconds after
                // the tap.
                mengban.addAction(Actions.alpha(0, 0.3f));
                Action removeAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // turn() runs before remove() and clear(), so a subclass can still reach
                        // this group while it is attached. The group is hidden first so it does
                        // not draw in between.
                        group.setVisible(false);
                        turn();
                        remove();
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
                GSound.playSound(61);
                return true;
            }
        });

        // The label resets its text from hdmsdata on every frame, so any later change to the
        // stored name shows up without further calls.
        Label label=new Label(MyData.hdmsdata.getName(),new Label.LabelStyle(MyAssets.font,Color.WHITE)){
            @Override
            public void act(float delta) {
                super.act(delta);
                setText(MyData.hdmsdata.getName());
            }
        };
        label.setPosition(640-640+450,360-45);


        group.addActor(base);
        group.addActor(setname);
        group.addActor(sure);
        group.addActor(label);

        addActor(mengban);
        addActor(group);
    }


    public abstract void turn() ;
}
