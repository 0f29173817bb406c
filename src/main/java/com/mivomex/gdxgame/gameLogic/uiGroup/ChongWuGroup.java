/*
 * Builds an abstract pet-picker panel. It shows a horizontal strip of four pet cards spaced 780 px
 * apart inside groupParent, left and right arrows, a close button, and one action button for the
 * card that is centred. Swipes move groupParent directly and snap to a page on release, while the
 * arrows and taps on an edge card slide one page at a time; every move also rebuilds the action
 * button and the arrow visibility for the target page. The action button selects an owned pet,
 * buys pet 1 by ad progress or a paid message, or leaves for the shop, and the scroll offset is
 * kept in a static so the next instance reopens on that page. Each PetExample card scales and dims
 * itself by its distance from the screen centre, and pet 1, while not owned, shows an intro panel
 * that flips into the normal card.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GClipGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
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
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

import java.util.ArrayList;

/**
 * Subclasses supply the navigation for toLastScreen and toShop.
 */
public abstract class ChongWuGroup extends GGroupEx {
    /**
     * Drag state: mapX is the touch-down x in groupParent's coordinates, mapChoiceX is
     * groupParent's X at touch-down, and mapOX is the last drag step, whose sign getMoveX reads as
     * the swipe direction.
     */
    private float mapX, mapChoiceX, mapOX;
    private GGroupEx groupParent, buttonEx;
    /**
     * Cards in pet-id order, so petlist.get(id) is the card for pet id; filled once by
     * initExample.
     */
    ArrayList<PetExample> petlist = new ArrayList<>();
    /**
     * Static so it outlives the panel. A positive value (1) marks a fresh entry that centres on
     * the selected pet, while a value of 0 or less is a saved groupParent X to restore. Page
     * positions run from 0 down to -2340, which is why 1 can serve as the marker.
     */
    private static float groupParentOffX = 1;
    /**
     * Width of one page: card i sits at x = 780·i, so page i is shown when groupParent.getX() is
     * -780·i.
     */
    private final float OFFX = 780;
    private final int PETNUM = 4;
    /**
     * Set once a drag moves groupParent more than 15 px from its touch-down X, and cleared on
     * release; the purchase and shop buttons and the locked card skip their tap handling while it
     * is set.
     */
    private boolean isDragged;//是否发生拖拽
    private MyImgButton left, right;

    public ChongWuGroup() {
        // Clears any leftover purchase result before init, so act does not react to one reported
        // before this panel existed.
        GMessage.isBuyIDSuccess = -1;
        init();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Polls the shared purchase flag each frame. Only 5 triggers a refresh of pet 1's button
        // and card; every other value except -1 is simply cleared.
        if (GMessage.isBuyIDSuccess != -1) {
            if (GMessage.isBuyIDSuccess == 5) {
                int petID = 1;
                GMessage.isBuyIDSuccess = -1;
                refreshButton(petID);
                petlist.get(petID).refresh(petID);
            } else {
                GMessage.isBuyIDSuccess = -1;
            }
        }
    }

    private void init() {
        // getPetSelectId gives -1 when nothing is selected (refreshButton tests for it), so it is
        // clamped to page 0.
        int petID = Math.max(0, MyData.gameData.getPetSelectId());
        MyImage base = new MyImage(587);
        MyImgButton cancel = new MyImgButton(515, 1205, 60, "x", 4);

        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Resetting to the marker makes the next visit open on the selected pet rather
                // than on the last browsed page.
                groupParentOffX = 1;
                toLastScreen();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });

        left = new MyImgButton(41, 340, 625, "left", 4);
        right = new MyImgButton(42, 940, 625, "right", 4);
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
        // Order matters: initExample creates groupParent, which setExaX moves, and left/right must
        // exist before setButtonLR; actors added later draw above the card strip.
        initExample();
        addActor(left);
        addActor(right);
        setExaX(petID);
        // Reads the page back from the stored or restored offset, e.g. a saved -1500 gives
        // rint(1.92) = 2. This keeps the buttons in step with the shown page even when it differs
        // from the selected pet.
        petID = (int) Math.rint(-groupParentOffX / OFFX);
        setButtonLR(petID);
        // buttonEx holds only the action button for the current page; refreshButton clears and
        // refills it.
        buttonEx = new GGroupEx();
        addActor(buttonEx);
        refreshButton(petID);
    }

    /**
     * Truncates, so it expects page-aligned targets: -1560 gives 2. Callers pass values from
     * getMoveX or getMoveToX, which are multiples of 780 between 0 and -2340.
     */
    public int getpetID(float nextX) {
        return (int) Math.abs(nextX / OFFX);
    }

    /**
     * Picks one of four buttons for pet id, tested in this order: already selected, owned, pet 1
     * not owned (ad progress or paid, chosen by GameSpecial.messOrAd), otherwise a shop link.
     */
    private void refreshButton(int id) {
        buttonEx.clearChildren();
        if (MyData.gameData.getPetSelectId() == id) {//选中了
            MyImgButton yixuan = new MyImgButton(78, 640, 625, "yixuan", 4);
            buttonEx.addActor(yixuan);
        } else if (MyData.gameData.getPetPurchased()[id]) {//有则展示选择
            MyImgButton choice = new MyImgButton(40, 640, 625, "choice", 4);

            choice.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Hides the frame on the previously selected card; -1 means none and would be
                    // an invalid index.
                    if (MyData.gameData.getPetSelectId() != -1)
                        petlist.get(MyData.gameData.getPetSelectId()).setBaseK(false);
                    MyData.gameData.setPetSelectId(id);
                    petlist.get(id).setBaseK(true);
                    refreshButton(id);
                    // The card sits at x = 780·id inside its PetExample, so origin 640 + 780·id is
                    // the card centre and the pulse from scaleAction grows around it.
                    petlist.get(id).setOrigin(640 + id * OFFX, 360);
                    petlist.get(id).addAction(scaleAction());
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }
            });
            buttonEx.addActor(choice);
        } else if (id == 1) {//购买小狸
            if (GameSpecial.messOrAd) {
                refreshMessADButton(id);//广告购
            } else {
                refreshMessButton(id);//短信购
            }
        } else {//无则前往商店
            refreshToshopButton();
        }

    }

    public void refreshMessADButton(int id) {
        GNumSprite cost = null;
        MyImgButton buy;
        // Six ad views unlock pet 1. Below six, the button shows the count, e.g. 4/6, and each tap
        // plays a video ad; at six, a different image is shown and a tap grants the pet.
        if (MyData.gameData.getPp_xiaoli() >= 6) {//可购买
            buy = new MyImgButton(141, 640, 625, "", 4);
        } else {
            buy = new MyImgButton(132, 640, 625, "", 4);
            cost = new GNumSprite(133, (int) MyData.gameData.getPp_xiaoli() + "/6", "/", 0, 4);
            cost.setPosition(640, 635);
        }
        buy.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MyData.gameData.getPp_xiaoli() < 6) {
                    MyADTools.showViodelAd(new ShowAdCallBack() {
                        @Override
                        public void success() {
                            MyData.gameData.addPp_xiaoli();
                            // Rebuilding lets the button switch to the claim image after the sixth
                            // view.
                            refreshButton(id);
                        }

                        @Override
                        public void fail() {
                        }

                        @Override
                        public void cancel() {
                            MyADTools.hintADCancel();
                        }
                    }, 0);
                } else {
                    // Marks pet 1 owned and saves the record at once.
                    MyData.gameData.getPetPurchased()[1] = true;
                    GRecord.writeRecord(0, MyData.gameData);//记录
                    MyHit.hint("恭喜获得小狸", Color.WHITE, 75);
                    GMessage.isBuyIDSuccess = 1;
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });

        buttonEx.addActor(buy);
        if (cost != null)
            buttonEx.addActor(cost);
    }

    public void refreshMessButton(int id) {
        MyImgButton buy = new MyImgButton(234, 640, 625, "buy", 4);

        buy.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isDragged) {
                    // When getAB() is 0, a confirmation dialog is shown on the top UI layer first;
                    // otherwise message 5 is sent right away. 5 is also the value act watches for
                    // in isBuyIDSuccess.
                    if (GMain.payInter.getAB() == 0)
                        GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费10元购买小狸？") {
                            @Override
                            public void yes() {
                                //购买小狸
                                GMessage.send(5);
                            }
                        });
                    else
                        GMessage.send(5);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });

        buttonEx.addActor(buy);
    }

    public void refreshToshopButton() {
        MyImgButton buy = new MyImgButton(109, 640, 625, "goshop", 4);
        buy.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isDragged) {
                    // Saves the current scroll X in the static offset before leaving, so the next
                    // ChongWuGroup restores this page through setExaX's else branch.
                    groupParentOffX = groupParent.getX();
                    toShop();
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });

        buttonEx.addActor(buy);
    }

    //宠物选中动画
    public Action scaleAction() {
        // A quick 0.1 s squeeze to 0.9, then a 0.3 s swingOut back to 1, which overshoots slightly
        // before settling.
        Action action1 = Actions.scaleTo(0.9f, 0.9f, .1f, Interpolation.sineIn);
        Action action2 = Actions.scaleTo(1f, 1f, .3f, Interpolation.swingOut);
        return Actions.sequence(action1, action2);
    }

    public void setExaX(int petID) {
        if (groupParentOffX > 0) {//初次进入该界面
            // Fresh entry: jumps straight to the selected pet and stores that X, e.g. pet 2 gives
            // -1560.
            groupParent.setX(petID * -OFFX);
            groupParentOffX = petID * -OFFX;
        } else {
            // Returning: snaps the saved X to the nearest page, e.g. -1500 gives rint(-1.92) = -2,
            // so -1560.
            groupParent.setX((int) Math.rint(groupParentOffX / OFFX) * OFFX);
        }
    }

    //实例集合组件
    public void initExample() {
        groupParent = new GGroupEx();
        addActor(groupParent);
        Actor actor = new Actor();
        // An invisible actor spanning the whole strip gives groupParent something to hit beside
        // and between cards, so a swipe can start anywhere in the band y 110 to 570. Its name is
        // null, so taps on it do not navigate.
        actor.setBounds(0, 110, 12800, 460);
        groupParent.addActor(actor);
        for (int i = 0; i < PETNUM; i++) {
            // Each card's content is shifted by 780·i while the PetExample itself stays at 0.
            PetExample example = new PetExample(i, OFFX * i);
            groupParent.addActor(example);
            petlist.add(example);
        }

        groupParent.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(32);
                mapX = x;
                mapChoiceX = groupParent.getX();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The 15 px threshold compares groupParent's moved X, not the finger, against its
                // X at touch-down.
                if (((groupParent.getX() - mapChoiceX) > 15) || ((groupParent.getX() - mapChoiceX) < -15)) {
                    isDragged = true;
                }
                // x is local to groupParent, which moves on every event, so x - mapX is the step
                // since the last event. It is not the total drag distance.
                mapOX = x - mapX;
                // Y is forced to 0 so the strip only moves sideways.
                groupParent.setPosition(groupParent.getX() + mapOX, 0);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isDragged) {//没发生拖拽，点到角色的移动到角色
                    // A tap's small wobble is undone. Taps on unnamed actors are ignored here, so a
                    // plain tap only navigates via a named card.
                    groupParent.setX(mapChoiceX);
                    if (event.getTarget().getName() != null) {//点到角色时滑动
                        // Uses stage X, so the choice depends on where on screen the card was
                        // tapped; only cards peeking in at the edges scroll.
                        addTouchMoveTo(event.getStageX());
                    }
                } else {//发生拖拽后，抬起
                    isDragged = false;
                    // getMoveX reads groupParent's current X, and the moveTo action has not run
                    // yet, so all three calls here agree on the same target page.
                    groupParent.addAction(Actions.moveTo(getMoveX(), 0, .2f, Interpolation.swingOut));
                    refreshButton(getpetID(getMoveX()));
                    setButtonLR(getpetID(getMoveX()));
                }
            }
        });
    }

    public void addTouchMoveTo(float x) {
        // A screen x above 1100 or below 180 means the tap landed on the next or previous card
        // showing at the edge; taps on the centred card, between those bounds, do nothing.
        if (x > 1100) {
            exampleRight();
        } else if (x < 180) {
            exampleLeft();
        }
    }

    public void exampleLeft() {
        // getMoveToX(1) is evaluated three times before the action first acts, so groupParent's X
        // is unchanged and the button and arrows are set for the page the slide ends on.
        groupParent.addAction(Actions.moveTo(getMoveToX(1), 0, .3f, Interpolation.pow3Out));
        refreshButton(getpetID(getMoveToX(1)));
        setButtonLR(getpetID(getMoveToX(1)));
    }

    public void setButtonLR(int nowpetID) {
        // Hides each arrow at its end of the strip: left at page 0, right at page PETNUM - 1 = 3.
        if (nowpetID == 0) {
            left.setVisible(false);
        } else {
            left.setVisible(true);
        }
        if (nowpetID == PETNUM - 1) {
            right.setVisible(false);
        } else {
            right.setVisible(true);
        }
    }

    public void exampleRight() {
        // -1 targets the next pet, e.g. from page 1 (X -780): -780 - 780 = -1560, page 2.
        groupParent.addAction(Actions.moveTo(getMoveToX(-1), 0, .3f, Interpolation.pow3Out));
        refreshButton(getpetID(getMoveToX(-1)));
        setButtonLR(getpetID(getMoveToX(-1)));
    }

    public float getMoveX() {
        // Outside the strip's range, the snap is clamped to the first or last page.
        if (groupParent.getX() >= 0) {
            return 0;
        } else if (groupParent.getX() <= -OFFX * (PETNUM - 1)) {
            return -OFFX * (PETNUM - 1);
        } else {
            // A negative last step means the swipe was heading to the next pet, and passing just
            // 1/5 of a page (156 px) commits. For example, X -200 gives |-200 % 780| = 200 > 156,
            // so -780, while X -100 stays at 0.
            if (mapOX < 0) {//取最短的距离
                if (Math.abs(groupParent.getX() % OFFX) > OFFX / 5) {
                    return ((int) Math.abs(groupParent.getX() / OFFX) + 1) * -OFFX;
                } else {
                    return ((int) Math.abs(groupParent.getX() / OFFX)) * -OFFX;
                }
            } else {
                // Heading back toward the previous pet, it returns there unless the strip is more
                // than 4/5 (624 px) past a page. For example, X -700 goes to -780 and X -500 goes
                // to 0.
                if (Math.abs(groupParent.getX() % OFFX) > 4 * OFFX / 5) {
                    return ((int) Math.abs(groupParent.getX() / OFFX) + 1) * -OFFX;
                } else {
                    return ((int) Math.abs(groupParent.getX() / OFFX)) * -OFFX;
                }
            }
        }

    }

    /**
     * add = 1 moves the group right (previous pet) and -1 moves it left (next pet). The target is
     * relative to the page nearest the current X, which may still be sliding from an earlier tap,
     * and clamped to [-2340, 0].
     */
    public float getMoveToX(int add) {
        float toX;
        if (groupParent.getX() >= 0 && add == 1) {
            toX = 0;
        } else if (groupParent.getX() <= -OFFX * (PETNUM - 1) && add == -1) {
            toX = -OFFX * (PETNUM - 1);
        } else {
            // Rounds to the nearest page first. For example, X -800 mid-slide with add -1 gives
            // rint(-1.03) = -1, so -780 - 780 = -1560.
            toX = (int) Math.rint(groupParent.getX() / OFFX) * OFFX + OFFX * add;
        }
        if (toX < -OFFX * (PETNUM - 1)) {
            toX = -OFFX * (PETNUM - 1);
        }
        if (toX > 0) {
            toX = 0;
        }
        return toX;
    }

    /**
     * One slot of the strip. Its two children, the owned card petExampleEx and the locked intro
     * jFPetGroup, are both shifted to x = 780·id with origin (640, 360), so scaling happens about
     * the card's centre.
     */
    class PetExample extends Group {
        boolean isComplete;
        /**
         * Image ids indexed by pet id, with PETNUM entries each.
         */
        private int[] petName = new int[]{83, 85, 84, 82};
        private int[] petHead = new int[]{68, 70, 69, 71};
        private int[] petSkill = new int[]{86, 88, 87, 89};
        private Group petExampleEx, jfPetTop, jFPetGroup;
        private MyImage baseK;
        private SpineActor pet;
        /**
         * True while the flip animation runs; act then stops overwriting the card's scale and
         * colour.
         */
        private boolean isAction;

        public PetExample(int id, float x) {
            init(id, x);
        }

        private void init(int id, float x) {
            petExampleEx = new Group();
            addActor(petExampleEx);
            petExampleEx.setX(x);
            petExampleEx.setOrigin(640, 360);
            jFPetGroup = new Group();
            addActor(jFPetGroup);
            jFPetGroup.setX(x);
            jFPetGroup.setOrigin(640, 360);
            refresh(id);
        }

        public void refresh(int id) {
            if (jFPetGroup != null)
                jFPetGroup.clearChildren();
            if (petExampleEx != null)
                petExampleEx.clearChildren();
            // Only pet 1 has a locked intro; other unowned pets get the normal card and the shop
            // button below.
            if (id == 1 && !MyData.gameData.getPetPurchased()[id])
                addJfGroup(id);
            else
                refreshPetGroup(id);
        }

        public void setBaseK(boolean isV) {
            // baseK exists only after refreshPetGroup has built the owned card.
            if (baseK != null)
                baseK.setVisible(isV);
        }

        private void refreshPetGroup(int id) {
            if (petExampleEx != null)
                petExampleEx.clearChildren();
            // Selection frame, shown only on the selected pet.
            baseK = new MyImage(67, 640, 290, 4);
            if (MyData.gameData.getPetSelectId() != id)
                baseK.setVisible(false);
            MyImage base = new MyImage(79, 640, 296, 4);
            // The name marks this image as a card for groupParent's touchUp, which lets a tap on
            // it scroll to that card.
            base.setName("ex" + id);
            base.setTouchable(Touchable.enabled);
            MyImage petNameimg = new MyImage(petName[id], 960, 65, 2);
            MyImage head = new MyImage(petHead[id], 662, 230, 4);
            MyImage skill = new MyImage(petSkill[id], 627, 268, 0);

            // Loops the move animation at 0.7x speed with no blending between animations.
            pet = new SpineActor(MyUItools.petSpine_home[id]);
            pet.setPosition(460, 295);
            pet.setAnimation(0, State.move.toString(), true);
            pet.addStateListener(stateListener);
            pet.getAnimationState().setTimeScale(.7f);
            pet.setDefaultMix(0);
            pet.setScale(2.3f);
            petExampleEx.addActor(base);
            petExampleEx.addActor(baseK);
            petExampleEx.addActor(petNameimg);
            petExampleEx.addActor(head);
            petExampleEx.addActor(skill);
            petExampleEx.addActor(pet);

            // Second half of the flip started by the turn button. The card opens from scaleX 0,
            // where the intro panel ended, overshoots to 1.22, then settles at the distance scale
            // s after a short pulse, and cud finally clears isAction.
            if (isAction) {
                Action cud = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        isAction = false;
                        return true;
                    }
                });
                // The value is the card's distance from the screen centre, capped at 640; s = 1 -
                // 0.00035·distance runs from 1 at the centre to 0.776 at 640 px, the same as act.
                float scale = Math.min(Math.abs(groupParent.getX() + petExampleEx.getX()), 640);
                float s = -.00035f * scale + 1;
                petExampleEx.setScale(0, 1.2f);
                Action scale1 = Actions.scaleTo(1.22f, 1.22f, .18f);
                Action scale2 = Actions.scaleTo(s, s, .18f, Interpolation.swingOut);
                Action scale3 = Actions.scaleTo(.2f + s, .2f + s, .05f, Interpolation.sineIn);
                Action scale4 = Actions.scaleTo(s, s, .05f, Interpolation.sineOut);
                petExampleEx.addAction(Actions.sequence(scale1, scale2, scale3, scale4, cud));
            }
        }

        //增加翻页效果的背景
        public void addJFTopbg() {
            // Added to the outer panel, not to groupParent, so these overlays stay fixed on screen
            // while the strip scrolls.
            jfPetTop = new Group();
            GGroupEx ex = new GGroupEx() {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    float scale = Math.min(Math.abs(groupParent.getX() + petExampleEx.getX()), 640);
                    float s = (640f - scale) / 640f;
                    // s reaches 0 once the locked card is 640 px or more from the centre, which
                    // hides the particle layer.
                    if (s == 0) {
                        setVisible(false);
                    } else {
                        setVisible(true);
                    }
                }
            };
            MyParticleTools.getUIp(3).create(640, 360, ex);
            MyImage left = new MyImage(586, 0, 0, 0) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    setAlpha(getJfAlpha());
                }
            };
            MyImage right = new MyImage(586, 1280, 0, 2) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    setAlpha(getJfAlpha());
                }
            };
            // The same page-edge image is mirrored for the right side.
            right.setFlipX(true);
            jfPetTop.addActor(ex);
            jfPetTop.addActor(left);
            jfPetTop.addActor(right);
            ChongWuGroup.this.addActor(jfPetTop);
        }

        //翻页动画透明度
        public float getJfAlpha() {
            // Fades linearly with distance. For example, card x 780 with groupParent at -1100
            // gives |-320|, so alpha 0.5; 640 px or more gives 0.
            float scale = Math.min(Math.abs(groupParent.getX() + petExampleEx.getX()), 640);
            return (640f - scale) / 640f;
        }

        //未拥有宠物的介绍窗
        public void addJfGroup(int id) {
            if (jFPetGroup != null)
                jFPetGroup.clearChildren();
            int bgIndex = 611;
            MyImage base = new MyImage(608, 640, 316, 4);
            base.setTouchable(Touchable.enabled);
            // Tap-to-scroll for the locked panel, whose base has no name. As the touch bubbles,
            // this child listener runs before groupParent's touchUp clears isDragged, so a swipe
            // ending here is not taken as a tap.
            base.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!isDragged) {
                        addTouchMoveTo(event.getStageX());
                    }
                }
            });
            GClipGroup gClipGroup = new GClipGroup();
            gClipGroup.setClip(348, 110, 588, 330);
            // Two copies are placed a texture width apart. Each slides left by its width, then
            // jumps back, so the clipped window shows an endless scroll.
            for (int i = 0; i < 2; i++) {
                MyImage bg = new MyImage(bgIndex, 640, 302, 4);
                bg.setX(bg.getX() + bg.getTextureRegion().getRegionWidth() * i);
                bg.addAction(getLoopAction(-bg.getWidth(), 1.2f));
                gClipGroup.addActor(bg);
            }
            SpineActor pet = new SpineActor(46);
            pet.setPosition(530, 272);
            pet.setAnimation(0, "skill", true);
            pet.setScale(1.5f);
            MyImage roleNameimg = new MyImage(petName[id], 840, 70, 4);

            MyImgButton turn = new MyImgButton(107, 887, 215, "turn", 4);
            turn.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Set first so act stops resizing jFPetGroup during the flip.
                    isAction = true;
                    Action scale1 = Actions.scaleTo(1.22f, 1.22f, .18f);
                    // Squashes the intro panel edge-on (scaleX 0, scaleY 1.2), the pose that
                    // refreshPetGroup's flip starts from.
                    Action scale3 = Actions.scaleTo(0, 1.2f, .18f);
                    Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            // isAction is still true here, so refreshPetGroup plays the opening
                            // half of the flip before the intro panel is cleared.
                            refreshPetGroup(id);
                            if (jFPetGroup != null)
                                jFPetGroup.clearChildren();
                            return true;
                        }
                    });
                    jFPetGroup.addAction(Actions.sequence(scale1, scale3, change));
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    return true;
                }
            });
            jFPetGroup.addActor(gClipGroup);
            jFPetGroup.addActor(pet);
            jFPetGroup.addActor(base);
            jFPetGroup.addActor(roleNameimg);
            jFPetGroup.addActor(turn);
            addJFTopbg();
        }

        private Action getLoopAction(float offx, float time) {
            Action move = Actions.moveBy(offx, 0, time);
            Action reset = Actions.moveBy(-offx, 0, 0);
            // A repeat count of -1 repeats forever.
            return Actions.repeat(-1, Actions.sequence(move, reset));
        }

        /**
         * Keeps isComplete false while an animation plays, and true once it ends or completes a
         * loop.
         */
        AnimationState.AnimationStateAdapter stateListener = new AnimationState.AnimationStateAdapter() {
            @Override
            public void start(AnimationState.TrackEntry entry) {
                isComplete = false;
            }

            @Override
            public void end(AnimationState.TrackEntry entry) {
                isComplete = true;
            }

            @Override
            public void complete(AnimationState.TrackEntry entry) {
                isComplete = true;
            }
        };

        @Override
        public void act(float delta) {
            super.act(delta);
            // Each frame the card shrinks and darkens by its distance from the centre. At 320 px,
            // s = 0.888, which gives scale 0.888 and a 0.888 tint on each colour channel; this is
            // skipped during the flip.
            float scale = Math.min(Math.abs(groupParent.getX() + petExampleEx.getX()), 640);
            float s = -.00035f * scale + 1;
            if (!isAction) {
                petExampleEx.setScale(s);
                petExampleEx.setColor(s, s, s, 1);
                jFPetGroup.setScale(s);
                jFPetGroup.setColor(s, s, s, 1);
            }
        }
    }

    /**
     * Called by the close button after the saved offset is reset to 1.
     */
    public abstract void toLastScreen();

    /**
     * Called by the shop button after the scroll offset is saved.
     */
    public abstract void toShop();
}
