/*
 * Shows the end-of-level results screen and hands every exit from it to subclass hooks. The
 * constructor first merges this run's result from PlayData into the saved best values in MyData,
 * then init builds the actors in three layers: content, an effect layer that only hosts a timer,
 * and an overlay layer drawn on top. Number sprites and a rank progress bar poll shared flags on
 * every frame. A delayed action sets startNum about 1.3 s in, and counting starts only then. Spine
 * actors watch for their animation to finish and then switch to a loop, open a box, or add
 * buttons. Static PlayData flags such as isFXB, isSettlementOpenBox and boxNum decide which parts
 * exist. Navigation and box opening go through the abstract methods, so a subclass must implement
 * all of them.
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
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.hdms.Fxb;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;

/**
 * Subclasses decide what happens on each exit: toRank, toMain and toFxbRanking switch screens, and
 * toOpenBox and toOpenADBox open box rewards.
 */
public abstract class SettlementGroup extends GGroupEx {

    /**
     * Top layer, added last so it draws above everything else. It holds the unlock overlay, a
     * full-screen touch blocker and the next-rank buttons. The cancel button removes and clears
     * it.
     */
    private Group openGroup;
    /**
     * Stays false until the 1.3 s delayed action from showRankOpen runs. The gold total, the score
     * text and the progress bar do nothing until it is set.
     */
    private boolean startNum;
    /**
     * Holds no visible children. It only runs the delayed action that sets startNum, so that
     * action is kept apart from the other actors' actions.
     */
    private GGroupEx gEffectGroup;
    /**
     * The progress bar calls changeCard on every frame once it is full, and this flag lets the
     * unlock sequence run only on the first call.
     */
    public boolean isAddUnlockSpine;
    public MyImage nextRankCard;
    /**
     * Set in showRankOpen when this run's stars reach the next rank threshold. teachGetTaskReward
     * reads it, so showRankOpen has to run before that method.
     */
    private boolean isRankOpen;

    /**
     * Saved records are updated before init, so the actors built there, SpineTongji in particular,
     * compare against values that already include this run.
     */
    public SettlementGroup() {
        if (PlayData.isFXB) {
            // Both stored scores keep the larger of the stored value and this run's stars.
            MyData.hdmsdata.setScore(Math.max(PlayData.rankStar, MyData.hdmsdata.getScore()));
            MyData.hdmsdata.setFxbScore(Math.max(PlayData.rankStar, MyData.hdmsdata.getFxbScore()));
            MyData.hdmsdata.saveTime();
            // Keeps the smaller of the ranking derived from the new score and the stored ranking,
            // so the stored ranking number never goes up here.
            MyData.hdmsdata.setFxbRanking(Math.min(Fxb.getFxbRanking(MyData.hdmsdata.getFxbScore()), MyData.hdmsdata.getFxbRanking()));
            // Forces exactly one box in this mode, so init always adds a SpineBox using
            // getBoxPAK(0).
            PlayData.boxNum = 1;
        }else{
            MyData.gameData.setHighScore(Math.max(PlayData.rankStar, MyData.gameData.getHighScore()));
        }
        GRecord.writeRecord(1,MyData.teach);
        init();
    }

    /**
     * Adds the three layers in drawing order: content, then the effect host, then openGroup on
     * top. All content actors go into the local group.
     */
    public void init() {
        Group group = new Group();
        openGroup = new Group();
        gEffectGroup = new GGroupEx();
        addActor(group);
        addActor(gEffectGroup);
        addActor(openGroup);

        MyImage base = new MyImage(578);
        SpineTongji tongji = new SpineTongji(63);
        tongji.setPosition(640, 200);

        SpineRW rw = new SpineRW(MyUItools.roleSpine_card[MyData.gameData.getRoleSelectId()]);
        rw.setPosition(640, 650);
        // Copies rw's position once, at construction. If a second role is shown, it has to be
        // moved again together with rw.
        MyImage rwB = new MyImage(258, rw.getX(), rw.getY(), 4);

        // Calls runNum with this run's stars on every frame, with no startNum gate, unlike the
        // gold total below.
        GNumSprite star = new GNumSprite(269, 0, 0, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum(PlayData.rankStar);
            }
        };
        star.setPosition(640, 248);

        GNumSprite gold = new GNumSprite(252, 0, 0, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum(PlayData.rankGold);
            }
        };
        gold.setPosition(960, 570);
        MyImage goldBase = new MyImage(257, 980, 650, 4);
        goldBase.setScale(0.8f);
        MyImage gBase = new MyImage(243, 20f, 16f, 0);
        // Starts at the saved gold. Once startNum is set, it targets saved gold plus rankGold.
        // Nothing here adds the earned gold to the saved amount.
        GNumSprite g = new GNumSprite(253, (int) (MyData.gameData.getGold()), -3, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (startNum)
                    runNum((int) (MyData.gameData.getGold()) + PlayData.rankGold);
            }
        };
        g.setPosition(170, 50);

        group.addActor(base);
        group.addActor(tongji);
        group.addActor(star);
        // Earned gold and its backing image appear only when PlayData.isFXB is false. The
        // total-gold counter is always shown.
        if (!PlayData.isFXB){
            group.addActor(gold);
            group.addActor(goldBase);
        }
        group.addActor(gBase);
        group.addActor(g);
        // With a second role, the two cards sit 100 px either side of the centre at x 640 (540 and
        // 740). A trial role in Rank.syRoleID takes the second slot in place of the saved second
        // role.
        if (MyData.gameData.getRoleSecondId() != -1) {

            SpineRW rw2;
            if (Rank.syRoleID != -1)
                rw2 = new SpineRW(MyUItools.roleSpine_card[Rank.syRoleID]);
            else
                rw2 = new SpineRW(MyUItools.roleSpine_card[MyData.gameData.getRoleSecondId()]);
            rw.setPosition(540, 650);
            rwB.setPosition(rw.getX(), rw.getY());
            rw2.setPosition(740, 650);
            MyImage rw2B = new MyImage(258, rw2.getX(), rw2.getY(), 4);

            group.addActor(rw2B);
            group.addActor(rw2);
        }

        // boxNum counts from 1, while getBoxPAK takes a zero-based index: boxNum 1 uses index 0.
        // Each settlement built with a box also increments the daily box count.
        if (PlayData.boxNum > 0) {
            MyData.gameData.addTodayBoxNum();
            SpineBox box = new SpineBox(MyMap.getBoxPAK(PlayData.boxNum - 1));
            group.addActor(box);
        }
        // Added after the box so the first role card draws over it.
        group.addActor(rwB);
        group.addActor(rw);


        // These are built only once no box is waiting to open. While a box is pending, SpineBox
        // calls toOpenBox after its opening animation and none of these are added.
        if (PlayData.isSettlementOpenBox || PlayData.boxNum == 0) {
            showButton(group);
            showRankOpen(group);
            // This must run before changeCard() can fire (at least 1.3 s later), because
            // changeCard skips the unlock overlay when isPopSignIn is set.
            addSignIn();
            // Runs after showRankOpen so isRankOpen is already set when the task-reward hint is
            // decided.
            teachGetTaskReward();
            addShiYongLb();
            addFXBGoon(group);
        }

        // The extra ad box appears only when both conditions hold. addADmBox itself also skips
        // PlayData.isFXB.
        if (MyADTools.isNoAandBestirAd() && MyData.teach.isPlayGame3()) {
            addADmBox(group);
        }

    }

    /**
     * Set inside the rewarded-ad success callback and consumed in act on a later frame, so the box
     * opens from the normal act loop and not from inside the callback.
     */
    public boolean isADmBoxOpen;


    /**
     * Used only when PlayData.isFXB is set. A transparent full-screen actor above the content
     * takes any tap, plays a sound on press and calls toFxbRanking on release. It then removes
     * itself, so a second tap does nothing.
     */
    public void addFXBGoon(Group group) {
        if (PlayData.isFXB) {
            MyImage goon = new MyImage(414, 640, 700, 4);
            final Actor touchArea = new Actor();
            touchArea.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
            touchArea.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(17);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    toFxbRanking();
                    touchArea.remove();
                }
            });
            group.addActor(goon);
            group.addActor(touchArea);
        }
    }

    /**
     * The hint appears only if tasks are open, all task rewards can be collected, no rank unlock
     * is happening and PlayData.isFXB is false.
     */
    public void teachGetTaskReward() {
        if (MyData.teach.isTaskOpen() && MyUItools.isCanTaskAllGet() && !isRankOpen && !PlayData.isFXB)
            MyData.teach.teach(255, 100, 626, 0);
    }

    /**
     * Adds the trial-role panel to the top UI layer only when Rank.syRoleID holds a role, that is,
     * when it is not -1.
     */
    public void addShiYongLb() {
        if (Rank.syRoleID != -1) {
            GStage.addToUILayer(GUILayer.most, new JieSuanLB(Rank.syRoleID));
        }
    }

    /**
     * Set by either branch of addSignIn. changeCard checks it and then skips the whole unlock
     * overlay.
     */
    public boolean isPopSignIn;

    public void addSignIn() {
        // The sign-in popup opens only when fewer than 7 sign-in rewards have been taken and
        // today's reward is still open. Each analytics begin is followed at once by its
        // completion.
        if (MyData.teach.isPlayGame3() && MyData.gameData.getSignInRewardTimes() < 7 && !MyData.gameData.isTakeSignInReward()) {
            GMain.tkInterface.onBegin("教学:次日登录公告");
            GMain.tkInterface.onCompleted("教学:次日登录公告");
            GMain.tkInterface.onBegin("教学:每日奖励");
            GMain.tkInterface.onCompleted("教学:每日奖励");
            isPopSignIn = true;
            // Both popup hooks pass the signin type with id -1. One opens the ad version of the
            // box and the other the plain box.
            GStage.addToUILayer(GUILayer.map, new SignInGroup() {
                @Override
                public void toOpenSignInBox() {
                    SettlementGroup.this.toOpenADBox(OpenBoxGroup.BoxType.signin, -1);
                }

                @Override
                public void toOpenSignInReward() {
                    SettlementGroup.this.toOpenBox(OpenBoxGroup.BoxType.signin, -1);
                }
            });
        } else if (MyData.teach.isPlayGame3() && !MyData.teach.isShop()) {
            // With sign-in not due, the shop teaching step takes its place, using the same call
            // and arguments as teachGetTaskReward. It still sets isPopSignIn, which blocks the
            // unlock overlay.
            isPopSignIn = true;
            MyData.teach.teach(255, 100, 626, 0);
        }

    }


    /**
     * The box starts below the screen at y -64. After 2 s it swings up 500 px to y 436 in 0.4 s.
     * Only then does the final action add its tap area, so taps before it arrives do nothing.
     */
    public void addADmBox(Group group) {
        if (!PlayData.isFXB) {
            SpineActor box = new SpineActor(43);
            box.setPosition(1160, -64);
            box.setAnimation(0, State.animation.toString(), true);
            group.addActor(box);
            Action cud = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    Actor ac = new Actor();
                    // Fixed bounds in group coordinates, 1080 to 1246 across and 396 to 510 up,
                    // placed to cover the box where it ends. The area is added to group, not to
                    // the box.
                    ac.setBounds(1080, 396, 166, 114);
                    group.addActor(ac);
                    ac.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            return true;
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            MyUItools.TD_GuangGao("点击结算神秘礼包广告");
                            // Success only sets a flag that act reads. A failed ad is ignored, and
                            // a cancelled ad shows a hint.
                            MyADTools.showViodelAd(new ShowAdCallBack() {
                                @Override
                                public void success() {
                                    isADmBoxOpen = true;
                                }

                                @Override
                                public void fail() {
                                }

                                @Override
                                public void cancel() {
                                    MyADTools.hintADCancel();
                                }
                            }, 0);
                        }
                    });
                    return true;
                }
            });
            box.addAction(Actions.sequence(Actions.delay(2),
                    Actions.moveBy(0f, 500f, 0.4f, Interpolation.swingOut), cud));
        }

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The flag is cleared before the box opens, so one successful ad opens exactly one lv0
        // box. isSettlementOpenBox is set first so any box views built afterwards start in their
        // opened state.
        if (isADmBoxOpen) {
            isADmBoxOpen = false;
            PlayData.isSettlementOpenBox = true;
            MyUItools.td_box(OpenBoxGroup.BoxType.lv0, "过关结算神秘宝箱");
            toOpenADBox(OpenBoxGroup.BoxType.lv0, 1);
        }
    }

    /**
     * Only when PlayData.isFXB is false. Both buttons pop from scale 0.1 to full size in 0.3 s
     * around their centres. The main button goes to toMain, and the other continues toward toRank,
     * possibly through a trial offer.
     */
    public void showButton(Group group) {
        if (!PlayData.isFXB) {
            MyImgButton main = new MyImgButton(255, 100, 626, "main", 4);
            main.setOrigin(main.getWidth() / 2, main.getHeight() / 2);
            main.addAction(Actions.sequence(Actions.scaleTo(0.1f, 0.1f), Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)));
            main.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    toMain();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }
            });
            MyImgButton go = new MyImgButton(256, 1160, 636, "x", 4);
            go.setOrigin(go.getWidth() / 2, go.getHeight() / 2);
            go.addAction(Actions.sequence(Actions.scaleTo(0.1f, 0.1f), Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)));
            go.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Role 4 is the default trial. The branch below changes it only when role 4 is
                    // already owned, or at random.
                    int trialRoleId = 4;
                    // PlayData is reset first, so the isFXB test below reads the value after the
                    // reset.
                    PlayData.reset();
                    // syTimes is static and counts presses. From 0, presses 1 and 2 go straight to
                    // toRank. Press 3 makes it 3 and shows the trial offer. Press 4 makes it 4 and
                    // goes to toRank. After that it stays above 3 and no longer changes.
                    if (ShiYongBaoJingZhag.syTimes <= 3 && MyData.teach.isTaskOpen() && !PlayData.isFXB) {
                        ShiYongBaoJingZhag.syTimes++;
                        if (ShiYongBaoJingZhag.syTimes == 3) {
                            if (MyData.gameData.getRolePurchased()[4] && MyData.gameData.getRolePurchased()[9]) {
                                toRank();
                            } else {
                                // offer a trial of a role (4 or 9) that is not purchased yet
                                if (MyData.gameData.getRolePurchased()[4])
                                    trialRoleId = 9;
                                else if (MyData.gameData.getRolePurchased()[9])
                                    trialRoleId = 4;
                                else if (Math.random() <= 0.5)
                                    trialRoleId = 9;
                                // The trial panel's own toRank hook leads back to this screen's
                                // toRank, so closing the trial follows the same path as the direct
                                // case.
                                GStage.addToUILayer(GUILayer.top, new ShiYongBaoJingZhag(trialRoleId) {
                                    @Override
                                    public void toRank() {
                                        SettlementGroup.this.toRank();
                                    }
                                });
                            }
                        } else {
                            toRank();
                        }
                    } else {
                        toRank();
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(18);
                    return true;
                }
            });
            group.addActor(go);
            group.addActor(main);
        }
    }

    /**
     * Called with the signin type and id -1 from the sign-in popup, and with lv0 and id 1 after a
     * rewarded ad.
     */
    public abstract void toOpenADBox(OpenBoxGroup.BoxType type, int roleOrPetID);

    /**
     * Opening animation of the reward box. The listener keeps isComplete up to date: a start
     * clears it, and an end or a finished loop sets it. act polls this flag.
     */
    class SpineBox extends SpineActor {
        private String animationName;
        private boolean isComplete;
        AnimationState.AnimationStateAdapter stateListener = new AnimationState.AnimationStateAdapter() {
            @Override//动画开始时调用。
            public void start(AnimationState.TrackEntry entry) {
                isComplete = false;
            }

            @Override//动画结束后调用。
            public void end(AnimationState.TrackEntry entry) {
                isComplete = true;
            }

            @Override//动画一次循环结束后调用。
            public void complete(AnimationState.TrackEntry entry) {
                isComplete = true;
            }
        };

        public SpineBox(int id) {
            super(id);
            addStateListener(stateListener);
            setDefaultMix(0.0f);//动画差值


            // If a box was already opened this settlement, it starts in the small looping state at
            // its corner. Otherwise it plays openbox1 once, centred on the screen.
            if (PlayData.isSettlementOpenBox) {
                changeAnimation(State.openbox6.toString(), false);
                setScale(0.58f);
                setPosition(485, 486);
            } else {
                changeAnimation(State.openbox1.toString(), false);
                setPosition(640, 360);
            }
        }

        public String getAnimationName() {
            return animationName;
        }

        public void setAnimationName(String animationName) {
            this.animationName = animationName;
        }

        /**
         * Keeps the name alongside the Spine track because autoChangeAnimation decides by
         * comparing against it.
         */
        public void changeAnimation(String animationName, boolean isLoop) {
            setAnimation(0, animationName, isLoop);
            setAnimationName(animationName);
        }

        private void autoChangeAnimation() {
            // Once openbox1 has finished, it switches to looping openbox6. The name then no longer
            // matches, so toOpenBox fires only once.
            if (getAnimationName().equals(State.openbox1.toString()) && isComplete) {
                changeAnimation(State.openbox6.toString(), true);
                setScale(0.58f);
                setPosition(485, 486);

                int roleOrPetID = 0;
                OpenBoxGroup.BoxType type;
                // boxNum picks the box tier: 1 to lv0, 2 to lv1, 3 to lv2, 4 to lv3. Both 5 and
                // any other value give lv4, so boxNum 3 opens an lv2 box.
                switch (PlayData.boxNum) {
                    case 1:
                        type = OpenBoxGroup.BoxType.lv0;
                        break;
                    case 2:
                        type = OpenBoxGroup.BoxType.lv1;
                        break;
                    case 3:
                        type = OpenBoxGroup.BoxType.lv2;
                        break;
                    case 4:
                        type = OpenBoxGroup.BoxType.lv3;
                        break;
                    case 5:
                        type = OpenBoxGroup.BoxType.lv4;
                        break;
                    default:
                        type = OpenBoxGroup.BoxType.lv4;
                        break;
                }

                // Marked before toOpenBox, so any later SpineBox, SpineRW or SpineTongji starts in
                // its opened or looping state.
                PlayData.isSettlementOpenBox = true;
                // While role teaching is unfinished, the tier is replaced by a role box with id 1.
                if (!MyData.teach.isRole()) {
                    type = OpenBoxGroup.BoxType.role;
                    roleOrPetID = 1;
                }

                // The pet check runs after the role check, so if both hold the pet box wins. Pet 0
                // is also saved as the selected pet.
                if (MyData.teach.isPlayGame2() && !MyData.teach.isPet()) {
                    type = OpenBoxGroup.BoxType.pet;
                    roleOrPetID = 0;
                    MyData.gameData.setPetSelectId(roleOrPetID);
                }

                // Records whether this box came from a settlement with PlayData.isFXB set.
                PlayData.isFXBSettlementBox = PlayData.isFXB;

                toOpenBox(type, roleOrPetID);
            }
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            autoChangeAnimation();
        }
    }

    public abstract void toOpenBox(OpenBoxGroup.BoxType type, int roleOrPetID);

    /**
     * Plays tongji_victory once and then loops tongji_breath. If the box has already been opened,
     * it starts directly on the breathing loop.
     */
    class SpineRW extends SpineActor {
        private String animationName;
        private boolean isComplete;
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

        public SpineRW(int id) {
            super(id);
            addStateListener(stateListener);
            setDefaultMix(0.0f);

            // Non-looping victory is what lets the listener report completion for
            // autoChangeAnimation.
            if (PlayData.isSettlementOpenBox)
                changeAnimation(State.tongji_breath.toString(), true);
            else
                changeAnimation(State.tongji_victory.toString(), false);
        }

        public String getAnimationName() {
            return animationName;
        }

        public void setAnimationName(String animationName) {
            this.animationName = animationName;
        }

        public void changeAnimation(String animationName, boolean isLoop) {
            setAnimation(0, animationName, isLoop);
            setAnimationName(animationName);
        }

        private void autoChangeAnimation() {
            if (getAnimationName().equals(State.tongji_victory.toString()) && isComplete) {
                changeAnimation(State.tongji_breath.toString(), true);
            }
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            autoChangeAnimation();
        }
    }

    /**
     * The b variants are chosen when this run's stars reach the saved high score and that score is
     * non-zero. With a high score of 150, a run of 150 plays b and a run of 100 plays a. If both
     * are 0, a is used.
     */
    class SpineTongji extends SpineActor {
        private String animationName;
        private boolean isComplete;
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

        public SpineTongji(int id) {
            super(id);
            addStateListener(stateListener);
            setDefaultMix(0);

            if (PlayData.isSettlementOpenBox) {
                // Opened-box state loops the second animation at once. Otherwise the first plays
                // once and autoChangeAnimation moves to the loop.
                if (PlayData.rankStar >= MyData.gameData.getHighScore() && MyData.gameData.getHighScore() != 0)
                    changeAnimation(State.b2.toString(), true);
                else
                    changeAnimation(State.a2.toString(), true);
            } else {
                if (PlayData.rankStar >= MyData.gameData.getHighScore() && MyData.gameData.getHighScore() != 0)
                    changeAnimation(State.b1.toString(), false);
                else
                    changeAnimation(State.a1.toString(), false);
            }
        }

        public String getAnimationName() {
            return animationName;
        }

        public void setAnimationName(String animationName) {
            this.animationName = animationName;
        }

        public void changeAnimation(String animationName, boolean isLoop) {
            setAnimation(0, animationName, isLoop);
            setAnimationName(animationName);
        }

        private void autoChangeAnimation() {
            // Matches the stored name against the literals "1" and "3". A finished "1" moves to
            // looping a2, and a finished "3" moves to looping b2.
            if (getAnimationName().equals("1") && isComplete) {
                changeAnimation(State.a2.toString(), true);
            } else if (getAnimationName().equals("3") && isComplete) {
                changeAnimation(State.b2.toString(), true);
            }
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            autoChangeAnimation();
        }
    }

    /**
     * Rank-unlock animation. When it finishes, addToRankButton is called once, and isChange keeps
     * it from being called again while isComplete stays true.
     */
    class SpineUnlock extends SpineActor {
        private String animationName;
        private boolean isComplete;
        private boolean isChange;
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

        public SpineUnlock(int id) {
            super(id);
            setDefaultMix(0.0f);//动画差值
            changeAnimation(State.animation.toString(), false);
            addStateListener(stateListener);
        }

        public String getAnimationName() {
            return animationName;
        }

        public void setAnimationName(String animationName) {
            this.animationName = animationName;
        }

        public void changeAnimation(String animationName, boolean isLoop) {
            setAnimation(0, animationName, isLoop);
            setAnimationName(animationName);
        }

        private void autoChangeAnimation() {
            // All three conditions are needed because the animation does not loop and isComplete
            // stays true after it ends.
            if (getAnimationName().equals(State.animation.toString()) && isComplete && !isChange) {
                isChange = true;
                addToRankButton();
            }
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            autoChangeAnimation();
        }
    }

    public abstract void toCheckPoint();

    /**
     * Shown after the unlock animation. Both buttons fade in over 0.3 s. start goes to toRank
     * after resetting PlayData, and cancel closes the whole overlay layer.
     */
    public void addToRankButton() {
        MyImgButton start = new MyImgButton(246, 973, 588, "start", 0);
        start.setAlpha(0);
        MyImgButton cancel = new MyImgButton(515, 1225, 60, "x", 4);
        cancel.setAlpha(0);
        start.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.3f)));
        cancel.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.3f)));
        // The start button is left out when PlayData.isFXB is set, but its listener is still
        // attached below.
        if (!PlayData.isFXB)
            openGroup.addActor(start);
        // A cancel button appears only after the third-game teaching step. Before that, a pointing
        // hand slides in from x 1612 to 1112 and the overlay cannot be dismissed.
        if (MyData.teach.isPlayGame3()) {
            openGroup.addActor(cancel);
        } else {
            final SpineActor hand = new SpineActor(20);
            hand.setAnimation(0, State.animation.toString(), true);
            hand.setPosition(1612, 642);
            hand.addAction(Actions.moveBy(-500f, 0, 0.3f, Interpolation.swingOut));
            openGroup.addActor(hand);
        }
        start.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // PlayData is reset before toRank so the next level starts without this run's
                // values.
                PlayData.reset();
                toRank();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(18);
                return true;
            }
        });
        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The task-reward hint is offered again before closing, since it was held back
                // while isRankOpen was set.
                teachGetTaskReward();

                // Removing openGroup drops the dimming layer, the unlock animation and any touch
                // blocker in one step.
                openGroup.remove();
                openGroup.clear();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });
    }

    /**
     * Builds the rank-progress panel. next is the score needed to unlock the next rank. The bar
     * and the text count from the saved score toward the saved score plus this run's stars, capped
     * at next.
     */
    public void showRankOpen(Group group) {
        Group rp = new Group();
        MyImage scoreBase = new MyImage(548, 640, 675, 4);
        final int next;
        // Past the end of the table, the last threshold is reused. With 10 entries and rankOpen 9,
        // index 10 is out of range, so entry 9 is used.
        if (MyData.gameData.getRankOpen() + 1 >= MyUItools.OPENSCORE.length)
            next = MyUItools.OPENSCORE[MyUItools.OPENSCORE.length - 1];
        else
            next = MyUItools.OPENSCORE[MyData.gameData.getRankOpen() + 1];

        isRankOpen = MyData.gameData.getScore() + PlayData.rankStar >= next;
        // Shows the saved score capped at next until startNum is set, then targets saved score
        // plus stars, still capped. score2 draws "/next" at the same position.
        GNumSprite score = new GNumSprite(546, "" + Math.min(MyData.gameData.getScore(), next), "/", -3, 7) {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (startNum)
                    runNum("" + Math.min(MyData.gameData.getScore() + PlayData.rankStar, next));
            }
        };
        GNumSprite score2 = new GNumSprite(546, "/" + next, "/", -3, 1);
        score.setPosition(640, 668);
        score2.setPosition(640, 668);

        MyImage bar = new MyImage(547, 662, 668, 4) {
            float length = 0;

            @Override
            public void act(float delta) {
                super.act(delta);
                if (startNum) {
                    // Step per frame = max(1, 2 * sqrt(min(stars, next))), truncated. With 100
                    // stars and next 300, it grows by 20 a frame and arrives after 5 frames. With
                    // 0 stars the step is 1 and arrives on the first frame.
                    int times = (int) Math.max(1, Math.sqrt(Math.min(PlayData.rankStar, next)) * 2);
                    length += times;
                    if (length >= Math.min(PlayData.rankStar, next)) {
                        // On arrival, the clip width becomes min(score + stars, next) / next of
                        // the full width. With score 180, 100 stars and next 300, that is 280/300.
                        // While still growing, length replaces stars in the same formula.
                        setClipArea(MyAssetsTools.getRegion(547).getRegionX(), MyAssetsTools.getRegion(547).getRegionY() - getHeight(), Math.min(MyData.gameData.getScore() + PlayData.rankStar, next) / (float) next * getWidth(), getHeight());
                        if (MyData.gameData.getScore() + PlayData.rankStar >= next)
                            changeCard();
                    } else
                        setClipArea(MyAssetsTools.getRegion(547).getRegionX(), MyAssetsTools.getRegion(547).getRegionY() - getHeight(), Math.min(MyData.gameData.getScore() + length, next) / (float) next * getWidth(), getHeight());

                }
            }
        };
        // Before counting starts, the bar shows only the saved score's share of the threshold.
        bar.setClipArea(MyAssetsTools.getRegion(547).getRegionX(), MyAssetsTools.getRegion(547).getRegionY() - bar.getHeight(), Math.min(MyData.gameData.getScore(), next) / (float) next * bar.getWidth(), bar.getHeight());
        // The card index is clamped to 9, as in changeCard and addOpenRank, so a rankOpen of 9 or
        // more shows card 9.
        nextRankCard = new MyImage(MyUItools.nextRankCard[Math.min(MyData.gameData.getRankOpen() + 1, 9)], 830, 668, 4);
        GNumSprite addScore = new GNumSprite(259, "+" + PlayData.rankStar, "+", -3, 4);
        addScore.setPosition(600, 620);
        score.setPosition(640, 668);
        score2.setPosition(640, 668);

        // The "+stars" label stays hidden for 1 s, pops in over 0.3 s, then fades out over 4 s.
        addScore.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.delay(1), Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut), Actions.alpha(0, 4, Interpolation.pow2In)));

        rp.addActor(scoreBase);
        rp.addActor(bar);
        rp.addActor(score);
        rp.addActor(score2);
        rp.addActor(addScore);
        rp.addActor(nextRankCard);

        group.addActor(rp);

        // When the threshold is reached and shop teaching is done, a plain full-screen actor goes
        // into openGroup. Because openGroup draws on top, it takes the hits and the buttons
        // underneath cannot be pressed.
        if (MyData.gameData.getScore() + PlayData.rankStar >= next && MyData.teach.isShop()) {
            Actor actor = new Actor();
            actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
            openGroup.addActor(actor);
        }

        rp.setOrigin(640, 668);
        // The panel grows from nothing around its centre, starting 0.3 s in and taking 0.6 s.
        rp.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.delay(0.3f), Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut)));

        Action cud = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                startNum = true;
                return true;
            }
        });
        final Action action = Actions.sequence(Actions.delay(1.3f), cud);
        // Counting starts only if stars or gold were earned; with neither, startNum stays false
        // and all counters keep their starting values. The one action is added once, even when
        // both were earned.
        if (PlayData.rankStar > 0) {
            // Each kind of reward earned adds its own particle burst at the same point.
            MyParticleTools.getUIp(18).create(652, 360, group);
            gEffectGroup.addAction(action);
        }
        if (PlayData.rankGold > 0 && !PlayData.isFXB) {
            MyParticleTools.getUIp(17).create(652, 360, group);
            // getActor is null until the action has been added to an actor, which is how this
            // check avoids adding it twice.
            if (action.getActor() == null) gEffectGroup.addAction(action);
        }
    }

    /**
     * Runs at most once. If a sign-in or shop popup took over, the flag is still set, so the
     * overlay is skipped for good rather than postponed.
     */
    public void changeCard() {
        if (!isAddUnlockSpine) {
            isAddUnlockSpine = true;
            if (!isPopSignIn) {
                // The locked preview card is replaced by the unlocked rank card for the same
                // clamped index.
                nextRankCard.setTextureRegion(MyAssetsTools.getRegion(MyUItools.rankCard[Math.min(MyData.gameData.getRankOpen() + 1, 9)]));
                SpineUnlock unlock = new SpineUnlock(64);
                unlock.setPosition(640, 360);
                // A touchable dimming image that fades to 0.7 alpha and blocks taps to the content
                // below while the unlock plays.
                MyImage mengban = new MyImage(584);
                mengban.setTouchable(Touchable.enabled);
                mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));
                openGroup.addActor(mengban);
                openGroup.addActor(unlock);

                Action cud = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        addOpenRank();
                        return true;
                    }
                });

                // The rank image appears 0.6 s after the unlock animation starts. The buttons wait
                // for that animation to finish.
                openGroup.addAction(Actions.sequence(Actions.delay(0.6f), cud));
            }
        }
    }

    public void addOpenRank() {
        GSound.playSound(44);
        // Grows upward and downward from its centre, because only the Y scale starts at 0. It
        // reaches full size in 0.7 / 3, about 0.23 s.
        MyImage base = new MyImage(MyUItools.rankimg[Math.min(MyData.gameData.getRankOpen() + 1, 9)], 640, 296, 4);
        base.setOrigin(Align.center);
        base.setScaleY(0);
        Action scale = Actions.scaleTo(1, 1, 0.7f / 3f);
        base.addAction(Actions.sequence(scale));
        openGroup.addActor(base);
    }

    /**
     * Reached from the continue button, the trial-role panel and the unlock start button, each
     * time after PlayData.reset.
     */
    public abstract void toRank();

    public abstract void toMain();

    /**
     * Called once from the full-screen tap area, which is added only when PlayData.isFXB is set.
     */
    public abstract void toFxbRanking();
}
