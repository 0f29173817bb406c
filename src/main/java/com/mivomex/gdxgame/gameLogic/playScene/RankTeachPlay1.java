/*
 * A tutorial overlay for a level. Each frame, act compares MyMap.runOverX with fixed distances and
 * shows a prompt the first time each distance is reached, with one boolean per prompt stopping
 * repeats. A prompt slows the map in 25 steps and then pauses it. It shows a cover, a title image,
 * a pulsing hand and an invisible touch area, and that area performs the taught move on Rank.role,
 * restores MyRankMap.BEGINSPEED, resumes and fades the prompt away. Squat prompts also pause again
 * at once if the touch is released while runOverX is still inside a given range.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.map.MyRankMap;

public class RankTeachPlay1 extends GGroupEx{

    private boolean isAddTeachJump,isAddTeachJump2,isAddTeachJump3,isAddTeachSquat1,isAddTeachSquat2;

    @Override
    public void act(float delta) {
        super.act(delta);
        // The thresholds rise from 2320 to 6600. If runOverX passes several of them between two
        // frames, all the matching prompts are added in this same call.
        addTeachJump();
        addTeachJump2();
        addTeachJump3();
        addTeachSquat1();
        addTeachSquat2();
    }

    public void addTeachJump(){
        if(!isAddTeachJump && MyMap.runOverX>=2320){
            isAddTeachJump=true;
            // Only the first jump prompt adds the jump button to the UI.
            RankUI.uIbutton.addJump();
            addTeachJumpAction(455);
        }
    }

    public void addTeachJump2(){
        if(!isAddTeachJump2 && MyMap.runOverX>=4280){
            isAddTeachJump2=true;
            addTeachJumpAction(456);
        }
    }

    public void addTeachJump3(){
        if(!isAddTeachJump3 && MyMap.runOverX>=4390){
            isAddTeachJump3=true;
            // Prompts two and three reuse the same title image, 110 distance units apart.
            addTeachJumpAction(456);
        }
    }

    public void addTeachSquat1(){
        if(!isAddTeachSquat1 && MyMap.runOverX>=5630){
            isAddTeachSquat1=true;
            // Only the first squat prompt adds the squat button.
            RankUI.uIbutton.addSquat();
            // The player must stay down while runOverX lies strictly between 5630 and 5930.
            addTeachSquatAction(5630,5930);
        }
    }

    public void addTeachSquat2(){
        if(!isAddTeachSquat2 && MyMap.runOverX>=6600){
            isAddTeachSquat2=true;
            addTeachSquatAction(6600,7125);
        }
    }

    public void addTeachJumpAction(int titlePAK){
        // The slowdown starts before the prompt fades in, so the prompt shows while the map is
        // still decelerating.
        addToStopAction();
        final GGroupEx groupEx=new GGroupEx();
        final MyImage title=new MyImage(titlePAK,640,205,4);
        MyImage cover=new MyImage(585,640,360,4);
        SpineActor hand=new SpineActor(20);
        hand.setAnimation(0,State.animation.toString(),true);
        hand.setPosition(1164,626);
        hand.setFlipY(true);
        hand.setFlipX(true);
        hand.setRotation(250);
        cover.setTouchable(Touchable.enabled);
        Actor actor=new Actor();
        // Covers the right half of the screen, x 640 to 1280 and y 120 to 720. The mirrored,
        // rotated hand at 1164,626 points into this area.
        actor.setBounds(640,120,640,600);
        actor.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Clears this group's actions, including a slowdown sequence that has not
                // finished. A tap before the 25 steps end therefore cancels the pending pause.
                clearActions();
                addToRunAction(groupEx);
                Rank.role.toJump();
            }
        });

        cover.setAlpha(0);
        title.setAlpha(0);
        hand.setAlpha(0);
        title.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1f,0.2f)));
        cover.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1f,0.2f)));
        hand.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1f,0.2f)));
        hand.setOrigin(getWidth()/2,getHeight()/2);
        SequenceAction sequenceAction=Actions.sequence();
        hand.setScale(0.8f);
        // The hand shrinks from 0.8 to 0.7 over 1 second and grows back over 1.5 seconds, and a
        // repeat count of -1 loops this forever.
        sequenceAction.addAction(Actions.scaleTo(0.7f,0.7f,1));
        sequenceAction.addAction(Actions.scaleTo(0.8f,0.8f,1.5f));
        hand.addAction(Actions.repeat(-1,sequenceAction));

        // The touch area is added last, so it sits above the touchable cover and gets the taps.
        // The cover absorbs touches elsewhere on its area.
        groupEx.addActor(cover);
        groupEx.addActor(title);
        groupEx.addActor(hand);
        groupEx.addActor(actor);
        addActor(groupEx);
    }

    public void addTeachSquatAction(final float begin,final float end){
        addToStopAction();
        addTeachSquat(begin,end);
    }

    /**
     * Used when a squat ends too early. It pauses at once, with no slowdown, and shows a fresh
     * squat prompt for the same range.
     */
    public void addTeachSquatGoonAction(final float begin,final float end){
        addToStopFastAction();
        addTeachSquat(begin,end);
    }

    public void addTeachSquat(final float begin,final float end){
        final GGroupEx groupEx=new GGroupEx();
        final MyImage title=new MyImage(457,640,205,4);
        MyImage cover=new MyImage(585,640,360,4);
        SpineActor hand=new SpineActor(20);
        hand.setAnimation(0,State.animation.toString(),true);
        hand.setPosition(102,622);
        cover.setTouchable(Touchable.enabled);
        Actor actor=new Actor();
        // Covers the left half of the screen, x 0 to 640.
        actor.setBounds(0,120,640,600);
        actor.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The squat starts on press, not release. The prompt fades in 0.05 seconds, and
                // the map resumes while the finger is held.
                clearActions();
                addToRunActionFAST(groupEx);
                Rank.role.toSquat_down();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // With range 5630 to 5930, releasing at 5800 re-pauses and shows the prompt again,
                // while releasing at 5930 or beyond stands the role up.
                if(isCanSquatUp(begin,end)==false){
                    addTeachSquatGoonAction(begin,end);
                }else{
                    GSound.playSound(59);
                    Rank.role.toSquat_up();
                }
            }
        });

        cover.setAlpha(0);
        title.setAlpha(0);
        hand.setAlpha(0);
        title.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1f,0.2f)));
        cover.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1f,0.2f)));
        hand.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1f,0.2f)));
        hand.setOrigin(getWidth()/2,getHeight()/2);
        SequenceAction sequenceAction=Actions.sequence();
        hand.setScale(0.8f);
        sequenceAction.addAction(Actions.scaleTo(0.7f,0.7f,1));
        sequenceAction.addAction(Actions.scaleTo(0.8f,0.8f,1.5f));
        hand.addAction(Actions.repeat(-1,sequenceAction));

        groupEx.addActor(cover);
        groupEx.addActor(title);
        groupEx.addActor(hand);
        groupEx.addActor(actor);
        addActor(groupEx);
    }

    /**
     * Both bounds are exclusive, so a release exactly at begin or at end counts as outside and
     * allows standing up.
     */
    public boolean isCanSquatUp(float begin,float end){
        if(MyMap.runOverX>begin && MyMap.runOverX<end ){
            return false;
        }else{
            return true;
        }
    }

    public void addToRunAction(final GGroupEx groupEx){
        Action r=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                groupEx.remove();
                return true;
            }
        });
        // The speed and the running state are restored at once. The prompt group is removed only
        // after its 0.2 second fade, because r runs last in the sequence.
        MyRankMap.setMapSpeed(MyRankMap.BEGINSPEED);
        MyUItools.setALLRun();
        groupEx.addAction(Actions.sequence(Actions.alpha(0,0.2f),r));
    }

    public void addToRunActionFAST(final GGroupEx groupEx){
        Action r=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                groupEx.remove();
                return true;
            }
        });
        MyRankMap.setMapSpeed(MyRankMap.BEGINSPEED);
        MyUItools.setALLRun();
        // Same as addToRunAction but with a 0.05 second fade, so a squat prompt disappears almost
        // at once.
        groupEx.addAction(Actions.sequence(Actions.alpha(0,0.05f),r));
    }

    public void addToStopAction(){
        // slow the map down step by step, then pause
        Action s=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // Each step lowers the speed by 0.2, clamped at 0. A speed of 3 reaches 0 after 15
                // steps, and 25 steps cancel at most 5.
                MyRankMap.setMapSpeed(Math.max(0,MyRankMap.getMapSpeed()-0.2f));
                return true;
            }
        });

        Action m=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                MyUItools.setPause();
                return true;
            }
        });

        SequenceAction sequenceAction=Actions.sequence();
        sequenceAction.addAction(Actions.repeat(25,s));
        // m sits after the repeat in the same sequence, so the pause happens only once all 25
        // steps have run.
        sequenceAction.addAction(m);
        addAction(sequenceAction);
    }

    public void addToStopFastAction(){
        // Pauses immediately, leaving the map speed unchanged.
        MyUItools.setPause();
    }
}
