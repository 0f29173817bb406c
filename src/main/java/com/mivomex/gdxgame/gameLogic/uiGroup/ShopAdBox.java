/*
 * Builds a shop panel where watching rewarded videos fills a counter. Once the counter meets the
 * current stage's target, the player can claim a box, and an optional full-screen hint overlay
 * sits on top. addLookVideo reads the stage and count from MyData.gameData on every rebuild, and
 * the button handler writes them back and rebuilds again, so the stored values are the only state
 * carried between rebuilds. A video success raises the count. A claim calls the subclass's
 * toOpenBox, records the task, moves to the next stage and resets the count.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;

/**
 * Subclasses supply toOpenBox, which runs when a filled counter is claimed.
 */
public abstract class ShopAdBox extends GGroupEx {

    /**
     * Hint overlay on the top UI layer; it stays null when MyData.teach.isShop() is true, so the
     * button handler checks for null before removing it.
     */
    private GGroupEx adTitleEx;
    private GGroupEx videoEx;

    public ShopAdBox() {
        addLookVideo();
        addADtitle();
    }


    public void addADtitle() {
        if (!MyData.teach.isShop()) {
            adTitleEx = new GGroupEx();
            MyImage mengban = new MyImage(584);
            mengban.setTouchable(Touchable.disabled);
            // Starts the mengban image fully transparent, then fades it to half alpha over 0.3
            // seconds.
            mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.5f, 0.3f)));
            // An invisible actor the size of the stage, added last so it sits above the other
            // overlay children and takes every touch on the overlay.
            Actor actor = new Actor();
            actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
            MyImage base = new MyImage(140, 1010, 480, 4);//气泡
            base.setScale(0.8f);
            SpineActor rolePlayer = new SpineActor(MyUItools.roleSpine_card[0]);
            rolePlayer.setAnimation(0, State.breath.toString(), true);
            rolePlayer.setPosition(1080, 400);
            Label nameLabel = new Label("点击广告得好礼", new Label.LabelStyle(MyAssets.font, new Color(0xff6600ff)));
            nameLabel.setPosition(650, 440);
            nameLabel.setFontScale(0.8f);
            adTitleEx.addActor(mengban);
            adTitleEx.addActor(rolePlayer);
            adTitleEx.addActor(base);
            adTitleEx.addActor(nameLabel);
            adTitleEx.addActor(actor);
            actor.addListener(new InputListener() {
                // Returning true from touchDown is what makes scene2d deliver the matching touchUp
                // to this listener.
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(19);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Detaching and clearing the group dismisses the overlay after one tap;
                    // adTitleEx keeps pointing at the emptied group.
                    adTitleEx.remove();
                    adTitleEx.clear();
                }
            });
            GStage.addToUILayer(GUILayer.top, adTitleEx);
        }
    }


    private void addLookVideo() {
        // Removing the old panel first keeps repeated rebuilds from stacking panels inside this
        // group.
        if (videoEx != null) {
            videoEx.remove();
            videoEx.clear();
        }
        videoEx = new GGroupEx();
        addActor(videoEx);
        MyImgButton bxBase = new MyImgButton(530, 257, 400, "bx1", 4);
        MyImage base = new MyImage(142, 257, 266, 4);
        // Target videos per stage: stage 0 needs 1, stage 1 needs 3 and stage 2 needs 5; any other
        // stage value leaves times at 0.
        int times = 0;
        switch (MyData.gameData.getLookVideoStall()) {
            case 0:
                times = 1;
                break;
            case 1:
                times = 3;
                break;
            case 2:
                times = 5;
                break;
        }
        GNumSprite progress = new GNumSprite(131, MyData.gameData.getLookVideoTimes() + "/" + times, "/", 0, 4);
        progress.setPosition(257, 627);
        videoEx.addActor(bxBase);
        videoEx.addActor(base);
        MyImgButton buy = null;
        // When the count has reached the target, there are two cases. At stage 3 or above, times
        // is 0 and a fresh count of 0 matches it. Below stage 3, the box is ready to claim.
        if (MyData.gameData.getLookVideoTimes() == times) {
            if (MyData.gameData.getLookVideoStall() >= 3) {
                // Greyed image that only plays a sound and shows a hint when touched; buy stays
                // null here, so no claim listener is attached.
                MyImage hasGet = new MyImage(141, 257, 612, 4);
                hasGet.setTouchable(Touchable.enabled);
                hasGet.setColor(0.8f, 0.8f, 0.8f, 1f);
                hasGet.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound(61);
                        MyHit.hint("今日奖励已领完，明日再来吧~", Color.WHITE, 75);
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    }
                });
                videoEx.addActor(hasGet);
            } else {
                // Here the count equals times, and integer halving maps each target back to its
                // stage: 1/2 = 0, 3/2 = 1, 5/2 = 2, so a full count shows the claim button without
                // progress.
                if (MyData.gameData.getLookVideoTimes() / 2 == MyData.gameData.getLookVideoStall()) {//领取
                    buy = new MyImgButton(141, 257, 612, "", 4);
                    videoEx.addActor(buy);
                } else {
                    buy = new MyImgButton(138, 257, 612, "", 4);
                    videoEx.addActor(buy);
                    videoEx.addActor(progress);
                }
            }
        } else {
            buy = new MyImgButton(138, 257, 612, "", 4);
            videoEx.addActor(buy);
            videoEx.addActor(progress);
        }

        if (buy != null) {
            // t freezes this build's target, and the handler compares the live count with it, so a
            // panel tests the target it was built for.
            final int t = times;
            buy.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (adTitleEx != null) {
                        adTitleEx.remove();
                        adTitleEx.clear();
                    }
                    // Claim path, for example stage 1 with count 3: open the box, record the box
                    // task, move to stage 2 with count 0 and rebuild, which then shows 0/5.
                    if (MyData.gameData.getLookVideoTimes() == t) {
                        if (!MyUItools.isDragged) {
                            toOpenBox();
                            Task.save(Task.task.box, 1);
                            MyData.gameData.setLookVideoStall(MyData.gameData.getLookVideoStall() + 1);
                            MyData.gameData.setLookVideoTimes(0);
                            addLookVideo();
                        }
                    } else if (!MyUItools.isDragged) {
                        MyUItools.TD_GuangGao("点击商城广告");
                        // Requests a video through MyADTools; only success changes stored data, by
                        // adding one to the count and rebuilding, while cancel shows a hint and
                        // fail does nothing.
                        MyADTools.showViodelAd(new ShowAdCallBack() {
                            @Override
                            public void success() {
                                MyADTools.freeAdCancel();
                                MyData.gameData.setLookVideoTimes(MyData.gameData.getLookVideoTimes() + 1);
                                addLookVideo();
                            }

                            @Override
                            public void fail() {
                            }

                            @Override
                            public void cancel() {
                                MyADTools.hintADCancel();
                            }
                        },1);
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }
            });
        }

        // The hand animation is skipped only in the stage-3-or-above state that shows the greyed
        // image.
        if (MyData.gameData.getLookVideoTimes() != times || MyData.gameData.getLookVideoStall() < 3) {
            SpineActor hand = new SpineActor(20);
            hand.setAnimation(0, State.animation.toString(), true);
            hand.setPosition(257, 612);
            videoEx.addActor(hand);
        }
    }

    public abstract void toOpenBox();

}
