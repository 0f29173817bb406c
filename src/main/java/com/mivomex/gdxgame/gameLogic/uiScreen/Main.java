/*
 * Builds and runs the main menu screen. init resets PlayData and places a MainGroup whose
 * callbacks either switch screens with a 0.2 s fade or set isStart. It then adds optional buttons
 * to the map layer (ad gift, mrxg, xslb, online-reward timer, zkbx), each only when the saved data
 * in MyData and the ad checks allow it. The show* methods build modal popups on the top layer,
 * each made of a dimming image and a group that scales in. Ad callbacks and purchase results only
 * set flags (isStart, isADGiftGet, GMessage.isBuyIDSuccess), and run reads and clears them to
 * change screens; on its first call after init, run also lets judgeDay pick one guide or popup.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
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
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.hdms.FxbTeachOpen;
import com.mivomex.gdxgame.gameLogic.hdms.Hdms;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.MainGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.SignInGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.Xslb;
import com.mivomex.gdxgame.gameLogic.uiGroup.ZaiXian;
import com.mivomex.gdxgame.gameLogic.uiGroup.secondConfig;

import java.util.Map;

public class Main extends GScreen {

    /**
     * Counts calls to run. init resets it to 0, so judgeDay fires exactly once, on the first run
     * after init.
     */
    private int index;
    /**
     * Holder groups for the mrxg, xslb and zkbx map-layer buttons. Each stays null when its add
     * method's condition fails, so run checks for null before touching them.
     */
    private GGroupEx mrxg;
    private GGroupEx xslb;
    private GGroupEx zkbx;
    /**
     * Set by the MainGroup callbacks, the ad callbacks and the purchase-result branches in run.
     * run clears it and moves to LoadingToRank.
     */
    public boolean isStart;
    /**
     * These four are static, so they outlive this screen instance. Once true, they keep judgeDay
     * and init from repeating their one-time popups and ads while the class stays loaded.
     */
    public static boolean isPopZkbx = false;
    public static boolean isPopGift = false;
    /**
     * Read and cleared by run when GMessage.isBuyIDSuccess is 7; it then opens the role-10 reward
     * screen.
     */
    public static boolean isBuyXiaoRou;
    public static boolean isTan = false;
    /**
     * Set by the video-ad success callback in addADGift. run turns it into the OpenBox lv1
     * transition.
     */
    public boolean isADGiftGet;

    @Override
    public void init() {
        // Runs on every entry to this screen, before any UI is built.
        PlayData.reset();
        // The navigation callbacks each leave with a 0.2 s fade. start and shiYongStart only set
        // isStart, so the actual screen change happens later in run.
        MainGroup main = new MainGroup() {
            @Override
            public void toJueSe() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new JueSe(), transition);
            }

            @Override
            public void start() {
                // When isNoAandAD is false the game starts at once. Otherwise, while
                // GameSpecial.inGame is set, an interstitial is shown first, and success, fail and
                // cancel all set isStart, so the game starts whatever the ad does.
                if (!MyADTools.isNoAandAD()) {
                    isStart = true;
                } else {
                    if (GameSpecial.inGame) {
                        MyADTools.showInterstitialAdStartGame(new ShowAdCallBack() {
                            @Override
                            public void success() {
                                isStart = true;
                            }

                            @Override
                            public void fail() {
                                isStart = true;
                            }

                            @Override
                            public void cancel() {
                                isStart = true;
                            }
                        });
                    } else {
                        isStart = true;
                    }
                }
            }

            @Override
            public void toPet() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new ChongWu(), transition);
            }

            @Override
            public void toShop() {
                GTransition transition = GTransitionFade.init(0.2f);
                // Shop receives this screen instance, as OpenBox and OpenReward do elsewhere in
                // this class.
                setScreen(new Shop(Main.this), transition);
            }

            @Override
            public void toTask() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new RenWu(), transition);
            }

            @Override
            public void toWorld() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new World(), transition);
            }

            @Override
            public void shiYongStart() {
                // Starts without going through the interstitial path in start.
                isStart = true;

            }

            @Override
            public void toHDMS() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new Hdms(), transition);
            }
        };
        // The main group sits on the bottom layer, the optional buttons on the map layer and the
        // popups on the top layer.
        GStage.addToUILayer(GUILayer.bottom, main);
        // Must be reset here so that run's first call after this init triggers judgeDay.
        index = 0;


        // Each add method checks its own condition and may add nothing.
        addADGift();
        addMRXG();
        addXSLB();
        addZaiXian();
        addZKBX();
        // The static isTan limits this startup interstitial to once while the class is loaded.
        // isTan is set even when isNoAandAD is false, so no startup ad is shown later either.
        if (GameSpecial.startgame && !isTan) {
            isTan = true;
            if (MyADTools.isNoAandAD()) MyADTools.showInterstitialAd(null);
        }
        // Each stored preference value is parsed as an int and passed to GMessage.sendSuccess. A
        // value that fails to parse is skipped by the empty catch, but its key is deleted either
        // way, so each entry is handled once.
        if (GameSpecial.isHuaWei) {
            Map<String, String> sp = GMain.payInter.getSharedPreferences();
            for (String key : sp.keySet()) {
                try {
                    int id = Integer.valueOf(sp.get(key));
                    GMessage.sendSuccess(id);
                } catch (Exception e) {
                }
                GMain.payInter.delete(key);
            }
        }
        // Copies isTeachReady into the FXB teach flag on every init.
        MyData.hdmsdata.setTeachFXB(MyData.hdmsdata.isTeachReady());


    }

    /**
     * Adds the button only while today's gift is untaken and isNoAandBestirAd holds. On success
     * the saved day-gift flag stops the button from being re-added on the next init; this method
     * does not remove the button itself.
     */
    public void addADGift() {
        if (!MyData.gameData.isDayGiftGet() && MyADTools.isNoAandBestirAd()) {
            MyImgButton gift = new MyImgButton(137, 1133, 60, "gift", 4);
            gift.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(19);
                    // Returning true from touchDown lets scene2d deliver the matching touchUp to
                    // this listener; the other listeners in this class rely on the same rule.
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MyUItools.TD_GuangGao("点击主界面每日抽奖广告");
                    MyADTools.showViodelAd(new ShowAdCallBack() {
                        @Override
                        public void success() {
                            // The box is not opened here; run sees isADGiftGet and performs the
                            // screen change.
                            MyData.gameData.setDayGiftGet(true);
                            isADGiftGet = true;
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
            GStage.addToUILayer(GUILayer.map, gift);
        }

    }

    /**
     * An else-if chain, so each call shows at most one guide or popup, and the order of the
     * branches sets the priority. Example: role selected and game 2 played, pet done but shop not
     * done falls to the third branch and calls teach(250, 407, 633.5f, 0).
     */
    private void judgeDay() {
        if (!MyData.teach.isSelectRole()) {
            MyData.teach.teach(248, 87, 633.5f, 0);
        } else if (MyData.teach.isSelectRole() && !MyData.teach.isPlayGame2()) {
            MyData.teach.teach(246, 1112, 642, 2);
        } else if (MyData.teach.isPet() && !MyData.teach.isShop()) {
            MyData.teach.teach(250, 407, 633.5f, 0);
        } else if (MyData.teach.isShop() && !MyData.teach.isRoleUp() && MainGroup.isJueSeUp()) {
            MyData.teach.teach(248, 87, 633.5f, 0);
        } else if (MyData.teach.isShop() && !MyData.teach.isPopGift()) {
            // setPopGift(true) is called just before isPopGift is read, so the inner test reduces
            // to !isTaskOpen. On that same call this branch acts like the next one.
            MyData.teach.setPopGift(true);
            if (MyData.teach.isPopGift() && !MyData.teach.isTaskOpen()) {
                MyData.teach.teach(251, 567, 633.5f, 0);
            }
        } else if (MyData.teach.isPopGift() && !MyData.teach.isTaskOpen()) {
            MyData.teach.teach(251, 567, 633.5f, 0);
        } else if (MyData.teach.isTaskOpen() && !MyData.hdmsdata.isTeachFXBOpen()) {
            GStage.addToUILayer(GUILayer.top, new FxbTeachOpen());
        } else if (MyData.gameData.getSignInRewardTimes() < 7 && !MyData.gameData.isTakeSignInReward()) {
            if (!MyData.teach.isPlayGame3()) {
                GMain.tkInterface.onBegin("教学:次日登录公告");
                GMain.tkInterface.onCompleted("教学:次日登录公告");
                GMain.tkInterface.onBegin("教学:每日奖励");
                GMain.tkInterface.onCompleted("教学:每日奖励");
            }
            GStage.addToUILayer(GUILayer.top, new SignInGroup() {
                @Override
                public void toOpenSignInBox() {
                    GTransition transition = GTransitionFade.init(0.2f);
                    // Both sign-in callbacks leave with index -1 and pass this screen.
                    setScreen(new OpenBox(OpenBoxGroup.BoxType.signin, -1, Main.this), transition);
                }

                @Override
                public void toOpenSignInReward() {
                    GTransition transition = GTransitionFade.init(0.2f);
                    setScreen(new OpenReward(OpenBoxGroup.BoxType.signin, -1, Main.this), transition);
                }
            });
        } else if ((!isPopGift && !MyData.gameData.getRolePurchased()[4]) || (!isPopZkbx
                && MyData.gameData.isNextDay() && !MyData.gameData.isZKBX() &&
                !MyData.gameData.getRolePurchased()[4])) {
            if (!isPopGift && !MyData.gameData.getRolePurchased()[4]) {
                isPopGift = true;
                showTHLB_SALE();
            } else {
                isPopZkbx = true;
                showZKBX();
            }
        } else if (MyUItools.isCanTaskAllGet() && MyData.teach.isTaskOpen()) {
            // The same teach call as the task-open guide above, here when all tasks can be
            // collected.
            MyData.teach.teach(251, 567, 633.5f, 0);
        } else if (MyData.teach.isRoleUp() && MyData.gameData.isNextDay() &&
                !MyData.gameData.isTaskHand()) {
            // A looping hand animation at x 567, the same x as the task teach call, on next days
            // while the task hand is not yet done.
            SpineActor hand = new SpineActor(20);
            hand.setAnimation(0, State.animation.toString(), true);
            hand.setPosition(567, 633);
            GStage.addToUILayer(GUILayer.top, hand);
        } else if (!MyData.gameData.isRankHand()) {
            // Last fallback: a mirrored hand at (1117, 380) while isRankHand is false.
            SpineActor hand = new SpineActor(20);
            hand.setAnimation(0, State.animation.toString(), true);
            hand.setPosition(1117, 380);
            hand.setFlipX(true);
            GStage.addToUILayer(GUILayer.top, hand);
        }


    }

    /**
     * Uses the same not-owned-and-next-day test as the zkbx part of judgeDay. The group is kept in
     * zkbx so run can remove it when the purchase result 9 arrives.
     */
    public void addZKBX() {
        if (!MyData.gameData.isZKBX() && MyData.gameData.isNextDay()) {


            zkbx = new GGroupEx();
            MyImgButton gift = new MyImgButton(218, 1210, 176, "ZKBX", 4);
            gift.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(19);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    showZKBX();
                }
            });
            zkbx.addActor(gift);
            GStage.addToUILayer(GUILayer.map, zkbx);
        }
    }

    /**
     * Builds ex from a dimming image that fades from 0 to 0.5 alpha over 0.3 s and a content group
     * g that grows from scale 0 to 1 with swingOut around (640, 360).
     */
    public void showTHLB_SALE() {
        GGroupEx ex = new GGroupEx();
        MyImage mengban;

        mengban = new MyImage(584);
        // Made touchable so touches landing on the dimming image are caught by it instead of
        // reaching the actors beneath.
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(sequence(alpha(0), alpha(0.5f, 0.3f)));

        ex.addActor(mengban);

        Group g = new Group();
        g.setOrigin(640, 360);
        MyImgButton cancel;

        g.setScale(0);
        MyImage base;
        g.addAction(scaleTo(1, 1, 0.3f, Interpolation.swingOut));

        base = new MyImage(583);
        base.setPosition(230, 54);

        MyImgButton buy = new MyImgButton(90, 640, 627, "buy", 4);
        MyInputListener listener = new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The static offset is set before the switch to JueSe.
                JueSeGroup.groupParentOffX = -3120;
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new JueSe(), transition);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        };
        buy.addListener(listener);
        // With a nonzero getAB, the close button sits at (1060, 110) and fades in only after a 1.6
        // s delay. With zero, it appears at once at (820, 620) and buy moves to (460, 620), so
        // both buttons share the row at y 620.
        if (GMain.payInter.getAB() != 0) {
            cancel = new MyImgButton(515, 1060, 110, "x", 4);
            cancel.addAction(sequence(alpha(0), delay(1.6f), alpha(1, 0.3f)));
        } else {
            cancel = new MyImgButton(231, 820, 620, "x", 4);
            buy.setPosition(460, 620);
        }

        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // The dimming image fades while g fades and shrinks to 0.1 in parallel. The simple
                // action is sequenced after the 0.3 s shrink, so g is hidden and ex is removed and
                // cleared only after the animation ends.
                mengban.addAction(alpha(0, 0.3f));
                Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        g.setVisible(false);
                        ex.remove();
                        ex.clear();
                        return true;
                    }
                });
                Action a = scaleTo(0.1f, 0.1f, 0.3f, Interpolation.swingOut);
                Action alpha = alpha(0, 0.3f);
                g.addAction(parallel(alpha, sequence(a, s)));

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });
        ex.addActor(g);
        // Children are drawn in the order added, so base stays beneath the buttons.
        g.addActor(base);
        g.addActor(buy);
        g.addActor(cancel);

        GStage.addToUILayer(GUILayer.top, ex);
    }

    /**
     * Same dimming-and-scale construction as showTHLB_SALE, but the scale origin (1210, 160) lies
     * next to the zkbx button at (1210, 176), so the popup grows from that corner.
     */
    public void showZKBX() {
        GGroupEx ex = new GGroupEx();
        MyImage mengban;

        mengban = new MyImage(584);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(sequence(alpha(0), alpha(0.5f, 0.3f)));

        ex.addActor(mengban);

        Group g = new Group();
        g.setOrigin(1210, 160);
        MyImgButton cancel;

        g.setScale(0);
        MyImage base;
        g.addAction(scaleTo(1, 1, 0.3f, Interpolation.swingOut));

        base = new MyImage(232, 640, 330, 4);

        MyImgButton buy = new MyImgButton(90, 640, 627, "buy", 4);
        buy.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // With a nonzero getAB, message 9 is sent at once. With zero, a secondConfig
                // confirmation appears and sends it only from yes. run reacts when
                // GMessage.isBuyIDSuccess reads 9.
                if (GMain.payInter.getAB() != 0) {
                    GMessage.send(9);
                } else {
                    GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费6元购买折扣宝箱？") {
                        @Override
                        public void yes() {
                            GMessage.send(9);
                        }
                    });
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });

        // The close-button placement follows the same getAB rule as showTHLB_SALE, except for y
        // 140 in the nonzero case.
        if (GMain.payInter.getAB() != 0) {
            cancel = new MyImgButton(515, 1060, 140, "x", 4);
            cancel.addAction(sequence(alpha(0), delay(1.6f), alpha(1, 0.3f)));
        } else {
            cancel = new MyImgButton(231, 820, 620, "x", 4);
            buy.setPosition(460, 620);
        }
        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                mengban.addAction(alpha(0, 0.3f));
                Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        g.setVisible(false);
                        ex.remove();
                        ex.clear();
                        return true;
                    }
                });
                Action a = scaleTo(0.1f, 0.1f, 0.3f, Interpolation.swingOut);
                Action alpha = alpha(0, 0.3f);
                g.addAction(parallel(alpha, sequence(a, s)));

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });
        // The looping spine is added after base and the buttons, so it draws above them.
        SpineActor actor = new SpineActor(54);
        actor.setAnimation(0, State.openbox2.toString(), true);
        actor.setPosition(1080, 130);
        ex.addActor(g);

        g.addActor(base);
        g.addActor(buy);
        g.addActor(cancel);
        g.addActor(actor);

        GStage.addToUILayer(GUILayer.top, ex);

    }

    /**
     * The button shows when mrxg is not yet taken, or when the ad variant is available and not yet
     * viewed. Image 228 marks the ad variant and 216 otherwise. showMrxg and its buy handler
     * repeat this same two-part test, so all three must change together.
     */
    public void addMRXG() {
        boolean isMrxg = false;
        if (!MyData.gameData.isGetMrxg()) {
            isMrxg = true;
        }
        if (MyADTools.isNoAandBestirAd() && !MyData.gameData.isLookMRLB()) {
            isMrxg = true;
        }
        if (isMrxg) {
            // Kept in the field so run can free it and call this method again after result 7.
            mrxg = new GGroupEx();
            GStage.addToUILayer(GUILayer.map, mrxg);

            int giftImgIndex;
            if (MyADTools.isNoAandBestirAd() && !MyData.gameData.isLookMRLB()) {
                giftImgIndex = 228;
            } else {
                giftImgIndex = 216;
            }
            MyImgButton gift = new MyImgButton(giftImgIndex, 1010, 60, "mrxg", 4);
            gift.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(19);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    showMrxg();
                }
            });
            mrxg.addActor(gift);
        }

    }

    public void addXSLB() {
        // Nothing is added once the gift is taken or xslbTimes has run out.
        if (MyData.gameData.isGetXSLB() || MyData.xslbTimes <= 0) {
            return;
        }
        xslb = new GGroupEx();
        GStage.addToUILayer(GUILayer.map, xslb);
        MyImgButton gift = new MyImgButton(238, 890, 60, "xslb", 4);
        gift.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                showXSLB();
            }
        });
        gift.standOut(1.1f);

        // t copies xslbTimes at construction and counts down by GStage.getDelta on every act. At
        // or below zero the whole xslb group is removed. The cast truncates fractions: t 59.9
        // shows "00:59".
        GNumSprite numSprite = new GNumSprite(239, "0", ":", -2, 4) {
            double t = MyData.xslbTimes;

            @Override
            public void act(float delta) {
                super.act(delta);
                t -= GStage.getDelta();
                if (t <= 0) {
                    xslb.remove();
                }

                setNum(secondToTime((long) t));
            }
        };
        numSprite.setPosition(890, 54);
        xslb.addActor(gift);
        xslb.addActor(numSprite);
    }

    public void showXSLB() {
        // Checked again at tap time, so the popup does not open once time is used up or the gift
        // is taken.
        if (MyData.xslbTimes <= 0 || MyData.gameData.isGetXSLB()) {
            return;
        }
        GStage.addToUILayer(GUILayer.top, new Xslb());
    }

    /**
     * Hours are computed but not shown, so only minutes within the hour and seconds appear, each
     * padded to two digits: 3725 gives remainder 125, shown as "02:05". Negative input clamps
     * through Java's signed remainder: -65 gives min max(0, -1) = 0 and sec max(0, -5) = 0, shown
     * as "00:00".
     */
    private String secondToTime(long second) {
        long hour = second / 3600;
        second = second % 3600;
        long min = Math.max(0, second / 60);
        long sec = Math.max(0, second % 60);
        String mm = "", ss = "";
        if (sec < 10) ss = "0";
        if (min < 10) mm = "0";
        return mm + min + ":" + ss + sec;
    }

    public void showMrxg() {
        boolean isMrxg = false;
        if (!MyData.gameData.isGetMrxg()) {
            isMrxg = true;
        }
        if (MyADTools.isNoAandBestirAd() && !MyData.gameData.isLookMRLB()) {
            isMrxg = true;
        }
        // Returns when neither the untaken nor the unviewed-ad condition holds, matching addMRXG.
        if (!isMrxg) return;
        GGroupEx ex = new GGroupEx();
        MyImage mengban;

        mengban = new MyImage(584);
        mengban.setTouchable(Touchable.enabled);
        // This dimming image fades to 0.7 alpha, darker than the 0.5 of the other popups.
        mengban.addAction(sequence(alpha(0), alpha(0.7f, 0.3f)));

        ex.addActor(mengban);

        Group g = new Group();
        MyImgButton cancel;

        GEffectGroup gEffectGroup = new GEffectGroup();


        g.setOrigin(1010, 77);
        g.setScale(0);
        MyImage base;
        Group xiaorou = null;
        g.addAction(scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        MyImage price = null;
        MyImage title;
        MyImgButton buy;

        // Ad variant: buy at x 820 watches a video, while danGet at x 460 (820 - 360) grants a
        // smaller reward without an ad.
        if (MyADTools.isNoAandBestirAd() && !MyData.gameData.isLookMRLB()) {
            base = new MyImage(227, 620, 300, 4);
            title = new MyImage(220, 640, 90, 4);
            buy = new MyImgButton(143, 820, 620, "buy", 4);
            MyImgButton danGet = new MyImgButton(222, 820 - 360, 620, "buy", 4);
            danGet.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(19);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Grants 1888 gold and 18 diamonds, exactly half the 3776 and 36 given after
                    // the video. It marks the ad as viewed and removes the popup at once, without
                    // the closing animation.
                    MyData.gameData.setLookMRLB(true);
                    MyData.gameData.addGold(1888);
                    MyData.gameData.addDiam(18);
                    GMain.tkInterface.onReward("每日礼包广告未看广告获得钻石", 18.0);
                    MyUItools.Td_getGold("每日礼包广告未看广告获得金币", 1888.0f);
                    MyUItools.Td_zs("每日礼包广告未看广告获得钻石", 18.0f);
                    MyHit.hint("恭喜获得18钻石,1888金币", Color.WHITE, 75);
                    // Setting 7 sends this through run like a purchase: the mrxg button is freed
                    // and re-added, and addMRXG drops it if both conditions are now false. run
                    // also checks isBuyXiaoRou on this value.
                    GMessage.isBuyIDSuccess = 7;
                    ex.remove();
                    ex.clear();
                }
            });
            g.addActor(danGet);

            price = new MyImage(221, 445, 430, 4);
        } else {
            // Paid variant: base 614 plus the xiaorou spine while role 10 is not purchased, base
            // 615 once it is.
            if (!MyData.gameData.getRolePurchased()[10]) {
                xiaorou = getMRXGxiaoRouSpine();
                base = new MyImage(614);
            } else {
                base = new MyImage(615);
            }
            base.setPosition(230, 54);

            buy = new MyImgButton(90, 460, 620, "buy", 4);

            title = new MyImage(219, 380, 66, 4);

            // A nonzero getAB centres buy at 640. Zero puts it at 460, beside the close button at
            // 820.
            if (GMain.payInter.getAB() != 0) {
                buy.setPosition(640, 620);
            } else {
                buy.setPosition(460, 620);
            }

        }

        buy.standOut(1.1f);
        buy.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The condition is re-evaluated at tap time. The popup is removed right after, in
                // both paths, before any ad result comes back.
                if (MyADTools.isNoAandBestirAd() && !MyData.gameData.isLookMRLB()) {
                    MyUItools.TD_GuangGao("点击主界面每日礼包广告");
                    MyADTools.showViodelAd(new ShowAdCallBack() {
                        @Override
                        public void success() {
                            // Only a successful video writes the rewards and sets result 7. fail
                            // is silent, and cancel only shows a hint.
                            MyData.gameData.setLookMRLB(true);
                            MyData.gameData.addGold(3776);
                            MyData.gameData.addDiam(36);
                            GMain.tkInterface.onReward("每日礼包广告获得钻石", 36.0);
                            MyUItools.Td_getGold("每日礼包广告获得金币", 3776.0f);
                            MyUItools.Td_zs("每日礼包广告获得钻石", 36.0f);
                            MyHit.hint("恭喜获得36钻石,3776金币", Color.WHITE, 75);
                            GMessage.isBuyIDSuccess = 7;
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
                    // Paid path: run handles the outcome once GMessage.isBuyIDSuccess becomes 7.
                    GMessage.send(7);
                }
                ex.remove();
                ex.clear();
            }
        });

        // The ad variant's close button is visible at once at (1010, 110). The paid variant
        // follows the getAB rule of the other popups.
        if (MyADTools.isNoAandBestirAd() && !MyData.gameData.isLookMRLB()) {
            cancel = new MyImgButton(515, 1010, 110, "x", 4);
        } else {
            if (GMain.payInter.getAB() != 0) {
                cancel = new MyImgButton(515, 1060, 110, "x", 4);
                cancel.addAction(sequence(alpha(0), delay(1.6f), alpha(1, 0.3f)));
            } else {
                cancel = new MyImgButton(231, 820, 620, "x", 4);

            }

        }


        cancel.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Unlike the other popups, g is not hidden first; ex is removed and cleared after
                // the 0.3 s shrink.
                mengban.addAction(alpha(0, 0.3f));
                Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        ex.remove();
                        ex.clear();
                        return true;
                    }
                });
                Action a = scaleTo(0.1f, 0.1f, 0.3f, Interpolation.swingOut);
                Action alpha = alpha(0, 0.3f);
                g.addAction(parallel(alpha, sequence(a, s)));

            }
        });


        g.addActor(base);
        g.addActor(title);
        g.addActor(buy);
        g.addActor(cancel);
        // price exists only in the ad variant, and xiaorou only in the paid variant while role 10
        // is unpurchased.
        if (price != null) g.addActor(price);
        if (xiaorou != null) g.addActor(xiaorou);

        ex.addActor(g);
        // gEffectGroup is added after g so the particles draw above the popup. The effect is
        // created only after ex is on the stage.
        ex.addActor(gEffectGroup);
        GStage.addToUILayer(GUILayer.top, ex);

        MyParticleTools.getUIp(4).create(640, 360, gEffectGroup);

    }

    /**
     * The spine and a particle effect share one group scaled by 1.2 around its default origin (0,
     * 0), so the actor at (300, 250) is drawn near (360, 300) within its parent.
     */
    public Group getMRXGxiaoRouSpine() {
        Group group = new Group();
        SpineActor actor = new SpineActor(68);
        actor.setAnimation(0, State.move.toString(), true);
        actor.setPosition(300, 250);
        group.addActor(actor);
        MyParticleTools.getGAp(54).create(300, 200, group);
        group.setScale(1.2f);
        return group;
    }

    public void addZaiXian() {
        // The online-reward button and its timers exist only after the task feature is open.
        if (!MyData.teach.isTaskOpen()) {
            return;
        }
        // zx is not added to the stage here; the button toggles it with show and close, tracking
        // state in the static ZaiXian.isShow.
        ZaiXian zx = new ZaiXian() {

            @Override
            public void toOpenBox(OpenBoxGroup.BoxType type, Reward.rewardType re, int num) {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new OpenReward(type, re, num, Main.this), transition);

            }
        };

        // Created off-screen at x -150 and slid to (110, 188) over 0.3 s.
        MyImgButton zaixian = new MyImgButton(263, -150, 170, "buy", 4);

        zaixian.setScale(0.8f);
        zaixian.standOut(0.8f, 0.7f);
        Action move = moveTo(110, 188, 0.3f, Interpolation.swingOut);
        zaixian.addAction(move);

        zaixian.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!ZaiXian.isShow) {
                    ZaiXian.isShow = true;
                    zx.show();
                } else {
                    ZaiXian.isShow = false;
                    zx.close();
                }
            }
        });

        // Each frame shows the threshold of the first untaken reward minus whole elapsed seconds.
        // With a threshold of 300 and zaixianTime 120.7 it shows 300 - 120 = 180, "03:00".
        GNumSprite time = new GNumSprite(239,
                "00:00", ":", -2, 4) {

            @Override
            public void act(float delta) {
                super.act(delta);
                setNum(secondToTime(getZXtype() - (long) ZaiXian.zaixianTime));
            }
        };
        time.setPosition(108, 220);


        // Once reward 4 is taken this image and the timer both hide. Until then this image is
        // visible exactly when runZXtime hides the timer, so the two alternate as each threshold
        // is reached.
        MyImage t1 = new MyImage(247,
                52, 182, 4) {

            @Override
            public void act(float delta) {
                super.act(delta);
                if (MyData.gameData.isGetZXJL4()) {
                    setVisible(false);
                    time.setVisible(false);
                    return;
                }
                setVisible(!runZXtime(time));
            }

        };
        t1.setScale(0.6f);


        GGroupEx gGroupEx = new GGroupEx();
        gGroupEx.addActor(zaixian);
        gGroupEx.addActor(time);
        gGroupEx.addActor(t1);
        GStage.addToUILayer(GUILayer.top, zaixian);
        GStage.addToUILayer(GUILayer.top, time);
        GStage.addToUILayer(GUILayer.top, t1);
    }

    /**
     * The branches require the earlier rewards to be taken, so they pick the first untaken reward
     * in order 1 to 4. The timer shows only while zaixianTime is below that reward's threshold.
     * Example: reward 1 taken, reward 2 not, and time at or past zx2 hides the timer and returns
     * false, so t1 shows. Before the task is open it returns false without touching visibility.
     */
    public boolean runZXtime(GNumSprite time) {
        if (!MyData.teach.isTaskOpen()) {
            return false;
        }

        if (!MyData.gameData.isGetZXJL1() && ZaiXian.zaixianTime < ZaiXian.zx1) {
            time.setVisible(true);

        } else if (MyData.gameData.isGetZXJL1() &&
                !MyData.gameData.isGetZXJL2() && ZaiXian.zaixianTime < ZaiXian.zx2) {
            time.setVisible(true);

        } else if (MyData.gameData.isGetZXJL2() &&
                !MyData.gameData.isGetZXJL3() && ZaiXian.zaixianTime < ZaiXian.zx3) {
            time.setVisible(true);

        } else if (MyData.gameData.isGetZXJL3() &&
                !MyData.gameData.isGetZXJL4() && ZaiXian.zaixianTime < ZaiXian.zx4) {
            time.setVisible(true);
        } else {
            time.setVisible(false);

        }
        return time.isVisible();

    }


    /**
     * Returns the threshold of the first untaken reward, or -1 once all four are taken. The timer
     * would then format a negative value, which secondToTime clamps to "00:00", and t1's act hides
     * both anyway.
     */
    public int getZXtype() {
        if (!MyData.gameData.isGetZXJL1()) {
            return ZaiXian.zx1;
        } else if (!MyData.gameData.isGetZXJL2()) {
            return ZaiXian.zx2;
        } else if (!MyData.gameData.isGetZXJL3()) {
            return ZaiXian.zx3;
        } else if (!MyData.gameData.isGetZXJL4()) {
            return ZaiXian.zx4;
        }
        return -1;
    }

    @Override
    public void run() {
        // Only the first call after init runs judgeDay; later calls only react to flags.
        index++;
        if (index == 1) {
            judgeDay();
        }
        // At most one result branch runs per call. Each resets isBuyIDSuccess to -1 first, so a
        // result is handled once.
        if (GMessage.isBuyIDSuccess == 7) {
            GMessage.isBuyIDSuccess = -1;
            if (mrxg != null) {
                mrxg.free();
                addMRXG();
            }
            // After clearing the flag, entry 10 of getRolePurchased is set false and the role-10
            // reward screen opens.
            if (isBuyXiaoRou) {
                isBuyXiaoRou = false;
                MyData.gameData.getRolePurchased()[10] = false;

                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new OpenReward(OpenBoxGroup.BoxType.role, 10, Main.this), transition);
            }
        } else if (GMessage.isBuyIDSuccess == 10) {
            GMessage.isBuyIDSuccess = -1;
            // The role-4 and role-9 results set isStart, which the isStart check at the end of
            // this same call turns into the LoadingToRank switch.
            MyData.gameData.setRoleSelectId(4);
            isStart = true;
        } else if (GMessage.isBuyIDSuccess == 4) {
            GMessage.isBuyIDSuccess = -1;
            MyData.gameData.setRoleSelectId(9);
            isStart = true;
        } else if (GMessage.isBuyIDSuccess == 8) {
            GMessage.isBuyIDSuccess = -1;

            // Result 8 only takes the xslb button off the stage.
            if (xslb != null) xslb.remove();

        } else if (GMessage.isBuyIDSuccess == 9) {
            GMessage.isBuyIDSuccess = -1;
            // Result 9 removes the zkbx button, logs the box, opens OpenBox lv3 with count 1 and
            // saves one box toward Task.task.box.
            if (zkbx != null) zkbx.remove();
            MyUItools.td_box(OpenBoxGroup.BoxType.lv3, "计费点折扣宝箱");
            GTransition transition = GTransitionFade.init(0.2f);
            setScreen(new OpenBox(OpenBoxGroup.BoxType.lv3, 1, Main.this), transition);

            Task.save(Task.task.box, 1);
        }

        // Checked independently of the result chain, so it can fire in the same call as a result
        // branch.
        if (isADGiftGet) {
            isADGiftGet = false;
            MyUItools.td_box(OpenBoxGroup.BoxType.lv1, "每日抽奖看广告");
            GTransition transition = GTransitionFade.init(0.2f);
            setScreen(new OpenBox(OpenBoxGroup.BoxType.lv1, 1, Main.this), transition);
        }
        if (isStart) {
            isStart = false;
            // Caps the map id at 9: rankOpen 12 gives 9, rankOpen 3 stays 3.
            PlayData.mapObjId = Math.min(9, MyData.gameData.getRankOpen());
            GTransition transition = GTransitionFade.init(0.2f);
            setScreen(new LoadingToRank(), transition);
        }
    }

    @Override
    public void dispose() {


    }
}
