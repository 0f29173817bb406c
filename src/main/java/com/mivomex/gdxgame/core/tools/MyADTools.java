/*
 * Static ad helpers that send every request to GMain.payInter. When GameSpecial.isTest is set,
 * they go through testShowInter instead, with byte 0 for an interstitial and 1 for a video.
 * hintADCancel builds a dimmed overlay with a panel on the top UI layer. The overlay closes on a
 * tap, or after 5 seconds if there is no tap.
 */
package com.mivomex.gdxgame.core.tools;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;

public class MyADTools {

    public static final int AD_GUOGUAN = 0;
    public static final int AD_SHOP = 1;
    public static final int AD_FUHUO = 2;
    public static final int AD_LUCKY = 3;

    public static GGroupEx aDCancel;
    public static void showInterstitialAd(ShowAdCallBack adcallBack){
        if(GameSpecial.isTest)
            GMain.payInter.testShowInter(adcallBack, (byte) 0);
        else
            GMain.payInter.showInterstitialAd(adcallBack);
    }

    /**
     * Behaves exactly like showInterstitialAd.
     */
    public static void showInterstitialAdStartGame(ShowAdCallBack adcallBack){
        if(GameSpecial.isTest)
            GMain.payInter.testShowInter(adcallBack, (byte) 0);
        else
            GMain.payInter.showInterstitialAd(adcallBack);
    }

    /**
     * isType is passed only in the non-test path; the test path sends byte 1 and drops it.
     */
    public static void showViodelAd(ShowAdCallBack adcallBack,int isType){
        if(GameSpecial.isTest)
            GMain.payInter.testShowInter(adcallBack, (byte) 1);
        else
            GMain.payInter.showViodelAd(adcallBack,isType);

    }
    public static boolean isNoAandAD() {
        // True only when popping ads is allowed and getAB() is non-zero.
        if(GMain.payInter.isPopAd())
            return GMain.payInter.getAB()!=0;
        else
            return false;
    }
    public static boolean isNoAandBestirAd() {
        return GameSpecial.bestirAd;
    }
    public static void autoShowAdOrGift(GUILayer lay, ShowAdCallBack acall){
        // An interstitial is shown only when isPopAd() is true, and acall is handed on unchanged.
        if(GMain.payInter.isPopAd()){
            GMain.payInter.showInterstitialAd(acall);
        }else{
            if( GMain.payInter.getAB()!=0){

            }
        }
    }


    public static void freeAdCancel(){
        // Guards the first call, before any overlay exists.
        if(aDCancel!=null){
            aDCancel.free();
        }
    }
    public static void hintADCancel(){
        // Frees the previous overlay group, so the field holds only the newest one.
        freeAdCancel();
        aDCancel = new GGroupEx();
        final MyImage image_panel  = new MyImage(134, 640f, 360f, 4);
        final MyImage mengban = new MyImage(584);
        // The mask fades from transparent to 0.7 alpha over 0.3 s.
        mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.7f,0.3f)));
        mengban.setTouchable(Touchable.enabled);
        mengban.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so scene2d sends touchUp to this listener, and
                // the touch stays off the actors below.
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                image_panel.remove();
                mengban.remove();
                image_panel.clear();
                mengban.clear();
            }
        });
        // Closes the overlay after 5 seconds if it was not tapped. Only the two images are
        // removed, while aDCancel stays on the layer until freeAdCancel is called.
        Action delay = Actions.delay(5);
        Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                mengban.remove();
                image_panel.remove();
                return true;
            }
        });
        image_panel.addAction(Actions.sequence(delay,remove));
        aDCancel.addActor(mengban);
        aDCancel.addActor(image_panel);
        GStage.addToUILayer(GUILayer.most,aDCancel);
    }

    public static void lockOfDG(String hintStrFree){
        // The hint is shown in white at y = 75 whatever getAB() returns.
        MyHit.hint(hintStrFree,Color.WHITE,75);
        if(GMain.payInter.getAB()==0){

        }
    }
}
