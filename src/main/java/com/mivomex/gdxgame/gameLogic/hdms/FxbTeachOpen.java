/*
 * Shows the dialog announcing that the event mode is unlocked. It sets the unlock tutorial flag,
 * dims the screen, draws a speaking character with text, and waits for a tap anywhere. Releasing
 * the tap starts the next tutorial step through MyData.teach and detaches the dialog's inner
 * group.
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

public class FxbTeachOpen extends GGroupEx {

    public FxbTeachOpen() {
        init();
    }

    public void init() {
        // The flag ends up true whatever it was before; the check only skips a redundant write.
        if (!MyData.hdmsdata.isTeachFXBOpen()) {
            MyData.hdmsdata.setTeachFXBOpen(true);
        }
        GGroupEx gGroupEx = new GGroupEx();
        final MyImage imgImage = new MyImage(584);
        // The dim layer ignores touches, so taps fall through to the full-screen actor rather than
        // being stopped here.
        imgImage.setTouchable(Touchable.disabled);
        imgImage.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));

        // Full-screen catcher for the tap that closes the dialog
        Actor actor = new Actor();
        actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);

        MyImage base = new MyImage(140, 640, 520, 4);
        SpineActor girl = new SpineActor(26);
        girl.setAnimation(0, State.animation.toString(), true);
        girl.setPosition(580, 240);
        girl.setScale(1.4f);
        Label nameLabel = new Label("安琪:", new Label.LabelStyle(MyAssets.font, new Color(0xD2FCA4FF)));
        nameLabel.setPosition(302, 460);
        Label textLabel = new Label("恭喜您解锁活动模式，快来和全球的超级飞侠们一起\n较量一下吧！可以获得更多的金币和宝箱奖励哦！", new Label.LabelStyle(MyAssets.font, Color.WHITE));

        MyImage jixu = new MyImage(414, 1260, 700, 3);
        // The hint icon bobs 5 px down and back, 1 s each way, forever. It lets taps through to the
        // catcher below it.
        jixu.setTouchable(Touchable.disabled);
        jixu.addAction(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 1), Actions.moveBy(0, -5, 1))));

        textLabel.setPosition(380, 457);
        nameLabel.setFontScale(0.8f);
        textLabel.setFontScale(0.8f);

        gGroupEx.addActor(imgImage);
        gGroupEx.addActor(girl);
        gGroupEx.addActor(base);
        gGroupEx.addActor(nameLabel);
        gGroupEx.addActor(textLabel);
        // Added after the dialog art and before the hint icon, so the catcher lies above the text
        // and character and receives taps over them.
        gGroupEx.addActor(actor);
        gGroupEx.addActor(jixu);

        actor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch so that touchUp reaches this listener.
                GSound.playSound(19);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Hands off to the next tutorial step through MyData.teach before this dialog is
                // taken down.
                MyData.teach.teach(35, State.animation.toString(), 1120, 520, 1120, 520, 240, 80);
                // remove detaches the inner group from this FxbTeachOpen; the outer group itself
                // stays where it was added.
                gGroupEx.remove();
                gGroupEx.clear();
            }
        });
        addActor(gGroupEx);
    }
}
