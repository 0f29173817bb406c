/*
 * Builds the on-screen touch controls for a run: a left touch area drives squatting, a right one
 * drives jumping, and a pause button calls the subclass's pause(). The tutorial flags
 * MyData.teach.isPlayGame1() and isPlayGame2() are checked once in the constructor to decide which
 * controls are added. While a super item is active (GameItem.itemTime_super > 0 and
 * Rank.role.superMode == 1), both areas steer flight instead. isTouchDown and isTouchUp record
 * which area is held, so releasing one can switch to the other area's direction or to center.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.map.MyMap;

public abstract  class UIbutton extends GGroupEx{
  /**
   * Becomes true only when addPause() adds the button.
   */
  public   boolean isCanPause=false;
    public boolean isTouchDown;
    public boolean isTouchUp;
    /**
     * Handle of the sliding loop sound, kept so the loop can be stopped on release.
     */
    public long loopSound;

    public UIbutton() {
        if(MyData.teach.isPlayGame1()){
        	addSquat();
            addJump();
        }
        
        if(MyData.teach.isPlayGame2()){
        	addPause();
        }
    }

    public void addSquat(){
        MyImage down=new MyImage(440,104,620,4);
        down.setOrigin(down.getWidth()/2,down.getHeight()/2);
        down.setScale(0);
        down.addAction(Actions.sequence(Actions.scaleTo(0,0),Actions.scaleTo(1,1,0.2f, Interpolation.pow2Out)));

        Actor downActor=new Actor();
        // This invisible actor takes the touches for x 0–640, y 120–720; the image above is only
        // visual.
        downActor.setBounds(0,120,640,600);
        downActor.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isTouchDown=true;
                // In super flight mode the left area dives instead of squatting.
                if(GameItem.itemTime_super>0&&Rank.role.superMode==1){
                    Rank.role.toFly_down();
                }else {
                    // A second finger's loop takes the handle, so the first loop is stopped first.
                    GSound.stopSound("moca.ogg",loopSound);
                    loopSound=GSound.playLoopSound("moca.ogg");
                     Rank.role.toSquat_down();
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isTouchDown=false;
                // Releasing during flight goes up if the right area is still held, otherwise back
                // to center; toSquat_up runs in both modes.
                if(GameItem.itemTime_super>0&&Rank.role.superMode==1){
                   if(isTouchUp){
                       Rank.role.toFly_up();
                   }else {
                       Rank.role.toFly_center();
                   }

                }else {
                    GSound.playSound(59);
                }
                GSound.stopSound("moca.ogg",loopSound);
                Rank.role.toSquat_up();
            }
        });
        this.addActor(down);
        this.addActor(downActor);
    }
    /**
     * Blocks jumping inside three runOverX windows, with ends excluded (3730–4280, 5130–5630,
     * 6100–6600), unless isPlayGame1() is true; for example, runOverX 4000 returns true.
     */
    public boolean checkTeach(){
    	if(MyData.teach.isPlayGame1()){
    		return false;
    	}else if(MyMap.runOverX>3730&&MyMap.runOverX<4280){
        	return true;
        }else if(MyMap.runOverX>5130&&MyMap.runOverX<5630){
        	return true;
        }else if(MyMap.runOverX>6100&&MyMap.runOverX<6600){
        	return true;
        }
    	return false;
    }

    public void addJump(){
        MyImage up=new MyImage(441,1164,620,4);
        up.setOrigin(up.getWidth()/2,up.getHeight()/2);
        up.setScale(0);
        up.addAction(Actions.sequence(Actions.scaleTo(0,0),Actions.scaleTo(1,1,0.2f, Interpolation.pow2Out)));

        Actor upActor=new Actor();
        upActor.setBounds(640,120,640,600);
        upActor.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            	// Returning false means the listener does not take this touch, so no touchUp
            	// follows and isTouchUp stays false.
            	if(checkTeach()){
            		return false;
            	}
                isTouchUp=true;

                if(GameItem.itemTime_super>0&&Rank.role.superMode==1){
                    Rank.role.toFly_up();
                }else {
                    Rank.role.toJump();

                }

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isTouchUp=false;
                // Mirrors the left area: if the left area is still held the role dives, otherwise
                // it returns to center.
                if(GameItem.itemTime_super>0&&Rank.role.superMode==1){
                    if(isTouchDown){
                        Rank.role.toFly_down();
                    }else {
                        Rank.role.toFly_center();
                    }

                }
            }
        });
        this.addActor(up);
        this.addActor(upActor);
    }


    public abstract  void pause();
    /**
     * The flag is set as the button is added, and the button pops in from scale 0 to 1 over 0.2 s.
     */
    public void addPause(){
    	isCanPause=true;
        MyImgButton pause=new MyImgButton(439,1210,60,"",4);
        pause.setOrigin(pause.getWidth()/2,pause.getHeight()/2);
        pause.setScale(0);
        pause.addAction(Actions.sequence(Actions.scaleTo(0,0),Actions.scaleTo(1,1,0.2f, Interpolation.pow2Out)));
        pause.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                pause();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            	GSound.playSound(61);
                return true;
            }
        });
        this.addActor(pause);
    }
}
