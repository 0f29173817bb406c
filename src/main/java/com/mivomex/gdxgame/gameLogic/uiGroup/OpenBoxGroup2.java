/*
 * Runs the box-opening screen: it picks a list of rewards, lays out one slot per reward, and shows
 * a box that the player taps to open. The constructor fills boxRewards first. initXY then picks
 * slot positions and card scale from the reward count, and initUI builds the actors, so that order
 * must hold. A tap starts BoxSpine's open animation, and when it completes refreshRewardUI grants
 * each reward and builds its display: a flipping CardSpine for fragments, gold and diamonds, or a
 * spinning reveal for a new role or pet. Each finished reveal calls addToScreen, whose catch-all
 * touch area hands control to the subclass's toLastScreen.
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
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.map.MapSize;

import java.util.ArrayList;

/**
 * 打开宝箱的全显示到某个区域，
 * Box ，box奖励UI ， 可翻转的牌
 */
public abstract  class OpenBoxGroup2 extends Group {
    /**
     * Static, so it is shared by every instance; together with the saved first-box flag it decides
     * whether the constructor hands out the fixed first-box rewards.
     */
    public static boolean buyFirstBox = false;
    /** 角色或宠物ID  */
    private int roleOrPetID = -1;
    /**
     * Holds one display group per reward; refreshRewardUI rebuilds its children after the box
     * opens.
     */
    private Group rewardUI;
    /**
     * Rewards in display order; index i here matches cardSpine[i] and xy[i].
     */
    private ArrayList<Reward> boxRewards = new ArrayList<>();
    /**
     * Set on the first tap so later taps do not restart the opening.
     */
    private boolean isActionRun = false;


    /**  宝箱打开奖励数量   */
    public int boxTimes;
    /** 各奖励数量所对应位置坐标  */
    public float[][] xy;
    /**
     * Slot centers for each reward count, one row per reward; initXY picks one of these arrays as
     * xy. A single reward sits at (640, 360).
     */
    public float[][] xy1 = {{640, 360}};
    public float[][] xy3 = {{240, 350}, {640, 350}, {1040, 350}};
    public float[][] xy4 = {{610, 214}, {920, 355}, {625, 537}, {300, 380}};
    public float[][] xy5 = {{630, 230}, {1070, 322}, {200, 320}, {480, 560}, {810, 560}};
    /** 各奖励卡牌缩放值  */
    public float scale;
    /**
     * Card scales matching xy1, xy3, xy4 and xy5: the more slots, the smaller the cards.
     */
    public final float SCALE1 = 0.8f;
    public final float SCALE3 = 0.7f;
    public final float SCALE4 = 0.6f;
    public final float SCALE5 = 0.5f;

    /**
     * One card per reward, created hidden in initUI and started by getRewardUI.
     */
    private CardSpine[] cardSpine;
    /**
     * Set by a CardSpine when its open animation completes; act consumes it.
     */
    public boolean canTurn;

    @Override
    public void act(float delta) {
        super.act(delta);


        // super.act runs the children first, so a card that finishes opening in this frame is seen
        // here in the same frame. Cards finishing in the same frame share one addToScreen call.
        if (canTurn) {
            canTurn = false;
            addToScreen();
        }

    }





    public int getBoxTimes() {
        return boxTimes;
    }

    public void setBoxTimes(int boxTimes) {
        this.boxTimes = boxTimes;
    }

    /**
     * Reward choice must come before initXY, which reads boxTimes, and initXY must come before
     * initUI, which reads xy and scale.
     */
    public OpenBoxGroup2(OpenBoxGroup.BoxType type, int roleOrPetID) {
        setRoleOrPetID(roleOrPetID);

        // The fixed first-box rewards are used only when buyFirstBox is set and the saved game has
        // not yet received them; initFirstBoxReward then marks them received.
        if (!MyData.gameData.isGetFirstBox() && buyFirstBox) {
            initFirstBoxReward();
        } else {
            initBoxReward(type);
        }
        initXY();

        initUI(type);
    }



    /**
     * Shows one given reward, so boxTimes is 1 and the layout is xy1 with SCALE1; roleOrPetID
     * keeps -1.
     */
    public OpenBoxGroup2(OpenBoxGroup.BoxType type, Reward.rewardType re, int num) {
        boxRewards.clear();

        boxRewards.add(new Reward(re, num));
        boxTimes = boxRewards.size();
        initXY();
        initUI(type);
    }


    public int getRoleOrPetID() {
        return roleOrPetID;
    }

    public void setRoleOrPetID(int roleOrPetID) {
        this.roleOrPetID = roleOrPetID;
    }

    /**
     * Saves the first-box flag as received before filling the list, then loads five fixed rewards,
     * which gives the five-slot layout.
     */
    public void initFirstBoxReward() {
        boxRewards.clear();
        MyData.gameData.setGetFirstBox(true);
        Reward re1 = new Reward(Reward.rewardType.role4, 10);
        Reward re2 = new Reward(Reward.rewardType.role2, 2);
        Reward re3 = new Reward(Reward.rewardType.role4, 10);
        Reward re4 = new Reward(Reward.rewardType.Gold, 3888);
        Reward re5 = new Reward(Reward.rewardType.Diamond, 15);
        boxRewards.add(re1);
        boxRewards.add(re2);
        boxRewards.add(re3);
        boxRewards.add(re4);
        boxRewards.add(re5);
        boxTimes = boxRewards.size();
    }

    /** 初始化随机奖励   */
    public void initBoxReward(OpenBoxGroup.BoxType type) {
        // Builds up to six rewards into re1 to re6 and adds the non-null ones in that order, so
        // slot order follows the variable number rather than the case order. For example, lv0
        // gives gold, then a role fragment, then diamonds.
        boxRewards.clear();

        Reward re1 = null, re2 = null, re3 = null, re4 = null, re5 = null, re6 = null;

        switch (type) {
            case role:

                // Role and pet boxes give one piece of the character picked by roleOrPetID, so
                // they use the single-slot layout.
                re5 = new Reward(Reward.getRole(getRoleOrPetID()), 1);
                break;
            case pet:
                re6 = new Reward(Reward.getPet(getRoleOrPetID()), 1);

                break;
            case lv0:

                re2 = (new Reward(Reward.getRoleReward(-1, -1), GTools.getRandom(1, 5)));

                re1 = new Reward(Reward.rewardType.Gold, GTools.getRandom(100, 250));

                re3 = new Reward(Reward.rewardType.Diamond, GTools.getRandom(1, 4));

                break;
            case lv1:
                //青铜宝箱
                re2 = (new Reward(Reward.getRoleReward(-1, -1), GTools.getRandom(2, 5)));

                re1 = new Reward(Reward.rewardType.Gold, GTools.getRandom(100, 900));

                re3 = new Reward(Reward.rewardType.Diamond, GTools.getRandom(1, 10));
                break;
            case lv2:

                //白银宝箱
                re1 = (new Reward(Reward.getRoleReward(-1, -1), GTools.getRandom(1, 8)));
                // Each later fragment pick passes the IDs of the earlier picks to
                // Reward.getRoleReward: re2 passes re1's ID twice, and re3 passes re1's and re2's.
                re2 = (new Reward(Reward.getRoleReward(re1.getReTp().getID(), re1.getReTp().getID()), GTools.getRandom(1, 8)));
                re3 = (new Reward(Reward.getRoleReward(re1.getReTp().getID(), re2.getReTp().getID()), GTools.getRandom(1, 8)));
                re4 = new Reward(Reward.rewardType.Gold, GTools.getRandom(3000, 6000));
                re5 = new Reward(Reward.rewardType.Diamond, GTools.getRandom(5, 15));
                break;
            case lv3:
                //黄金宝箱
                if (Math.random() > 0.5) {
                    re1 = (new Reward(Reward.getRoleReward(-1, -1), GTools.getRandom(3, 12)));
                    re2 = (new Reward(Reward.getRoleReward(re1.getReTp().getID(), re1.getReTp().getID()), GTools.getRandom(3, 12)));
                    re3 = (new Reward(Reward.getRoleReward(re1.getReTp().getID(), re2.getReTp().getID()), GTools.getRandom(3, 12)));

                } else {
                    re1 = (new Reward(Reward.getHighRole(), GTools.getRandom(3, 12)));
                    re2 = (new Reward(Reward.getRoleReward(-1, -1), GTools.getRandom(3, 12)));
                    re3 = (new Reward(Reward.getRoleReward(re2.getReTp().getID(), re2.getReTp().getID()), GTools.getRandom(3, 12)));

                }
                re4 = new Reward(Reward.rewardType.Gold, GTools.getRandom(7000, 10000));

                re5 = new Reward(Reward.rewardType.Diamond, GTools.getRandom(15, 30));

                break;
            case lv4:
                //钻石宝箱
                re1 = (new Reward(Reward.getHighRole(), GTools.getRandom(6, 14)));
                re2 = (new Reward(Reward.getRoleReward(-1, -1), GTools.getRandom(6, 14)));
                re3 = (new Reward(Reward.getRoleReward(re2.getReTp().getID(), re2.getReTp().getID()), GTools.getRandom(6, 14)));
                re4 = (new Reward(Reward.rewardType.Gold, GTools.getRandom(20000, 35000)));
                re5 = (new Reward(Reward.rewardType.Diamond, GTools.getRandom(25, 50)));

                break;

            case signin:
                // For sign-in, initSignInReward fills boxRewards itself. re1 to re6 stay null
                // here, and boxTimes is recomputed from the list below.
                initSignInReward();
                break;

        }

        // Adding in re1 to re6 order keeps gold and diamonds at indices 3 and 4 for lv2 to lv4,
        // which initSignInReward relies on.
        if (re1 != null) boxRewards.add(re1);
        if (re2 != null) {

            // Gives roughly a 5% chance to swap the second reward for one pet, kept only when
            // Reward.getPet(-1) returns a type. The swap stays at index 1, so indices 3 and 4 are
            // unaffected. It applies only where re2 was set, so role and pet boxes never get it,
            // while sign-in days that reuse lv boxes get it inside the nested call.
            if (Math.random() > 0.95) {
                Reward.rewardType reTp = Reward.getPet(-1);
                if (reTp != null) re2 = new Reward(reTp, 1);
            }

            boxRewards.add(re2);
        }
        if (re3 != null) boxRewards.add(re3);
        if (re4 != null) boxRewards.add(re4);
        if (re5 != null) boxRewards.add(re5);
        if (re6 != null) boxRewards.add(re6);
        boxTimes = boxRewards.size();
    }


    /** 初始化签到奖励   */
    public void initSignInReward() {

        // Chooses rewards by SignInGroup.day: 0 gives 5000 gold, 3 and 5 give flat gold, 2, 4 and
        // 6 reuse the lv2, lv3 and lv4 boxes, and any other value falls back to an lv0 box.
        switch (SignInGroup.day) {
            case 0:
                Reward re = new Reward(Reward.rewardType.Gold, 5000);
                boxRewards.add(re);
                break;
            case 1:
                // Day 1 also saves the GetCaiHong flag and gives 20 role3 fragments between random
                // gold and diamonds, three slots in all.
                MyData.gameData.setGetCaiHong(true);
                Reward re2 = new Reward(Reward.rewardType.role3, 20);
                Reward re1 = new Reward(Reward.rewardType.Gold, GTools.getRandom(100, 250));

                Reward re3 = new Reward(Reward.rewardType.Diamond, GTools.getRandom(1, 4));

                // Reports the rolled amounts to MyUItools.Td_getGold and Td_zs, each with a label
                // for the day.
                MyUItools.Td_getGold("签到第二天", re1.getNum());
                MyUItools.Td_zs("签到第二天", re3.getNum());

                boxRewards.add(re1);
                boxRewards.add(re2);
                boxRewards.add(re3);
                break;
            case 2:
                // The nested call clears boxRewards and sets boxTimes. The list is still empty
                // here because the outer initBoxReward cleared it first.
                initBoxReward(OpenBoxGroup.BoxType.lv2);

                // The box's gold and diamonds come fourth and fifth, after the three fragments.
                MyUItools.Td_getGold("签到第三天", boxRewards.get(3).getNum());
                MyUItools.Td_zs("签到第三天", boxRewards.get(4).getNum());

                break;
            case 3:
                Reward re3_2 = new Reward(Reward.rewardType.Gold, 15000);
                boxRewards.add(re3_2);
                MyUItools.Td_getGold("签到第四天", 15000);

                break;
            case 4:
                initBoxReward(OpenBoxGroup.BoxType.lv3);
                MyUItools.Td_getGold("签到第五天", boxRewards.get(3).getNum());
                MyUItools.Td_zs("签到第五天", boxRewards.get(4).getNum());

                break;
            case 5:
                Reward re5 = new Reward(Reward.rewardType.Gold, 20000);
                boxRewards.add(re5);
                MyUItools.Td_getGold("签到第六天", 20000);

                break;
            case 6:
                initBoxReward(OpenBoxGroup.BoxType.lv4);
                MyUItools.Td_getGold("签到第七天", boxRewards.get(3).getNum());
                MyUItools.Td_zs("签到第七天", boxRewards.get(4).getNum());

                break;
            default:
                initBoxReward(OpenBoxGroup.BoxType.lv0);

        }

        // Recounts here for the flat-gold and day-1 cases, which add to the list directly.
        boxTimes = boxRewards.size();
    }

    /** 初始化界面相关 *******************************************************************************************   */
    public void initUI(OpenBoxGroup.BoxType type) {
        MyImage base = new MyImage(577);
        MyImage base1 = new MyImage(580);
        MyImage base2 = new MyImage(581);
        MyImage base3 = new MyImage(582);
        base.setTouchable(Touchable.enabled);
        base1.setTouchable(Touchable.enabled);
        base2.setTouchable(Touchable.enabled);
        base3.setTouchable(Touchable.enabled);
        // Darkening mask that starts fully transparent and untouchable, so it never takes taps;
        // the first tap fades it to 0.7 alpha over 0.3 s.
        final MyImage mengban = new MyImage(584);
        mengban.setPosition(-500, -500);
        mengban.setScale(2);
        mengban.setAlpha(0);
        mengban.setTouchable(Touchable.disabled);

        base.setPosition(-200, 0);
        base1.setPosition(-400, 0);
        base2.setPosition(1080, 0);
        base3.setPosition(-400, -200);
        // Starts the view at size 450; the first tap moves it to 720 through the same method.
        setStageSize(450);

        final BoxSpine box = new BoxSpine(59, type);
        box.setPosition(640, 575);

        // Invisible tap area, 2560 by 1440 starting at (-640, -360). It is added above the box and
        // cards, so a tap anywhere inside it starts the opening.
        Actor actor = new Actor();
        actor.setBounds(-640, -360, 2560, 1440);

        // Creates one card per reward at its slot. xy must have at least boxTimes rows, and scale
        // must already be set, since each CardSpine reads it.
        cardSpine = new CardSpine[boxTimes];

        for (int i = 0; i < cardSpine.length; i++) {
            cardSpine[i] = new CardSpine(xy[i][0], xy[i][1]);
        }

        actor.addListener(new InputListener() {
            // Returning true from touchDown is what lets this listener receive the matching
            // touchUp.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Guarded so only the first release opens the box; later releases do nothing here.
                if (!isActionRun) {
                    isActionRun = true;
                    setStageSize(720);
                    mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));
                    box.beginOpen(type);

                }
            }
        });


        // Add order is draw order: backgrounds, mask, box, cards, then the tap area. rewardUI is
        // added after these in initRewardUI, so reward displays draw on top.
        addActor(base);
        addActor(base1);
        addActor(base2);
        addActor(base3);
        addActor(mengban);
        addActor(box);
        for (int i = 0; i < cardSpine.length; i++) {
            addActor(cardSpine[i]);
        }

        addActor(actor);


        initRewardUI();

        // Creates particle effect 6 at the center inside this group, after all other children.
        MyParticleTools.getUIp(6).create(640, 360, this);
    }

    /** 初始化奖励UI    */
    public void initRewardUI() {
        // Stays empty until the box's open animation completes and refreshRewardUI fills it.
        rewardUI = new Group();
        addActor(rewardUI);
    }

    public void initXY() {
        // Maps the reward count to a layout: 1, 3, 4 and 5 have their own positions and scale,
        // while any other count uses the five-slot positions and leaves scale as it was.
        switch (boxTimes) {
            case 1:
                xy = xy1;
                scale = SCALE1;
                break;
            case 3:
                xy = xy3;
                scale = SCALE3;
                break;
            case 4:
                xy = xy4;
                scale = SCALE4;
                break;
            case 5:
                xy = xy5;
                scale = SCALE5;
                break;
            default:
                xy = xy5;
                break;
        }

    }

    public void refreshRewardUI() {

        // Runs once per box, from BoxSpine.act; each getRewardUI call also grants that reward.
        rewardUI.clearChildren();
        for (int i = 0; i < boxRewards.size(); i++) {
            rewardUI.addActor(getRewardUI(i));
        }
    }

    /**
     * Returns true only for a role or pet that the saved game does not yet mark as owned; gold,
     * diamonds and other types count as not new.
     */
    public boolean isNewRoleOrPet(Reward re) {
        boolean isNew = true;
        switch (re.getReTp()) {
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
                // Role type IDs are offset by 10 in the owned array: a type with ID 13 checks
                // getRolePurchased()[3].
                if (MyData.gameData.getRolePurchased()[re.getReTp().getID() - 10]) {
                    isNew = false;
                }
                break;

            case Pet1:
            case Pet2:
            case Pet3:
            case Pet4:
                // Pet type IDs are offset by 100: ID 102 checks getPetPurchased()[2].
                if (MyData.gameData.getPetPurchased()[re.getReTp().getID() - 100]) {
                    isNew = false;
                }
                break;
            default:
                isNew = false;
                break;
        }

        return isNew;
    }


    public Group getRewardUI(int i) {
        Reward reward = boxRewards.get(i);
        // Grants the reward before choosing its display, so this happens for every index that
        // refreshRewardUI visits.
        reward.addReward();

        Group ex = null;

        //新获得的角色，宠物
        if (isNewRoleOrPet(reward)) {
            // New roles and pets get the spinning reveal and no card, so cardSpine[i] stays hidden
            // for them.
            ex = getPetOrRoleRewardUI(reward, xy[i][0], xy[i][1]);

        } else {

            switch (reward.getReTp()) {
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
                    // Fragments, gold and diamonds get a card: begin hides the display group and
                    // shows it once the card's open animation completes.
                    ex = getRoleFragBoxOpenShow(reward, xy[i][0], xy[i][1]);
                    cardSpine[i].begin(reward.getReTp().getCardType(), xy[i][0], xy[i][1], ex);

                    break;
                case Gold:
                case Diamond:
                    ex = getGDexBoxOpenShow(reward, xy[i][0], xy[i][1]);
                    cardSpine[i].begin(reward.getReTp().getCardType(), xy[i][0], xy[i][1], ex);

                    break;

            }
        }
        return ex;
    }


    /**
     * Builds the reveal for a new role or pet and saves it as owned, so a later copy counts as not
     * new in isNewRoleOrPet.
     */
    public Group getPetOrRoleRewardUI(Reward reward, float x, float y) {
        Group ex = null;

        switch (reward.getReTp()) {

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

                ex = getRoleBoxOpenShow(reward, x, y);
                MyData.gameData.getRolePurchased()[reward.getReTp().getID() - 10] = true;

                // Records the role's index in OpenBoxGroup.newRoleID.
                OpenBoxGroup.newRoleID = reward.getReTp().getID() - 10;

                break;

            case Pet1:
                // Pet1 plays its sound and then falls through to the shared pet branch.
                GSound.playSound(24);
            case Pet2:
            case Pet3:
            case Pet4:
                ex = getPetBoxOpenShow(reward, x, y);
                MyData.gameData.getPetPurchased()[reward.getReTp().getID() - 100] = true;
                OpenBoxGroup.newRoleID = reward.getReTp().getID() - 10;
                break;

        }

        return ex;
    }


    /**
     * Builds gold or diamond card content: the icon, a "+amount" label and a running-total bar.
     * The group scales by scale around the slot center.
     */
    public Group getGDexBoxOpenShow(Reward reward, float x, float y) {

        Group ex = new Group();
        ex.setOrigin(x, y);
        ex.setScale(scale);


        MyImage barBase, thing;
        GNumSprite barnum, numSprite;
        if (reward.getReTp() == Reward.rewardType.Gold) {
            thing = new MyImage(412, x - 5, y, 4);
            numSprite = new GNumSprite(407, "+" + reward.getNum(), "+", -5, 1);
            barBase = new MyImage(243, 5 + x, 236 + y, 4);
            // The total counter starts at the current gold less this reward and, each frame, runs
            // toward the current gold through runNum. For example, 3888 gold on a total of 10000
            // starts the counter at 6112.
            barnum = new GNumSprite(253, (int) (MyData.gameData.getGold() - reward.getNum()), -3, (byte) 4) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    runNum((int) MyData.gameData.getGold());
                }
            };
            GSound.playSound(15);
        } else {
            thing = new MyImage(413, x - 5, y, 4);
            numSprite = new GNumSprite(407, "+" + reward.getNum(), "+", -5, 1);
            barBase = new MyImage(244, 5 + x, 236 + y, 4);
            barnum = new GNumSprite(253, (int) (MyData.gameData.getDiamond() - reward.getNum()), -3, (byte) 4) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    runNum((int) MyData.gameData.getDiamond());
                }
            };
            GSound.playSound(14);
        }

        numSprite.setPosition(70 + x, 120 + y);
        barBase.setOrigin(barBase.getWidth() / 2f, barBase.getHeight() / 2f);
        barnum.setPosition(25 + x, 238 + y);
        barnum.setOrigin(barBase.getWidth() / 2f, barBase.getHeight() / 2f);


        ex.addActor(thing);
        ex.addActor(barBase);
        ex.addActor(numSprite);
        ex.addActor(barnum);

        return ex;

    }

    /**
     * Builds role fragment card content: the role's name, its animated card spine, a "+count"
     * label and a fragment progress bar, plus an up marker when the role holds enough fragments
     * for the next level.
     */
    public Group getRoleFragBoxOpenShow(Reward reward, float x, float y) {
        GSound.playSound(16);
        Group ex = new Group();


        ex.setOrigin(x, y);
        ex.setScale(scale);

        MyImage title = new MyImage(399, x - 10, y - 247, 4);
        title.setOrigin(Align.center);
        title.setScale(0.7f);
        MyImage name = new MyImage(MyUItools.roleTileName[reward.getReTp().getID() - 10], x - 10, y - 262, 4);
        SpineActor role = new SpineActor(MyUItools.roleSpine_card[reward.getReTp().getID() - 10]);
        role.setPosition(x, 120 + y);
        role.setAnimation(0, State.breath.toString(), true);
        role.setDefaultMix(0);
        GNumSprite numSprite = new GNumSprite(407, "+" + reward.getNum(), "+", -5, 1);
        numSprite.setPosition(110 + x, 120 + y);

        MyImage barBase = new MyImage(410, x - 10, 236 + y, 4);
        MyImage bar = new MyImage(411, x - 10, 236 + y, 4);
        // Clips the bar to the held share of the next level's cost, capped at full: 6 held against
        // a cost of 10 shows 0.6 of the width. The float cast keeps the division from truncating
        // to 0.
        bar.setClipArea(MyAssetsTools.getRegion(411).getRegionX(), MyAssetsTools.getRegion(411).getRegionY() - bar.getHeight(),
                Math.min(1, (float) MyData.gameData.getRoleFrag()[reward.getReTp().getID() - 10] / MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[reward.getReTp().getID() - 10]]) * bar.getWidth()
                , bar.getHeight());
        // The text shows held/cost, with the cost taken from roleLevUpFragCost at the role's saved
        // level.
        GNumSprite fragNum = new GNumSprite(409, MyData.gameData.getRoleFrag()[reward.getReTp().getID() - 10] + "/" + MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[reward.getReTp().getID() - 10]], "/", -2, 4);
        fragNum.setPosition(x - 10, 236 + y);
        MyImage up = new MyImage(408, 190 + x, 236 + y, 4);
        GEffectGroup gEffectGroup = new GEffectGroup();


        ex.addActor(title);
        ex.addActor(name);
        ex.addActor(role);
        ex.addActor(numSprite);
        ex.addActor(barBase);
        ex.addActor(bar);
        // Adds the up marker only when the held fragments reach or pass that cost.
        if (MyData.gameData.getRoleFrag()[reward.getReTp().getID() - 10] >= MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[reward.getReTp().getID() - 10]]) {
            ex.addActor(up);
        }

        ex.addActor(fragNum);
        ex.addActor(gEffectGroup);


        // Card type 0 uses particle effect 7, types 1 and 2 both use 8, and other types get none.
        switch (reward.getReTp().getCardType()) {
            case 0:

                MyParticleTools.getUIp(7).create(x - 7, 4 + y, gEffectGroup);
                break;
            case 1:
                MyParticleTools.getUIp(8).create(x - 7, 4 + y, gEffectGroup);
                break;
            case 2:
                MyParticleTools.getUIp(8).create(x - 7, 4 + y, gEffectGroup);
                break;
        }

        return ex;

    }

    /**
     * Builds the full reveal for a new role: it plays the role's sound, shows its home spine with
     * title art and particle effects, then spins the whole group in.
     */
    public Group getRoleBoxOpenShow(Reward reward, float x, float y) {
        Group ex = new Group();

        ex.setOrigin(x, y);

        MyImage title = new MyImage(399, x, y - 303, 4);
        title.setOrigin(Align.center);
        title.setScale(0.7f);

        MyUItools.playRoleSound(reward.getReTp().getID() - 10);


        SpineActor role = new SpineActor(MyUItools.roleSpine_home[reward.getReTp().getID() - 10]);
        role.setPosition(x, 270 + y);
        role.setAnimation(0, State.animation.toString(), true);
        role.setDefaultMix(0);

        MyImage roleBottom = new MyImage(420, x, 296 + y, 4);
        MyImage titleName = new MyImage(MyUItools.roleTileName[reward.getReTp().getID() - 10], x, y - 318, 4);
        titleName.setOrigin(Align.center);
        titleName.setScale(1.4f);
        GEffectGroup gE = new GEffectGroup();
        ex.addActor(gE);
        ex.addActor(title);
        ex.addActor(roleBottom);
        MyParticleTools.getUIp(12).create(x, y, ex);
        ex.addActor(role);
        ex.addActor(titleName);


        MyParticleTools.getUIp(4).create(x, 40 + y, gE);


        // Starts at scale 0, then over 0.5 s spins three full turns, 1080 degrees, while growing
        // to scale + 0.1. Once both finish, the simple action calls addToScreen, which makes the
        // screen dismissible.
        ex.setScale(0);
        Action act1, act2, act4;
        act1 = Actions.rotateBy(360 * 3, 0.5f);
        act2 = Actions.scaleTo(scale + 0.1f, scale + 0.1f, 0.5f);
        act4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                addToScreen();
                return false;
            }
        });

        ex.addAction(Actions.sequence(Actions.parallel(act1, act2), act4));

        return ex;
    }

    /**
     * Builds the reveal for a new pet; titleNames is indexed by the pet's ID minus 100, so it
     * covers pet indexes 0 to 3.
     */
    public Group getPetBoxOpenShow(Reward reward, float x, float y) {
        int[] titleNames = {83, 85, 84, 82};
        Group ex = new Group();

        ex.setOrigin(x, y);

        MyImage title = new MyImage(399, x, y - 303, 4);
        title.setOrigin(Align.center);
        title.setScale(0.7f);

        SpineActor pet = new SpineActor(MyUItools.petSpine_home[reward.getReTp().getID() - 100]);
        pet.setPosition(x, 30 + y);
        if (reward.getReTp().getID() - 100 == 2 || reward.getReTp().getID() - 100 == 3) {
            pet.setPosition(x, 30 + y);
        }
        pet.setAnimation(0, State.move.toString(), true);
        pet.setDefaultMix(0);
        // Slows the animation to 0.7 speed and draws the spine at three times its size.
        pet.getAnimationState().setTimeScale(0.7f);
        pet.setScale(3);
        MyImage roleBottom = new MyImage(420, x, 296 + y, 4);
        MyImage titleName = new MyImage(titleNames[reward.getReTp().getID() - 100], x, y - 318, 4);
        GEffectGroup gE = new GEffectGroup();
        ex.addActor(gE);
        ex.addActor(title);
        ex.addActor(roleBottom);
        ex.addActor(pet);
        ex.addActor(titleName);
        MyParticleTools.getUIp(4).create(x - 35, 40 + y, gE);


        ex.setScale(0);
        Action act1, act2, act4;
        act1 = Actions.rotateBy(360 * 3, 0.5f);
        // Unlike the role reveal, the pet grows only to scale, not scale + 0.1.
        act2 = Actions.scaleTo(scale, scale, 0.5f);
        act4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                addToScreen();
                return false;
            }
        });

        ex.addAction(Actions.sequence(Actions.parallel(act1, act2), act4));

        return ex;
    }


    /**  设置stage区域大小  */
    public void setStageSize(float s) {
        // Dropping queued actions and forcing alpha to 1 lets a new size action replace one still
        // running. MapSize.initUITS and getUISizeAction2 take the target size: 450 at setup and
        // 720 on the first tap.
        clearActions();
        getColor().a = 1;
        MapSize.initUITS(s);
        addAction(MapSize.getUISizeAction2(s));
    }

    /**
     * Called from the dismiss area's touchDown; subclasses decide which screen comes next.
     */
    abstract public void toLastScreen();

    public void addToScreen() {
        // Adds a 1780 by 1220 area starting at (-500, -500). It is added after every other child,
        // and scene2d hit-testing checks later children first, so this area gets taps inside its
        // bounds before the opening tap area. Each call adds another such area.
        Actor actor = new Actor();
        actor.setBounds(-500, -500, 1780, 1220);
        addActor(actor);
        actor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MapSize.resetZ();
                toLastScreen();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Reached because touchDown returned true; plays the tap sound on release.
                GSound.playSound(61);

            }
        });
    }



    /**
     * Card actor built from spine 60; it holds its slot's display group and reveals it when the
     * open animation completes.
     */
    class CardSpine extends SpineActor {
        private Group gEx;
        private String animationName = "";
        /**
         * Boxed and null until a listener event sets it; act checks animationName first, so this
         * is read only after begin has stored an open animation name.
         */
        private Boolean isComplete;

        public CardSpine(float x, float y) {
            super(60);
            addStateListener(stateListener);

            // Starts hidden at its slot with the group's current scale, which initXY must already
            // have set.
            setOrigin(x, y);
            setScale(OpenBoxGroup2.this.scale);
            setPosition(x, y);
            setDefaultMix(0);
            setVisible(false);


        }


        /**
         * Shows the card, hides g until the card is open, and plays the open animation once for
         * type 0, 1 or 2; other types play nothing. The move goes to the same slot the constructor
         * set, over 0.3 s.
         */
        public void begin(int type, float x, float y, Group g) {
            gEx = g;
            gEx.setVisible(false);
            addAction(Actions.moveTo(x, y, 0.3f, Interpolation.pow2Out));
            setVisible(true);

            switch (type) {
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
         * start marks the running animation unfinished, and end and complete both mark it done;
         * act polls this each frame.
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

        /**
         * Plays on track 0 and remembers the name, which act compares against.
         */
        public void setAnimation(String name, boolean loop) {

            setAnimation(0, name, loop);

            animationName = name;
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // When an open animation completes, the card switches to its looping stay animation,
            // shows its display group and raises canTurn. The name change means each card fires
            // this only once.
            if (animationName.equals(State.card1_open.toString()) && isComplete) {
                setAnimation(State.card1_stay.toString(), true);
                gEx.setVisible(true);
                canTurn = true;
            }
            if (animationName.equals(State.card2_open.toString()) && isComplete) {
                setAnimation(State.card2_stay.toString(), true);
                gEx.setVisible(true);
                canTurn = true;

            }
            if (animationName.equals(State.card3_open.toString()) && isComplete) {
                setAnimation(State.card3_stay.toString(), true);
                gEx.setVisible(true);

                canTurn = true;

            }

        }
    }

    /**
     * Box actor: it shows an idle animation for the box type, plays the matching open animation on
     * the first tap, and fills the reward UI once that finishes.
     */
    class BoxSpine extends SpineActor {


        private String animationName = "";
        private Boolean isComplete;
        /**
         * Limits refreshRewardUI, which grants the rewards, to a single run, even though the
         * completed state stays true across frames.
         */
        private boolean isRefresh;

        public BoxSpine(int pakId, OpenBoxGroup.BoxType type) {
            super(pakId);
            addStateListener(stateListener);

            // Sign-in boxes pick their look by SignInGroup.day: days 1, 2, 4 and 6 use stay2 to
            // stay5 and all others use stay1, the same mapping beginOpen uses for the open
            // animations.
            switch (type) {
                case signin:
                    switch (SignInGroup.day) {

                        case 1:
                            setAnimation(0, State.stay2.toString(), true);
                            break;
                        case 2:
                            setAnimation(0, State.stay3.toString(), true);
                            break;

                        case 4:
                            setAnimation(0, State.stay4.toString(), true);
                            break;

                        case 6:
                            setAnimation(0, State.stay5.toString(), true);
                            break;

                        default:
                            setAnimation(0, State.stay1.toString(), true);

                    }
                    break;
                case lv0:

                    setAnimation(0, State.stay1.toString(), true);
                    break;
                case lv1:


                    setAnimation(0, State.stay2.toString(), true);
                    break;
                case lv2:


                    setAnimation(0, State.stay3.toString(), true);
                    break;
                case lv3:


                    setAnimation(0, State.stay4.toString(), true);
                    break;
                case lv4:


                    setAnimation(0, State.stay5.toString(), true);
                    break;
                default:
                    setAnimation(0, State.stay1.toString(), true);


            }
            // Fades the box in over 0.2 s.
            addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.2f)));
            setDefaultMix(0);


        }


        /**
         * Uses the same completion tracking as CardSpine; the listener is added in the constructor
         * before the first setAnimation.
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

        /**
         * Called once from the tap listener; plays the open animation matching the idle one the
         * constructor chose and records its name for act.
         */
        public void beginOpen(OpenBoxGroup.BoxType type) {


            switch (type) {
                case signin:
                    switch (SignInGroup.day) {

                        case 1:
                            setAnimation(0, State.open2.toString(), false);
                            animationName = State.open2.toString();

                            break;
                        case 2:
                            setAnimation(0, State.open3.toString(), false);
                            animationName = State.open3.toString();
                            break;

                        case 4:
                            setAnimation(0, State.open4.toString(), false);
                            animationName = State.open4.toString();
                            break;

                        case 6:
                            setAnimation(0, State.open5.toString(), false);
                            animationName = State.open5.toString();
                            break;

                        default:
                            // Every other day shows box 1, which opens as open1.
                            setAnimation(0, State.open1.toString(), false);
                            animationName = State.open1.toString();

                    }
                    break;
                case lv0:

                    setAnimation(0, State.open1.toString(), false);
                    animationName = State.open1.toString();
                    break;
                case lv1:


                    setAnimation(0, State.open2.toString(), false);
                    animationName = State.open2.toString();
                    break;
                case lv2:


                    setAnimation(0, State.open3.toString(), false);
                    animationName = State.open3.toString();
                    break;
                case lv3:


                    setAnimation(0, State.open4.toString(), false);
                    animationName = State.open4.toString();
                    break;
                case lv4:


                    setAnimation(0, State.open5.toString(), false);
                    animationName = State.open5.toString();
                    break;
                default:
                    setAnimation(0, State.open1.toString(), false);
                    animationName = State.open1.toString();


            }


            GSound.playSound(40);

        }

        @Override
        public void act(float delta) {
            super.act(delta);

            // Any of the five open animations counts. The stay animations never match, so no
            // rewards appear before the tap.
            if ((animationName.equals(State.open1.toString()) ||
                    animationName.equals(State.open2.toString()) ||
                    animationName.equals(State.open3.toString()) ||
                    animationName.equals(State.open4.toString()) ||
                    animationName.equals(State.open5.toString())) &&
                    isComplete) {
                if (!isRefresh) {
                    isRefresh = true;
                    refreshRewardUI();
                }
            }


        }

    }


}
