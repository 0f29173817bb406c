/*
 * Shows a purchase popup: a dimmed backdrop, then a panel scaling up around point 890, 77 with a
 * Spine base and pet, a price image, buy and close buttons, and a countdown. Three digit sprites
 * each copy MyData.xslbTimes when built and count it down on their own every frame through
 * secondToTime. A fixed colon sprite sits between minutes and seconds. Buying sends message 8 and
 * removes the popup at once, while closing animates it away first.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public class Xslb extends Group{

    public Xslb(){
        init();
    }

    public void init(){
        final MyImage mengban = new MyImage(584);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.7f,0.3f)));

        final Group group = new Group();
        GEffectGroup gEffectGroup = new GEffectGroup();

        group.setOrigin(890,77);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1,1,0.3f, Interpolation.swingOut));

        SpineActor base = new SpineActor(65);
        base.setAnimation(0, State.animation.toString(),true);
        base.setPosition(640,350);



        MyImage price = new MyImage(240, 398,496, 4);
        MyImgButton buy = new MyImgButton(90,460,640,"buy",4);

        MyImgButton cancel;
        // When getAB() is nonzero, close moves to 1062, 110 and fades in only after 1.6 s, with
        // buy centred. Otherwise close sits beside buy at the same height.
        if(GMain.payInter.getAB() != 0) {
            cancel = new MyImgButton(515, 1062, 110, "x", 4);
            buy.setPosition(640,640);
            cancel.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(1.6f),Actions.alpha( 1,0.3f)));
        }else {
            cancel = new MyImgButton(231, 820, 640, "x", 4);
            buy.setPosition(460,640);
        }

        MyParticleTools.getUIp(4).create(640,360,gEffectGroup);

        GNumSprite num1 = new GNumSprite(237,"0",":",-2,4){
            // Each countdown sprite keeps its own copy of the remaining seconds and subtracts
            // GStage.getDelta() each frame rather than the delta argument.
            double t = MyData.xslbTimes;
            @Override
            public void act(float delta) {
                super.act(delta);
                t -= GStage.getDelta();
                // Pulses to 1.3 and back over 0.4 s whenever the minute text changes; num3 does
                // the same for seconds.
                if(!getNumStr().equals(secondToTime(t)[0])) {
                    addAction(Actions.sequence(Actions.scaleTo(1.3f,1.3f,0.2f, Interpolation.pow3Out),Actions.scaleTo(1,1,0.2f, Interpolation.pow3In)));
                }
                setNum(secondToTime(t)[0]);

            }
        };
        num1.setPosition(710,500);

        SpineActor pet = new SpineActor(46);
        pet.setTimeScale(0.6f);
        pet.setPosition(365,300);
        pet.setAnimation(0,State.move.toString(), true);
        pet.setScale(3);

        // Static separator drawn between minutes and seconds.
        GNumSprite num2 = new GNumSprite(237,":",":",-2,4);
        num2.setPosition(810,500);


        GNumSprite num3 = new GNumSprite(237,"0",":",-2,4){
            double t = MyData.xslbTimes;
            @Override
            public void act(float delta) {
                super.act(delta);

                t -= GStage.getDelta();
                if(!getNumStr().equals(secondToTime(t)[1])) {
                    addAction(Actions.sequence(Actions.scaleTo(1.3f,1.3f,0.2f, Interpolation.pow3Out),Actions.scaleTo(1,1,0.2f, Interpolation.pow3In)));
                }
                setNum(secondToTime(t)[1]);
            }
        };
        num3.setPosition(890,500);

        GNumSprite num4 = new GNumSprite(237,"0",":",-2,4){

            double t = MyData.xslbTimes;

            @Override
            public void act(float delta) {
                super.act(delta);
                t -= GStage.getDelta();
                // Hundredths change almost every frame, so this sprite updates without the pulse.
                setNum(secondToTime(t)[2]);
            }
        };
        num4.setPosition(1050,500);

        group.addActor(base);
        group.addActor(pet);
        group.addActor(price);
        group.addActor(buy);
        group.addActor(cancel);
        group.addActor(num1);
        group.addActor(num2);
        group.addActor(num3);
        group.addActor(num4);

        addActor(mengban);
        addActor(group);
        addActor(gEffectGroup);

        cancel.addListener(new MyInputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                GSound.playSound(62);

                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Backdrop and panel fade while the panel shrinks toward 0.01 over 0.3 s. Only
                // after the shrink does this popup remove and clear itself.
                mengban.addAction(Actions.alpha(0,0.3f));

                Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        remove();
                        clear();
                        return true;
                    }
                });
                Action action = Actions.scaleTo(0.01f, 0.01f, 0.3f, Interpolation.pow3In);
                Action action2 = Actions.alpha(0, 0.3f);
                group.addAction(Actions.parallel(action2, Actions.sequence(action, s)));
            }
        });

        buy.addListener(new MyInputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                GSound.playSound(19);

                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Removed immediately after message 8, skipping the close animation.
                GMessage.send(8);
                remove();
                clear();
            }
        });
    }

    /**
     * return 0-分钟 1-秒　　2-百分之一秒
     */
    private String [] secondToTime(double second) {
        // Returns minutes, seconds and hundredths, where hundredths carry a leading colon. For
        // example, 75.38 gives "01", "15" and ":38".
        String [] str = new String[3];
        String s = String.format("%.2f", second);
        // The last two characters of the two-decimal text are the hundredths.
        s = s.substring(s.length()-2, s.length());

        long minutes = (long) (second / 60);
        long seconds = (long) (second % 60);
        String mi = "";
        // Padding is chosen before clamping, so -5.3 still shows "00" for both minutes and
        // seconds.
        if(minutes < 10) mi = "0";
        String se = "";
        if(seconds < 10) se = "0";

        minutes = Math.max(0,minutes);
        seconds = Math.max(0,seconds);

        str[0] = mi + minutes;
        str[1] = se + seconds;
        str[2] = ":" + s;
        return  str;
    }

}
