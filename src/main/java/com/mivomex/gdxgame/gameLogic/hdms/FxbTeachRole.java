/*
 * Shows a tutorial tip that at most four roles can be entered in the contest. It marks the role
 * tip as seen when created, dims the screen, and on any tap removes its inner group without
 * starting another tutorial step.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public class FxbTeachRole extends GGroupEx {

    public FxbTeachRole() {
        init();
    }

    public void init() {
        // The flag is set at creation, before any tap, so the tip counts as seen as soon as the
        // dialog is built.
        MyData.hdmsdata.setTeachFXB(true);
        GGroupEx gGroupEx = new GGroupEx();
        final MyImage imgImage = new MyImage(584);
        imgImage.setTouchable(Touchable.disabled);
        // The dim layer fades to half opacity here, compared with 0.7 in the unlock dialog, and
        // ignores touches so taps reach the catcher.
        imgImage.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.5f, 0.3f)));

        // Full-screen catcher for the tap that closes the dialog
        Actor actor = new Actor();
        actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);

        MyImage base = new MyImage(140, 640, 520, 4);
        SpineActor girl = new SpineActor(26);
        girl.setAnimation(0, State.animation.toString(), true);
        girl.setPosition(700, 240);
        girl.setScale(1.4f);
        Label nameLabel = new Label("安琪:", new Label.LabelStyle(MyAssets.font, new Color(0xD2FCA4FF)));
        nameLabel.setPosition(302, 460);
        Label textLabel = new Label("在飞侠杯大赛中最多可以选择4个角色参赛哦~", new Label.LabelStyle(MyAssets.font, Color.WHITE));

        MyImage jixu = new MyImage(414, 1260, 700, 3);
        jixu.addAction(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 1), Actions.moveBy(0, -5, 1))));

        textLabel.setPosition(380, 460);
        nameLabel.setFontScale(0.8f);
        textLabel.setFontScale(0.8f);

        gGroupEx.addActor(imgImage);
        gGroupEx.addActor(girl);
        gGroupEx.addActor(base);
        gGroupEx.addActor(nameLabel);
        gGroupEx.addActor(textLabel);
        // The catcher is added after the dialog art, so taps over the text and character reach it.
        gGroupEx.addActor(actor);
        gGroupEx.addActor(jixu);

        actor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch so that touchUp is delivered here.
                GSound.playSound(19);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the inner group is detached; unlike FxbTeachOpen, no tutorial step follows.
                gGroupEx.remove();
                gGroupEx.clear();
            }
        });
        addActor(gGroupEx);
    }
}
