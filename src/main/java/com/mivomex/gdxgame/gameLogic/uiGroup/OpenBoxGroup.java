/*
 * Runs a tap-driven chest opening. The constructor builds the chest, card and touch actors and
 * fills boxRewards, and each tap on the full-screen touch actor opens the chest once and reveals
 * the next reward in list order. boxTimes counts the openings left and also serves as the cursor
 * into boxRewards. isActionRun blocks taps until the current reveal ends; it is cleared when a
 * card animation finishes (refreshRewardUI) or when a role's or pet's entrance action finishes.
 * Rewards on the card path are applied through Reward.addReward as they appear, while a role or
 * pet not yet owned takes the full-screen path that sets its purchased flag instead. Once the
 * count reaches zero, the next tap hands control to the subclass through toLastScreen.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.data.game.Reward.rewardType;
import com.mivomex.gdxgame.gameLogic.map.MapSize;

import java.util.ArrayList;

/**
 * Subclasses supply toRank and toLastScreen, the two points where this group passes control
 * elsewhere.
 */
public abstract class OpenBoxGroup extends GGroupEx {
    /**
     * Static, so every instance shares it. getPetOrRoleRewardUI sets it to the revealed role's id
     * minus 10; until then it holds -1.
     */
    public static int newRoleID = -1;
    /**
     * Holds the display for the reward being shown; it is cleared before each new display, so only
     * one reward shows at a time.
     */
    private GGroupEx rewardUI;
    /**
     * Openings left. It is set to boxRewards.size() after each fill and drops by one on every tap
     * that passes the isActionRun guard, including the tap that calls toLastScreen.
     */
    public int boxTimes;
    /**
     * Read only for BoxType role and pet, where it goes to Reward.getRole or Reward.getPet.
     */
    private int roleOrPetID = -1;
    /**
     * True from an accepted tap until the reveal finishes. After the tap that calls toLastScreen
     * nothing clears it, so all later taps return early.
     */
    private boolean isActionRun = false;

    public int getBoxTimes() {
        return boxTimes;
    }

    public void setBoxTimes(int boxTimes) {
        this.boxTimes = boxTimes;
    }

    /**
     * roleOrPetID matters only for role and pet boxes.
     */
    public OpenBoxGroup(BoxType b, int roleOrPetID) {
        init(b, roleOrPetID);
    }

    /**
     * Shows one fixed reward, so boxTimes becomes 1. roleOrPetID stays -1, and addCoupon is not
     * run, so PlayData.isFXBSettlementBox is left as it is.
     */
    public OpenBoxGroup(BoxType b, Reward.rewardType reTp, int num) {
        initUI(b);
        boxRewards.clear();
        Reward reward = new Reward(reTp, num);
        boxRewards.add(reward);
        boxTimes = boxRewards.size();
    }

    public enum BoxType {lv0, lv1, lv2, lv3, lv4, role, pet, signin}

    public int getRoleOrPetID() {
        return roleOrPetID;
    }

    public void setRoleOrPetID(int roleOrPetID) {
        this.roleOrPetID = roleOrPetID;
    }

    /**
     * roleOrPetID is set before initBoxReward because the role and pet cases read it.
     */
    public void init(BoxType boxlv, int roleOrPetID) {
        initUI(boxlv);
        setRoleOrPetID(roleOrPetID);
        initBoxReward(boxlv);
    }

    public void initUI(BoxType boxlv) {
        MyImage d1 = new MyImage(577);
        MyImage d2 = new MyImage(580);
        MyImage d3 = new MyImage(581);
        MyImage d4 = new MyImage(582);
        d1.setTouchable(Touchable.enabled);
        d2.setTouchable(Touchable.enabled);
        d3.setTouchable(Touchable.enabled);
        d4.setTouchable(Touchable.enabled);
        d1.setPosition(150, 0);
        d2.setPosition(-50, 0);
        d3.setPosition(d1.getX() + d1.getWidth(), 0);
        d4.setPosition(d2.getX(), d1.getY() - d4.getHeight());
        // lv0 to lv4 map to packs 51 to 55. signin picks by SignInGroup.day: 1 gives 51, 2 gives
        // 53, 4 gives 54, 6 gives 55, any other day gives 51. role and pet use 51.
        int boxId;
        switch (boxlv) {
            case lv0:
                boxId = 51;
                break;
            case lv1:
                boxId = 52;
                break;
            case lv2:
                boxId = 53;
                break;
            case lv3:
                boxId = 54;
                break;
            case lv4:
                boxId = 55;
                break;
            case signin:
                switch (SignInGroup.day) {
                    case 1:
                        boxId = 51;
                        break;
                    case 2:
                        boxId = 53;
                        break;
                    case 4:
                        boxId = 54;
                        break;
                    case 6:
                        boxId = 55;
                        break;
                    default:
                        boxId = 51;
                        break;
                }
                break;
            default:
                boxId = 51;
                break;
        }
        BoxSpine box = new BoxSpine(boxId);
        box.setPosition(790, 360);
        Actor boxTouch = new Actor();
        // Spans x from -640 to 1920 and y from -360 to 1080. It is added after the chest and card,
        // so taps over that area reach it rather than them.
        boxTouch.setBounds(-640, -360, 2560, 1440);
        CardSpine cardSpine = new CardSpine();
        cardSpine.setPosition(790, 360);
        boxTouch.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The first tap slides the group 120 left and adds the counter. When that tap also
                // opens the chest, setStageSize (reached through refreshReUI) clears the group's
                // actions, so the final offset comes from the moveTo that CardSpine.begin or
                // refreshPetOrRoleRewardUI adds afterwards.
                if (isFirst) {
                    isFirst = false;
                    addAction(Actions.moveBy(-120, 0, 0.3f, Interpolation.pow3Out));
                    initBoxNum();
                }
                if (isActionRun) {
                    return;
                }
                isActionRun = true;
                // Hides the previous card while the chest opens; CardSpine.begin makes it visible
                // again.
                cardSpine.setVisible(false);
                // With 3 rewards, taps one and two use beginOpen (openbox3), tap three uses
                // lastOpen (openbox5), and tap four resets MapSize's Z and leaves through
                // toLastScreen.
                if (boxTimes > 1) {
                    box.beginOpen();
                    refreshReUI(cardSpine);
                } else if (boxTimes == 1) {
                    box.lastOpen();
                    refreshReUI(cardSpine);
                } else {
                    MapSize.resetZ();
                    toLastScreen();
                }
                // Decremented after refreshReUI, so refreshReUI's index size - boxTimes uses the
                // count from before the tap; CardSpine later reads size - boxTimes - 1 to reach
                // the same reward.
                boxTimes--;
            }
        });
        addActor(d1);
        addActor(d2);
        addActor(d3);
        addActor(d4);
        addActor(box);
        addActor(cardSpine);
        addActor(boxTouch);
        initRewardUI();
    }

    /**
     * Builds an overlay on the top UI layer: a touch blocker, a button that resets PlayData and
     * calls toRank, and a sliding Spine figure.
     */
    public void addTeachToRank() {
        Actor actor = new Actor();
        // This listener-less actor covers 3840×2160 around the screen, so taps that miss the
        // button and the figure stop here and never reach actors below.
        actor.setBounds(-1280, -720, 3840, 2160);
        // The button snaps to transparent, waits 0.8 s, then fades in over 0.3 s.
        MyImgButton btn2 = new MyImgButton(246, 640 + 639, 288 + 280, "start", 0);
        btn2.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.delay(0.8f),
                Actions.alpha(1, 0.3f)
        ));
        btn2.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // PlayData is reset before toRank hands control on.
                PlayData.reset();
                toRank();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(18);
                return true;
            }
        });
        SpineActor st = new SpineActor(20);
        st.setAnimation(0, State.animation.toString(), true);
        st.setPosition(1918, 288 + 334);
        // The figure stays transparent for 1.2 s, slides 500 left (1918 to 1418) while still
        // invisible, then fades in over 0.3 s.
        st.addAction(Actions.sequence(
                Actions.alpha(0f),
                Actions.delay(1.2f),
                Actions.moveBy(-500, 0, 0.3f, Interpolation.swingOut),
                Actions.alpha(1, 0.3f)
        ));
        GGroupEx g = new GGroupEx();
        g.addActor(actor);
        g.addActor(btn2);
        g.addActor(st);
        GStage.addToUILayer(GUILayer.top, g);
    }

    /**
     * Chest animation. act polls isComplete and moves each one-shot opening onto its looping hold
     * animation.
     */
    class BoxSpine extends SpineActor {

        /**
         * Written only by stateListener: start sets it false, end and complete set it true.
         */
        private Boolean isComplete;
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
        private String animationName = "";

        public BoxSpine(int pakId) {
            super(pakId);
            addStateListener(stateListener);
            // Starts the looping openbox2 idle, zooms the group to stage size 550, and fades the
            // chest in over 0.2 s.
            setAnimation(0, State.openbox2.toString(), true);
            OpenBoxGroup.this.setStageSize(550);
            addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.2f)));
            // Mix 0 means animations swap instantly with no crossfade.
            setDefaultMix(0);
        }

        public void beginOpen() {
            setAnimation(0, State.openbox3.toString(), false);//openbox3打开
            animationName = State.openbox3.toString();
        }

        public void lastOpen() {
            setAnimation(0, State.openbox5.toString(), false);//openbox5最后一次打开
            animationName = State.openbox5.toString();
        }

        public void openDelay() {
            setAnimation(0, State.openbox4.toString(), true);//openbox4 打开停留
            animationName = State.openbox4.toString();
        }

        public void openLastDelay() {
            setAnimation(0, State.openbox6.toString(), true);//openbox6 打开2次停留
            animationName = State.openbox6.toString();
        }

        /**
         * super.act advances the Spine state, which fires the listener events. A finished openbox3
         * then becomes a looping openbox4, and a finished openbox5 becomes a looping openbox6.
         * Because animationName changes at that point, each swap happens once per opening.
         */
        @Override
        public void act(float delta) {
            super.act(delta);
            if (animationName.equals(State.openbox3.toString())) {
                if (isComplete) {
                    openDelay();
                }
            }
            if (animationName.equals(State.openbox5.toString())) {
                if (isComplete) {
                    openLastDelay();
                }
            }
        }
    }

    /**
     * Role ids are offset by 10 into rolePurchased and pet ids by 100 into petPurchased. For
     * example, an id of 13 reads rolePurchased[3]. The result is true only when the entry is
     * unowned; every other reward type gives false.
     */
    public boolean isNewRoleOrPet(Reward r) {
        boolean b;
        switch (r.getReTp()) {
            case role1:
            case role2:
            case role3:
            case role4:
            case role5:
            case role6:
            case role7:
            case role8:
            case role9:
            case role10:
            case role11:
                b = !MyData.gameData.getRolePurchased()[r.getReTp().getID() - 10];
                break;
            case Pet1:
            case Pet2:
            case Pet3:
            case Pet4:
                b = !MyData.gameData.getPetPurchased()[r.getReTp().getID() - 100];
                break;
            default:
                b = false;
        }
        return b;
    }

    /**
     * The index is size - boxTimes: with 5 rewards, the first tap (boxTimes 5) reads index 0 and
     * the last (boxTimes 1) reads index 4. An unowned role or pet gets stage size 920 and the
     * full-screen show; anything else gets 720 and a card chosen by card type.
     */
    public void refreshReUI(CardSpine cardSpine) {
        Reward r = boxRewards.get(boxRewards.size() - boxTimes);
        if (isNewRoleOrPet(r)) {//宠物战士
            setStageSize(920);
            refreshPetOrRoleRewardUI(r);
        } else {
            setStageSize(720);
            cardSpine.begin(r.getReTp().getCardType());
        }
    }

    /**
     * Card animation from pack 21, hidden until begin is called.
     */
    class CardSpine extends SpineActor {

        private Boolean isComplete;
        private String animationName = "";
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

        public CardSpine() {
            super(21);
            addStateListener(stateListener);
            setDefaultMix(0);
            setVisible(false);
        }

        /**
         * Clears the previous reward display, moves the group to x -120 and shows the card. Card
         * types 0, 1 and 2 start card1_open, card2_open and card3_open; any other value starts no
         * new animation.
         */
        public void begin(int n) {
            rewardUI.clearChildren();//清理上次全动画
            OpenBoxGroup.this.addAction(Actions.moveTo(-120, 0, 0.3f, Interpolation.pow2Out));
            setVisible(true);
            switch (n) {
                case 0:
                    setAnimation(State.card1_open.toString(), false);
                    break;
                case 1:
                    setAnimation(State.card2_open.toString(), false);
                    break;
                case 2:
                    setAnimation(State.card3_open.toString(), false);
                    break;
            }
        }

        /**
         * Records the name so act can tell which open animation is playing.
         */
        public void setAnimation(String animationName, boolean b) {
            setAnimation(0, animationName, b);
            this.animationName = animationName;
        }

        /**
         * When an open animation completes, act switches to its looping stay animation and shows
         * the reward. The tap has already decremented boxTimes, hence the -1: with 5 rewards, the
         * first tap read index 0 at boxTimes 5, and here 5 - 4 - 1 is also 0. refreshRewardUI
         * clears isActionRun, which lets the next tap through.
         */
        @Override
        public void act(float delta) {
            super.act(delta);
            if (animationName.equals(State.card1_open.toString())) {
                if (isComplete) {
                    setAnimation(State.card1_stay.toString(), true);
                    refreshRewardUI(boxRewards.get(boxRewards.size() - boxTimes - 1));
                }
            }
            if (animationName.equals(State.card2_open.toString())) {
                if (isComplete) {
                    setAnimation(State.card2_stay.toString(), true);
                    refreshRewardUI(boxRewards.get(boxRewards.size() - boxTimes - 1));
                }
            }
            if (animationName.equals(State.card3_open.toString())) {
                if (isComplete) {
                    setAnimation(State.card3_stay.toString(), true);
                    refreshRewardUI(boxRewards.get(boxRewards.size() - boxTimes - 1));
                }
            }
        }
    }

    /**
     * Reveal order. It is filled by initBoxReward, initFirstBoxReward, initSignInReward, addCoupon
     * or the single-reward constructor.
     */
    private ArrayList<Reward> boxRewards = new ArrayList<>();

    public void initBoxReward(BoxType boxLv) {
        boxRewards.clear();
        // The slots fix the reveal order; null slots are skipped below. Fragment boxes use r1 to
        // r3 for roles, r4 for gold and r5 for diamonds. The role box uses r5 and the pet box uses
        // r6.
        Reward r1 = null, r2 = null, r3 = null, r4 = null, r5 = null, r6 = null;
        switch (boxLv) {
            case lv0:
                r1 = new Reward(Reward.getRoleReward(-1, 1), GTools.getRandom(1, 5));
                r2 = new Reward(rewardType.Gold, GTools.getRandom(100, 250));
                r3 = new Reward(rewardType.Diamond, GTools.getRandom(1, 4));
                break;
            case lv1:
                r1 = new Reward(Reward.getRoleReward(-1, 1), GTools.getRandom(2, 5));
                r2 = new Reward(rewardType.Gold, GTools.getRandom(100, 900));
                r3 = new Reward(rewardType.Diamond, GTools.getRandom(1, 10));
                break;
            case lv2:
                r1 = new Reward(Reward.getRoleReward(-1, 1), GTools.getRandom(1, 8));
                r2 = new Reward(Reward.getRoleReward(r1.getReTp().getID(), r1.getReTp().getID()), GTools.getRandom(1, 8));
                r3 = new Reward(Reward.getRoleReward(r1.getReTp().getID(), r2.getReTp().getID()), GTools.getRandom(1, 8));
                r4 = new Reward(rewardType.Gold, GTools.getRandom(3000, 6000));
                r5 = new Reward(rewardType.Diamond, GTools.getRandom(5, 15));
                break;
            case lv3:
                r1 = new Reward(Reward.getRoleReward(-1, 1), GTools.getRandom(3, 12));
                r2 = new Reward(Reward.getRoleReward(r1.getReTp().getID(), r1.getReTp().getID()), GTools.getRandom(3, 12));
                // lv3's third reward comes from getRoleReward or getHighRole with even odds; lv4
                // always uses getHighRole.
                if (Math.random() > 0.5) {
                    r3 = new Reward(Reward.getRoleReward(r1.getReTp().getID(), r2.getReTp().getID()), GTools.getRandom(3, 12));
                } else {
                    r3 = new Reward(Reward.getHighRole(), GTools.getRandom(3, 12));
                }
                r4 = new Reward(rewardType.Gold, GTools.getRandom(7000, 10000));
                r5 = new Reward(rewardType.Diamond, GTools.getRandom(15, 30));
                break;
            case lv4:
                r1 = new Reward(Reward.getRoleReward(-1, 1), GTools.getRandom(6, 14));
                r2 = new Reward(Reward.getRoleReward(r1.getReTp().getID(), r1.getReTp().getID()), GTools.getRandom(6, 14));
                r3 = new Reward(Reward.getHighRole(), GTools.getRandom(6, 14));
                r4 = new Reward(rewardType.Gold, GTools.getRandom(20000, 35000));
                r5 = new Reward(rewardType.Diamond, GTools.getRandom(25, 50));
                break;
            // initSignInReward fills boxRewards itself and leaves r1 to r6 null, so only addCoupon
            // and the boxTimes update below still apply. The clear at the top of this method runs
            // before it appends.
            case signin:
                initSignInReward();
                break;
            case role:
                r5 = new Reward(Reward.getRole(getRoleOrPetID()), 1);
                break;
            case pet:
                r6 = new Reward(Reward.getPet(getRoleOrPetID()), 1);
                break;
        }
        if (r1 != null)
            boxRewards.add(r1);
        // Math.random() > 0.96 gives about a 4% chance that a box with r2 (lv0 to lv4) swaps that
        // reward for one pet, but only when getPet(-1) returns a type.
        if (r2 != null) {
            if (Math.random() > 0.96) {
                rewardType p = Reward.getPet(-1);
                if (p != null) {
                    r2 = new Reward(p, 1);
                }
            }
            boxRewards.add(r2);
        }
        if (r3 != null)
            boxRewards.add(r3);
        if (r4 != null)
            boxRewards.add(r4);
        if (r5 != null)
            boxRewards.add(r5);
        if (r6 != null)
            boxRewards.add(r6);
        // addCoupon may replace the whole list, so boxTimes is taken afterwards to match the final
        // size.
        addCoupon();
        boxTimes = boxRewards.size();
    }

    /**
     * Acts only while PlayData.isFXBSettlementBox is set, and clears that flag first, so a second
     * call (as in a sign-in day that nests initBoxReward) changes nothing. The comparisons are
     * strict: rankStar 30000 lands in the 15000 tier. For example, 12000 yields one coupon plus
     * 1000 to 2000 gold, so two openings.
     */
    public void addCoupon() {
        if (PlayData.isFXBSettlementBox) {
            PlayData.isFXBSettlementBox = false;
            boxRewards.clear();
            if (PlayData.rankStar > 30000) {
                PlayData.fXBcoupon = 2;
                boxRewards.add(new Reward(rewardType.coupon, PlayData.fXBcoupon));
                boxRewards.add(new Reward(rewardType.Gold, GTools.getRandom(6000, 10000)));
            } else if (PlayData.rankStar > 15000) {
                PlayData.fXBcoupon = GTools.getRandom(1, 2);
                boxRewards.add(new Reward(rewardType.coupon, PlayData.fXBcoupon));
                boxRewards.add(new Reward(rewardType.Gold, GTools.getRandom(3000, 5000)));
            } else if (PlayData.rankStar > 10000) {
                PlayData.fXBcoupon = 1;
                boxRewards.add(new Reward(rewardType.coupon, 1));
                boxRewards.add(new Reward(rewardType.Gold, GTools.getRandom(1000, 2000)));
            } else if (PlayData.rankStar > 5000) {
                // In this tier fXBcoupon is written only when the coupon is granted; the lowest
                // tier never writes it.
                if (Math.random() > 0.5) {
                    PlayData.fXBcoupon = 1;
                    boxRewards.add(new Reward(rewardType.coupon, 1));
                }
                boxRewards.add(new Reward(rewardType.Gold, GTools.getRandom(100, 900)));
            } else {
                boxRewards.add(new Reward(rewardType.Gold, GTools.getRandom(100, 500)));
            }
        }
    }

    /**
     * Replaces any list already built with five fixed rewards and marks the first box as taken in
     * gameData. addCoupon is not run here.
     */
    public void initFirstBoxReward() {
        boxRewards.clear();
        MyData.gameData.setGetFirstBox(true);
        Reward r1 = new Reward(rewardType.role4, 10);
        Reward r2 = new Reward(rewardType.role2, 2);
        Reward r3 = new Reward(rewardType.role4, 10);
        Reward r4 = new Reward(rewardType.Gold, 3888);
        Reward r5 = new Reward(rewardType.Diamond, 15);
        boxRewards.add(r1);
        boxRewards.add(r2);
        boxRewards.add(r3);
        boxRewards.add(r4);
        boxRewards.add(r5);
        boxTimes = boxRewards.size();
    }

    /**
     * Stays true until the first tap, which adds the counter and the slide.
     */
    private boolean isFirst = true;

    /**
     * The anonymous GNumSprite reads boxTimes again every frame, so the counter follows each tap's
     * decrement with no explicit update. It is built only once, on the first tap.
     */
    public void initBoxNum() {
        GGroupEx boxNumEx = new GGroupEx();
        MyImage numBase = new MyImage(397, 410, 410, 4);
        GNumSprite boxNum = new GNumSprite(398, boxTimes, 0, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                setNum(boxTimes);
            }
        };
        boxNum.setPosition(410, 410);
        boxNumEx.addActor(numBase);
        boxNumEx.addActor(boxNum);
        addActor(boxNumEx);
    }

    /**
     * Picks rewards by SignInGroup.day without clearing the list. Days 0, 1, 3 and 5 append to it;
     * days 2, 4, 6 and any other day delegate to initBoxReward, which clears it. Gold and diamond
     * amounts are reported through MyUItools' Td_ calls under a label for each day.
     */
    public void initSignInReward() {
        switch (SignInGroup.day) {
            case 0:
                Reward r2 = new Reward(rewardType.Gold, 5000);
                boxRewards.add(r2);
                break;
            case 1:
                // Day 1 also sets a flag in gameData through setGetCaiHong along with its three
                // rewards.
                MyData.gameData.setGetCaiHong(true);
                Reward r4 = new Reward(rewardType.role3, 20);
                Reward r6 = new Reward(rewardType.Gold, GTools.getRandom(100, 250));
                Reward r5 = new Reward(rewardType.Diamond, GTools.getRandom(1, 4));
                MyUItools.Td_getGold("签到第二天", r6.getNum());
                MyUItools.Td_zs("签到第二天", r5.getNum());
                boxRewards.add(r4);
                boxRewards.add(r6);
                boxRewards.add(r5);
                break;
            case 2:
                // initBoxReward clears the list, adds its own rewards, runs addCoupon and sets
                // boxTimes. boxTimes is then set again below from the same list. Its gold and
                // diamonds come fourth and fifth, after the three fragments.
                initBoxReward(BoxType.lv2);
                MyUItools.Td_getGold("签到第三天", boxRewards.get(3).getNum());
                MyUItools.Td_zs("签到第三天", boxRewards.get(4).getNum());
                break;
            case 3:
                Reward r3 = new Reward(rewardType.Gold, 15000);
                boxRewards.add(r3);
                MyUItools.Td_getGold("签到第四天", 15000f);
                break;
            case 4:
                // lv3 also fills the r1 to r5 slots, so gold and diamonds sit at indices 3 and 4
                // here too; the same holds for lv4 on day 6.
                initBoxReward(BoxType.lv3);
                MyUItools.Td_getGold("签到第五天", boxRewards.get(3).getNum());
                MyUItools.Td_zs("签到第五天", boxRewards.get(4).getNum());
                break;
            case 5:
                Reward r1 = new Reward(rewardType.Gold, 20000);
                boxRewards.add(r1);
                MyUItools.Td_getGold("签到第六天", 20000f);
                break;
            case 6:
                initBoxReward(BoxType.lv4);
                MyUItools.Td_getGold("签到第七天", boxRewards.get(3).getNum());
                MyUItools.Td_zs("签到第七天", boxRewards.get(4).getNum());
                break;
            default:
                initBoxReward(BoxType.lv0);
                break;
        }
        // Runs for every day, so boxTimes matches whatever the chosen branch left in the list.
        boxTimes = boxRewards.size();
    }

    /**
     * rewardUI is added after boxTouch, so it draws above the touch layer. Particle effect 6 is
     * attached to this group at (640, 360).
     */
    public void initRewardUI() {
        rewardUI = new GGroupEx();
        addActor(rewardUI);
        MyParticleTools.getUIp(6).create(640, 360, this);
    }

    /**
     * Clearing isActionRun here is what lets the next tap through on the card path. getRewardUI
     * applies the reward as it builds the display.
     */
    public void refreshRewardUI(Reward r) {
        isActionRun = false;
        rewardUI.clearChildren();
        rewardUI.addActor(getRewardUI(r));
    }

    /**
     * The group shifts to x -190 for the wider display. isActionRun stays true until the entrance
     * action's final step clears it.
     */
    public void refreshPetOrRoleRewardUI(Reward r) {
        rewardUI.clearChildren();
        rewardUI.addActor(getPetOrRoleRewardUI(r));
        addAction(Actions.moveTo(-190, 0, 0.3f, Interpolation.pow2Out));
    }

    /**
     * Builds the show and then marks the type as owned, so if the same role or pet appears again
     * later in the list, isNewRoleOrPet returns false and it takes the card path. This path never
     * calls addReward; ownership comes from the purchased flag. It also sets the matching teach
     * flags.
     */
    public GGroupEx getPetOrRoleRewardUI(Reward r) {
        GGroupEx group = null;
        switch (r.getReTp()) {
            case role1:
            case role2:
            case role3:
            case role4:
            case role5:
            case role6:
            case role7:
            case role8:
            case role9:
            case role10:
            case role11:
                group = getRoleBoxOpenShow(r);
                MyData.gameData.getRolePurchased()[r.getReTp().getID() - 10] = true;
                newRoleID = r.getReTp().getID() - 10;
                if (!MyData.teach.isPlayGame1()) {
                    MyData.teach.setPlayGame1(true);
                }
                if (!MyData.teach.isRole()) {
                    MyData.teach.setRole(true);
                }
                break;
            // Only Pet1 plays sound 24, then falls through to the shared pet handling. Reward
            // types outside these cases return null.
            case Pet1:
                GSound.playSound(24);
            case Pet2:
            case Pet3:
            case Pet4:
                group = getPetBoxOpenShow(r);
                MyData.gameData.getPetPurchased()[r.getReTp().getID() - 100] = true;
                if (!MyData.teach.isPet()) {
                    MyData.teach.setPet(true);
                }
                break;
        }
        return group;
    }

    /**
     * addReward runs first so the gameData totals read by the displays below already include this
     * reward. Types other than roles, gold, diamonds and coupons (pets, for instance) get a null
     * group.
     */
    public GGroupEx getRewardUI(Reward r) {
        r.addReward();
        GGroupEx group = null;
        switch (r.getReTp()) {
            case role1:
            case role2:
            case role3:
            case role4:
            case role5:
            case role6:
            case role7:
            case role8:
            case role9:
            case role10:
            case role11:
                group = getRoleFragBoxOpenShow(r);
                break;
            case Gold:
            case Diamond:
            case coupon:
                group = getGDexBoxOpenShow(r);
                break;
        }
        return group;
    }

    /**
     * Each counter starts at the current total minus the reward and runs each frame toward the
     * current total: with 1000 gold after a +250 reward, it counts up from 750 to 1000. The else
     * branch covers every type that is not gold or diamond.
     */
    public GGroupEx getGDexBoxOpenShow(Reward r) {
        GGroupEx g = new GGroupEx();
        MyImage thing;
        GNumSprite numSprite;
        MyImage barBase;
        GNumSprite barnum;
        if (r.getReTp() == rewardType.Gold) {
            thing = new MyImage(412, 945, 380, 4);
            numSprite = new GNumSprite(407, "+" + r.getNum(), "+", -5, 1);
            barBase = new MyImage(243, 955, 616, 4);
            barnum = new GNumSprite(253, (int) (MyData.gameData.getGold() - r.getNum()), -3, (byte) 4) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    runNum((int) MyData.gameData.getGold());
                }
            };
            GSound.playSound(15);
        } else if (r.getReTp() == rewardType.Diamond) {
            thing = new MyImage(413, 945, 380, 4);
            numSprite = new GNumSprite(407, "+" + r.getNum(), "+", -5, 1);
            barBase = new MyImage(244, 955, 616, 4);
            barnum = new GNumSprite(253, (int) (MyData.gameData.getDiamond() - r.getNum()), -3, (byte) 4) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    runNum((int) MyData.gameData.getDiamond());
                }
            };
            GSound.playSound(14);
        } else {
            thing = new MyImage(199, 945, 380, 4);
            numSprite = new GNumSprite(407, "+" + r.getNum(), "+", -5, 1);
            barBase = new MyImage(244, 955, 616, 4);
            barnum = new GNumSprite(253, MyData.hdmsdata.getCoupon() - r.getNum(), -3, (byte) 4) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    runNum(MyData.hdmsdata.getCoupon());
                }
            };
            GSound.playSound(16);
        }
        numSprite.setPosition(1020, 500);
        barBase.setOrigin(barBase.getWidth() / 2, barBase.getHeight() / 2);
        barnum.setPosition(975, 618);
        // barnum's origin is set from barBase's size, not from its own.
        barnum.setOrigin(barBase.getWidth() / 2, barBase.getHeight() / 2);
        g.addActor(thing);
        g.addActor(barBase);
        g.addActor(numSprite);
        g.addActor(barnum);
        return g;
    }

    /**
     * Roles are indexed by id minus 10 into the MyUItools tables and the gameData arrays. Since
     * addReward has already run, the fragment count includes the new fragments.
     */
    public GGroupEx getRoleFragBoxOpenShow(Reward r) {
        GSound.playSound(16);
        GGroupEx group = new GGroupEx();
        MyImage title = new MyImage(399, 940, 133, 4);
        title.setOrigin(Align.center);
        title.setScale(0.7f);
        MyImage name = new MyImage(MyUItools.roleTileName[r.getReTp().getID() - 10], 940, 118, 4);
        SpineActor role = new SpineActor(MyUItools.roleSpine_card[r.getReTp().getID() - 10]);
        role.setPosition(950, 500);
        role.setAnimation(0, State.breath.toString(), true);
        role.setDefaultMix(0);
        GNumSprite numSprite = new GNumSprite(407, "+" + r.getNum(), "+", -5, 1);
        numSprite.setPosition(1060, 500);
        MyImage barBase = new MyImage(410, 940, 616, 4);
        MyImage bar = new MyImage(411, 940, 616, 4);
        // The clip width is min(1, frags / cost at the current level) × bar width; the float cast
        // keeps the division fractional. For example, 6 of 10 shows 60%, and 12 of 10 is capped at
        // the full bar.
        bar.setClipArea(MyAssetsTools.getRegion(411).getRegionX(),
                MyAssetsTools.getRegion(411).getRegionY() - bar.getHeight(),
                Math.min(1f, (float) MyData.gameData.getRoleFrag()[r.getReTp().getID() - 10] / MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[r.getReTp().getID() - 10]]) * bar.getWidth(),
                bar.getHeight());
        GNumSprite fragNum = new GNumSprite(409, MyData.gameData.getRoleFrag()[r.getReTp().getID() - 10] + "/" + MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[r.getReTp().getID() - 10]], "/", -2, 4);
        fragNum.setPosition(940, 616);
        MyImage up = new MyImage(408, 940 + 190, 616, 4);
        GEffectGroup gE = new GEffectGroup();
        group.addActor(title);
        group.addActor(name);
        group.addActor(role);
        group.addActor(numSprite);
        group.addActor(barBase);
        group.addActor(bar);
        // The upgrade marker appears only when frags reach the cost, the same point where the bar
        // fills.
        if (MyData.gameData.getRoleFrag()[r.getReTp().getID() - 10] >= MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[r.getReTp().getID() - 10]]) {
            group.addActor(up);
        }
        group.addActor(fragNum);
        group.addActor(gE);
        // Card type 0 uses particle 7; types 1 and 2 use particle 8; other types add no particle.
        switch (r.getReTp().getCardType()) {
            case 0:
                MyParticleTools.getUIp(7).create(940 + 3, 384, gE);
                break;
            case 1:
            case 2:
                MyParticleTools.getUIp(8).create(940 + 3, 384, gE);
                break;
        }
        return group;
    }

    public GGroupEx getRoleBoxOpenShow(Reward r) {
        // Eleven entries, indexed by id minus 10, one for each role case handled above.
        int[] tellNames = {415, 416, 417, 418, 419, 428, 429, 430, 431, 432, 437};

        GGroupEx group = new GGroupEx();
        MyImage d1 = new MyImage(399, 990, -83, 4);
        MyImage d2 = new MyImage(421, 990, -98, 4);
        MyImage d12 = new MyImage(585, -50, -200, 0);//背景
        d12.setOrigin(0, 0);
        // The y scale is 920/720, the ratio between the stage size this path sets and the 720 used
        // for cards.
        d12.setScale(1.46875f, 920f / 720f);

        d1.setOrigin(Align.center);
        d2.setOrigin(Align.center);
        MyUItools.playRoleSound(r.getReTp().getID() - 10);
        SpineActor d10 = new SpineActor(MyUItools.roleSpine_home[r.getReTp().getID() - 10]);
        d10.setPosition(540, 520);
        d10.setOrigin(230, 460);
        d10.setScale(0.1f);
        d10.setAnimation(0, State.animation.toString(), true);
        d10.setDefaultMix(0);
        // The figure grows from scale 0.1 to 1.2 over 0.6 s. Meanwhile it moves 450 right over 0.5
        // s, dipping 500 down and rising 580, so it ends at (990, 600) from (540, 520). a3 runs
        // after the longer 0.6 s branch.
        Action a1 = Actions.scaleTo(1.2f, 1.2f, 0.6f, Interpolation.pow2In);
        Action a21 = Actions.moveBy(450, 0, 0.5f);
        Action a22 = Actions.moveBy(0, -500, 0.25f, Interpolation.sineOut);
        Action a23 = Actions.moveBy(0, 580, 0.25f, Interpolation.sineIn);
        Action a2 = Actions.parallel(a21, Actions.sequence(a22, a23));
        // On the role and pet paths, this is the only place isActionRun is cleared, so taps stay
        // blocked until the entrance animation ends.
        Action a3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                isActionRun = false;
                return true;
            }
        });
        d10.addAction(Actions.sequence(Actions.parallel(a1, a2), a3));
        MyImage d3 = new MyImage(420, 990, 616, 4);
        MyImage d4 = new MyImage(422, 1390, 216, 4);
        MyImage d9 = new MyImage(tellNames[r.getReTp().getID() - 10], 1390, 180, 4);
        MyImage d5 = new MyImage(MyUItools.roleTileName[r.getReTp().getID() - 10], 990, 25, 4);
        d5.setOrigin(Align.center);
        d5.setScale(1.4f);
        GEffectGroup gE = new GEffectGroup();
        group.addActor(gE);
        group.addActor(d1);
        group.addActor(d2);
        group.addActor(d3);
        group.addActor(d10);
        group.addActor(d4);
        group.addActor(d9);
        group.addActor(d5);
        group.addActor(d12);
        MyParticleTools.getUIp(4).create(920 - 5, 420 - 60, gE);
        MyParticleTools.getUIp(5).create(1000, 200, gE);
        return group;
    }

    public GGroupEx getPetBoxOpenShow(Reward r) {
        // Both tables have four entries, indexed by id minus 100.
        int[] tellNames = {433, 434, 435, 436};
        int[] titleNames = {83, 85, 84, 82};

        GGroupEx group = new GGroupEx();
        MyImage d1 = new MyImage(399, 990, -83, 4);
        MyImage d2 = new MyImage(421, 990, -98, 4);

        d1.setOrigin(Align.center);
        d2.setOrigin(Align.center);
        SpineActor d10 = new SpineActor(MyUItools.petSpine_home[r.getReTp().getID() - 100]);
        d10.setPosition(520, 300);
        // Pets at index 2 and 3 start at (560, 350) instead of (520, 300).
        if (r.getReTp().getID() - 100 == 2 || r.getReTp().getID() - 100 == 3)
            d10.setPosition(560, 350);
        d10.setAnimation(0, State.move.toString(), true);
        d10.setDefaultMix(0);
        // The move cycle plays at 70% speed. The figure grows from scale 3 to 5.2, and its path
        // matches the role entrance.
        d10.getAnimationState().setTimeScale(0.7f);
        d10.setScale(3f);
        Action a1 = Actions.scaleTo(5.2f, 5.2f, 0.6f, Interpolation.pow2In);
        Action a21 = Actions.moveBy(450, 0, 0.5f);
        Action a22 = Actions.moveBy(0, -500, 0.25f, Interpolation.sineOut);
        Action a23 = Actions.moveBy(0, 580, 0.25f, Interpolation.sineIn);
        Action a2 = Actions.parallel(a21, Actions.sequence(a22, a23));
        Action a3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                isActionRun = false;
                return true;
            }
        });
        d10.addAction(Actions.sequence(Actions.parallel(a1, a2), a3));

        MyImage d3 = new MyImage(420, 990, 616, 4);
        MyImage d4 = new MyImage(422, 1390, 216, 4);
        MyImage d5 = new MyImage(titleNames[r.getReTp().getID() - 100], 990, 70, 4);
        MyImage d6 = new MyImage(tellNames[r.getReTp().getID() - 100], 1390, 180, 4);
        GEffectGroup gE = new GEffectGroup();
        group.addActor(gE);
        group.addActor(d1);
        group.addActor(d2);
        group.addActor(d3);
        group.addActor(d10);
        group.addActor(d4);
        group.addActor(d6);
        group.addActor(d5);
        MyParticleTools.getUIp(4).create(920 - 5, 420 - 60, gE);
        MyParticleTools.getUIp(5).create(1000, 200, gE);
        return group;
    }

    /**
     * clearActions drops any queued moves or fades on the group, and setAlpha(1) restores full
     * opacity in case a fade was cut short. Sizes passed in are 550 when the chest is built, 720
     * for cards and 920 for role or pet shows.
     */
    public void setStageSize(float size) {
        clearActions();
        setAlpha(1);
        MapSize.initUITS(size);
        addAction(MapSize.getUISizeAction(size));
    }

    /**
     * Called from the teach button after PlayData.reset.
     */
    public abstract void toRank();

    /**
     * Called on the tap after the last reward, right after MapSize.resetZ.
     */
    public abstract void toLastScreen();
}
