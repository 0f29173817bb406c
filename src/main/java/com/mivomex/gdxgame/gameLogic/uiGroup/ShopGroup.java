/*
 * Builds an abstract, vertically scrolling shop screen with three sections: loot boxes bought with
 * gold, diamonds, a free or ad-rewarded box, and diamond-for-gold exchanges, plus an optional role
 * gift pack and a section of diamond packs bought for money. Static state in MyData holds the
 * balances, the daily box count and the ad cooldown. Each buy button checks and charges that
 * state, then hands control to the subclass through toOpenBox, toJueSe or toLastScreen. Two
 * results arrive asynchronously and are polled in act: a finished money purchase, which GMessage
 * reports through isBuyIDSuccess, and an ad reward, which the ad callback flags through
 * isAddAdReward.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

/**
 * 商城UI
 */
public abstract class ShopGroup extends GGroupEx {
    /**
     * Set by the rewarded-video success callback and cleared in act, which then grants the reward,
     * so the box opens during the stage update instead of inside the callback.
     */
    public boolean isAddAdReward;
    /**
     * Overlay layer above the scrolling content, filled by refreshSCFB; it is created in initMain,
     * so refreshSCFB must not run before init.
     */
    private GGroupEx scfb;
    /**
     * Daily limit shared by all four paid boxes; the label text built in initMain writes "/30"
     * literally, so change both together.
     */
    public final int boxMaxTimes = 30;

    public ShopGroup() {
        init();
    }

    /**
     * Rebuilds the overlays from scratch, adding an image at x 257, 640 and 1022 (the columns of
     * the three diamond packs) for each flag that is still false. Clearing first stops repeated
     * calls, such as one after every purchase in act, from stacking duplicates.
     */
    public void refreshSCFB() {
        scfb.clearChildren();
        if (!MyData.gameData.isScfb1()) {
            MyImage scfb1 = new MyImage(223, 257, 1520, 4);
            scfb.addActor(scfb1);

        }
        if (!MyData.gameData.isScfb2()) {
            MyImage scfb2 = new MyImage(223, 640, 1520, 4);
            scfb.addActor(scfb2);
        }
        if (!MyData.gameData.isScfb3()) {
            MyImage scfb3 = new MyImage(223, 1022, 1520, 4);
            scfb.addActor(scfb3);
        }
    }

    /**
     * Children draw in the order they are added: the background first, then the scroll content
     * from initMain, then the currency counters and the close button, so the last of these stay on
     * top while the content scrolls.
     */
    private void init() {
        // Resets any stale purchase result, so act does not play the purchase effect or refresh
        // the overlays on the first frame.
        GMessage.isBuyIDSuccess = -1;
        MyImage base = new MyImage(577);
        MyImage goldbase = new MyImage(243, 20, 16, 0);
        // The counter re-reads the balance every frame through runNum, so spending anywhere in the
        // shop shows up without an explicit refresh; the long balance is cast to int for display.
        GNumSprite goldnum = new GNumSprite(253, (int) MyData.gameData.getGold(), -3, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getGold());
            }
        };
        goldnum.setName("goldnum");
        goldnum.setPosition(170, 50);
        MyImage diambase = new MyImage(244, 20, 92, 0);
        GNumSprite diamnum = new GNumSprite(253, (int) MyData.gameData.getDiamond(), -3, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getDiamond());
            }
        };
        diambase.setName("diamnum");
        diamnum.setPosition(170, 122);

        MyImgButton cancel = new MyImgButton(515, 1225, 60, "x", 4);
        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toLastScreen();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });

        addActor(base);
        initMain();
        addActor(goldbase);
        addActor(goldnum);
        addActor(diambase);
        addActor(diamnum);
        addActor(cancel);

    }

    /**
     * Pulses an actor to the given scale over 0.5 s and back over 0.5 s; a repeat count of -1
     * loops forever. Scaling runs about the actor's origin, so callers must set the origin first.
     */
    public Action standOut(float scale) {
        SequenceAction action = Actions.sequence();
        action.addAction(Actions.scaleTo(scale, scale, 0.5f));
        action.addAction(Actions.scaleTo(1, 1, 0.5f));
        return Actions.repeat(-1, action);
    }

    /**
     * Called with type lv0 to lv4 and a count of 1 after a box has already been charged and
     * counted, or after an ad reward.
     */
    public abstract void toOpenBox(OpenBoxGroup.BoxType type, int num);

    /**
     * 跳转到角色界面
     */
    public abstract void toJueSe();

    /**
     * Called when the close button is released.
     */
    public abstract void toLastScreen();

    /**
     * Lays out every shop item in one tall group that scrolls as a whole. The diamond section's
     * presence and the role gift's presence shift the y of every item below them, so new items
     * under these sections must add offJFY and offADdiam too.
     */
    public void initMain() {

        GGroupEx groupEx = new GGroupEx();
        //广告模式下不显示钻石区，后续内容的y轴偏移
        float offADdiam;
        // In ad mode the diamond pack section is not added, so later items move up by 720.
        if (GameSpecial.messOrAd) {
            offADdiam = -720;
        } else {
            offADdiam = 0;
        }

        //角色礼包未购买时占用的高度
        GGroupEx jf = null;
        float offJFY = 0;
        // Slot 4 of the purchase array decides whether the gift pack shows; if it is already
        // bought, the pack and its 650 of extra height are both left out.
        if (!MyData.gameData.getRolePurchased()[4]) {
            offJFY = 650;
            // Before delegating, the pack's role jump sets a static x offset that JueSeGroup
            // reads.
            jf = new ShopThlbEx() {
                @Override
                public void toJueSe() {
                    JueSeGroup.groupParentOffX = -3120;
                    ShopGroup.this.toJueSe();
                }
            };
            jf.setPosition(0, 1900 + offADdiam);
        }

        // The first argument combines content height with both offsets; for example, outside ad
        // mode with the gift unbought it is 2880 + 650 - 300 + 0 = 3230, and in ad mode with the
        // gift bought it is 2880 - 300 - 720 = 1860.
        groupEx.addListener(MyUItools.getMoveListener(groupEx, 2880 + offJFY - 300 + offADdiam, 720, 15, false));
        // A plain actor sized to the whole content gives the group a hit area over empty space, so
        // drags that start between items still reach the move listener.
        Actor actor = new Actor();
        actor.setBounds(0, 0, 1280, 2880 + offJFY);

        MyImage title = new MyImage(516, 640, 80, 4);
        // The count is read once when the shop is built, so the label shows the value from that
        // moment.
        Label xianci = new Label("每日限抽(" + MyData.gameData.getBoxTimes() + "/30)次", new Label.LabelStyle(MyAssets.font, new
                Color(Color.WHITE)));
        xianci.setFontScale(0.7f);
        xianci.setPosition(880, 100);
        // Free or ad box slot; its price number is 0, and its button is wired inside getBXAD.
        GGroupEx bx1 = getBXAD(257, 375, 530, 0);
        GGroupEx bx2 = getBX(640, 375, 531, 521, 20000);
        // Each buy handler follows the same order: ignore a release that ended a drag, check the
        // currency, check the daily limit, then charge, count, open the box and report. A player
        // short of gold gets the shortage hint even when the limit is also reached.
        bx2.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MyUItools.isDragged) {
                    return;
                }
                if (MyData.gameData.getGold() < 20000) {
                    MyADTools.lockOfDG("金币不足！");
                    return;
                } else {
                    // With boxMaxTimes at 30, the 31st purchase of the day in any paid box is
                    // refused here, before anything is charged.
                    if (MyData.gameData.getBoxTimes() >= boxMaxTimes) {
                        MyHit.hint("今日次数已用完，明日再来吧~", Color.WHITE, 75);
                        return;
                    } else {
                        MyData.gameData.addGold(-20000);
                        MyData.gameData.addBoxTimes();
                        toOpenBox(OpenBoxGroup.BoxType.lv1, 1);
                        // The reported amount is a random number picked in the range 1 to 10,
                        // separate from what toOpenBox itself grants.
                        GMain.tkInterface.onReward("商城普通宝箱得钻石", GTools.getRandom(1, 10));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv1, "商城普通宝箱");
                        MyUItools.Td_spendGold("商城普通宝箱", 20000);
                        Task.save(Task.task.box, 1);
                    }
                }
            }
        });
        GGroupEx bx3 = getBX(1022, 375, 532, 522, 100);
        bx3.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MyUItools.isDragged) {
                    return;
                }
                // A player who has not yet taken the first box passes this check even with fewer
                // than 100 diamonds.
                if (MyData.gameData.getDiamond() < 100 && MyData.gameData.isGetFirstBox()) {
                    MyADTools.lockOfDG("钻石不足！");
                    return;
                } else {
                    if (MyData.gameData.getBoxTimes() >= boxMaxTimes) {
                        MyHit.hint("今日次数已用完，明日再来吧~", Color.WHITE, 75);
                        return;
                    } else {

                        // For the first box, 100 diamonds are added before the usual 100 are
                        // taken, so it costs nothing; for example, a balance of 30 goes to 130 and
                        // back to 30.
                        if (!MyData.gameData.isGetFirstBox()) {
                            //新手购买第一个宝箱送100钻石
                            OpenBoxGroup2.buyFirstBox = true;
                            // Marking the shop tutorial as done here ends the first tutorial step,
                            // which points at this box column in initMain.
                            MyData.teach.setShop(true);
                            MyData.gameData.addDiam(100);
                        }
                        MyData.gameData.addBoxTimes();
                        MyData.gameData.addDiam(-100);
                        toOpenBox(OpenBoxGroup.BoxType.lv2, 1);
                        GMain.tkInterface.onReward("商城稀有宝箱得钻石", GTools.getRandom(5, 15));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv2, "商城稀有宝箱");
                        GMain.tkInterface.onPurchase("稀有宝箱-100钻石", 1, 100);
                        Task.save(Task.task.box, 1);
                    }
                }
            }
        });
        GGroupEx bx4 = getBX(447, 850, 533, 522, 200);
        bx4.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MyUItools.isDragged) {
                    return;
                }
                if (MyData.gameData.getDiamond() < 200) {
                    MyADTools.lockOfDG("钻石不足！");
                    return;
                } else {
                    if (MyData.gameData.getBoxTimes() >= boxMaxTimes) {
                        MyHit.hint("今日次数已用完，明日再来吧~", Color.WHITE, 75);
                        return;
                    } else {
                        MyData.gameData.addBoxTimes();
                        MyData.gameData.addDiam(-200);
                        toOpenBox(OpenBoxGroup.BoxType.lv3, 1);
                        GMain.tkInterface.onReward("商城珍贵宝箱得钻石", GTools.getRandom(15, 30));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv3, "商城珍贵宝箱");
                        GMain.tkInterface.onPurchase("珍贵宝箱-200钻石", 1, 200);
                        Task.save(Task.task.box, 1);
                    }
                }
            }
        });

        // The lv3 and lv4 boxes are the only ones whose base images (533 and 534) get particles in
        // getBX.
        GGroupEx bx5 = getBX(827, 850, 534, 522, 500);
        bx5.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MyUItools.isDragged) {
                    return;
                }

                if (MyData.gameData.getDiamond() < 500) {
                    MyADTools.lockOfDG("钻石不足！");
                    return;
                } else {
                    if (MyData.gameData.getBoxTimes() >= boxMaxTimes) {
                        MyHit.hint("今日次数已用完，明日再来吧~", Color.WHITE, 75);
                        return;
                    } else {
                        MyData.gameData.addBoxTimes();
                        MyData.gameData.addDiam(-500);
                        toOpenBox(OpenBoxGroup.BoxType.lv4, 1);
                        GMain.tkInterface.onReward("商城传奇宝箱得钻石", GTools.getRandom(25, 50));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv4, "商城传奇宝箱");
                        GMain.tkInterface.onPurchase("传奇宝箱-500钻石", 1, 500);
                        Task.save(Task.task.box, 1);
                    }
                }
            }
        });

        // Title of the diamond pack section, added only outside ad mode.
        MyImage title2 = new MyImage(518, 640, 1255, 4);

        GGroupEx diam1;
        // In ad mode ShopMessADBox is built instead of a paid button, but the whole diamond
        // section is then skipped when children are added.
        if (GameSpecial.messOrAd) {
            diam1 = new ShopMessADBox(257, 1600, 529, 0);
        } else {
            diam1 = getBX(257, 1600, 529, 523, 2);
            diam1.findActor("bx2").addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (MyUItools.isDragged) {
                        return;
                    }
                    GSound.playSound(31);
                    // A nonzero getAB sends purchase request 0 at once; otherwise a confirmation
                    // dialog appears on the top UI layer and sends it only on yes. The result
                    // returns later through GMessage.isBuyIDSuccess, polled in act.
                    if (GMain.payInter.getAB() != 0) {
                        GMessage.send(0);
                    } else {
                        GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费2元购买20钻石？") {
                            @Override
                            public void yes() {
                                GMessage.send(0);
                            }
                        });
                    }
                }
            });
        }

        GGroupEx diam2;
        if (GameSpecial.messOrAd) {
            diam2 = new ShopMessADBox(640, 1600, 528, 1);
        } else {
            diam2 = getBX(640, 1600, 528, 523, 5);
            diam2.findActor("bx2").addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (MyUItools.isDragged) {
                        return;
                    }
                    GSound.playSound(31);

                    if (GMain.payInter.getAB() != 0) {
                        GMessage.send(1);
                    } else {
                        GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费5元购买60钻石？") {
                            @Override
                            public void yes() {
                                GMessage.send(1);
                            }
                        });
                    }
                }
            });
        }

        GGroupEx diam3;
        if (GameSpecial.messOrAd) {
            diam3 = new ShopMessADBox(1022, 1600, 527, 2);
        } else {
            diam3 = getBX(1022, 1600, 527, 523, 20);
            diam3.findActor("bx2").addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (MyUItools.isDragged) {
                        return;
                    }
                    GSound.playSound(31);

                    if (GMain.payInter.getAB() != 0) {
                        GMessage.send(2);
                    } else {
                        GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费20元购买300钻石？") {
                            @Override
                            public void yes() {
                                GMessage.send(2);
                            }
                        });
                    }
                }
            });
        }


        // The gold section sits below both optional blocks, so its y adds both offsets; for
        // example, outside ad mode with the gift unbought this title is at 2000 + 650 = 2650.
        MyImage title3 = new MyImage(517, 640, 2000 + offJFY + offADdiam, 4);
        // The three gold exchanges have no daily limit and do not count toward the box task.
        GGroupEx gold1 = getBX(257, 2300 + offJFY + offADdiam, 524, 522, 60);
        gold1.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MyUItools.isDragged) {
                    return;
                }
                // Exchange rates: 60 diamonds for 5000 gold, 240 for 24000, and 500 for 55000.
                if (MyData.gameData.getDiamond() < 60) {
                    MyADTools.lockOfDG("钻石不足！");
                    return;
                } else {
                    MyData.gameData.addDiam(-60);
                    MyHit.hint("获得金币5000！", Color.WHITE, 75);
                    GMain.tkInterface.onPurchase("5000金币-60钻石", 1, 60);
                    GSound.playSound(31);
                    MyData.gameData.addGold(5000);
                    MyUItools.Td_getGold("5000金币-60钻石", 5000);
                    // The particle is attached to the shop group itself, not to the scrolling
                    // group, so it stays at screen center (640, 360) wherever the content is
                    // scrolled.
                    MyParticleTools.getUIp(13).create(640, 360, ShopGroup.this);
                }
            }
        });
        GGroupEx gold2 = getBX(640, 2300 + offJFY + offADdiam, 525, 522, 240);
        gold2.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MyUItools.isDragged) {
                    return;
                }
                if (MyData.gameData.getDiamond() < 240) {
                    MyADTools.lockOfDG("钻石不足！");
                    return;
                } else {
                    MyData.gameData.addDiam(-240);
                    MyHit.hint("获得金币24000！", Color.WHITE, 75);
                    GSound.playSound(31);
                    MyData.gameData.addGold(24000);
                    GMain.tkInterface.onPurchase("24000金币-240钻石", 1, 240);
                    MyUItools.Td_getGold("24000金币-240钻石", 24000);
                    MyParticleTools.getUIp(13).create(640, 360, ShopGroup.this);
                }
            }
        });
        GGroupEx gold3 = getBX(1022, 2300 + offJFY + offADdiam, 526, 522, 500);
        gold3.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MyUItools.isDragged) {
                    return;
                }
                if (MyData.gameData.getDiamond() < 500) {
                    MyADTools.lockOfDG("钻石不足！");
                    return;
                } else {
                    MyData.gameData.addDiam(-500);
                    MyHit.hint("获得金币55000！", Color.WHITE, 75);
                    GSound.playSound(31);
                    MyData.gameData.addGold(55000);
                    GMain.tkInterface.onPurchase("55000金币-500钻石", 1, 500);
                    MyUItools.Td_getGold("55000金币-500钻石", 55000);
                    MyParticleTools.getUIp(13).create(640, 360, ShopGroup.this);
                }
            }
        });

        // The full-size hit actor goes in first, so it lies under every item and only gets touches
        // that miss them.
        groupEx.addActor(actor);
        groupEx.addActor(title);
        groupEx.addActor(xianci);
        groupEx.addActor(bx1);
        groupEx.addActor(bx2);
        groupEx.addActor(bx3);
        groupEx.addActor(bx4);
        groupEx.addActor(bx5);

        // The diamond pack objects exist in both modes, but only non-ad mode adds them.
        if (!GameSpecial.messOrAd) {
            groupEx.addActor(title2);
            groupEx.addActor(diam1);
            groupEx.addActor(diam2);
            groupEx.addActor(diam3);
        }

        groupEx.addActor(title3);

        if (jf != null) {
            groupEx.addActor(jf);
        }
        groupEx.addActor(gold1);
        groupEx.addActor(gold2);
        groupEx.addActor(gold3);

        // Added last, so the overlays draw above every item and scroll with them.
        scfb = new GGroupEx();
        groupEx.addActor(scfb);

        addActor(groupEx);

        // Needs scfb, created just above, so it cannot run earlier in this method.
        refreshSCFB();
        /**
         * 新手教学
         */
        if (!MyData.teach.isShop()) {
            //宝箱
            MyData.teach.teach(537, 1022, 575, 0);
            // The tutorial advances in three stages: first it highlights the x 1022 column (the
            // box that is free the first time), then the close button at the same position and
            // size given to cancel, and finally, if the first box has still not been taken, it
            // pulses the gold box's buy button.
            GMain.tkInterface.onBegin("教学:新手引导4(宝箱)");
            GMain.tkInterface.onCompleted("教学:新手引导4(宝箱)");
        } else if (MyData.teach.isShop() && !MyData.teach.isRoleUp()) {
            MyData.teach.teach(515, 1225, 60, 1);
        } else if (!MyData.gameData.isGetFirstBox()) {
            teachBoxBuy(bx2);
        }


    }

    /**
     * Makes the given box's buy button and price pulse as a tutorial hint, after saving the
     * tutorial state to record slot 1.
     */
    public void teachBoxBuy(GGroupEx gGroupEx) {
        GRecord.writeRecord(1, MyData.teach);
        /**普通宝箱按钮*/
        Actor actor = gGroupEx.findActor("bx2");
        /**价格*/
        Actor num = gGroupEx.findActor("num");

        // Both origins are set to the center of the buy button so the pulse grows outward from its
        // middle.
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        num.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        actor.addAction(standOut(1.2f));
        num.addAction(standOut(1.2f));
    }

    /**
     * Polls the two asynchronous results once per frame.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (GMessage.isBuyIDSuccess != -1) {
            // The flag is reset before the effect runs, so each success plays the effect and
            // refreshes the overlays once; any value other than -1 counts as success.
            GMessage.isBuyIDSuccess = -1;
            MyParticleTools.getUIp(14).create(640, 360, this);
            refreshSCFB();
        }
        // Reads the flag the ad callback sets, so the box opens during the stage update.
        if (isAddAdReward) {
            isAddAdReward = false;
            addShopAdReward();
        }
    }

    /**
     * Builds a box item from a base button at (x, y), a particle layer, and a buy button 200
     * further along y, plus a price placed at (x + 16, y + 193). Callers reach the children by the
     * names "bx1", "bx2" and "num", so changing those names breaks every findActor call.
     */
    public GGroupEx getBX(float x, float y, int name1, int name2, int num) {
        GGroupEx bx = new GGroupEx();
        //特效
        GEffectGroup gEffectGroup = new GEffectGroup();
        // Only base images 533 and 534 get particles, each with its own effect.
        if (name1 == 533) {
            MyParticleTools.getUIp(10).create(x, y, gEffectGroup);
        }
        if (name1 == 534) {
            MyParticleTools.getUIp(11).create(x, y, gEffectGroup);
        }
        MyImgButton bx1 = new MyImgButton(name1, x, y, "bx1", 4);
        MyImgButton bx2 = new MyImgButton(name2, x, y + 200, "bx2", 4);
        GNumSprite price = new GNumSprite(484, "" + num, ".", 0, 4);
        price.setName("num");
        price.setPosition(x + 16, y + 193);
        bx.addActor(bx1);
        bx.addActor(gEffectGroup);
        bx.addActor(bx2);
        // A price of 0 or less shows no number.
        if (num > 0) {
            bx.addActor(price);
        }
        return bx;
    }

    /**
     * 免费广告按钮
     *
     * @param x
     * @param y
     * @param name1 底框
     * @param num
     * @return
     */
    public GGroupEx getBXAD(float x, float y, int name1, int num) {
        // Builds the free box slot: the base button, then either a cooldown timer or a claim
        // button, chosen from MyData.shopADTimes at build time.
        GGroupEx bx = new GGroupEx();
        GEffectGroup gEffectGroup = new GEffectGroup();
        MyImgButton bx1 = new MyImgButton(name1, x, y, "", 4);

        bx.addActor(bx1);
        bx.addActor(gEffectGroup);

        // The countdown starts from MyData.shopADTimes when the shop is built and is lowered each
        // frame by the stage delta, down to zero.
        GNumSprite countdown = new GNumSprite(520, "0", ":", 0, 4) {
            // Starts from the cooldown left when the shop is built; later changes to shopADTimes
            // do not reach an existing timer.
            double t = MyData.shopADTimes;

            @Override
            public void act(float delta) {
                super.act(delta);

                // Clamped at zero, so the display stops at "00:00:00" rather than going negative.
                t = Math.max(0, t - GStage.getDelta());
                this.setNum(secondToTime((long) t));
            }
        };
        countdown.setPosition(250, 550);
        int name2;
        // The same check picks both the button image here and, when the button is released,
        // whether a video ad is shown or the reward is given at once.
        if (MyADTools.isNoAandBestirAd()) {
            name2 = 143;
        } else {
            name2 = 536;
        }
        MyImgButton bx2 = new MyImgButton(name2, x, y + 200, "bx1", 4);
        // The group is built once, so the choice between timer and button holds until the shop is
        // rebuilt.
        if (MyData.shopADTimes > 0) {
            bx.addActor(countdown);
        } else {
            bx.addActor(bx2);
            bx2.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // After a reward the cooldown runs, though the button stays until the rebuild.
                    if (MyUItools.isDragged || MyData.shopADTimes > 0) {
                        return;
                    }
                    if (MyADTools.isNoAandBestirAd()) {
                        MyUItools.TD_GuangGao("点击商城广告");
                        MyADTools.showViodelAd(new ShowAdCallBack() {
                            @Override
                            public void success() {
                                GMain.tkInterface.onReward("商城看广告箱子得钻石：", GTools.getRandom(1, 10));
                                MyUItools.td_box(OpenBoxGroup.BoxType.lv0, "商城广告宝箱");
                                // Only sets the flag; act grants the reward on the next frame.
                                isAddAdReward = true;
                            }

                            @Override
                            public void fail() {
                            }

                            @Override
                            public void cancel() {
                                // A failed ad shows nothing and a cancelled one shows a hint;
                                // neither grants the reward nor starts the cooldown.
                                MyADTools.hintADCancel();
                            }


                        }, 1);
                    } else {
                        // The path without an ad grants the reward right away, and its reported
                        // amount is a random number in the range 1 to 4 instead of 1 to 10.
                        GMain.tkInterface.onReward("商城无广告免费箱子得钻石：", GTools.getRandom(1, 4));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv0, "商城广告宝箱");
                        addShopAdReward();
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }
            });
        }
        return bx;
    }

    /**
     * Grants the free box: opens an lv0 box, counts it toward the box task, starts a 3600-second
     * cooldown in both the static shopADTimes and the saved game data, then writes the game data
     * to record slot 0.
     */
    public void addShopAdReward() {
        toOpenBox(OpenBoxGroup.BoxType.lv0, 1);
        //为任务计数
        Task.save(Task.task.box, 1);
        //为广告计数
        MyData.shopADTimes = 3600.0;
        MyData.gameData.setShopLastAdTime(3600L);
        GRecord.writeRecord(0, MyData.gameData);
    }


    /**
     * Formats seconds as HH:MM:SS, padding each part under 10 with a zero; for example, 3725 gives
     * 1 hour with 125 left, then 2 minutes with 5 left, so "01:02:05".
     */
    private String secondToTime(long second) {
        String hourS;
        String minuteS;
        String secondS;
        // Hours are not capped at 24; a value of 360000 gives "100:00:00".
        long hour = second / 3600;//转换小时数
        second = second % 3600;//剩余秒数
        long minute = second / 60;//转换分钟
        second = second % 60;//剩余秒数

        if (hour < 10) {        //小时数
            hourS = "0" + hour;
        } else {
            hourS = "" + hour;
        }
        if (minute < 10) {    //分钟数
            minuteS = "0" + minute;
        } else {
            minuteS = "" + minute;
        }
        if (second < 10) {    //秒数
            secondS = "0" + second;
        } else {
            secondS = "" + second;
        }
        return hourS + ":" + minuteS + ":" + secondS;
    }
}
