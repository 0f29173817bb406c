/*
 * Builds a level-select panel: ten level previews sit 920 apart on a strip (groupParent), and
 * setting the strip's X to -920 * id puts item id at the centre. The player can drag the strip,
 * tap an item near a screen edge, or use the left and right arrows. Every move works out a target
 * X, animates the strip there, and passes the matching index to refreshButton and setButtonLR,
 * which rebuild the lock or go control and show or hide the arrows. Each RankExample scales and
 * dims itself every frame by its distance from the centre. Subclasses supply toMain for the close
 * button and toRank, which the go button calls after storing the chosen id in PlayData.mapObjId.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;

import java.util.ArrayList;

public abstract class CheckpointEx extends GGroupEx {
    private GGroupEx buttonEx;
    private GGroupEx groupParent;
    private MyImgButton left;
    private MyImgButton right;
    /**
     * X of the touch-down in groupParent's own coordinates; each drag event is measured against
     * it.
     */
    private float mapX;
    /**
     * Offset of the last drag event; its sign tells getMoveX which way the player swiped (negative
     * is toward later items).
     */
    private float mapOX;
    /**
     * Strip X at touch-down, used for the 15-pixel drag threshold and to undo the small wobble of
     * a tap.
     */
    private float mapChoiceX;
    private final float OFFX = 920;//移动距离
    /**
     * Set once a gesture moves the strip more than 15 pixels; cleared on the touch-up that ends
     * the drag.
     */
    private boolean isDragged;
    /**
     * Item count; getMoveX, getMoveToX and setButtonLR use rankNUM - 1 as the last index.
     */
    private final int rankNUM = 10;
    ArrayList<RankExample> ranklist = new ArrayList<>();

    public CheckpointEx(int id) {
        init(id);
    }

    private void init(int id) {
        // Sets the teach flag before refreshButton reads it below.
        MyData.teach.setRankOpen(true);
        MyImage base = new MyImage(575);
        MyImgButton cancel = new MyImgButton(544, 1205, 60, "x", 4);
        SpineActor girl = new SpineActor(26);
        girl.setAnimation(0, State.animation.toString(), true);
        girl.setPosition(340, 360);
        girl.setFlip(true, false);
        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toMain();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });

        left = new MyImgButton(145, 400, 625, "left", 4);
        right = new MyImgButton(144, 880, 625, "right", 4);
        left.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                exampleLeft();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(32);
                return true;
            }
        });
        right.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                exampleRight();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(32);
                return true;
            }
        });

        addActor(base);
        addActor(cancel);
        // initExample must run before setExaX, which reads groupParent. The strip is drawn above
        // the base but below the girl and the arrows.
        initExample();
        addActor(girl);
        addActor(left);
        addActor(right);
        setButtonLR(id);
        setExaX(id);
        // buttonEx holds the single lock or go control; refreshButton clears and refills it, so it
        // must exist before the first call.
        buttonEx = new GGroupEx();
        addActor(buttonEx);
        refreshButton(id);
    }

    /**
     * Turns a snapped strip X into an item index, e.g. -2760 / 920 gives 3. An X between two items
     * truncates toward the lower index.
     */
    public int getRankID(float nextX) {
        return (int) Math.abs(nextX / OFFX);
    }

    private void refreshButton(int id) {
        buttonEx.clearChildren();
        // Items with an id above getRankOpen() are locked and show a lock image with a number
        // sprite; otherwise a go button is built whose listener captures this id.
        if (MyData.gameData.getRankOpen() < id) {
            MyImage jiesuo = new MyImage(149, 640, 623, 4);
            GNumSprite num = new GNumSprite(546, "" + (id + 1), "/", -3, 4);
            num.setPosition(704, 623);
            buttonEx.addActor(jiesuo);
            buttonEx.addActor(num);
        } else {
            MyImgButton go = new MyImgButton(246, 640, 625, "go", 4);
            go.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    PlayData.mapObjId = id;
                    toRank();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(18);
                    return true;
                }
            });
            // The go button is emphasised only for the item whose id equals getRankOpen(), and
            // only while the teach flag reads false.
            if (!MyData.teach.isRankOpen() && id == MyData.gameData.getRankOpen()) {
                go.standOut(1.15f);
            }
            buttonEx.addActor(go);
        }
    }

    /**
     * Press feedback: shrinks to 0.9 in 0.1 s, then swings back to full size in 0.3 s with
     * overshoot.
     */
    public Action scaleAction() {
        Action a1 = Actions.scaleTo(0.9f, 0.9f, 0.1f, Interpolation.sineIn);
        Action a2 = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swingOut);
        return Actions.sequence(a1, a2);
    }

    public void setExaX(int rankID) {
        // Puts item rankID at the centre. For example, id 3 gives X = -2760.
        groupParent.setX(-OFFX * rankID);
    }
    public void initExample() {
        groupParent = new GGroupEx();
        addActor(groupParent);
        Actor actor = new Actor();
        // This invisible actor spans the strip and gives groupParent a hit area, so touches
        // between the item images still reach its listener.
        actor.setBounds(0, 110, 12800, 460);
        groupParent.addActor(actor);
        for (int i = 0; i < rankNUM; i++) {
            RankExample example = new RankExample(i, OFFX * i);
            groupParent.addActor(example);
            ranklist.add(example);
        }
        groupParent.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isDragged) {
                    // A tap's small wobble is undone. Only the item images carry names ("ex" +
                    // id), so taps on the wide backing actor are ignored.
                    groupParent.setX(mapChoiceX);
                    if (event.getTarget().getName() != null) {
                        //touch ex
                        addTouchMoveTo(event.getStageX());
                    }
                } else {
                    // A drag ends by snapping to the item getMoveX picks. The move action only
                    // changes X in later act calls, so all three getMoveX calls read the same X
                    // and agree.
                    isDragged = false;
                    groupParent.addAction(Actions.moveTo(getMoveX(), 0, 0.2f, Interpolation.swingOut));
                    refreshButton(getRankID(getMoveX()));
                    setButtonLR(getRankID(getMoveX()));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(32);
                mapX = x;
                mapChoiceX = groupParent.getX();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The threshold is tested before this event's move, so isDragged turns on one
                // event after the strip passes 15 pixels.
                if (groupParent.getX() - mapChoiceX > 15 || groupParent.getX() - mapChoiceX < -15) {
                    isDragged = true;
                }
                // x is in groupParent's coordinates, which shift with the strip. Moving the strip
                // by x - mapX puts the touched point back under the finger, so each event adds
                // only the new finger movement.
                mapOX = x - mapX;
                groupParent.setPosition(groupParent.getX() + mapOX, 0);
            }
        });
    }

    /**
     * A stage X past 1100 steps to the next item and one below 180 to the previous one; taps in
     * between change nothing.
     */
    public void addTouchMoveTo(float x) {
        if (x > 1100) {//right
            exampleRight();
        } else if (x < 180) {
            exampleLeft();
        }
    }

    /**
     * As in touchUp, getMoveToX is read three times before the action runs, so all three give the
     * same target.
     */
    public void exampleLeft() {
        groupParent.addAction(Actions.moveTo(getMoveToX(1), 0,
                0.3f, Interpolation.pow3Out));
        refreshButton(getRankID(getMoveToX(1)));
        setButtonLR(getRankID(getMoveToX(1)));
    }

    public void setButtonLR(int nowRankID) {

        // The left arrow hides at the first item and the right arrow at the last.
        if (nowRankID == 0)
            left.setVisible(false);
        else
            left.setVisible(true);
        if (nowRankID == rankNUM - 1)
            right.setVisible(false);
        else
            right.setVisible(true);
    }

    public void exampleRight() {
        groupParent.addAction(Actions.moveTo(getMoveToX(-1), 0, 0.3f, Interpolation.pow3Out));
        refreshButton(getRankID(getMoveToX(-1)));
        setButtonLR(getRankID(getMoveToX(-1)));
    }

    public float getMoveX() {
        float toX;
        // Snaps a released drag, clamped to 0 and -920 * 9. The Java remainder of a negative X is
        // negative, so abs gives the distance past the last whole item.
        if (groupParent.getX() >= 0) {
            toX = 0;//最远置0
        } else if (groupParent.getX() <= -OFFX * (rankNUM - 1)) {
            toX = -(OFFX * (rankNUM - 1));//到尽头
        } else {
            //向左为负  向右为正
            if (mapOX < 0) {
                if (Math.abs(groupParent.getX() % OFFX) > OFFX / 5)
                    toX = -OFFX * ((int) Math.abs(groupParent.getX() / OFFX) + 1);
                else
                    toX = -OFFX * (int) Math.abs(groupParent.getX() / OFFX);
            } else {
                if (Math.abs(groupParent.getX() % OFFX) > OFFX / 5 * 4)
                    toX = -OFFX * ((int) Math.abs(groupParent.getX() / OFFX) + 1);
                else
                    toX = -OFFX * (int) Math.abs(groupParent.getX() / OFFX);
            }
        }
        return toX;
    }
    /**
     * add = 1 moves the strip right to show the previous item, and add = -1 moves it left to show
     * the next one. The strip is clamped at both ends. It counts from the item nearest the strip's
     * X, which may still be sliding from an earlier tap.
     */
    public float getMoveToX(int add) {// 1 -1
        //add=1 向左  add=-1 向右
        float nowX = -OFFX * Math.round(-groupParent.getX() / OFFX);
        float toX;
        if (nowX >= 0 && add == 1) {
            toX = 0;//最远置0
        } else if (nowX <= -OFFX * (rankNUM - 1) && add == -1) {
            toX = -OFFX * (rankNUM - 1);//到尽头
        } else {
            toX = nowX + OFFX * add;
        }
        return toX;
    }

    /**
     * Called by the close button's touchUp.
     */
    public abstract void toMain();

    /**
     * Called by the go button after PlayData.mapObjId is set.
     */
    public abstract void toRank();


    /**
     * One preview. The outer Group stays at 0 and the inner groupEx sits at OFFX * id, so act can
     * read its offset from the strip's X.
     */
    class RankExample extends Group {
        private Group groupEx;
        public RankExample(int id, float x) {
            init(id, x);
        }

        private void init(int id, float x) {
            groupEx = new Group();
            addActor(groupEx);
            groupEx.setX(x);
            // The scaling and dimming done in act happen around this origin.
            groupEx.setOrigin(640, 360);
            refreshGroup(id);
        }

        private void refreshGroup(int id) {
            if (groupEx != null)
                groupEx.clearChildren();
            MyImage base = new MyImage(MyUItools.rankimg[id], 640, 296, 4);
            // touchUp in initExample relies on this name being non-null.
            base.setName("ex" + id);
            base.setTouchable(Touchable.enabled);
            MyImage base1 = new MyImage(146, 642, 313, 4);
            GEffectGroup gEffectGroup = new GEffectGroup();
            MyParticleTools.getUIp(9).create(642, 297, gEffectGroup);
            groupEx.addActor(base);
            // A locked item gets the overlay image; an unlocked one gets the particle effect
            // instead.
            if (MyData.gameData.getRankOpen() < id)//没有通关
            {
                groupEx.addActor(base1);
            } else
                groupEx.addActor(gEffectGroup);
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // 离中心越远, 缩放越小, 颜色越暗
            float offAX = Math.abs(groupParent.getX() + groupEx.getX());
            offAX = Math.min(offAX, 640);
            float s = -0.00035f * offAX + 1;
            groupEx.setScale(s);
            //颜色
            groupEx.setColor(s, s, s, 1);
        }
    }
}
