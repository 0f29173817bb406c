/*
 * Builds a sign-in popup: a dimmed backdrop fades in, then a panel scales up from the screen
 * centre with seven reward slots, a box Spine animation, and either a claim button or an
 * already-claimed button chosen from MyData.gameData. The static day picks the highlighted slot
 * and decides whether a claim calls toOpenSignInReward or toOpenSignInBox, which subclasses
 * supply. The close button is added only when MyData.teach.isShop() is true. addDuoDuoTitle may
 * stack a second popup on top as the constructor finishes.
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
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public abstract  class SignInGroup extends GGroupEx {
    /**
     * Slot index compared against 0–6: addChoicePoint highlights the slot equal to it and the
     * claim handler branches on it. It is static, so every instance shares it, and a value outside
     * 0–6 highlights nothing.
     */
    public static int day;  //领奖的位置
    /**
     * Centres of the seven slots, indexed like day: three on the row at y 216 and four on the row
     * at y 396. addChoicePoint reads exactly seven rows.
     */
    private float [][] xy = {{479,216},{659,216},{839,216},{396,396},{576,396},{756,396},{936,396}};

    public SignInGroup(){
        init();
    }

    private void init() {

        setOrigin(640,360);
        // The backdrop is touchable so it catches taps meant for actors behind the popup. It
        // starts at alpha 0 and fades to 0.7 over 0.3 s.
        final MyImage mengban = new MyImage(584);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.7f,0.3f)));
        addActor(mengban);

        final Group group = new Group();
        group.setOrigin(640,360);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1,1,0.5f, Interpolation.swingOut));

        MyImage base =new MyImage(116, 600,335, 4);
        // Both buttons share one position, and only one of them is ever added below.
        final MyImgButton get = new MyImgButton(MyAssetsTools.getRegion(114), 640, 650, "g", 4);
        final MyImgButton hasGet = new MyImgButton(MyAssetsTools.getRegion(115), 640, 650, "g", 4);

        SpineActor box = new SpineActor(17);
        box.setPosition(936,401);
        box.setAnimation(0, State.box.toString(),true);

        group.addActor(base);

        // A reward can be claimed while landing days are at least the number of claims. With 3
        // days and 2 claims, get shows unless today's flag is already set. With 2 days and 3
        // claims, hasGet shows and the flag is set.
        if(MyData.gameData.getLandingDays() >= MyData.gameData.getSignInRewardTimes()){   //可以领取
            if(MyData.gameData.isTakeSignInReward()){   //今天是否已经领过
                group.addActor(hasGet);
                MyData.gameData.setTakeSignInReward(true); //今天领完了
            }else {
                group.addActor(get);
            }
        }else {
            group.addActor(hasGet);
            MyData.gameData.setTakeSignInReward(true); //今天领完了
        }

        final MyImgButton cancel = new MyImgButton(515,1078,104,"x",4);

        group.addActor(box);
        addChoicePoint(group);

        if(MyData.teach.isShop())  group.addActor(cancel);



        addActor(group);

        cancel.addListener(new MyInputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                GSound.playSound(62);

                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // The backdrop fades out while the panel fades and shrinks in parallel. Only after
                // the 0.3 s shrink does the simple action remove and clear the whole popup.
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

        get.addListener(new MyInputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                GSound.playSound(61);

                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The claim count and today's flag are written before the subclass callback, so
                // the callback sees updated data. Slots 0, 3 and 5 open a reward and the others
                // open a box.
                MyData.gameData.setSignInRewardTimes(MyData.gameData.getSignInRewardTimes() + 1);
                MyData.gameData.setTakeSignInReward(true);
                if(day == 0 || day == 3 || day ==5){
                    toOpenSignInReward();
                }else {
                    toOpenSignInBox();
                }


            }
        });

        hasGet.addListener(new MyInputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                GSound.playSound(61);

                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // day is zero-based, so day 2 shows the hint for day 3.
                MyHit.hint("第" + (day + 1) + "天的奖励已领取",Color.WHITE,50);
            }
        });


        addDuoDuoTitle();

    }

    /**
     * Runs only when day is 0 and entry 2 of getRoleFrag() is 0. It builds a separate overlay ex
     * with its own backdrop, particle and scaled-in panel. Its ok button removes only ex and
     * leaves the sign-in popup underneath.
     */
    public void addDuoDuoTitle() {
        if(SignInGroup.day == 0 && MyData.gameData.getRoleFrag()[2] ==0) {
            final GGroupEx ex = new GGroupEx();
            MyImage mengban = new MyImage(584);
            mengban.setTouchable(Touchable.enabled);
            mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));

            Group group = new Group();
            group.setOrigin(640, 360);
            group.setScale(0);
            group.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));

            MyImage base = new MyImage(120, 610, 300, 4);
            final MyImgButton ok = new MyImgButton(118, 640, 640, "x", 4);
            ok.setScale(0);
            ok.setAlpha(0);
            // ok stays invisible at scale 0 for 1.8 s, then snaps to full scale and fades in over
            // 0.3 s, well after the 0.5 s panel animation ends.
            ok.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(1.8f),Actions.scaleTo(1, 1),Actions.alpha(1, 0.3f)));
            ok.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(18);
                    return true;
                }

                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    ex.remove();
                }
            });
            ex.addActor(mengban);
            group.addActor(base);
            group.addActor(ok);
            MyParticleTools.getUIp(3).create(640, 360, ex);
            ex.addActor(group);
            addActor(ex);
        }
    }

    /**
     * Walks the seven slots in xy order. The slot equal to day gets a particle effect at its
     * centre, added before the slot image so the image draws over it. Slots below
     * getSignInRewardTimes() use one image and the rest use another, so 3 claims marks slots 0–2.
     */
    public void addChoicePoint(Group group){
        for(int i = 0; i < 7;i++){
            if(i == day){
                GEffectGroup gEffectGroup = new GEffectGroup();
                MyParticleTools.getUIp(15).create(xy[i][0],xy[i][1],gEffectGroup);
                GStage.addToUILayer(GUILayer.top,gEffectGroup);
                group.addActor(gEffectGroup);
            }
            MyImage slot;
            if(i < MyData.gameData.getSignInRewardTimes()){
                slot =new MyImage(113, xy[i][0],xy[i][1], 4);
            }else {
                slot =new MyImage(117, xy[i][0],xy[i][1], 4);
            }

            group.addActor(slot);
        }
    }

    public abstract void toOpenSignInReward();
    public abstract void toOpenSignInBox();


}
