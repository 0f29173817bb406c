/*
 * Builds a menu screen in init. One group holds images, a looping spine animation, a score read
 * from MyData.hdmsdata and two touch targets, and the finished group is placed on the map UI
 * layer. The cancel button plays a sound on press and, on release, fades over 0.2 seconds to a new
 * Main screen. An invisible actor over part of the screen does the same toward a new Fxb screen.
 * run and dispose are empty, so the screen keeps no per-frame logic or state of its own.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;

public class Hdms extends GScreen {

    @Override
    public void init() {
        // Children are added to this group first, and the group is attached to the stage only at
        // the end of init.
        GGroupEx allGroup=new GGroupEx();
        MyImage bg=new MyImage(577);
        SpineActor fxb= new SpineActor(19);
        // Track 0 loops the animation named by State.animation for as long as the screen exists.
        fxb.setAnimation(0,State.animation.toString(),true);
        fxb.setPosition(360,270);

        MyImage tdmx=new MyImage(152,906,270,4);
        MyImage title=new MyImage(150,640,60,4);
        MyImage gjls=new MyImage(153,360,550,4);
        MyImage zwkf=new MyImage(154,906,550,4);

        MyImgButton cancel=new MyImgButton(515,1225,60,"x",4);
        cancel.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GTransition transition=GTransitionFade.init(0.2f);
                setScreen(new Main(),transition);
            }
        });

        // The score is read once, when init runs.
        GNumSprite score = new GNumSprite(176,MyData.hdmsdata.getScore(),0, (byte) 4);
        // The origin is the anchor point itself, so the 0.6 scale shrinks the digits around 385,354.
        score.setOrigin(0,0);
        score.setPosition(385,354);
        score.setScale(0.6f);

        // A plain scene2d Actor draws nothing, so this is an invisible hit area spanning x 133 to
        // 593 and y 133 to 396.
        Actor cover=new Actor();
        cover.setBounds(133,133,460,263);

        allGroup.addActor(bg);

        allGroup.addActor(title);
        allGroup.addActor(cancel);

        allGroup.addActor(fxb);
        allGroup.addActor(score);

        allGroup.addActor(tdmx);
        allGroup.addActor(gjls);
        allGroup.addActor(zwkf);

        // Added last, so it is the topmost child and receives touches inside its bounds before any
        // actor drawn beneath it.
        allGroup.addActor(cover);
        cover.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                // Returning true claims the pointer, which is what makes touchUp below get called.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GTransition transition=GTransitionFade.init(0.2f);
                setScreen(new Fxb(),transition);
            }
        });

        GStage.addToUILayer(GUILayer.map,allGroup);
    }

    @Override
    public void run(){

    }

    @Override
    public void dispose(){

    }

}
