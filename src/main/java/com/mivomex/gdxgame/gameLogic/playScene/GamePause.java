/*
 * A pause overlay that subclasses finish by supplying toSettlement. Constructing it pauses the
 * game through MyUItools and builds a dimming layer plus a popup with two buttons, then shows ads
 * according to GMain.payInter and GameSpecial.kbz1. The out button resumes everything and hands
 * off to toSettlement. The goon button empties the popup and plays a one-shot countdown, and when
 * that animation ends the countdown calls toGoon, which detaches the overlay and resumes play.
 * MyUItools.isPause is the shared flag that keeps a second overlay from pausing again.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;

public abstract class GamePause extends Group {
    private MyImage mengban;

    public GamePause(){
        // When the game is already paused, init is skipped, so this group stays empty and no ads
        // are requested.
        if(MyUItools.isPause==false){
            MyUItools.setPause();
            init();
            // With getAB() at 0 and kbz1 false, both the interstitial and the banner are shown.
            // Otherwise each one is shown only if its own check passes.
            if(GMain.payInter.getAB()==0&&GameSpecial.kbz1==false){
                MyADTools.showInterstitialAd(null);
                GMain.payInter.showBanner();
            }else{
                if(MyADTools.isNoAandAD()){
                    MyADTools.showInterstitialAd(null);
                }
                if(GMain.payInter.isAD()&&GameSpecial.kbz1==false){
                    GMain.payInter.showBanner();
                }
            }
        }
    }

    public void init(){
        mengban=new MyImage(584);
        // Being touchable makes the dimming image the hit target over its area, so game actors
        // under it do not get those touches.
        mengban.setTouchable(Touchable.enabled);
        // Fades from fully transparent to 0.7 alpha over 0.3 seconds.
        mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.7f,0.3f)));

        final Group group=new Group();
        // With the origin at 640,360, the scale from 0 to 1 grows the popup out of that point, and
        // swingOut makes it overshoot slightly.
        group.setOrigin(640,360);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1,1,0.3f, Interpolation.swingOut));

        MyImage base = new MyImage(542,640,360,4);
        MyImgButton out = new MyImgButton(573,640,280,"out",4);
        out.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Play is resumed before toSettlement runs, so the subclass starts from a running
                // state.
                MyUItools.setALLRun();
                if(GMain.payInter.isAD()){
                    GMain.payInter.clearBanner();
                }
                toSettlement();
            }
        });
        MyImgButton goon = new MyImgButton(574,640,410,"goon",4);
        goon.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Removing the base and both buttons prevents a second tap during the countdown.
                // The countdown then takes their place, centred on the same point.
                group.clearChildren();
                if(GMain.payInter.isAD()&&GameSpecial.kbz1==false){
                    GMain.payInter.clearBanner();
                }
                Countdown countdown=new Countdown(16);
                countdown.setPosition(640,360);
                group.addActor(countdown);
            }
        });

        // The dimming image is added before the popup group, so the popup draws above it.
        addActor(mengban);

        group.addActor(base);
        group.addActor(out);
        group.addActor(goon);

        addActor(group);
    }

    /**
     * remove detaches the overlay from its parent, and clear drops its children, actions and
     * listeners. Only after that is play resumed.
     */
    public void toGoon(){
        remove();
        clear();
        MyUItools.setALLRun();
    }

    public abstract void toSettlement();

    /**
     * A spine actor that watches its own track and calls the outer toGoon once its non-looping
     * animation has finished.
     */
    class Countdown extends SpineActor {
        boolean isComplete;
        /**
         * start resets the flag, while end and complete both set it, so either event counts as
         * finished.
         */
        AnimationState.AnimationStateAdapter completeListener = new AnimationState.AnimationStateAdapter() {
            @Override
            public void start(AnimationState.TrackEntry entry) {
                isComplete = false;
            }

            @Override
            public void end(AnimationState.TrackEntry entry) {
                isComplete = true;
            }

            @Override
            public void complete (AnimationState.TrackEntry entry) {
                isComplete=true;
            }
        };

        /**
         * Starts empty, so the check in act cannot pass until changeAnimation has set a name.
         */
        private String animationName="";

        public Countdown(int pakId){
            super(pakId);
            addStateListener(completeListener);
            changeAnimation(State.animation.toString(),false);
            // A default mix of 0 means animation changes cut straight over with no crossfade.
            setDefaultMix(0.0f);
        }

        public void changeAnimation(String animationName,boolean isLoop){
            setAnimation(0,animationName,isLoop);
            this.animationName=animationName;
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // Both conditions must hold. After toGoon has cleared the overlay, this actor is off
            // the stage and act is no longer called, so toGoon runs once.
            if(animationName.equals(State.animation.toString()) && isComplete){
                toGoon();
            }
        }
    }
}
