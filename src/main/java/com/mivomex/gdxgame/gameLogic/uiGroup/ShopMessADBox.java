/*
 * Draws one diamond box whose counter rises with each watched video and, once it reaches the box's
 * target, pays out diamonds and resets. messageID picks which stored counter, target and reward
 * apply. refresh reads the counter, rebuilds the box's children and attaches one listener that
 * either claims or requests a video. A video success and every undragged tap both end in refresh,
 * so the display follows MyData.gameData.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public class ShopMessADBox extends GGroupEx {

    /**
     * Counter value read on the last refresh.
     */
    public int nowNum = 0;
    /**
     * Videos needed before a claim: 1, 3 or 10 depending on messageID.
     */
    public int finishNum = 0;
    /**
     * Holds all of the box's children and its listener, so refresh can wipe it without touching
     * this group.
     */
    public GGroupEx ex;


    /**
     * 广告宝箱
     */
    public ShopMessADBox(float boxX, float boxY, int baseName,final int messageID) {
        ex = new GGroupEx();
        addActor(ex);
        refresh(boxX, boxY, baseName,messageID);
    }


    /**
     * Clearing listeners as well as children stops each refresh from adding another handler, which
     * would pay out or request a video more than once per tap.
     */
    public void refresh(final float boxX, final float boxY, final int baseName,final int messageID) {
        if (ex != null) {
            ex.clearChildren();
            ex.clearListeners();
        }

        // Any messageID other than 0, 1 or 2 leaves nowNum and finishNum as they were.
        switch (messageID){
            case 0:
                nowNum = MyData.gameData.getPp_diamond1();
                finishNum = 1;
                break;
            case 1:
                nowNum = MyData.gameData.getPp_diamond2();
                finishNum = 3;
                break;
            case 2:
                nowNum = MyData.gameData.getPp_diamond3();
                finishNum = 10;
                break;
        }

        //宝箱背景
        MyImgButton bxBase = new MyImgButton(baseName, boxX, boxY, "bx1", 4);
        //kan按钮
        MyImgButton buttonKan = new MyImgButton(138, boxX, 212 + boxY, "bx2", 4);
        //领取按钮
        MyImgButton get = new MyImgButton(141, boxX, boxY + 212, "bx2", 4);
        //进度
        GNumSprite progress = new GNumSprite(131, nowNum+"/"+finishNum, "/", 0, 4);
        progress.setPosition(6+boxX, 227+boxY);

        ex.addActor(bxBase);
        // Example: messageID 1 with counter 3 meets the target of 3, so only the claim button is
        // shown; at 2 it shows the watch button and 2/3.
        if (nowNum>= finishNum) {
            ex.addActor(get);
        } else {
            ex.addActor(buttonKan);
            ex.addActor(progress);
        }

        // The listener sits on the whole group, so a touch anywhere on the box counts, and
        // touchDown returning true lets touchUp arrive.
        ex.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!MyUItools.isDragged) {
                    GSound.playSound(31);

                    // Decides using the nowNum read at the last refresh, not a fresh read of
                    // stored data.
                    if(nowNum>= finishNum){

                        switch (messageID){
                            case 0:
                                // Each claim resets its counter to 0, adds 20, 60 or 300 diamonds
                                // and stores messageID in GMessage.isBuyIDSuccess.
                                MyData.gameData.setPp_diamond1((byte)0);
                                MyData.gameData.addDiam(20);
                                MyHit.hint("恭喜获得20钻石",Color.WHITE,75);
                                GMessage.isBuyIDSuccess = 0;
                                break;
                            case 1:
                                MyData.gameData.setPp_diamond2((byte)0);
                                MyData.gameData.addDiam(60);
                                MyHit.hint("恭喜获得60钻石",Color.WHITE,75);
                                GMessage.isBuyIDSuccess = 1;
                                break;
                            case 2:
                                MyData.gameData.setPp_diamond3((byte)0);
                                MyData.gameData.addDiam(300);
                                MyHit.hint("恭喜获得300钻石",Color.WHITE,75);
                                GMessage.isBuyIDSuccess = 2;
                                break;
                        }

                    }else{
                        MyADTools.showViodelAd(new ShowAdCallBack() {
                            @Override
                            public void success() {
                                // Success adds one to the counter for this box and rebuilds it.
                                switch (messageID){
                                    case 0:
                                        MyData.gameData.addPp_diamond1();
                                        break;
                                    case 1:
                                        MyData.gameData.addPp_diamond2();
                                        break;
                                    case 2:
                                        MyData.gameData.addPp_diamond3();
                                        break;
                                }
                                refresh(boxX, boxY, baseName,messageID);
                            }

                            @Override
                            public void fail() {
                            }

                            @Override
                            public void cancel() {
                                MyADTools.hintADCancel();
                            }
                        },0);
                    }

                    // Rebuilds right after either branch, so after a claim the box shows 0 over
                    // its target.
                    refresh(boxX, boxY, baseName,messageID);
                }
            }
        });
    }

}
