/*
 * Shows an online-reward panel with four tiers that unlock in order. Each tier shows a countdown
 * until the shared static zaixianTime reaches its threshold, and then a claim button. A tier stays
 * hidden until the tier before it is claimed. show builds the children and attaches the group to
 * the top UI layer, after which act calls runTime every frame to set visibility from the claim
 * flags in MyData.gameData. A claim sets the flag, passes the reward to the subclass through
 * toOpenBox and resets zaixianTime to 0, so the next tier's countdown starts from that claim.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;

/**
 * 在线奖励
 */
public abstract class ZaiXian extends Group {
    /**
     * Elapsed time that is compared against the zx thresholds and formatted as seconds by
     * secondToTime. It is static, so its value outlives any single panel instance. Nothing in this
     * class increases it; the claim handlers only reset it to 0.
     */
    public static double zaixianTime = 0;
    public static boolean isShow = false;

    //领取条件
    public static int zx1 = 1*60;
    public static int zx2 = 3*60;
    public static int zx3 = 5*60;
    public static int zx4 = 10*60;

    //倒计时
    private GNumSprite time1;
    private GNumSprite time2;
    private GNumSprite time3;
    private GNumSprite time4;

    /**
     * The constructor only resets the static isShow flag; all children are built later, in show.
     */
    public ZaiXian() {
        isShow = false;
    }

    private MyImgButton get1;
    private MyImgButton get2;
    private MyImgButton get3;
    private MyImgButton get4;

    /**
     * Builds the panel and adds itself to the top UI layer. runTime reads the fields created here,
     * so this group must not act before show has run.
     */
    public void show() {
        // The panel grows from zero scale to full size about the origin (180, 205) over 0.3 s with
        // a swing-out ease.
        setOrigin(180, 205);
        setScale(0);
        addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

        //一个综合的页面
        final MyImage base = new MyImage(264, 192, 172, 0);
        // Making the background touchable lets it take hits, so taps on the panel land on it
        // rather than on actors beneath it.
        base.setTouchable(Touchable.enabled);

        // Each countdown rebuilds its text every frame from its tier threshold minus the whole
        // seconds elapsed. For example, zaixianTime 45.7 truncates to 45, and 60 - 45 gives
        // "00:15".
        time1 = new GNumSprite(265, "0", ":", -2, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                setNum(secondToTime(zx1 - (long) zaixianTime));
            }
        };
        time2 = new GNumSprite(265, "0", ":", -2, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                setNum(secondToTime(zx2 - (long) zaixianTime));
            }
        };
        time3 = new GNumSprite(265, "0", ":", -2, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                setNum(secondToTime(zx3 - (long) zaixianTime));
            }
        };
        time4 = new GNumSprite(265, "0", ":", -2, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                setNum(secondToTime(zx4 - (long) zaixianTime));
            }
        };
        time1.setPosition(386, 227);
        time2.setPosition(386, 298);
        time3.setPosition(386, 368);
        time4.setPosition(386, 438);
        // Each claim button sits at the same spot as its countdown, because runTime shows at most
        // one of the two. Its texture switches to region 267 once the tier's flag is set and back
        // to 266 otherwise.
        get1 = new MyImgButton(266, 386, 227, "get1", 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (MyData.gameData.isGetZXJL1()) {
                    setTextureRegion(MyAssetsTools.getRegion(267));
                } else {
                    setTextureRegion(MyAssetsTools.getRegion(266));
                }
            }
        };
        get2 = new MyImgButton(266, 386, 298, "get2", 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (MyData.gameData.isGetZXJL2()) {
                    setTextureRegion(MyAssetsTools.getRegion(267));
                } else {
                    setTextureRegion(MyAssetsTools.getRegion(266));
                }
            }
        };
        get3 = new MyImgButton(266, 386, 368, "get3", 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (MyData.gameData.isGetZXJL3()) {
                    setTextureRegion(MyAssetsTools.getRegion(267));
                } else {
                    setTextureRegion(MyAssetsTools.getRegion(266));
                }
            }
        };
        get4 = new MyImgButton(266, 386, 438, "get4", 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (MyData.gameData.isGetZXJL4()) {
                    setTextureRegion(MyAssetsTools.getRegion(267));
                } else {
                    setTextureRegion(MyAssetsTools.getRegion(266));
                }
            }
        };
        addActor(base);
        addActor(time1);
        addActor(time2);
        addActor(time3);
        addActor(time4);
        addActor(get1);
        addActor(get2);
        addActor(get3);
        addActor(get4);


        //领取事件
        get1.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toOpenBox(OpenBoxGroup.BoxType.lv0, Reward.rewardType.Gold, 1000);
                MyData.gameData.setGetZXJL1(true);
                MyUItools.Td_getGold("在线奖励", 1000);
                zaixianTime = 0;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true from touchDown is what makes scene2d deliver the matching
                // touchUp, where the claim is made.
                GSound.playSound(61);
                return true;
            }
        });

        get2.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toOpenBox(OpenBoxGroup.BoxType.lv0, Reward.rewardType.Gold, 2000);
                MyData.gameData.setGetZXJL2(true);
                MyUItools.Td_getGold("在线奖励", 2000);
                zaixianTime = 0;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });

        get3.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Tier three pays 30 diamonds in a level-1 box and reports them before saving the
                // flag.
                toOpenBox(OpenBoxGroup.BoxType.lv1, Reward.rewardType.Diamond, 30);
                MyUItools.Td_zs("在线奖励", 30);
                MyData.gameData.setGetZXJL3(true);
                zaixianTime = 0;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });

        get4.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Tier four passes the role reward type from Reward.getRoleReward(-1, -1) with a
                // count of 1 in a level-2 box, and makes no reporting call.
                toOpenBox(OpenBoxGroup.BoxType.lv2, Reward.getRoleReward(-1, -1), 1);
                MyData.gameData.setGetZXJL4(true);
                zaixianTime = 0;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });

        // Joining the top layer comes last, after every child and listener exists, so the first
        // act on the stage finds all the fields runTime reads.
        GStage.addToUILayer(GUILayer.top, this);
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        // Visibility is recomputed every frame rather than on change, so flags set elsewhere take
        // effect on the next frame.
        runTime();
    }

    /**
     * 用来运行倒计时结束后的一些操作显示等
     */
    public void runTime() {

        // Tier one: while it is unclaimed and under its threshold, only the countdown shows. Once
        // time is up and it is still unclaimed, the button shows at full white tint and accepts
        // touches. Once it is claimed, both the button and the countdown are hidden.
        if (!MyData.gameData.isGetZXJL1() && zaixianTime < zx1) {
            get1.setVisible(false);
            time1.setVisible(true);
        } else {
            get1.setVisible(true);
            time1.setVisible(false);
            if (zaixianTime >= zx1 && !MyData.gameData.isGetZXJL1()) {
                get1.setColor(new Color(1, 1, 1, 1));
                get1.setTouchable(Touchable.enabled);
            } else {
                get1.setVisible(false);
            }
        }

        // Later tiers also require the previous tier to be claimed. While it is not, the else
        // branch runs, the inner test fails as well, and both the button and the countdown stay
        // hidden. Tiers three and four repeat this pattern.
        if (!MyData.gameData.isGetZXJL2() && MyData.gameData.isGetZXJL1() && zaixianTime < zx2) {
            get2.setVisible(false);
            time2.setVisible(true);
        } else {
            get2.setVisible(true);
            time2.setVisible(false);
            if (zaixianTime >= zx2 && !MyData.gameData.isGetZXJL2() && MyData.gameData.isGetZXJL1()) {
                get2.setColor(new Color(1, 1, 1, 1));
                get2.setTouchable(Touchable.enabled);
            } else {
                get2.setVisible(false);
            }
        }

        if (!MyData.gameData.isGetZXJL3() && MyData.gameData.isGetZXJL2() && zaixianTime < zx3) {
            get3.setVisible(false);
            time3.setVisible(true);
        } else {
            get3.setVisible(true);
            time3.setVisible(false);
            if (zaixianTime >= zx3 && !MyData.gameData.isGetZXJL3() && MyData.gameData.isGetZXJL2()) {
                get3.setColor(new Color(1, 1, 1, 1));
                get3.setTouchable(Touchable.enabled);
            } else {
                get3.setVisible(false);
            }
        }

        if (!MyData.gameData.isGetZXJL4() && MyData.gameData.isGetZXJL3() && zaixianTime < zx4) {
            get4.setVisible(false);
            time4.setVisible(true);
        } else {
            get4.setVisible(true);
            time4.setVisible(false);
            if (zaixianTime >= zx4 && !MyData.gameData.isGetZXJL4() && MyData.gameData.isGetZXJL3()) {
                get4.setColor(new Color(1, 1, 1, 1));
                get4.setTouchable(Touchable.enabled);
            } else {
                get4.setVisible(false);
            }
        }
    }

    public void close() {
        // Runs a 0.3 s shrink to zero scale with a swing-in ease; it does not remove the group
        // from its parent.
        addAction(Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn));
    }

    /**
     * 转为分秒
     */
    private String secondToTime(long second) {

        // The modulo drops whole hours, so 3725 becomes 125, giving 2 minutes and 5 seconds,
        // formatted as "02:05". Once a threshold has passed the input is negative, both parts
        // clamp to 0 and the result is "00:00".
        second = second % 3600;            //剩余秒数
        long minutes = Math.max(0, second / 60);        //转换分钟
        second = Math.max(0, second % 60);        //剩余秒数
        String s = "";
        // Single digits get a leading zero, and minutes stay below 60 after the modulo, so each
        // part always has two digits.
        if (second < 10) {
            s = "0";
        }
        String sf = "";
        if (minutes < 10) {
            sf = "0";
        }
        return sf + minutes + ":" + s + second;
    }


    /**
     * Implemented by the subclass to present a claimed reward; the touchUp handlers call it with
     * the box level, reward type and amount.
     */
    public abstract void toOpenBox(OpenBoxGroup.BoxType type, Reward.rewardType rewardType, int num);
}
