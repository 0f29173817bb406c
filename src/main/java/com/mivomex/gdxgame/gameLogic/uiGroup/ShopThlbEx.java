/*
 * Builds a promotional character panel in which two copies of a background scroll endlessly inside
 * a clip region, behind a looping character animation. One button's meaning depends on
 * GameSpecial.messOrAd. When that flag is set, each watched video adds to a stored counter until
 * it reaches 6, after which a tap calls the subclass's toJueSe. Otherwise a tap sets
 * JueSeGroup.groupParentOffX and calls toJueSe directly. refreshTHLB rebuilds everything in thlbEX
 * and is rerun after each video success.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.GClipGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public abstract class ShopThlbEx extends GGroupEx {

    /**
     * Created during field initialisation, so it exists before the constructor's first refreshTHLB
     * call.
     */
    public GGroupEx thlbEX = new GGroupEx();

    public ShopThlbEx() {
        addActor(thlbEX);
        refreshTHLB();
    }

    //滚动图片转动时 offX：偏移距离    time:移动所花时间
    private Action getLoopAction(float offx, float time) {
        // Moves by offx over the given time, then jumps back by -offx instantly; a repeat count of
        // -1 makes scene2d loop this forever, so the actor slides and snaps back endlessly.
        Action move = Actions.moveBy(offx, 0, time);

        Action reset = Actions.moveBy(-offx, 0, 0);

        return Actions.repeat(-1, Actions.sequence(move, reset));
    }


    public void refreshTHLB() {
        if (thlbEX != null) {
            // Clearing listeners too keeps a rerun from stacking a second tap handler on thlbEX.
            thlbEX.clearChildren();
            thlbEX.clearListeners();
        }

        int bgIndex = 609;
        int roleSpineIndex = 0;
        float x = 704;
        float y = 414;

        MyImgButton base = new MyImgButton(608, 640, 316, "", 4);
        base.setTouchable(Touchable.enabled);

        //转动图片
        GClipGroup gClipGroup = new GClipGroup();
        gClipGroup.setClip(348, 110, 588, 330);
        // The second copy starts one region width to the right; both slide left by their actor
        // width every 1.2 seconds and snap back, giving a continuous scroll inside the clip.
        for (int i = 0; i < 2; i++) {
            MyImgButton bg = new MyImgButton(bgIndex, 640, 302, "", 4);
            bg.setX(bg.getX() + bg.getTextureRegion().getRegionWidth() * i);
            bg.addAction(getLoopAction(-bg.getWidth(), 1.2f));
            gClipGroup.addActor(bg);
        }

        //角色动画
        SpineActor role = new SpineActor(roleSpineIndex);
        role.setPosition(x, y);
        role.setAnimation(0, "super_move", true);

        //角色名字
        MyImage roleNameimg = new MyImage(60, 840, 70, 4);

        // The order of adding sets drawing order: the scrolling clip first, then the character,
        // then base and name on top.
        thlbEX.addActor(gClipGroup);
        thlbEX.addActor(role);
        thlbEX.addActor(base);
        thlbEX.addActor(roleNameimg);

        MyImage oth = new MyImage(235, 378, 260, 4);
        thlbEX.addActor(oth);
        if (GameSpecial.messOrAd) {
            // Example: counter 4 shows the watch button and 4/6; at 6 or more the claim button
            // replaces both.
            if (MyData.gameData.getPp_thlb() < 6) {
                MyImgButton buy = new MyImgButton(132, 640, 595, "", 4);
                GNumSprite progress = new GNumSprite(133, MyData.gameData.getPp_thlb() + "/6", "/", 0, 4);
                progress.setPosition(640, 605);
                thlbEX.addActor(buy);
                thlbEX.addActor(progress);
            } else {
                MyImgButton get = new MyImgButton(141, 640, 595, "", 4);
                thlbEX.addActor(get);

            }
        } else {
            MyImgButton buy = new MyImgButton(224, 640, 595, "", 4);
            thlbEX.addActor(buy);
        }


        thlbEX.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Ignored while MyUItools.isDragged is set.
                if (!MyUItools.isDragged) {
                    if (GameSpecial.messOrAd) {

                        if (MyData.gameData.getPp_thlb() < 6) {
                            MyADTools.showViodelAd(new ShowAdCallBack() {
                                @Override
                                public void success() {
                                    // Success adds one to the stored counter and rebuilds, so the
                                    // progress reads one higher.
                                    MyData.gameData.addPp_thlb();
                                    refreshTHLB();
                                }

                                @Override
                                public void fail() {
                                }

                                @Override
                                public void cancel() {
                                    MyADTools.hintADCancel();
                                }
                            },0);
                        } else {
                            toJueSe();
                        }
                    } else {
                        // Only this path sets JueSeGroup.groupParentOffX before toJueSe.
                        JueSeGroup.groupParentOffX=-3120;
                        toJueSe();
                    }

                }
            }
        });
    }


    /**
     * Subclass action run when the counter is full or, without messOrAd, on any undragged tap.
     */
    public abstract void toJueSe();
}
